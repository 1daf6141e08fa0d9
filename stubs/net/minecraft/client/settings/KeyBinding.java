// Stand-in for Minecraft 1.7.10 (host): a key binding with its press count.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();

    private final String description;
    private int keyCode;
    private boolean pressed;
    private int presses;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description; this.keyCode = keyCode;
        ALL.add(this);
    }

    public boolean func_151468_f() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public boolean func_151470_d() { return pressed; }

    public int func_151463_i() { return keyCode; }

    public void func_151462_b(int key) { keyCode = key; }

    public String func_151464_g() { return description; }

    /** Rebuilds the key lookup after a key changes; the stand-in looks bindings up by scanning them all. */
    public static void func_74508_b() {}

    /** Host: every key binding created. */
    public static List<KeyBinding> all() { return new ArrayList<KeyBinding>(ALL); }

    /** Host: the key goes down or up. */
    public void setPressed(boolean down) {
        pressed = down;
        if (down) presses++;
    }
}
