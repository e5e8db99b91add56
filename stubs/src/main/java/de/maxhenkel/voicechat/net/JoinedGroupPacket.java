// Stand-in for the voice chat answer to a join.
package de.maxhenkel.voicechat.net;

import java.util.UUID;

public record JoinedGroupPacket(UUID getGroup, boolean isWrongPassword) implements Packet<JoinedGroupPacket> {
}
