/*
 * Keeps the client's copy of premium ability state from the server in static fields. update copies
 * a MsgPremiumState snapshot and turns each slot's cooldown seconds into an end time, and reset
 * clears most of it. forms builds three ability entries for the selected form, with keys
 * "PREMIUM_<id>_<slot>" that slot, left and use read back.
 */
package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.network.MsgPremiumState;
import com.ixvitor.nationclans.premium.PremiumForm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

public final class PremiumClientState {
    /**
     * owned and active are bitmasks in which bit i marks slot i.
     */
    public static int owned;
    public static int active;
    public static int selected = -1;
    public static int energy;
    public static int equipped = -1;
    public static int maxKi;
    public static int strength;
    public static double kiFraction;
    public static double pvpScale = 1;
    public static double pveScale = 1.6;
    public static double damageMultiplier = 1;
    /**
     * Cooldown end time for each of the three slots, in epoch milliseconds.
     */
    private static final long[] ends = new long[3];
    public static int[] duration = new int[]{14, 18, 40};

    public static boolean owns(int i) {
        // With owned = 5 (binary 101), slots 0 and 2 are owned and slot 1 is not.
        return (owned & 1 << i) != 0;
    }

    public static boolean active(int i) {
        return (active & 1 << i) != 0;
    }

    public static boolean selected() {
        return selected >= 0 && selected < 3 && active(selected);
    }

    public static boolean premium(String key) {
        return key != null && key.startsWith("PREMIUM_");
    }

    public static int slot(String key) {

        try {

            // Reads the text after the last underscore, so "PREMIUM_x_2" gives 2; a null key or a
            // non-numeric suffix throws and yields -1.
            return Integer.parseInt(key.substring(key.lastIndexOf('_') + 1));

        } catch (Exception e) {
            return -1;
        }
    }

    public static int left(String key) {

        int s = slot(key);
        // Adding 999 rounds up to whole seconds, so 1500 ms left shows 2. A past end time clamps
        // to 0.
        return s >= 0 && s <= 2 ? (int) Math.max(0, (ends[s] - System.currentTimeMillis() + 999) / 1000) : 0;
    }

    public static void update(MsgPremiumState msg) {

        // Checked before the overwrite so a charge is cancelled only when the selection really
        // changes.
        boolean changed = selected != msg.selected;
        owned = msg.owned;
        active = msg.active;
        selected = msg.selected;
        energy = msg.energy;
        equipped = msg.equipped;
        maxKi = msg.maxKi;
        strength = msg.strength;
        kiFraction = msg.kiFraction;
        pvpScale = msg.pvpScale;
        pveScale = msg.pveScale;
        damageMultiplier = msg.damageMultiplier;
        // The copy keeps later writes to the message array out of this state.
        duration = msg.duration.clone();

        for (int i = 0; i < 3; i++) {
            // End times count from when the message arrives.
            ends[i] = System.currentTimeMillis() + msg.cooldown[i] * 1000L;
        }

        if (changed) {
            ClientAbilityHandler.cancelPremiumCharge();
        }
    }

    /**
     * The scales, kiFraction and duration keep their last values.
     */
    public static void reset() {
        energy = 0;
        active = 0;
        owned = 0;
        equipped = -1;
        selected = -1;
        strength = 0;
        maxKi = 0;
        Arrays.fill(ends, 0L);
    }

    public static List<ClientClanCache.Form> forms() {

        List<ClientClanCache.Form> out = new ArrayList<ClientClanCache.Form>();

        if (!selected()) {
            return out;
        } else {

            // selected indexes PremiumForm.values(), and skills needs at least three entries.
            PremiumForm premiumForm = PremiumForm.values()[selected];

            for (int i = 0; i < 3; i++) {

                ClientClanCache.Form form = new ClientClanCache.Form();
                form.tier = 1;
                form.name = premiumForm.skills[i];
                form.abilityName = premiumForm.skills[i];
                form.active = true;
                form.abilityKey = "PREMIUM_" + premiumForm.id + "_" + i;
                form.chargeTicks = 1;
                form.cooldown = duration[i];
                out.add(form);
            }

            return out;
        }
    }

    public static void use(String key) {

        if (premium(key) && selected()) {

            int s = slot(key);
            if (s >= 0 && s <= 2) {

                // Slots are sent 1-based, so slot 0 becomes "/poder <id> 1".
                Minecraft.func_71410_x().field_71439_g.func_71165_d("/poder " + PremiumForm.values()[selected].id + " " + (s + 1));

            } else {
                return;
            }
        } else {
            return;
        }
    }
}
