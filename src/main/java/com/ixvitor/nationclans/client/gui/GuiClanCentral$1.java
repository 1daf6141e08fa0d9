package com.ixvitor.nationclans.client.gui;

import com.google.gson.JsonElement;

import java.util.Comparator;
import java.util.Map;

/**
 * This is a raw Comparator, so compare(Object, Object) is the interface method. The typed overload
 * is reached only by a direct call. Both throw.
 */
class GuiClanCentral$1 implements Comparator {
   GuiClanCentral this$0;

   GuiClanCentral$1(GuiClanCentral central) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   public int compare(Map.Entry<String, JsonElement> a, Map.Entry<String, JsonElement> b) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   public int compare(Object first, Object second) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }
}
