// Stand-in for Minecraft 1.7.10 (host): a chat message with style and siblings.
package net.minecraft.util;

import java.util.List;

public interface IChatComponent extends Iterable {
    IChatComponent func_150255_a(ChatStyle style);

    ChatStyle func_150256_b();

    IChatComponent func_150257_a(IChatComponent sibling);

    IChatComponent func_150258_a(String text);

    List func_150253_a();

    /** Plain text of this component and its siblings. */
    String func_150260_c();

    /** Text with § codes for each part's style. */
    String func_150254_d();
}
