// Stand-in for the voice chat leave request.
package de.maxhenkel.voicechat.net;

public class LeaveGroupPacket implements Packet<LeaveGroupPacket> {
}
