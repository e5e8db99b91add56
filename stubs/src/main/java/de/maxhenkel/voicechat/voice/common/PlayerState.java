// Stand-in for the voice chat client view of a player.
package de.maxhenkel.voicechat.voice.common;

import java.util.UUID;

public record PlayerState(UUID getGroup) {
    public boolean hasGroup() {
        return getGroup != null;
    }
}
