// Stand-in for Minecraft 1.7.10 (host): a player, named, who can receive chat.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    /** Forge: the sub-tag of getEntityData() that survives death. */
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    private final String username;

    public EntityPlayer(World world, String username) {
        super(world);
        this.username = username;
        this.entityUniqueID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes(java.nio.charset.Charset.forName("UTF-8")));
    }

    public String func_70005_c_() { return username; }

    /** Forge: the name shown in chat. */
    public String getDisplayName() { return username; }
}
