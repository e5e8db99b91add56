/*
 * Client mixin over the voice chat join-group list that filters its groups and routes join clicks.
 * The list keeps persistent groups plus any group that some player state reports as its own. While
 * the browse flag from GroupScreenMixin is pending, a clicked join packet can be dropped, can
 * reopen the current group's screen instead, or can be sent after a leave packet. Before the
 * password prompt opens, the current group is saved as the fallback that JoinedGroupPacketMixin
 * reports if the password is wrong.
 */
package me.braveto.voicechatgroupbrowse.mixin.client;

import de.maxhenkel.voicechat.gui.group.GroupScreen;
import de.maxhenkel.voicechat.gui.group.JoinGroupList;
import de.maxhenkel.voicechat.net.ClientServerNetManager;
import de.maxhenkel.voicechat.net.JoinGroupPacket;
import de.maxhenkel.voicechat.net.LeaveGroupPacket;
import de.maxhenkel.voicechat.net.Packet;
import de.maxhenkel.voicechat.voice.client.ClientGroupManager;
import de.maxhenkel.voicechat.voice.client.ClientManager;
import de.maxhenkel.voicechat.voice.common.ClientGroup;
import de.maxhenkel.voicechat.voice.common.PlayerState;

import java.util.Collection;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import me.braveto.voicechatgroupbrowse.client.GroupSwitchState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.MouseButtonEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = JoinGroupList.class, remap = false)
public class JoinGroupListMixin {
    /**
     * Show only persistent groups and groups with current members.
     */
    @Redirect(method = "updateGroups",
        at = @At(value = "INVOKE", target = "Lde/maxhenkel/voicechat/voice/client/ClientGroupManager;getGroups()Ljava/util/Collection;"))
    private Collection<ClientGroup> voicechatgroupbrowse$hideEmptyGroups(
        ClientGroupManager groupManager
    ) {
        // A set holds each group ID once, however many players share that group, and gives fast
        // lookups in the filter below.
        Set<UUID> groupsWithMembers = ClientManager.getPlayerStateManager()
            .getPlayerStates(true)
            .stream()
            .filter(PlayerState::hasGroup)
            .map(PlayerState::getGroup)
            .collect(Collectors.toSet());

        // A non-persistent group with no reported member is dropped. For example, a temporary
        // group whose last player left no longer appears.
        return groupManager.getGroups()
            .stream()
            .filter(group -> group.isPersistent() || groupsWithMembers.contains(group.getId()))
            .collect(Collectors.toList());
    }

    /**
     * During a browse switch, leaves the current group before joining the
     * target, or reopens the group screen when the target is the current group.
     */
    @Redirect(method = "mouseClicked(Lnet/minecraft/client/input/MouseButtonEvent;Z)Z",
        at = @At(value = "INVOKE", target = "Lde/maxhenkel/voicechat/net/ClientServerNetManager;sendToServer(Lde/maxhenkel/voicechat/net/Packet;)V"),
        remap = false)
    private void voicechatgroupbrowse$sendSwitchJoin(Packet<?> packet) {
        // The flag is cleared here whatever the packet turns out to be, so only the first send
        // after the toolbar click gets switch handling. Every other click sends its packet
        // unchanged.
        if (!GroupSwitchState.consumeBrowseSwitch()) {
            ClientServerNetManager.sendToServer(packet);
            return;
        }

        if (!(packet instanceof JoinGroupPacket joinGroupPacket)) {
            ClientServerNetManager.sendToServer(packet);
            return;
        }

        UUID targetGroupId = joinGroupPacket.getGroup();
        // When the player is in no group this is null, and equals returns false, so the switch
        // continues.
        UUID currentGroupId = ClientManager.getPlayerStateManager().getGroupID();
        if (targetGroupId.equals(currentGroupId)) {
            // Already in the target group: just go back to its screen.
            ClientGroup currentGroup = ClientManager.getGroupManager().getGroup(targetGroupId);
            // If the client has no record of the group, no screen opens and the list stays shown.
            if (currentGroup != null) {
                Minecraft.getInstance().gui.setScreen(new GroupScreen(currentGroup));
            }
            return;
        }

        ClientGroup targetGroup = ClientManager.getGroupManager().getGroup(targetGroupId);
        // Never switch into a non-persistent group without members.
        if (!voicechatgroupbrowse$hasMembers(targetGroupId)
            && (targetGroup == null || !targetGroup.isPersistent())) {
            return;
        }

        // A leave is sent first only for targets without a password or unknown targets. Clearing
        // the fallback drops any group saved by an earlier password prompt, so that value can't be
        // reported after this join.
        if (targetGroup == null || !targetGroup.hasPassword()) {
            GroupSwitchState.clearPasswordFallbackGroup();
            // Queued before the join packet, so the old group is left before the new one is
            // joined.
            ClientServerNetManager.sendToServer(new LeaveGroupPacket());
        }
        ClientServerNetManager.sendToServer(packet);
    }

    /**
     * True when any player state lists groupId as its group. Each call scans every player state.
     */
    private static boolean voicechatgroupbrowse$hasMembers(UUID groupId) {
        return ClientManager.getPlayerStateManager()
            .getPlayerStates(true)
            .stream()
            .anyMatch(state -> state.hasGroup() && groupId.equals(state.getGroup()));
    }

    /**
     * Before the password prompt opens, remember the current group as the
     * fallback for a wrong password and end the browse switch.
     */
    @Inject(method = "mouseClicked(Lnet/minecraft/client/input/MouseButtonEvent;Z)Z",
        at = @At(value = "NEW", target = "Lde/maxhenkel/voicechat/gui/EnterPasswordScreen;"),
        remap = false)
    private void voicechatgroupbrowse$clearSwitchForPasswordJoin(
        MouseButtonEvent event,
        boolean doubleClick,
        CallbackInfoReturnable<Boolean> cir
    ) {
        // Runs where EnterPasswordScreen is constructed, before that screen opens. The saved group
        // is null when the player is in no group. Clearing the browse flag keeps it from carrying
        // over to a later click.
        GroupSwitchState.setPasswordFallbackGroup(
            ClientManager.getPlayerStateManager().getGroupID()
        );
        GroupSwitchState.consumeBrowseSwitch();
    }
}
