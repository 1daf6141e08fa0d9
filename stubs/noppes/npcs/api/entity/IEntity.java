// Stand-in for CustomNPC+ (host): an entity as scripts see it.
package noppes.npcs.api.entity;

import net.minecraft.entity.Entity;

public interface IEntity {
    Entity getMCEntity();
}
