/*
 * Holds the mod id, name, version, colour-coded message prefix and admin permission node; it
 * cannot be instantiated.
 */
package com.ixvitor.nationclans;

/** Constantes globais do mod. */
public final class Refs {
    public static final String MODID = "nationclans";
    public static final String NAME = "NationClans";
    public static final String VERSION = "0.1.0";
    /** Prefixo padrão das mensagens. */
    public static final String PREFIX = "&8[&c&lNationClans&8] ";
    public static final String PERM_ADMIN = "nationclans.admin";

    private Refs() {
    }
}
