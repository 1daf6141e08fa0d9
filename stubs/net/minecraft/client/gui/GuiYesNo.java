// Stand-in for Minecraft 1.7.10 (host): a yes/no question whose answer goes to its callback.
package net.minecraft.client.gui;

public class GuiYesNo extends GuiScreen {
    protected GuiYesNoCallback field_146355_a;
    protected String field_146351_f;
    private final String line2;
    protected int field_146357_i;

    public GuiYesNo(GuiYesNoCallback callback, String line1, String line2, int id) {
        field_146355_a = callback; field_146351_f = line1; this.line2 = line2; field_146357_i = id;
    }

    public void func_73866_w_() {
        // Labels are fixed English here; vanilla translates them and lets the caller replace them.
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 155, field_146295_m / 6 + 96, 150, 20, "Yes"));
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 5, field_146295_m / 6 + 96, 150, 20, "No"));
    }

    protected void func_146284_a(GuiButton button) { field_146355_a.func_73878_a(button.field_146127_k == 0, field_146357_i); }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73734_a(0, 0, field_146294_l, field_146295_m, 0xC0101010);
        func_73732_a(field_146289_q, field_146351_f, field_146294_l / 2, 70, 0xFFFFFF);
        func_73732_a(field_146289_q, line2, field_146294_l / 2, 90, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
