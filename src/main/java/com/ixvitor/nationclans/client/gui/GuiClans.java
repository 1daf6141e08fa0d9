package com.ixvitor.nationclans.client.gui;

import com.ixvitor.nationclans.client.ClientClanCache;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ResourceLocation;

/**
 * Main clans screen. Its static block always throws, so this class can never be initialised or
 * constructed. Any caller that opens it gets ExceptionInInitializerError the first time and
 * NoClassDefFoundError afterwards.
 */
public class GuiClans extends GuiScreen {
    private static final int V_CLANS = 0, V_PROFILE = 1, V_ABILITIES = 2, V_CONFIG = 3,
            V_EVOLUTION = 4, V_RANKING = 5, V_STATS = 6, V_MISSIONS = 7, V_ADMIN = 8;
    private static final int C_DIM = -872415232, C_SEL = -12591297, C_LOCK = -8750470, C_CHAKRA = -10503937,
            C_ENERGY = -8397697, C_COOL = -3555416, C_PASS = -7352065;
    /**
     * The static maps and arrays in this class are assigned nowhere that can run, because
     * initialisation aborts before any assignment could take effect.
     */
    private static Map<String, ResourceLocation> SYM;
    private static Map<String, ResourceLocation> ICON;
    private int view;
    private int premiumSelected;
    private PremiumPanel premiumPanel;
    private boolean adminMode;
    private Theme th;

    private ClanDashboard dashboard;

    private static final int MINW = 540, MINH = 350;
    private float uiScale;
    private int vw, vh, fx, fy, fw, fh, headerH, backX, backY, backW, backH, closeX, closeY, closeW, closeH, scY, scH, profileX, profileW;
    
    private int previewX, previewY, previewW, previewH;
    private float previewDragX, previewDragY;
    private boolean draggingPreview;
    private int lastDragX, lastDragY;
    private List<int[]> rowRects;
    private List<int[]> cardRects;

    private String pendingClan; private long pendingAt;

    private int capturingKey;

    private List<ClientClanCache.Entry> entries;

    private static int[] NAV_VIEWS;
    private static String[] NAV_LABELS;
    private boolean helpOpen;

    static {
        // Java requires a static initializer that can complete normally. Only the if (true) form
        // lets this always-throwing block compile.
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    public void openSpecialForms() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private ResourceLocation icon(String key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Both constructors call super() and then throw. They are unreachable through new, since class
     * initialisation fails before either constructor body starts.
     */
    public GuiClans() {
        super();
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    /**
     * The admin flag is not stored. The body throws before any field is written.
     */
    public GuiClans(boolean admin) {
        super();
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    /**
     * Every instance and static method below throws IllegalStateException. None changes state,
     * draws, or returns.
     */
    public void func_73866_w_() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    public void refresh() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void layout() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    public void func_73863_a(int mouseX, int mouseY, float partial) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawHelpOverlay() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private String[] helpLines(int view) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void drawTierFourRows() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawNavigation(int mouseX, int mouseY) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawCrowFrame() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawClose(int mouseX, int mouseY) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void headerTitle(String title) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawClans(int mouseX, int mouseY) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void section(int x, int y, int width, String title) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void infoRow(int x, int y, int width, String label, String value) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawProfile(int mouseX, int mouseY) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawRotatablePlayer(int cx, int cy, int scale) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawAbilities(int mouseX, int mouseY) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private int mini(int x, int y, String title, int pct, String state) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void abilitiesTooltip(int mouseX, int mouseY) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private KeyBinding kbAt(int i) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void drawConfig(int mouseX, int mouseY) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawEvolution(int mouseX, int mouseY) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawRanking(int mouseX, int mouseY) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawMissions(int mouseX, int mouseY) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawObjectiveRows(ClientClanCache.Form form) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void missionSpeedRow(int bottom, String speedValue, String pose, int x, int width) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private String formatSeconds(int seconds) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void missionRow(int row, String title, String left, String right, int x, int y) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawAdmin(int mouseX, int mouseY) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawStats(int mouseX, int mouseY) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void statCard(int x, int y, int width, int height, String title, String value, String label) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawScaled(String text, int x, int y, float factor) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    protected void func_73864_a(int mouseX, int mouseY, int button) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    protected void func_146273_a(int mouseX, int mouseY, int button, long timeHeld) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    protected void func_73869_a(char c, int key) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void headerIcon(String iconKey, String clickDescription) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void sectionSubtitle(String subtitle) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void centeredLine(String text, int centerX, int baseY) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawTierBar(int x, int y, int width, int height, int tier) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void hudButton(int x, int y, int width, int height, String label, boolean hovered, Theme theme) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void thinBorder(int x, int y, int width, int height, int color) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawScaledCentered(String text, int centerX, int y, float factor, int color) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void line(int x, int y, String content) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawFit(String text, int x, int y, int maxWidth) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawCenteredFit(String text, int centerX, int y, int maxWidth) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawSymbol(String key, int x, int y, int size) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void drawTex(ResourceLocation texture, int x, int y, int width, int height, int color) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    /*  ===== keybind labels ===== */
    private String useKeyName() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private String formKeyName() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private String cycleKeyName() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private String keyName(KeyBinding kb) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    private String desc(String text) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    private int pct(double value) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    private String progress(int current, int max) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    private List<String> wrap(String text, int width) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private Theme themeFor(String clanId) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    
    private ClientClanCache.Entry myClan(){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private List<ClientClanCache.Form> clanForms(){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private ClientClanCache.Form currentForm(){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private ClientClanCache.Form nextForm(){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private ClientClanCache.Form formOfTier(int tier){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private int count(String side){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private int totalMembers(){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private String prettyClan(String id){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    private String timeSince(long time){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    /**
     * This is static, but reaching it still initialises the class first. The call therefore fails
     * in the static block, not at this throw.
     */
    private static boolean inside(int mouseX, int mouseY, int x, int y, int width, int height){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    public boolean func_73868_f() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Nested theme holder. The class is static and needs no outer instance, but its only
     * constructor throws, so no instance can exist.
     */
    private static class Theme {
        /**
         * These colour fields are never assigned, because the constructor throws before any
         * assignment.
         */
        int panel, header, border, accent, row, rowHov, dim, text;

        private Theme() {
            if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
        }
    }
}
