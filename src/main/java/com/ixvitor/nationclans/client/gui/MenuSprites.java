package com.ixvitor.nationclans.client.gui;

import net.minecraft.util.ResourceLocation;

/**
 * Accessing CLANS or NAV triggers initialisation of this class, which throws in the static block
 * below. The public constructor and draw never get to run their own throw.
 */
public final class MenuSprites {
    public static ResourceLocation CLANS;
    public static ResourceLocation NAV;

    static {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    public MenuSprites() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    public static void draw(ResourceLocation texture, int x, int y, int w, int h, int u, int v) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }
}
