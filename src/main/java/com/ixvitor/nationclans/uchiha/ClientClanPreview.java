package com.ixvitor.nationclans.uchiha;

import com.ixvitor.nationclans.client.ClientClanCache;

import java.util.List;

/**
 * The static initializer always throws, so the first touch of update, tick, clan or forms raises
 * ExceptionInInitializerError.
 */
public final class ClientClanPreview {
    private static String clan;
    private static int tier;
    /**
     * This field is declared as Object and is never assigned.
     */
    private static Object world;
    static { if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); } }

    public ClientClanPreview() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static void update(MsgClanPreview pk) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static void tick() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static String clan() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public static List<ClientClanCache.Form> forms() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
