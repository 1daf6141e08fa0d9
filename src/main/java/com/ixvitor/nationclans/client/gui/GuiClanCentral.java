package com.ixvitor.nationclans.client.gui;

import com.ixvitor.nationclans.extra.ExtraConfig;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;

/**
 * This class does not extend EditorBase. It keeps its own vw and vh fields.
 */
public final class GuiClanCentral extends GuiScreen {
   /**
    * The static arrays are never assigned, because the initializer below throws first.
    */
   private static String[] TABS;
   private static int[] ORDER;
   private static String[][] ADMIN_BUTTONS;
   private static String[] DAYS;
   private int tab;
   private int selected;
   private int scroll;
   private int detailScroll;
   private int detailHeight;
   private boolean help;
   private boolean confirm;
   private boolean details;
   private boolean collective;
   private static int[][] GROUPS;
   private static String[] GROUP_NAMES;
   private static String[] NAV_NAMES;
   private long confirmAt;
   private float scale;
   private int vw;
   private int vh;
   private int offsetX;
   private int offsetY;
   private int contentSplit;
   private int hoverX;
   private int hoverY;
   private DmzMotion motion;
   private ClanPalette pal;
   private List<int[]> hits;
   private List<String> tooltip;
   private String status;
   private long statusAt;

   static {
      if (true) {
         throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
      }
   }

   /**
    * Although this method is static, calling it still runs the initializer above and fails there.
    */
   public static boolean tabAvailable(int tab) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   public GuiClanCentral() {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * initialTab is never stored, because the body throws before any assignment.
    */
   public GuiClanCentral(int initialTab) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * refresh leaves the screen's state untouched, since its body throws.
    */
   public void refresh() {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * The message is not copied into status, and statusAt is not set.
    */
   public void feedback(String message) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   public boolean func_73868_f() {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private void layout() {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * This throws before command or confirmToken is read, so nothing is sent.
    */
   private void send(String command, String confirmToken) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * entries never returns a list, empty or otherwise. Callers of hasList get the same exception.
    */
   private List<Entry> entries() {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private boolean hasList() {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * Every drawing path throws, the legacy one included. No frame of this screen can render.
    */
   public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int group() {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private void drawNavigation(int mouseX, int mouseY) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   public void drawLegacyScreen(int mouseX, int mouseY, float partialTicks) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private void drawList(int x, int y, int w, int h, int mouseX, int mouseY) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * drawDetails and drawDetailsInner throw before returning a height, so detailHeight keeps its
    * default.
    */
   private int drawDetails(int y, int right, int left, int height, int mouseX) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int drawDetailsInner(int x, int y, int width, int cardWidth, int mouseX) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int awakening(int cardWidth, int x, int y) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int awakeningLegacy(int cardWidth, int x, int y) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int mastery(int height, int limit, int pointZ, Entry entry) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private String effect(ExtraConfig.Upgrade upgrade, int level) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int prestigeTab(int limit, int left, int pointZ) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int bossTab(int limit, int left, int pointZ) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int shopTab(int limit, int left, int pointZ, String usd) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * adminTab and clansTab throw like the other tab renderers, whatever values they are given.
    */
   private int adminTab(int y, int limit, int pointZ, int left, int records) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int clansTab(int left, int limit, int records) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int mission(int limit, int world, int left, int y) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private String how(String classId) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int war(int y, int left, int pointZ) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int reward(String reward, ExtraConfig.Reward limit, int world, int left, int label) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private boolean eventActive(String worldId) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int event(int pointZ, int limit, int y, String date) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int stats(int left, int limit, int world) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int change(int records, int pointZ, int world, Entry entry) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int showcase(int left, int world, int y, String world0) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private void drawActions(int mx, int my) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private void drawHelp(int w, int h) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private String[] helpText(int id) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * The mouse and keyboard handlers throw. Any input event passes the exception up to whatever
    * delivered it.
    */
   protected void func_73864_a(int mouseX, int mouseY, int button) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private void click(int id) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private void sound() {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   public void func_146274_d() {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   protected void func_73869_a(char typedChar, int keyCode) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * section, row, bar and para throw before returning the next y position.
    */
   private int section(String label, int y, int width, int left) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int row(String clanLabel, String leader, int y, int width, int limit) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int bar(String y, long width, long left, int limit, int pointZ, int world) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private int para(String y, int left, int limit, int world) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private void button(int x, int y, int w, int h, String label, int id, int mouseX, int mouseY, boolean primary) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private void border(int halfW, int width, int pointZ, int top, int world) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * scissor throws, so no clip region is opened.
    */
   private void scissor(int x, int y, int w, int h) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * The static helpers inside, n, money and ClientExtras_duration also throw. None of them works
    * as a standalone utility.
    */
   private static boolean inside(int mouseX, int mouseY, int x, int y, int w, int h) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private static String n(double value) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private static String money(double amount) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private static String ClientExtras_duration(long seconds) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   private String nameOf(String id) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * The access$ methods take the instance and a value and throw before assigning anything.
    * Calling them changes no field.
    */
   static int access$002(GuiClanCentral central, int value) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   static int access$102(GuiClanCentral central, int value) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   static int access$202(GuiClanCentral central, int value) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   static int access$302(GuiClanCentral central, int value) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   static boolean access$402(GuiClanCentral central, boolean value) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   static boolean access$502(GuiClanCentral central, boolean value) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   static boolean access$602(GuiClanCentral central, boolean value) {
      throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
   }

   /**
    * The Entry constructor throws, so id and name are never set by it.
    */
   private static final class Entry {
      String id;
      String name;

      Entry(String clanId, String clanName) {
         throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
      }
   }
}
