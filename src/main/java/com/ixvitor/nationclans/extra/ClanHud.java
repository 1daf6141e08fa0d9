package com.ixvitor.nationclans.extra;

import java.util.ArrayList;
import java.util.List;

/** HUD lateral do cla, enviado aos jogadores. */
public final class ClanHud {
    private ClanHud() {}

    /** Conteudo de um envio do HUD. */
    public static final class Data {
        public String clan = "", war = "", score = "";
        public int tier;
        public long fightLeft;
        public List<String> board = new ArrayList<String>(), lines = new ArrayList<String>();
    }
}
