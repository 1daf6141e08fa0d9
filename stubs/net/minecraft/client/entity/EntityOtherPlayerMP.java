// Stand-in for Minecraft 1.7.10 (host): another player seen by this client.
package net.minecraft.client.entity;

import net.minecraft.world.World;

public class EntityOtherPlayerMP extends AbstractClientPlayer {
    public EntityOtherPlayerMP(World world, String name) { super(world, name); }
}
