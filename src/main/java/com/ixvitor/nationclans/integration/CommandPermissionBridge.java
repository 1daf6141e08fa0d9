package com.ixvitor.nationclans.integration;

public final class CommandPermissionBridge {

    private CommandPermissionBridge() {}

    public static void register() {
        // TODO(#3)
    }

}
