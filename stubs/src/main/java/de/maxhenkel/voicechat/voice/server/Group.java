// Stand-in for the voice chat server group.
package de.maxhenkel.voicechat.voice.server;

import java.util.UUID;

public record Group(UUID getId, String getName, String getPassword, boolean isPersistent) {
    public Group(String name, String password, boolean persistent) {
        this(UUID.randomUUID(), name, password, persistent);
    }
}
