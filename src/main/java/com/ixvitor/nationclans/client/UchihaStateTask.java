package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.uchiha.MsgUchihaState;
import com.ixvitor.nationclans.uchiha.UchihaClient;

class UchihaStateTask implements Runnable {
    ClientProxy proxy; MsgUchihaState state;
    UchihaStateTask(ClientProxy p, MsgUchihaState s){
        proxy = p;
        state = s;
    }

    @Override
    public void run() {
        UchihaClient.receive(state);
    }
}
