package com.ixvitor.nationclans.client;

/**
 * The constructor always throws. No task instance exists to schedule, and run() cannot execute.
 */
class SyncClansTask implements Runnable {
    ClientProxy proxy; String json;
    SyncClansTask(ClientProxy proxy, String json) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    @Override
    public void run() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
