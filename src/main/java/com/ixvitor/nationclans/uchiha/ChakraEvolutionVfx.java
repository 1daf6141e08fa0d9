package com.ixvitor.nationclans.uchiha;

import net.minecraft.util.ResourceLocation;

final class ChakraEvolutionVfx {
	static ResourceLocation AURA;
	static ResourceLocation IMPACT;
	static ResourceLocation FORMATION;
	private static int[] COLORS;
	/**
	 * These are private compile-time constants, so their only uses are inside this class, where
	 * javac inlines them.
	 */
	private static final float RADIUS_STEP = 0.47F;
	private static final float HEIGHT_STEP = 1.2F;

	static {
        // The guarded throw leaves AURA, IMPACT and FORMATION null, and reading any of them from
        // elsewhere triggers the failing initialization.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

	private ChakraEvolutionVfx() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static int color(int stage) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static float radius(int stage) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static float auraHeight(float partial, int stage) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static void tint(int rgb, float alpha) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static float growth(float phase, float radius, float height) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * mantle is overloaded, and the second form splits tilt into roll and pitch. Colour here is
	 * separate red, green and blue ints, while tint takes one packed rgb.
	 */
	static void mantle(float radius, float height, float tilt, int red, int green, int blue, boolean antiAlias,
			double age) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static void mantle(float radius, float height, float roll, float pitch, int red, int green, int blue,
			boolean antiAlias, double age) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static void impact(float radius, int stage, boolean antiAlias) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static void formation(float radius, float progress, int red, int green, int blue, boolean antiAlias) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void ribbon(int index, float radius, double size, double phase, double stretch, double time,
			boolean antiAlias) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
