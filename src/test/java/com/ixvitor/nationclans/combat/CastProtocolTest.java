/*
 * Checks how the server treats cast requests on the wire. Each test boots a fresh host with Ana
 * and wraps the static LISTENER of the network wrapper. Every MsgCastResult is recorded before it
 * is passed on to the earlier listener. Answers appear only after a server tick, so the count of
 * recorded answers after each tick shows which requests were dropped.
 */
package com.ixvitor.nationclans.combat;

import static org.junit.Assert.*;

import com.ixvitor.nationclans.NationClans;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;

/** The cast requests on the wire: queued to the server thread, malformed, stale and replayed ids dropped. */
public class CastProtocolTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;
    /**
     * Answers are kept in the order the server sent them, so an index picks out a given reply.
     */
    private final List<MsgCastResult> answers = new ArrayList<MsgCastResult>();
    /**
     * Stays false until the test sends its own sync, so the automatic id-0 clock syncs do not
     * shift the answer indexes.
     */
    private boolean syncing;

    @Before public void start() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        host.join("Ana");
        // The earlier listener is kept and called after recording, so normal delivery to the
        // client still happens.
        final SimpleNetworkWrapper.Listener shown = SimpleNetworkWrapper.LISTENER;
        SimpleNetworkWrapper.LISTENER = new SimpleNetworkWrapper.Listener() {
            public void sent(EntityPlayerMP to, IMessage m) {
                // the client's own clock syncs (id 0) are left out
                if (m instanceof MsgCastResult && (((MsgCastResult) m).id != 0 || syncing)) answers.add((MsgCastResult) m);
                shown.sent(to, m);
            }
        };
    }

    @After public void stop() { host.quit(); }

    private void send(int id, String key) { CastFeedback.CHANNEL.sendToServer(new MsgCastRequest(id, key)); }

    @Test public void requestsRunOnTheServerTickAndStaleIdsAreDropped() {
        send(3, "amaterasu");
        host.pump();
        // Pumping delivers the packet, but it is handled only on the next server tick.
        assertTrue("queued for the server thread", answers.isEmpty());
        host.tick(1);
        assertEquals(1, answers.size());
        MsgCastResult a = answers.get(0);
        assertEquals(3, a.id);
        assertEquals(MsgCastResult.REJECTED, a.status);
        // The key comes back upper-cased, whatever case was sent.
        assertEquals("AMATERASU", a.key);
        assertTrue(a.reason, a.reason.contains("nao tem cla"));
        // In order: a replay of id 3, a stale id 2, a negative id, a blank key and a 34-character
        // key. None of them is answered.
        send(3, "AMATERASU");
        send(2, "AMATERASU");
        send(-1, "AMATERASU");
        send(9, "  ");
        send(10, "ABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGH");
        host.tick(1);
        assertEquals("replayed, stale and malformed requests get no answer", 1, answers.size());
        // Six requests in one tick: only ids 11 to 14 are answered, and 15 and 16 go past the
        // queue and are dropped.
        for (int id = 11; id <= 16; id++) send(id, "AMATERASU");
        host.tick(1);
        assertEquals("four requests a player may queue at once", 5, answers.size());
        assertEquals(14, answers.get(4).id);
        syncing = true;
        send(0, "");
        host.tick(1);
        assertEquals(MsgCastResult.SYNC, answers.get(5).status);
        // The server time in a sync answer must lie within 5 s of the local wall clock.
        assertTrue(Math.abs(answers.get(5).serverNow - System.currentTimeMillis()) < 5000);
    }
}
