// Stand-in for CustomNPC+ (host): an NPC as scripts see it; sets its texture, health and melee
// strength (a class here).
package noppes.npcs.api.entity;

import net.minecraft.entity.EntityLiving;

public class ICustomNpc {
    private final EntityLiving npc;
    public ICustomNpc(EntityLiving npc) { this.npc = npc; }
    public void setTexture(String texture) { }
    public void setMaxHealth(double health) { npc.setMaxHealth((float) health); }
    public void setHealth(float health) { npc.func_70606_j(health); }
    public void setMeleeStrength(float strength) {}
    public EntityLiving getMCEntity() { return npc; }
}
