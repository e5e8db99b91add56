// Stand-in for the voice chat client groups, read from the server.
package de.maxhenkel.voicechat.voice.client;

import de.maxhenkel.voicechat.net.ClientServerNetManager;
import de.maxhenkel.voicechat.voice.common.ClientGroup;

import java.util.Collection;
import java.util.UUID;

public class ClientGroupManager {
    /**
     * Reads the server map directly, unlike the mod's packet-synced group list.
     */
    public Collection<ClientGroup> getGroups() {
        return ClientServerNetManager.server.groups.values().stream()
            .map(group -> new ClientGroup(group.getId(), group.getName(), group.getPassword() != null,
                group.isPersistent()))
            .toList();
    }

    public ClientGroup getGroup(UUID id) {
        return getGroups().stream().filter(group -> group.getId().equals(id)).findFirst().orElse(null);
    }
}
