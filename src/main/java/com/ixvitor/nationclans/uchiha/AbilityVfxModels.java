package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

/**
 * Any use of this class, new AbilityVfxModels() included, first runs the static block, which
 * always throws, so no method body below is reached.
 */
final class AbilityVfxModels {
	private static NarutoModelData kaiten;
	private static NarutoModelData ball;
	private static ResourceLocation FLOW;
	private static ResourceLocation TRIGRAM;
	private static ResourceLocation KAITEN;
	private static ResourceLocation SEAL;
	private static ResourceLocation ROCK;
	private static Lion lion;
	private static ModelRenderer[] stones;
	private static int linkNormal;
	private static int linkReduced;

	static {
        // The if (true) keeps the initializer compilable. As a result, the textures, models,
        // stones and link counters above are never set.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

	AbilityVfxModels() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static ResourceLocation texture(String name) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void bind(ResourceLocation texture) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void tint(int rgb, float alpha) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void add() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void solid() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void at(double x, double y, double z) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void end() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static float smooth(float value) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * Unlike AbilityVfxMesh.draw, this overload has no yaw flag, so moving a call between them
	 * means dropping or supplying that argument.
	 */
	static void draw(int kind, int age, float fade, float partial, float partial2, double x, double y, double z,
			boolean fadeScale) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static void awakening(int element, float opacity) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void impact(int kind, double x, double y, double z, float radius, float partial, float opacity,
			boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void palmImpact(double x, double y, double z, float radius, float opacity, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void modelKaiten(float age) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void darkBall(float scale, float age, float opacity, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void flowBall(float scale, float age, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void floor(float inject, float scale, float y, float flash, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void quad(float x, float y, float scaleX, float scaleY) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void quadUv(float x, float y, float scaleX, float scaleY, float v, float vScale) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void sealPanel(float scale, float flow, float opacity) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void sigil(float scale) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void pressure(float scale, float age, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void blade(float scaleX, float scaleY, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * normalX is an int while normalZ is a double, so passing a fractional X normal needs a
	 * parameter type change.
	 */
	private static void bladeVertex(double y, double size, double widthScale, double alpha, double normalZ, int normalX) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * lance and ribbon take scaleX as a double but scaleY as a float, unlike blade, petal and
	 * flame, which use float for both.
	 */
	private static void lance(double scaleX, float scaleY, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void petal(float scaleX, float scaleY, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void flame(float scaleX, float scaleY, float flash, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void ribbon(double scaleX, float scaleY, float flash, boolean fade, boolean below) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void gravityLanes(double phase, double axis, double inject, float scaleX, float scaleY, float flash,
			float opacity, boolean fade, boolean below) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * This has the same parameter list as AbilityVfxMesh.chain. Both are private, so a change to
	 * one is not seen by the other.
	 */
	private static void chain(double dx, double dy, double dz, double x, double y, double z, float ribbon, float seed,
			boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void link(boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void linkGeometry(boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void rocks(float limit, float radius, float height, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * Unlike the AbilityVfxMesh version, this tail takes a fade flag.
	 */
	private static void tail(float time, float seed, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * Lion is private and nested, so only AbilityVfxModels can create one. Its constructor always
	 * throws, which leaves the lion field unset.
	 */
	private static final class Lion extends ModelBase {
		ModelRenderer skull;
		ModelRenderer muzzle;
		ModelRenderer jaw;
		ModelRenderer ears;
		ModelRenderer teeth;
		ModelRenderer eyes;
		ModelRenderer nose;

		Lion() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }

		/**
		 * box is an instance method, so it is reachable only from a constructed Lion, and none can
		 * exist.
		 */
		private ModelRenderer box(float x, float y, float z, int w, int h, int d) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }

		void draw(float scale, float mouth, boolean fade) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
	}
}
