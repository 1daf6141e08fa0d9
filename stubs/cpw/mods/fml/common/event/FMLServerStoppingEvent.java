// Stand-in for FML 1.7.10 (host): server stopping lifecycle event.
package cpw.mods.fml.common.event;

public class FMLServerStoppingEvent {}
