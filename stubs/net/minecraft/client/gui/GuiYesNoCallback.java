// Stand-in for Minecraft 1.7.10 (host): told the answer of a yes/no dialog.
package net.minecraft.client.gui;

public interface GuiYesNoCallback {
    void func_73878_a(boolean result, int id);
}
