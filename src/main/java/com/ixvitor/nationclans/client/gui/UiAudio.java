package com.ixvitor.nationclans.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

/**
 * Static-only utility: the menus' click, error and success sounds.
 */
public final class UiAudio {
    private static long last;

    private UiAudio() {}

    /** "error", "success", anything else a click; a repeat within 40 ms is dropped. */
    public static void play(String tone) {
        long now = System.currentTimeMillis();
        if (now - last < 40) return;
        last = now;
        String id = "error".equals(tone) ? "note.bass" : "success".equals(tone) ? "random.orb" : "gui.button.press";
        Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(id), 1.0F));
    }
}
