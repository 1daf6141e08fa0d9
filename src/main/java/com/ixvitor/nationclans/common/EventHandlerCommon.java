/*
 * Connects player login, respawn, logout, chat and server ticks to the clan systems. register must
 * be called once; it puts this handler on both the Forge and FML buses and also registers a
 * ClanExtras instance. Login and respawn revert any clan form at once and queue a second revert in
 * DELAYED_REVERTS, which the end of each server tick counts down. Logout stores cooldowns in the
 * player's data, unloads it and drops per-player state, including a pending revert. Each tick also
 * drains queued clan actions, runs the clan war every 20 ticks and flushes extra data.
 */
package com.ixvitor.nationclans.common;

import com.ixvitor.nationclans.abilities.AbilityEngine;
import com.ixvitor.nationclans.abilities.Cooldowns;
import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanForm;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.extra.ClanExtras;
import com.ixvitor.nationclans.extra.ClanWar;
import com.ixvitor.nationclans.extra.ExtraData;
import com.ixvitor.nationclans.integration.DBCFormBridge;
import com.ixvitor.nationclans.network.MsgClanAction;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.uchiha.ClanFormation;
import com.ixvitor.nationclans.util.TextUtil;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;

public class EventHandlerCommon {

    /** Players whose clan form is reverted again once this many ticks have passed. */
    private static Map<UUID, Integer> DELAYED_REVERTS;

    static {
        // Concurrent so the tick loop can remove entries while walking the entry set without a
        // ConcurrentModificationException.
        DELAYED_REVERTS = new ConcurrentHashMap<UUID, Integer>();
    }

    public EventHandlerCommon() {
    }

    public void register() {
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new ClanExtras());
        FMLCommonHandler.instance().bus().register(this);
    }

    @SubscribeEvent
    public void onLogin(PlayerEvent.PlayerLoggedInEvent e) {
        if (!(e.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP p = (EntityPlayerMP) e.player;
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        d.lastName = p.func_70005_c_();
        // Cooldowns stored at logout are put back into the live tracker, and the data is then
        // saved with the current name.
        Cooldowns.restore(p.func_110124_au(), d.cooldowns);
        PlayerDataStore.save(d);
        NetworkHandler.syncClanTo(p);
        ClanWar.onLogin(p, ClanExtras.extra(p));
        ClanExtras.onLogin(p);
        forceAndSchedule(p);
    }

    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent e) {
        if (!(e.player instanceof EntityPlayerMP)) return;
        EntityPlayerMP p = (EntityPlayerMP) e.player;
        forceAndSchedule(p);
        NetworkHandler.syncClanTo(p);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent e) {
        // ServerTickEvent fires at both the start and end of a tick, so acting only at END runs
        // this once per tick.
        if (e.phase != TickEvent.Phase.END) return;
        for (Map.Entry<UUID, Integer> r : DELAYED_REVERTS.entrySet()) {
            // Example: an entry put at 40 drops to 1 over 39 ticks and is removed and handled on
            // the 40th. The revert is skipped if the player has gone offline or has an active form
            // by then.
            if (r.getValue() > 1) { r.setValue(r.getValue() - 1); continue; }
            DELAYED_REVERTS.remove(r.getKey());
            EntityPlayerMP p = find(r.getKey());
            if (p != null && !AbilityEngine.isFormActive(r.getKey())) revert(p);
        }
        MsgClanAction.drain();
        MinecraftServer srv = MinecraftServer.func_71276_C();
        // Keyed to the server tick counter, so at 20 ticks per second the war logic runs about
        // once a second.
        if (srv != null && srv.func_71259_af() % 20 == 0) ClanWar.tick();
        ClanExtras.tick();
        ExtraData.flush(false);
    }

    @SubscribeEvent
    public void onLogout(PlayerEvent.PlayerLoggedOutEvent e) {
        if (e.player instanceof EntityPlayerMP) unload((EntityPlayerMP) e.player);
    }

    @SubscribeEvent
    public void onServerChat(ServerChatEvent e) {
        // When chatTag is off, or the player's clan id matches no loaded clan, the message keeps
        // its default format.
        if (!ClanConfig.chatTag) return;
        PlayerClanData d = PlayerDataStore.get(e.player.func_110124_au());
        Clan clan = d.hasClan() ? ClanManager.get(d.clanId) : null;
        if (clan == null) return;
        // Rebuilds the vanilla chat line with the coloured clan display in dark-grey brackets
        // before the player's name.
        e.component = new ChatComponentTranslation("chat.type.text",
                TextUtil.color("&8[" + clan.display + "&8]&r ") + e.player.getDisplayName(), e.message);
    }

    private void unload(EntityPlayerMP p) {
        UUID id = p.func_110124_au();
        PlayerClanData d = PlayerDataStore.get(id);
        // Cooldowns are copied into the data before the save so the next login can restore them,
        // and the data is unloaded only after that save.
        d.cooldowns = Cooldowns.snapshot(id);
        PlayerDataStore.save(d);
        PlayerDataStore.unload(id);
        Cooldowns.clear(id);
        AbilityEngine.clearPlayer(id);
        ClanWar.onLogout(p);
        // Dropping the pending revert keeps the tick loop from looking for a player who has left.
        DELAYED_REVERTS.remove(id);
        ExtraData.markDirty();
    }

    /**
     * The clan form does not survive a login or a respawn: it is reverted now and once more a
     * little later, when the DBC data of the player has loaded, unless a form was entered since.
     */
    private static void forceAndSchedule(EntityPlayerMP p) {
        revert(p);
        // 40 ticks is two seconds at the normal 20 ticks per second.
        DELAYED_REVERTS.put(p.func_110124_au(), 40);
    }

    private static void revert(EntityPlayerMP p) {
        ClanFormation.stop(p);
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        Clan clan = d.hasClan() ? ClanManager.get(d.clanId) : null;
        if (clan == null) return;
        // Only forms with a DBC form name are reverted through DBCFormBridge. With no clan, or a
        // clan id that is not loaded, only the formation is stopped.
        for (ClanForm f : clan.forms) if (!f.dbcForm.isEmpty()) DBCFormBridge.revert(p, f.dbcForm);
    }

    /**
     * Returns null for a player who is not online.
     */
    private static EntityPlayerMP find(UUID id) {
        // A linear scan of online players, comparing UUIDs.
        for (EntityPlayerMP p : ClanManager.onlinePlayers()) if (p.func_110124_au().equals(id)) return p;
        return null;
    }
}
