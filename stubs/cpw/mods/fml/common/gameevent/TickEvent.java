// Stand-in for FML 1.7.10 (host): server and client tick events, fired at START and END.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.relauncher.Side;

public class TickEvent extends Event {
    /**
     * FML's Type also has WORLD and PLAYER.
     */
    public enum Type { SERVER, CLIENT, RENDER }
    public enum Phase { START, END }

    public final Phase phase;

    /**
     * type and side are ignored here; FML keeps them, with phase, as public fields.
     */
    public TickEvent(Type type, Side side, Phase phase) { this.phase = phase; }

    public static class ServerTickEvent extends TickEvent {
        public ServerTickEvent(Phase phase) { super(Type.SERVER, Side.SERVER, phase); }
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(Type.CLIENT, Side.CLIENT, phase); }
    }

    public static class RenderTickEvent extends TickEvent {
        public final float renderTickTime;

        public RenderTickEvent(Phase phase, float renderTickTime) {
            super(Type.RENDER, Side.CLIENT, phase);
            this.renderTickTime = renderTickTime;
        }
    }
}
