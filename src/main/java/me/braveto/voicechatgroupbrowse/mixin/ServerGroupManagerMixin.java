/*
 * Server-side mixin that adds a cleanupGroups call at the end of ServerGroupManager.joinGroup. It
 * does its own password comparison and calls cleanupGroups only when the group has no password or
 * the supplied password matches.
 */
package me.braveto.voicechatgroupbrowse.mixin;

import de.maxhenkel.voicechat.voice.server.Group;
import de.maxhenkel.voicechat.voice.server.ServerGroupManager;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ServerGroupManager.class, remap = false)
public class ServerGroupManagerMixin {
    /**
     * Runs group cleanup right after a join whose password check passed, so
     * the old group disappears from browse lists at once.
     */
    @Inject(method = "joinGroup", at = @At("TAIL"))
    private void voicechatgroupbrowse$cleanupAfterSuccessfulJoin(
        Group group,
        ServerPlayer player,
        String password,
        CallbackInfo ci
    ) {
        // With no group there is nothing to compare, so no cleanup runs.
        if (group == null) {
            return;
        }

        // A null group password lets any supplied password through. With group password "abc", a
        // supplied "xyz" returns early and "abc" reaches cleanup; equals is case-sensitive.
        String groupPassword = group.getPassword();
        if (groupPassword != null && !groupPassword.equals(password)) {
            return;
        }

        ((ServerGroupManager) (Object) this).cleanupGroups();
    }
}
