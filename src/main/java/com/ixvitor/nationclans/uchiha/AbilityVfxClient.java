package com.ixvitor.nationclans.uchiha;

import java.util.List;
import java.util.UUID;

public final class AbilityVfxClient {
	private static List<Effect> EFFECTS;
	private static Object world;

	static {
        // This uses the same compile guard as the catalog, since a bare throw here would not
        // compile. Any static call on this class fails during class initialization.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

	private AbilityVfxClient() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * Effect has no static block of its own, but its constructor always throws, so no Effect can
	 * ever be created.
	 */
	static final class Effect {
		MsgAbilityVfx msg;
		long start;
		UUID owner;

		Effect() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
	}

	public static void clear() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	public static void receive(MsgAbilityVfx msg) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	public static boolean posed(int anyLocalSlot) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	private static int kind(int local) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	public static float pose(int local, int localFade, int anyLocalSlot, float partial) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	public static void render(float partial) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
