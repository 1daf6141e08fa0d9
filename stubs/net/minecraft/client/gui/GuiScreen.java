// Stand-in for Minecraft 1.7.10 (host): a screen with buttons; mouse and keyboard events arrive
// as vanilla hands them on.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;
    protected List field_146292_n = new ArrayList();
    protected FontRenderer field_146289_q;
    private int eventButton = -1;
    private long lastMouseEvent;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {}

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Object b : field_146292_n) ((GuiButton) b).func_146112_a(field_146297_k, mouseX, mouseY);
    }

    protected void func_73869_a(char character, int key) {
        if (key == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null);
    }

    protected void func_73864_a(int mouseX, int mouseY, int button) {
        if (button != 0) return;
        for (Object o : new ArrayList<Object>(field_146292_n)) {
            GuiButton b = (GuiButton) o;
            if (b.func_146116_c(field_146297_k, mouseX, mouseY)) {
                // No click sound plays here; vanilla plays the button's press sound before handing
                // the button on.
                func_146284_a(b);
            }
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int button, long held) {}

    protected void func_146284_a(GuiButton button) {}

    /** A tooltip box of text lines beside the mouse, kept on the screen. */
    protected void func_146283_a(List lines, int x, int y) {
        if (lines.isEmpty()) return;
        int w = 0, h = lines.size() * 10 - 2;
        for (Object o : lines) w = Math.max(w, field_146289_q.func_78256_a((String) o));
        int left = x + 12, top = Math.max(4, Math.min(y - 12, field_146295_m - h - 6));
        if (left + w > field_146294_l) left -= 28 + w;
        func_73734_a(left - 3, top - 3, left + w + 3, top + h + 3, 0xF0100010);
        for (Object o : lines) { field_146289_q.func_78261_a((String) o, left, top, 0xFFFFFF); top += 10; }
    }

    public void func_146274_d() {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            eventButton = button;
            lastMouseEvent = Minecraft.func_71386_F();
            func_73864_a(x, y, button);
        } else if (button != -1) {
            // A release only clears the held button here; vanilla also passes the release on to
            // the screen's release handler.
            eventButton = -1;
        } else if (eventButton != -1 && lastMouseEvent > 0) {
            func_146273_a(x, y, eventButton, Minecraft.func_71386_F() - lastMouseEvent);
        }
    }

    public void func_146282_l() {
        if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    public void func_73876_c() {}

    public void func_146281_b() {}

    public boolean func_73868_f() { return true; }

}
