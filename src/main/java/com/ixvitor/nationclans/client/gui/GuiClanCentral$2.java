package com.ixvitor.nationclans.client.gui;

/**
 * run throws, so the exception appears on whichever thread runs this task.
 */
class GuiClanCentral$2 implements Runnable {
   GuiClanCentral this$0;

   GuiClanCentral$2(GuiClanCentral central) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   public void run() {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }
}
