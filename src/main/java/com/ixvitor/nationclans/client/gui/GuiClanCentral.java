/*
 * Renders the clan hub from the ClientExtras snapshot and the server config, and turns clicks,
 * keys and the wheel into tab changes, list selection, scrolling or MsgClanAction packets sent
 * through NetworkHandler. Each frame recomputes the canvas layout, clears the hit list and refills
 * it while drawing the header, navigation, list, detail pane and action bar; the click handler
 * then matches the mouse against those boxes, so clicks act on what the previous frame drew. The
 * tab, selection, scroll offsets and the details, collective and confirm flags are instance fields
 * shared by the tab renderers and the input handlers. Tab, view and mission-scope switches are
 * handed to motion.swap as Runnables instead of being applied inline, and refresh re-checks the
 * tab and selection against the current snapshot.
 */
package com.ixvitor.nationclans.client.gui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvitor.nationclans.client.ClientExtras;
import com.ixvitor.nationclans.extra.ClanExtras;
import com.ixvitor.nationclans.extra.ExtraConfig;
import com.ixvitor.nationclans.network.MsgClanAction;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.util.TextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * The /clacentral hub: groups of tabs (awakening, mastery, missions, events, clan war, clan boss, shop, clan prestige,
 * clan ranking, clan change, premium showcase, stats, staff) on a scaled canvas; actions go to the server as MsgClanAction.
 */
public final class GuiClanCentral extends GuiScreen {
   /**
    * The static arrays: tab titles, the tabs' order, the staff's buttons {label, action} and the week days.
    */
   private static String[] TABS;
   /**
    * ORDER is GROUPS flattened in group order, so TAB cycling follows the navigation bar; it has
    * to hold every tab id, because the KEY_TAB search walks it until it finds the current tab.
    */
   private static int[] ORDER;
   /**
    * Each row is {label, command}; the command goes through send, so its first word becomes the
    * action and the rest the payload, and the row's index is the button's hit id minus 400.
    */
   private static String[][] ADMIN_BUTTONS;
   /**
    * Indexed by day number minus one, Monday first, as when expects.
    */
   private static String[] DAYS;
   /**
    * Index into TABS, NAV_NAMES and helpText, 0 to 12; the constructor and refresh swap it for an
    * available tab when needed.
    */
   private int tab;
   /**
    * Absolute index into entries(), not the visible row; list hit ids map straight onto it, and
    * refresh and the arrow keys clamp it to the list.
    */
   private int selected;
   /**
    * First visible list row; the wheel changes it without bounds and drawList clamps it on the
    * next frame.
    */
   private int scroll;
   /**
    * Offset of the details pane in canvas units; the wheel moves it by 20 and drawDetails clamps
    * it using detailHeight.
    */
   private int detailScroll;
   /**
    * Content height returned by the previous frame's drawDetails; 0 before the first frame, so
    * scrolling starts clamped to 0.
    */
   private int detailHeight;
   /**
    * While set, the help box is drawn over everything and the next left click only clears it.
    */
   private boolean help;
   /**
    * Armed state of the two-click confirm for prestige and clan change; valid only while confirmAt
    * is within CONFIRM_MS.
    */
   private boolean confirm;
   /**
    * Second view of the war, ranking and stats tabs, toggled by the SECOND button and reset on tab
    * change.
    */
   private boolean details;
   /**
    * Chooses the clan missions over the player's daily and weekly ones on tab 2; toggled by the
    * TEAM button.
    */
   private boolean collective;
   /**
    * Each tab id 0 to 12 sits in exactly one group, so group() always finds the current tab.
    */
   private static int[][] GROUPS;
   /**
    * Parallel to GROUPS; group i's button uses hit id 100 + i.
    */
   private static String[] GROUP_NAMES;
   /**
    * Shorter labels parallel to TABS, used on the tab strip where width matters.
    */
   private static String[] NAV_NAMES;
   /**
    * Time of the last MAIN click on a confirmed tab, compared against CONFIRM_MS.
    */
   private long confirmAt;
   /**
    * scale, vw, vh, offsetX and offsetY are recomputed by layout before every draw, click and
    * wheel event, so the three always agree on the same mapping.
    */
   private float scale;
   private int vw;
   private int vh;
   private int offsetX;
   private int offsetY;
   /**
    * Width of the list column in canvas units, 0 on tabs without a list.
    */
   private int contentSplit;
   /**
    * Mouse position in canvas units for the current frame, read by the renderers that add hover
    * effects and by adminTab's buttons.
    */
   private int hoverX;
   private int hoverY;
   /**
    * Supplies the vertical offset added to the detail pane and takes the view-changing Runnables
    * through swap.
    */
   private DmzMotion motion;
   /**
    * Colours of the player's clan, looked up in refresh from clan.id.
    */
   private ClanPalette pal;
   /**
    * One {x, y, w, h, id} box per clickable thing drawn this frame, in canvas units and drawing
    * order.
    */
   private List<int[]> hits;
   /**
    * Lines for the tooltip, filled by the renderers and drawn last in the frame; cleared at the
    * start of each frame.
    */
   private List<String> tooltip;
   /**
    * Last server reply and the time it arrived; drawn for 8000 ms after statusAt.
    */
   private String status;
   private long statusAt;
   /** The details pane's box while it is drawn: buttons outside it take no clicks. */
   private int[] clip;
   /** A second click of a confirmed action within this window carries the confirm token. */
   static final long CONFIRM_MS = 5000L;
   // Hit ids besides tabs (0-12), groups (100+), list rows (200+) and staff buttons (400+).
   private static final int MAIN = 300, SECOND = 301, REFRESH = 302, HUD = 303, HELP = 304, CLOSE = 305, TEAM = 306;

   static {
      // TABS is indexed by tab id and also bounds the tab hit ids: any id below TABS.length is a
      // tab.
      TABS = new String[] { "Despertar", "Maestria", "Missoes", "Eventos", "Guerra de Clas", "Chefe do Cla", "Loja",
            "Prestigio do Cla", "Ranking dos Clas", "Troca de Cla", "Vitrine Premium", "Estatisticas", "Administracao" };
      NAV_NAMES = new String[] { "Despertar", "Maestria", "Missoes", "Eventos", "Guerra", "Chefe", "Loja", "Prestigio",
            "Clas", "Troca", "Vitrine", "Stats", "Admin" };
      // Group 3 has four tabs, so group loops must not assume three.
      GROUPS = new int[][] { { 0, 1, 7 }, { 2, 3, 5 }, { 4, 8, 9 }, { 6, 10, 11, 12 } };
      GROUP_NAMES = new String[] { "Evolucao", "Atividades", "Cla", "Mais" };
      // Matches GROUPS read row by row: 0, 1, 7, then 2, 3, 5, then 4, 8, 9, then 6, 10, 11, 12.
      ORDER = new int[] { 0, 1, 7, 2, 3, 5, 4, 8, 9, 6, 10, 11, 12 };
      // Eight rows, so adminTab lays out hit ids 400 to 407.
      ADMIN_BUTTONS = new String[][] { { "Editor da config", "admin editor" }, { "Recarregar config", "admin recarregar" },
            { "Abrir inscricao", "admin guerra abrir" }, { "Iniciar guerra", "admin guerra iniciar" },
            { "Cancelar guerra", "admin guerra cancelar" }, { "Status da guerra", "admin guerra status" },
            { "Invocar chefes", "chefe" }, { "Listar zonas", "admin zona listar" } };
      DAYS = new String[] { "Seg", "Ter", "Qua", "Qui", "Sex", "Sab", "Dom" };
   }

   /**
    * A tab shows unless its section is off in the config; the admin tab only for the staff.
    */
   public static boolean tabAvailable(int tab) {
      // Read once so the null test and the switch see the same snapshot.
      ExtraConfig.Data c = ClientExtras.config;
      // Checked before the config, so the staff tab can show while the config has not arrived.
      if (tab == 12) return ClientExtras.bool("admin");
      // before the server's config arrives only the stats tab has something to show
      if (c == null || tab == 11) return tab == 11;
      // For any non-null config, tab 11 already returned true above, so every other id is decided
      // here and an unknown id is hidden.
      switch (tab) {
         case 0: return c.despertar.ativo;
         case 1: return c.maestria.ativo;
         // Missions show when the player's missions are on or when at least one clan mission is
         // defined, even with the player's off.
         case 2: return c.missoes.ativo || !c.missoes_cla.isEmpty();
         case 3: return !c.eventos.isEmpty();
         case 4: return c.guerra.ativo;
         case 5: return c.chefe.ativo;
         case 6: return !c.loja.isEmpty();
         case 7: return c.prestigio_cla.ativo;
         case 8: return c.ranking_clas.ativo;
         case 9: return c.troca.ativo;
         case 10: return !c.vitrine.precos.isEmpty();
         default: return false;
      }
   }

   /**
    * Starts on tab 0, which refresh replaces when it is not available.
    */
   public GuiClanCentral() {
      this(0);
   }

   /**
    * initialTab is shown when available, else the first tab that is.
    */
   public GuiClanCentral(int initialTab) {
      // Fields are set up before refresh, because refresh reads the tab and calls entries(), and
      // pal is only assigned inside refresh.
      tab = initialTab;
      motion = new DmzMotion();
      hits = new ArrayList<int[]>();
      tooltip = new ArrayList<String>();
      status = "";
      // Picks the palette, an available tab and a selection in range before the first frame.
      refresh();
   }

   /**
    * refresh takes the new snapshot of ClientExtras: the clan's colours, an available tab, a valid selection.
    */
   public void refresh() {
      // Runs on every refresh so a clan change in the snapshot recolours the screen.
      pal = ClanPalette.forClan(ClientExtras.str("clan.id"));
      // Tab 11 is available for any config, so this loop always finds a tab; the first in ORDER
      // wins, e.g. tab 0 disabled and tab 1 enabled gives 1.
      if (!tabAvailable(tab)) for (int t : ORDER) if (tabAvailable(t)) { tab = t; break; }
      // On an empty list the inner min gives -1 and the outer max turns it into 0, so selected
      // never goes negative.
      selected = Math.max(0, Math.min(selected, entries().size() - 1));
   }

   /**
    * Shows the server's reply on the status line for 8 s and plays the error sound for a message that starts red
    * (section-sign c), else the success sound.
    */
   public void feedback(String message) {
      // Replaces any earlier message and restarts its 8 s window.
      status = message;
      statusAt = System.currentTimeMillis();
      // Only the first two characters decide the sound, so a message coloured red later on still
      // counts as success.
      UiAudio.play(message.startsWith("\u00a7c") ? "error" : "success");
   }

   public boolean func_73868_f() {
      return false;
   }

   /**
    * The virtual canvas: at least 400 x 240, scaled to the screen, at most 560 x 320 and then centred.
    */
   private void layout() {
      // Fits the 400 x 240 minimum into field_146294_l by field_146295_m; e.g. 854 and 480 give
      // min(2.135, 2.0) = 2.0.
      scale = Math.max(0.5F, Math.min(field_146294_l / 400F, field_146295_m / 240F));
      // With scale 2.0 and 854, vw is 427; the 560 cap only bites on the axis that has room to
      // spare.
      vw = Math.min((int) (field_146294_l / scale), 560);
      // A tall 400 by 800 area gives scale 1 and vh min(800, 320) = 320, and the extra space
      // becomes the offset below.
      vh = Math.min((int) (field_146295_m / scale), 320);
      // Centres the capped canvas; in the 400 by 800 case offsetY is (800 - 320) / 2 = 240 while
      // offsetX is 0.
      offsetX = (int) ((field_146294_l - vw * scale) / 2);
      offsetY = (int) ((field_146295_m - vh * scale) / 2);
      // At vw 427 the list gets max(110, 128) = 128 units; on a 400-wide canvas it gets 120.
      contentSplit = hasList() ? Math.max(110, vw * 3 / 10) : 0;
   }

   /**
    * Sends the hub's action (its first word) with the rest as payload, and confirmToken last when given.
    */
   private void send(String command, String confirmToken) {
      // "guerra entrar" splits into action "guerra" and payload "entrar"; a single word like "hud"
      // gives an empty payload.
      int space = command.indexOf(' ');
      String payload = space < 0 ? "" : command.substring(space + 1);
      // The trim drops the leading space when the payload was empty: "prestigio" with the token
      // sends payload "confirmar", while "trocar x" sends "x confirmar".
      if (confirmToken != null) payload = (payload + " " + confirmToken).trim();
      NetworkHandler.CHANNEL.sendToServer(new MsgClanAction(space < 0 ? command : command.substring(0, space), payload));
   }

   /**
    * entries is the current tab's list (upgrades, events, shop items, other clans, showcase forms), in config order.
    */
   private List<Entry> entries() {
      // Rebuilt on every call from the config and snapshot, so indices into it are only stable
      // while those stay the same.
      List<Entry> out = new ArrayList<Entry>();
      ExtraConfig.Data c = ClientExtras.config;
      // No config means no list, which drawDetailsInner shows as the empty message.
      if (c == null) return out;
      // Entry order follows the config lists, which is why drawList, mastery, event and shopTab
      // can index the config by the same position.
      if (tab == 1) for (ExtraConfig.Upgrade u : c.maestria.melhorias) out.add(new Entry(u.id, u.nome));
      else if (tab == 3) for (ExtraConfig.EventDef e : c.eventos) out.add(new Entry(e.id, e.nome));
      else if (tab == 6) for (ExtraConfig.ShopItem i : c.loja) out.add(new Entry(i.id, i.nome));
      else if (tab == 10) for (String id : c.vitrine.precos.keySet()) out.add(new Entry(id, id.substring(0, 1).toUpperCase(Locale.ROOT) + id.substring(1)));
      else if (tab == 9) for (JsonObject o : ClientExtras.list("clans")) {
         String id = o.get("id").getAsString();
         // The player's own clan is left out, so the clan change list only offers other clans.
         if (!id.equals(ClientExtras.str("clan.id"))) out.add(new Entry(id, nameOf(id)));
      }
      return out;
   }

   /**
    * The five tabs whose detail pane depends on a selected entry from entries().
    */
   private boolean hasList() {
      return tab == 1 || tab == 3 || tab == 6 || tab == 9 || tab == 10;
   }

   /**
    * The scaled canvas; on a screen too small for it, the legacy one.
    */
   public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
      // Below 200 by 120 the plain text screen is used instead, and it adds no hit boxes, so
      // clicks there match nothing.
      if (field_146294_l < 200 || field_146295_m < 120) {
         drawLegacyScreen(mouseX, mouseY, partialTicks);
         return;
      }
      // Layout first, because every position below and hoverX, hoverY depend on scale and the
      // offsets.
      layout();
      // Hit boxes and tooltip lines are rebuilt from scratch each frame by the drawing calls
      // below.
      hits.clear();
      tooltip.clear();
      // Maps the mouse into canvas units, e.g. mouseX 100 with offsetX 0 and scale 2 gives 50.
      hoverX = (int) ((mouseX - offsetX) / scale);
      hoverY = (int) ((mouseY - offsetY) / scale);
      // & binds tighter than |, so this keeps the palette background's colour bits and forces
      // alpha 0xE0.
      func_73734_a(0, 0, field_146294_l, field_146295_m, 0xE0000000 | pal.background & 0xFFFFFF);
      GL11.glPushMatrix();
      GL11.glTranslatef(offsetX, offsetY, 0F);
      GL11.glScalef(scale, scale, 1F);
      // From here on everything is in canvas units inside the translate and scale, until the
      // matrix is popped at the end.
      func_73734_a(0, 0, vw, 18, pal.header);
      func_73734_a(0, 18, vw, 19, pal.accent);
      String clan = ClientExtras.str("clan.id");
      field_146289_q.func_78261_a(TextUtil.color("&lCentral do Cla"), 8, 5, pal.accent);
      field_146289_q.func_78261_a(TextUtil.color(clan.isEmpty() ? "&7sem cla" : nameOf(clan) + " &7tier &f" + ClientExtras.num("clan.tier")), 100, 5, pal.text);
      String info = TextUtil.color("&dNv " + ClientExtras.num("player.masteryLevel") + "  &6" + ClientExtras.num("player.fichas") + " " + coin());
      // Right-aligned so the text ends 44 units from the right edge, leaving room for the two
      // header buttons.
      field_146289_q.func_78261_a(info, vw - 44 - field_146289_q.func_78256_a(info), 5, pal.text);
      button(vw - 38, 3, 14, 12, "?", HELP, hoverX, hoverY, help);
      button(vw - 20, 3, 14, 12, "X", CLOSE, hoverX, hoverY, false);
      drawNavigation(hoverX, hoverY);
      // The body runs from below the tab strip at 52 down to 26 units above the canvas bottom,
      // where the action bar sits.
      int top = 52, bottom = vh - 26, left = 8;
      if (hasList()) {
         drawList(8, top, contentSplit, bottom - top, hoverX, hoverY);
         left += contentSplit + 6;
      }
      // Stores the drawn height for the next frame's scroll bound in drawDetails.
      detailHeight = drawDetails(top, vw - 8, left, bottom - top, hoverX);
      drawActions(hoverX, hoverY);
      // Hidden when empty or older than 8000 ms; nothing clears status, it just stops being drawn.
      if (!status.isEmpty() && System.currentTimeMillis() - statusAt < 8000) {
         List<?> lines = field_146289_q.func_78271_c(status, vw - 28);
         // The box grows upward from the action bar: two lines with bottom 214 put its top at 214
         // - 20 - 6 = 188.
         int y = bottom - lines.size() * 10 - 6;
         func_73734_a(8, y, vw - 8, bottom, 0xE8000000);
         border(8, vw - 16, bottom - y, y, pal.accent);
         // Pre-incrementing y puts the first line at 188 + 10 - 7 = 191 and the next 10 units
         // lower.
         for (Object l : lines) field_146289_q.func_78261_a((String) l, 14, (y += 10) - 7, pal.text);
      }
      // Drawn after the body so it covers it; it adds no hit boxes.
      if (help) drawHelp(vw, vh);
      if (!tooltip.isEmpty()) {
         // Placed above the mouse: 2 lines at hoverY 100 start at 100 - 4 - 20 = 76.
         int w = 0, x = hoverX + 8, y = hoverY - 4 - tooltip.size() * 10;
         for (String s : tooltip) w = Math.max(w, field_146289_q.func_78256_a(s));
         // Then pushed left so the widest line plus padding stays inside the canvas, and kept at
         // least 4 from the top.
         x = Math.min(x, vw - w - 6);
         y = Math.max(4, y);
         func_73734_a(x - 3, y - 3, x + w + 3, y + tooltip.size() * 10 + 1, 0xF0100010);
         border(x - 3, w + 6, tooltip.size() * 10 + 4, y - 3, pal.accent);
         // Here y is pre-incremented and 10 taken back, so lines start exactly at y.
         for (String s : tooltip) field_146289_q.func_78261_a(s, x, (y += 10) - 10, pal.text);
      }
      GL11.glPopMatrix();
   }

   /**
    * Finds the group holding the current tab; every tab id is in GROUPS, so the fallback 0 is only
    * for an out-of-range tab.
    */
   private int group() {
      for (int g = 0; g < GROUPS.length; g++) for (int t : GROUPS[g]) if (t == tab) return g;
      return 0;
   }

   /** The groups with an available tab, then the current group's tabs. */
   private void drawNavigation(int mouseX, int mouseY) {
      // Group buttons flow left to right, each as wide as its label plus 12, with 3 units between.
      int g = group(), x = 8;
      for (int i = 0; i < GROUPS.length; i++) {
         boolean any = false;
         for (int t : GROUPS[i]) any |= tabAvailable(t);
         // A group with no available tab gets no button, so the hit ids of the shown groups may
         // skip numbers.
         if (!any) continue;
         int w = field_146289_q.func_78256_a(GROUP_NAMES[i]) + 12;
         button(x, 22, w, 12, GROUP_NAMES[i], 100 + i, mouseX, mouseY, i == g);
         x += w + 3;
      }
      // The tab strip starts again at the left edge, on the row below the group buttons.
      x = 8;
      for (int t : GROUPS[g]) {
         if (!tabAvailable(t)) continue;
         // Widths come from NAV_NAMES, so each hit box matches the label drawn in it.
         int w = field_146289_q.func_78256_a(NAV_NAMES[t]) + 10;
         if (inside(mouseX, mouseY, x, 36, w, 12)) func_73734_a(x, 36, x + w, 48, pal.hover);
         field_146289_q.func_78261_a(NAV_NAMES[t], x + 5, 38, t == tab ? pal.accent : pal.muted);
         if (t == tab) func_73734_a(x + 2, 47, x + w - 2, 48, pal.accent);
         // The hit id of a tab is its own tab id, which click treats as a tab switch.
         hits.add(new int[] { x, 36, w, 12, t });
         x += w + 2;
      }
   }

   /** Plain text at the screen's own scale, for screens too small for the canvas. */
   public void drawLegacyScreen(int mouseX, int mouseY, float partialTicks) {
      // Layout runs so hasList and the rest stay consistent, but drawing here uses the unscaled
      // coordinates directly.
      layout();
      hits.clear();
      int w = field_146294_l - 8;
      func_73734_a(0, 0, field_146294_l, field_146295_m, 0xE0000000);
      // para returns the next line's y, so each call stacks below the previous one.
      int y = para("&6&lCentral do Cla &7- &f" + TABS[tab], 4, w, 4) + 2;
      // The awakening tab gets its own short form; every other tab shows its help text.
      if (tab == 0) y = awakeningLegacy(w, 4, y);
      else for (String s : helpText(tab)) y = para("&7" + s, 4, w, y);
      // An empty status wraps to no lines and draws nothing.
      para(status, 4, w, y + 4);
   }

   private void drawList(int x, int y, int w, int h, int mouseX, int mouseY) {
      List<Entry> list = entries();
      ExtraConfig.Data c = ClientExtras.config;
      func_73734_a(x, y, x + w, y + h, 0x60000000);
      // One row per 14 units; a 162-unit column shows 11 rows.
      int rows = h / 14;
      // Keeps the last page full and, through the outer max, keeps 0 when the list is shorter than
      // the column.
      scroll = Math.max(0, Math.min(scroll, list.size() - rows));
      for (int i = scroll; i < list.size() && i < scroll + rows; i++) {
         Entry e = list.get(i);
         // i is the absolute index and only the row position subtracts scroll, so the hit id below
         // maps back to the same entry.
         int ry = y + (i - scroll) * 14;
         boolean on = i == selected, over = inside(mouseX, mouseY, x, ry, w, 14);
         if (on || over) func_73734_a(x, ry, x + w, ry + 14, on ? pal.hover : 0x30FFFFFF);
         if (on) func_73734_a(x, ry, x + 2, ry + 14, pal.accent);
         // The right-hand figure: level over max for upgrades, ATIVO for running events, the price
         // for shop items and showcase forms, nothing for clans; the config lists are indexed by i
         // because entries() keeps their order.
         String side = TextUtil.color(tab == 1 ? ClientExtras.upgrade(e.id) + "/" + c.maestria.melhorias.get(i).max_nivel
               : tab == 3 ? eventActive(e.id) ? "&aATIVO" : "" : tab == 6 ? "&6" + c.loja.get(i).preco
               : tab == 10 ? "&a" + c.vitrine.precos.get(e.id) : "");
         int sw = field_146289_q.func_78256_a(side);
         // The name is cut to the room left of the figure, with 12 units of padding.
         String name = TextUtil.color(e.name), shown = field_146289_q.func_78269_a(name, w - 12 - sw);
         field_146289_q.func_78261_a(shown, x + 6, ry + 3, on ? pal.text : pal.muted);
         field_146289_q.func_78261_a(side, x + w - 4 - sw, ry + 3, pal.text);
         // A cut name shows in full as a tooltip while hovered.
         if (over && !shown.equals(name)) tooltip.add(name);
         // Row ids start at 200, so click recovers the index as id - 200.
         hits.add(new int[] { x, ry, w, 14, 200 + i });
      }
   }

   /**
    * drawDetails and drawDetailsInner return the height drawn; the caller keeps it in
    * detailHeight, and drawDetails bounds the scrolling with the last frame's value.
    */
   private int drawDetails(int y, int right, int left, int height, int mouseX) {
      func_73734_a(left, y, right, y + height, 0x60000000);
      // Uses the previous frame's height, because this frame's is only known after drawing; e.g.
      // 300 drawn in a 150 pane allows 150 of scroll.
      int max = Math.max(0, detailHeight - height);
      detailScroll = Math.max(0, Math.min(detailScroll, max));
      // Clips to the pane and records the box in clip, so buttons drawn inside only take clicks
      // when their centre is visible.
      scissor(left, y, right - left, height);
      // The content starts 4 units down, shifted up by the scroll and by motion.offset(10);
      // text-heavy tabs get at most 300 units of width.
      int drawn = drawDetailsInner(left + 6, y + 4 - detailScroll + motion.offset(10), right - left - 14, Math.min(right - left - 14, 300), mouseX);
      GL11.glDisable(GL11.GL_SCISSOR_TEST);
      // Clearing clip lets buttons drawn after the pane register normally.
      clip = null;
      if (drawn > height && max > 0) {
         // With height 150 and drawn 300 the thumb is max(10, 22500 / 300) = 75 and moves across
         // the 75 spare units in proportion to detailScroll over max.
         int thumb = Math.max(10, height * height / drawn), at = y + (height - thumb) * Math.min(detailScroll, max) / max;
         func_73734_a(right - 3, y, right, y + height, 0x40FFFFFF);
         func_73734_a(right - 3, at, right, at + thumb, pal.accent);
      }
      return drawn;
   }

   /** The selected tab's content from x, y; cardWidth bounds the text-heavy tabs. */
   private int drawDetailsInner(int x, int y, int width, int cardWidth, int mouseX) {
      int top = y;
      List<Entry> list = entries();
      // selected can outrun a shrunk list between frames, so a missing entry becomes null instead
      // of an index error.
      Entry entry = selected < list.size() ? list.get(selected) : null;
      // Tab 10 still draws without a selection because showcase accepts a null id; the other list
      // tabs stop here.
      if (hasList() && entry == null && tab != 10) return para("&7Nada para mostrar aqui.", x, width, y) - top;
      // The renderers take x, width and y in differing orders, so check each signature before
      // changing a call.
      switch (tab) {
         case 0: y = awakening(cardWidth, x, y); break;
         case 1: y = mastery(x, cardWidth, y, entry); break;
         case 2: y = mission(width, cardWidth, x, y); break;
         case 3: y = event(x, cardWidth, y, entry.id); break;
         case 4: y = war(y, x, cardWidth); break;
         case 5: y = bossTab(cardWidth, x, y); break;
         case 6: y = shopTab(cardWidth, x, y, entry.id); break;
         case 7: y = prestigeTab(cardWidth, x, y); break;
         case 8: y = clansTab(x, cardWidth, y); break;
         case 9: y = change(cardWidth, y, x, entry); break;
         case 10: y = showcase(x, cardWidth, y, entry == null ? null : entry.id); break;
         case 11: y = stats(x, cardWidth, y); break;
         // The staff tab: 100-unit buttons, 5 history rows, full pane width.
         default: y = adminTab(y, width, 100, x, 5);
      }
      // Converts the final y into a height with an 8-unit bottom margin, which becomes
      // detailHeight.
      return y - top + 8;
   }

   /** The tier 4 form of the player's clan, its requirements against the player's figures, its special. */
   private int awakening(int cardWidth, int x, int y) {
      // Read before the clan check, so this needs the config, which tabAvailable already required
      // for tab 0.
      ExtraConfig.Requirements r = ClientExtras.config.despertar.requisitos;
      // Without a clan there is no form to show, only a pointer to choosing one.
      if (ClientExtras.str("clan.id").isEmpty()) return para("&7Escolha um cla em /clans para chegar ao despertar.", x, cardWidth, y);
      y = section("&5" + ClientExtras.str("awakening.form.nome"), y, cardWidth, x);
      y = para("&7" + ClientExtras.str("awakening.form.descricao"), x, cardWidth, y) + 4;
      if (ClientExtras.bool("awakening.done")) y = para("&aVoce ja despertou: o tier 4 e seu.", x, cardWidth, y) + 4;
      else {
         y = section("Requisitos", y, cardWidth, x);
         // The tier turns green at 3 or more, matching the /3 shown.
         y = row("Tier do cla", (ClientExtras.num("clan.tier") >= 3 ? "&a" : "&c") + ClientExtras.num("clan.tier") + "/3", y, cardWidth, x);
         y = bar("Raids dificeis", ClientExtras.num("clan.raids_hard"), r.raids_dificil, x, y, cardWidth);
         y = bar("Chefes derrotados", ClientExtras.num("clan.boss_kills"), r.bosses, x, y, cardWidth);
         y = bar("NPCs derrotados", ClientExtras.num("clan.npc_kills"), r.npcs, x, y, cardWidth);
         y = bar("Nivel de maestria", ClientExtras.num("player.masteryLevel"), r.nivel_maestria, x, y, cardWidth);
         y = bar("Guerras vencidas", ClientExtras.stat("warsWon"), r.guerras_vencidas, x, y, cardWidth);
         if (r.custo_dinheiro > 0) y = row("Custo", money(r.custo_dinheiro), y, cardWidth, x);
         List<String> missing = ClientExtras.strings("awakening.missing");
         // The count comes from the server's awakening.missing list, not from the bars drawn
         // above.
         y = para(missing.isEmpty() ? "&aTudo pronto: clique em Despertar." : "&cFalta: " + missing.size() + " requisito(s).", x, cardWidth, y + 2) + 4;
      }
      y = section("Especial: &d" + ClientExtras.str("awakening.form.especial_nome"), y, cardWidth, x);
      y = para("&7" + ClientExtras.str("awakening.form.especial_descricao"), x, cardWidth, y);
      // Bonus fractions become percentages, e.g. 0.5 shows as +50%.
      y = row("Bonus de dano", "&a+" + number(ClientExtras.dbl("awakening.form.dano_bonus") * 100) + "%", y, cardWidth, x);
      y = row("Bonus de defesa", "&a+" + number(ClientExtras.dbl("awakening.form.defesa_bonus") * 100) + "%", y, cardWidth, x);
      return reward("Premio", ClientExtras.config.despertar.premio, y, x, cardWidth);
   }

   /** The awakening as plain lines: the form when done, else what is missing. */
   private int awakeningLegacy(int cardWidth, int x, int y) {
      // Plain lines: the form name once done, else one line per missing requirement.
      if (ClientExtras.bool("awakening.done")) return para("&aDesperto: &f" + ClientExtras.str("awakening.form.nome"), x, cardWidth, y);
      for (String m : ClientExtras.strings("awakening.missing")) y = para("&7- " + m, x, cardWidth, y);
      return y;
   }

   /** Mastery at x, width limit, from y: level, XP, points, then the selected upgrade. */
   private int mastery(int x, int limit, int y, Entry entry) {
      // At the maximum level the XP bar is left out.
      boolean max = ClientExtras.bool("mastery.max");
      y = section("Maestria &fNv " + ClientExtras.num("player.masteryLevel") + (max ? " &a(maximo)" : ""), y, limit, x);
      if (!max) y = bar("XP", ClientExtras.num("player.masteryXp"), ClientExtras.num("mastery.need"), x, y, limit);
      y = row("Pontos para gastar", "&e" + ClientExtras.num("player.points"), y, limit, x);
      // The remaining time in ms, divided by 1000 for duration, which works in seconds.
      long boost = ClientExtras.left(ClientExtras.num("mastery.boost_left"));
      if (boost > 0) y = row("XP em dobro", "&d" + duration(boost / 1000), y, limit, x);
      // Indexed by selected, which lines up with entry because entries() lists upgrades in this
      // same order.
      ExtraConfig.Upgrade u = ClientExtras.config.maestria.melhorias.get(selected);
      int level = ClientExtras.upgrade(entry.id);
      y = section(u.nome, y + 4, limit, x);
      y = para("&7" + u.descricao, x, limit, y);
      y = bar("Nivel", level, u.max_nivel, x, y, limit);
      y = row("Efeito atual", effect(u, level), y, limit, x);
      // The next level's effect is shown only below the upgrade's maximum.
      if (level < u.max_nivel) y = row("Proximo nivel", effect(u, level + 1), y, limit, x);
      return row("Custo", u.custo_pontos + " ponto(s)", y, limit, x);
   }

   /** What an upgrade of that level does: a share more or less of what its type acts on. */
   private String effect(ExtraConfig.Upgrade upgrade, int level) {
      String t = upgrade.tipo;
      // Any type outside the five named ones is described as chakra drain.
      String what = t.equals("DANO") ? "de dano" : t.equals("DEFESA") ? "de dano recebido" : t.equals("CUSTO_KI") ? "no custo de Ki"
            : t.equals("RECARGA") ? "na recarga" : t.equals("ESQUIVA") ? "de esquiva" : "de dreno de chakra";
      // These three types shrink what they act on, so they get a minus sign; for DEFESA level 2
      // with 0.25 per level gives -50% de dano recebido.
      boolean less = t.equals("DEFESA") || t.equals("CUSTO_KI") || t.equals("RECARGA");
      return (less ? "&a-" : "&a+") + number(level * upgrade.valor_por_nivel * 100) + "% " + what;
   }

   /** Clan prestige at x left, width limit, from y. */
   private int prestigeTab(int limit, int left, int y) {
      ExtraConfig.ClanPrestige p = ClientExtras.config.prestigio_cla;
      // The player's prestige level, compared with the config maximum to decide whether a next
      // cost exists.
      long level = ClientExtras.num("player.prestige");
      y = section("Prestigio &f" + level + "/" + p.maximo, y, limit, left);
      y = para("&7Recomece a jornada do cla com bonus permanentes a cada nivel.", left, limit, y);
      if (level < p.maximo) y = row("Custo do proximo", money(ClientExtras.dbl("prestige.cost")), y, limit, left);
      else y = row("Custo do proximo", "&a- (maximo)", y, limit, left);
      // Shows the total bonus and the per-level step, e.g. level 3 at 0.5 per level shows +150%
      // with +50% por nivel.
      y = row("Bonus de dano", "&a+" + number(level * p.bonus_dano * 100) + "% &7(+" + number(p.bonus_dano * 100) + "% por nivel)", y, limit, left);
      y = row("Bonus de defesa", "&a+" + number(level * p.bonus_defesa * 100) + "% &7(+" + number(p.bonus_defesa * 100) + "% por nivel)", y, limit, left);
      y = row("XP de maestria", "&a+" + number(level * p.bonus_xp_maestria * 100) + "% &7(+" + number(p.bonus_xp_maestria * 100) + "% por nivel)", y, limit, left);
      // A warning only; the action button is drawn on tab 7 at any tier.
      if (ClientExtras.num("clan.tier") < 3) y = para("&eChegue ao tier 3 do cla para o prestigio.", left, limit, y);
      if (p.resetar_progresso) y = para("&cAtencao: o progresso do cla volta ao tier 1.", left, limit, y);
      y = para("&7Confirme com dois cliques.", left, limit, y);
      return reward("Premio", p.premio, y, left, limit);
   }

   /** The clan boss at x left, width limit, from y: its health and your damage, or when it comes. */
   private int bossTab(int limit, int left, int y) {
      // The boss's name and schedule come from the config; its live state comes from the snapshot.
      ExtraConfig.Boss b = ClientExtras.config.chefe;
      y = section(b.nome, y, limit, left);
      if (ClientExtras.bool("boss.active")) {
         // Health values are doubles cut to whole numbers for the bar.
         y = bar("Vida", (long) ClientExtras.dbl("boss.health"), (long) ClientExtras.dbl("boss.max"), left, y, limit);
         y = row("Termina em", duration(ClientExtras.left(ClientExtras.num("boss.left")) / 1000), y, limit, left);
         // The target is max health times dano_minimo_pct over 100, e.g. 10000 and 5 give 500.
         y = row("Seu dano", number(ClientExtras.dbl("boss.mine")) + " &7/ " + number(ClientExtras.dbl("boss.max") * b.dano_minimo_pct / 100), y, limit, left);
      } else {
         y = row("Estado", ClientExtras.bool("boss.defeated") ? "&aDerrotado nesta semana" : "&7Fora de campo", y, limit, left);
         long next = ClientExtras.num("boss.next");
         // A next time of 0 or less shows as a dash.
         y = row("Proximo", next > 0 ? duration(ClientExtras.left(next) / 1000) : "-", y, limit, left);
      }
      for (ExtraConfig.Schedule s : b.horarios) y = row("Horario", when(s.dias, s.inicio), y, limit, left);
      y = para("&7Cause pelo menos " + number(b.dano_minimo_pct) + "% da vida do chefe para ganhar o premio.", left, limit, y);
      return reward("Premio", b.premio, y, left, limit);
   }

   /** The shop item id at x left, width limit, from y. */
   private int shopTab(int limit, int left, int y, String id) {
      // Indexed by selected like the list; the id argument goes unused here.
      ExtraConfig.ShopItem it = ClientExtras.config.loja.get(selected);
      long have = ClientExtras.num("player.fichas");
      y = row("Suas " + coin(), "&6" + have, y, limit, left) + 4;
      y = section(it.nome, y, limit, left);
      y = para("&7" + it.descricao, left, limit, y);
      y = row("Preco", "&6" + it.preco + " " + coin(), y, limit, left);
      if (it.boost_maestria_minutos > 0) y = row("XP de maestria em dobro", it.boost_maestria_minutos + " min", y, limit, left);
      if (it.pontos_maestria > 0) y = row("Pontos de maestria", "+" + it.pontos_maestria, y, limit, left);
      y = reward("Recebe", it, y, left, limit);
      // Only shown when the player is short, e.g. 3 coins against a price of 10 shows 7 missing.
      if (have < it.preco) y = para("&cFaltam " + (it.preco - have) + " " + coin() + ".", left, limit, y);
      return y;
   }

   /**
    * adminTab (y, width limit, buttonWidth, x left, records history rows) and clansTab
    * (x left, width limit, y) return the next y like the other tab renderers.
    */
   private int adminTab(int y, int limit, int buttonWidth, int left, int records) {
      y = section("Ferramentas da staff", y, limit, left);
      // Columns that fit the width, at least one; a width of 400 gives 400 / 104 = 3.
      int cols = Math.max(1, limit / (buttonWidth + 4));
      // Row-major grid 18 units apart; the first button is drawn as primary, and hit ids 400 + i
      // index back into ADMIN_BUTTONS.
      for (int i = 0; i < ADMIN_BUTTONS.length; i++)
         button(left + i % cols * (buttonWidth + 4), y + i / cols * 18, buttonWidth, 14, ADMIN_BUTTONS[i][0], 400 + i, hoverX, hoverY, i == 0);
      // Rounds the row count up: 8 buttons in 3 columns take 3 rows, 54 units.
      y += (ADMIN_BUTTONS.length + cols - 1) / cols * 18 + 4;
      String problem = ClientExtras.str("war.problem");
      y = para(problem.isEmpty() ? "&aArena da guerra pronta." : "&cGuerra: " + problem, left, limit, y);
      y = section("Ultimas guerras", y + 4, limit, left);
      List<JsonObject> history = ClientExtras.list("history");
      // Walks the history from the newest end, stopping after records entries.
      for (int i = history.size() - 1; i >= 0 && i >= history.size() - records; i--) y = record(history.get(i), left, limit, y);
      return para("&7Mais comandos: /claadmin help", left, limit, y + 4);
   }

   private int clansTab(int left, int limit, int y) {
      ExtraConfig.ClanRanking k = ClientExtras.config.ranking_clas;
      String mine = ClientExtras.str("clan.id");
      int pos = 1;
      // The details view shows last week's winner and points instead of the live ranking.
      if (details) {
         y = section("Semana passada", y, limit, left);
         String winner = ClientExtras.str("ranking.last_winner");
         y = row("Vencedor", winner.isEmpty() ? "-" : nameOf(winner), y, limit, left);
         // ranked also accepts id -> number objects, which is the shape of ranking.last_points.
         for (Map.Entry<String, JsonElement> e : ranked(ClientExtras.obj("ranking.last_points")))
            y = row(pos++ + ". " + nameOf(e.getKey()), "&e" + e.getValue().getAsLong() + " pts", y, limit, left);
         return y;
      }
      // Re-keys the clans list by id so ranked can sort it by each clan's points field.
      JsonObject byId = new JsonObject();
      for (JsonObject o : ClientExtras.list("clans")) byId.add(o.get("id").getAsString(), o);
      y = section("Ranking da semana &7(" + ClientExtras.str("ranking.week") + ")", y, limit, left);
      for (Map.Entry<String, JsonElement> e : ranked(byId)) {
         JsonObject o = e.getValue().getAsJsonObject();
         // The player's own clan is highlighted; pos counts from 1 in sorted order.
         y = row((e.getKey().equals(mine) ? "&e" : "&f") + pos++ + ". " + nameOf(e.getKey()) + " &7(" + o.get("members").getAsInt() + " membros)",
               "&e" + o.get("points").getAsLong() + " pts", y, limit, left);
      }
      long points = ClientExtras.num("ranking.mine");
      // The minimum is only mentioned while the player is below it.
      y = row("Seus pontos", points + (points < k.minimo_pontos_jogador ? " &7(minimo " + k.minimo_pontos_jogador + ")" : ""), y + 4, limit, left);
      y = para("&7Pontos: NPC " + k.pontos_npc + ", chefe " + k.pontos_boss + ", raid " + k.pontos_raid + ", PvP " + k.pontos_kill_pvp
            + ", guerra vencida " + k.pontos_guerra_vitoria + ", missao " + k.pontos_missao + ".", left, limit, y);
      return reward("Premio do cla vencedor", k.premio, y, left, limit);
   }

   /**
    * The clans of byId (id -> {points ...} or id -> points) from the most points down.
    */
   private List<Map.Entry<String, JsonElement>> ranked(JsonObject byId) {
      // Copies the entries so sorting leaves byId untouched.
      List<Map.Entry<String, JsonElement>> out = new ArrayList<Map.Entry<String, JsonElement>>(byId.entrySet());
      Collections.sort(out, new Comparator<Map.Entry<String, JsonElement>>() {
         public int compare(Map.Entry<String, JsonElement> a, Map.Entry<String, JsonElement> b) {
            JsonElement x = a.getValue(), y = b.getValue();
            // The shape is judged from the first value of each comparison, so every value in one
            // object must share a shape.
            if (x.isJsonObject()) {
               x = x.getAsJsonObject().get("points");
               y = y.getAsJsonObject().get("points");
            }
            // b before a gives descending order: {a: 5, b: 9} sorts as b, a.
            return Double.compare(y.getAsDouble(), x.getAsDouble());
         }
      });
      return out;
   }

   /** The player's daily and weekly missions, or the clan's when collective, at x left, width limit, bars barWidth wide. */
   private int mission(int limit, int barWidth, int left, int y) {
      ExtraConfig.Data c = ClientExtras.config;
      // Clan scope shows a single section; personal scope shows the daily then the weekly
      // missions.
      String[] kinds = collective ? new String[] { "clan" } : new String[] { "daily", "weekly" };
      for (String kind : kinds) {
         // Only daily uses the day timer, so both weekly and clan missions show the week
         // countdown.
         long renew = ClientExtras.left(ClientExtras.num(kind.equals("daily") ? "missions.day_left" : "missions.week_left"));
         y = section((kind.equals("daily") ? "Missoes do dia" : kind.equals("weekly") ? "Missoes da semana" : "Missoes do cla")
               + " &7(renovam em " + duration(renew / 1000) + ")", y, limit, left);
         List<JsonObject> list = ClientExtras.list("missions." + kind);
         // With the player's missions off, daily and weekly show as empty even when the snapshot
         // has entries; clan missions ignore that switch.
         if (list.isEmpty() || !collective && !c.missoes.ativo) y = para("&7Nenhuma missao agora.", left, limit, y);
         else for (JsonObject o : list) {
            // The mission's definition travels as JSON inside each entry and is parsed with the
            // config's GSON; unparseable-to-null entries are skipped.
            ExtraConfig.ClanMission m = ExtraConfig.GSON.fromJson(o.get("def"), ExtraConfig.ClanMission.class);
            if (m == null) continue;
            // A paid flag takes precedence over done when the entry has one.
            boolean done = o.has("paid") ? o.get("paid").getAsBoolean() : o.get("done").getAsBoolean();
            y = bar((done ? "&a" : "&f") + m.nome + (done ? " (concluida)" : ""), o.get("progress").getAsLong(), m.meta, left, y, barWidth);
            // Entries with contributors also carry mine, which adds the (voce) mark.
            String who = o.has("contributors") ? " &8| &7" + o.get("contributors").getAsInt() + " contribuinte(s)" + (o.get("mine").getAsBoolean() ? " &a(voce)" : "") : "";
            // The line under each bar explains how that mission type advances.
            y = para("&7" + how(m.tipo) + who, left, limit, y);
            y = reward("Premio", m, y, left, limit) + 4;
         }
      }
      return y;
   }

   /** How a mission of that type progresses. */
   private String how(String type) {
      // types and texts are parallel arrays; keep them the same length and order.
      String[] types = { "NPC", "BOSS", "RAID", "RAID_DIFICIL", "HABILIDADE", "PASSIVA", "KILL_PVP", "FORMA_MINUTOS", "GUERRA_KILL",
            "GUERRA_VITORIA", "GUERRA_PARTICIPAR", "MISSOES" };
      String[] texts = { "Derrote NPCs.", "Derrote chefes.", "Complete raids.", "Complete raids no dificil.", "Use as habilidades do cla.",
            "Ative as passivas do cla em combate.", "Venca jogadores no PvP.", "Fique na forma do cla (minutos).",
            "Elimine inimigos na guerra de clas.", "Venca a guerra de clas.", "Participe da guerra de clas.", "Complete missoes." };
      for (int i = 0; i < types.length; i++) if (types[i].equals(type)) return texts[i];
      // Unknown types fall back to the raw type string.
      return type;
   }

   /** The war at x left, width limit, from y: state, time, your part, the clans, schedule and prizes; the history in details. */
   private int war(int y, int left, int limit) {
      ExtraConfig.War c = ClientExtras.config.guerra;
      // The details view lists up to ten past wars, newest first.
      if (details) {
         y = section("Historico de guerras", y, limit, left);
         List<JsonObject> history = ClientExtras.list("history");
         if (history.isEmpty()) y = para("&7Nenhuma guerra ainda.", left, limit, y);
         for (int i = history.size() - 1; i >= 0 && i >= history.size() - 10; i--) y = record(history.get(i), left, limit, y);
         return y;
      }
      String state = ClientExtras.str("war.state");
      long ms = ClientExtras.left(ClientExtras.num("war.left"));
      // Any state other than SIGNUP or RUNNING counts as waiting.
      boolean signup = state.equals("SIGNUP"), running = state.equals("RUNNING");
      y = section("Guerra de clas", y, limit, left);
      y = row("Estado", signup ? "&eInscricoes abertas" : running ? "&c&lEm combate" : "&7Aguardando", y, limit, left);
      y = row(signup ? "Comeca em" : running ? "Termina em" : "Proxima guerra", ms > 0 ? duration(ms / 1000) : "-", y, limit, left);
      // Before the fight only joined or not is shown; during it, alive or eliminated and the kill
      // count.
      y = row("Voce", !ClientExtras.bool("war.joined") ? "&7nao inscrito" : !running ? "&ainscrito"
            : (ClientExtras.bool("war.alive") ? "&avivo" : "&7eliminado") + " &f" + ClientExtras.num("war.kills") + " abate(s)", y, limit, left);
      String problem = ClientExtras.str("war.problem");
      // Problems are hidden once the war runs.
      if (!problem.isEmpty() && !running) y = para("&c" + problem, left, limit, y);
      // Each clan's value is an array read as [signed up, alive].
      for (Map.Entry<String, JsonElement> e : ClientExtras.obj("war.clans").entrySet())
         y = row(nameOf(e.getKey()), "&a" + e.getValue().getAsJsonArray().get(1).getAsInt() + " &7vivos / &f"
               + e.getValue().getAsJsonArray().get(0).getAsInt() + " &7inscritos", y, limit, left);
      for (ExtraConfig.Schedule s : c.horarios) y = row("Horario", when(s.dias, s.inicio), y, limit, left);
      y = row("Inscricao", c.inscricao_minutos + " min &7| luta " + c.duracao_minutos + " min", y, limit, left);
      y = reward("Vitoria", c.premio_vitoria, y, left, limit);
      y = reward("Participacao", c.premio_participar, y, left, limit);
      return reward("MVP", c.premio_mvp, y, left, limit);
   }

   /** One war of the history: when, the winner and the MVP. */
   private int record(JsonObject w, int left, int width, int y) {
      // A missing winner becomes empty, shown as no winner.
      String winner = w.has("winner") ? w.get("winner").getAsString() : "";
      // at is epoch milliseconds; the MVP part needs both mvp and mvpKills.
      return para("&f" + new SimpleDateFormat("dd/MM HH:mm").format(new Date(w.get("at").getAsLong())) + " &7- "
            + (winner.isEmpty() ? "sem vencedor" : "vencedor " + nameOf(winner)) + (w.has("mvp") ? " &7MVP &f" + w.get("mvp").getAsString()
            + " &7(" + w.get("mvpKills").getAsInt() + ")" : ""), left, width, y);
   }

   /** The reward labelled label at x left, y, width limit; nothing when empty. */
   private int reward(String label, ExtraConfig.Reward reward, int y, int left, int limit) {
      // Each part starts with the four characters "&7, ", and the substring below drops the first
      // one, so 500 money and 3 coins read "&a$500&7, &63 " plus the coin name.
      StringBuilder b = new StringBuilder();
      if (reward.dinheiro > 0) b.append("&7, &a").append(money(reward.dinheiro));
      if (reward.xp_maestria > 0) b.append("&7, &d").append(reward.xp_maestria).append(" XP de maestria");
      if (reward.xp_passe > 0) b.append("&7, &b").append(reward.xp_passe).append(" XP do passe");
      if (reward.fichas > 0) b.append("&7, &6").append(reward.fichas).append(' ').append(coin());
      // Extra command rewards are shown only as a count.
      if (reward.comandos != null && !reward.comandos.isEmpty()) b.append("&7, &f").append(reward.comandos.size()).append(" premio(s) extra");
      // With no part present the label is skipped and y is returned unchanged.
      return b.length() == 0 ? y : para("&7" + label + ": " + b.substring(4), left, limit, y);
   }

   private boolean eventActive(String id) {
      // Returns the first matching event's flag; an id not in the snapshot counts as inactive.
      for (JsonObject o : ClientExtras.list("events")) if (o.get("id").getAsString().equals(id)) return o.get("active").getAsBoolean();
      return false;
   }

   /** The event id at x, width limit, from y. */
   private int event(int x, int limit, int y, String id) {
      // Indexed by selected, which matches id because entries() keeps the config order.
      ExtraConfig.EventDef e = ClientExtras.config.eventos.get(selected);
      long next = 0, left = 0;
      // Times stay 0 when the snapshot lacks the event, and 0 shows as a dash below.
      for (JsonObject o : ClientExtras.list("events"))
         if (o.get("id").getAsString().equals(id)) {
            next = ClientExtras.left(o.get("next").getAsLong());
            left = ClientExtras.left(o.get("left").getAsLong());
         }
      y = section(e.nome, y, limit, x);
      y = para("&7" + e.descricao, x, limit, y);
      if (eventActive(id)) y = para("&a&lATIVO AGORA &7- termina em " + duration(left / 1000), x, limit, y);
      else y = row("Comeca em", next > 0 ? duration(next / 1000) : "-", y, limit, x);
      y = row("Quando", when(e.dias, e.inicio) + " &7(" + e.duracao_minutos + " min)", y, limit, x);
      String t = e.tipo;
      // Every type but AVISO shows its multiplier; unknown types read as damage.
      y = row("Efeito", t.equals("AVISO") ? "aviso" : (t.equals("XP_MAESTRIA") ? "XP de maestria" : t.equals("PROGRESSO_MISSAO") ? "progresso das missoes"
            : t.equals("PONTOS_CLA") ? "pontos do cla" : "dano") + " &ax" + number(e.valor), y, limit, x);
      if (!e.cla.isEmpty()) y = row("Apenas o cla", nameOf(e.cla), y, limit, x);
      // The how-to-join line only appears when the config gives one.
      if (e.como_participar.isEmpty()) return y;
      return para("&fComo participar: &7" + e.como_participar, x, limit, y + 2);
   }

   /** The player's stats at x left, width limit, from y; the uses per ability in details. */
   private int stats(int left, int limit, int y) {
      if (details) {
         y = section("Usos por habilidade", y, limit, left);
         for (Map.Entry<String, JsonElement> e : ClientExtras.obj("stats.abilityUses").entrySet())
            y = row(e.getKey(), "&f" + e.getValue().getAsInt(), y, limit, left);
         return y;
      }
      long deaths = ClientExtras.stat("deaths"), kills = ClientExtras.stat("pvpKills");
      y = section("Combate", y, limit, left);
      // With no deaths the ratio is the kill count itself; 7 kills and 2 deaths show 3,5.
      y = row("Abates PvP / mortes", kills + " / " + deaths + " &7(K/D " + number(deaths == 0 ? kills : (double) kills / deaths) + ")", y, limit, left);
      y = row("NPCs derrotados", "" + ClientExtras.stat("npcKills"), y, limit, left);
      y = row("Dano causado / recebido", number(Math.round(ClientExtras.dbl("stats.damageDealt"))) + " / " + number(Math.round(ClientExtras.dbl("stats.damageTaken"))), y, limit, left);
      y = row("Habilidades / passivas", ClientExtras.stat("abilities") + " / " + ClientExtras.stat("passives"), y, limit, left);
      y = row("Tempo em forma", duration(ClientExtras.stat("formSeconds")), y, limit, left);
      y = section("Guerra", y + 4, limit, left);
      y = row("Guerras jogadas / vencidas", ClientExtras.stat("warsPlayed") + " / " + ClientExtras.stat("warsWon"), y, limit, left);
      y = row("Abates / mortes na guerra", ClientExtras.stat("warKills") + " / " + ClientExtras.stat("warDeaths"), y, limit, left);
      y = section("Cla", y + 4, limit, left);
      y = row("NPCs / chefes / raids", ClientExtras.num("clan.npc_kills") + " / " + ClientExtras.num("clan.boss_kills") + " / " + ClientExtras.num("clan.raids"), y, limit, left);
      // firstSeen is formatted directly as milliseconds.
      y = row("Desde", new SimpleDateFormat("dd/MM/yyyy").format(new Date(ClientExtras.stat("firstSeen"))), y, limit, left);
      // tier4At is scaled by 1000 before formatting, so it is handled as seconds; 0 means not
      // awakened and hides the row.
      if (ClientExtras.stat("tier4At") > 0) y = row("Despertou em", new SimpleDateFormat("dd/MM/yyyy").format(new Date(ClientExtras.stat("tier4At") * 1000)), y, limit, left);
      return y;
   }

   /** The clan change to entry at x left, width limit, from y. */
   private int change(int limit, int y, int left, Entry entry) {
      ExtraConfig.ChangeClan t = ClientExtras.config.troca;
      // Remaining wait in ms; 0 or less shows as available now.
      long wait = ClientExtras.left(ClientExtras.num("change.wait_left"));
      y = section("Trocar de cla", y, limit, left);
      y = row("Seu cla", nameOf(ClientExtras.str("clan.id")), y, limit, left);
      y = row("Destino", entry.name, y, limit, left);
      y = row("Custo", money(t.custo), y, limit, left);
      y = row("Liberada", wait > 0 ? "&cem " + duration(wait / 1000) : "&aagora", y, limit, left);
      // The reset warnings only appear for the resets the config turns on.
      y = para("&7Uma troca a cada " + t.dias_espera + " dia(s)." + (t.resetar_tier ? " &eO tier volta a 1." : "")
            + (t.resetar_maestria ? " &eA maestria zera." : ""), left, limit, y);
      return para("&7Confirme com dois cliques.", left, limit, y);
   }

   /** Where to buy the premium forms and the price of id, at x left, width limit, from y. */
   private int showcase(int left, int limit, int y, String id) {
      ExtraConfig.Showcase v = ClientExtras.config.vitrine;
      y = section("Vitrine premium", y, limit, left);
      // Where to buy is shown even with no form selected, which returns right after.
      y = para("&f" + v.onde_comprar, left, limit, y) + 4;
      if (id == null) return y;
      y = row(id.substring(0, 1).toUpperCase(Locale.ROOT) + id.substring(1), "&a" + v.precos.get(id), y, limit, left);
      return para("&7A forma chega como permissao da loja; use /poder depois da compra.", left, limit, y);
   }

   /** Refresh and HUD on the left; the tab's main action (and its second one) on the right. */
   private void drawActions(int mx, int my) {
      // Actions sit 20 units above the canvas bottom; x tracks the right edge as buttons are
      // placed leftward.
      int y = vh - 20, x = vw - 8;
      button(8, y, 62, 14, "Atualizar", REFRESH, mx, my, false);
      button(74, y, 50, 14, ClientExtras.bool("player.hud") ? "HUD: sim" : "HUD: nao", HUD, mx, my, false);
      String main = null, second = null;
      switch (tab) {
         // Once awakened there is no main action on tab 0.
         case 0: main = ClientExtras.bool("awakening.done") ? null : "Despertar"; break;
         case 1: main = "Comprar nivel"; break;
         // Tab 2 only gets the scope toggle when clan missions exist; its label names the scope it
         // switches to.
         case 2: second = ClientExtras.config.missoes_cla.isEmpty() ? null : collective ? "Minhas missoes" : "Missoes do cla"; break;
         case 4:
            main = ClientExtras.bool("war.joined") ? "Sair da guerra" : "Entrar na guerra";
            second = details ? "Voltar" : "Historico";
            break;
         // Only staff get the boss button.
         case 5: main = ClientExtras.bool("admin") ? "Invocar chefe" : null; break;
         case 6: main = "Comprar"; break;
         case 7: main = "Prestigio"; break;
         case 8: second = details ? "Voltar" : "Semana passada"; break;
         // No change button when there is no other clan to move to.
         case 9: main = entries().isEmpty() ? null : "Trocar de cla"; break;
         case 11: second = details ? "Voltar" : "Por habilidade"; break;
         default:
      }
      if (main != null) {
         // The label turns to Confirmar? while the confirm window is open, on whichever tab armed
         // it.
         boolean armed = confirm && System.currentTimeMillis() - confirmAt < CONFIRM_MS;
         String label = armed ? "Confirmar?" : main;
         int w = field_146289_q.func_78256_a(label) + 16;
         // x moves left by the width first, so the button ends at the right margin.
         button(x -= w, y, w, 14, label, MAIN, mx, my, true);
         // Only tabs 7 and 9 use the two-click confirm, so only they get this tooltip.
         if ((tab == 7 || tab == 9) && inside(mx, my, x, y, w, 14)) tooltip.add(TextUtil.color(armed ? "&eClique de novo para confirmar." : "&7Pede confirmacao: dois cliques."));
         x -= 4;
      }
      if (second != null) {
         int w = field_146289_q.func_78256_a(second) + 16;
         // On tab 2 the second button carries TEAM instead of SECOND, so it switches mission scope
         // rather than the details view.
         button(x - w, y, w, 14, second, tab == 2 ? TEAM : SECOND, mx, my, false);
      }
   }

   private void drawHelp(int w, int h) {
      // At most 320 wide and centred; on a 400-wide canvas that is 320 with 40 on each side.
      int bw = Math.min(w - 40, 320), x = (w - bw) / 2, lines = 0;
      // Counts the wrapped lines first so the box can be sized before anything is drawn in it.
      for (String s : helpText(tab)) lines += field_146289_q.func_78271_c(TextUtil.color(s), bw - 16).size();
      // Centred vertically but never above 20; the 40 extra units cover the heading and the
      // closing hint.
      int y = Math.max(20, (h - lines * 10 - 40) / 2);
      func_73734_a(x, y, x + bw, y + lines * 10 + 40, 0xF0101010);
      border(x, bw, lines * 10 + 40, y, pal.accent);
      y = section("Ajuda: " + TABS[tab], y + 6, bw - 16, x + 8);
      for (String s : helpText(tab)) y = para(s, x + 8, bw - 16, y);
      para("&8Clique ou ESC para fechar.", x + 8, bw - 16, y + 4);
   }

   /**
    * Any id outside 0 to 11 gets the staff text.
    */
   private String[] helpText(int id) {
      switch (id) {
         case 0: return new String[] { "O despertar leva o cla ao tier 4: uma forma DBC nova, bonus de dano e defesa e um especial.",
               "Cumpra os requisitos (tier 3, raids dificeis, chefes, NPCs, maestria, guerras) e clique em Despertar." };
         case 1: return new String[] { "Habilidades, passivas, NPCs, chefes, raids, PvP e tempo em forma dao XP de maestria.",
               "Cada nivel da pontos; gaste-os nas melhorias da lista (escolha uma e clique em Comprar nivel)." };
         case 2: return new String[] { "Missoes do dia e da semana renovam sozinhas e pagam o premio uma vez ao concluir.",
               "As missoes do cla somam o progresso de todos os membros na semana; quem contribuiu recebe." };
         case 3: return new String[] { "Eventos acontecem nos dias e horarios marcados (horario de Brasilia).",
               "Enquanto ativos, aumentam XP, progresso das missoes, pontos do cla ou dano." };
         case 4: return new String[] { "Inscreva-se quando as inscricoes abrirem; na hora da luta todos vao para a arena.",
               "O ultimo cla de pe vence. Vitoria, participacao e MVP tem premios." };
         case 5: return new String[] { "O chefe do cla nasce nos horarios marcados no ponto do seu cla.",
               "Cause dano suficiente antes dele cair para receber o premio." };
         case 6: return new String[] { "Troque suas fichas por itens. Fichas vem de missoes, guerras, chefes e premios." };
         case 7: return new String[] { "No tier 3 voce pode subir o prestigio do cla: bonus permanentes de dano, defesa e XP.",
               "Pede confirmacao: o primeiro clique mostra o custo, o segundo confirma." };
         case 8: return new String[] { "Cada membro soma pontos para o cla na semana. O cla com mais pontos ganha o premio e o sufixo." };
         case 9: return new String[] { "Escolha o cla de destino e confirme com dois cliques. Ha custo e espera entre trocas." };
         case 10: return new String[] { "Formas premium e seus precos. A compra e feita fora do jogo." };
         case 11: return new String[] { "Seus numeros de combate, guerra e cla." };
         default: return new String[] { "Ferramentas da staff: o editor da config, a guerra, o chefe e as zonas." };
      }
   }

   /**
    * Clicks go to the hit boxes of the last frame, in canvas units; any left click closes the help.
    */
   protected void func_73864_a(int mouseX, int mouseY, int button) {
      // Only the left button acts.
      if (button != 0) return;
      // With help open the click only closes it, whatever it lands on.
      if (help) {
         help = false;
         return;
      }
      // Recomputes layout so the conversion below matches the last drawn frame.
      layout();
      int x = (int) ((mouseX - offsetX) / scale), y = (int) ((mouseY - offsetY) / scale);
      // Walks backward so boxes added later, which are drawn over earlier ones, win.
      for (int i = hits.size() - 1; i >= 0; i--) {
         int[] h = hits.get(i);
         if (inside(x, y, h[0], h[1], h[2], h[3])) {
            // Only one target per click, then return.
            click(h[4]);
            return;
         }
      }
   }

   /**
    * Every hit plays the click sound, including ones that end up doing nothing.
    */
   private void click(int id) {
      sound();
      // Resolved before the branches, for the MAIN action; null when the selection is past the
      // list.
      List<Entry> list = entries();
      Entry entry = selected < list.size() ? list.get(selected) : null;
      // Scope and view switches reset the detail scroll inside the swapped Runnable.
      if (id == TEAM) motion.swap(new Runnable() {
         public void run() {
            collective = !collective;
            detailScroll = 0;
         }
      });
      else if (id < TABS.length) {
         motion.swap(new Runnable() {
            public void run() {
               tab = id;
               selected = 0;
               scroll = 0;
               detailScroll = 0;
               confirm = false;
               details = false;
            }
         });
      } else if (id == SECOND) motion.swap(new Runnable() {
         public void run() {
            details = !details;
            detailScroll = 0;
         }
      });
      else if (id >= 100 && id < 100 + GROUPS.length) {
         for (int t : GROUPS[id - 100]) if (tabAvailable(t)) {
            // Recursing through click reuses the tab switch above, so the sound plays twice.
            if (t != tab) click(t);
            return;
         }
      } else if (id >= 200 && id < 300) {
         selected = id - 200;
         detailScroll = 0;
         confirm = false;
      } else if (id >= 400) send(ADMIN_BUTTONS[id - 400][1], null);
      else if (id == REFRESH) send("atualizar", null);
      else if (id == HUD) send("hud", null);
      else if (id == HELP) help = true;
      else if (id == CLOSE) field_146297_k.func_147108_a(null);
      else if (id == MAIN) {
         // Tabs 0, 4, 5 and 7 need no entry; 1, 6 and 9 need the selected entry's id, and
         // everything else gives null.
         String command = tab == 0 ? "despertar" : tab == 4 ? ClientExtras.bool("war.joined") ? "guerra sair" : "guerra entrar"
               : tab == 5 ? "chefe" : tab == 7 ? "prestigio" : entry == null ? null
               : tab == 1 ? "melhoria " + entry.id : tab == 6 ? "loja " + entry.id : tab == 9 ? "trocar " + entry.id : null;
         if (command == null) return;
         // Actions other than prestige and clan change are sent at once.
         if (tab != 7 && tab != 9) {
            send(command, null);
            return;
         }
         // The first click asks the server for the cost; a second one within the window confirms.
         long now = System.currentTimeMillis();
         // First click: not armed, so confirm becomes true and the plain request goes out; second
         // click within 5000 ms: armed, so confirm clears and the token is sent; a late second
         // click just rearms and resends without it.
         boolean armed = confirm && now - confirmAt < CONFIRM_MS;
         confirm = !armed;
         confirmAt = now;
         send(command, armed ? "confirmar" : null);
      }
   }

   /**
    * The shared click sound.
    */
   private void sound() {
      UiAudio.play("click");
   }

   /** The wheel scrolls the list under the mouse, else the details. */
   public void func_146274_d() {
      // The base handling runs before the wheel is read.
      super.func_146274_d();
      int wheel = Mouse.getEventDWheel();
      if (wheel == 0) return;
      // Layout first so the mouse x converts with the current scale and offset.
      layout();
      // Only x matters: the list column spans from the left margin to 8 + contentSplit.
      int x = (int) ((Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c - offsetX) / scale);
      // Wheel up moves the list up one row or the details up 20 units; drawList and drawDetails
      // clamp on the next frame.
      if (hasList() && x < 8 + contentSplit) scroll += wheel > 0 ? -1 : 1;
      else detailScroll += wheel > 0 ? -20 : 20;
   }

   /** ESC closes the help or the screen, H/F1 the help, TAB the next tab, up and down the list. */
   protected void func_73869_a(char typedChar, int keyCode) {
      // ESC closes the help first; with help closed it reaches the base handler at the end.
      if (keyCode == Keyboard.KEY_ESCAPE && help) help = false;
      else if (keyCode == Keyboard.KEY_F1 || keyCode == Keyboard.KEY_H) help = !help;
      else if (keyCode == Keyboard.KEY_TAB) {
         int at = 0;
         while (ORDER[at] != tab) at++;
         // Tries the following tabs in order, wrapping with modulo; i stops before a full turn, so
         // the current tab is never picked and with no other available tab nothing happens.
         for (int i = 1; i < ORDER.length; i++) if (tabAvailable(ORDER[(at + i) % ORDER.length])) {
            click(ORDER[(at + i) % ORDER.length]);
            return;
         }
      } else if (keyCode == Keyboard.KEY_UP || keyCode == Keyboard.KEY_DOWN) {
         // Moves one row and clamps; on an empty list the result is 0.
         selected = Math.max(0, Math.min(entries().size() - 1, selected + (keyCode == Keyboard.KEY_UP ? -1 : 1)));
         // Moving the selection disarms any pending confirm.
         confirm = false;
      } else super.func_73869_a(typedChar, keyCode);
   }

   /**
    * section, row, bar and para return the next y position.
    */
   private int section(String label, int y, int width, int left) {
      // Heading text with a faint rule 10 units below; the next line starts 14 units down.
      field_146289_q.func_78261_a(TextUtil.color(label), left, y, pal.accent);
      func_73734_a(left, y + 10, left + width, y + 11, 0x40FFFFFF);
      return y + 14;
   }

   /** label left and value right on a row of width at x. */
   private int row(String label, String value, int y, int width, int x) {
      String v = TextUtil.color(value);
      field_146289_q.func_78261_a(TextUtil.color(label), x, y, pal.muted);
      // The value's right end touches x + width, using the coloured string's width.
      field_146289_q.func_78261_a(v, x + width - field_146289_q.func_78256_a(v), y, pal.text);
      return y + 10;
   }

   /** The label with value of max over a progress bar at x, y, width wide. */
   private int bar(String label, long value, long max, int x, int y, int width) {
      // The label row first, then a 5-unit bar right under it, 8 units in all.
      y = row(label, "&f" + value + "&7/" + max, y, width, x);
      MenuProgress.draw(x, y, width, 5, value, max);
      return y + 8;
   }

   /** The text wrapped at x left, width limit, from y down. */
   private int para(String text, int left, int limit, int y) {
      // Wraps to limit and draws one line per 10 units; an empty text draws nothing and returns y.
      for (Object line : field_146289_q.func_78271_c(TextUtil.color(text), limit)) {
         field_146289_q.func_78261_a((String) line, left, y, pal.text);
         y += 10;
      }
      return y;
   }

   /** A button; its hit box counts when it lies in the details pane being drawn, if any. */
   private void button(int x, int y, int w, int h, String label, int id, int mouseX, int mouseY, boolean primary) {
      // A button counts as shown when no pane is being clipped or when its centre lies inside the
      // pane.
      boolean shown = clip == null || inside(x + w / 2, y + h / 2, clip[0], clip[1], clip[2], clip[3]);
      border(x, w, h, y, primary ? pal.accent : 0x80FFFFFF);
      // Hover highlight only when shown, so scrolled-out buttons inside the pane stay plain.
      func_73734_a(x + 1, y + 1, x + w - 1, y + h - 1, shown && inside(mouseX, mouseY, x, y, w, h) ? pal.hover : pal.header);
      func_73732_a(field_146289_q, TextUtil.color(label), x + w / 2, y + (h - 8) / 2, primary ? pal.accent : pal.text);
      // Hidden buttons are still drawn but add no hit box, so clicks fall through to whatever lies
      // under them.
      if (shown) hits.add(new int[] { x, y, w, h, id });
   }

   /** A one-unit outline at x left, y top, width, height, colour. */
   private void border(int left, int width, int height, int top, int color) {
      // Four one-unit strips: top, bottom, left, right.
      func_73734_a(left, top, left + width, top + 1, color);
      func_73734_a(left, top + height - 1, left + width, top + height, color);
      func_73734_a(left, top, left + 1, top + height, color);
      func_73734_a(left + width - 1, top, left + width, top + height, color);
   }

   /**
    * scissor opens a clip region over the canvas box x, y, w, h (in window pixels for GL11).
    */
   private void scissor(int x, int y, int w, int h) {
      // Canvas units become pixels through offset, scale and this factor.
      int factor = new ScaledResolution(field_146297_k, field_146297_k.field_71443_c, field_146297_k.field_71440_d).func_78325_e();
      GL11.glEnable(GL11.GL_SCISSOR_TEST);
      // GL11 counts scissor rows from the bottom, so the box's bottom edge in pixels is subtracted
      // from field_71440_d.
      GL11.glScissor((int) ((offsetX + x * scale) * factor), (int) (field_146297_k.field_71440_d - (offsetY + (y + h) * scale) * factor),
            (int) (w * scale * factor), (int) (h * scale * factor));
      // Remembered for button until drawDetails clears it.
      clip = new int[] { x, y, w, h };
   }

   /**
    * The static helpers inside, number, money and duration: a box test, a number without
    * needless decimals, money with thousands dots, seconds as days/hours/minutes.
    */
   private static boolean inside(int mouseX, int mouseY, int x, int y, int w, int h) {
      // Half-open box: the right and bottom edges are outside.
      return mouseX >= x && mouseY >= y && mouseX < x + w && mouseY < y + h;
   }

   private static String number(double value) {
      // Whole values print without decimals: 20.0 gives "20".
      if (value == Math.rint(value)) return String.valueOf((long) value);
      // Two decimals, trailing zeros dropped, comma as separator: 1.5 becomes "1.50", then "1.5",
      // then "1,5".
      return String.format(Locale.ROOT, "%.2f", value).replaceAll("0+$", "").replace('.', ',');
   }

   private static String money(double amount) {
      // Rounds to whole units and swaps the grouping commas for dots: 1234567 gives "$1.234.567".
      return "$" + String.format(Locale.ROOT, "%,.0f", amount).replace(',', '.');
   }

   private static String duration(long seconds) {
      // Scales seconds back to ms for ClanExtras.duration, so callers that divided ms by 1000 lose
      // the sub-second part.
      return ClanExtras.duration(seconds * 1000);
   }

   /**
    * Days (1 = Monday) and start of a schedule; no day listed is every day.
    */
   private static String when(List<Integer> days, String start) {
      StringBuilder b = new StringBuilder(days.isEmpty() ? "Todo dia " : "");
      // Each day must be 1 to 7; days 1 and 3 with "20:00" give "Seg Qua 20:00".
      for (int d : days) b.append(DAYS[d - 1]).append(' ');
      return b + start;
   }

   /**
    * Falls back to "Fichas" before the config arrives.
    */
   private static String coin() {
      return ClientExtras.config == null ? "Fichas" : ClientExtras.config.fichas.nome;
   }

   /**
    * Linear search of the clans list on every call; an id not found is shown as the raw id.
    */
   private String nameOf(String id) {
      for (JsonObject o : ClientExtras.list("clans"))
         if (o.get("id").getAsString().equals(id)) return TextUtil.color(o.get("name").getAsString());
      return id;
   }

   /** A list row: its id and display name. */
   private static final class Entry {
      /**
       * Entry id is what actions send and what the config and snapshot are matched against.
       */
      String id;
      /**
       * Entry name is shown in the list and on the change tab; it may hold colour codes.
       */
      String name;

      /**
       * Holds both fields as given.
       */
      Entry(String id, String name) {
         this.id = id;
         this.name = name;
      }
   }
}
