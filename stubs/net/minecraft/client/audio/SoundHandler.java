// Stand-in for Minecraft 1.7.10 (host): plays nothing; keeps the ids of the sounds played, newest last.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
    private final List<String> played = new ArrayList<String>();

    public void func_147682_a(PositionedSoundRecord sound) { played.add(sound.location.func_110623_a()); }

    /** Host: the sounds played so far. */
    public List<String> played() { return new ArrayList<String>(played); }
}
