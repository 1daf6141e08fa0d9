package com.ixvitor.nationclans.uchiha;

import java.lang.reflect.Field;

import org.lwjgl.opengl.GL11;

/** Shared by the visual tests: a world pass and messages built field by field. */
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

    /**
     * A message without running its constructor (the message constructors are the server issues'
     * work), its fields then set by the test.
     */
    static <T> T bare(Class<T> type) throws Exception {
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null);
        return type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
    }
}
