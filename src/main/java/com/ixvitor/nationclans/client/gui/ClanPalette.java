/*
 * Holds per-clan accent, background, header and hover colours plus shared text and muted colours,
 * built only through forClan.
 */
package com.ixvitor.nationclans.client.gui;

/** Clan-specific UI colour tokens. */
public final class ClanPalette {
    public final int accent; public final int background; public final int header; public final int hover;
    public final int text = 0xffe8e5e0; public final int muted = 0xffb6b0aa;
    private ClanPalette(int accent, int background, int header, int hover) {
        this.accent = accent; this.background = background; this.header = header; this.hover = hover;
    }
    /**
     * Names are compared ignoring case; null or any name other than hyuuga or uchiha gets the
     * orange set.
     */
    public static ClanPalette forClan(String id) {
        if ("hyuuga".equalsIgnoreCase(id)) return new ClanPalette(0xffe0e3e8, 0xff0b0c0e, 0xff191b1f, 0xff34383f);
        if ("uchiha".equalsIgnoreCase(id)) return new ClanPalette(0xffff4949, 0xff100707, 0xff210c0c, 0xff481313);
        return new ClanPalette(0xffff7900, 0xff0e0801, 0xff201204, 0xff432006);
    }
}
