// Stand-in for the voice chat group list: rows of 20 px.
package de.maxhenkel.voicechat.gui.group;

import de.maxhenkel.voicechat.gui.EnterPasswordScreen;
import de.maxhenkel.voicechat.net.*;
import de.maxhenkel.voicechat.voice.client.ClientManager;
import de.maxhenkel.voicechat.voice.common.ClientGroup;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.MouseButtonEvent;

public class JoinGroupList {
    public List<ClientGroup> groups;

    public void updateGroups() {
        groups = List.copyOf(ClientManager.getGroupManager().getGroups());
    }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // The row is y / 20, with no scroll offset or bounds check, unlike Minecraft's scrolling
        // lists.
        ClientGroup group = groups.get((int) event.y() / 20);
        if (group.hasPassword()) {
            Minecraft.getInstance().gui.setScreen(new EnterPasswordScreen(group));
        } else {
            ClientServerNetManager.sendToServer(new JoinGroupPacket(group.getId(), null));
        }
        return true;
    }
}
