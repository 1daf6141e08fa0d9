/*
 * Declares the side-dependent hooks of the mod: handler registration and opening the clan screen,
 * with and without a boolean. It also takes in clan sync JSON, extras JSON with an int mode, HUD
 * JSON, a title and subtitle with a duration in milliseconds, and the combat, premium and Uchiha
 * message objects.
 */
package com.ixvitor.nationclans.common;

import com.ixvitor.nationclans.combat.MsgCastResult;
import com.ixvitor.nationclans.network.MsgPremiumState;
import com.ixvitor.nationclans.uchiha.MsgAbilityVfx;
import com.ixvitor.nationclans.uchiha.MsgClanPreview;
import com.ixvitor.nationclans.uchiha.MsgGoukakyuu;
import com.ixvitor.nationclans.uchiha.MsgUchihaState;

public class CommonProxy {

    /**
     * The server side has no client work: every hook below does nothing.
     */
    public CommonProxy() {
    }

    public void registerHandlers() {
    }

    public void handleSyncClans(String json) {
    }

    public void openClansGui() {
    }

    public void openClansGui(boolean admin) {
    }

    public void premiumState(MsgPremiumState p) {
    }

    public void clanExtras(String json, int mode) {
    }

    public void clanHud(String json) {
    }

    public void clanTitle(String title, String subtitle, int ms) {
    }

    public void uchihaState(MsgUchihaState m) {
    }

    public void castResult(MsgCastResult m) {
    }

    public void abilityVfx(MsgAbilityVfx m) {
    }

    public void clanPreview(MsgClanPreview m) {
    }

    public void goukakyuu(MsgGoukakyuu m) {
    }
}
