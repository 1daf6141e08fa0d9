// Stand-in for Minecraft 1.7.10 (host): the client's copy of the dimension its player is in; sounds
// played in it are kept.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    /** Host: the sounds this client played, oldest first. */
    public static final java.util.List<String> PLAYED = new java.util.ArrayList<String>();

    public WorldClient(int dimension) { super(dimension, true); }

    public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean delayed) { PLAYED.add(sound); }
}
