package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.uchiha.MsgClanPreview;

/**
 * Instantiation throws before the preview is stored, so this Runnable can never be queued or run.
 */
class ClanPreviewTask implements Runnable {
    ClientProxy proxy; MsgClanPreview preview;
    ClanPreviewTask(ClientProxy p, MsgClanPreview v){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    public void run() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
