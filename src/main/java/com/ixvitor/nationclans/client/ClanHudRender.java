/*
 * Draws the clan-war sidebar and a timed title over the game HUD from the static state in
 * ClientExtras, and clears the sidebar when chat announces that the war is over. ClanHudTask and
 * ClanTitleTask fill those fields. The render handler reads them every frame and decides from
 * their timestamps whether each one is still shown. Board rows turn clan ids into display names
 * through ClientClanCache.
 */
package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.client.gui.SkillHud;
import com.ixvitor.nationclans.extra.ClanHud;
import com.ixvitor.nationclans.util.TextUtil;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

public final class ClanHudRender {
    public ClanHudRender() {}
    /** The sidebar while the last HUD is fresh (5 s) and no screen is open; the title for its time. */
    @SubscribeEvent
    public void render(RenderGameOverlayEvent.Post e) {
        // Post fires once for each overlay element, so only the ALL pass is used; this draws the
        // overlay once per frame.
        if (e.type != RenderGameOverlayEvent.ElementType.ALL) return;
        Minecraft mc = Minecraft.func_71410_x();
        long now = System.currentTimeMillis();
        ClanHud.Data hud = ClientExtras.hud;
        // The board hides while any screen is open and 5000 ms after the last HUD arrived; a newer
        // HUD restarts that window.
        if (hud != null && mc.field_71462_r == null && now - ClientExtras.hudAt < 5000) drawBoard(mc, hud, now);
        // The title shows while its age is below the titleMs sent with it.
        if (ClientExtras.title != null && now - ClientExtras.titleAt < ClientExtras.titleMs) drawTitle(mc);
    }
    /** Board rows are clan|alive|signed|kills; fightLeft counts down from when the HUD came. */
    private static void drawBoard(Minecraft mc, ClanHud.Data hud, long now) {
        List<String> rows = new ArrayList<String>();
        // Header and war rows are added only when their strings are non-empty.
        if (!hud.clan.isEmpty()) rows.add(name(hud.clan) + " &7- Tier " + hud.tier);
        if (!hud.war.isEmpty()) rows.add(hud.war);
        for (String b : hud.board) {
            String[] v = b.split("\\|");
            // A field that is missing or not a number reads as 0, and 0 alive puts the &8 code in
            // front of the row. For example, "ab|3|5|2" becomes the name for ab followed by
            // "&a3&7/5 &c2 kills".
            int alive = v.length > 1 ? parse(v[1]) : 0;
            rows.add((alive > 0 ? "" : "&8") + TextUtil.strip(name(v[0])) + " &a" + alive + "&7/" + (v.length > 2 ? parse(v[2]) : 0)
                    + " &c" + (v.length > 3 ? parse(v[3]) : 0) + " kills");
        }
        // fightLeft is counted down from hudAt, and the max stops it at 0 before the division to
        // whole seconds. For example, fightLeft 90000 with the HUD received 30500 ms ago gives
        // 59500 ms, which is 59 s and shows as 0:59.
        long left = Math.max(0, hud.fightLeft - (now - ClientExtras.hudAt)) / 1000;
        if (hud.fightLeft > 0) rows.add(String.format("&7Tempo: &f%d:%02d", left / 60, left % 60));
        if (!hud.score.isEmpty()) rows.add(hud.score);
        rows.addAll(hud.lines);
        // With no rows, no background box is drawn either.
        if (rows.isEmpty()) return;
        ScaledResolution sr = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int w = 0;
        for (int i = 0; i < rows.size(); i++) {
            // Each row is colored before it is measured, so the width matches the string that is
            // actually drawn.
            rows.set(i, TextUtil.color(rows.get(i)));
            w = Math.max(w, mc.field_71466_p.func_78256_a(rows.get(i)));
        }
        // The block sits 6 px from the right edge and is centered vertically, using a half height
        // of rows*5 for 10-px rows. For example, 4 rows on a 240-high screen start at y = 100.
        int x = sr.func_78326_a() - w - 6, y = sr.func_78328_b() / 2 - rows.size() * 5;
        // The translucent black box pads the text by 3 px on each side.
        Gui.func_73734_a(x - 3, y - 3, x + w + 3, y + rows.size() * 10 + 1, 0x70000000);
        for (String r : rows) {
            mc.field_71466_p.func_78261_a(r, x, y, 0xFFFFFF);
            y += 10;
        }
    }
    private static void drawTitle(Minecraft mc) {
        ScaledResolution sr = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        // Elapsed time since the title arrived drives its fade in SkillHud.title.
        long elapsed = System.currentTimeMillis() - ClientExtras.titleAt;
        int cx = sr.func_78326_a() / 2, y = sr.func_78328_b() / 2 - 40;
        SkillHud.title(mc, ClientExtras.title, cx, y, elapsed, ClientExtras.titleMs);
        String sub = ClientExtras.subtitle;
        if (sub == null || sub.isEmpty()) return;
        // The subtitle alpha follows the title's opacity scaled to 0..255, with a floor of 4, and
        // goes into the top byte of an ARGB white. For example, opacity 0.5 gives 127 and the
        // color 0x7FFFFFFF.
        int a = Math.max(4, (int) (SkillHud.titleOpacity(elapsed, ClientExtras.titleMs) * 255));
        SkillHud.fadingText(mc, sub, cx - mc.field_71466_p.func_78256_a(sub) / 2, y + 22, a << 24 | 0xFFFFFF);
    }
    /** The war's end or cancelling, announced in chat, takes its board off at once. */
    @SubscribeEvent
    public void chat(ClientChatReceivedEvent e) {
        // A null message reads as empty, so no check matches it.
        String t = TextUtil.strip(e.message == null ? "" : e.message.func_150260_c());
        // only the server's announcements (they start with the tag), not a player's chat line
        if (t.startsWith("[Guerra de Clas]") && (t.contains("VITORIA") || t.contains("empatada") || t.contains("cancelada")))
            ClientExtras.hud = null;
    }
    /** A clan id's display name from the sync, else the text as it came. */
    private static String name(String clan) {
        // This is a linear scan of the synced clans, and the first entry whose id matches wins.
        for (ClientClanCache.Entry c : ClientClanCache.entries()) if (c.id.equals(clan)) return c.display;
        return clan;
    }
    /**
     * Surrounding spaces are trimmed, and any text that is not an integer counts as 0.
     */
    private static int parse(String v){
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
