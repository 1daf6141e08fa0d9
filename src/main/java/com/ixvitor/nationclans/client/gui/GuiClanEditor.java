/*
 * Edits a separate JSON copy of the client's extras config as a tree and sends the whole tree to
 * the server to save. The path list holds the keys from root to the open container, with array
 * positions stored as digit strings. current() walks that path, keys() lists the container's
 * children, and selected indexes into that list. Every edit ends in changed(), which recomputes
 * dirty by comparing root's JSON text with lastLoaded and then calls rebuild(). rebuild() must run
 * after any change to path or selected, because the buttons and the value field are derived from
 * them.
 */
package com.ixvitor.nationclans.client.gui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ixvitor.nationclans.client.ClientExtras;
import com.ixvitor.nationclans.extra.ExtraConfig;
import com.ixvitor.nationclans.network.MsgClanAction;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.util.TextUtil;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

import org.lwjgl.input.Keyboard;

/**
 * Editor of the extras config (the snapshot's config) as a tree: groups and lists open, values are
 * edited in the value field, map keys and list entries are added and removed, and save() sends the
 * JSON to the server, which answers through receiveFeedback.
 */
public final class GuiClanEditor extends EditorBase {
    /**
     * Height in virtual pixels of one tree row; drawVirtual and the arrow-key scrolling both
     * divide the list height by it to get how many rows fit.
     */
    private static final int ROW_H = 18;
    private GuiScreen parent;
    private JsonObject root;
    /**
     * Keys from root to the open container; positions inside arrays are kept as decimal strings,
     * which child() turns back into indices with Integer.parseInt.
     */
    private List<String> path;
    /**
     * Index into keys(current()); rebuild clamps it, and in an empty container it stays 0, which
     * selectedElement reports as null.
     */
    private int selected;
    private int scroll;
    /**
     * True while root's JSON text differs from lastLoaded; it enables the save button and shows
     * the unsaved-changes note.
     */
    private boolean dirty;
    /**
     * Set by the first close attempt with unsaved changes so that the second attempt leaves; any
     * change or successful save clears it.
     */
    private boolean confirmDiscard;
    /**
     * First press of the remove button only sets this; moving the selection, opening a node or
     * going back clears it.
     */
    private boolean confirmRemove;
    private GuiTextField valueField;
    private GuiTextField keyField;
    private String status;
    /**
     * JSON text of root at the last load or successful save, the baseline that dirty is measured
     * against.
     */
    private String lastLoaded;
    private long statusAt;
    /**
     * Hit boxes of the rows drawn in the last frame as {x, y, width, height, key index}, refilled
     * by drawVirtual and read by virtualClick.
     */
    private List<int[]> rows;
    /**
     * Help text of the hovered row, filled while drawing rows and shown by drawForeground; only
     * the first entry is used.
     */
    private List<String> tooltip;
    /**
     * Keys whose object value is a free-form map, where the user may add and remove keys; other
     * objects are fixed groups whose fields cannot be removed.
     */
    private static Set<String> MAPS;
    /**
     * Hash of the path and selection the value field was last filled for, so that rebuild refills
     * the field only when the selection moves and keeps typed text across other rebuilds.
     */
    private int filledFor;
    /**
     * Help text per config key, shown under the selected item and as row tooltips; read through
     * help(), which turns a missing key into an empty string.
     */
    private static Map<String, String> HELP;
    /**
     * What a client packet may carry (Minecraft's custom payload limit is 32767 bytes).
     */
    private static final int MAX_BYTES = 32000;

    static {
        MAPS = new HashSet<String>(Arrays.asList("formas", "spawns", "precos", "premio_evolucao", "habilidades"));
        HELP = new HashMap<String, String>();
        // Alternating key and text; the loop below pairs each even index with the next one, so the
        // array must keep an even length.
        String[] h = {
            "passe", "Passe de batalha: o comando que entrega o xp_passe das recompensas.",
            "comando", "Comando rodado pelo console; %player% e %xp% sao trocados.",
            "despertar", "Despertar (tier 4): requisitos, a forma de cada cla e o premio.",
            "requisitos", "O que o jogador precisa para despertar.",
            "formas", "A forma do tier 4 de cada cla (a chave e o id do cla).",
            "maestria", "XP de maestria por acao, niveis, pontos e melhorias.",
            "xp_base", "XP do primeiro nivel; cada nivel pede o crescimento a mais.",
            "melhorias", "Melhorias compradas com pontos. tipo: DANO, DEFESA, CUSTO_KI, RECARGA, ESQUIVA ou DRENO.",
            "valor_por_nivel", "Fracao por nivel: 0,02 = 2%.",
            "missoes", "Missoes do dia e da semana sorteadas para cada jogador.",
            "diarias", "Missoes do dia. tipo: NPC, BOSS, RAID, RAID_DIFICIL, HABILIDADE, PASSIVA, KILL_PVP, FORMA_MINUTOS, GUERRA_*.",
            "semanais", "Missoes da semana (mesmos tipos das diarias).",
            "meta", "Quanto e preciso para concluir.",
            "eventos", "Eventos. tipo: XP_MAESTRIA, PROGRESSO_MISSAO, PONTOS_CLA, DANO ou AVISO; valor multiplica.",
            "dias", "Dias da semana: 1=seg ... 7=dom; vazio = todo dia.",
            "inicio", "Horario HH:MM, no horario de Brasilia.",
            "horarios", "Horarios: dias (1=seg ... 7=dom, vazio = todo dia) e inicio (Brasilia).",
            "troca", "Troca de cla: custo, dias de espera e o que zera.",
            "zonas", "Zonas marcadas com /claadmin zona; bloquear_habilidades impede habilidades nelas.",
            "guerra", "Guerra de clas: horarios, inscricao, arena, spawns, premios e sufixo.",
            "spawns", "Pontos de cada cla (a chave e o id do cla); marque no jogo.",
            "vitrine", "Vitrine premium: onde comprar e o preco de cada forma.",
            "precos", "Preco mostrado de cada forma premium (a chave e o id da forma).",
            "ranking_clas", "Pontos do ranking semanal dos clas, premio e sufixo do vencedor.",
            "missoes_cla", "Missoes do cla na semana. tipo: NPC, BOSS, RAID, KILL_PVP, HABILIDADE, GUERRA_VITORIA, MISSOES.",
            "habilidades", "Tecnicas de cada cla (a chave e o id do cla).",
            "chefe", "Chefe do cla: horarios, vida, clone do CustomNPC+ e premio.",
            "dano_minimo_pct", "Dano minimo (em % da vida do chefe) para ganhar o premio.",
            "fichas", "Nome da moeda da loja.",
            "loja", "Itens trocados por fichas.",
            "prestigio_cla", "Prestigio do cla: custo, maximo e bonus por nivel.",
            "premio_evolucao", "Premio ao subir para o tier da chave (2, 3 ou 4).",
            "anti_abuso", "Limite de pontos por hora e janela do mesmo alvo no PvP.",
            "dinheiro", "Dinheiro pela economia do servidor (Vault).",
            "comandos", "Comandos rodados pelo console; %player% e trocado.",
            "ativo", "Liga ou desliga esta parte." };
        for (int i = 0; i < h.length; i += 2) HELP.put(h[i], h[i + 1]);
    }

    /**
     * The config is loaded here, so root and path exist before the init method creates the text
     * fields and calls rebuild.
     */
    public GuiClanEditor(GuiScreen parent) {
        super(0, 0);
        this.parent = parent;
        rows = new ArrayList<int[]>();
        tooltip = new ArrayList<String>();
        load();
    }

    /**
     * A copy of the snapshot's config, unchanged until saved.
     */
    private void load() {
        // ClientExtras.root holds the snapshot from the server; a missing or non-object config
        // starts an empty tree.
        JsonElement c = ClientExtras.root.get("config");
        // Reparsing the JSON text gives root its own tree, so edits leave the snapshot alone until
        // the server sends a new one.
        root = c != null && c.isJsonObject() ? new JsonParser().parse(c.toString()).getAsJsonObject() : new JsonObject();
        lastLoaded = root.toString();
        path = new ArrayList<String>();
        selected = 0;
        scroll = 0;
        dirty = false;
    }

    /**
     * Handles the server's reply to save: a message starting with the green colour code counts as
     * success and makes the current root the new baseline. Any other reply keeps the changes
     * dirty. rebuild is skipped when the init method has not yet created the fields.
     */
    public void receiveFeedback(String message) {
        boolean ok = message.startsWith("\u00a7a");
        if (ok) {
            lastLoaded = root.toString();
            dirty = false;
            confirmDiscard = false;
        }
        status(message);
        UiAudio.play(ok ? "success" : "error");
        if (valueField != null) rebuild();
    }

    /**
     * The message is coloured by TextUtil and time-stamped; drawVirtual shows it for 8 seconds
     * after statusAt.
     */
    private void status(String message) {
        status = TextUtil.color(message);
        statusAt = System.currentTimeMillis();
    }

    /**
     * Runs on open and again on each resize: both fields are recreated at positions derived from
     * split(). filledFor is zeroed so that rebuild refills the new value field from the current
     * selection. Key repeat stays on until the close hook turns it off.
     */
    public void func_73866_w_() {
        Keyboard.enableRepeatEvents(true);
        int x = split() + 8;
        // The value field runs from 8 pixels right of the divider to 14 pixels short of the
        // virtual width, at the same x as the apply or toggle button below it.
        valueField = new GuiTextField(field_146289_q, x, 94, vw - x - 14, 16);
        valueField.func_146203_f(512);
        // The key field stops 104 pixels short of the right edge, leaving room for the add-key
        // button that rebuild places at vw - 100.
        keyField = new GuiTextField(field_146289_q, x, 136, vw - x - 104, 16);
        keyField.func_146203_f(32);
        filledFor = 0;
        rebuild();
    }

    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Ticks both fields so their cursors blink.
     */
    public void func_73876_c() {
        valueField.func_146178_a();
        keyField.func_146178_a();
    }

    /**
     * The editor does not pause the game.
     */
    public boolean func_73868_f() {
        return false;
    }

    @Override
    protected void drawBackdrop() {
        Gui.func_73734_a(0, 0, field_146294_l, field_146295_m, EditorStyle.BACKGROUND);
        EditorStyle.scanlines(field_146294_l, field_146295_m);
    }

    /**
     * Walks path from root; each step indexes an object by name or an array by the parsed
     * position.
     */
    private JsonElement current() {
        JsonElement e = root;
        for (String k : path) e = child(e, k);
        return e;
    }

    /**
     * Returns null for a primitive parent or a missing object key; on an array the key must be a
     * numeric string within range.
     */
    private static JsonElement child(JsonElement parent, String key) {
        if (parent.isJsonObject()) return parent.getAsJsonObject().get(key);
        return parent.isJsonArray() ? parent.getAsJsonArray().get(Integer.parseInt(key)) : null;
    }

    /**
     * Object keys come in the object's entry order, array keys are "0" to "n-1", and a primitive
     * gives an empty list. Rows, selection, removal and set all rely on this order.
     */
    private List<String> keys(JsonElement element) {
        List<String> out = new ArrayList<String>();
        if (element.isJsonObject()) for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) out.add(e.getKey());
        else if (element.isJsonArray()) for (int i = 0; i < element.getAsJsonArray().size(); i++) out.add(String.valueOf(i));
        return out;
    }

    private String containerKey() {
        // The last named key of the path; a clan's list under habilidades counts as habilidades.
        for (int i = path.size() - 1; i >= 0; i--)
            if (!path.get(i).matches("\\d+")) return i > 0 && path.get(i - 1).equals("habilidades") ? "habilidades" : path.get(i);
        // For example, habilidades > uchiha > 2 gives habilidades, and missoes > diarias > 0 gives
        // diarias; only an empty path reaches this point.
        return "";
    }

    /**
     * The innermost key, or an empty string at the root.
     */
    private String lastKey() {
        return path.isEmpty() ? "" : path.get(path.size() - 1);
    }

    /**
     * Only a container opened directly under a MAPS key counts, and only if it is an object; an
     * entry opened inside such a map is not a map itself.
     */
    private boolean isMap() {
        return MAPS.contains(lastKey()) && current().isJsonObject();
    }

    /**
     * Outside a list, the key is prettified. Inside a list, the row is numbered from 1 and named
     * by the entry's nome, else its id, else nothing; a non-object entry is named by its preview.
     * Example: key "0" with nome "&cFogo" gives "#1 " plus the coloured name.
     */
    private String label(String key, JsonElement element, boolean inList) {
        if (!inList) return pretty(key);
        JsonObject o = element.isJsonObject() ? element.getAsJsonObject() : null;
        String name = o == null ? preview(element) : o.has("nome") ? o.get("nome").getAsString() : o.has("id") ? o.get("id").getAsString() : "";
        return "#" + (Integer.parseInt(key) + 1) + " " + TextUtil.color(name);
    }

    /**
     * One-line summary for the right column: a field count for objects, an item count for lists,
     * sim/nao for booleans, trimmed numbers, and quoted coloured text for strings.
     */
    private String preview(JsonElement element) {
        if (element == null || element.isJsonNull()) return "-";
        if (element.isJsonObject()) return "{" + element.getAsJsonObject().entrySet().size() + " campos}";
        if (element.isJsonArray()) return "[" + element.getAsJsonArray().size() + " itens]";
        JsonPrimitive p = element.getAsJsonPrimitive();
        return p.isNumber() ? trimNumber(p.getAsDouble()) : p.isBoolean() ? p.getAsBoolean() ? "sim" : "nao" : "\"" + TextUtil.color(p.getAsString()) + "\"";
    }

    /**
     * Goes through BigDecimal so that 3.0 shows as 3 and 1.0E7 as 10000000, never in exponent
     * form.
     */
    private static String trimNumber(double number) {
        return BigDecimal.valueOf(number).stripTrailingZeros().toPlainString();
    }

    /**
     * Underscores become spaces and the first letter is capitalised, so dano_minimo_pct gives
     * "Dano minimo pct"; the empty root key gives Config.
     */
    private static String pretty(String key) {
        String s = key.replace('_', ' ');
        return s.isEmpty() ? "Config" : s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }

    /**
     * X of the divider between the tree and the detail panel, 9/20 of the virtual width: 360 for a
     * width of 800.
     */
    private int split() {
        return vw * 9 / 20;
    }

    private void rebuild() {
        // The buttons for what is selected; the value field is refilled when the selection changed.
        field_146292_n.clear();
        List<String> ks = keys(current());
        // Clamps after removals and moves; in an empty container ks.size() - 1 is -1, so selected
        // becomes 0 and selectedElement returns null.
        selected = Math.max(0, Math.min(selected, ks.size() - 1));
        JsonElement e = selectedElement();
        boolean value = e != null && !e.isJsonObject() && !e.isJsonArray();
        // The token is the path and selection as text, such as "[guerra, spawns]#2", hashed;
        // rebuilds that keep both unchanged do not overwrite what the user typed.
        int x = split() + 8, by = vh - 22, token = (path + "#" + selected).hashCode();
        if (token != filledFor) {
            filledFor = token;
            // Containers and JSON null leave the field empty; numbers are shown trimmed and other
            // primitives as strings. Only value rows take focus.
            valueField.func_146180_a(!value || e.isJsonNull() ? "" : e.getAsJsonPrimitive().isNumber() ? trimNumber(e.getAsDouble()) : e.getAsString());
            valueField.func_146195_b(value);
        }
        // Button ids are what the action handler dispatches on: 0 back, 1 close, 2 save, 3 apply,
        // 4 open, 5 add key, 6 add item, 7 remove, 8 toggle.
        EditorButton back = new EditorButton(0, 8, by, 50, 16, "Voltar"), save = new EditorButton(2, vw - 68, by, 60, 16, "Salvar");
        // Back is disabled at the root, and save stays disabled until there is an unsaved
        // difference.
        back.field_146124_l = !path.isEmpty();
        save.primary = true;
        save.field_146124_l = dirty;
        field_146292_n.add(back);
        field_146292_n.add(new EditorButton(1, vw - 122, by, 50, 16, confirmDiscard ? "Descartar?" : "Fechar"));
        field_146292_n.add(save);
        // Booleans get a toggle instead of apply, other primitives get apply, and containers get
        // open.
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) field_146292_n.add(new EditorButton(8, x, 114, 70, 16, "Alternar"));
        else if (value) {
            EditorButton apply = new EditorButton(3, x, 114, 70, 16, "Aplicar");
            apply.primary = true;
            field_146292_n.add(apply);
        } else if (e != null) field_146292_n.add(new EditorButton(4, x, 114, 70, 16, "Abrir"));
        if (current().isJsonArray()) field_146292_n.add(new EditorButton(6, x, 136, 90, 16, "Adicionar item"));
        if (isMap()) field_146292_n.add(new EditorButton(5, vw - 100, 136, 86, 16, "Adicionar chave"));
        // Removal is offered only inside lists and maps, so fields of fixed groups cannot be
        // deleted.
        if (e != null && (current().isJsonArray() || isMap())) {
            EditorButton remove = new EditorButton(7, x, 158, 90, 16, confirmRemove ? "Confirmar?" : "Remover");
            remove.danger = true;
            field_146292_n.add(remove);
        }
    }

    /**
     * Null when the container is empty or selected is past its end.
     */
    private JsonElement selectedElement() {
        List<String> ks = keys(current());
        return selected < ks.size() ? child(current(), ks.get(selected)) : null;
    }

    @Override
    protected void drawVirtual(int mouseX, int mouseY, float partial) {
        // The list starts at y 26 with height vh - 68, and n whole rows fit in it: vh 300 gives h
        // 232 and 12 rows. The details column starts 8 pixels right of the divider.
        int sx = split(), top = 26, h = vh - 68, n = h / ROW_H, x = sx + 8, w = vw - x - 8;
        JsonElement c = current();
        List<String> ks = keys(c);
        Gui.func_73734_a(0, 0, vw, 20, EditorStyle.PANEL);
        Gui.func_73734_a(0, 20, vw, 21, EditorStyle.ACCENT);
        text("\u00a7lEditor dos extras", 8, 6, EditorStyle.HEADING);
        StringBuilder crumb = new StringBuilder("extras");
        // Array positions show 1-based and names prettified, giving for example extras > Guerra >
        // Spawns > #2.
        for (String k : path) crumb.append(" > ").append(k.matches("\\d+") ? "#" + (Integer.parseInt(k) + 1) : pretty(k));
        right(trim(crumb.toString(), vw - 130), vw - 8, 6, EditorStyle.SAND);
        // Hit boxes and the tooltip are rebuilt every frame, so a click is tested against what was
        // last drawn.
        rows.clear();
        tooltip.clear();
        // Keeps scroll non-negative and the last page full; the wheel and key handlers move scroll
        // freely and rely on this. With 20 keys and 12 visible rows, scroll ranges from 0 to 8.
        scroll = Math.max(0, Math.min(scroll, ks.size() - n));
        Gui.func_73734_a(8, top, sx - 4, top + h, EditorStyle.PANEL);
        beginClip(8, top, sx - 12, h);
        for (int i = scroll; i < ks.size() && i < scroll + n; i++) {
            int y = top + (i - scroll) * ROW_H;
            JsonElement e = child(c, ks.get(i));
            boolean on = i == selected, over = mouseX >= 8 && mouseX < sx - 4 && mouseY >= y && mouseY < y + ROW_H;
            if (on || over) Gui.func_73734_a(8, y, sx - 4, y + ROW_H, on ? EditorStyle.SELECTED : EditorStyle.ITEM_HOVER);
            if (on) Gui.func_73734_a(8, y, 10, y + ROW_H, EditorStyle.ACCENT);
            String p = trim(preview(e), 70);
            // The label gets the width left after the preview and margins, so it stops before the
            // right-aligned preview.
            text(trim(label(ks.get(i), e, c.isJsonArray()), sx - 30 - field_146289_q.func_78256_a(p)), 14, y + 5, on ? EditorStyle.HEADING : EditorStyle.TEXT);
            right(p, sx - 8, y + 5, e.isJsonPrimitive() ? EditorStyle.SAND : EditorStyle.MUTED);
            if (over && !help(ks.get(i)).isEmpty()) tooltip.add(help(ks.get(i)));
            // The stored index is the key's position, which becomes selected on click.
            rows.add(new int[] { 8, y, sx - 12, ROW_H, i });
        }
        endClip();
        Gui.func_73734_a(sx + 2, top, vw - 8, top + h, EditorStyle.PANEL_ALT);
        JsonElement e = selectedElement();
        if (e == null) text(c.isJsonArray() ? "Lista vazia: adicione um item." : "Nada aqui.", x, 30, EditorStyle.MUTED);
        else {
            section(label(ks.get(selected), e, c.isJsonArray()), x, 30, w - 6);
            boolean number = e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber(), bool = e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean();
            text("Tipo: " + (e.isJsonObject() ? "grupo" : e.isJsonArray() ? "lista" : number ? "numero (aceita virgula)" : bool ? "sim ou nao" : "texto (& para cores)"), x, 46, EditorStyle.MUTED);
            // Inside a list the help comes from the list's key, because entries are only numbered.
            String hint = help(c.isJsonArray() ? containerKey() : ks.get(selected));
            int y = 58;
            // Wrapped help stops before y 92 so it does not run into the value field at y 94.
            for (Object line : field_146289_q.func_78271_c(hint, w - 6)) if (y < 92) {
                text((String) line, x, y, EditorStyle.SAND);
                y += 9;
            }
            // The value field is drawn only for primitives and the key field only in maps, the
            // same cases in which virtualClick passes clicks to them.
            if (!e.isJsonObject() && !e.isJsonArray()) valueField.func_146194_f();
        }
        if (isMap()) keyField.func_146194_f();
        // The status line disappears 8 seconds after it was set.
        if (status != null && System.currentTimeMillis() - statusAt < 8000) text(trim(status, vw - 16), 8, vh - 36, EditorStyle.TEXT);
        if (dirty) centered("\u00a7e* alteracoes nao salvas", vw / 2, vh - 18, EditorStyle.HEADING);
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        super.drawForeground(mouseX, mouseY);
        if (tooltip.isEmpty()) return;
        // Only the first tooltip is drawn, wrapped at 200 pixels and shifted left so it stays
        // inside the virtual width.
        List<?> lines = field_146289_q.func_78271_c(tooltip.get(0), 200);
        int w = 0;
        for (Object l : lines) w = Math.max(w, field_146289_q.func_78256_a((String) l));
        int x = Math.min(mouseX + 10, vw - w - 6), y = mouseY + 10;
        Gui.func_73734_a(x - 3, y - 3, x + w + 3, y + lines.size() * 9 + 2, 0xF0100010);
        for (Object l : lines) {
            text((String) l, x, y, EditorStyle.TEXT);
            y += 9;
        }
    }

    @Override
    protected void virtualClick(int virtualX, int virtualY, int button) {
        JsonElement e = selectedElement();
        // Each visible field gets the click first so that focus follows it; then the row under the
        // point, if any, is selected or opened.
        if (e != null && !e.isJsonObject() && !e.isJsonArray()) valueField.func_146192_a(virtualX, virtualY, button);
        if (isMap()) keyField.func_146192_a(virtualX, virtualY, button);
        for (int[] r : rows)
            if (virtualX >= r[0] && virtualX < r[0] + r[2] && virtualY >= r[1] && virtualY < r[1] + r[3]) {
                // A click on the selected row opens it; on another row it selects that one.
                if (r[4] == selected) click();
                else {
                    selected = r[4];
                    confirmRemove = false;
                    UiAudio.play("click");
                    rebuild();
                }
                return;
            }
    }

    @Override
    protected void virtualWheel(int virtualX, int virtualY, int dir) {
        // Moves one row per wheel step; drawVirtual clamps the result.
        scroll -= dir;
    }

    protected void func_73869_a(char character, int key) {
        // Escape goes up one level rather than closing. Enter adds the typed key when the key
        // field is focused in a map, else applies the focused value field, else opens the row.
        // Keys the value field does not take go to the key field in a map.
        if (key == Keyboard.KEY_ESCAPE) back();
        else if (key == Keyboard.KEY_UP || key == Keyboard.KEY_DOWN) {
            selected += key == Keyboard.KEY_UP ? -1 : 1;
            confirmRemove = false;
            rebuild();
            // After rebuild has clamped selected, scroll is moved so the selection is visible:
            // with 12 visible rows and selected 15, scroll becomes at least 4.
            scroll = Math.max(Math.min(scroll, selected), selected - (vh - 68) / ROW_H + 1);
        } else if (key == Keyboard.KEY_RETURN) {
            if (keyField.func_146206_l() && isMap()) addKey();
            else if (valueField.func_146206_l()) applyValue();
            else click();
        } else if (!valueField.func_146201_a(character, key) && isMap()) keyField.func_146201_a(character, key);
    }

    protected void func_146284_a(GuiButton button) {
        int id = button.field_146127_k;
        // Back, close and open play their own sounds, so the shared click is skipped for ids 0, 1
        // and 4.
        if (id != 0 && id != 1 && id != 4) UiAudio.play("click");
        if (id == 0) back();
        else if (id == 1) close();
        else if (id == 2) save();
        else if (id == 3) applyValue();
        else if (id == 4) click();
        else if (id == 5) addKey();
        else if (id == 8) set(new JsonPrimitive(!selectedElement().getAsBoolean()));
        else if (id == 6) {
            // A new array with the old items plus a template entry replaces the list, and the new
            // last item is selected.
            JsonArray list = current().getAsJsonArray(), copy = new JsonArray();
            copy.addAll(list);
            copy.add(template(list));
            replaceCurrent(copy);
            selected = copy.size() - 1;
            changed("&aItem adicionado: &f" + label(String.valueOf(selected), copy.get(selected), true));
        } else if (id == 7 && !confirmRemove) {
            // The first press only arms the confirmation and relabels the button.
            confirmRemove = true;
            status("&eClique de novo em Confirmar para remover.");
            rebuild();
        } else if (id == 7) {
            // On the second press, a map key is removed in place, while a list is rebuilt without
            // the selected index and swapped in. The label is taken before removal so the message
            // names what was removed.
            confirmRemove = false;
            JsonElement c = current();
            String key = keys(c).get(selected), what = label(key, selectedElement(), c.isJsonArray());
            if (c.isJsonObject()) c.getAsJsonObject().remove(key);
            else {
                JsonArray copy = new JsonArray();
                for (int i = 0; i < c.getAsJsonArray().size(); i++) if (i != selected) copy.add(c.getAsJsonArray().get(i));
                replaceCurrent(copy);
            }
            changed("&cRemovido: &f" + what);
        }
    }

    private void back() {
        // At the root, back closes the editor.
        if (path.isEmpty()) {
            close();
            return;
        }
        String last = path.remove(path.size() - 1);
        // Reselects the key just left in the parent, so the user lands on the row they had opened,
        // with up to three rows shown above it.
        selected = Math.max(0, keys(current()).indexOf(last));
        scroll = Math.max(0, selected - 3);
        confirmRemove = false;
        UiAudio.play("click");
        rebuild();
    }

    private void close() {
        // With unsaved changes the first call only arms confirmDiscard and relabels the close
        // button; a second call returns to the parent screen without saving.
        if (dirty && !confirmDiscard) {
            confirmDiscard = true;
            status("&eHa alteracoes nao salvas: clique em Descartar? para sair sem salvar.");
            UiAudio.play("error");
            rebuild();
            return;
        }
        field_146297_k.func_147108_a(parent);
    }

    private void click() {
        // The selected row activated: a group or list opens, a value takes the field's focus.
        JsonElement e = selectedElement();
        if (e == null) return;
        UiAudio.play("click");
        if (e.isJsonObject() || e.isJsonArray()) {
            // The opened key is appended to path, and the selection restarts at the first child.
            path.add(keys(current()).get(selected));
            selected = 0;
            scroll = 0;
            confirmRemove = false;
            rebuild();
        } else valueField.func_146195_b(true);
    }

    private void changed(String message) {
        // Dirty is recomputed from the JSON text, so an edit that restores the loaded value clears
        // it again; any change disarms the discard confirmation.
        dirty = !root.toString().equals(lastLoaded);
        confirmDiscard = false;
        status(message);
        rebuild();
    }

    /**
     * Measures the whole tree in UTF-8 bytes and refuses to send it above MAX_BYTES. Dirty stays
     * set until receiveFeedback reports success.
     */
    private void save() {
        String json = root.toString();
        int size = json.getBytes(StandardCharsets.UTF_8).length;
        if (size > MAX_BYTES) {
            status("&cConfig grande demais para enviar (" + size + " bytes, maximo " + MAX_BYTES + ").");
            UiAudio.play("error");
            return;
        }
        NetworkHandler.CHANNEL.sendToServer(new MsgClanAction("salvar_config", json));
        status("&7Salvando...");
    }

    /**
     * Parses the field according to the old value's type. Anything that is neither a number nor a
     * boolean is stored as a string. Invalid input leaves the tree unchanged and shows an error.
     */
    private void applyValue() {
        JsonElement old = selectedElement();
        if (old == null || old.isJsonObject() || old.isJsonArray()) return;
        String text = valueField.func_146179_b();
        if (old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()) {
            // A whole number below 1e15 is stored as a long, so "3,0" saves as 3 rather than 3.0;
            // other numbers stay doubles.
            Double d = parseNumber(text);
            if (d == null) {
                status("&cNumero invalido: &f" + text);
                UiAudio.play("error");
                return;
            }
            set(d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive(d.longValue()) : new JsonPrimitive(d));
        } else if (old.isJsonPrimitive() && old.getAsJsonPrimitive().isBoolean()) {
            // Accepts true, false, sim or nao in any case, surrounded by spaces or not.
            String t = text.trim().toLowerCase(Locale.ROOT);
            if (!t.matches("true|false|sim|nao")) {
                status("&cUse sim ou nao.");
                UiAudio.play("error");
                return;
            }
            set(new JsonPrimitive(t.equals("true") || t.equals("sim")));
        } else set(new JsonPrimitive(text));
    }

    /**
     * An object is updated in place under the selected key; an array is copied with that slot
     * replaced and swapped in. The status then shows key = preview.
     */
    private void set(JsonElement value) {
        JsonElement c = current();
        String key = keys(c).get(selected);
        if (c.isJsonObject()) c.getAsJsonObject().add(key, value);
        else {
            JsonArray copy = new JsonArray();
            for (int i = 0; i < c.getAsJsonArray().size(); i++) copy.add(i == selected ? value : c.getAsJsonArray().get(i));
            replaceCurrent(copy);
        }
        changed("&a" + label(key, value, c.isJsonArray()) + " &7= &f" + preview(value));
    }

    private void replaceCurrent(JsonArray value) {
        // gson 2.2.4 arrays cannot set or remove an element, so the changed list replaces the old one.
        String last = path.remove(path.size() - 1);
        current().getAsJsonObject().add(last, value);
        path.add(last);
    }

    private void addKey() {
        // Lowercases the typed key and turns each run of characters other than a-z, 0-9 and
        // underscore into one underscore: "Uchiha Novo!" gives "uchiha_novo_".
        String key = keyField.func_146179_b().trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]+", "_");
        JsonObject map = current().getAsJsonObject();
        if (key.isEmpty() || map.has(key)) {
            status(key.isEmpty() ? "&cDigite a chave nova." : "&cA chave &f" + key + " &cja existe.");
            UiAudio.play("error");
            return;
        }
        // The map's values are collected so that template can copy the last one, or make a default
        // when the map is empty.
        JsonArray values = new JsonArray();
        for (Map.Entry<String, JsonElement> e : map.entrySet()) values.add(e.getValue());
        map.add(key, template(values));
        keyField.func_146180_a("");
        // The new key is the object's last entry, and the selection moves to it.
        selected = keys(map).indexOf(key);
        changed("&aChave adicionada: &f" + key);
    }

    private JsonElement template(JsonArray list) {
        // A copy of the last entry, else a new entry of the type this list or map holds.
        String k = containerKey();
        // An empty map takes a default object for its map key, and habilidades takes an empty
        // list. An empty list takes a default definition for its list key, and dias takes 1. Any
        // other key gets an empty string.
        JsonElement result;
        // Copies by reparsing, so the new entry shares no objects with the last one.
        if (list.size() > 0) result = new JsonParser().parse(list.get(list.size() - 1).toString());
        else if (current().isJsonObject()) result = ExtraConfig.GSON.toJsonTree(k.equals("formas") ? new ExtraConfig.TierFour()
                : k.equals("spawns") ? new ExtraConfig.Point() : k.equals("premio_evolucao") ? new ExtraConfig.Reward()
                : k.equals("habilidades") ? new JsonArray() : "");
        else result = ExtraConfig.GSON.toJsonTree(k.equals("diarias") || k.equals("semanais") ? new ExtraConfig.MissionDef()
                : k.equals("missoes_cla") ? new ExtraConfig.ClanMission() : k.equals("eventos") ? new ExtraConfig.EventDef()
                : k.equals("melhorias") ? new ExtraConfig.Upgrade() : k.equals("loja") ? new ExtraConfig.ShopItem()
                : k.equals("zonas") ? new ExtraConfig.Zone() : k.equals("horarios") ? new ExtraConfig.Schedule()
                : k.equals("habilidades") ? new ExtraConfig.AbilityDef() : k.equals("dias") ? 1 : "");
        // Renames a copied id or zone name so that it does not repeat inside the container.
        uniqueId(result, list);
        return result;
    }

    private static void uniqueId(JsonElement result, JsonArray list) {
        // The id (a zone's nome) gets the first free _2, _3 ... suffix of its base.
        if (!result.isJsonObject()) return;
        JsonObject o = result.getAsJsonObject();
        // Objects with an id use it, objects with bloquear_habilidades use nome, and other objects
        // are left unchanged.
        String field = o.has("id") ? "id" : o.has("bloquear_habilidades") ? "nome" : null;
        if (field == null) return;
        Set<String> used = new HashSet<String>();
        for (JsonElement e : list) if (e.isJsonObject() && e.getAsJsonObject().has(field)) used.add(e.getAsJsonObject().get(field).getAsString());
        // A trailing _digits is stripped to get the base, and suffixes from 2 up are tried until
        // one is free. With a and a_2 used, a copy of a_2 becomes a_3; an empty base becomes novo.
        String base = o.get(field).getAsString().replaceFirst("_\\d+$", ""), id = base.isEmpty() ? "novo" : base;
        for (int n = 2; used.contains(id); n++) id = (base.isEmpty() ? "novo" : base) + "_" + n;
        o.addProperty(field, id);
    }

    /**
     * The number typed in the value field, a decimal comma
     * accepted ("0,25", "1.000,5"); null when the text is no finite number.
     */
    static Double parseNumber(String text) {
        // All spaces are dropped, so "1 000" reads as 1000.
        String t = text.trim().replace(" ", "");
        // With a comma, dots are treated as thousands separators and removed, and the comma
        // becomes the decimal point: "1.000,5" gives 1000.5. Without a comma, "1.5" is parsed as
        // is.
        if (t.indexOf(',') >= 0) t = t.replace(".", "").replace(',', '.');
        try {
            double d = Double.parseDouble(t);
            // NaN and infinite results, such as from "1e999", are refused.
            return Double.isNaN(d) || Double.isInfinite(d) ? null : d;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String help(String key) {
        String h = HELP.get(key);
        return h == null ? "" : h;
    }

    private void section(String title, int x, int y, int width) {
        text(TextUtil.color(title), x, y, EditorStyle.HEADING);
        Gui.func_73734_a(x, y + 10, x + width, y + 11, EditorStyle.BORDER);
    }

    private void text(String value, int x, int y, int color) {
        field_146289_q.func_78261_a(value, x, y, color);
    }

    private void right(String value, int rightX, int y, int color) { text(value, rightX - field_146289_q.func_78256_a(value), y, color); }
    private void centered(String value, int centerX, int y, int color) { text(value, centerX - field_146289_q.func_78256_a(value) / 2, y, color); }

    /**
     * Text wider than width is cut to width minus 12 and gets "..." appended.
     */
    private String trim(String value, int width) {
        if (field_146289_q.func_78256_a(value) <= width) return value;
        return field_146289_q.func_78269_a(value, Math.max(0, width - 12)) + "...";
    }
}
