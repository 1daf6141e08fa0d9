package com.ixvitor.nationclans.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvitor.nationclans.extra.ClanHud;
import com.ixvitor.nationclans.extra.ExtraConfig;

import java.util.List;

/**
 * The constructor is private and the static initializer always fails, so the first touch of any
 * member throws. That includes the JSON accessors and the volatile snapshot fields.
 */
public final class ClientExtras {
    private ClientExtras(){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    /**
     * Even a plain read of root, config or hud from another class initializes ClientExtras first.
     * The first such read throws ExceptionInInitializerError, and later reads throw
     * NoClassDefFoundError.
     */
    public static volatile JsonObject root; public static volatile ExtraConfig.Data config;
    public static volatile ClanHud.Data hud; public static volatile long hudAt,snapshotAt;
    public static volatile String title,subtitle; public static volatile long titleAt,titleMs;

    static {
        // The constant condition only satisfies the compiler rule that an initializer must be able
        // to complete normally.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    public static void update(String json){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
    public static void updateHud(String json){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
    /**
     * These path-based accessors never reach their bodies, because calling any of them initializes
     * the class first.
     */
    public static String str(String p){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
    public static long num(String p){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
    public static double dbl(String p){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
    public static boolean bool(String p){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
    public static JsonObject obj(String p){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
    public static List<JsonObject> list(String p){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
    public static List<String> strings(String p){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
    public static int upgrade(String t){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
    public static JsonObject stats(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");} public static long stat(String k){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
    public static JsonObject war(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");} public static long left(long m){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
    /**
     * Package-private, but it still triggers the same failing initialization when called from
     * within the package.
     */
    static JsonArray array(JsonObject o,String p){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
}
