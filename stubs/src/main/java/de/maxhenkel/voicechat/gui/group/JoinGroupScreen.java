// Stand-in for the voice chat screen that lists groups to join.
package de.maxhenkel.voicechat.gui.group;

import de.maxhenkel.voicechat.gui.VoiceChatScreenBase;

public class JoinGroupScreen extends VoiceChatScreenBase {
    public void init() {
        addRenderableWidget(new JoinGroupList()).updateGroups();
    }
}
