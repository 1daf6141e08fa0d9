package com.ixvitor.nationclans.combat;

import net.minecraft.client.Minecraft;

public final class ClientCastController {
    private static CastLedger LEDGER;
    private static Object world;
    private static boolean needsSync;

    static {
        // The constant condition is required for a throwing initializer to compile. The first
        // static call fails to initialize the class, and later calls throw NoClassDefFoundError.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private ClientCastController() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public static void tick(Minecraft client) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean request(String key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean pending(String key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static long left(String key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static long total(String key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void premiumSnapshot(int[] remaining, int[] total) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void receive(MsgCastResult result) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
