/*
 * Reaches CustomNPC+ and its DBC addon by naming their classes as strings and calling them through
 * call, which caches each Method it resolves. A player is reached through api, then wrapper, then
 * getDBCPlayer, and addon also requires the addon interface. The public methods build on these
 * steps. Forms switch through isForm, activate and revert. Overlay cleanup scans slots 0 to 7 with
 * texture and removeOverlay, matching premium eye textures or the crow: prefix. Stats are read and
 * written through get, set and getIndexed.
 */
package com.ixvitor.nationclans.integration;

import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanForm;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.premium.PremiumForm;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * CustomNPC+ and its DBC addon reached by reflection: Ki, stamina, body, strength, custom forms and
 * skin overlays. Every call answers false, 0 or nothing when the API is absent.
 */
public final class DBCFormBridge {

    private static final String API = "noppes.npcs.api.AbstractNpcAPI";
    private static final String PLAYER = "noppes.npcs.api.entity.IPlayer";
    private static final String ADDON = "kamkeel.npcdbc.api.IDBCAddon";
    private static final String DBC = "noppes.npcs.api.entity.IDBCPlayer";
    private static final String OVERLAYS = "noppes.npcs.api.handler.IOverlayHandler";
    private static final String OVERLAY = "noppes.npcs.api.ISkinOverlay";
    private static final String DBC_API = "kamkeel.npcdbc.api.AbstractDBCAPI";
    private static final String FORM = "kamkeel.npcdbc.api.form.IForm";
    /**
     * The key joins class, method and parameter list, e.g.
     * "noppes.npcs.api.handler.IOverlayHandler#get[int]". The concurrent map lets threads share
     * it, and two threads missing at once just resolve the same method twice.
     */
    private static Map<String, Method> METHODS;

    static {
        METHODS = new ConcurrentHashMap<String, Method>();
    }

    private DBCFormBridge() {
    }

    private static Object call(String className, String methodName, Object target, Class<?>[] paramTypes, Object... args)
            throws ReflectiveOperationException {
        String key = className + "#" + methodName + Arrays.toString(paramTypes);
        Method m = METHODS.get(key);
        // A failed lookup throws before anything is cached, so a missing class is looked up again
        // on every call.
        if (m == null) METHODS.put(key, m = Class.forName(className).getMethod(methodName, paramTypes));
        // Exceptions thrown inside the API arrive wrapped in InvocationTargetException, a
        // ReflectiveOperationException, so the callers' catch blocks absorb them too.
        return m.invoke(target, args);
    }

    private static Object noarg(String className, String methodName, Object target) throws ReflectiveOperationException {
        return call(className, methodName, target, new Class<?>[0]);
    }

    private static Object api() throws ReflectiveOperationException {
        return noarg(API, "Instance", null);
    }

    private static Object wrapper(EntityPlayerMP mp) throws ReflectiveOperationException {
        return call(API, "getIEntity", api(), new Class<?>[] { Entity.class }, mp);
    }

    private static Object addon(EntityPlayerMP mp) throws ReflectiveOperationException {
        Object dbc = noarg(PLAYER, "getDBCPlayer", wrapper(mp));
        // isInstance(null) is false, so a null or non-addon result throws here. That makes addon
        // never return null and sends these cases to the same catch as a missing API.
        if (!Class.forName(ADDON).isInstance(dbc)) throw new ClassNotFoundException(ADDON);
        return dbc;
    }

    public static boolean isPresent(EntityPlayerMP mp) {
        try {
            // Because addon never returns null, this is true exactly when the whole lookup chain
            // succeeds.
            return addon(mp) != null;
        } catch (Exception absent) {
            return false;
        }
    }

    public static void ensurePremiumForms() {
        // Creates a DBC form named after each premium form's display text, with multiplier 1.0,
        // unless that form already exists.
        for (PremiumForm f : PremiumForm.values()) ensureForm(f.display, 1.0F);
    }

    public static boolean isTransformed(EntityPlayerMP mp) {
        try {
            return (Boolean) noarg(ADDON, "isInCustomForm", addon(mp));
        } catch (Exception absent) {
            return false;
        }
    }

    public static boolean isForm(EntityPlayerMP mp, String formName) {
        try {
            Object form = noarg(ADDON, "getCurrentForm", addon(mp));
            // The name match ignores case, so "Sharingan" matches a form named "sharingan".
            return form != null && ((String) noarg(FORM, "getName", form)).equalsIgnoreCase(formName);
        } catch (Exception absent) {
            return false;
        }
    }

    public static boolean activate(EntityPlayerMP mp, String formName) {
        try {
            Object addon = addon(mp);
            // The form is looked up in DBC's global registry by name; an unknown name returns
            // false without changing the player.
            Object form = call(DBC_API, "getForm", noarg(DBC_API, "Instance", null), new Class<?>[] { String.class }, formName);
            if (form == null) return false;
            call(ADDON, "setCustomForm", addon, new Class<?>[] { Class.forName(FORM), boolean.class }, form, true);
            return true;
        } catch (Exception absent) {
            return false;
        }
    }

    public static String toggle(EntityPlayerMP mp, String formName, String onText, String offText) {
        // Returns offText after reverting, onText after activating and null when activation
        // failed. offText is returned even if the revert call itself threw.
        if (isForm(mp, formName)) {
            revert(mp, formName);
            return offText;
        }
        return activate(mp, formName) ? onText : null;
    }

    public static void revert(EntityPlayerMP mp, String formName) {
        if (!isForm(mp, formName)) return;
        try {
            // revert uses the int overload with -1 to leave the form. The isForm check above means
            // a player in any other form is left in it.
            call(ADDON, "setCustomForm", addon(mp), new Class<?>[] { int.class, boolean.class }, -1, true);
        } catch (Exception absent) {
            // without DBC there is no form to leave
        }
    }

    public static void clearPremiumOverlays(EntityPlayerMP mp) {
        // For each of the 8 slots, texture is read again for every premium form. Removal happens
        // only on an exact match with a non-empty eye texture.
        for (int slot = 0; slot < 8; slot++)
            for (PremiumForm f : PremiumForm.values())
                if (!f.eye.isEmpty() && f.eye.equals(texture(mp, slot))) removeOverlay(mp, slot);
    }

    public static boolean overlay(EntityPlayerMP mp, int slot, String overlayName, boolean enable) {
        try {
            if (!enable) {
                // Disabling removes the overlay only when the slot still shows this texture, so a
                // different overlay in that slot stays. It answers true even when nothing was
                // removed.
                if (overlayName.equals(texture(mp, slot))) removeOverlay(mp, slot);
                return true;
            }
            Object overlay = call(API, "createSkinOverlay", api(), new Class<?>[] { String.class }, overlayName);
            call(OVERLAYS, "add", noarg(PLAYER, "getOverlays", wrapper(mp)), new Class<?>[] { int.class, Class.forName(OVERLAY) }, slot, overlay);
            return true;
        } catch (Exception absent) {
            return false;
        }
    }

    private static void removeOverlay(EntityPlayerMP mp, int slot) {
        try {
            call(OVERLAYS, "remove", noarg(PLAYER, "getOverlays", wrapper(mp)), new Class<?>[] { int.class }, slot);
        } catch (Exception absent) {
            // no overlays without CustomNPC+
        }
    }

    public static void clearUchihaPreview(EntityPlayerMP mp) {
        Clan uchiha = ClanManager.get("uchiha");
        // Each Uchiha clan form mapped to a DBC form is passed to revert, which skips forms the
        // player is not in.
        if (uchiha != null) for (ClanForm f : uchiha.forms) if (!f.dbcForm.isEmpty()) revert(mp, f.dbcForm);
        clearLegacyClanVisuals(mp);
    }

    /**
     * An eye overlay of the old clan visuals: a crow: skin overlay that no premium form uses.
     */
    public static boolean isLegacyCrowOverlay(String overlayName) {
        // The prefix test ignores case but the premium check is an exact match, so "Crow:eye"
        // counts as legacy unless a premium eye is exactly "Crow:eye".
        if (overlayName == null || !overlayName.toLowerCase().startsWith("crow:")) return false;
        for (PremiumForm f : PremiumForm.values()) if (overlayName.equals(f.eye)) return false;
        return true;
    }

    public static void clearLegacyClanVisuals(EntityPlayerMP mp) {
        for (int slot = 0; slot < 8; slot++) if (isLegacyCrowOverlay(texture(mp, slot))) removeOverlay(mp, slot);
    }

    private static int get(EntityPlayerMP mp, String className, String methodName) {
        try {
            // Getters declared on IDBCPlayer run on getDBCPlayer's result without the addon check;
            // any other class goes through addon. A null or failed result gives 0, which callers
            // cannot tell from a real zero.
            Object target = DBC.equals(className) ? noarg(PLAYER, "getDBCPlayer", wrapper(mp)) : addon(mp);
            return ((Number) noarg(className, methodName, target)).intValue();
        } catch (Exception absent) {
            return 0;
        }
    }

    private static boolean set(EntityPlayerMP mp, String stat, int value) {
        try {
            // The setter name is built from stat, so "Ki" calls setKi(int) and "Body" calls
            // setBody(int).
            call(DBC, "set" + stat, noarg(PLAYER, "getDBCPlayer", wrapper(mp)), new Class<?>[] { int.class }, value);
            return true;
        } catch (Exception absent) {
            return false;
        }
    }

    public static int getKi(EntityPlayerMP mp) {
        return get(mp, DBC, "getKi");
    }

    public static int getMaxKi(EntityPlayerMP mp) {
        return get(mp, ADDON, "getMaxKi");
    }

    public static int getStrength(EntityPlayerMP mp) {
        return getIndexed(mp, "getFullAttribute", 0);
    }

    public static boolean setKi(EntityPlayerMP mp, int amount) {
        // Negative amounts are clamped, so setKi(mp, -50) writes 0.
        return set(mp, "Ki", Math.max(0, amount));
    }

    public static int getStamina(EntityPlayerMP mp) {
        return get(mp, DBC, "getStamina");
    }

    public static int getMaxStamina(EntityPlayerMP mp) {
        return get(mp, ADDON, "getMaxStamina");
    }

    public static boolean setStamina(EntityPlayerMP mp, int amount) {
        return set(mp, "Stamina", Math.max(0, amount));
    }

    public static void ensureForm(String formName, float scale) {
        try {
            Object dbcApi = noarg(DBC_API, "Instance", null);
            // Checking the registry first stops repeated calls from creating duplicate forms. A
            // new form gets every multiplier set to scale and is then saved.
            if (call(DBC_API, "getForm", dbcApi, new Class<?>[] { String.class }, formName) != null) return;
            Object form = call(DBC_API, "createForm", dbcApi, new Class<?>[] { String.class }, formName);
            call(FORM, "setAllMulti", form, new Class<?>[] { float.class }, scale);
            noarg(FORM, "save", form);
        } catch (Exception absent) {
            // no custom forms without the DBC addon
        }
    }

    public static void restoreBody(EntityPlayerMP mp) {
        int max = get(mp, ADDON, "getMaxBody");
        // A missing addon makes get return 0, so no set call is made in that case.
        if (max > 0) set(mp, "Body", max);
    }

    /** The texture of the player's overlay in that slot, or null. */
    private static String texture(EntityPlayerMP mp, int slot) {
        try {
            Object overlay = call(OVERLAYS, "get", noarg(PLAYER, "getOverlays", wrapper(mp)), new Class<?>[] { int.class }, slot);
            return overlay == null ? null : (String) noarg(OVERLAY, "getTexture", overlay);
        } catch (Exception absent) {
            return null;
        }
    }

    private static int getIndexed(EntityPlayerMP mp, String method, int index) {
        try {
            return ((Number) call(ADDON, method, addon(mp), new Class<?>[] { int.class }, index)).intValue();
        } catch (Exception absent) {
            return 0;
        }
    }

}
