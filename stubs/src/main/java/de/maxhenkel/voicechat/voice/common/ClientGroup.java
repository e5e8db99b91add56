// Stand-in for the voice chat client view of a group.
package de.maxhenkel.voicechat.voice.common;

import java.util.UUID;

public record ClientGroup(UUID getId, String getName, boolean hasPassword, boolean isPersistent) {
}
