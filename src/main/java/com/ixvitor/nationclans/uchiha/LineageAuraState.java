/*
 * Holds a per-player aura Look (color, power, fade) and an enabled switch. Loading the class
 * throws from its static block, so neither a Look nor a LineageAuraState can ever be obtained.
 */
package com.ixvitor.nationclans.uchiha;

import net.minecraft.entity.player.EntityPlayer;

public final class LineageAuraState {
    static final class Look {
        float r;
        float g;
        float b;
        float power;
        float fade;

        Look() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    static boolean enabled;

    static {
        // The if (true) guard is what lets this always-throwing block compile.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    
    public LineageAuraState() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    Look look(EntityPlayer player, float partialTicks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
