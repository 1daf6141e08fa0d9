package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

final class ChakraSprites {
	static ResourceLocation VIOLET;
	static ResourceLocation MANTLE;

	static {
        VIOLET = NarutoVisuals.texture("chakra-violet");
        MANTLE = NarutoVisuals.texture("chakra-mantle");
    }

	private ChakraSprites() {
    }

	static void bind(ResourceLocation texture) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
    }

	/**
	 * A sprite of size at x, y, z with the texture part u..u+w, v..v+h: two crossed upright quads,
	 * or one flat on the ground for a seal.
	 */
	static void card(double x, double y, double z, double v, double w, double u, double h, double size, boolean seal) {
        GL11.glBegin(GL11.GL_QUADS);
        for (int i = 0; i < (seal ? 1 : 2); i++) {
            double dx = i == 0 ? size : 0, dz = i == 0 ? 0 : size;
            for (int c = 0; c < 4; c++) {
                double s = c == 0 || c == 3 ? -1 : 1, t = c < 2 ? -1 : 1;
                GL11.glTexCoord2d(s < 0 ? u : u + w, t < 0 ? v + h : v);
                if (seal) GL11.glVertex3d(x + s * size, y, z + t * size);
                else GL11.glVertex3d(x + s * dx, y + t * size, z + s * dz);
            }
        }
        GL11.glEnd();
    }
}
