// Stand-in for Minecraft 1.7.10 (host): a player on the server. Chat it receives is written to
// the host transcript and, for the local client's player, shown on that client.
package net.minecraft.entity.player;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    public NetHandlerPlayServer field_71135_a;
    public final MinecraftServer field_71133_b;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String username) {
        super(world, username);
        this.field_71133_b = server;
    }

    public void func_145747_a(IChatComponent message) {
        host.Transcript.line(func_70005_c_(), message.func_150260_c());
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.isClientOf(this)) mc.receiveChat(message);
    }

    public boolean func_70003_b(int level, String command) {
        return field_71133_b.func_71203_ab().opLevel(func_70005_c_()) >= level;
    }

    public void func_70634_a(double x, double y, double z) { func_70012_b(x, y, z, field_70177_z, field_70125_A); }

    public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }

    /** Host: a dead player respawns at the world spawn with full health. */
    protected void onDied() {
        func_70606_j(func_110138_aP());
        func_70066_B();
        func_70012_b(0.5, 64, 0.5, 0, 0);
        FMLCommonHandler.instance().firePlayerRespawnEvent(this);
    }
}
