package com.ixvitor.nationclans.client.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNoCallback;

final class PremiumPanelConfirm implements GuiYesNoCallback {
    GuiScreen parent;
    PremiumPanel panel;

    PremiumPanelConfirm(PremiumPanel panel, GuiScreen parent) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    public void func_73878_a(boolean accepted, int id) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
