// Stand-in for the voice chat screen of the player's group.
package de.maxhenkel.voicechat.gui.group;

import de.maxhenkel.voicechat.gui.VoiceChatScreenBase;
import de.maxhenkel.voicechat.voice.common.ClientGroup;

public class GroupScreen extends VoiceChatScreenBase {
    public GroupScreen(ClientGroup group) {
    }

    public void init() {
        super.init();
    }
}
