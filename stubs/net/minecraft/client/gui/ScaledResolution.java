// Stand-in for Minecraft 1.7.10 (host): GUI size for a window, with the automatic GUI scale.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int width, height, scale;

    public ScaledResolution(Minecraft mc, int displayWidth, int displayHeight) {
        int s = 1, limit = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
        while (s < limit && displayWidth / (s + 1) >= 320 && displayHeight / (s + 1) >= 240) s++;
        // Vanilla lowers odd scales above 1 by one under the Unicode font.
        scale = s;
        width = (int) Math.ceil((double) displayWidth / s);
        height = (int) Math.ceil((double) displayHeight / s);
    }

    public int func_78326_a() { return width; }

    public int func_78328_b() { return height; }

    public int func_78325_e() { return scale; }
}
