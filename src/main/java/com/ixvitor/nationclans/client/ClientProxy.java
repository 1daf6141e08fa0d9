package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.combat.MsgCastResult;
import com.ixvitor.nationclans.common.CommonProxy;
import com.ixvitor.nationclans.network.MsgPremiumState;
import com.ixvitor.nationclans.uchiha.MsgAbilityVfx;
import com.ixvitor.nationclans.uchiha.MsgClanPreview;
import com.ixvitor.nationclans.uchiha.MsgGoukakyuu;
import com.ixvitor.nationclans.uchiha.MsgUchihaState;

/**
 * Constructing this proxy throws, so whatever creates the client-side proxy fails at this point.
 * No handler below is ever reached through an instance.
 */
public class ClientProxy extends CommonProxy {
    public ClientProxy() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    /**
     * Each override replaces the CommonProxy behavior outright, and none of them call super. On
     * the client, none of the shared logic for these calls runs.
     */
    @Override
    public void registerHandlers() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    @Override
    public void uchihaState(MsgUchihaState message) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    @Override
    public void castResult(MsgCastResult message) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    public void goukakyuu(MsgGoukakyuu message) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    public void abilityVfx(MsgAbilityVfx message) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    public void clanPreview(MsgClanPreview message) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }


    /**
     * The second parameter is passed through unnamed. Its meaning cannot be told from this class.
     */
    @Override
    public void clanExtras(String json, int c) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    @Override
    public void clanHud(String json) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    @Override
    public void clanTitle(String title, String subtitle, int ticks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    public void premiumState(MsgPremiumState message) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    @Override
    public void handleSyncClans(String json) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    public void openClansGui() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Both openClansGui overloads throw independently. The no-argument form does not delegate to
     * this one.
     */
    @Override
    public void openClansGui(boolean admin) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
