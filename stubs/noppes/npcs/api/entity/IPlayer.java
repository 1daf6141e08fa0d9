// Stand-in for CustomNPC+ (host): a player as scripts see it.
package noppes.npcs.api.entity;

import noppes.npcs.api.handler.IOverlayHandler;

public interface IPlayer extends IEntity {
    /** The player's DBC data, or null without Dragon Block C. */
    IDBCPlayer getDBCPlayer();

    IOverlayHandler getOverlays();
}
