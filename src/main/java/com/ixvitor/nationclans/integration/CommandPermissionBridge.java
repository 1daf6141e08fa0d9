package com.ixvitor.nationclans.integration;

public final class CommandPermissionBridge {

    private CommandPermissionBridge() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * This class has no failing initializer, so callers get the IllegalStateException itself.
     */
    public static void register() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

}
