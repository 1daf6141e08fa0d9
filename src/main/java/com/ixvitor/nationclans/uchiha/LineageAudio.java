/*
 * Every member throws IllegalStateException, and so does the static initializer. The first touch
 * of the class therefore fails with ExceptionInInitializerError, and later touches fail with
 * NoClassDefFoundError, so allow, cue and clear never return.
 */
package com.ixvitor.nationclans.uchiha;

import java.util.Map;

final class LineageAudio {
    private static Map<Long, Long> LAST;

    static {
        // The if (true) wrapper is needed because Java rejects a static block that can never
        // complete normally.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private LineageAudio() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void clear() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static boolean allow(int actor, int kind, int stage, long now) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    static String cue(int kind, int stage) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
