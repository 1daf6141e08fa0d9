/*
 * Applies one clan-extras message on the client thread according to its mode. Mode 3 hands the
 * feedback text to whichever hub or editor screen is open. Every other mode first stores the JSON
 * as the new snapshot and then opens or refreshes a screen.
 */
package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.client.gui.GuiClanCentral;
import com.ixvitor.nationclans.client.gui.GuiClanEditor;

import net.minecraft.client.Minecraft;

class ClanExtrasTask implements Runnable {
    String json;int mode;
    ClanExtrasTask(String json,int mode){
        this.json = json;
        this.mode = mode;
    }
    @Override
    public void run() {
        Minecraft mc = Minecraft.func_71410_x();
        // Mode 3 leaves the stored snapshot untouched, and when neither screen is open its
        // feedback is dropped.
        if (mode == 3) {
            // Feedback from the server for the open hub or editor.
            if (mc.field_71462_r instanceof GuiClanEditor) ((GuiClanEditor) mc.field_71462_r).receiveFeedback(json);
            else if (mc.field_71462_r instanceof GuiClanCentral) ((GuiClanCentral) mc.field_71462_r).feedback(json);
            return;
        }
        // The snapshot is stored before any screen is built or refreshed, so the screen reads the
        // new data.
        ClientExtras.update(json);
        // Mode 2 always opens a fresh editor and passes it the current screen. Otherwise an open
        // hub is refreshed whatever the mode, mode 0 opens a hub when none is showing, and mode 1
        // with no hub open does nothing.
        if (mode == 2) mc.func_147108_a(new GuiClanEditor(mc.field_71462_r));
        else if (mc.field_71462_r instanceof GuiClanCentral) ((GuiClanCentral) mc.field_71462_r).refresh();
        else if (mode == 0) mc.func_147108_a(new GuiClanCentral());
    }
}
