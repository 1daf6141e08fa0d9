// Stand-in for LWJGL 2 Mouse (host): the current mouse event the host sets, in window pixels
// (origin bottom left, as LWJGL reports).
package org.lwjgl.input;

public final class Mouse {
    private static int x, y, eventButton = -1, eventWheel;
    private static boolean eventState;

    private Mouse() {}

    public static int getX() { return x; }

    public static int getY() { return y; }

    public static int getEventX() { return x; }

    public static int getEventY() { return y; }

    public static int getEventButton() { return eventButton; }

    public static boolean getEventButtonState() { return eventState; }

    public static int getEventDWheel() { return eventWheel; }

    /** Host: the mouse event being handled now. */
    public static void setEvent(int px, int py, int button, boolean pressed, int wheel) {
        x = px; y = py; eventButton = button; eventState = pressed; eventWheel = wheel;
    }
}
