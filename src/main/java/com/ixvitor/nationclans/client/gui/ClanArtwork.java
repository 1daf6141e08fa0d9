/*
 * Picks a cell of a six-column, four-row texture atlas from a clan name, or from a name and tier,
 * and draws that cell as a square.
 */
package com.ixvitor.nationclans.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public final class ClanArtwork {
    private static final ResourceLocation ATLAS = new ResourceLocation("nationclans", "textures/gui/art/abilities.png");

    /**
     * Hyuuga starts at cell 0, uchiha at 3 and any other name at 6; tier is clamped to 1–3, so
     * uchiha at tier 5 gives 3 + 2 = 5.
     */
    public static int form(String clan, int tier) {
        int firstCell = "hyuuga".equalsIgnoreCase(clan) ? 0 : "uchiha".equalsIgnoreCase(clan) ? 3 : 6;
        return firstCell + Math.max(0, Math.min(2, tier - 1));
    }

    public static int emblem(String clan) {
        return "uchiha".equalsIgnoreCase(clan) ? 21 : "hyuuga".equalsIgnoreCase(clan) ? 22 : 23;
    }

    public static void draw(int index, int x, int y, int size) {
        if (index < 0 || index > 23) return;
        Minecraft.func_71410_x().func_110434_K().func_110577_a(ATLAS);
        GL11.glColor4f(1, 1, 1, 1);
        // Cells run row by row, six per row: index 21 is column 3, row 3, so u spans 0.5–0.667 and
        // v spans 0.75–1.0.
        double u0 = (index % 6) / 6.0D, v0 = (index / 6) / 4.0D;
        double u1 = u0 + 1.0D / 6.0D, v1 = v0 + 1.0D / 4.0D;
        Tessellator t = Tessellator.field_78398_a; t.func_78382_b();
        t.func_78374_a(x, y + size, 0, u0, v1); t.func_78374_a(x + size, y + size, 0, u1, v1);
        t.func_78374_a(x + size, y, 0, u1, v0); t.func_78374_a(x, y, 0, u0, v0);
        t.func_78381_a();
    }
}
