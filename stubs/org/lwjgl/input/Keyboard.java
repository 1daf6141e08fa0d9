// Stand-in for LWJGL 2 Keyboard (host): key codes and the current key event the host sets.
package org.lwjgl.input;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Keyboard {
    /**
     * Only some of LWJGL's key codes are defined here, so getKeyIndex gives KEY_NONE for a name
     * LWJGL knows but this stub lacks, such as EQUALS.
     */
    public static final int KEY_NONE = 0, KEY_ESCAPE = 1, KEY_1 = 2, KEY_2 = 3, KEY_3 = 4, KEY_4 = 5, KEY_5 = 6, KEY_6 = 7,
            KEY_7 = 8, KEY_8 = 9, KEY_9 = 10, KEY_0 = 11, KEY_MINUS = 12, KEY_BACK = 14, KEY_TAB = 15, KEY_Q = 16,
            KEY_W = 17, KEY_E = 18, KEY_R = 19, KEY_T = 20, KEY_Y = 21, KEY_U = 22, KEY_I = 23, KEY_O = 24, KEY_P = 25,
            KEY_RETURN = 28, KEY_LCONTROL = 29, KEY_A = 30, KEY_S = 31, KEY_D = 32, KEY_F = 33, KEY_G = 34, KEY_H = 35,
            KEY_J = 36, KEY_K = 37, KEY_L = 38, KEY_LSHIFT = 42, KEY_Z = 44, KEY_X = 45, KEY_C = 46, KEY_V = 47,
            KEY_B = 48, KEY_N = 49, KEY_M = 50, KEY_PERIOD = 52, KEY_RSHIFT = 54, KEY_LMENU = 56, KEY_SPACE = 57,
            KEY_F1 = 59, KEY_F2 = 60, KEY_F3 = 61, KEY_F4 = 62, KEY_F5 = 63, KEY_RCONTROL = 157, KEY_RMENU = 184,
            KEY_HOME = 199, KEY_UP = 200, KEY_LEFT = 203, KEY_RIGHT = 205, KEY_END = 207, KEY_DOWN = 208,
            KEY_DELETE = 211;

    private static final Map<String, Integer> NAMES = new HashMap<String, Integer>();
    private static final Set<Integer> DOWN = new HashSet<Integer>();
    private static int eventKey;
    private static char eventChar;
    private static boolean eventState;

    static {
        for (java.lang.reflect.Field f : Keyboard.class.getFields())
            if (f.getName().startsWith("KEY_")) {
                try { NAMES.put(f.getName().substring(4), f.getInt(null)); } catch (IllegalAccessException ignored) {}
            }
    }

    private Keyboard() {}

    public static int getKeyIndex(String name) {
        Integer key = NAMES.get(name.toUpperCase());
        return key == null ? KEY_NONE : key;
    }

    public static String getKeyName(int key) {
        for (Map.Entry<String, Integer> e : NAMES.entrySet()) if (e.getValue() == key) return e.getKey();
        return null;
    }

    public static boolean isKeyDown(int key) { return DOWN.contains(key); }

    public static int getEventKey() { return eventKey; }

    public static char getEventCharacter() { return eventChar; }

    public static boolean getEventKeyState() { return eventState; }

    /**
     * Ignores the flag, unlike LWJGL, which then repeats press events for held keys.
     */
    public static void enableRepeatEvents(boolean enable) {}

    /** Host: the key event being handled now. */
    public static void setEvent(int key, char character, boolean pressed) {
        eventKey = key;
        eventChar = character;
        eventState = pressed;
        if (pressed) DOWN.add(key); else DOWN.remove(key);
    }
}
