package com.ixvitor.nationclans.extra;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.network.MsgClanExtras;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import host.Host;
import host.Transcript;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** The extras' tests: a host with the mod per test, staff Ana (the local client), Bruno and Carla. */
public abstract class ExtrasHost {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    protected Host host;
    /** Every message the server sent, with its receiver. */
    protected final List<Object[]> sent = new ArrayList<Object[]>();

    @Before public void boot() throws Exception {
        Transcript.out = null;
        Transcript.clear();
        host = new Host(tmp.getRoot(), "com.ixvitor.nationclans.NationClans");
        // the default events and the drawn missions depend on the day; tests that need them set theirs
        ExtraConfig.DATA.eventos.clear();
        ExtraConfig.DATA.missoes.ativo = false;
        final SimpleNetworkWrapper.Listener shown = SimpleNetworkWrapper.LISTENER;
        SimpleNetworkWrapper.LISTENER = new SimpleNetworkWrapper.Listener() {
            public void sent(EntityPlayerMP to, IMessage message) {
                sent.add(new Object[] { to.func_70005_c_(), message });
                shown.sent(to, message);
            }
        };
        host.join("Ana");
        host.join("Bruno");
        host.join("Carla");
        // past the delayed form revert of the logins, which needs the DBC bridge for clan players
        host.tick(41);
    }

    @After public void quit() {
        host.quit();
    }

    protected void say(String who, String line) {
        host.chat(who, line);
    }

    protected EntityPlayerMP p(String name) {
        return host.player(name);
    }

    protected ExtraData.Player x(String name) {
        return ExtraData.get(p(name).func_110124_au());
    }

    protected PlayerClanData d(String name) {
        return PlayerDataStore.get(p(name).func_110124_au());
    }

    /** Transcript lines of one player holding a text. */
    protected List<String> heard(String name, String text) {
        List<String> out = new ArrayList<String>();
        for (String l : Transcript.lines()) if (l.startsWith(name + " > ") && l.contains(text)) out.add(l);
        return out;
    }

    /** The JSON of the last MsgClanExtras of a mode a player got (null when none). */
    protected String extras(String name, int mode) {
        String json = null;
        for (Object[] s : sent)
            if (s[0].equals(name) && s[1] instanceof MsgClanExtras && ((MsgClanExtras) s[1]).mode == mode) json = ((MsgClanExtras) s[1]).json;
        return json;
    }

    protected JsonObject snapshot(String name) {
        say(name, "/clacentral atualizar");
        return new JsonParser().parse(extras(name, 1)).getAsJsonObject();
    }
}
