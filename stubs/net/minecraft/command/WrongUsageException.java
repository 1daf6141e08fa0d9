// Stand-in for Minecraft 1.7.10 (host): answered with "Usage: ...".
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... args) { super(message, args); }
}
