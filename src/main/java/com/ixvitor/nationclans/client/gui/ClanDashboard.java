package com.ixvitor.nationclans.client.gui;

/** Painel de resumo do jogador na tela de clas. */
final class ClanDashboard {
}
