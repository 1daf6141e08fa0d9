package com.ixvitor.nationclans.uchiha;

import net.minecraft.util.ResourceLocation;

final class ChakraSprites {
	static ResourceLocation VIOLET;
	static ResourceLocation MANTLE;

	static {
        // The guarded throw leaves VIOLET and MANTLE unset, and any bind or card call fails during
        // class initialization.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

	private ChakraSprites() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static void bind(ResourceLocation texture) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static void card(double x, double y, double z, double v, double w, double u, double h, double size, boolean seal) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
