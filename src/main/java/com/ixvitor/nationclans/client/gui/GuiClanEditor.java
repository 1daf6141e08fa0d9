package com.ixvitor.nationclans.client.gui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

/**
 * Editor screen whose class cannot be initialised: the static block below throws, so the first use
 * of this class fails with ExceptionInInitializerError and every later use fails with
 * NoClassDefFoundError. Nothing in the body runs.
 */
public final class GuiClanEditor extends EditorBase {
    private static final int ROW_H = 18;
    private GuiScreen parent;
    private JsonObject root;
    private List<String> path;
    private int selected;
    private int scroll;
    private boolean dirty;
    private boolean confirmDiscard;
    private boolean confirmRemove;
    private GuiTextField valueField;
    private GuiTextField keyField;
    private String status;
    private String lastLoaded;
    private long statusAt;
    private List<int[]> rows;
    private List<String> tooltip;
    private static Set<String> MAPS;
    private int keepWasFor;
    private static Map<String, String> HELP;

    static {
        // Java rejects a static initializer that cannot complete normally. Wrapping the throw in
        // if (true) makes it count as able to complete, so the class still compiles while always
        // throwing here.
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    /**
     * The constructor is never reached by new, because class initialisation runs first and fails
     * in the static block above.
     */
    public GuiClanEditor(GuiScreen screen) {

        // The superclass constructor call must come before any other statement, so it sits ahead
        // of the throw. Removing it breaks compilation unless EditorBase has a no-argument
        // constructor.
        super(0, 0);
        // Even if initialisation passed, construction would still end here with
        // IllegalStateException.
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    /**
     * Every method in this class, void or not, ends in IllegalStateException. Callers get no
     * partial effect and no return value.
     */
    private void load() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    public void receiveFeedback(String error) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void status(String message) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    public void func_73866_w_() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    public void func_146281_b() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    public void func_73876_c() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    public boolean func_73868_f() {
        // Methods with a return value throw directly. A method that always throws needs no return
        // statement, so the if (true) wrapper is left out here.
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    protected void drawBackdrop() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private JsonElement current() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static JsonElement child(JsonElement parent, String key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private List<String> keys(JsonElement element) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private String containerKey() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private String lastKey() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private boolean isMap() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private String label(String key, JsonElement element, boolean inList) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private String preview(JsonElement element) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static String trimNumber(double number) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static String pretty(String key) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private int split() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void rebuild() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private JsonElement selectedElement() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Override
    protected void drawVirtual(int mouseX, int mouseY, float partial) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    @Override
    protected void virtualClick(int virtualX, int virtualY, int button) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    @Override
    protected void virtualWheel(int virtualX, int virtualY, int dir) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    protected void func_73869_a(char character, int key) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    protected void func_146284_a(GuiButton button) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void back() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void close() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void click() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void changed(String message) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void save() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void applyValue() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void set(JsonElement value) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void replaceCurrent(JsonArray value) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void addKey() {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private JsonElement template(JsonArray list) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void uniqueId(JsonElement result, JsonArray list) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    /**
     * This is package-private and static, yet calling it still triggers class initialisation. The
     * call therefore fails in the static block before this throw.
     */
    static Double parseNumber(String text) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static String help(String listKey) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void section(String title, int x, int y, int width) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void text(String value, int x, int y, int color) {
        if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    }

    private void right(String value, int rightX, int y, int color) { if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); } }
    private void centered(String value, int centerX, int y, int color) { if (true) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); } }

    private String trim(String value, int width) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
