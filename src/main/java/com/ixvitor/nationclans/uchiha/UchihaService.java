/*
 * Tracks each online player's clan, tier, eye family and tier-4 special on the server and sends
 * state messages on the "nc_visuals" channel to clients near the player when any of them changes;
 * while a tier is above 0 the state is sent again every 60 ticks. A /uchiha preview stores an end
 * time in game milliseconds and a tier, and while it runs the tick loop re-sends that tier instead
 * of the real state and calls stop once the time has passed. effect, combatImpact and clanAura
 * pack an effect code and a step into one int, which sendEffect splits back into the message's
 * effect and tier. initNetwork must run before any send, because every send uses the static
 * channel it creates.
 */
package com.ixvitor.nationclans.uchiha;

import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanForm;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.common.ClanConfig;
import com.ixvitor.nationclans.extra.ExtraConfig;
import com.ixvitor.nationclans.util.TextUtil;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/**
 * Uchiha and clan visuals on the server: the awakening preview of /uchiha, each clan player's
 * tier/eye state sent to the clients around, and the effect messages of casts and auras.
 */
public final class UchihaService {
  /**
   * TESTS holds each preview's end time on the now() clock and TEST_TIERS its tier; STATES,
   * CLAN_SCENES, EYE_FAMILIES and SPECIALS hold the last tier, clan code, eye family and special
   * seen, so the tick loop can tell a change from a repeat.
   */
  private static Map<UUID,Long> TESTS;private static Map<UUID,Integer> TEST_TIERS,STATES,SPECIALS,CLAN_SCENES;
  /**
   * Eye families (target of state messages): 0 normal, 1 sharingan, 2 mangekyou, 3 eternal mangekyou, 4 byakugan.
   */
  private static Map<UUID,Integer> EYE_FAMILIES;
  /**
   * Players whose first state after login has been handled; add returns true only on that first
   * tick, and that tick is never an evolution.
   */
  private static Set<UUID> MIGRATED;
  /**
   * Players who were in a clan test on the previous tick, so the first tick after a test ends is
   * not treated as an evolution either.
   */
  private static Set<UUID> TESTED;
  /**
   * tick counts server tick ends and drives the 20- and 60-tick periods; visuals stays null until
   * initNetwork runs.
   */
  private int tick;static SimpleNetworkWrapper visuals;

  static {
      TESTS = new ConcurrentHashMap<UUID, Long>();
      TEST_TIERS = new ConcurrentHashMap<UUID, Integer>();
      STATES = new ConcurrentHashMap<UUID, Integer>();
      SPECIALS = new ConcurrentHashMap<UUID, Integer>();
      CLAN_SCENES = new ConcurrentHashMap<UUID, Integer>();
      EYE_FAMILIES = new ConcurrentHashMap<UUID, Integer>();
      MIGRATED = Collections.newSetFromMap(new ConcurrentHashMap<UUID, Boolean>());
      TESTED = Collections.newSetFromMap(new ConcurrentHashMap<UUID, Boolean>());
  }

  public UchihaService(){}

  /**
   * Discriminators 0 to 3 must be the same on both sides; all four messages are handled on the
   * client.
   */
  public static void initNetwork(){
      visuals = NetworkRegistry.INSTANCE.newSimpleChannel("nc_visuals");
      visuals.registerMessage(MsgUchihaState.Handler.class, MsgUchihaState.class, 0, Side.CLIENT);
      visuals.registerMessage(MsgClanPreview.Handler.class, MsgClanPreview.class, 1, Side.CLIENT);
      visuals.registerMessage(MsgAbilityVfx.Handler.class, MsgAbilityVfx.class, 2, Side.CLIENT);
      visuals.registerMessage(MsgGoukakyuu.Handler.class, MsgGoukakyuu.class, 3, Side.CLIENT);
  }

  public static void register(){
      FMLCommonHandler.instance().bus().register(new UchihaService());
  }
  public static boolean testing(UUID id){ return TESTS.containsKey(id); }
  public static void test(EntityPlayerMP player, int tier){
      // The preview ends 12000 ms of game time later, which is 240 server ticks at 50 ms each.
      TESTS.put(player.func_110124_au(), now() + 12000L);
      TEST_TIERS.put(player.func_110124_au(), tier);
      // active and evolution are both true, so clients start the awakening scene at once.
      broadcast(player, tier, true, true);
      TextUtil.msg(player, "&cPrevia do despertar Uchiha tier &f" + tier + "&c. Use &f/uchiha stop &cpara encerrar.");
  }
  public static void stop(EntityPlayerMP player){
      UUID id = player.func_110124_au();
      TESTS.remove(id);
      TEST_TIERS.remove(id);
      // With STATES cleared, the next tick sees no stored tier, so a tier above 0 counts as a
      // change and is sent again, never as an evolution.
      STATES.remove(id);
      PlayerClanData d = PlayerDataStore.get(id);
      boolean uchiha = "uchiha".equals(d.clanId);
      // the preview's scene ends (a state without a tier), then the real state comes back without one
      broadcast(player, 0, false, false);
      broadcast(player, uchiha ? d.tier : 0, uchiha, false);
      TextUtil.msg(player, "&ePrevia do despertar encerrada.");
  }
  /** The eye of the clan at the tier: its tier-4 awakening eye, else the eye of its form of that tier, else the default. */
  static String previewEye(Clan clan, int tier){
      // The tier-4 config applies only to a known clan at tier 4 or above; otherwise the lookup
      // goes straight to the forms.
      ExtraConfig.TierFour four = clan == null || tier < 4 ? null : ExtraConfig.DATA.despertar.formas.get(clan.id);
      if (four != null && four.olho != null && !four.olho.isEmpty()) return four.olho;
      // Tiers above 3 look for the tier-3 form, so tier 5 matches a form with tier 3; the first
      // matching form with a non-empty eye wins.
      if (clan != null) for (ClanForm f : clan.forms) if (f.tier == Math.min(tier, 3) && f.eye != null && !f.eye.isEmpty()) return f.eye;
      return ClanConfig.eyeDefault;
  }
  private static int family(String clan, int tier){
      // The checks run in a fixed order, so a name containing both "eterno" and "mangekyou" gives
      // 3, not 2; a name with none of the four words gives 0.
      String eye = previewEye(ClanManager.get(clan), tier).toLowerCase(Locale.ROOT);
      return eye.contains("eterno") ? 3 : eye.contains("mangekyou") ? 2 : eye.contains("sharingan") ? 1 : eye.contains("byakugan") ? 4 : 0;
  }
  /** Game time in ms (server ticks x 50), the clock of the previews and the Susanoo stages. */
  static long now(){
      MinecraftServer server = MinecraftServer.func_71276_C();
      // Returns 0 when no server is running; a tick count of 1200 gives 60000 ms.
      return server == null ? 0L : server.func_71259_af() * 50L;
  }
  private static void broadcast(EntityPlayerMP player,int tier,boolean active,boolean evolution){
      MsgUchihaState m = new MsgUchihaState(player.func_145782_y(), tier, active, evolution);
      // The family is always worked out for the uchiha clan, whatever clan the player is in.
      m.target = family("uchiha", tier);
      around(player, m, 64);
  }
  private static void special(EntityPlayerMP player,int special,boolean evolution){
      // A special of 0 is sent as inactive.
      MsgUchihaState m = new MsgUchihaState(player.func_145782_y(), special, special != 0, evolution);
      m.effect = MsgUchihaState.SPECIAL;
      around(player, m, 64);
  }
  private static void clanScene(EntityPlayerMP player,int kind,int tier,boolean evolution){
      MsgUchihaState m = new MsgUchihaState(player.func_145782_y(), tier, tier > 0, evolution);
      // The clan code rides as an offset on SCENE in the effect field; a tier of 0 marks the scene
      // inactive.
      m.effect = MsgUchihaState.SCENE + kind;
      m.target = family(ClanTestService.name(kind), tier);
      around(player, m, 64);
  }
  /** A technique of kind (0-11, SusanooProgression.KIND for the Susanoo) at its step, lasting amount ms. */
  public static void effect(EntityPlayerMP player,int kind,int step,int amount,double range){
      // The code sits in the low byte and the step above it, so CAST + kind must stay below 256;
      // for example kind 5 at step 2 gives (CAST + 5) | 512, and sendEffect reads step 2 back from
      // bits 8 and up.
      sendEffect(player, MsgUchihaState.CAST + kind | step << 8, player.func_145782_y(), -1, range, amount, false);
  }
  static void combatImpact(EntityPlayerMP player, EntityLivingBase target, int kind){
      // The distance to the target is sent as the range, which also widens the send radius;
      // instant is true, so evolution goes out as false.
      sendEffect(player, MsgUchihaState.CAST + kind | TechniqueFxStyle.CONTACT << 8, player.func_145782_y(), target.func_145782_y(), player.func_70032_d(target), 0, true);
  }
  /**
   * kind: clan code (ClanTestService.code); stage: the stage shown; self: the aura follows the
   * player (else it stays where raised); hasNext: a further stage follows (AURA_HAS_NEXT);
   * animated: it rises anew (else AURA_REFRESH keeps the running one).
   */
  static void clanAura(EntityPlayerMP player, int kind, int stage, boolean self, boolean hasNext, boolean animated){
      // These flags travel in the message's millis field.
      int flags = (animated ? 0 : MsgUchihaState.AURA_REFRESH) | (hasNext ? MsgUchihaState.AURA_HAS_NEXT : 0);
      // When self is false the actor is -1, so the aura stays at the sender's anchor position.
      sendEffect(player, MsgUchihaState.AURA + kind | stage << 8, self ? player.func_145782_y() : -1, -1, 0, flags, !animated);
  }
  /** kind packs the effect code (low byte) and the step (tier of the message, from bit 8). */
  private static void sendEffect(EntityPlayerMP player,int kind,int actor,int target,double range,int amount,boolean instant){
      // tier carries the step (kind >> 8), and evolution is the opposite of instant.
      MsgUchihaState m = new MsgUchihaState(actor, kind >> 8, true, !instant);
      m.effect = kind & 255;
      m.target = target;
      m.millis = amount;
      m.range = (float) range;
      // Recipients are within 64 blocks of the player plus the effect's range.
      around(player, m, 64 + range);
  }
  private static void around(EntityPlayerMP player, MsgUchihaState m, double range){
      // Every message carries the sender's position and facing as an anchor, which receivers can
      // use when the entity is not known to them.
      m.yaw = player.field_70177_z;
      m.pitch = player.field_70125_A;
      m.hasAnchor = true;
      m.x = player.field_70165_t;
      m.y = player.field_70163_u;
      m.z = player.field_70161_v;
      // Only players in the same dimension and within range receive the message.
      visuals.sendToAllAround(m, new NetworkRegistry.TargetPoint(player.field_71093_bK, m.x, m.y, m.z, range));
  }

  @SubscribeEvent public void tick(TickEvent.ServerTickEvent e){
      // The rest runs once per server tick, at the END phase.
      if (e.phase != TickEvent.Phase.END) return;
      tick++;
      long now = now();
      for (EntityPlayerMP p : ClanManager.onlinePlayers()) {
          UUID id = p.func_110124_au();
          // Clan tests and Susanoo progression advance for every player on every tick, even during
          // a preview; the Susanoo call gets true once every 20 ticks.
          ClanTestService.tick(p);
          SusanooProgression.tick(p, now, tick % 20 == 0);
          Long until = TESTS.get(id);
          if (until != null) {
              // During a preview, continue skips the clan state; the same tier is re-sent every 60
              // ticks with evolution false.
              if (now >= until) stop(p);
              else if (tick % 60 == 0) broadcast(p, TEST_TIERS.get(id), true, false);
              continue;
          }
          PlayerClanData d = PlayerDataStore.get(id);
          // ClanTestService may replace the clan and tier during a test; a player with no clan
          // gets "" and tier 0.
          String clan = ClanTestService.clan(id, d.clanId == null ? "" : d.clanId);
          int tier = clan.isEmpty() ? 0 : ClanTestService.tier(id, d.tier), kind = ClanTestService.code(clan), family = family(clan, tier);
          // Map.put returns the previous value, so each call stores the new value and hands back
          // the old one.
          Integer oldTier = STATES.put(id, tier), oldKind = CLAN_SCENES.put(id, kind), oldFamily = EYE_FAMILIES.put(id, family);
          // tested is true during a test and on the first tick after it: remove returns true once,
          // and the id is added again only while the test runs.
          boolean first = MIGRATED.add(id), testing = ClanTestService.testing(id), tested = testing || TESTED.remove(id);
          if (testing) TESTED.add(id);
          // With no stored tier only a tier above 0 counts as a change; after that, any change of
          // tier, clan code or eye family does.
          boolean changed = oldTier == null ? tier > 0 : oldTier != tier || oldKind != kind || oldFamily != family;
          // Up within the same clan is an evolution; the first state after login and a clan test's start or end are not.
          boolean evolution = changed && !first && !tested && oldTier != null && oldKind == kind && tier > oldTier;
          // Active states are also re-sent every 60 ticks, while tier 0 is sent only when it
          // changes.
          if (changed || tier > 0 && tick % 60 == 0) {
              // Clan code 1 sends an Uchiha state; every other code, including 0, sends a clan
              // scene.
              if (kind == 1) broadcast(p, tier, tier > 0, evolution);
              else clanScene(p, kind, tier, evolution);
          }
          ExtraConfig.TierFour four = tier < 4 ? null : ExtraConfig.DATA.despertar.formas.get(clan);
          // The special is 1 plus the index of the configured type in SPECIAL_TYPES; a type not in
          // the list gives -1 + 1 = 0, the same as disabled or below tier 4.
          int special = four == null || !four.especial_ativo ? 0 : Arrays.asList(ExtraConfig.SPECIAL_TYPES).indexOf(four.especial_tipo) + 1;
          Integer oldSpecial = SPECIALS.put(id, special);
          // A nonzero special, or any change of special, is sent, and a nonzero one is sent again
          // every 60 ticks.
          if (oldSpecial == null ? special != 0 : oldSpecial != special || special != 0 && tick % 60 == 0)
              special(p, special, evolution && special != 0);
      }
  }

  /**
   * Two handlers share the logout event; this one, for server players only, drops Susanoo progress
   * and ends any running clan test.
   */
  @SubscribeEvent public void progressionLogout(PlayerEvent.PlayerLoggedOutEvent e){
      if (!(e.player instanceof EntityPlayerMP)) return;
      SusanooProgression.forget(e.player.func_110124_au());
      if (ClanTestService.testing(e.player.func_110124_au())) ClanTestService.stop((EntityPlayerMP) e.player);
  }

  /**
   * Dropping every per-player entry means the next login starts with first true and no stored
   * tier.
   */
  @SubscribeEvent public void logout(PlayerEvent.PlayerLoggedOutEvent e){
      UUID id = e.player.func_110124_au();
      TESTS.remove(id);
      TEST_TIERS.remove(id);
      STATES.remove(id);
      SPECIALS.remove(id);
      CLAN_SCENES.remove(id);
      EYE_FAMILIES.remove(id);
      MIGRATED.remove(id);
      TESTED.remove(id);
      AbilityVfxService.forget(id);
  }

  /**
   * Empties the per-player maps and sets for every player at once.
   */
  public static void clear(){
      TESTS.clear();
      TEST_TIERS.clear();
      STATES.clear();
      SPECIALS.clear();
      CLAN_SCENES.clear();
      EYE_FAMILIES.clear();
      MIGRATED.clear();
      TESTED.clear();
      AbilityVfxService.forget(null);
  }
}
