// Stand-in for Minecraft 1.7.10 (host): a chat message with style and siblings.
package net.minecraft.util;

public interface IChatComponent extends Iterable {
    ChatStyle func_150256_b();

    IChatComponent func_150257_a(IChatComponent sibling);

    /** Plain text of this component and its siblings. */
    String func_150260_c();

    /** Text with § codes for each part's style. */
    String func_150254_d();
}
