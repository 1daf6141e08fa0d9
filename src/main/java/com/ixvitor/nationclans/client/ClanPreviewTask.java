/*
 * Holds one clan-preview message until the client thread runs it, then hands it to
 * ClientClanPreview.update, whose clan overrides the ability slot list.
 */
package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.uchiha.ClientClanPreview;
import com.ixvitor.nationclans.uchiha.MsgClanPreview;

class ClanPreviewTask implements Runnable {
    MsgClanPreview preview;
    ClanPreviewTask(MsgClanPreview preview){
        this.preview = preview;
    }

    @Override
    public void run() {
        ClientClanPreview.update(preview);
    }
}
