/*
 * On the client thread, stores the premium-state message in PremiumClientState and then gives its
 * cooldown and duration to ClientCastController.premiumSnapshot.
 */
package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.combat.ClientCastController;
import com.ixvitor.nationclans.network.MsgPremiumState;

class PremiumStateTask implements Runnable {
    MsgPremiumState state;
    PremiumStateTask(MsgPremiumState state){
        this.state = state;
    }

    @Override
    public void run() {
        PremiumClientState.update(state);
        ClientCastController.premiumSnapshot(state.cooldown, state.duration);
    }
}
