// Stand-in for the voice chat network: local player and in-process server.
package de.maxhenkel.voicechat.net;

import de.maxhenkel.voicechat.voice.client.ClientManager;
import de.maxhenkel.voicechat.voice.server.ServerGroupManager;

import net.minecraft.server.level.ServerPlayer;

public class ClientServerNetManager {
    public static ServerGroupManager server;
    public static ServerPlayer player;

    /**
     * The packet is handled at once in-process; packets other than join and leave are dropped, not
     * sent.
     */
    public static void sendToServer(Packet<?> packet) {
        if (packet instanceof JoinGroupPacket join) {
            server.joinGroup(server.groups.get(join.getGroup()), player, join.getPassword());
        } else if (packet instanceof LeaveGroupPacket) {
            server.leaveGroup(player);
        }
    }

    public static void sendToClient(ServerPlayer target, JoinedGroupPacket packet) {
        if (target.equals(player)) {
            ClientManager.groupId = packet.getGroup();
        }
    }
}
