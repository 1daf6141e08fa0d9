/*
 * Runs the client side of clan abilities. It turns key, Alt+digit and mouse-wheel input into slot
 * selection and casts, charges an ability over client ticks before casting it, and draws the
 * action bar, skill title, slot row and charge bar. One instance, made by register, holds the
 * selection and charge state and listens on both event buses, while static fields hold what
 * showActionBar and showSkillTitle display. The slot list is rebuilt from the preview, the clan
 * cache, the extras config and premium state every time it is needed, so selected is clamped
 * wherever the list may have shrunk. Premium keys are cast through PremiumClientState and all
 * other keys through ClientCastController.
 */
package com.ixvitor.nationclans.client;

import com.ixvitor.nationclans.client.gui.ClanPalette;
import com.ixvitor.nationclans.client.gui.MenuProgress;
import com.ixvitor.nationclans.client.gui.SkillHud;
import com.ixvitor.nationclans.combat.ClientCastController;
import com.ixvitor.nationclans.extra.ExtraConfig;
import com.ixvitor.nationclans.network.MsgTransform;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.uchiha.ClientClanPreview;
import com.ixvitor.nationclans.uchiha.SusanooProgression;
import com.ixvitor.nationclans.util.TextUtil;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * The ability keys and HUD: slots, cooldowns, charge bar, action bar and skill title.
 */
public class ClientAbilityHandler {
    /**
     * The mod's keys, registered with the client by register().
     */
    public static KeyBinding KEY_CYCLE, KEY_USE, KEY_FORM, KEY_SUSANOO_EVOLVE;
    /**
     * HUD textures are bound by drawTex; only five ability keys have an icon.
     */
    private static ResourceLocation ARROW_L, ARROW_R, SLOT_NORMAL, SLOT_SELECTED, SLOT_COOLDOWN,
            ICON_DODGE, ICON_GENJUTSU, ICON_CHAINS, ICON_BYAKUGAN, ICON_LIFE;

    /**
     * Index into the list from active(). It can point past the end after that list shrinks, so
     * readers reset it to 0.
     */
    private int selected;
    /**
     * The time and key of the last accepted cast, used by cast to drop repeats.
     */
    private long lastCastInput;
    private String lastCastKey;
    /**
     * The digit held with Alt (slot + 1), or 0 for none. While it is non-zero it counts as holding
     * the use key.
     */
    private int altHotbar;
    private boolean charging;
    /**
     * chargeTick grows by one on each END client tick until it reaches chargeMax, which is the
     * form's chargeTicks.
     */
    private int chargeTick, chargeMax;
    private String chargeKey;
    /**
     * Toggled only through setModeActive; while it is true, the mouse wheel cycles slots.
     */
    private boolean modeActive;

    /**
     * Null until register runs, and every static helper that touches instance state checks for
     * that.
     */
    private static ClientAbilityHandler INSTANCE;
    private static String actionBarText;
    /**
     * actionBarUntil is an absolute time in ms; actionBarTotal is the full duration and is the
     * denominator for the fade.
     */
    private static long actionBarUntil, actionBarTotal;

    private static String skillTitleText;
    /**
     * The family is a 1-based index into the synced clan list, and 0 means the neutral color.
     */
    private static int skillTitleFamily;
    private static long skillTitleUntil;
    /**
     * How long a skill title shows, in ms.
     */
    private static final long SKILL_TITLE_MS = 3000L;

    static {
        // These are default keys; ClientRegistry adds the bindings to the game's controls.
        KEY_CYCLE = new KeyBinding("key.nationclans.cycle", Keyboard.KEY_Z, "key.categories.nationclans");
        KEY_USE = new KeyBinding("key.nationclans.use", Keyboard.KEY_X, "key.categories.nationclans");
        KEY_FORM = new KeyBinding("key.nationclans.form", Keyboard.KEY_N, "key.categories.nationclans");
        KEY_SUSANOO_EVOLVE = new KeyBinding("key.nationclans.susanoo", Keyboard.KEY_H, "key.categories.nationclans");
        ARROW_L = new ResourceLocation("nationclans", "textures/gui/hud/arrow_l.png");
        ARROW_R = new ResourceLocation("nationclans", "textures/gui/hud/arrow_r.png");
        SLOT_NORMAL = new ResourceLocation("nationclans", "textures/gui/hud/slot.png");
        SLOT_SELECTED = new ResourceLocation("nationclans", "textures/gui/hud/slot_selected.png");
        SLOT_COOLDOWN = new ResourceLocation("nationclans", "textures/gui/hud/slot_cooldown.png");
        ICON_DODGE = new ResourceLocation("nationclans", "textures/gui/icons/dodge.png");
        ICON_GENJUTSU = new ResourceLocation("nationclans", "textures/gui/icons/genjutsu.png");
        ICON_CHAINS = new ResourceLocation("nationclans", "textures/gui/icons/chains.png");
        ICON_BYAKUGAN = new ResourceLocation("nationclans", "textures/gui/icons/byakugan.png");
        ICON_LIFE = new ResourceLocation("nationclans", "textures/gui/icons/life.png");
    }

    public ClientAbilityHandler() {
    }

    /**
     * Each call creates a new instance and registers it on the Forge bus (mouse and overlay
     * events) and the FML bus (key input and ticks). A second call would leave the earlier
     * instance registered while INSTANCE points at the new one.
     */
    public static void register() {
        INSTANCE = new ClientAbilityHandler();
        ClientRegistry.registerKeyBinding(KEY_CYCLE);
        ClientRegistry.registerKeyBinding(KEY_USE);
        ClientRegistry.registerKeyBinding(KEY_FORM);
        ClientRegistry.registerKeyBinding(KEY_SUSANOO_EVOLVE);
        MinecraftForge.EVENT_BUS.register(INSTANCE);
        FMLCommonHandler.instance().bus().register(INSTANCE);
    }

    /**
     * Only a running charge whose key is premium is stopped; a normal ability keeps charging.
     */
    public static void cancelPremiumCharge() {
        if (INSTANCE != null && INSTANCE.charging && PremiumClientState.premium(INSTANCE.chargeKey)) INSTANCE.charging = false;
    }

    /**
     * A preview clan replaces the whole list, with no techniques or premium forms. Otherwise the
     * order is: the current clan's active cached forms up to the player's tier, then that clan's
     * config techniques up to the tier, then premium forms. Slot numbers follow this order.
     */
    private List<ClientClanCache.Form> active() {
        if (ClientClanPreview.clan() != null) return ClientClanPreview.forms();
        List<ClientClanCache.Form> out = new ArrayList<ClientClanCache.Form>();
        for (ClientClanCache.Entry e : ClientClanCache.entries())
            if (e.id.equals(ClientClanCache.current))
                for (ClientClanCache.Form f : e.forms) if (f.active && f.tier <= ClientClanCache.currentTier) out.add(f);
        // the clan's techniques of the server's extras config (the snapshot sent at login)
        List<ExtraConfig.AbilityDef> defs = ClientExtras.config == null ? null : ClientExtras.config.habilidades.get(ClientClanCache.current);
        if (defs != null) for (ExtraConfig.AbilityDef a : defs) if (a.tier <= ClientClanCache.currentTier) out.add(technique(a));
        out.addAll(PremiumClientState.forms());
        return out;
    }

    /** A technique of the extras config as an ability slot. */
    private static ClientClanCache.Form technique(ExtraConfig.AbilityDef a) {
        // Item, requirements and stamina cost keep the Form defaults, which are "", an empty list
        // and 0.
        ClientClanCache.Form f = new ClientClanCache.Form();
        f.tier = a.tier;
        f.name = f.abilityName = a.nome;
        f.abilityKey = a.chave;
        f.description = a.descricao;
        f.active = true;
        f.cooldown = a.recarga;
        f.chargeTicks = a.carga_ticks;
        f.kiCostPct = a.custo_ki;
        return f;
    }

    private boolean onCooldown(String key) {
        return cooldownLeft(key) > 0;
    }

    private int cooldownLeft(String key) {
        // Premium time is already in whole seconds. Cast-controller time is in ms and is rounded
        // up, so 1 ms gives 1 s, 1000 gives 1 and 1001 gives 2.
        return PremiumClientState.premium(key) ? PremiumClientState.left(key) : (int) ((ClientCastController.left(key) + 999) / 1000);
    }

    /**
     * Keys while no screen is open: cycle, use, form, Susanoo evolve, and Alt+1..9 for the ability slots.
     */
    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent e) {
        Minecraft mc = Minecraft.func_71410_x();
        // Keys are ignored with no player or while any screen is open.
        if (mc.field_71439_g == null || mc.field_71462_r != null) return;
        if (KEY_CYCLE.func_151468_f()) {
            List<ClientClanCache.Form> forms = active();
            if (!forms.isEmpty()) {
                // Selection wraps from the last slot back to 0, and any charge in progress is
                // dropped without the deactivate sound.
                selected = (selected + 1) % forms.size();
                charging = false;
                cycleSound();
            }
        }
        // Use starts a charge only when none is already running.
        if (KEY_USE.func_151468_f() && !charging) startCharge();
        if (KEY_FORM.func_151468_f()) NetworkHandler.CHANNEL.sendToServer(new MsgTransform());
        if (KEY_SUSANOO_EVOLVE.func_151468_f()) ClientCastController.request(SusanooProgression.ADVANCE_KEY);
        // LWJGL's KEY_1..KEY_9 codes are consecutive, so k - KEY_1 is slot 0..8; both presses and
        // releases are passed on.
        int k = Keyboard.getEventKey();
        if (k >= Keyboard.KEY_1 && k <= Keyboard.KEY_9) useNumberShortcut(k - Keyboard.KEY_1, Keyboard.getEventKeyState(), isAltDown());
    }
    public static boolean isAltDown() {
        return Keyboard.isKeyDown(Keyboard.KEY_LMENU) || Keyboard.isKeyDown(Keyboard.KEY_RMENU);
    }
    /**
     * Returns true when the event was taken as a shortcut. For example, with 3 slots, pressing
     * Alt+2 sets altHotbar to 2 and selects slot 1, or starts a charge if slot 1 was already
     * selected. A repeat press while 2 is held returns false, and releasing 2 clears altHotbar and
     * returns true.
     */
    public boolean useNumberShortcut(int hotbarSlot, boolean pressed, boolean alt) {
        // altHotbar is the number (slot + 1) held with Alt, 0 for none; held, it keeps a charge going like the use key.
        if (!pressed) {
            // A release clears the hold whether or not Alt is still down.
            boolean held = altHotbar == hotbarSlot + 1;
            if (held) altHotbar = 0;
            return held;
        }
        List<ClientClanCache.Form> forms = active();
        // Without Alt, with a slot out of range, or with the same digit still held, nothing
        // changes.
        if (!alt || hotbarSlot < 0 || hotbarSlot >= forms.size() || altHotbar == hotbarSlot + 1) return false;
        altHotbar = hotbarSlot + 1;
        // A first press on a slot only selects it, and pressing it again when it is already
        // selected starts the charge.
        if (selected == hotbarSlot) {
            if (!charging) startCharge();
        } else {
            selected = hotbarSlot;
            charging = false;
            cycleSound();
        }
        return true;
    }

    public static void setModeActive(boolean active) {
        // Setting the same value again plays no sound.
        if (INSTANCE == null || INSTANCE.modeActive == active) return;
        INSTANCE.modeActive = active;
        if (active) INSTANCE.playActivate();
        else INSTANCE.playDeactivate();
    }
    /** A new connection: the last one's action bar, skill title and charge go. */
    public static void reset() {
        actionBarText = skillTitleText = null;
        if (INSTANCE != null) INSTANCE.charging = false;
    }
    public static int selectedSlot() {
        return INSTANCE == null ? 0 : INSTANCE.selected;
    }

    @SubscribeEvent
    public void onMouse(MouseEvent e) {
        // The wheel cycles the slots while the form is on.
        if (!modeActive || e.dwheel == 0 || Minecraft.func_71410_x().field_71462_r != null) return;
        List<ClientClanCache.Form> forms = active();
        if (forms.isEmpty()) return;
        // Wheel up steps back one slot, because adding size-1 modulo size avoids a negative index;
        // for example, with 4 slots, 0 goes to 3. Wheel down steps forward.
        selected = (selected + (e.dwheel > 0 ? forms.size() - 1 : 1)) % forms.size();
        charging = false;
        cycleSound();
        // The event is cancelled so the game does not also act on the wheel.
        e.setCanceled(true);
    }

    private boolean startCharge() {
        // Charges the selected ability; one with chargeTicks <= 1 fires at once. True when a charge starts.
        List<ClientClanCache.Form> forms = active();
        if (forms.isEmpty()) {
            warn("&cVoce nao tem habilidades ativas.");
            return false;
        }
        // The list may have shrunk since the last selection.
        if (selected >= forms.size()) selected = 0;
        ClientClanCache.Form f = forms.get(selected);
        if (onCooldown(f.abilityKey)) {
            warn("&e" + f.abilityName + " &7em recarga: &f" + cooldownLeft(f.abilityKey) + "s");
            return false;
        }
        chargeKey = f.abilityKey;
        chargeTick = 0;
        chargeMax = f.chargeTicks;
        // chargeTicks of 0 or 1 casts at once, and false is returned because no charge is running.
        if (chargeMax <= 1) {
            cast(chargeKey);
            return false;
        }
        charging = true;
        playActivate();
        return true;
    }

    /** Premium keys go through /poder, the others through the cast protocol; a repeat within 250 ms is dropped. */
    private void cast(String key) {
        long now = System.currentTimeMillis();
        // The same key within 250 ms is dropped, while a different key always passes. Only
        // accepted casts update both fields.
        if (key.equals(lastCastKey) && now - lastCastInput < 250) return;
        lastCastKey = key;
        lastCastInput = now;
        if (PremiumClientState.premium(key)) PremiumClientState.use(key);
        else ClientCastController.request(key);
    }

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent e) {
        // END fires once per client tick; ClientCastController.tick runs every tick even without a
        // charge.
        if (e.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        // With no player, a charge is dropped silently.
        if (mc.field_71439_g == null) {
            charging = false;
            return;
        }
        ClientCastController.tick(mc);
        // From here on a charge is running, and the use key counts as held either directly or
        // through altHotbar.
        if (!charging) return;
        // Letting the key go, opening a screen or losing the ability cancels the charge.
        if (byKey(chargeKey) == null || mc.field_71462_r != null || !KEY_USE.func_151470_d() && altHotbar == 0) {
            charging = false;
            playDeactivate();
        } else if (++chargeTick >= chargeMax) {
            charging = false;
            levelup();
            cast(chargeKey);
        }
    }

    private ClientClanCache.Form byKey(String key){
        for (ClientClanCache.Form f : active()) if (f.abilityKey.equals(key)) return f;
        return null;
    }

    /**
     * ms is both how long the text shows and the denominator of its fade; 0 never draws, because
     * now is not below the end time.
     */
    public static void showActionBar(String msg, int ms) {
        actionBarText = msg;
        actionBarTotal = ms;
        actionBarUntil = System.currentTimeMillis() + ms;
    }

    public static void showSkillTitle(String name) {
        showConfirmedSkillTitle(name, 0);
    }

    /**
     * The title lasts SKILL_TITLE_MS from this call, and a newer call replaces the current one.
     */
    public static void showConfirmedSkillTitle(String name, int family) {
        skillTitleText = name;
        skillTitleFamily = family;
        skillTitleUntil = System.currentTimeMillis() + SKILL_TITLE_MS;
    }

    @SubscribeEvent
    public void onRender(RenderGameOverlayEvent.Post e) {
        if (e.type != RenderGameOverlayEvent.ElementType.ALL) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;
        int w = e.resolution.func_78326_a(), h = e.resolution.func_78328_b();
        long now = System.currentTimeMillis();
        // The action bar sits 104 px above the bottom, above the slot row at 62 px.
        drawActionBar(mc, w / 2, h - 104);
        if (skillTitleText != null && now < skillTitleUntil) {
            // The family is the clan's place in the synced list (CastFeedback.family); 0 is neutral.
            List<ClientClanCache.Entry> clans = ClientClanCache.entries();
            // Family 1 takes the first clan's accent, keeping only its RGB; 0 or an index past the
            // list uses 0xFFE080.
            int color = skillTitleFamily > 0 && skillTitleFamily <= clans.size()
                    ? ClanPalette.forClan(clans.get(skillTitleFamily - 1).id).accent & 0xFFFFFF : 0xFFE080;
            // Elapsed is the full duration minus the time remaining.
            SkillHud.title(mc, TextUtil.color(skillTitleText), w / 2, h / 2 - 70, SKILL_TITLE_MS - (skillTitleUntil - now), SKILL_TITLE_MS, color);
        }
        List<ClientClanCache.Form> forms = active();
        if (forms.isEmpty()) return;
        // This is clamped again because the list can shrink between frames.
        if (selected >= forms.size()) selected = 0;
        drawSlots(mc, forms, w / 2, h - 62);
        if (charging) drawChargeBar(w / 2 - 40, h - 80);
    }

    private void drawActionBar(Minecraft mc, int x, int y) {
        long now = System.currentTimeMillis();
        if (actionBarText == null || now >= actionBarUntil) return;
        // Time since the text was shown.
        long elapsed = actionBarTotal - (actionBarUntil - now);
        int half = mc.field_71466_p.func_78256_a(actionBarText) / 2 + 4;
        // The background alpha is 0x80 until the last 500 ms and then falls linearly; with 250 ms
        // left it is 0x40.
        drawRect(x - half, y - 2, half * 2, 12, (int) (Math.min(1F, (actionBarUntil - now) / 500F) * 0x80) << 24);
        // The text color runs from white to gray over the whole duration.
        SkillHud.actionBar(mc, actionBarText, y, lerpColor(0xFFFFFF, 0xAAAAAA, (double) elapsed / actionBarTotal), elapsed, actionBarTotal);
    }

    /**
     * Blends each RGB channel separately with t clamped to 0..1, and drops alpha. For example,
     * 0xFFFFFF to 0xAAAAAA at 0.5 gives 212 per channel, which is 0xD4D4D4.
     */
    private static int lerpColor(int a, int b, double t) {
        t = Math.max(0, Math.min(1, t));
        int out = 0;
        // sh takes 0, 8 and 16: blue, green and red.
        for (int sh = 0; sh <= 16; sh += 8) out |= (int) ((a >> sh & 255) + ((b >> sh & 255) - (a >> sh & 255)) * t) << sh;
        return out;
    }

    private void drawSlots(Minecraft mc, List<ClientClanCache.Form> forms, int centerX, int y) {
        // The row is centered: n slots at a 24-px step, without the trailing 4-px gap. For
        // example, 3 slots span 68 px and start 34 px left of center.
        int n = forms.size(), size = 20, step = 24, x = centerX - (n * step - 4) / 2;
        if (n > 1) {
            drawTex(ARROW_L, x - 12, y + 6, 8, 8);
            drawTex(ARROW_R, x + n * step, y + 6, 8, 8);
        }
        for (int i = 0; i < n; i++, x += step) {
            ClientClanCache.Form f = forms.get(i);
            boolean premium = PremiumClientState.premium(f.abilityKey);
            // Premium seconds are turned into ms so that both sources are compared in the same
            // unit.
            long left = premium ? PremiumClientState.left(f.abilityKey) * 1000L : ClientCastController.left(f.abilityKey);
            ResourceLocation icon = abilityIcon(f);
            // The selected texture wins over the cooldown texture.
            drawTex(i == selected ? SLOT_SELECTED : left > 0 ? SLOT_COOLDOWN : SLOT_NORMAL, x, y, size, size);
            if (icon != null) drawTex(icon, x + 2, y + 2, 16, 16);
            String name = TextUtil.strip(f.abilityName);
            // Without an icon, the slot shows the first two letters of the stripped name in upper
            // case; an empty name gives "".
            String code = icon != null ? "" : name.substring(0, Math.min(2, name.length())).toUpperCase();
            SkillHud.slot(mc, x, y, size, i + 1, code, premium, i == selected, left, clientCooldown(f) * 1000L, i == selected ? 1F : 0F);
            // A small orange corner square marks abilities that isManual reports.
            if (isManual(f)) drawRect(x + size - 5, y + 1, 4, 4, 0xFFFFAA00);
        }
    }

    private ResourceLocation abilityIcon(ClientClanCache.Form f) {
        String k = f.abilityKey;
        // Any other key returns null, and the slot falls back to its two-letter code.
        return "DODGE".equals(k) ? ICON_DODGE : "GENJUTSU".equals(k) ? ICON_GENJUTSU : "CHAINS".equals(k) ? ICON_CHAINS
                : "BYAKUGAN".equals(k) ? ICON_BYAKUGAN : "LIFE".equals(k) ? ICON_LIFE : null;
    }

    public static boolean isManual(ClientClanCache.Form f) {
        // Armed by the key, fired by the next hit.
        return f != null && ("GENJUTSU".equals(f.abilityKey) || "JUUKEN".equals(f.abilityKey) || "CHAINS".equals(f.abilityKey));
    }

    private int clientCooldown(ClientClanCache.Form f){
        // The server's total when it has sent one (bonuses applied), else the form's cooldown.
        long total = PremiumClientState.premium(f.abilityKey) ? 0 : ClientCastController.total(f.abilityKey);
        // A server total is rounded up to seconds; for example, 1500 ms gives 2. Premium keys
        // always use the form's cooldown.
        return total > 0 ? (int) ((total + 999) / 1000) : f.cooldown;
    }

    private void drawChargeBar(int x, int y) {
        Minecraft mc = Minecraft.func_71410_x();
        ClientClanCache.Form f = byKey(chargeKey);
        // The percentage is an integer; 7 of 20 ticks gives 35%. chargeMax is always above 1 while
        // charging, so the division is safe.
        String label = (f == null ? "" : TextUtil.strip(f.abilityName) + " ") + chargeTick * 100 / chargeMax + "%";
        mc.field_71466_p.func_78261_a(label, x + (80 - mc.field_71466_p.func_78256_a(label)) / 2, y - 10,
                lerpColor(0xFFAA00, 0x55FF55, (double) chargeTick / chargeMax));
        // A 1-px black border surrounds the 80x5 bar.
        border(x - 1, y - 1, 82, 7, 0xFF000000);
        MenuProgress.draw(x, y, 80, 5, chargeTick, chargeMax);
    }

    private void drawRect(int x, int y, int w, int h, int c) {
        Gui.func_73734_a(x, y, x + w, y + h, c);
    }

    /**
     * Four 1-px lines: top, bottom, left and right.
     */
    private void border(int x, int y, int w, int h, int c) {
        drawRect(x, y, w, 1, c);
        drawRect(x, y + h - 1, w, 1, c);
        drawRect(x, y, 1, h, c);
        drawRect(x + w - 1, y, 1, h, c);
    }

    private void drawTex(ResourceLocation loc, int x, int y, int w, int h) {
        // A missing texture binds the game's missing-texture image; nothing fails.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(loc);
        // Blending is enabled and the color reset to opaque white so that an earlier tint or alpha
        // does not carry over.
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glColor4f(1F, 1F, 1F, 1F);
        Gui.func_146110_a(x, y, 0, 0, w, h, w, h);
    }

    private void cycleSound() {
        play("gui.button.press", 0.6F, 1.6F);
    }
    private void playActivate() {
        play("random.orb", 0.7F, 1.2F);
    }
    private void playDeactivate() {
        play("random.fizz", 0.5F, 1.4F);
    }

    private void levelup() {
        play("random.levelup", 0.6F, 1.8F);
    }
    /**
     * Without a player no sound plays; otherwise the sound plays at the player's position.
     */
    private void play(String sound, float volume, float pitch) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;
        mc.func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(sound), volume, pitch,
                (float) mc.field_71439_g.field_70165_t, (float) mc.field_71439_g.field_70163_u, (float) mc.field_71439_g.field_70161_v));
    }
    /**
     * A warning shows for 2000 ms with a low bass note.
     */
    private void warn(String msg) {
        showActionBar(TextUtil.color(msg), 2000);
        play("note.bass", 0.8F, 0.6F);
    }

}
