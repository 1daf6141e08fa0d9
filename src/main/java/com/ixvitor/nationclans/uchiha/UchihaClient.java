package com.ixvitor.nationclans.uchiha;

import net.minecraftforge.common.MinecraftForge;
import cpw.mods.fml.common.FMLCommonHandler;
import java.util.concurrent.ConcurrentHashMap;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.config.Configuration;

/**
 * Extends Gui. The static initializer and every method throw IllegalStateException.
 */
public final class UchihaClient extends Gui
{
    public UchihaClient() {}

    /**
     * HIGHEST runs this before other subscribers to the same Pre event; renderTick uses LOWEST to
     * run after them.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void hideVanilla(RenderGameOverlayEvent.Pre event) {
        // TODO(#13)
    }

    @SubscribeEvent
    public void combatOverlay(RenderGameOverlayEvent.Post event) {
        // TODO(#13)
    }

    /**
     * This is a static overload taking explicit size, distinct from the event handler above only
     * by signature.
     */
    private static void combatOverlay(Minecraft mc, int width, int height) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @SubscribeEvent
    public void world(RenderWorldLastEvent event) {
        // TODO(#13)
    }

    /**
     * This is a static nested class with no static initializer. It loads apart from UchihaClient,
     * so its constructor throws IllegalStateException directly.
     */
    public static final class Session
    {
        public Session() {
            throw new IllegalStateException(
                "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }

        public float progress() {
            throw new IllegalStateException(
                "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }

        public int entity, tier, kind, eyeStyle;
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
        UchihaClient handler = new UchihaClient();
        MinecraftForge.EVENT_BUS.register(handler);
        FMLCommonHandler.instance().bus().register(handler);
    }

    public static boolean enabled() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean playing() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void toggle() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static Session state(int entity) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void receive(MsgUchihaState message) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * The public sound(String, float) and private sound(int, String, float) differ only by the
     * leading entity id.
     */
    public static void sound(String name,float pitch) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void sound(int entity,String name,float pitch) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void drawScene(Minecraft mc, int width, int height) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void drawBars(int width, int height, float progress) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Instance initializers run before the constructor body, which then throws, so these values
     * never reach a usable object.
     */
    private EntityLivingBase shakenCamera = null;
    private float shakeOffset = 0.0F, shakeYaw = 0.0F;
    private static String observedClan;
    private static int observedTier;

    public static void specialState(int entity, int tier, int eyeStyle) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void skip() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void complete() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void restore() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * HIGHEST lets this see GuiOpenEvent before lower-priority handlers can change or cancel it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void gui(GuiOpenEvent event) {
        // TODO(#13)
    }

    @SubscribeEvent
    public void tick(TickEvent.ClientTickEvent event) {
        // TODO(#13)
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void renderTick(TickEvent.RenderTickEvent event) {
        // TODO(#13)
    }

    private void restoreShake() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void drawFinalFrame(Minecraft mc) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
