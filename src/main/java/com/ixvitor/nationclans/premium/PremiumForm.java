/*
 * Lists the premium forms, each with an id, display name, overlay path, three skills and matching
 * cooldowns, and resolves a typed name to a form.
 */
package com.ixvitor.nationclans.premium;

import java.util.Locale;

public enum PremiumForm {
    RINNEGAN("rinnegan", "Rinnegan", "crow:outros/skinOverlay/Rinnegan.png", new String[] { "Shinra Tensei", "Bansho Tenin", "Chibaku Tensei" }, new int[] { 14, 18, 40 }),
    TENSEIGAN("tenseigan", "Tenseigan", "crow:outros/skinOverlay/Tenseigan.png", new String[] { "Corte Lunar", "Orbes Guardioes", "Reencarnacao Dourada" }, new int[] { 14, 18, 40 }),
    KURAMA("kurama", "Modo Kurama", "", new String[] { "Garras de Chakra", "Manto Protetor", "Bijuu Dama" }, new int[] { 14, 18, 40 });
    public final String id, display, eye;
    public final String[] skills;
    /**
     * Each cooldown pairs with the skill at the same index.
     */
    public final int[] cooldowns;
    PremiumForm(String id, String display, String eye, String[] skills, int[] cooldowns) { this.id = id; this.display = display; this.eye = eye; this.skills = skills; this.cooldowns = cooldowns; }
    /**
     * Built from the id, e.g. KURAMA yields nationclans.premium.kurama.
     */
    public String permission() { return "nationclans.premium." + id; }
    public static PremiumForm find(String name) {
        if (name == null) return null;
        // "Modo Kurama" becomes "modokurama"; "RIN_NEGAN" becomes "rinnegan".
        String id = name.toLowerCase(Locale.ROOT).replace("_", "").replace(" ", "");
        // KURAMA's normalized display name differs from its id, so it is checked here; unmatched
        // names return null.
        if ("modokurama".equals(id)) return KURAMA;
        for (PremiumForm form : values()) if (form.id.equals(id)) return form;
        return null;
    }
}
