package com.ixvitor.nationclans.premium;

/** Damage multiplier scaling by chakra count. */
public final class ChakraDamage {
    private ChakraDamage() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    /**
     * Throws for every count, including zero and negative values, so no multiplier is ever
     * returned.
     */
    public static double multiplier(int chakras) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
