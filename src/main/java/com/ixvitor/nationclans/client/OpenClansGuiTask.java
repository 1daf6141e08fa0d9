package com.ixvitor.nationclans.client;

/**
 * Construction always fails, so the admin flag is never stored and run() never executes.
 */
class OpenClansGuiTask implements Runnable {
    ClientProxy proxy; boolean admin;
    OpenClansGuiTask(ClientProxy proxy, boolean admin) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    @Override
    public void run() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
