package com.ixvitor.nationclans.uchiha;

final class ChakraSkillAccents {
	/**
	 * Profiles 0 to 5 are compile-time constants that javac inlines into callers. Reading them
	 * never loads this class, and renumbering them means recompiling every caller.
	 */
	static final int PALM = 0;
	static final int GUARD = 1;
	static final int SEAL = 2;
	static final int GRAVITY = 3;
	static final int EDGE = 4;
	static final int CHARGE = 5;

	private ChakraSkillAccents() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * profile, duration and every other method here always throw.
	 */
	static int profile(int kind) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static int duration(int kind) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static int accentColor(int profile) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static void cast(int profile, float age, float opacity, boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	static void impact(int profile, int skillColor, float age, float opacity, double x, double y, double z,
			boolean fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
