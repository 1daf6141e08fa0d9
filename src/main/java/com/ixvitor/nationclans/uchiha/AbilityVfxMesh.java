package com.ixvitor.nationclans.uchiha;

import net.minecraft.util.ResourceLocation;

public final class AbilityVfxMesh {
	private static ResourceLocation FLOW;

	static {
        // The guarded throw keeps the initializer compilable. FLOW stays unassigned, and every
        // member becomes unusable once initialization fails.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

	private AbilityVfxMesh() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void color(int rgb, float alpha) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * The public overload takes builtin, while the package-private one takes fadeScale and yaw.
	 * Both always throw, so neither delegates to the other.
	 */
	public static void draw(int kind, int age, float fade, float partial, float partial2, double x, double y, double z,
			boolean builtin) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static void draw(int kind, int age, float fade, float partial, float partial2, double x, double y, double z,
			boolean fadeScale, boolean yaw) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static void orient(double dx, double dy, double dz) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static void ring(float inner, float outer, int teeth) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static void arc(float radius, float width, float length, int teeth) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * orb is overloaded: this one takes radius and yaw, and the private one takes fade and time. A
	 * call from another class fails in initialization, not in this body.
	 */
	static void orb(float radius, boolean yaw) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void flowOrb(float radius, boolean fade, float age, int multiplier, float addition) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void orb(float radius, boolean fade, float time) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static void diamond(float s, float flash) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void lion(float scale, float age, boolean yaw) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void beam(double dx, double dy, double dz, float fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * chain and rocks repeat the signatures of the same-named private methods in AbilityVfxModels.
	 * Because each copy is private, each class can only call its own.
	 */
	private static void chain(double dx, double dy, double dz, double x, double y, double z, float ribbon, float seed,
			boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void seal(float petal, float spin, float inner, int size, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void helix(float length, float radius, float flash, float seed, int tick, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void rocks(float limit, float radius, float height, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static void tail(float time, float seed) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
