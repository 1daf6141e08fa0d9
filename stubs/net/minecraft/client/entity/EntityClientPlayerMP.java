// Stand-in for Minecraft 1.7.10 (host): this client's own player; chat it sends goes to the server.
package net.minecraft.client.entity;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends AbstractClientPlayer {
    public final NetHandlerPlayClient field_71174_a;

    public EntityClientPlayerMP(World world, String name, NetHandlerPlayClient net) {
        super(world, name);
        this.field_71174_a = net;
    }

    public void func_71165_d(String message) { field_71174_a.sendChat(message); }
}
