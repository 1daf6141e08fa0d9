// Stand-in for CustomNPC+ (host): a player's skin overlays by id (a class here).
package noppes.npcs.api.handler;

import java.util.HashMap;
import java.util.Map;

import noppes.npcs.api.ISkinOverlay;

public class IOverlayHandler {
    private final Map<Integer, ISkinOverlay> overlays = new HashMap<Integer, ISkinOverlay>();

    public void add(int id, ISkinOverlay overlay) { overlays.put(id, overlay); }

    public ISkinOverlay get(int id) { return overlays.get(id); }

    public boolean remove(int id) { return overlays.remove(id) != null; }
}
