// Stand-in for Minecraft 1.7.10 (host): a one-line text box.
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiTextField extends Gui {
    private final FontRenderer font;
    public int field_146209_f, field_146210_g;
    public final int field_146218_h, field_146219_i;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        this.font = font; field_146209_f = x; field_146210_g = y; field_146218_h = width; field_146219_i = height;
    }

    public void func_146180_a(String value) { text = value.length() > maxLength ? value.substring(0, maxLength) : value; }

    public String func_146179_b() { return text; }

    public void func_146203_f(int length) { maxLength = length; if (text.length() > length) text = text.substring(0, length); }

    public void func_146195_b(boolean value) { focused = value; }

    public boolean func_146206_l() { return focused; }

    public void func_146178_a() {}

    public boolean func_146201_a(char character, int key) {
        if (!focused) return false;
        // Only Backspace and typing at the end work here; vanilla also has a movable cursor,
        // selection, Delete, Home, End, arrows and clipboard shortcuts.
        if (key == Keyboard.KEY_BACK) {
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
            return true;
        }
        if (character >= ' ' && character != 127 && character != '\u00a7') {
            if (text.length() < maxLength) text += character;
            return true;
        }
        return false;
    }

    public void func_146192_a(int mouseX, int mouseY, int button) {
        focused = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= field_146210_g
                && mouseY < field_146210_g + field_146219_i;
    }

    public void func_146194_f() {
        func_73734_a(field_146209_f - 1, field_146210_g - 1, field_146209_f + field_146218_h + 1, field_146210_g + field_146219_i + 1, 0xFFA0A0A0);
        func_73734_a(field_146209_f, field_146210_g, field_146209_f + field_146218_h, field_146210_g + field_146219_i, 0xFF000000);
        font.func_78261_a(text + (focused ? "_" : ""), field_146209_f + 4, field_146210_g + (field_146219_i - 8) / 2, 0xE0E0E0);
    }
}
