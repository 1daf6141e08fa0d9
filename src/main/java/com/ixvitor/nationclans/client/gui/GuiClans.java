/*
 * Main clans screen: a framed area with a navigation column and one of nine views, or the
 * special-forms panel in its place. Everything is drawn in a virtual coordinate space that uiScale
 * maps to the screen. Each frame draws the frame, header, navigation and active view. While
 * drawing, the view records its clickable areas in rowRects or cardRects, and the mouse handler
 * converts the click into the same space and tests it. A click therefore acts on what the last
 * frame drew. Choosing a clan needs two clicks within a time limit, rebinding captures the next
 * key press, and staff buttons run chat commands.
 */
package com.ixvitor.nationclans.client.gui;

import com.ixvitor.nationclans.client.ClientAbilityHandler;
import com.ixvitor.nationclans.client.ClientClanCache;
import com.ixvitor.nationclans.client.ClientExtras;
import com.ixvitor.nationclans.combat.ClientCastController;
import com.ixvitor.nationclans.extra.ExtraConfig;
import com.ixvitor.nationclans.network.MsgChoose;
import com.ixvitor.nationclans.network.MsgSetKey;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.util.TextUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * Main clans screen: header, navigation of views, the premium panel and a help overlay, drawn on a
 * virtual canvas of at least MINW x MINH scaled into the screen (uiScale).
 */
public class GuiClans extends GuiScreen {
    /**
     * View ids, which also index MenuHeadings.LABELS, so their order must match that array.
     */
    private static final int V_CLANS = 0, V_PROFILE = 1, V_ABILITIES = 2, V_CONFIG = 3,
            V_EVOLUTION = 4, V_RANKING = 5, V_STATS = 6, V_MISSIONS = 7, V_ADMIN = 8;
    /**
     * Colours used regardless of theme: dimming, choice highlight, locked items, and the Ki,
     * vigor, cooldown and passive texts.
     */
    private static final int C_DIM = 0xCC000000, C_SEL = 0xFF3FDF3F, C_LOCK = 0xFF7A7A7A, C_CHAKRA = 0xFF5FB8FF,
            C_ENERGY = 0xFF7FDC7F, C_COOL = 0xFFC9BFA8, C_PASS = 0xFF8FD0FF;
    /**
     * The second click on a card within this time (ms) chooses the clan.
     */
    private static final long CONFIRM_MS = 4000;
    /** MsgSetKey slot of each key binding of kbAt (0 form, 1 ability, 2 power; -1 kept only here). */
    private static final int[] KEY_SLOTS = { -1, 1, 0, 2 };
    /**
     * Row labels in kbAt order: cycle, use, form, Susanoo evolve.
     */
    private static final String[] KEY_LABELS = { "Trocar habilidade", "Usar habilidade", "Transformar", "Evoluir Susanoo" };
    /** Staff buttons: label and command (%p the player). */
    private static final String[][] ADMIN = { { "Listar clas", "/clan list" }, { "Requisitos", "/clan req %p" },
            { "Recarregar clans.json", "/clan reload" }, { "Tier 1", "/clan setform %p 1" }, { "Tier 2", "/clan setform %p 2" },
            { "Tier 3", "/clan setform %p 3" }, { "Tirar do cla", "/clan clear %p" }, { "Buff de recompensa", "/clan reward %p" },
            { "Ver extras", "/claadmin ver %p" }, { "Editor de extras", "/claadmin editor" }, { "Recarregar extras", "/claadmin recarregar" },
            { "Status da guerra", "/claadmin guerra status" } };
    /**
     * Symbol textures of clans that ship an image; drawSymbol falls back to ClanArtwork for any
     * other id.
     */
    private static Map<String, ResourceLocation> SYM;
    /**
     * Icons keyed in upper case, used for ability keys and header icons; an unknown key gives
     * null, which drawTex skips.
     */
    private static Map<String, ResourceLocation> ICON;
    /**
     * Active view id; while specialFormsOpen is non-zero, the premium panel covers the view but
     * the id is kept.
     */
    private int view;
    /**
     * Non-zero while the premium panel replaces the view; the back button or any navigation click
     * sets it to 0.
     */
    private int specialFormsOpen;
    private PremiumPanel premiumPanel;
    private boolean adminMode;
    /**
     * Theme of the player's own clan, rebuilt by refresh; clan cards and the admin clan buttons
     * use each clan's own theme instead.
     */
    private Theme th;

    private ClanDashboard dashboard;

    /**
     * Minimum virtual canvas size: a smaller screen scales the canvas down so the layout still
     * fits.
     */
    private static final int MINW = 540, MINH = 350;
    private float uiScale;
    /**
     * Layout in virtual pixels, set by layout(): the frame (fx, fy, fw, fh), the back and close
     * buttons, the content area from scY with height scH, and the profile column.
     */
    private int vw, vh, fx, fy, fw, fh, headerH, backX, backY, backW, backH, closeX, closeY, closeW, closeH, scY, scH, profileX, profileW;
    
    private int previewX, previewY, previewW, previewH;
    /**
     * Accumulated drag of the player model in virtual pixels, passed negated to the model renderer
     * as look offsets.
     */
    private float previewDragX, previewDragY;
    private boolean draggingPreview;
    private int lastDragX, lastDragY;
    /**
     * Clickable rows as {x, y, w, h, index}, refilled each frame by the view that drew them. The
     * index is a form, a key row, an admin command, or 100 plus a clan index in the admin view.
     */
    private List<int[]> rowRects;
    /**
     * Clan card areas from drawClans as {x, y, w, h, entry index}.
     */
    private List<int[]> cardRects;

    /**
     * Clan marked by the first card click and when it was marked; a second click within CONFIRM_MS
     * sends it, and refresh clears it once the server reports that clan as current.
     */
    private String pendingClan; private long pendingAt;

    /**
     * Index into kbAt of the key row waiting for a key press, or -1 when none is.
     */
    private int capturingKey;

    /**
     * Clan list from the cache at the last refresh; card indices and admin clan indices point into
     * it.
     */
    private List<ClientClanCache.Entry> entries;

    /**
     * Navigation order, which differs from the view id order; both drawing and clicking skip
     * V_ADMIN without adminMode, so their row positions stay aligned.
     */
    private static int[] NAV_VIEWS;
    private static String[] NAV_LABELS;
    private boolean helpOpen;

    static {
        NAV_VIEWS = new int[] { V_CLANS, V_PROFILE, V_ABILITIES, V_EVOLUTION, V_MISSIONS, V_RANKING, V_STATS, V_CONFIG, V_ADMIN };
        NAV_LABELS = new String[] { "Clas", "Perfil", "Habilidades", "Evolucao", "Missoes", "Ranking", "Estatisticas", "Config", "Admin" };
        SYM = new HashMap<String, ResourceLocation>();
        for (String c : new String[] { "uchiha", "hyuuga", "uzumaki" }) SYM.put(c, new ResourceLocation("nationclans", "textures/gui/symbols/" + c + ".png"));
        ICON = new HashMap<String, ResourceLocation>();
        for (String k : new String[] { "DODGE", "GENJUTSU", "CHAINS", "BYAKUGAN", "LIFE", "PREMIUM", "HELP" })
            ICON.put(k, new ResourceLocation("nationclans", "textures/gui/icons/" + k.toLowerCase() + ".png"));
    }

    /** Shows the special forms panel in place of the view (MsgOpenPremiumMenu, the header icon). */
    public void openSpecialForms() {
        specialFormsOpen = 1;
        helpOpen = false;
        // Creates the panel if needed, since this can run before the init method has built it.
        if (premiumPanel == null) premiumPanel = new PremiumPanel();
    }

    /**
     * Case-insensitive lookup; a null key gives null.
     */
    private ResourceLocation icon(String key) {
        return key == null ? null : ICON.get(key.toUpperCase());
    }

    public GuiClans() {
        super();
        // Players without a clan open on the clan list, others on their profile.
        view = ClientClanCache.current.isEmpty() ? V_CLANS : V_PROFILE;
    }

    /**
     * The admin flag (from /clanadmin) adds the staff view and opens on it.
     */
    public GuiClans(boolean admin) {
        super();
        adminMode = admin;
        view = admin ? V_ADMIN : ClientClanCache.current.isEmpty() ? V_CLANS : V_PROFILE;
    }

    public void func_73866_w_() {
        // The dashboard and the premium panel are built only on the first init, so they survive
        // resizes, which call this again.
        if (dashboard == null) { dashboard = new ClanDashboard(); premiumPanel = new PremiumPanel(); }
        capturingKey = -1;
        rowRects = new ArrayList<int[]>();
        cardRects = new ArrayList<int[]>();
        refresh();
        layout();
    }

    /** New data from the server (SyncClansTask). */
    public void refresh() {
        entries = ClientClanCache.entries();
        th = themeFor(ClientClanCache.current);
        // A pending choice ends once the server confirms that clan, so its card stops showing the
        // countdown.
        if (pendingClan != null && pendingClan.equals(ClientClanCache.current)) pendingClan = null;
    }

    private void layout() {
        // Scales down only, never up: a 432x300 screen gives min(0.8, 0.857) = 0.8 and a virtual
        // canvas of 540x375.
        uiScale = Math.min(1F, Math.min((float) field_146294_l / MINW, (float) field_146295_m / MINH));
        vw = Math.round(field_146294_l / uiScale);
        vh = Math.round(field_146295_m / uiScale);
        // The frame is at most 760x440, keeps a 6-pixel margin and is centred on the canvas.
        fw = Math.min(vw - 12, 760);
        fh = Math.min(vh - 12, 440);
        fx = (vw - fw) / 2;
        fy = (vh - fh) / 2;
        headerH = 30;
        closeW = closeH = 16;
        closeX = fx + fw - closeW - 7;
        closeY = fy + 7;
        backW = 96; backH = 18;
        backX = fx + 8;
        backY = fy + fh - backH - 8;
        // Content begins 34 pixels below the header, leaving room for the heading and subtitle,
        // and ends 8 pixels above the frame bottom.
        scY = fy + headerH + 34;
        scH = fy + fh - 8 - scY;
        profileX = fx + 116;
        profileW = 140;
        // The draggable preview takes the profile column for the full content height.
        previewX = profileX; previewY = scY; previewW = profileW; previewH = scH;
    }

    public void func_73863_a(int mouseX, int mouseY, float partial) {
        // Mouse coordinates are divided by uiScale into virtual space; content begins at fx + 116,
        // right of the 104-pixel navigation column.
        int mx = (int) (mouseX / uiScale), my = (int) (mouseY / uiScale), x = fx + 116, w = fw - 124;
        func_73734_a(0, 0, field_146294_l, field_146295_m, C_DIM);
        GL11.glPushMatrix();
        // Everything until the matching pop is drawn scaled, so virtual coordinates land on the
        // screen.
        GL11.glScalef(uiScale, uiScale, 1F);
        drawCrowFrame();
        ClientClanCache.Entry mine = myClan();
        headerTitle(mine == null ? "NationClans" : "NationClans \u00a78| " + TextUtil.color(mine.display) + " \u00a77T" + ClientClanCache.currentTier);
        headerIcon("premium", "Formas");
        headerIcon("help", "Ajuda");
        drawClose(mx, my);
        drawNavigation(mx, my);
        // Cleared before the view draws; only what this frame draws stays clickable.
        rowRects.clear();
        cardRects.clear();
        List<String> tip = null;
        if (specialFormsOpen != 0) {
            drawScaled("\u00a76FORMAS ESPECIAIS", x, fy + headerH + 6, 1.4F);
            sectionSubtitle("Formas premium: estado, detalhes e habilidades");
            premiumPanel.draw(field_146289_q, mx, my, x, scY, w, scH);
            // The panel's tooltip is kept and drawn last, above everything else.
            tip = premiumPanel.tooltip(field_146289_q, mx, my);
        } else {
            MenuHeadings.draw(x, fy + headerH + 6, w, 12, view);
            if (view == V_CLANS) drawClans(mx, my);
            else if (view == V_PROFILE) drawProfile(mx, my);
            else if (view == V_ABILITIES) drawAbilities(mx, my);
            else if (view == V_CONFIG) drawConfig(mx, my);
            else if (view == V_EVOLUTION) drawEvolution(mx, my);
            else if (view == V_RANKING) drawRanking(mx, my);
            else if (view == V_STATS) drawStats(mx, my);
            else if (view == V_MISSIONS) drawMissions(mx, my);
            else if (view == V_ADMIN && adminMode) drawAdmin(mx, my);
        }
        // The help overlay takes precedence over tooltips, and the abilities tooltip is used only
        // in that view.
        if (helpOpen) drawHelpOverlay();
        else if (tip != null) func_146283_a(tip, mx, my);
        else if (specialFormsOpen == 0 && view == V_ABILITIES) abilitiesTooltip(mx, my);
        GL11.glPopMatrix();
    }

    private void drawHelpOverlay() {
        String[] lines = helpLines(view);
        // The box is 380 wide and 34 plus 11 pixels per line high, centred in the frame over a
        // dimmed backdrop.
        int w = 380, h = 34 + lines.length * 11, x = fx + (fw - w) / 2, y = fy + (fh - h) / 2;
        func_73734_a(fx, fy, fx + fw, fy + fh, 0xB0000000);
        func_73734_a(x, y, x + w, y + h, th.panel);
        thinBorder(x, y, w, h, th.accent);
        line(x + 8, y + 7, "\u00a76Ajuda: " + (specialFormsOpen != 0 ? "Formas especiais" : MenuHeadings.LABELS[view]));
        for (int i = 0; i < lines.length; i++) drawFit(lines[i], x + 8, y + 20 + i * 11, w - 16);
        drawFit("\u00a78Clique ou Esc para fechar.", x + 8, y + h - 11, w - 16);
    }

    /**
     * Lines for the premium panel or the given view; key names are read live, so they follow
     * rebinding. Any view without its own lines, such as admin, gets the staff line.
     */
    private String[] helpLines(int view) {
        if (specialFormsOpen != 0) return new String[] { "Escolha uma forma a esquerda para ver detalhes.", "Ativar/Desativar pede confirmacao; so formas adquiridas.",
                "Usar dispara a habilidade escolhida da forma ativa (/poder).", "Cada acao espera a recarga global do painel." };
        if (view == V_CLANS) return new String[] { "Clique num cla para marca-lo e clique de novo em ate 4s", "para entrar nele.",
                "Quem ja tem cla so troca se o servidor permitir." };
        if (view == V_PROFILE) return new String[] { "Seu cla, tier e contadores.", "Arraste o boneco para gira-lo." };
        if (view == V_ABILITIES) return new String[] { "[" + useKeyName() + "] usa a habilidade, [" + cycleKeyName() + "] troca de slot,",
                "[" + formKeyName() + "] transforma na forma do cla.", "Manuais ficam armadas ate o proximo golpe.", "Passe o mouse numa forma para detalhes." };
        if (view == V_CONFIG) return new String[] { "Clique numa tecla e pressione a nova.", "Esc deixa a tecla sem atribuicao.",
                "Forma, habilidade e poder ficam salvos no servidor." };
        if (view == V_EVOLUTION) return new String[] { "O caminho do seu cla do tier 1 ao 3.", "Os objetivos do proximo tier estao em Missoes." };
        if (view == V_MISSIONS) return new String[] { "NPCs, chefes e raids do proximo tier.", "Raids com tempo limite contam o seu melhor tempo.",
                "No tier 3: os requisitos do despertar (tier 4)." };
        if (view == V_RANKING) return new String[] { "Os melhores em NPCs, chefes, raids e poder." };
        if (view == V_STATS) return new String[] { "Seus numeros no cla." };
        return new String[] { "Botoes da staff: rodam /clan e /claadmin em voce." };
    }

    /**
     * Shows the tier-4 awakening requirements from the extras config as current/required with
     * bars; with no config or the feature off, only a notice is drawn.
     */
    private void drawTierFourRows() {
        ExtraConfig.Data c = ClientExtras.config;
        int x = fx + 116, w = fw - 124, y = scY;
        if (c == null || !c.despertar.ativo) {
            line(x, y, "\u00a77O despertar (tier 4) esta desativado.");
            return;
        }
        // Looks up the awakening form by the player's clan id; without one, the title says tier 4.
        ExtraConfig.TierFour t = c.despertar.formas.get(ClientClanCache.current);
        section(x, y, w, "Despertar: " + (t == null ? "tier 4" : TextUtil.color(t.nome)));
        ExtraConfig.Requirements r = c.despertar.requisitos;
        // Each row pairs the player's count with the configured requirement; the values are
        // narrowed to int only for the count text.
        long[][] rows = { { ClientClanCache.raidsHard, r.raids_dificil }, { ClientClanCache.bossKills, r.bosses }, { ClientClanCache.npcKills, r.npcs },
                { ClientExtras.num("player.masteryLevel"), r.nivel_maestria }, { ClientExtras.num("stats.warsWon"), r.guerras_vencidas } };
        String[] names = { "Raids dificeis", "Chefes derrotados", "NPCs derrotados", "Nivel de maestria", "Guerras vencidas" };
        for (int i = 0; i < rows.length; i++) {
            int ry = y + 14 + i * 24;
            // A row below target shows how many are missing: 3 of 5 hard raids gives Faltam 2.
            missionRow(i, names[i], progress((int) rows[i][0], (int) rows[i][1]), rows[i][0] >= rows[i][1] ? "\u00a7aOK" : "\u00a7cFaltam " + (rows[i][1] - rows[i][0]), x, ry);
            MenuProgress.draw(x + 4, ry + 15, w - 8, 4, rows[i][0], rows[i][1]);
        }
        // The cost is cast to long, which drops any fraction.
        line(x, y + 14 + rows.length * 24 + 4, "\u00a77Custo: \u00a7f$" + (long) r.custo_dinheiro + (ClientClanCache.currentTier >= 4 ? " \u00a7a- desperto!" : " \u00a77- desperte em /clacentral"));
    }

    private void drawNavigation(int mouseX, int mouseY) {
        int i = 0;
        for (int k = 0; k < NAV_VIEWS.length; k++) {
            if (NAV_VIEWS[k] == V_ADMIN && !adminMode) continue;
            // Rows are 18 high every 21 pixels below the header; i counts only shown entries, like
            // the click handler's n.
            int y = fy + headerH + 8 + i++ * 21;
            boolean sel = specialFormsOpen == 0 && view == NAV_VIEWS[k], hov = inside(mouseX, mouseY, fx + 8, y, 96, 18);
            MenuSprites.draw(MenuSprites.NAV, fx + 8, y, 96, 18, 0, sel ? 18 : 0);
            // The accent's alpha is replaced by 0x60; & binds tighter than |, so the colour bits
            // are masked first.
            func_73734_a(fx + 8, y, fx + 104, y + 18, sel ? th.accent & 0xFFFFFF | 0x60000000 : hov ? th.rowHov : th.row);
            if (sel) func_73734_a(fx + 8, y, fx + 10, y + 18, th.accent);
            drawFit((sel ? "\u00a7f" : "\u00a77") + NAV_LABELS[k], fx + 16, y + 5, 84);
        }
        // The back button exists only while the premium panel is open.
        if (specialFormsOpen != 0) {
            hudButton(backX, backY, backW, backH, "   Voltar", inside(mouseX, mouseY, backX, backY, backW, backH), th);
            ClanGlyph.draw(0, backX + 6, backY + 4, th.text);
        }
    }

    /**
     * Draws the panel, the header band, the accent line, a translucent strip behind the navigation
     * and a border, with accent squares on the corners.
     */
    private void drawCrowFrame() {
        func_73734_a(fx, fy, fx + fw, fy + fh, th.panel);
        func_73734_a(fx, fy, fx + fw, fy + headerH, th.header);
        func_73734_a(fx, fy + headerH, fx + fw, fy + headerH + 1, th.accent);
        func_73734_a(fx + 4, fy + headerH + 4, fx + 108, fy + fh - 4, th.row & 0xFFFFFF | 0x80000000);
        thinBorder(fx, fy, fw, fh, th.border);
        for (int c = 0; c < 4; c++) {
            // Even c is a left corner and odd c a right one; c below 2 is a top corner, the rest
            // bottom.
            int cx = c % 2 == 0 ? fx : fx + fw - 6, cy = c < 2 ? fy : fy + fh - 6;
            func_73734_a(cx, cy, cx + 6, cy + 6, th.accent);
        }
    }

    private void drawClose(int mouseX, int mouseY) {
        boolean hov = inside(mouseX, mouseY, closeX, closeY, closeW, closeH);
        // Turns red under the mouse.
        func_73734_a(closeX, closeY, closeX + closeW, closeY + closeH, hov ? 0xFFAA2020 : th.row);
        thinBorder(closeX, closeY, closeW, closeH, th.border);
        ClanGlyph.draw(2, closeX + 3, closeY + 3, th.text);
    }

    private void headerTitle(String title) {
        ClientClanCache.Entry mine = myClan();
        // With a clan, its 20-pixel symbol comes first and pushes the title right.
        if (mine != null) drawSymbol(mine.id, fx + 8, fy + 5, 20);
        drawScaled(title, fx + (mine != null ? 34 : 10), fy + 9, 1.3F);
    }

    private void drawClans(int mouseX, int mouseY) {
        // Cards share the width equally with 8-pixel gaps: three clans in 540 pixels get (540 -
        // 16) / 3 = 174 each. With no clans, the divisor stays 1.
        int x = fx + 116, w = fw - 124, n = Math.max(1, entries.size()), gap = 8, cw = (w - (n - 1) * gap) / n;
        sectionSubtitle(ClientClanCache.current.isEmpty() ? "Escolha seu cla: clique duas vezes no card" : "Voce e do cla " + prettyClan(ClientClanCache.current));
        long now = System.currentTimeMillis();
        // A player who has a clan can switch only if the server allows changes.
        boolean locked = !ClientClanCache.current.isEmpty() && !ClientClanCache.allowChange;
        for (int i = 0; i < entries.size(); i++) {
            ClientClanCache.Entry e = entries.get(i);
            Theme t = themeFor(e.id);
            int cx = x + i * (cw + gap), y = scY, h = scH, mid = cx + cw / 2;
            // A card counts as pending only until CONFIRM_MS has passed since the first click.
            boolean mineCard = e.id.equals(ClientClanCache.current), pending = e.id.equals(pendingClan) && now - pendingAt <= CONFIRM_MS;
            boolean hov = inside(mouseX, mouseY, cx, y, cw, h);
            cardRects.add(new int[] { cx, y, cw, h, i });
            func_73734_a(cx, y, cx + cw, y + h, hov ? t.rowHov : t.panel);
            MenuSprites.draw(MenuSprites.CLANS, cx, y, cw, 24, 0, i * 24);
            func_73734_a(cx, y, cx + cw, y + 3, t.accent);
            thinBorder(cx, y, cw, h, pending ? C_SEL : mineCard ? 0xFF55FF55 : t.border);
            drawSymbol(e.id, mid - 16, y + 8, 32);
            drawScaledCentered(TextUtil.color(e.display + " " + e.icon), mid, y + 44, 1.2F, t.text);
            int ly = y + 58;
            // Lore lines past the space above the member count are skipped but still advance ly.
            for (String l : e.lore) for (String s : wrap(TextUtil.color(l), cw - 10)) { if (ly < y + h - 90) drawCenteredFit(s, mid, ly, cw - 8); ly += 10; }
            // The form list starts 4 pixels below the lore, or at y + 90 if that is lower.
            ly = Math.max(ly + 4, y + 90);
            for (ClientClanCache.Form f : e.forms) { drawFit("\u00a77T" + f.tier + " \u00a7f" + TextUtil.strip(f.name), cx + 6, ly, cw - 12); ly += 10; }
            centeredLine("\u00a7e" + count(e.id) + " \u00a77membros", mid, y + h - 40);
            // The seconds left round up: 2300 ms left shows 3s.
            String reason = mineCard ? "\u00a7aSeu cla" : locked ? "\u00a7cTroca desativada" : pending ? "\u00a7eClique de novo (" + (CONFIRM_MS - (now - pendingAt) + 999) / 1000 + "s)" : "";
            if (!reason.isEmpty()) drawCenteredFit(reason, mid, y + h - 35, cw - 8);
            // The button is highlighted only when the card can be chosen.
            hudButton(cx + 6, y + h - 22, cw - 12, 16, mineCard ? "Atual" : locked ? "Bloqueado" : pending ? "Confirmar" : "Escolher", hov && !locked && !mineCard, t);
        }
    }

    /**
     * Title in gold with a half-transparent accent line under it.
     */
    private void section(int x, int y, int width, String title) {
        line(x, y, "\u00a76" + title);
        func_73734_a(x, y + 10, x + width, y + 11, th.accent & 0xFFFFFF | 0x80000000);
    }

    /**
     * The label fills the left half; the value is cut to half the width minus 6 and right-aligned.
     */
    private void infoRow(int x, int y, int width, String label, String value) {
        func_73734_a(x, y, x + width, y + 12, th.row & 0xFFFFFF | 0x80000000);
        drawFit("\u00a77" + label, x + 3, y + 2, width / 2);
        String v = field_146289_q.func_78269_a(value, width / 2 - 6);
        field_146289_q.func_78261_a(v, x + width - 3 - field_146289_q.func_78256_a(v), y + 2, th.text);
    }

    private void drawProfile(int mouseX, int mouseY) {
        ClientClanCache.Entry e = myClan();
        sectionSubtitle("Seu cla, seu tier e seus contadores");
        func_73734_a(previewX, previewY, previewX + previewW, previewY + previewH, 0x60000000);
        thinBorder(previewX, previewY, previewW, previewH, th.border);
        // The player model stands 24 pixels above the bottom of the preview at scale 60.
        drawRotatablePlayer(previewX + previewW / 2, previewY + previewH - 24, 60);
        drawCenteredFit("\u00a78Arraste para girar", previewX + previewW / 2, previewY + previewH - 12, previewW - 4);
        // The info column takes the space right of the preview up to 8 pixels from the frame edge.
        int x = profileX + profileW + 10, w = fx + fw - 8 - x, y = scY;
        if (e == null) {
            line(x, y, "\u00a7cVoce ainda nao tem cla.");
            line(x, y + 12, "\u00a77Escolha um na aba Clas.");
            return;
        }
        drawSymbol(e.id, x, y, 28);
        drawScaled(TextUtil.color(e.display), x + 34, y + 2, 1.5F);
        ClientClanCache.Form cur = currentForm();
        line(x + 34, y + 18, "\u00a77Tier " + ClientClanCache.currentTier + (cur != null ? " \u00a78- \u00a7f" + TextUtil.strip(cur.name) : ""));
        drawTierBar(x, y + 34, w, 10, ClientClanCache.currentTier);
        infoRow(x, y + 50, w, "Membro ha", timeSince(ClientClanCache.joinedAt));
        ClientClanCache.Form next = nextForm();
        infoRow(x, y + 64, w, "Proxima forma", next == null ? "-" : TextUtil.strip(next.name));
        section(x, y + 82, w, "Contadores");
        int ry = y + 96;
        // The dashboard supplies label and value pairs, one row every 14 pixels.
        for (String[] r : dashboard.rows()) { infoRow(x, ry, w, r[0], r[1]); ry += 14; }
    }

    private void drawRotatablePlayer(int cx, int cy, int scale) {
        // Nothing is drawn without a player entity.
        if (field_146297_k.field_71439_g == null) return;
        GL11.glColor4f(1, 1, 1, 1);
        GuiInventory.func_147046_a(cx, cy, scale, -previewDragX, -previewDragY, field_146297_k.field_71439_g);
    }

    private void drawAbilities(int mouseX, int mouseY) {
        ClientClanCache.Entry e = myClan();
        int x = fx + 116, w = fw - 124;
        sectionSubtitle("Formas e habilidades do seu cla \u00a78([" + useKeyName() + "] usar, [" + cycleKeyName() + "] trocar)");
        if (e == null) { line(x, scY, "\u00a77Escolha um cla para ver suas habilidades."); return; }
        List<ClientClanCache.Form> forms = clanForms();
        // Each form row is at most 84 high and shrinks so all forms fit: scH 300 with 4 forms
        // gives 296 / 4 = 74.
        int rh = Math.min(84, (scH - 4) / Math.max(1, forms.size()));
        for (int i = 0; i < forms.size(); i++) {
            ClientClanCache.Form f = forms.get(i);
            int y = scY + i * rh, h = rh - 4;
            // Current is capped at tier 3, so a tier-4 player still marks the tier-3 form.
            boolean owned = f.tier <= ClientClanCache.currentTier, current = f.tier == Math.min(3, ClientClanCache.currentTier);
            rowRects.add(new int[] { x, y, w, h, i });
            func_73734_a(x, y, x + w, y + h, inside(mouseX, mouseY, x, y, w, h) ? th.rowHov : th.row);
            thinBorder(x, y, w, h, current ? th.accent : owned ? th.border : C_LOCK);
            ClanArtwork.draw(ClanArtwork.form(e.id, f.tier), x + 6, y + 6, 36);
            ResourceLocation ic = icon(f.abilityKey);
            if (ic != null) drawTex(ic, x + 30, y + 30, 14, 14, -1);
            // Texts are limited to w - 230 so they stay clear of the bars at x + w - 160.
            drawFit("\u00a7fT" + f.tier + " " + TextUtil.strip(f.name) + (current ? " \u00a7a[ATUAL]" : owned ? "" : " \u00a78[BLOQUEADA]"), x + 48, y + 5, w - 230);
            drawFit("\u00a77" + TextUtil.strip(f.abilityName), x + 48, y + 16, w - 230);
            String kind = !f.active ? "Passiva: sempre ligada" : ClientAbilityHandler.isManual(f) ? "Manual: arma e dispara no proximo golpe" : "Ativa: dispara ao usar";
            field_146289_q.func_78261_a(field_146289_q.func_78269_a(kind, w - 230), x + 48, y + 28, !f.active ? C_PASS : C_SEL);
            List<String> d = wrap(desc(f.description), w - 230);
            for (int k = 0; k < Math.min(2, d.size()) && y + 40 + k * 10 < y + h - 8; k++) line(x + 48, y + 40 + k * 10, d.get(k));
            // Passive forms have no cost or cooldown bars.
            if (!f.active) continue;
            int barX = x + w - 160, barY = y + 4, cdPct = 0;
            String cd = f.cooldown + "s";
            // Cooldown is read only for owned forms; the remaining milliseconds round up to
            // seconds, and the bar shows the remaining time as a percent of the total.
            if (owned) {
                long left = ClientCastController.left(f.abilityKey), total = ClientCastController.total(f.abilityKey);
                cdPct = total > 0 ? (int) (100 * left / total) : 0;
                cd = left > 0 ? (left + 999) / 1000 + "s" : "Pronta (" + f.cooldown + "s)";
            }
            barY = mini(barX, barY, "\u00a7bKi", pct(f.kiCostPct), pct(f.kiCostPct) + "%");
            barY = mini(barX, barY, "\u00a7eVigor", pct(f.staminaCostPct), pct(f.staminaCostPct) + "%");
            barY = mini(barX, barY, "Recarga", cdPct, cd);
            // The charge bar fills at 60 ticks and its time is shown at 20 ticks per second: 30
            // ticks gives 50% and 1.5s. One tick or less is instantaneous. The bar is drawn only
            // if it fits in the row.
            if (barY + 12 < y + h) mini(barX, barY, "Carga", pct(f.chargeTicks * 100 / 60.0), f.chargeTicks <= 1 ? "instantanea" : f.chargeTicks / 20.0 + "s");
        }
    }

    /**
     * Title, a right-aligned state coloured by the title (Ki, Vigor, else cooldown colour) and a
     * 152-pixel bar; returns the y for the next block, 16 pixels lower.
     */
    private int mini(int x, int y, String title, int pct, String state) {
        line(x, y, "\u00a77" + title);
        field_146289_q.func_78261_a(state, x + 152 - field_146289_q.func_78256_a(state), y, title.contains("Ki") ? C_CHAKRA : title.contains("Vigor") ? C_ENERGY : C_COOL);
        MenuProgress.draw(x, y + 9, 152, 4, pct, 100);
        return y + 16;
    }

    /**
     * Uses the rows recorded in this frame, skipping any index past the current form list.
     */
    private void abilitiesTooltip(int mouseX, int mouseY) {
        List<ClientClanCache.Form> forms = clanForms();
        for (int[] r : rowRects) {
            if (!inside(mouseX, mouseY, r[0], r[1], r[2], r[3]) || r[4] >= forms.size()) continue;
            ClientClanCache.Form f = forms.get(r[4]);
            List<String> lines = new ArrayList<String>();
            lines.add("\u00a76" + TextUtil.strip(f.name) + " \u00a77- " + TextUtil.strip(f.abilityName));
            lines.addAll(wrap(desc(f.description), 200));
            if (f.active) lines.add("\u00a77Ki " + pct(f.kiCostPct) + "% \u00a78| \u00a77Vigor " + pct(f.staminaCostPct) + "% \u00a78| \u00a77Recarga " + f.cooldown + "s");
            if (f.tier > ClientClanCache.currentTier) {
                lines.add("\u00a7cRequisitos:");
                for (String q : f.requirements) lines.add(TextUtil.color(q));
            }
            func_146283_a(lines, mouseX, mouseY);
            return;
        }
    }

    private KeyBinding kbAt(int i) {
        // Index 0 is cycle, 1 use, 2 form, and any other index gives the Susanoo binding.
        return i == 0 ? ClientAbilityHandler.KEY_CYCLE : i == 1 ? ClientAbilityHandler.KEY_USE : i == 2 ? ClientAbilityHandler.KEY_FORM : ClientAbilityHandler.KEY_SUSANOO_EVOLVE;
    }

    private void drawConfig(int mouseX, int mouseY) {
        int x = fx + 116, w = fw - 124, y = scY;
        // Server-saved key names aligned with KEY_SLOTS; the first row has no saved slot and shows
        // none.
        String[] stored = { "", ClientClanCache.keyAbility, ClientClanCache.keyForm, ClientClanCache.keyPower };
        sectionSubtitle("Clique numa tecla e pressione a nova (Esc limpa)");
        section(x, y, w, "Teclas");
        for (int i = 0; i < 4; i++) {
            int ry = y + 16 + i * 24, bx = x + w - 110;
            func_73734_a(x, ry, x + w, ry + 20, th.row);
            line(x + 6, ry + 6, "\u00a7f" + KEY_LABELS[i]);
            if (KEY_SLOTS[i] >= 0) line(x + 150, ry + 6, "\u00a78Salva: \u00a77" + (stored[i].isEmpty() ? "-" : stored[i]));
            // The row index is what a click puts into capturingKey.
            rowRects.add(new int[] { bx, ry + 2, 104, 16, i });
            hudButton(bx, ry + 2, 104, 16, capturingKey == i ? "\u00a7e> ? <" : keyName(kbAt(i)), inside(mouseX, mouseY, bx, ry + 2, 104, 16), th);
        }
        int hy = y + 16 + 4 * 24 + 8;
        section(x, hy, w, "Atalhos");
        line(x, hy + 16, "\u00a77Alt + numero: usa o slot direto. Roda do mouse: troca de slot na forma.");
    }

    private void drawEvolution(int mouseX, int mouseY) {
        // The tier drives which columns are reached, current, next or locked.
        int x = fx + 116, w = fw - 124, tier = ClientClanCache.currentTier;
        ClientClanCache.Entry e = myClan();
        sectionSubtitle("Do tier 1 ao 3 \u00a78(objetivos em Missoes)");
        if (e == null) { line(x, scY, "\u00a77Escolha um cla para ver sua evolucao."); return; }
        drawTierBar(x, scY, w, 10, tier);
        int cw = (w - 16) / 3;
        for (int t = 1; t <= 3; t++) {
            ClientClanCache.Form f = formOfTier(t);
            int cx = x + (t - 1) * (cw + 8), y = scY + 18, h = scH - 18, mid = cx + cw / 2;
            func_73734_a(cx, y, cx + cw, y + h, t <= tier ? th.row : 0x80101010);
            // The current column is capped at tier 3, like the abilities view.
            thinBorder(cx, y, cw, h, t == Math.min(3, tier) ? th.accent : t <= tier ? th.border : C_LOCK);
            ClanArtwork.draw(ClanArtwork.form(e.id, t), mid - 20, y + 6, 40);
            drawScaledCentered("Tier " + t, mid, y + 50, 1.2F, t <= tier ? th.accent : C_LOCK);
            if (f == null) continue;
            drawCenteredFit("\u00a7f" + TextUtil.strip(f.name), mid, y + 64, cw - 8);
            drawCenteredFit("\u00a77" + TextUtil.strip(f.abilityName), mid, y + 75, cw - 8);
            // At tier 2, the columns read reached, current, next; at tier 3 or above, all three
            // are reached.
            drawCenteredFit(t < tier || t == 3 && tier >= 3 ? "\u00a7aAlcancado" : t == tier ? "\u00a7aAtual" : t == tier + 1 ? "\u00a7eProximo" : "\u00a78Bloqueado", mid, y + 88, cw - 8);
            int ly = y + 104;
            for (String r : f.requirements) for (String s : wrap(TextUtil.color(r), cw - 10)) { if (ly < y + h - 10) drawCenteredFit(s, mid, ly, cw - 8); ly += 10; }
        }
    }

    private void drawRanking(int mouseX, int mouseY) {
        // Four columns of equal width with 8-pixel gaps.
        int x = fx + 116, w = fw - 124, cw = (w - 24) / 4;
        sectionSubtitle("Os melhores do servidor");
        String[] titles = { "NPCs", "Chefes", "Raids", "Poder" };
        List<List<ClientClanCache.Top>> lists = new ArrayList<List<ClientClanCache.Top>>();
        Collections.addAll(lists, ClientClanCache.topNpc, ClientClanCache.topBoss, ClientClanCache.topRaids, ClientClanCache.topPower);
        String me = field_146297_k.field_71439_g == null ? "" : field_146297_k.field_71439_g.func_70005_c_();
        for (int c = 0; c < 4; c++) {
            int cx = x + c * (cw + 8), y = scY;
            section(cx, y, cw, titles[c]);
            List<ClientClanCache.Top> top = lists.get(c);
            if (top.isEmpty()) line(cx, y + 16, "\u00a78Ninguem ainda.");
            // Up to ten entries per column, stopping before the content bottom; the player's own
            // name is highlighted.
            for (int i = 0; i < Math.min(10, top.size()) && y + 16 + i * 14 < scY + scH - 12; i++) {
                ClientClanCache.Top t = top.get(i);
                int ry = y + 14 + i * 14;
                if (t.name.equals(me)) func_73734_a(cx, ry, cx + cw, ry + 12, th.rowHov);
                line(cx + 2, ry + 2, "\u00a77" + (i + 1) + ".");
                field_146289_q.func_78261_a(field_146289_q.func_78269_a(t.name, cw - 56), cx + 20, ry + 2, ClanPalette.forClan(t.clan).accent);
                String s = String.valueOf(t.score);
                field_146289_q.func_78261_a(s, cx + cw - 2 - field_146289_q.func_78256_a(s), ry + 2, th.text);
            }
        }
    }

    private void drawMissions(int mouseX, int mouseY) {
        // From tier 3 the view shows the awakening requirements; below it, the targets of the next
        // tier.
        sectionSubtitle(ClientClanCache.currentTier >= 3 ? "Tier maximo do cla: requisitos do despertar" : "Objetivos do tier " + (ClientClanCache.currentTier + 1));
        if (myClan() == null) line(fx + 116, scY, "\u00a77Escolha um cla para ver seus objetivos.");
        else if (ClientClanCache.currentTier >= 3) drawTierFourRows();
        else drawObjectiveRows(nextForm());
    }

    /**
     * Below tier 2 it shows the tier-2 targets, where easy and medium raids count together;
     * otherwise the tier-3 targets with hard raids.
     */
    private void drawObjectiveRows(ClientClanCache.Form form) {
        int x = fx + 116, w = fw - 124, y = scY;
        boolean t2 = ClientClanCache.currentTier < 2;
        section(x, y, w, "Tier " + (t2 ? 2 : 3) + (form == null ? "" : ": " + TextUtil.strip(form.name)));
        int[][] rows = t2
                ? new int[][] { { ClientClanCache.npcKills, ClientClanCache.t2Npc }, { ClientClanCache.bossKills, ClientClanCache.t2Boss },
                        { ClientClanCache.raidsEasy + ClientClanCache.raidsMedium, ClientClanCache.t2Raids } }
                : new int[][] { { ClientClanCache.npcKills, ClientClanCache.t3Npc }, { ClientClanCache.bossKills, ClientClanCache.t3Boss },
                        { ClientClanCache.raidsHard, ClientClanCache.t3Raids } };
        String[] names = { "NPCs derrotados", "Chefes derrotados", t2 ? "Raids facil + media" : "Raids dificeis" };
        for (int i = 0; i < 3; i++) {
            int ry = y + 14 + i * 24;
            missionRow(i, names[i], progress(rows[i][0], rows[i][1]), rows[i][0] >= rows[i][1] ? "\u00a7aOK" : "\u00a7cFaltam " + (rows[i][1] - rows[i][0]), x, ry);
            MenuProgress.draw(x + 4, ry + 15, w - 8, 4, rows[i][0], rows[i][1]);
        }
        // The speed rows sit 18 pixels below the three counter rows.
        int by = y + 14 + 3 * 24 + 18;
        if (t2) {
            missionSpeedRow(by, speed(ClientClanCache.bestEasy, ClientClanCache.t2EasySeconds), "Raid facil \u00a78(limite " + formatSeconds(ClientClanCache.t2EasySeconds) + ")", x, w);
            missionSpeedRow(by + 16, speed(ClientClanCache.bestMedium, ClientClanCache.t2MediumSeconds), "Raid media \u00a78(limite " + formatSeconds(ClientClanCache.t2MediumSeconds) + ")", x, w);
        } else missionSpeedRow(by, speed(ClientClanCache.bestHard, ClientClanCache.t3HardSeconds), "Raid dificil \u00a78(limite " + formatSeconds(ClientClanCache.t3HardSeconds) + ")", x, w);
        int ly = by + (t2 ? 36 : 20);
        // The form's requirement lines follow the speed rows, one every 10 pixels.
        if (form != null) for (String r : form.requirements) { drawFit(TextUtil.color(r), x, ly, w); ly += 10; }
    }

    /** A raid-time row ending at bottom: the raid and its limit (label), the best time (speedValue) on the right. */
    private void missionSpeedRow(int bottom, String speedValue, String label, int x, int width) {
        int y = bottom - 14;
        func_73734_a(x, y, x + width, y + 13, th.row & 0xFFFFFF | 0x80000000);
        drawFit("\u00a77" + label, x + 4, y + 3, width - 90);
        String v = "\u00a77Melhor " + speedValue;
        field_146289_q.func_78261_a(v, x + width - 4 - field_146289_q.func_78256_a(v), y + 3, th.text);
    }

    /** The best raid time, green within the limit (or without one), as the server's evolution counts it. */
    private String speed(int best, int limit) {
        // Green when there is no limit, or when a best time exists within it: best 95 with limit
        // 120 gives green 1:35. No best time with a limit gives red --.
        return (limit <= 0 || best > 0 && best <= limit ? "\u00a7a" : "\u00a7c") + formatSeconds(best);
    }

    private String formatSeconds(int seconds) {
        // Minutes and zero-padded seconds, 65 gives 1:05; zero or less gives --.
        return seconds <= 0 ? "--" : seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
    }

    private void missionRow(int row, String title, String left, String right, int x, int y) {
        int w = fw - 124;
        // Even rows use the theme row colour and odd rows a half-transparent one.
        func_73734_a(x, y, x + w, y + 21, row % 2 == 0 ? th.row : th.row & 0xFFFFFF | 0x80000000);
        line(x + 4, y + 4, "\u00a7f" + title);
        line(x + w / 2, y + 4, "\u00a77" + left);
        field_146289_q.func_78261_a(TextUtil.color(right), x + w - 4 - field_146289_q.func_78256_a(right), y + 4, th.text);
    }

    private void drawAdmin(int mouseX, int mouseY) {
        // Buttons form a three-column grid with 8-pixel gaps.
        int x = fx + 116, w = fw - 124, bw = (w - 16) / 3, y = scY;
        String me = field_146297_k.field_71439_g == null ? "" : field_146297_k.field_71439_g.func_70005_c_();
        sectionSubtitle("Comandos da staff em " + me);
        section(x, y, w, "Jogador e configuracao");
        for (int i = 0; i < ADMIN.length; i++) {
            int bx = x + i % 3 * (bw + 8), by = y + 14 + i / 3 * 22;
            rowRects.add(new int[] { bx, by, bw, 18, i });
            hudButton(bx, by, bw, 18, ADMIN[i][0], inside(mouseX, mouseY, bx, by, bw, 18), th);
        }
        // (ADMIN.length + 2) / 3 rounds the row count up: 12 commands make 4 rows, so the clan
        // section starts 4 * 22 + 6 below.
        int cy = y + 14 + (ADMIN.length + 2) / 3 * 22 + 6;
        section(x, cy, w, "Colocar no cla");
        for (int i = 0; i < entries.size(); i++) {
            int bx = x + i % 3 * (bw + 8), by = cy + 14 + i / 3 * 22;
            // Clan buttons get 100 plus the entry index so the click handler can tell them from
            // command buttons.
            rowRects.add(new int[] { bx, by, bw, 18, 100 + i });
            hudButton(bx, by, bw, 18, TextUtil.color(entries.get(i).display), inside(mouseX, mouseY, bx, by, bw, 18), themeFor(entries.get(i).id));
        }
    }

    private void drawStats(int mouseX, int mouseY) {
        int x = fx + 116, w = fw - 124, cw = (w - 24) / 4, ch = Math.min(70, (scH - 8) / 2);
        sectionSubtitle("Seus numeros no cla");
        String clan = ClientClanCache.current;
        String[][] cards = { { "NPCs", String.valueOf(ClientClanCache.npcKills), "derrotados" }, { "Chefes", String.valueOf(ClientClanCache.bossKills), "derrotados" },
                { "Raids", String.valueOf(ClientClanCache.raidsCompleted), "F " + ClientClanCache.raidsEasy + " M " + ClientClanCache.raidsMedium + " D " + ClientClanCache.raidsHard },
                { "Habilidades", String.valueOf(ClientClanCache.abilitiesUsed), "usadas" }, { "Passivas", String.valueOf(ClientClanCache.passiveTriggers), "ativadas" },
                { "Evolucoes", String.valueOf(ClientClanCache.evolutions), "de tier" }, { "Tier", String.valueOf(ClientClanCache.currentTier), clan.isEmpty() ? "sem cla" : prettyClan(clan) },
                { "Membros", String.valueOf(clan.isEmpty() ? 0 : count(clan)), "de " + totalMembers() + " no total" } };
        // Eight cards fill four columns in two rows: column i % 4, row i / 4.
        for (int i = 0; i < cards.length; i++) statCard(x + i % 4 * (cw + 8), scY + i / 4 * (ch + 8), cw, ch, cards[i][0], cards[i][1], cards[i][2]);
    }

    private void statCard(int x, int y, int width, int height, String title, String value, String label) {
        func_73734_a(x, y, x + width, y + height, th.row);
        thinBorder(x, y, width, height, th.border);
        func_73734_a(x, y, x + width, y + 2, th.accent);
        drawCenteredFit("\u00a77" + title, x + width / 2, y + 6, width - 6);
        // The value is drawn at twice the size, centred in the card.
        drawScaledCentered(value, x + width / 2, y + height / 2 - 8, 2F, th.text);
        drawCenteredFit("\u00a78" + label, x + width / 2, y + height - 12, width - 6);
    }

    private void drawScaled(String text, int x, int y, float factor) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);
        GL11.glScalef(factor, factor, 1);
        // Draws in the theme's text colour, scaled about the given top-left point.
        field_146289_q.func_78261_a(text, 0, 0, th.text);
        GL11.glPopMatrix();
    }

    protected void func_73864_a(int mouseX, int mouseY, int button) {
        // Only the left button acts. The first click while help is open or a key is being captured
        // just closes or cancels that. Then come close, the two header icons, back, navigation,
        // the premium panel, and finally the active view's own areas.
        int mx = (int) (mouseX / uiScale), my = (int) (mouseY / uiScale);
        draggingPreview = false;
        if (button != 0) return;
        if (capturingKey >= 0 || helpOpen) { capturingKey = -1; helpOpen = false; return; }
        if (inside(mx, my, closeX, closeY, closeW, closeH)) { UiAudio.play("click"); field_146297_k.func_147108_a(null); return; }
        // The premium icon sits 30 pixels and the help icon 60 pixels left of the close button,
        // matching headerIcon.
        if (inside(mx, my, closeX - 30, closeY, 16, 16)) { UiAudio.play("click"); openSpecialForms(); return; }
        if (inside(mx, my, closeX - 60, closeY, 16, 16)) { UiAudio.play("click"); helpOpen = true; return; }
        if (specialFormsOpen != 0 && inside(mx, my, backX, backY, backW, backH)) { UiAudio.play("click"); specialFormsOpen = 0; return; }
        int n = 0;
        for (int k = 0; k < NAV_VIEWS.length; k++) {
            if (NAV_VIEWS[k] == V_ADMIN && !adminMode) continue;
            // n counts shown entries the way drawNavigation does, so rows line up with what was
            // drawn.
            if (inside(mx, my, fx + 8, fy + headerH + 8 + n++ * 21, 96, 18)) {
                UiAudio.play("click");
                view = NAV_VIEWS[k];
                specialFormsOpen = 0;
                // The old view's hit areas are dropped until the new view draws its own.
                rowRects.clear();
                cardRects.clear();
                return;
            }
        }
        if (specialFormsOpen != 0) { premiumPanel.click(mx, my, this); return; }
        // A press on the profile preview starts a drag, handled by the drag callback.
        if (view == V_PROFILE && inside(mx, my, previewX, previewY, previewW, previewH)) {
            draggingPreview = true;
            lastDragX = mx;
            lastDragY = my;
        }
        // cardRects is filled only by the clan list, so this matters only there.
        for (int[] r : cardRects) if (inside(mx, my, r[0], r[1], r[2], r[3])) choose(entries.get(r[4]));
        for (int[] r : rowRects) {
            if (!inside(mx, my, r[0], r[1], r[2], r[3])) continue;
            if (view == V_CONFIG) { UiAudio.play("click"); capturingKey = r[4]; }
            else if (view == V_ADMIN && adminMode) {
                String me = field_146297_k.field_71439_g.func_70005_c_();
                UiAudio.play("click");
                // Runs as a chat command from the player, with %p replaced by the player's name;
                // clan buttons run /clan set on the player.
                field_146297_k.field_71439_g.func_71165_d(r[4] >= 100 ? "/clan set " + me + " " + entries.get(r[4] - 100).id : ADMIN[r[4]][1].replace("%p", me));
            }
        }
    }

    /** A first click marks the clan; a second one on it within CONFIRM_MS sends the choice. */
    private void choose(ClientClanCache.Entry e) {
        long now = System.currentTimeMillis();
        // Choosing your own clan, or any clan when a change is not allowed, only plays an error.
        if (e.id.equals(ClientClanCache.current) || !ClientClanCache.current.isEmpty() && !ClientClanCache.allowChange) {
            UiAudio.play("error");
        } else if (e.id.equals(pendingClan) && now - pendingAt <= CONFIRM_MS) {
            pendingClan = null;
            NetworkHandler.CHANNEL.sendToServer(new MsgChoose(e.id));
            UiAudio.play("success");
        } else {
            // The first click, a different card or an expired mark starts a new confirmation
            // window.
            pendingClan = e.id;
            pendingAt = now;
            UiAudio.play("click");
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int button, long timeHeld) {
        // Dragging adds the mouse movement since the last event to the model offsets.
        if (!draggingPreview) return;
        int mx = (int) (mouseX / uiScale), my = (int) (mouseY / uiScale);
        previewDragX += mx - lastDragX;
        previewDragY += my - lastDragY;
        lastDragX = mx;
        lastDragY = my;
    }

    protected void func_73869_a(char c, int key) {
        if (capturingKey >= 0) {
            // While a key row is capturing, the next key becomes its binding, and Escape leaves it
            // unbound. The binding is stored in the game settings and the key table is refreshed.
            // Rows with a server slot also send the key's name.
            int code = key == Keyboard.KEY_ESCAPE ? Keyboard.KEY_NONE : key;
            field_146297_k.field_71474_y.func_151440_a(kbAt(capturingKey), code);
            KeyBinding.func_74508_b();
            if (KEY_SLOTS[capturingKey] >= 0) NetworkHandler.CHANNEL.sendToServer(new MsgSetKey((byte) KEY_SLOTS[capturingKey], Keyboard.getKeyName(code)));
            capturingKey = -1;
            UiAudio.play("success");
        } else if (key == Keyboard.KEY_ESCAPE && helpOpen) helpOpen = false;
        else super.func_73869_a(c, key);
    }

    private void headerIcon(String iconKey, String clickDescription) {
        // Help sits 60 pixels and the premium icon 30 pixels left of the close button, the same
        // spots the click handler tests.
        int x = closeX - ("help".equals(iconKey) ? 60 : 30), y = closeY;
        func_73734_a(x, y, x + 16, y + 16, th.row);
        thinBorder(x, y, 16, 16, th.border);
        drawTex(icon(iconKey), x, y, 16, 16, -1);
        if ("help".equals(iconKey)) centeredLine("\u00a7f?", x + 8, y + 12);
        else ClanGlyph.draw(3, x + 3, y + 3, 0xFFFFAF17);
        drawScaledCentered(clickDescription, x + 8, y + 17, 0.75F, th.dim);
    }

    private void sectionSubtitle(String subtitle) {
        drawFit("\u00a77" + subtitle, fx + 116, fy + headerH + 21, fw - 124);
    }

    private void centeredLine(String text, int centerX, int baseY) {
        func_73732_a(field_146289_q, text, centerX, baseY - 8, th.text);
    }

    private void drawTierBar(int x, int y, int width, int height, int tier) {
        // Three segments, or four once the tier reaches 4; segments below the tier are filled.
        // Width 300 with 3 segments gives (300 - 4) / 3 = 98 each. Labels appear only if the
        // height is at least 9.
        int n = tier >= 4 ? 4 : 3, seg = (width - 2 * (n - 1)) / n;
        for (int i = 0; i < n; i++) {
            int sx = x + i * (seg + 2);
            func_73734_a(sx, y, sx + seg, y + height, i < tier ? th.accent : 0xFF303030);
            if (height >= 9) func_73732_a(field_146289_q, "T" + (i + 1), sx + seg / 2, y + (height - 8) / 2, i < tier ? 0xFF000000 : C_LOCK);
        }
    }

    private void hudButton(int x, int y, int width, int height, String label, boolean hovered, Theme theme) {
        func_73734_a(x, y, x + width, y + height, hovered ? theme.rowHov : theme.row);
        thinBorder(x, y, width, height, hovered ? theme.accent : theme.border);
        drawCenteredFit(label, x + width / 2, y + (height - 8) / 2, width - 4);
    }

    /**
     * One-pixel edges drawn inside the box.
     */
    private void thinBorder(int x, int y, int width, int height, int color) {
        func_73734_a(x, y, x + width, y + 1, color);
        func_73734_a(x, y + height - 1, x + width, y + height, color);
        func_73734_a(x, y, x + 1, y + height, color);
        func_73734_a(x + width - 1, y, x + width, y + height, color);
    }

    private void drawScaledCentered(String text, int centerX, int y, float factor, int color) {
        GL11.glPushMatrix();
        GL11.glTranslatef(centerX, y, 0);
        GL11.glScalef(factor, factor, 1);
        field_146289_q.func_78261_a(text, -field_146289_q.func_78256_a(text) / 2, 0, color);
        GL11.glPopMatrix();
    }

    private void line(int x, int y, String content) {
        field_146289_q.func_78261_a(content, x, y, th.text);
    }

    private void drawFit(String text, int x, int y, int maxWidth) {
        // Text wider than maxWidth is cut to maxWidth minus 12 and gets ".." appended.
        line(x, y, field_146289_q.func_78256_a(text) <= maxWidth ? text : field_146289_q.func_78269_a(text, Math.max(0, maxWidth - 12)) + "..");
    }

    private void drawCenteredFit(String text, int centerX, int y, int maxWidth) {
        String s = field_146289_q.func_78256_a(text) <= maxWidth ? text : field_146289_q.func_78269_a(text, Math.max(0, maxWidth - 12)) + "..";
        func_73732_a(field_146289_q, s, centerX, y, th.text);
    }

    private void drawSymbol(String key, int x, int y, int size) {
        ResourceLocation r = SYM.get(key);
        // A dark square with a border in the clan's accent colour lies behind the symbol.
        func_73734_a(x, y, x + size, y + size, 0x40000000);
        thinBorder(x, y, size, size, ClanPalette.forClan(key).accent);
        if (r != null) drawTex(r, x, y, size, size, -1);
        else ClanArtwork.draw(ClanArtwork.emblem(key), x, y, size);
    }

    private void drawTex(ResourceLocation texture, int x, int y, int width, int height, int color) {
        if (texture == null) return;
        field_146297_k.func_110434_K().func_110577_a(texture);
        GL11.glEnable(GL11.GL_BLEND);
        // The colour is unpacked from ARGB, so -1 draws untinted and opaque; white is restored
        // afterwards.
        GL11.glColor4f((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, (color >>> 24) / 255F);
        func_146110_a(x, y, 0, 0, width, height, width, height);
        GL11.glColor4f(1, 1, 1, 1);
    }

    /*  ===== keybind labels ===== */
    private String useKeyName() { return keyName(kbAt(1)); }
    private String formKeyName() { return keyName(kbAt(2)); }
    private String cycleKeyName() { return keyName(kbAt(0)); }
    /**
     * Code 0 means unbound; negative codes are mouse buttons, numbered by adding 101, so -100
     * gives Mouse 1.
     */
    private String keyName(KeyBinding kb) { int c = kb == null ? 0 : kb.func_151463_i(); return c == 0 ? "Nenhuma" : c < 0 ? "Mouse " + (c + 101) : Keyboard.getKeyName(c); }

    private String desc(String text) { return text == null || text.isEmpty() ? "\u00a77Sem descricao." : TextUtil.color(text); }

    /**
     * Clamps to 0 to 100 and rounds: 12.5 gives 13.
     */
    private int pct(double value) { return (int) Math.round(Math.max(0, Math.min(100, value))); }

    private String progress(int current, int max) { return current + "/" + max; }

    private List<String> wrap(String text, int width) { return field_146289_q.func_78271_c(text, width); }
    /**
     * The palette's alpha is replaced per use: 0xF0 for the panel, 0x90 for the border, 0xE0 for
     * rows.
     */
    private Theme themeFor(String clanId) {
        ClanPalette p = ClanPalette.forClan(clanId);
        Theme t = new Theme();
        t.panel = p.background & 0xFFFFFF | 0xF0000000; t.header = p.header; t.border = p.accent & 0xFFFFFF | 0x90000000; t.accent = p.accent;
        t.row = p.header & 0xFFFFFF | 0xE0000000; t.rowHov = p.hover; t.dim = p.muted; t.text = p.text;
        return t;
    }
    
    /**
     * Null when the player has no clan or the clan is missing from entries.
     */
    private ClientClanCache.Entry myClan(){ for (ClientClanCache.Entry e : entries) if (e.id.equals(ClientClanCache.current)) return e; return null; }
    private List<ClientClanCache.Form> clanForms(){ ClientClanCache.Entry e = myClan(); return e == null ? new ArrayList<ClientClanCache.Form>() : e.forms; }
    /**
     * Capped at tier 3, since the clan forms only reach tier 3; the next form is null from tier 3
     * on.
     */
    private ClientClanCache.Form currentForm(){ return formOfTier(Math.min(3, ClientClanCache.currentTier)); }
    private ClientClanCache.Form nextForm(){ return ClientClanCache.currentTier < 3 ? formOfTier(ClientClanCache.currentTier + 1) : null; }
    private ClientClanCache.Form formOfTier(int tier){ for (ClientClanCache.Form f : clanForms()) if (f.tier == tier) return f; return null; }
    /**
     * Clans without a count have 0 members.
     */
    private int count(String clan){ Integer n = ClientClanCache.counts.get(clan); return n == null ? 0 : n; }
    private int totalMembers(){ int n = 0; for (Integer c : ClientClanCache.counts.values()) n += c; return n; }
    /**
     * An unknown id is shown as is, and an empty one as Sem cla.
     */
    private String prettyClan(String id){ for (ClientClanCache.Entry e : entries) if (e.id.equals(id)) return TextUtil.color(e.display); return id.isEmpty() ? "Sem cla" : id; }
    private String timeSince(long time){
        long s = (System.currentTimeMillis() - time) / 1000;
        // A time of zero or less counts as unknown; otherwise the largest whole unit is shown:
        // 5400 seconds gives 1 h.
        return time <= 0 ? "-" : s < 60 ? "agora" : s < 3600 ? s / 60 + " min" : s < 86400 ? s / 3600 + " h" : s / 86400 + " dias";
    }
    /**
     * The box is half-open, so its right and bottom edges are outside.
     */
    private static boolean inside(int mouseX, int mouseY, int x, int y, int width, int height){ return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }

    /**
     * The screen does not pause the game.
     */
    public boolean func_73868_f() {
        return false;
    }

    /**
     * The screen's colours for one clan, made by themeFor from its ClanPalette.
     */
    private static class Theme {
        /**
         * ARGB colours filled in by themeFor.
         */
        int panel, header, border, accent, row, rowHov, dim, text;

        private Theme() {
        }
    }
}
