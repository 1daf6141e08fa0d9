package com.ixvitor.nationclans.integration;

import java.lang.reflect.Method;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Every static method here sits behind the failing initializer below, so the IllegalStateException
 * in each body is never reached. The first call fails with ExceptionInInitializerError and later
 * calls fail with NoClassDefFoundError. catch (Exception) catches neither of them.
 */
public final class DBCFormBridge {

    /**
     * These types are named only by string, so this file compiles without those APIs on the
     * classpath.
     */
    private static final String API = "noppes.npcs.api.AbstractNpcAPI";
    private static final String PLAYER = "noppes.npcs.api.entity.IPlayer";
    private static final String ADDON = "kamkeel.npcdbc.api.IDBCAddon";
    private static final String DBC = "noppes.npcs.api.entity.IDBCPlayer";
    private static final String OVERLAYS = "noppes.npcs.api.handler.IOverlayHandler";
    private static final String OVERLAY = "noppes.npcs.api.ISkinOverlay";
    private static Map<String, Method> METHODS;

    // Falha já ao carregar a classe fora do JAR completo.
    static {
        // The if (true) wrapper is what lets an always-throwing static block compile.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private DBCFormBridge() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static Object call(String className, String methodName, Object target, Class<?>[] paramTypes, Object... args)
            throws ReflectiveOperationException {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static Object noarg(String className, String methodName, Object target) throws ReflectiveOperationException {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static Object api() throws ReflectiveOperationException {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static Object wrapper(EntityPlayerMP mp) throws ReflectiveOperationException {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static Object addon(EntityPlayerMP mp) throws ReflectiveOperationException {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean isPresent(EntityPlayerMP mp) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void ensurePremiumForms() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean isTransformed(EntityPlayerMP mp) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean isForm(EntityPlayerMP mp, String formName) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean activate(EntityPlayerMP mp, String formName) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static String toggle(EntityPlayerMP mp, String formName, String onText, String offText) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void revert(EntityPlayerMP mp, String formName) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void clearPremiumOverlays(EntityPlayerMP mp) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean overlay(EntityPlayerMP mp, int slot, String overlayName, boolean enable) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void removeOverlay(EntityPlayerMP mp, int slot) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void clearUchihaPreview(EntityPlayerMP mp) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * This method takes only a String, but it still needs class initialization and fails the same
     * way as the rest.
     */
    public static boolean isLegacyCrowOverlay(String overlayName) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void clearLegacyClanVisuals(EntityPlayerMP mp) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static int get(EntityPlayerMP mp, String kind, String name) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static boolean set(EntityPlayerMP mp, String kind, int value) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * These reads never return a number, not even zero. The Error from initialization reaches the
     * caller instead.
     */
    public static int getKi(EntityPlayerMP mp) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static int getMaxKi(EntityPlayerMP mp) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static int getStrength(EntityPlayerMP mp) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * These setters never return false. They fail before returning anything.
     */
    public static boolean setKi(EntityPlayerMP mp, int amount) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static int getStamina(EntityPlayerMP mp) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static int getMaxStamina(EntityPlayerMP mp) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean setStamina(EntityPlayerMP mp, int amount) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void ensureForm(String formName, float scale) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void restoreBody(EntityPlayerMP mp) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static int getIndexed(EntityPlayerMP mp, String kind, int index) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

}
