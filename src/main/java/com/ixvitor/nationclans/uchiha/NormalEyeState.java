package com.ixvitor.nationclans.uchiha;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;

final class NormalEyeState {
    /**
     * Stamp can never be instantiated because its private constructor throws.
     */
    private static final class Stamp {
        UUID uuid;
        int family;
        long seen;

        private Stamp() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private static Map<Integer, Stamp> KNOWN;
    private static Object world;

    static {
        // KNOWN and world are never set because class loading fails here. Every later call raises
        // NoClassDefFoundError.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    private NormalEyeState() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void clear() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Both styleFor and style take an entity id and throw for every id.
     */
    static int styleFor(int entity) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static Minecraft sync() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * The receive method throws, so a family sent for an entity is never recorded.
     */
    static void receive(int entity, int family) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static int style(int entity) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
