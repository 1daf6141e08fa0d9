// Stand-in for CustomNPC+ (host): a damage source as scripts see it.
package noppes.npcs.api;

import noppes.npcs.api.entity.IEntity;

public interface IDamageSource {
    /** The entity behind the damage, or null. */
    IEntity getTrueSource();
}
