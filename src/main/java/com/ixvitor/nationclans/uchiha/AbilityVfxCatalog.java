package com.ixvitor.nationclans.uchiha;

public final class AbilityVfxCatalog {
	/**
	 * Never assigned. The first touch of this class fails with ExceptionInInitializerError, and
	 * later touches fail with NoClassDefFoundError.
	 */
	public static int[] KINDS;

	static {
        // The if (true) lets this compile, because javac rejects a static initializer that can
        // never complete normally.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

	private AbilityVfxCatalog() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * Each static method body throws IllegalStateException, but a caller reaches the failing
	 * initializer first, so the body never runs.
	 */
	public static boolean valid(int kind) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	public static boolean hideLocalShell(int kind, boolean firstPerson, int slot) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	public static boolean bodyShell(int kind) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	public static int clan(String id) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	public static int color(int kind) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	public static String sound(int kind, int phase) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	public static int duration(int kind) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	public static float fade(float progress, float partialTick) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	public static float pose(int kind, float age, int local, int localFade, float partial) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
