package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.uchiha.AbilityVfxClient;
import com.ixvitor.nationclans.uchiha.MsgAbilityVfx;

class AbilityVfxTask implements Runnable {
    ClientProxy proxy; MsgAbilityVfx vfx;
    AbilityVfxTask(ClientProxy p, MsgAbilityVfx v){
        proxy = p;
        vfx = v;
    }

    @Override
    public void run() {
        AbilityVfxClient.receive(vfx);
    }
}
