package com.ixvitor.nationclans.client.gui;

/**
 * Holds val$target beside the screen. The constructor throws, so neither field is assigned.
 */
class GuiClanCentral$3 implements Runnable {
   GuiClanCentral this$0;
   int val$target;

   GuiClanCentral$3(GuiClanCentral central, int target) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   public void run() {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }
}
