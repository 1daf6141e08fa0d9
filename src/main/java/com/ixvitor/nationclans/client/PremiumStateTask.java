package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.combat.ClientCastController;
import com.ixvitor.nationclans.network.MsgPremiumState;

class PremiumStateTask implements Runnable {
    ClientProxy proxy;MsgPremiumState state;
    PremiumStateTask(ClientProxy p,MsgPremiumState s){
        proxy = p;
        state = s;
    }

    @Override
    public void run() {
        PremiumClientState.update(state);
        ClientCastController.premiumSnapshot(state.cooldown, state.duration);
    }
}
