package com.ixvitor.nationclans.premium;

/** Damage multiplier scaling by chakra count. */
public final class ChakraDamage {
    private ChakraDamage() {}

    /**
     * 1 for no chakra (zero or negative counts), growing with the logarithm of the count: 1.5 at
     * 9,000, 2 at 99,000, capped at 3.
     */
    public static double multiplier(int chakras) {
        return Math.min(3.0, 1.0 + Math.log10(1.0 + Math.max(0, chakras) / 1000.0) / 2.0);
    }
}
