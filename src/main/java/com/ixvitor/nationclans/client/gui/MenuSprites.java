package com.ixvitor.nationclans.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The menu's 256x256 sprite sheets: CLANS (clan card frames, one 24-pixel band per clan) and NAV
 * (navigation buttons: idle at v 0, selected at v 18).
 */
public final class MenuSprites {
    public static ResourceLocation CLANS;
    public static ResourceLocation NAV;

    static {
        CLANS = new ResourceLocation("nationclans", "textures/gui/menu/clans.png");
        NAV = new ResourceLocation("nationclans", "textures/gui/menu/nav.png");
    }

    public MenuSprites() {
    }

    /** The w x h part at u, v of the sheet, untinted and blended. */
    public static void draw(ResourceLocation texture, int x, int y, int w, int h, int u, int v) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glColor4f(1, 1, 1, 1);
        Gui.func_146110_a(x, y, u, v, w, h, 256, 256);
    }
}
