package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.combat.ClientCastController;
import com.ixvitor.nationclans.combat.MsgCastResult;

class CastResultTask implements Runnable {
    ClientProxy proxy; MsgCastResult result;
    CastResultTask(ClientProxy p, MsgCastResult r){
        proxy = p;
        result = r;
    }

    @Override
    public void run() {
        ClientCastController.receive(result);
    }
}
