package com.ixvitor.nationclans.uchiha;

import org.lwjgl.opengl.GL11;

/** Shared by the visual tests: one world pass. */
final class VfxTestSupport {
    private VfxTestSupport() {}

    /** The world vertices one world pass of draw gives. */
    static int frame(Runnable draw) {
        GL11.beginFrame(1);
        GL11.worldPass = true;
        draw.run();
        GL11.worldPass = false;
        return GL11.worldVertices;
    }
}
