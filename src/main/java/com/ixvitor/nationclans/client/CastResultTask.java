/*
 * Holds one cast-result message until the client thread runs it, then passes it to
 * ClientCastController.receive; ClientProxy.castResult schedules it.
 */
package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.combat.ClientCastController;
import com.ixvitor.nationclans.combat.MsgCastResult;

class CastResultTask implements Runnable {
    MsgCastResult result;
    CastResultTask(MsgCastResult result){
        this.result = result;
    }

    @Override
    public void run() {
        ClientCastController.receive(result);
    }
}
