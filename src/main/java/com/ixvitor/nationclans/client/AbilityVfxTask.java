/*
 * Wraps one ability visual-effect message in a Runnable; when the client thread runs it,
 * AbilityVfxClient.receive handles the message.
 */
package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.uchiha.AbilityVfxClient;
import com.ixvitor.nationclans.uchiha.MsgAbilityVfx;

class AbilityVfxTask implements Runnable {
    MsgAbilityVfx vfx;
    AbilityVfxTask(MsgAbilityVfx vfx){
        this.vfx = vfx;
    }

    @Override
    public void run() {
        AbilityVfxClient.receive(vfx);
    }
}
