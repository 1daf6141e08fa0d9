// Stand-in for Minecraft 1.7.10 (host): the client options the mod reads.
package net.minecraft.client.settings;

public class GameSettings {
    public KeyBinding[] field_74324_K = new KeyBinding[0];
    public int field_74320_O;
    public boolean field_74319_N;
    public int field_74335_Z;

    /** Sets a binding's key (the stand-in keeps no options file). */
    public void func_151440_a(KeyBinding binding, int key) { binding.func_151462_b(key); }
}
