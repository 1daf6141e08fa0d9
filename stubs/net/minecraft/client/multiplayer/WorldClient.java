// Stand-in for Minecraft 1.7.10 (host): the client's copy of the dimension its player is in.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient(int dimension) { super(dimension, true); }
}
