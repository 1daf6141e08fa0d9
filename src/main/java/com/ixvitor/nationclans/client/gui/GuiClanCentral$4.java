package com.ixvitor.nationclans.client.gui;

/**
 * Building this task throws, so it can never be passed to an executor.
 */
class GuiClanCentral$4 implements Runnable {
   GuiClanCentral this$0;

   GuiClanCentral$4(GuiClanCentral central) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   public void run() {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }
}
