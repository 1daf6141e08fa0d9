/*
 * Carries the form-key press from client to server as an empty message. The handler passes a
 * Runnable to player.field_71133_b.func_152344_a instead of calling transform itself, the same way
 * AbilityUseRunnable hands over use messages. transform then tries the Susanoo press, the clan
 * lookup, the ability block and the form wait in that order. Only after all of these does it ask
 * ClanFormation which form the press leads to.
 */
package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanForm;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.extra.ClanExtras;
import com.ixvitor.nationclans.integration.DBCFormBridge;
import com.ixvitor.nationclans.uchiha.ClanFormation;
import com.ixvitor.nationclans.uchiha.SusanooProgression;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;

public class MsgTransform implements IMessage {
    public MsgTransform() {}
    /**
     * There are no fields, so nothing is read or written; the press itself is the whole message.
     */
    public void fromBytes(ByteBuf buf) {}
    public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<MsgTransform, IMessage> {
        public Handler() {}
        public IMessage onMessage(MsgTransform msg, MessageContext ctx) {
            final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.field_71133_b.func_152344_a(new Runnable() {
                public void run() { transform(player); }
            });
            // Returning null sends no reply message.
            return null;
        }
        /**
         * The form key: one step of the clan form up, or back while sneaking (ClanFormation); while
         * a Susanoo stands, its next stage.
         */
        public static void transform(EntityPlayerMP player) {
            // When the Susanoo step takes the press, the clan form is left untouched.
            if (SusanooProgression.onTransformPress(player)) return;
            UUID id = player.func_110124_au();
            PlayerClanData d = PlayerDataStore.get(id);
            // A clan id that ClanManager no longer resolves counts the same as having no clan.
            Clan clan = d.hasClan() ? ClanManager.get(d.clanId) : null;
            if (clan == null) {
                NetworkHandler.actionBar(player, "&cVoce nao tem cla.");
                return;
            }
            if (ClanExtras.abilitiesBlocked(player)) return;
            long now = System.currentTimeMillis(), wait = ClanFormation.waitFor(id, now);
            if (wait > 0) {
                // The remaining wait is rounded up to whole seconds: 1001 ms shows as 2s and 1000
                // ms as 1s.
                NetworkHandler.actionBar(player, "&7Aguarde &f" + (wait + 999) / 1000 + "s &7para mudar de forma.");
                return;
            }
            int index = ClanFormation.tier(id, 0);
            // index is the player's current form tier as ClanFormation stores it. isTransformed is
            // only asked when index > 0, because the && stops it otherwise.
            ClanForm form = ClanFormation.formOnPress(clan, index, index > 0 && DBCFormBridge.isTransformed(player), d.tier, player.func_70093_af());
            if (form == null) {
                // A null form always ends the clan form, but the exit message only shows for a
                // player who had one (index > 0).
                if (index > 0) NetworkHandler.actionBar(player, "&7Voce saiu da forma do cla.");
                ClanFormation.stop(player);
            } else if (form.tier == index && DBCFormBridge.isForm(player, form.dbcForm))
                NetworkHandler.actionBar(player, "&eVoce ja esta na forma mais alta do seu tier &7(agache para voltar)&e.");
            else ClanFormation.enter(player, d, form, now, true);
        }
    }
}
