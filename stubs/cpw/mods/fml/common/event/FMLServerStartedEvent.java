// Stand-in for FML 1.7.10 (host): server started lifecycle event.
package cpw.mods.fml.common.event;

public class FMLServerStartedEvent {}
