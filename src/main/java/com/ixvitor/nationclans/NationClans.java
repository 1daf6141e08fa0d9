/*
 * Hooks the mod into the FML lifecycle, which calls these handlers in the order preInit,
 * serverStarting, serverStarted and serverStopping. preInit creates the NationClans config folder,
 * loads the clan, extra and premium configs, sets up networking and registers the event handlers
 * and the sided proxy's handlers. serverStarting loads the per-world data and registers every
 * command, including one clan test command per clan. serverStopping cancels a running clan war,
 * saves player, extra and premium state, then clears the in-memory services. serverStarted
 * registers the permission bridge only after all commands exist.
 */
package com.ixvitor.nationclans;

import com.ixvitor.nationclans.abilities.AbilityEngine;
import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.combat.CastFeedback;
import com.ixvitor.nationclans.command.CommandClan;
import com.ixvitor.nationclans.command.CommandClanAdmin;
import com.ixvitor.nationclans.command.CommandClans;
import com.ixvitor.nationclans.common.ClanConfig;
import com.ixvitor.nationclans.common.CommonProxy;
import com.ixvitor.nationclans.common.EventHandlerCommon;
import com.ixvitor.nationclans.extra.ClanWar;
import com.ixvitor.nationclans.extra.CommandClaAdmin;
import com.ixvitor.nationclans.extra.CommandClaCentral;
import com.ixvitor.nationclans.extra.ExtraConfig;
import com.ixvitor.nationclans.extra.ExtraData;
import com.ixvitor.nationclans.extra.ExtraState;
import com.ixvitor.nationclans.integration.CommandPermissionBridge;
import com.ixvitor.nationclans.integration.DBCDamageBridge;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.premium.PremiumAdminCommand;
import com.ixvitor.nationclans.premium.PremiumCommand;
import com.ixvitor.nationclans.premium.PremiumConfig;
import com.ixvitor.nationclans.premium.PremiumService;
import com.ixvitor.nationclans.uchiha.ClanFormation;
import com.ixvitor.nationclans.uchiha.ClanTestService;
import com.ixvitor.nationclans.uchiha.CommandClanTest;
import com.ixvitor.nationclans.uchiha.CommandSusanoo;
import com.ixvitor.nationclans.uchiha.CommandUchiha;
import com.ixvitor.nationclans.uchiha.GoukakyuuService;
import com.ixvitor.nationclans.uchiha.SusanooProgression;
import com.ixvitor.nationclans.uchiha.UchihaService;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;

import java.io.File;
import java.util.logging.Logger;

/**
 * Entrada do mod.
 */
@Mod(modid = Refs.MODID, name = Refs.NAME, version = Refs.VERSION, acceptableRemoteVersions = "*")
public class NationClans {

    /**
     * FML injects the loaded mod instance into this field.
     */
    @Mod.Instance(Refs.MODID)
    public static NationClans instance;

    /**
     * FML picks the client or the server proxy class by side, so registerHandlers in preInit runs
     * the side's own version.
     */
    @SidedProxy(clientSide = "com.ixvitor.nationclans.client.ClientProxy", serverSide = "com.ixvitor.nationclans.common.CommonProxy")
    public static CommonProxy proxy;

    /**
     * Null until preInit sets it to the NationClans subfolder of the mod config directory.
     */
    public static File configDir;

    public static final Logger LOG = Logger.getLogger("NationClans");

    public NationClans() {
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        configDir = new File(event.getModConfigurationDirectory(), "NationClans");
        // mkdirs creates any missing parents, and its boolean result is not checked.
        if (!configDir.exists()) configDir.mkdirs();
        // All three configs load before any handler is registered below.
        ClanConfig.load(new File(configDir, "clans.json"));
        ExtraConfig.load(configDir);
        PremiumConfig.load(new File(configDir, "premium.json"));
        NetworkHandler.init();
        CastFeedback.init();
        UchihaService.initNetwork();
        new EventHandlerCommon().register();
        new AbilityEngine().register();
        PremiumService.register();
        UchihaService.register();
        DBCDamageBridge.register();
        proxy.registerHandlers();
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        PlayerDataStore.init(event.getServer());
        // The data folder is resolved from the server's first world entry, so it can only be built
        // once a server exists, not in preInit.
        File data = new File(event.getServer().field_71305_c[0].func_72860_G().func_75765_b(), "NationClans");
        ExtraData.load(data);
        ExtraState.load(data);
        event.registerServerCommand(new CommandClan());
        event.registerServerCommand(new CommandClans());
        event.registerServerCommand(new CommandClanAdmin());
        event.registerServerCommand(new CommandClaAdmin());
        event.registerServerCommand(new CommandClaCentral());
        event.registerServerCommand(new PremiumCommand());
        event.registerServerCommand(new PremiumAdminCommand());
        event.registerServerCommand(new CommandUchiha());
        event.registerServerCommand(new CommandSusanoo());
        // One CommandClanTest per clan, in the order ClanManager.ordered() gives, each built with
        // that clan's id.
        for (Clan clan : ClanManager.ordered()) event.registerServerCommand(new CommandClanTest(clan.id));
    }

    @Mod.EventHandler
    public void serverStopping(FMLServerStoppingEvent event) {
        // The war is cancelled before the saves below, so the saved state reflects the
        // cancellation; an idle war is left alone.
        if (ClanWar.state() != ClanWar.State.IDLE) ClanWar.cancel("o servidor esta desligando");
        PlayerDataStore.saveAll();
        // Passing true to flush comes before the state save and the service clears.
        ExtraData.flush(true);
        ExtraState.save();
        PremiumService.shutdown();
        CastFeedback.shutdown();
        UchihaService.clear();
        SusanooProgression.clear();
        ClanTestService.clear();
        ClanFormation.clear();
        GoukakyuuService.clear();
    }

    @Mod.EventHandler
    public void serverStarted(FMLServerStartedEvent event) {
        // This runs in serverStarted, after serverStarting has registered every command above.
        CommandPermissionBridge.register();
    }
}
