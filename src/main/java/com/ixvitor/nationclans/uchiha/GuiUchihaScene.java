package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

/**
 * The awakening scene's screen: it does not pause the game, draws the letterbox and the title, and
 * a key or a click skips the scene.
 */
public final class GuiUchihaScene extends GuiScreen {
    public GuiUchihaScene() {
    }
    public boolean func_73868_f() {
        return false;
    }
    public void func_73866_w_() {
        field_146292_n.clear();
    }

    /**
     * Every key skips but the function keys F1-F3 (hide GUI, screenshot, debug) and the modifiers.
     */
    public static boolean allowsSkipKey(int key) {
        return key != Keyboard.KEY_NONE && key != Keyboard.KEY_F1 && key != Keyboard.KEY_F2 && key != Keyboard.KEY_F3
                && key != Keyboard.KEY_LSHIFT && key != Keyboard.KEY_RSHIFT && key != Keyboard.KEY_LCONTROL
                && key != Keyboard.KEY_RCONTROL;
    }

    protected void func_73869_a(char character, int key) {
        if (allowsSkipKey(key)) UchihaClient.skip();
    }
    protected void func_73864_a(int x, int y, int button) {
        UchihaClient.skip();
    }
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        UchihaClient.drawScene(field_146297_k, field_146294_l, field_146295_m);
    }
}
