package com.ixvitor.nationclans.extra;

/** HUD lateral do cla, enviado aos jogadores. */
public final class ClanHud {
    private ClanHud() {}

    /** Conteudo de um envio do HUD. */
    public static final class Data {
    }
}
