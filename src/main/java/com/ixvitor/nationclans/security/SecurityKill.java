package com.ixvitor.nationclans.security;

import java.util.logging.Logger;

public final class SecurityKill {
	private static boolean triggered;

	private SecurityKill() {
    }

	/**
	 * Logs the reason the first time and sets triggered; later calls do nothing.
	 */
	public static void trigger(String reason) {
		if (triggered) return;
		triggered = true;
		Logger.getLogger("NationClans").warning("[NationClans] seguranca: " + reason);
    }
}
