package com.ixvitor.nationclans.network;

import com.google.gson.JsonArray;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/** Registro de mensagens + abertura da GUI + construção de dados. */
public final class NetworkHandler {
    /**
     * Throws even when called through reflection, so this class is never instantiated.
     */
    private NetworkHandler() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    /**
     * Null until assigned, and init throws before setting it, so sending through this channel
     * fails.
     */
    public static SimpleNetworkWrapper CHANNEL;

    public static void init() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    /**
     * Throws for any text, including empty text, and nothing reaches the player.
     */
    public static void actionBar(net.minecraft.entity.player.EntityPlayerMP p, String text) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public static void syncClanTo(net.minecraft.entity.player.EntityPlayerMP p) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    /**
     * top and score throw for every mode, including null or unknown modes.
     */
    private static JsonArray top(String mode) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    private static int score(com.ixvitor.nationclans.clans.PlayerClanData d, String mode) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    /**
     * Each GUI opener below throws for any player before anything is sent.
     */
    public static void openPremiumGuiFor(net.minecraft.entity.player.EntityPlayerMP p) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public static void openGuiFor(net.minecraft.entity.player.EntityPlayerMP p) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public static void openAdminGuiFor(net.minecraft.entity.player.EntityPlayerMP p) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
