/*
 * Holds one Goukakyuu message until the client thread runs it, then passes it to
 * GoukakyuuEffects.receive for its effects.
 */
package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.uchiha.GoukakyuuEffects;
import com.ixvitor.nationclans.uchiha.MsgGoukakyuu;

class GoukakyuuTask implements Runnable {
    MsgGoukakyuu goukakyuu;
    GoukakyuuTask(MsgGoukakyuu goukakyuu){
        this.goukakyuu = goukakyuu;
    }

    @Override
    public void run() {
        GoukakyuuEffects.receive(goukakyuu);
    }
}
