/*
 * Client mixin that changes what JoinedGroupPacket.getGroup returns after a password attempt. On a
 * wrong-password answer, it returns the group saved by JoinGroupListMixin before the password
 * prompt in place of the packet's own value. Any other answer clears the saved group and lets the
 * packet's value through.
 */
package me.braveto.voicechatgroupbrowse.mixin.client;

import de.maxhenkel.voicechat.net.JoinedGroupPacket;

import java.util.UUID;

import me.braveto.voicechatgroupbrowse.client.GroupSwitchState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = JoinedGroupPacket.class, remap = false)
public class JoinedGroupPacketMixin {
    /**
     * On a wrong password, report the group held before the switch instead;
     * any other answer drops the stored fallback.
     */
    @Inject(method = "getGroup", at = @At("HEAD"), cancellable = true)
    private void voicechatgroupbrowse$keepCurrentGroupOnWrongPassword(
        CallbackInfoReturnable<UUID> cir
    ) {
        JoinedGroupPacket packet = (JoinedGroupPacket) (Object) this;

        // Clearing the fallback on every non-wrong-password answer keeps it from being used by a
        // later, unrelated packet.
        if (!packet.isWrongPassword()) {
            GroupSwitchState.clearPasswordFallbackGroup();
            return;
        }

        // Consuming the fallback means it replaces the returned group only once. When none is
        // stored, the packet's own value is returned.
        UUID fallbackGroup = GroupSwitchState.consumePasswordFallbackGroup();
        if (fallbackGroup != null) {
            cir.setReturnValue(fallbackGroup);
        }
    }
}
