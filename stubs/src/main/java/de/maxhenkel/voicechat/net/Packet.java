// Stand-in for the voice chat network packet.
package de.maxhenkel.voicechat.net;

public interface Packet<T> {
}
