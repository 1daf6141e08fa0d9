package com.ixvitor.nationclans.extra;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * This class uses the same initializer pattern as CommandClaAdmin. Any static call such as load,
 * save or normalize first triggers initialization, which always fails. The first caller gets
 * ExceptionInInitializerError and later ones get NoClassDefFoundError.
 */
public final class ExtraConfig {
    /**
     * These fields are never assigned. Reading any of them from another class also triggers
     * initialization and fails the same way.
     */
    public static Gson GSON;
    private static Logger LOG;
    public static String[] MISSION_TYPES, EVENT_TYPES, UPGRADE_TYPES;
    public static String[] CLAN_MISSION_TYPES, SPECIAL_TYPES;
    private static File file;
    public static Data DATA;
    static boolean migrated;
    /**
     * HEADER is a static final String built only from literals, so it is a compile-time constant.
     * Other classes get its value inlined, and reading it does not initialize ExtraConfig. The
     * text says schedule days run 1 to 7 from Monday, that an empty list means every day, and that
     * times are in Brasilia time.
     */
    private static final String HEADER =
        "// =====================================================================\n"
      + "//  NationClans - extras: despertar (tier 4), maestria, missoes, eventos,\n"
      + "//  troca de cla, zonas, guerra de clas e vitrine premium.\n"
      + "//  Edite no jogo: /claadmin editor  (ou aqui e depois /claadmin recarregar)\n"
      + "//  Recompensas aceitam: dinheiro, xp_passe, xp_maestria, comandos (%player%).\n"
      + "//  Horarios no horario de Brasilia. dias: 1=seg ... 7=dom (vazio = todo dia).\n"
      + "// =====================================================================\n";

    static {
        // The if (true) is needed for the same reason as in CommandClaAdmin: a bare throw here
        // would not compile.
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    /**
     * The constructor is private and throws, so no instance of this holder can exist.
     */
    private ExtraConfig(){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * These static methods are synchronized on ExtraConfig.class. load, replace, save and
     * normalize would therefore never overlap with one another.
     */
    public static synchronized void load(File configDir) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public static synchronized String replace(String text) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public static synchronized void save() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * clean, oneOf and id have package or private access and throw as well. Nothing can depend on
     * their fallback values.
     */
    static double clean(double value) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static String oneOf(String value, String[] options, String fallback) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static String id(String value, String fallback) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    public static synchronized void normalize() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static boolean retiredMission(String id) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void cleanMissions(List<MissionDef> list, String prefix) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    /**
     * The factories below build every default section, and each one throws. A default Data can
     * never come from defaults().
     */
    private static Data defaults() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static TierFour tier(String nome, String forma, String olho, String item, String desc, double mult,
                                 double dano, String es, String ed, String et, double ch, double val, int rec) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static Upgrade upgrade(String id, String nome, String desc, String tipo, int max, double porNivel, int custo) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static MissionDef mission(String id, String nome, String tipo, long meta, int pp, double money, int mastery) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static EventDef event(String id, String nome, String desc, String tipo,
                                  double valor, String diaSemanal, Integer[] dias, String inicio,
                                  int minutos, String comoParticipar) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static AbilityDef ability(int tier, String chave, String nome, String desc, int recarga, double custo,
                                      int carga, double dano, double raio, int duracao) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static ShopItem shopItem(String id, String nome, String desc, int preco, int boost, int mast, int pp, double money) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static ClanMission clanMission(String id, String nome, String tipo, long meta, double money, int pp, int mast){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static MissionDef find(List<MissionDef> list, String id) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Reward is the base of MissionDef, ShopItem and ClanMission, so those types also carry
     * dinheiro, xp_passe, xp_maestria, fichas and comandos. Their constructors call this one
     * implicitly first, so they throw before their own bodies run.
     */
    public static class Reward {
        public double dinheiro; public int xp_passe; public int xp_maestria;
        public int fichas;
        public List<String> comandos;
        public Reward() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
        void clean() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
        public boolean empty() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    /**
     * MissionDef and ClanMission declare the same id, nome, tipo and meta fields but are unrelated
     * siblings. A List<MissionDef> cannot hold a ClanMission, and the reverse is also true.
     */
    public static final class MissionDef extends Reward {
        public String id, nome, tipo; public long meta;
        public MissionDef() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    public static final class Missions {
        public boolean ativo; public int diarias_por_dia, semanais_por_semana;
        public List<MissionDef> diarias, semanais;
        public Missions() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    /**
     * Per HEADER, dias holds weekday numbers 1 to 7, and an empty list means every day.
     * EventDef.dias follows the same rule.
     */
    public static final class Schedule {
        public List<Integer> dias; public String inicio;
        public Schedule() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    /**
     * An EventDef carries its own dias and inicio rather than a Schedule, so event timing and war
     * or boss timing are stored in different shapes.
     */
    public static final class EventDef {
        public boolean ativo; public String id, nome, descricao, como_participar, tipo;
        public double valor; public String cla; public List<Integer> dias;
        public String inicio; public int duracao_minutos;
        public EventDef() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    public static final class Upgrade {
        public String id, nome, descricao, tipo; public int max_nivel; public double valor_por_nivel; public int custo_pontos;
        public Upgrade() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    public static final class Mastery {
        public boolean ativo; public int xp_habilidade, xp_passiva, xp_npc, xp_boss, xp_raid, xp_kill_pvp, xp_forma_minuto;
        public int xp_base, crescimento, nivel_maximo, pontos_por_nivel; public List<Upgrade> melhorias;
        public Mastery() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    public static final class TierFour {
        public String nome, dbc_forma, olho, item, descricao;
        public float multiplicador_dbc; public boolean especial_ativo;
        public double dano_bonus, defesa_bonus; public String especial_nome, especial_descricao, especial_tipo;
        public double chance, valor; public int recarga_segundos;
        public TierFour() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    public static final class Requirements {
        public int raids_dificil, bosses, npcs, nivel_maestria, guerras_vencidas; public double custo_dinheiro;
        public Requirements() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    public static final class Awakening {
        public boolean ativo; public Requirements requisitos; public Map<String, TierFour> formas; public Reward premio;
        public Awakening() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    public static final class ChangeClan {
        public boolean ativo; public double custo; public int dias_espera; public boolean resetar_tier, resetar_maestria;
        public ChangeClan() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    /**
     * contains takes double coordinates and compares them against int corners. Area has a definida
     * flag that Zone lacks, and Zone has bloquear_habilidades instead.
     */
    public static final class Area {
        public boolean definida; public int dimensao, x1, y1, z1, x2, y2, z2;
        public Area() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
        public boolean contains(int dim, double x, double y, double z){
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    public static final class Zone {
        public String nome; public int dimensao, x1, y1, z1, x2, y2, z2; public boolean bloquear_habilidades;
        public Zone() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
        public boolean contains(int dim, double x, double y, double z){
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    /**
     * definido marks whether the point is set, because a Point with all coordinates at zero is
     * otherwise indistinguishable from an unset one.
     */
    public static final class Point {
        public int dimensao; public double x, y, z; public float yaw, pitch; public boolean definido;
        public Point() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    /**
     * horarios is a list, so a war can have several Schedule slots. Spawns are keyed by String,
     * separately from arena and saida.
     */
    public static final class War {
        public boolean ativo; public List<Schedule> horarios; public int inscricao_minutos, duracao_minutos; public int minimo_clas;
        public int minimo_por_cla; public Area arena; public Map<String, Point> spawns; public Point saida; public Reward premio_vitoria;
        public Reward premio_participar; public boolean bloquear_mesmo_cla; public String sufixo_vitoria; public Reward premio_mvp;
        public int sufixo_horas; public List<String> sufixo_aplicar, sufixo_remover;
        public War() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    public static final class Showcase { public String onde_comprar; public Map<String, String> precos; public Showcase() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        } }
    public static final class Logs { public boolean ativo; public int dias_guardar; public Logs() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        } }
    public static final class Notices { public int minutos_antes_evento, minutos_antes_guerra; public Notices() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        } }
    public static final class Hud { public boolean ativo; public Hud() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        } }
    public static final class AntiAbuse { public int limite_pontos_hora, minutos_mesmo_alvo; public AntiAbuse() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        } }

    public static final class ClanPrestige {
        public boolean ativo; public int maximo; public double custo_base, custo_por_nivel;
        public double bonus_dano, bonus_defesa, bonus_xp_maestria;
        public boolean resetar_progresso; public Reward premio;
        public ClanPrestige() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    public static final class ShopItem extends Reward {
        public String id, nome, descricao;
        public int preco;
        public int boost_maestria_minutos, pontos_maestria;
        public ShopItem() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    public static final class Currency { public String nome; public Currency() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        } }

    /**
     * vida_base and vida_por_membro are separate doubles, so the boss's health can be scaled by
     * member count. The code that combines them is not here.
     */
    public static final class Boss {
        public boolean ativo; public List<Schedule> horarios;
        public int duracao_minutos;
        public String nome, skin; public int clone_aba; public String clone_nome;
        public double vida_base, vida_por_membro, dano, dano_minimo_pct;
        public Map<String, Point> spawns;
        public Reward premio;
        public Boss() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    public static final class ClanMission extends Reward {
        public String id, nome, tipo; public long meta;
        public ClanMission(){
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    public static final class ClanRanking {
        public boolean ativo;
        public int pontos_npc, pontos_boss, pontos_raid, pontos_kill_pvp, pontos_guerra_vitoria, pontos_missao;
        public int minimo_pontos_jogador;
        public Reward premio; public String sufixo; public List<String> sufixo_aplicar, sufixo_remover;
        public ClanRanking(){
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    public static final class AbilityDef {
        public int tier; public String chave; public String nome, descricao;
        public int recarga; public double custo_ki; public int carga_ticks;
        public double dano, alcance; public int duracao;
        public AbilityDef(){
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    public static final class RaidTimes { public int facil_segundos, medio_segundos, dificil_segundos; public RaidTimes(){
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    } }

    /**
     * Data is the root that holds every section. If it is read or written through GSON, Gson's
     * default naming makes these field names the JSON keys. Renaming a field would silently drop
     * that key's value on load.
     */
    public static final class Data {
        public PassXp passe; public Awakening despertar; public Mastery maestria; public Missions missoes;
        public List<EventDef> eventos; public ChangeClan troca; public List<Zone> zonas;
        public War guerra; public Showcase vitrine; public Logs logs; public Notices avisos; public Hud hud; public boolean anunciar_no_chat;
        public RaidTimes tempos_raid; public ClanRanking ranking_clas; public List<ClanMission> missoes_cla;
        public Map<String, List<AbilityDef>> habilidades;
        public boolean berserk_desde_tier1;
        public Boss chefe; public Currency fichas; public List<ShopItem> loja;
        public ClanPrestige prestigio_cla; public Map<String, Reward> premio_evolucao; public AntiAbuse anti_abuso;
        /**
         * versao is an int kept alongside the migrated flag. Any comparison between them lives
         * outside these classes.
         */
        public int versao;
        public Data() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }
    public static final class PassXp { public String comando; public PassXp() {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        } }
}
