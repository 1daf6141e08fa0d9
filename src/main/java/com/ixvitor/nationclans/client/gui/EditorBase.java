package com.ixvitor.nationclans.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * Abstract base for editor screens: a virtual canvas of at least the constructor's size (0 = 400 x
 * 240), scaled to fill the screen; drawing, clicks and the wheel arrive in its units.
 */
public abstract class EditorBase extends GuiScreen {
   protected int vw;
   protected int vh;
   private final int minW, minH;
   private float scale = 1F;

   protected EditorBase(int w, int h) {
      minW = w > 0 ? w : 400;
      minH = h > 0 ? h : 240;
   }

   /** The canvas is fitted before the screen's initGui places anything on it. */
   public void func_146280_a(Minecraft mc, int width, int height) {
      scale = Math.max(0.5F, Math.min((float) width / minW, (float) height / minH));
      vw = (int) (width / scale);
      vh = (int) (height / scale);
      super.func_146280_a(mc, width, height);
   }

   /**
    * Subclasses supply drawBackdrop and drawVirtual, which this calls.
    */
   public final void func_73863_a(int mouseX, int mouseY, float partialTicks) {
      drawBackdrop();
      GL11.glPushMatrix();
      GL11.glScalef(scale, scale, 1F);
      int x = (int) (mouseX / scale), y = (int) (mouseY / scale);
      drawVirtual(x, y, partialTicks);
      drawForeground(x, y);
      GL11.glPopMatrix();
   }

   /** Buttons take the click first; a click on none of them goes to virtualClick. */
   protected void func_73864_a(int mouseX, int mouseY, int button) {
      int x = (int) (mouseX / scale), y = (int) (mouseY / scale);
      boolean onButton = false;
      for (Object b : field_146292_n) onButton |= ((GuiButton) b).func_146116_c(field_146297_k, x, y);
      super.func_73864_a(x, y, button);
      if (!onButton) virtualClick(x, y, button);
   }

   public void func_146274_d() {
      super.func_146274_d();
      int wheel = Mouse.getEventDWheel();
      if (wheel == 0) return;
      int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
      int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
      virtualWheel((int) (x / scale), (int) (y / scale), wheel > 0 ? 1 : -1);
   }

   protected abstract void drawBackdrop();

   protected abstract void drawVirtual(int mouseX, int mouseY, float partialTicks);

   /** The buttons, over what drawVirtual drew. */
   protected void drawForeground(int mouseX, int mouseY) {
      super.func_73863_a(mouseX, mouseY, 0F);
   }

   /**
    * virtualClick and virtualWheel do nothing unless a subclass overrides them; delta is 1 for the
    * wheel turned up, -1 down.
    */
   protected void virtualClick(int mouseX, int mouseY, int button) {
   }

   protected void virtualWheel(int mouseX, int mouseY, int delta) {
   }

   /**
    * Drawing outside the canvas box x, y, w, h is cut off until endClip.
    */
   protected final void beginClip(int x, int y, int w, int h) {
      Minecraft mc = field_146297_k;
      float pixels = scale * new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d).func_78325_e();
      GL11.glEnable(GL11.GL_SCISSOR_TEST);
      GL11.glScissor((int) (x * pixels), (int) (mc.field_71440_d - (y + h) * pixels), (int) (w * pixels), (int) (h * pixels));
   }

   protected final void endClip() {
      GL11.glDisable(GL11.GL_SCISSOR_TEST);
   }

   public static final class EditorButton extends GuiButton {
      public boolean primary;
      public boolean danger;

      public EditorButton(int id, int x, int y, int w, int h, String label) {
         super(id, x, y, w, h, label);
      }

      /** Flat editor style: an accent edge when primary, red when danger. */
      public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
         if (!field_146125_m) return;
         int x = field_146128_h, y = field_146129_i, w = field_146120_f, h = field_146121_g;
         field_146123_n = mouseX >= x && mouseY >= y && mouseX < x + w && mouseY < y + h;
         func_73734_a(x, y, x + w, y + h, danger ? 0xFFD04040 : primary ? EditorStyle.ACCENT : EditorStyle.BORDER);
         func_73734_a(x + 1, y + 1, x + w - 1, y + h - 1, !field_146124_l ? EditorStyle.PANEL
               : field_146123_n ? EditorStyle.ITEM_HOVER : primary || danger ? EditorStyle.SELECTED : EditorStyle.PANEL_ALT);
         func_73732_a(mc.field_71466_p, field_146126_j, x + w / 2, y + (h - 8) / 2,
               !field_146124_l ? EditorStyle.MUTED : danger ? 0xFFFF7070 : primary ? EditorStyle.HEADING : EditorStyle.TEXT);
      }
   }
}
