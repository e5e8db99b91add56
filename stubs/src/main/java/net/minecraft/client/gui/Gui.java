// Stand-in for Minecraft's GUI: holds the open screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    public Screen screen;

    public void setScreen(Screen screen) {
        this.screen = screen;
        screen.minecraft = Minecraft.getInstance();
        screen.init();
    }
}
