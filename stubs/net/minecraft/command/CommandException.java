// Stand-in for Minecraft 1.7.10 (host): a command failure shown to the sender in red.
package net.minecraft.command;

public class CommandException extends RuntimeException {
    public CommandException(String message, Object... args) { super(message); }

}
