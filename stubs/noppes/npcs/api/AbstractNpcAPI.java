// Stand-in for CustomNPC+ (host): the scripting API's entry, present while the host has the
// customnpcs mod installed. It wraps players (with their DBC data) and makes skin overlays.
package noppes.npcs.api;

import cpw.mods.fml.common.Loader;

import kamkeel.npcdbc.scripted.ScriptDBCAddon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import noppes.npcs.api.entity.IEntity;

public class AbstractNpcAPI {
    private static final AbstractNpcAPI INSTANCE = new AbstractNpcAPI();

    public static boolean IsAvailable() { return Loader.isModLoaded("customnpcs"); }

    public static AbstractNpcAPI Instance() { return IsAvailable() ? INSTANCE : null; }

    public IEntity getIEntity(final Entity entity) {
        if (entity instanceof EntityPlayerMP) return ScriptDBCAddon.of((EntityPlayerMP) entity);
        return entity == null ? null : new IEntity() { public Entity getMCEntity() { return entity; } };
    }

    public ISkinOverlay createSkinOverlay(String texture) { return new ISkinOverlay(texture); }
}
