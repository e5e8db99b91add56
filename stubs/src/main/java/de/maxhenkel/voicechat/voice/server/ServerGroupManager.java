// Stand-in for the voice chat server's groups and each player's group.
package de.maxhenkel.voicechat.voice.server;

import de.maxhenkel.voicechat.net.ClientServerNetManager;
import de.maxhenkel.voicechat.net.JoinedGroupPacket;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class ServerGroupManager {
    public final Map<UUID, Group> groups = new LinkedHashMap<>();
    public final Map<ServerPlayer, UUID> playerGroups = new LinkedHashMap<>();

    public void joinGroup(Group group, ServerPlayer player, String password) {
        boolean refused = group.getPassword() != null && !group.getPassword().equals(password);
        if (!refused) {
            playerGroups.put(player, group.getId());
        }
        ClientServerNetManager.sendToClient(player, new JoinedGroupPacket(refused ? null : group.getId(), refused));
    }

    public void leaveGroup(ServerPlayer player) {
        playerGroups.remove(player);
    }

    public void cleanupGroups() {
        groups.values().removeIf(group -> !group.isPersistent() && !playerGroups.containsValue(group.getId()));
    }
}
