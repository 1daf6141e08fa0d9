package com.ixvitor.nationclans;

import com.ixvitor.nationclans.common.CommonProxy;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;

import java.util.logging.Logger;

/**
 * Entrada do mod.
 */
@Mod(modid = Refs.MODID, name = Refs.NAME, version = Refs.VERSION, acceptableRemoteVersions = "*")
public class NationClans {

    @Mod.Instance(Refs.MODID)
    public static NationClans instance;

    /**
     * Both class names are looked up by reflection at load time, so renaming either proxy class
     * breaks loading without a compile error.
     */
    @SidedProxy(clientSide = "com.ixvitor.nationclans.client.ClientProxy", serverSide = "com.ixvitor.nationclans.common.CommonProxy")
    public static CommonProxy proxy;

    public static java.io.File configDir;

    public static final Logger LOG = Logger.getLogger("NationClans");

    /**
     * Always throws, so FML cannot construct the mod object. Loading stops here, and none of the
     * handlers below is ever reached.
     */
    public NationClans() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Each lifecycle handler throws the same exception as the constructor.
     */
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Mod.EventHandler
    public void serverStopping(FMLServerStoppingEvent event) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    @Mod.EventHandler
    public void serverStarted(FMLServerStartedEvent event) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
