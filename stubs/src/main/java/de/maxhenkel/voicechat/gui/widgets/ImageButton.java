// Stand-in for the voice chat icon button.
package de.maxhenkel.voicechat.gui.widgets;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.resources.Identifier;

/**
 * A plain object here, unlike the mod's ImageButton, a drawn Minecraft button widget.
 */
public class ImageButton {
    public final int x;
    public final int y;
    public final Identifier icon;
    private final Consumer<ImageButton> onPress;
    public Tooltip tooltip;

    public ImageButton(int x, int y, Identifier icon, Consumer<ImageButton> onPress) {
        this.x = x;
        this.y = y;
        this.icon = icon;
        this.onPress = onPress;
    }

    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public void onPress() {
        onPress.accept(this);
    }
}
