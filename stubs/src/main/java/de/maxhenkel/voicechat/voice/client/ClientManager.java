// Stand-in for the voice chat client: its group and the player states.
package de.maxhenkel.voicechat.voice.client;

import de.maxhenkel.voicechat.net.ClientServerNetManager;
import de.maxhenkel.voicechat.voice.common.PlayerState;

import java.util.List;
import java.util.UUID;

public class ClientManager {
    public static UUID groupId;

    public static ClientManager getPlayerStateManager() {
        return new ClientManager();
    }

    public static ClientGroupManager getGroupManager() {
        return new ClientGroupManager();
    }

    public UUID getGroupID() {
        return groupId;
    }

    /**
     * includeSelf is ignored, and only players who are in a group appear.
     */
    public List<PlayerState> getPlayerStates(boolean includeSelf) {
        return ClientServerNetManager.server.playerGroups.values().stream().map(PlayerState::new).toList();
    }
}
