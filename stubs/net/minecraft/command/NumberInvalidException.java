// Stand-in for Minecraft 1.7.10 (host): a number argument that does not parse or is out of range.
package net.minecraft.command;

public class NumberInvalidException extends CommandException {
    public NumberInvalidException(String message, Object... args) { super(message, args); }
}
