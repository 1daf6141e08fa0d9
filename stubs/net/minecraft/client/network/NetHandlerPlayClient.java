// Stand-in for Minecraft 1.7.10 (host): the client end of the connection; chat lines wait here
// until the server reads them.
package net.minecraft.client.network;

import java.util.ArrayDeque;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayClient {
    private final EntityPlayerMP serverPlayer;
    private final ArrayDeque<String> outgoing = new ArrayDeque<String>();

    public NetHandlerPlayClient(EntityPlayerMP serverPlayer) { this.serverPlayer = serverPlayer; }

    public synchronized void sendChat(String message) {
        outgoing.add(message.length() > 100 ? message.substring(0, 100) : message);
    }

    /** Host: the server reads the chat lines sent so far. */
    public void deliver() {
        while (true) {
            String line;
            synchronized (this) { line = outgoing.poll(); }
            if (line == null) return;
            if (serverPlayer.field_71135_a != null) serverPlayer.field_71135_a.chat(line);
        }
    }
}
