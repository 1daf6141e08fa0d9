package com.ixvitor.nationclans.uchiha;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

/**
 * The hub of the client visuals: the state of each player (Session) from
 * MsgUchihaState, the local player's awakening scene, the auras in the world pass and the client
 * options (config/nationclans-client.cfg).
 */
public final class UchihaClient extends Gui
{
    public UchihaClient() {
    }

    /**
     * Hides the whole HUD while a scene plays. HIGHEST so the cancel comes first: later Pre
     * handlers that skip cancelled events then draw nothing over the scene.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void hideVanilla(RenderGameOverlayEvent.Pre event) {
        if (scene != null) event.setCanceled(true);
    }

    @SubscribeEvent
    public void combatOverlay(RenderGameOverlayEvent.Post event) {
        if (event.type == RenderGameOverlayEvent.ElementType.ALL)
            combatOverlay(Minecraft.func_71410_x(), event.resolution.func_78326_a(), event.resolution.func_78328_b());
    }

    private static void combatOverlay(Minecraft mc, int width, int height) {
        // a title outliving its scene (specials play longer than the title) ends on the HUD
        if (scene == null) UchihaTitle.draw(mc, width, height);
        UchihaCombatEffects.overlay(mc, width, height);
    }

    @SubscribeEvent
    public void world(RenderWorldLastEvent event) {
        if (enabled && !STATES.isEmpty()) UchihaEffects.render(STATES.values(), event.partialTicks);
        UchihaCombatEffects.render(event.partialTicks);
        UchihaSkillEffects.render(event.partialTicks);
        GoukakyuuEffects.render(event.partialTicks);
        AbilityVfxClient.render(event.partialTicks);
    }

    /**
     * kind: the clan code (1 Uchiha, 2 Hyuuga, 3 Uzumaki); special: the tier-4 special (1-5, 0
     * none); start: when its scene began (0 for a state shown without a scene); lastSeen: when its
     * player was last in the client world.
     */
    public static final class Session
    {
        public Session() {
        }

        /** The scene's progress 0..1 (1 once it is over, or without a scene). */
        public float progress() {
            if (start == 0L) return 1F;
            float p = (now() - start) / (float) SpecialAwakening.duration(special);
            return p < 0F ? 0F : p > 1F ? 1F : p;
        }

        public int entity, tier, kind, eyeStyle;
        public int special;
        public long start, lastSeen;
        boolean cue;
    }

    private static Map<Integer, Session> STATES;
    private static boolean enabled;
    private static Configuration config;
    private static UchihaViewState view;
    private static GuiUchihaScene sceneScreen;
    private static Session scene;
    private static Object lastWorld;

    static {
        STATES = new ConcurrentHashMap<Integer, Session>();
        enabled = true;
    }

    public static void register() {
        config = new Configuration(new File(Minecraft.func_71410_x().field_71412_D, "config/nationclans-client.cfg"));
        enabled = config.get("general", "enabled", true).getBoolean(true);
        OcularMotion.animated = config.get("effects", "animatedEyes", true).getBoolean(true);
        OcularMotion.reactions = config.get("effects", "eyeReactions", true).getBoolean(true);
        OcularMotion.flames = config.get("effects", "eyeFlames", true).getBoolean(true);
        OcularMotion.normalEyes = config.get("effects", "normalEyes", true).getBoolean(true);
        SpecialAuras.enabled = config.get("effects", "specialAuras", true).getBoolean(true);
        TechniqueFeedback.configure(config.get("effects", "cameraShake", true).getBoolean(true),
                config.get("effects", "screenVeil", true).getBoolean(true));
        config.save();
        MinecraftForge.EVENT_BUS.register(new UchihaPose());
        UchihaClient handler = new UchihaClient();
        MinecraftForge.EVENT_BUS.register(handler);
        FMLCommonHandler.instance().bus().register(handler);
    }

    /**
     * The clock of scenes, titles and states: the client world's time in ms (ticks x 50), one tick
     * on, so that a scene begun at world time 0 is not taken for "no scene" (start 0).
     */
    static long now() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc.field_71441_e == null ? 0L : (mc.field_71441_e.func_82737_E() + 1) * 50L;
    }

    public static boolean enabled() {
        return enabled;
    }

    public static boolean playing() {
        return scene != null;
    }

    public static void toggle() {
        enabled = !enabled;
        config.get("general", "enabled", true).set(enabled);
        config.save();
        if (!enabled) skip();
    }

    public static Session state(int entity) {
        return STATES.get(entity);
    }

    public static void receive(MsgUchihaState m) {
        // the Uchiha state, a special and the clans' states are kept here; casts and auras are effects
        if (m.effect >= MsgUchihaState.CAST || m.effect > MsgUchihaState.SPECIAL && m.effect < MsgUchihaState.SCENE) {
            UchihaCombatEffects.receive(m);
            UchihaSkillEffects.receive(m);
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        Session s = STATES.get(m.entity);
        int before;
        if (m.effect == MsgUchihaState.SPECIAL) {
            if (s == null && !m.active) return;
            if (s == null) updateState(m.entity, 4, 0);
            s = STATES.get(m.entity);
            before = s.special;
            s.special = m.active ? m.tier : 0;
        } else {
            int kind = m.effect == MsgUchihaState.STATE ? 1 : m.effect - MsgUchihaState.SCENE;
            NormalEyeState.receive(m.entity, m.target);
            if (!m.active || m.tier <= 0) {
                STATES.remove(m.entity);
                if (s != null && scene == s) skip();
                return;
            }
            before = s == null || s.kind != kind ? 0 : s.tier;
            updateState(m.entity, m.tier, OcularMotion.style(m.tier, m.target, kind));
            s = STATES.get(m.entity);
            s.kind = kind;
        }
        if (!m.animate || !m.active) return;
        if (scene != s) {
            s.start = now();
            s.cue = false;
            sound(m.entity, m.effect == MsgUchihaState.SPECIAL ? SpecialAwakening.cue(0) : UchihaTimeline.cue(0), 1F);
        }
        if (!enabled || mc.field_71439_g == null || m.entity != mc.field_71439_g.func_145782_y()) return;
        if (m.effect == MsgUchihaState.SPECIAL) UchihaTitle.showSpecial(s.special);
        else if (s.kind != 1) UchihaTitle.showClan(s.kind, s.tier);
        else if (before > 0 && s.tier > before) UchihaTitle.showEvolution(s.tier);
        else UchihaTitle.show(s.tier);
        // a special arriving while its player's scene plays changes only the title
        if (scene == s) return;
        if (scene != null) restore();
        scene = s;
        if (view == null) view = new UchihaViewState();
        view.enter(mc);
        sceneScreen = new GuiUchihaScene();
        mc.func_147108_a(sceneScreen);
    }

    /** Plays at the local player; the private sound below plays at the given entity. */
    public static void sound(String name,float pitch) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g != null) sound(mc.field_71439_g.func_145782_y(), name, pitch);
    }

    private static void sound(int entity,String name,float pitch) {
        Minecraft mc = Minecraft.func_71410_x();
        Entity e = mc.field_71441_e == null ? null : mc.field_71441_e.func_73045_a(entity);
        if (e != null)
            mc.field_71441_e.func_72980_b(e.field_70165_t, e.field_70163_u, e.field_70161_v, name, 1.0F, pitch, false);
    }

    public static void drawScene(Minecraft mc, int width, int height) {
        if (scene == null) return;
        drawBars(width, height, scene.progress());
        UchihaTitle.draw(mc, width, height);
    }

    static void drawBars(int width, int height, float progress) {
        int bar = (int) (height * 0.12F * UchihaTimeline.fade(progress));
        if (bar <= 0) return;
        func_73734_a(0, 0, width, bar, 0xFF000000);
        func_73734_a(0, height - bar, width, height, 0xFF000000);
    }

    /**
     * The camera shake of the scene's flash, else of techniques and impacts nearby, is applied to
     * shakenCamera for one frame.
     */
    private EntityLivingBase shakenCamera = null;
    private float shakePitch = 0.0F, shakeYaw = 0.0F;

    public static void updateState(int entity, int tier, int eyeStyle) {
        Session s = STATES.get(entity);
        if (s == null) {
            s = new Session();
            s.entity = entity;
            STATES.put(entity, s);
        }
        s.tier = tier;
        s.eyeStyle = eyeStyle;
        s.lastSeen = now();
    }

    public static void skip() {
        if (scene == null) return;
        scene.start = now() - SpecialAwakening.duration(scene.special);
        UchihaTitle.clear();
        restore();
    }

    private static void complete() {
        sound(scene.entity, SpecialAuras.special(scene.special) ? SpecialAwakening.cue(2) : UchihaTimeline.cue(2), 1F);
        restore();
    }

    private static void restore() {
        Minecraft mc = Minecraft.func_71410_x();
        scene = null;
        if (view != null) view.exit(mc);
        GuiUchihaScene screen = sceneScreen;
        sceneScreen = null;
        if (screen != null && mc.field_71462_r == screen) mc.func_147108_a(null);
        UchihaPose.restoreAll();
    }

    /**
     * Keeps any other screen from opening over the scene. HIGHEST so the cancel comes first and
     * later handlers that skip cancelled events cannot swap in a screen of their own.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void gui(GuiOpenEvent event) {
        if (scene != null && sceneScreen != null && event.gui != sceneScreen) event.setCanceled(true);
    }

    @SubscribeEvent
    public void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        // another world (or none): the states of the last one end; the first world keeps what came
        if (mc.field_71441_e != lastWorld && lastWorld != null) {
            skip();
            STATES.clear();
            UchihaTitle.clear();
            UchihaCombatEffects.clear();
            UchihaSkillEffects.clear();
            GoukakyuuEffects.clear();
            AbilityVfxClient.clear();
        }
        lastWorld = mc.field_71441_e;
        ClientClanPreview.tick();
        long now = now();
        for (Iterator<Session> it = STATES.values().iterator(); it.hasNext();) {
            Session s = it.next();
            // a state whose player has been out of the client world for 5 s is stale
            if (lastWorld != null && mc.field_71441_e.func_73045_a(s.entity) != null) s.lastSeen = now;
            else if (now - s.lastSeen > 5000L) {
                it.remove();
                continue;
            }
            float p = s.progress();
            if (!s.cue && p >= 0.5F && p < 1F) {
                s.cue = true;
                sound(s.entity, SpecialAuras.special(s.special) ? SpecialAwakening.activationCue(1, s.special) : UchihaTimeline.cue(1), 1F);
            }
        }
        if (scene != null && (!STATES.containsValue(scene) || scene.progress() >= 1F)) complete();
    }

    /**
     * LOWEST so that the shake and the scene's held camera are set after other handlers have moved
     * the camera, and the flash at END is drawn over whatever they drew.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void renderTick(TickEvent.RenderTickEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (event.phase == TickEvent.Phase.END) {
            restoreShake();
            if (scene == null) return;
            view.endFrame(mc);
            drawFinalFrame(mc);
            return;
        }
        // the scene's flash, else the shake of techniques and impacts nearby
        float shake = UchihaCombatEffects.shake();
        if (scene != null) {
            view.beginFrame(mc, event.renderTickTime);
            shake = UchihaTimeline.pulse(scene.progress()) * 1.5F;
        }
        if (shake <= 0F || mc.field_71451_h == null) return;
        long t = Minecraft.func_71386_F();
        shakenCamera = mc.field_71451_h;
        shakePitch = shake * (float) Math.sin(t * 0.09);
        shakeYaw = shake * (float) Math.cos(t * 0.07);
        shakenCamera.field_70125_A += shakePitch;
        shakenCamera.field_70127_C += shakePitch;
        shakenCamera.field_70177_z += shakeYaw;
        shakenCamera.field_70126_B += shakeYaw;
    }

    private void restoreShake() {
        if (shakenCamera == null) return;
        shakenCamera.field_70125_A -= shakePitch;
        shakenCamera.field_70127_C -= shakePitch;
        shakenCamera.field_70177_z -= shakeYaw;
        shakenCamera.field_70126_B -= shakeYaw;
        shakenCamera = null;
        shakePitch = shakeYaw = 0.0F;
    }

    private static void drawFinalFrame(Minecraft mc) {
        // the awakening flash, over everything the frame drew
        float flash = UchihaTimeline.pulse(scene.progress());
        if (flash <= 0F) return;
        ScaledResolution sr = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        func_73734_a(0, 0, sr.func_78326_a(), sr.func_78328_b(), (int) (flash * 90F) << 24 | 0xB00000);
    }
}
