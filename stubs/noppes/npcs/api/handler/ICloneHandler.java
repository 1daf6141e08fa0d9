// Stand-in for CustomNPC+ (host): the clone handler; it spawns a stored clone (tab and name) as a
// living NPC in a world (a class here).
package noppes.npcs.api.handler;

import net.minecraft.entity.EntityLiving;
import noppes.npcs.api.IWorld;
import noppes.npcs.api.entity.ICustomNpc;

public class ICloneHandler {
    public ICustomNpc spawn(double x, double y, double z, int tab, String name, IWorld world) {
        EntityLiving npc = new EntityLiving(world.getMCWorld());
        npc.func_94058_c(name);
        npc.func_70012_b(x, y, z, 0, 0);
        world.getMCWorld().func_72838_d(npc);
        return new ICustomNpc(npc);
    }
}
