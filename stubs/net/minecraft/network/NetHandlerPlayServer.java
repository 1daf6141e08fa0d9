// Stand-in for Minecraft 1.7.10 (host): the server end of a player's connection. A chat line that
// starts with / runs as a command; any other fires ServerChatEvent and is broadcast.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;

public class NetHandlerPlayServer {
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.field_147369_b = player;
        player.field_71135_a = this;
    }

    /** Host: a chat line typed by this player. */
    public void chat(String line) {
        line = line.trim();
        if (line.isEmpty()) return;
        if (line.startsWith("/")) {
            field_147369_b.field_71133_b.func_71187_D().func_71556_a(field_147369_b, line);
            return;
        }
        ChatComponentTranslation c = new ChatComponentTranslation("chat.type.text", field_147369_b.getDisplayName(), line);
        ServerChatEvent event = new ServerChatEvent(field_147369_b, line, c);
        if (!MinecraftForge.EVENT_BUS.post(event) && event.component != null)
            field_147369_b.field_71133_b.func_71203_ab().func_148539_a(event.component);
    }
}
