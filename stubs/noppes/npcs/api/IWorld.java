// Stand-in for CustomNPC+ (host): a world as scripts see it (a class here).
package noppes.npcs.api;

import net.minecraft.world.WorldServer;

public class IWorld {
    private final WorldServer world;
    IWorld(WorldServer world) { this.world = world; }
    public WorldServer getMCWorld() { return world; }
}
