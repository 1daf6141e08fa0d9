package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.uchiha.MsgGoukakyuu;

/**
 * Building this task always throws. Neither field is ever assigned, and run() is unreachable.
 */
class GoukakyuuTask implements Runnable {
    ClientProxy proxy; MsgGoukakyuu goukakyuu;
    GoukakyuuTask(ClientProxy p, MsgGoukakyuu g){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    public void run() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
