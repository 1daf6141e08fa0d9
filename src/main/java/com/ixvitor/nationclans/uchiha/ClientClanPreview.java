package com.ixvitor.nationclans.uchiha;

import com.ixvitor.nationclans.client.ClientClanCache;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * The clan the clan test command previews on this client (MsgClanPreview), until a preview with
 * tier 0 stops it or the world changes.
 */
public final class ClientClanPreview {
    private static String clan;
    private static int tier;
    /**
     * The client world the preview began in.
     */
    private static Object world;

    public ClientClanPreview() { }
    public static void update(MsgClanPreview pk) {
        // clan is ClanTestService's code; tier 0 (or an unknown clan) stops the preview
        String name = pk.tier > 0 ? ClanTestService.name(pk.clan) : "";
        clan = name.isEmpty() ? null : name;
        tier = clan == null ? 0 : pk.tier;
        world = Minecraft.func_71410_x().field_71441_e;
    }
    public static void tick() { if (clan != null && Minecraft.func_71410_x().field_71441_e != world) { clan = null; tier = 0; } }
    public static String clan() { return clan; }
    /** The previewed clan's active forms up to the preview tier: the ability HUD's slots (none without a preview). */
    public static List<ClientClanCache.Form> forms() {
        List<ClientClanCache.Form> out = new ArrayList<ClientClanCache.Form>();
        if (clan == null) return out;
        for (ClientClanCache.Entry e : ClientClanCache.entries())
            if (clan.equals(e.id)) for (ClientClanCache.Form f : e.forms) if (f.active && f.tier <= tier) out.add(f);
        return out;
    }
}
