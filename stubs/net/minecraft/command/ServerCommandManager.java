// Stand-in for Minecraft 1.7.10 (host): the server's command manager.
package net.minecraft.command;

public class ServerCommandManager extends CommandHandler {}
