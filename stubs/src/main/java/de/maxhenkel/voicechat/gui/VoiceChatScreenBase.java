// Stand-in for the voice chat screen base: a 195 x 222 panel on a 427 x 240 screen.
package de.maxhenkel.voicechat.gui;

import net.minecraft.client.gui.screens.Screen;

public class VoiceChatScreenBase extends Screen {
    protected int guiLeft = 116;
    protected int guiTop = 9;
    protected int xSize = 195;
    protected int ySize = 222;

    protected VoiceChatScreenBase() {
        super(null);
    }
}
