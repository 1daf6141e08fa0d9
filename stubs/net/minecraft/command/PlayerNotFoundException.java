// Stand-in for Minecraft 1.7.10 (host): no player of that name is online.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {
    public PlayerNotFoundException() { super("That player cannot be found"); }

    public PlayerNotFoundException(String message, Object... args) { super(message, args); }
}
