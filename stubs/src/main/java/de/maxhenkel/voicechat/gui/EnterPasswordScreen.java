// Stand-in for the voice chat password prompt.
package de.maxhenkel.voicechat.gui;

import de.maxhenkel.voicechat.net.ClientServerNetManager;
import de.maxhenkel.voicechat.net.JoinGroupPacket;
import de.maxhenkel.voicechat.voice.common.ClientGroup;

import net.minecraft.client.gui.screens.Screen;

public class EnterPasswordScreen extends Screen {
    private final ClientGroup group;

    public EnterPasswordScreen(ClientGroup group) {
        // Null title here; the mod's prompt shows a translated one.
        super(null);
        this.group = group;
    }

    public void submit(String password) {
        ClientServerNetManager.sendToServer(new JoinGroupPacket(group.getId(), password));
    }
}
