package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.uchiha.ClientClanPreview;
import com.ixvitor.nationclans.uchiha.MsgClanPreview;

class ClanPreviewTask implements Runnable {
    ClientProxy proxy; MsgClanPreview preview;
    ClanPreviewTask(ClientProxy p, MsgClanPreview v){
        proxy = p;
        preview = v;
    }

    @Override
    public void run() {
        ClientClanPreview.update(preview);
    }
}
