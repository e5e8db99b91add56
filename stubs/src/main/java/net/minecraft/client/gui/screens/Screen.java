// Stand-in for Minecraft's screen: the widgets that init adds.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Screen {
    public final List<Object> widgets = new ArrayList<>();
    public Minecraft minecraft;

    protected Screen(Component title) {
    }

    public void init() {
    }

    /**
     * This stub takes any object, whereas Minecraft bounds T to renderable, narratable listeners.
     */
    protected <T> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }
}
