package com.ixvitor.nationclans.client;

import org.lwjgl.input.Keyboard;
import net.minecraftforge.common.MinecraftForge;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

/**
 * The static block always throws, so class initialization always fails. Any use of this class
 * stops there, whether it reads a public key binding, calls register() or creates an instance.
 */
public class ClientAbilityHandler {
    /**
     * These fields are public, static and not final. A read from another class first initializes
     * this class, so it fails before any value is returned.
     */
    public static KeyBinding KEY_CYCLE, KEY_USE, KEY_FORM, KEY_SUSANOO_EVOLVE;
    private static ResourceLocation ARROW_L, ARROW_R, SLOT_NORMAL, SLOT_SELECTED, SLOT_COOLDOWN,
            ICON_DODGE, ICON_GENJUTSU, ICON_CHAINS, ICON_BYAKUGAN, ICON_LIFE;

    private int selected;
    private long lastCastInput;
    private String lastCastKey;
    private int altHotbar;
    private boolean charging;
    private int chargeTick, chargeMax;
    private String chargeKey;
    private boolean modeActive;

    private static ClientAbilityHandler INSTANCE;
    private static String actionBarText;
    private static long actionBarUntil, actionBarTotal;

    private static String skillTitleText;
    private static int skillTitleFamily;
    private static long skillTitleUntil;
    /**
     * The other static members fail when the class initializes, but this one is different. It is a
     * compile-time constant, so reading it does not trigger initialization.
     */
    private static final long SKILL_TITLE_MS = 3000L;

    static {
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

    public ClientAbilityHandler() {}

    public static void register() {
        INSTANCE = new ClientAbilityHandler();
        ClientRegistry.registerKeyBinding(KEY_CYCLE);
        ClientRegistry.registerKeyBinding(KEY_USE);
        ClientRegistry.registerKeyBinding(KEY_FORM);
        ClientRegistry.registerKeyBinding(KEY_SUSANOO_EVOLVE);
        MinecraftForge.EVENT_BUS.register(INSTANCE);
        FMLCommonHandler.instance().bus().register(INSTANCE);
    }

    public static void cancelPremiumCharge() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private List<ClientClanCache.Form> active() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private boolean onCooldown(String key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private int cooldownLeft(String key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * The event bus can deliver to these handlers only through an instance. No instance can exist,
     * so these handlers never run.
     */
    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent e) {
        // TODO(#9)
    }
    public static boolean isAltDown() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public boolean useNumberShortcut(int hotbarSlot, boolean pressed, boolean alt) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void setModeActive(boolean active) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public static int INSTANCE_selected() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @SubscribeEvent
    public void onMouse(MouseEvent e) {
        // TODO(#9)
    }

    private boolean startCharge() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent e) {
        // TODO(#9)
    }

    private ClientClanCache.Form byKey(String key){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void showActionBar(String msg, int ms) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void showSkillTitle(String name) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static void showConfirmedSkillTitle(String name, int family) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @SubscribeEvent
    public void onRender(RenderGameOverlayEvent.Post e) {
        // TODO(#9)
    }

    private void drawActionBar(Minecraft mc, int x, int y) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static int lerpColor(int a, int b, double t) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void drawSlots(Minecraft mc, List<ClientClanCache.Form> forms, int t, int y) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private ResourceLocation abilityIcon(ClientClanCache.Form f) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    public static boolean isManual(ClientClanCache.Form f) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private int clientCooldown(ClientClanCache.Form f){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void drawChargeBar(int x, int y) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void drawRect(int x, int y, int w, int h, int c) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void border(int x, int y, int w, int h, int c) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void drawTex(ResourceLocation loc, int x, int y, int w, int h) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void cycleSound() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private void playActivate() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private void playDeactivate() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void levelup() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private void play(String sid, float vol, float pit) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private void warn(String msg) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

}
