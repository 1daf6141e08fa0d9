/*
 * Holds one Uchiha state message until the client thread runs it, then hands it to
 * UchihaClient.receive.
 */
package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.uchiha.MsgUchihaState;
import com.ixvitor.nationclans.uchiha.UchihaClient;

class UchihaStateTask implements Runnable {
    MsgUchihaState state;
    UchihaStateTask(MsgUchihaState state){
        this.state = state;
    }

    @Override
    public void run() {
        UchihaClient.receive(state);
    }
}
