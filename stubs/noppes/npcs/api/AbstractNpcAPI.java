// Stand-in for the CustomNPC+ scripting API (host), present while the host has the customnpcs mod
// installed: it wraps players (with their DBC data), makes skin overlays, and gives worlds and the
// clone handler.
package noppes.npcs.api;

import cpw.mods.fml.common.Loader;

import kamkeel.npcdbc.scripted.ScriptDBCAddon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import noppes.npcs.api.entity.IEntity;
import noppes.npcs.api.handler.ICloneHandler;

public abstract class AbstractNpcAPI {
    private static final AbstractNpcAPI INSTANCE = new AbstractNpcAPI() {};

    public static boolean IsAvailable() { return Loader.isModLoaded("customnpcs"); }

    public static AbstractNpcAPI Instance() { return IsAvailable() ? INSTANCE : null; }

    public IEntity getIEntity(final Entity entity) {
        if (entity instanceof EntityPlayerMP) return ScriptDBCAddon.of((EntityPlayerMP) entity);
        return entity == null ? null : new IEntity() { public Entity getMCEntity() { return entity; } };
    }

    public ISkinOverlay createSkinOverlay(String texture) { return new ISkinOverlay(texture); }

    public IWorld getIWorld(int dimension) { return new IWorld(MinecraftServer.func_71276_C().func_71218_a(dimension)); }

    public ICloneHandler getClones() { return new ICloneHandler(); }
}
