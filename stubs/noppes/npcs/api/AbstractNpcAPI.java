// Stand-in for the CustomNPC+ scripting API (host), present while the host has the customnpcs mod
// installed: it wraps players (with their DBC data) and makes skin overlays; its clone handler
// spawns a stored clone (tab and name) as a living NPC in a world; the NPC wrapper sets its
// texture, health and melee strength.
package noppes.npcs.api;

import cpw.mods.fml.common.Loader;

import kamkeel.npcdbc.scripted.ScriptDBCAddon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import noppes.npcs.api.entity.IEntity;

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

    public static class IWorld {
        final WorldServer world;
        IWorld(WorldServer world) { this.world = world; }
    }

    public static class ICloneHandler {
        public ICustomNpc spawn(double x, double y, double z, int tab, String name, IWorld world) {
            EntityLiving npc = new EntityLiving(world.world);
            npc.func_94058_c(name);
            npc.func_70012_b(x, y, z, 0, 0);
            world.world.func_72838_d(npc);
            return new ICustomNpc(npc);
        }
    }

    public static class ICustomNpc {
        final EntityLiving npc;
        ICustomNpc(EntityLiving npc) { this.npc = npc; }
        public void setTexture(String texture) { }
        public void setMaxHealth(double health) { npc.setMaxHealth((float) health); }
        public void setHealth(float health) { npc.func_70606_j(health); }
        public void setMeleeStrength(float strength) {}
        public EntityLiving getMCEntity() { return npc; }
    }
}
