package com.ixvitor.nationclans.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * Abstract base for editor screens. Every concrete member throws IllegalStateException, so
 * building any subclass fails in this constructor before the subclass body runs.
 */
public abstract class EditorBase extends GuiScreen {
   protected int vw;
   protected int vh;

   protected EditorBase(int w, int h) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * This method is final, so subclasses cannot redefine it. They supply drawBackdrop and
    * drawVirtual instead, but nothing here ever calls them.
    */
   public final void func_73863_a(int mouseX, int mouseY, float partialTicks) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   protected void func_73864_a(int mouseX, int mouseY, int button) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   public void func_146274_d() {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   protected abstract void drawBackdrop();

   protected abstract void drawVirtual(int mouseX, int mouseY, float partialTicks);

   protected void drawForeground(int mouseX, int mouseY) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * virtualClick and virtualWheel throw when called directly, even if a subclass never overrides
    * them.
    */
   protected void virtualClick(int mouseX, int mouseY, int button) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   protected void virtualWheel(int mouseX, int mouseY, int delta) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * beginClip and endClip are final and both throw, so a subclass can neither open nor close a
    * clip region through them.
    */
   protected final void beginClip(int x, int y, int w, int h) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   protected final void endClip() {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   public static final class EditorButton extends GuiButton {
      public boolean primary;
      public boolean danger;

      /**
       * super must run first, and it does. The throw then keeps the new button from ever reaching
       * the caller.
       */
      public EditorButton(int id, int x, int y, int w, int h, String label) {
         super(id, x, y, w, h, label);
         throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
      }

      public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
         throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
      }
   }
}
