package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.uchiha.GoukakyuuEffects;
import com.ixvitor.nationclans.uchiha.MsgGoukakyuu;

class GoukakyuuTask implements Runnable {
    ClientProxy proxy; MsgGoukakyuu goukakyuu;
    GoukakyuuTask(ClientProxy p, MsgGoukakyuu g){
        proxy = p;
        goukakyuu = g;
    }

    @Override
    public void run() {
        GoukakyuuEffects.receive(goukakyuu);
    }
}
