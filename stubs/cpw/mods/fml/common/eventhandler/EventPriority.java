// Stand-in for FML 1.7.10 (host): handler order on a bus, first to last.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
