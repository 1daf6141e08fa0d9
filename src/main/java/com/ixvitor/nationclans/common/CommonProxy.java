package com.ixvitor.nationclans.common;

import com.ixvitor.nationclans.combat.MsgCastResult;
import com.ixvitor.nationclans.network.MsgPremiumState;
import com.ixvitor.nationclans.uchiha.MsgAbilityVfx;
import com.ixvitor.nationclans.uchiha.MsgClanPreview;
import com.ixvitor.nationclans.uchiha.MsgGoukakyuu;
import com.ixvitor.nationclans.uchiha.MsgUchihaState;

public class CommonProxy {

    /**
     * A subclass must call this constructor, so no subclass can be built either. Every method
     * below throws for any argument, null included.
     */
    public CommonProxy() {
        throw requiresJar();
    }
    /**
     * Returned, not thrown, so each method states throw itself and the compiler needs no return
     * path.
     */
    private static IllegalStateException requiresJar() {
        return new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public void registerHandlers() {
        throw requiresJar();
    }

    public void handleSyncClans(String json) {
        throw requiresJar();
    }

    public void openClansGui() {
        throw requiresJar();
    }

    /**
     * Both overloads throw, and the forced flag changes nothing.
     */
    public void openClansGui(boolean forced) {
        throw requiresJar();
    }

    public void premiumState(MsgPremiumState p) {
        throw requiresJar();
    }

    public void clanExtras(String clanName, int extras) {
        throw requiresJar();
    }

    public void clanHud(String json) {
        throw requiresJar();
    }

    public void clanTitle(String title, String form, int color) {
        throw requiresJar();
    }

    public void uchihaState(MsgUchihaState m) {
        throw requiresJar();
    }

    public void castResult(MsgCastResult m) {
        throw requiresJar();
    }

    public void abilityVfx(MsgAbilityVfx m) {
        throw requiresJar();
    }

    public void clanPreview(MsgClanPreview m) {
        throw requiresJar();
    }

    public void goukakyuu(MsgGoukakyuu m) {
        throw requiresJar();
    }
}
