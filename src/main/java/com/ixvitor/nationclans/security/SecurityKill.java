package com.ixvitor.nationclans.security;

public final class SecurityKill {
	private static boolean triggered;

	private SecurityKill() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * Always throws, whatever reason is given, null included; triggered is never set.
	 */
	public static void trigger(String reason) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
