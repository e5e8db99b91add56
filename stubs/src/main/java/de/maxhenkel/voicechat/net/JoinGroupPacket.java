// Stand-in for the voice chat join request.
package de.maxhenkel.voicechat.net;

import java.util.UUID;

public record JoinGroupPacket(UUID getGroup, String getPassword) implements Packet<JoinGroupPacket> {
}
