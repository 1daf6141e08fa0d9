// Stand-in for Minecraft 1.7.10 (host): runs command lines.
package net.minecraft.command;

import java.util.List;
import java.util.Map;

public interface ICommandManager {
    int func_71556_a(ICommandSender sender, String command);

    List func_71558_b(ICommandSender sender, String partial);

    Map func_71555_a();
}
