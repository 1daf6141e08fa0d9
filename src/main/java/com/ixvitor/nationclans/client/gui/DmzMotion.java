package com.ixvitor.nationclans.client.gui;

/** Transicao animada entre abas. */
final class DmzMotion {
}
