package com.ixvitor.nationclans.client.gui;

import com.ixvitor.nationclans.client.PremiumClientState;
import com.ixvitor.nationclans.premium.PremiumForm;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNoCallback;

/** The answer of the premium panel's yes/no dialog; id is the form's index. */
final class PremiumPanelConfirm implements GuiYesNoCallback {
    GuiScreen parent;

    PremiumPanelConfirm(GuiScreen parent) {
        this.parent = parent;
    }

    /** Yes switches the form (/poder normal when it is on, /poder form otherwise); either way the clan screen comes back. */
    @Override
    public void func_73878_a(boolean accepted, int id) {
        Minecraft mc = Minecraft.func_71410_x();
        if (accepted) mc.field_71439_g.func_71165_d(PremiumClientState.active(id) ? "/poder normal" : "/poder " + PremiumForm.values()[id].id);
        mc.func_147108_a(parent);
    }
}
