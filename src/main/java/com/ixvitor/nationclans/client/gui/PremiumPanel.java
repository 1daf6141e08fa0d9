/*
 * Draws the special-forms panel inside the rectangle it is given, and answers tooltips and clicks
 * with the same layout. draw must run before tooltip or click, because it stores the rectangle,
 * the list width, bodyY and actionY, which their hit tests reuse. The fields selected and skill
 * pick the highlighted form row and skill row. Activate opens a GuiYesNo whose answer reaches
 * PremiumPanelConfirm with the form index as its id. Use calls PremiumClientState.use. Both set
 * lastAction, which locks both buttons for the next 2 s.
 */
package com.ixvitor.nationclans.client.gui;

import com.ixvitor.nationclans.client.PremiumClientState;
import com.ixvitor.nationclans.premium.PremiumForm;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNo;

/**
 * The special (premium) forms panel of the clan screen: the three forms with their owned/active
 * state, the selected form's details and skills, activate/deactivate through a yes/no dialog and
 * skill use through PremiumClientState, all behind one global cooldown.
 */
public final class PremiumPanel extends Gui {
    /**
     * selected is the form index (0 to 2, PremiumForm order) and skill is the skill index (0 to
     * 2). The rest is the layout of the last draw; before the first draw it is all 0.
     */
    private int selected, skill, x, y, w, h, listWidth, actionY, bodyY;
    private long lastAction;
    /**
     * Colours are ARGB with an opaque alpha byte.
     */
    private static final int TEXT = 0xFFE2DFD7, MUTED = 0xFFABA598, GOLD = 0xFFFFAF17;
    /**
     * Per form (PremiumForm order) and skill: what it does, its reach, and its extra effect.
     */
    private static String[][] SUMMARY, RANGE, EXTRA;

    static {
        // Every table is indexed [selected][skill], so each must stay three rows of three entries.
        SUMMARY = new String[][] { { "Onda que repele todos em volta", "Puxa o alvo ate voce", "Esfera que prende e esmaga" },
                { "Lamina lunar em linha reta", "Orbes que absorvem os golpes", "Explosao dourada em area" },
                { "Garras de chakra a frente", "Manto que protege o corpo", "Esfera de chakra devastadora" } };
        // "Pessoal" marks the guard skills, which are index 1 of forms 1 and 2, the same cells
        // that defending() picks out.
        RANGE = new String[][] { { "8 blocos", "16 blocos", "10 blocos" }, { "12 blocos", "Pessoal", "10 blocos" },
                { "5 blocos", "Pessoal", "20 blocos" } };
        // For the guard skills this column is shown under "Protecao" instead of "Efeito".
        EXTRA = new String[][] { { "Arremessa os alvos", "Atordoa por 1s", "Prende por 3s" }, { "Sangramento", "Reduz o dano recebido", "Cura ao acertar" },
                { "Dano em cone", "Regenera vida", "Explosao em area" } };
    }

    public PremiumPanel() { }
    /**
     * The test is half-open: with bx 10 and bw 80, x 89 is inside and x 90 is outside.
     */
    private boolean inside(int mx, int my, int bx, int by, int bw, int bh) { return mx >= bx && my >= by && mx < bx + bw && my < by + bh; }
    /**
     * Text that is too wide is cut to max minus 12 pixels and gets "..", so the result stays close
     * to max. Math.max keeps the cut width from going negative in a narrow column.
     */
    private String fit(FontRenderer fr, String text, int max) { return fr.func_78256_a(text) <= max ? text : fr.func_78269_a(text, Math.max(0, max - 12)) + ".."; }
    private void label(FontRenderer fr, String text, int left, int top, int color, int max) { fr.func_78261_a(fit(fr, text, max), left, top, color); }
    /** True when the selected skill is the form's guard (Orbes Guardioes, Manto Protetor). */
    private boolean defending() { return selected > 0 && skill == 1; }
    /**
     * Buttons are grey when disabled, lighter brown when hovered and darker brown otherwise. The
     * text is centred vertically for an 8-pixel line height.
     */
    private void button(FontRenderer fr, String text, int bx, int by, int bw, int bh, int mx, int my, boolean enabled) {
        func_73734_a(bx, by, bx + bw, by + bh, !enabled ? 0xFF2A2A2A : inside(mx, my, bx, by, bw, bh) ? 0xFF6A4A10 : 0xFF43300C);
        func_73734_a(bx, by + bh - 1, bx + bw, by + bh, enabled ? GOLD : 0xFF555555);
        func_73732_a(fr, fit(fr, text, bw - 4), bx + bw / 2, by + (bh - 8) / 2, enabled ? TEXT : MUTED);
    }
    /** Seconds left of the panel's global cooldown (2 s after each action). */
    private int cooldown() { return (int) Math.max(0, (lastAction + 2000 - System.currentTimeMillis() + 999) / 1000); }

    /**
     * The layout is a form list of width max(110, pw/3) on the left (pw 360 gives 120), with rows
     * 42 high every 46 px. The details column starts 8 px to its right and fills the rest of pw.
     */
    public void draw(FontRenderer fr, int mx, int my, int px, int py, int pw, int ph) {
        x = px; y = py; w = pw; h = ph;
        listWidth = Math.max(110, pw / 3);
        for (int i = 0; i < 3; i++) {
            PremiumForm f = PremiumForm.values()[i];
            int ry = y + i * 46;
            // The selected row, a hovered row and a plain row each get their own translucent
            // background.
            func_73734_a(x, ry, x + listWidth, ry + 42, i == selected ? 0xC0302010 : inside(mx, my, x, ry, listWidth, 42) ? 0x80302820 : 0x80181818);
            if (i == selected) func_73734_a(x, ry, x + 2, ry + 42, GOLD);
            label(fr, f.display, x + 6, ry + 6, i == selected ? GOLD : TEXT, listWidth - 10);
            label(fr, state(i), x + 6, ry + 18, PremiumClientState.owns(i) ? 0xFF55FF55 : 0xFFFF5555, listWidth - 10);
            // duration is indexed by skill, not by form, so all three rows show the same three
            // numbers.
            label(fr, "Recargas " + PremiumClientState.duration[0] + "/" + PremiumClientState.duration[1] + "/" + PremiumClientState.duration[2] + "s", x + 6, ry + 30, MUTED, listWidth - 10);
        }
        PremiumForm f = PremiumForm.values()[selected];
        // cd is read once per frame, and it gates both buttons and the global-cooldown note.
        int bx = x + listWidth + 8, bw = w - listWidth - 8, cd = cooldown();
        label(fr, f.display, bx, y + 2, GOLD, bw);
        detail(fr, "Estado", state(selected), bx, y + 14, bw);
        // The Ki maximum is added only when maxKi is above 0.
        detail(fr, "Energia", PremiumClientState.energy + (PremiumClientState.maxKi > 0 ? " / Ki " + PremiumClientState.maxKi : ""), bx, y + 26, bw);
        // The multiplier is rounded to two decimals: 1.256 becomes 126 / 100.0 = 1.26.
        detail(fr, "Dano", "x" + Math.round(PremiumClientState.damageMultiplier * 100) / 100.0, bx, y + 38, bw);
        // The skill rows sit at bodyY, bodyY+14 and bodyY+28, each 13 high. tooltip and click test
        // the same rectangles.
        bodyY = y + 62;
        label(fr, "Habilidades", bx, bodyY - 10, MUTED, bw);
        for (int i = 0; i < 3; i++) {
            // the running cooldowns are the selected form's (PremiumClientState keeps one set)
            int sy = bodyY + i * 14, left = selected == PremiumClientState.selected ? PremiumClientState.left("PREMIUM_" + f.id + "_" + i) : 0;
            if (i == skill || inside(mx, my, bx, sy, bw, 13)) func_73734_a(bx, sy, bx + bw, sy + 13, i == skill ? 0x80403010 : 0x40302820);
            label(fr, (i + 1) + ". " + f.skills[i], bx + 4, sy + 3, i == skill ? GOLD : TEXT, bw - 44);
            // A running cooldown shows its remaining seconds in red; otherwise the skill's base
            // recharge is shown.
            String time = (left > 0 ? left : PremiumClientState.duration[i]) + "s";
            // The time is right-aligned 4 px from the column edge. The name's width of bw-44
            // leaves room for it.
            fr.func_78261_a(time, bx + bw - 4 - fr.func_78256_a(time), sy + 3, left > 0 ? 0xFFFF5555 : MUTED);
        }
        // This row sits just below the third skill row, which ends at bodyY+41.
        int dy = bodyY + 48;
        label(fr, SUMMARY[selected][skill], bx, dy, TEXT, bw);
        detail(fr, "Alcance", RANGE[selected][skill], bx, dy + 12, bw);
        detail(fr, defending() ? "Protecao" : "Efeito", EXTRA[selected][skill], bx, dy + 24, bw);
        if (!PremiumClientState.owns(selected)) label(fr, "Forma nao adquirida: compre-a para liberar.", bx, dy + 40, 0xFFFF5555, bw);
        // The buttons are 18 high, with their top 20 px above the panel's bottom.
        actionY = y + h - 20;
        boolean on = PremiumClientState.active(selected);
        // The enabled flag only sets the colour; click repeats the same checks before acting.
        button(fr, on ? "Desativar" : "Ativar", bx, actionY, 80, 18, mx, my, PremiumClientState.owns(selected) && cd == 0);
        button(fr, "Usar", bx + 86, actionY, 80, 18, mx, my, usable() && cd == 0);
        // The note starts at bx+172, past both 80-px buttons and the 6-px gaps (86 + 80 + 6).
        if (cd > 0) label(fr, "Recarga global: " + cd + "s", bx + 172, actionY + 5, MUTED, bw - 172);
    }

    private String state(int i) {
        // Active is tested before owned, so an active form always reads "Ativa".
        return PremiumClientState.active(i) ? "Ativa" : PremiumClientState.owns(i) ? "Adquirida" : "Nao adquirida";
    }

    /** The selected skill can fire: its form is the one on, and the skill is off cooldown. */
    private boolean usable() {
        // The key has the same shape draw uses for the skill's cooldown, so the button and the red
        // timer agree.
        return PremiumClientState.selected == selected && PremiumClientState.selected()
                && PremiumClientState.left("PREMIUM_" + PremiumForm.values()[selected].id + "_" + skill) == 0;
    }

    /**
     * The value starts after the width of the name plus ": " and is clipped to whatever width
     * remains.
     */
    private void detail(FontRenderer fr, String name, String value, int left, int top, int max) {
        fr.func_78261_a(name + ":", left, top, MUTED);
        int at = fr.func_78256_a(name + ": ");
        label(fr, value, left + at, top, TEXT, max - at);
    }

    /** The lines for the form or skill under the mouse, or null. */
    public List<String> tooltip(FontRenderer fr, int mx, int my) {
        // Form rows are tested before skill rows, against the rectangles stored by the last draw.
        List<String> lore = new ArrayList<String>();
        for (int i = 0; i < 3; i++) {
            if (!inside(mx, my, x, y + i * 46, listWidth, 42)) continue;
            PremiumForm f = PremiumForm.values()[i];
            // The § codes set the Minecraft text colour: 6 gold, 7 grey, f white, c red.
            lore.add("\u00a76" + f.display);
            lore.add("\u00a77" + state(i));
            for (String s : f.skills) lore.add("\u00a77- \u00a7f" + s);
            balanceLore(lore, i);
            return lore;
        }
        int bx = x + listWidth + 8;
        for (int i = 0; i < 3; i++) {
            // Skill rows always describe the selected form's skills, whichever row is hovered.
            if (!inside(mx, my, bx, bodyY + i * 14, w - listWidth - 8, 13)) continue;
            PremiumForm f = PremiumForm.values()[selected];
            lore.add("\u00a76" + f.skills[i]);
            lore.add("\u00a7f" + SUMMARY[selected][i]);
            lore.add("\u00a77Alcance: \u00a7f" + RANGE[selected][i] + " \u00a77Recarga: \u00a7f" + PremiumClientState.duration[i] + "s");
            return lore;
        }
        // null means the mouse is over neither a form row nor a skill row.
        return null;
    }

    /**
     * Here selected is the hovered row's index and shadows the field, so the "Nao adquirida" line
     * follows the hovered form.
     */
    private void balanceLore(List<String> lore, int selected) {
        // Scales are shown as whole percents: 0.8 becomes 80%.
        lore.add("\u00a77Escala PvP: \u00a7f" + Math.round(PremiumClientState.pvpScale * 100) + "% \u00a77PvE: \u00a7f"
                + Math.round(PremiumClientState.pveScale * 100) + "%");
        lore.add("\u00a77Multiplicador de dano: \u00a7fx" + Math.round(PremiumClientState.damageMultiplier * 100) / 100.0);
        if (!PremiumClientState.owns(selected)) lore.add("\u00a7cNao adquirida.");
    }

    /** True when the click landed on the panel's forms, skills or buttons. */
    public boolean click(int mx, int my, GuiScreen parent) {
        // Hits are tested in order: form rows, then skill rows, then Ativar, then Usar. Any hit
        // returns true, even when it is refused.
        for (int i = 0; i < 3; i++) {
            if (inside(mx, my, x, y + i * 46, listWidth, 42)) {
                selected = i;
                // A newly chosen form starts on its first skill.
                skill = 0;
                UiAudio.play("click");
                return true;
            }
        }
        int bx = x + listWidth + 8;
        for (int i = 0; i < 3; i++) {
            if (inside(mx, my, bx, bodyY + i * 14, w - listWidth - 8, 13)) {
                skill = i;
                UiAudio.play("click");
                return true;
            }
        }
        PremiumForm f = PremiumForm.values()[selected];
        if (inside(mx, my, bx, actionY, 80, 18)) {
            // A refused click leaves lastAction alone, so error clicks never restart the cooldown.
            if (!PremiumClientState.owns(selected) || cooldown() > 0) UiAudio.play("error");
            else {
                // The cooldown starts before the dialog opens, so it runs even when the player
                // answers No.
                lastAction = System.currentTimeMillis();
                boolean on = PremiumClientState.active(selected);
                // The form index travels as the dialog id, and PremiumPanelConfirm reads it back
                // to pick the form and to reopen parent.
                Minecraft.func_71410_x().func_147108_a(new GuiYesNo(new PremiumPanelConfirm(parent),
                        (on ? "Desativar " : "Ativar ") + f.display + "?", on ? "Voce volta ao normal." : "A forma fica ativa e selecionada.", selected));
            }
            return true;
        }
        if (inside(mx, my, bx + 86, actionY, 80, 18)) {
            // usable() is checked again here because the button's look does not block the click.
            if (!usable() || cooldown() > 0) UiAudio.play("error");
            else {
                lastAction = System.currentTimeMillis();
                // This is the same key draw and usable read for this skill's cooldown.
                PremiumClientState.use("PREMIUM_" + f.id + "_" + skill);
                UiAudio.play("success");
            }
            return true;
        }
        // false lets the caller route the click elsewhere.
        return false;
    }
}
