package com.ixvitor.nationclans.util;

import net.minecraft.command.ICommandSender;

// Placeholder class: every entry point fails when loaded outside the full mod JAR.
public final class TextUtil {
    private static String SEC;

    private TextUtil() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static {
        // The if (true) wrapper is needed because Java rejects a static initializer that cannot
        // complete normally.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    /**
     * Class initialization throws before any method body runs, so the first call fails with
     * ExceptionInInitializerError and later calls fail with NoClassDefFoundError.
     */
    public static String color(String s) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static String strip(String s) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void msg(ICommandSender sender, String message) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void raw(ICommandSender sender, String text) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void clickable(ICommandSender sender, String text, String command, String hover) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
