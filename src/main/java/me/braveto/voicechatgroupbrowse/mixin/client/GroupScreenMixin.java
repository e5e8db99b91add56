/*
 * Client mixin that adds a browse-groups button to the voice chat group screen. The button's
 * position comes from the screen's layout fields, read through VoiceChatScreenBaseAccessor.
 * Clicking it sets the shared pending-switch flag and then opens JoinGroupScreen.
 * JoinGroupListMixin consumes that flag on the next join click and treats that join as a group
 * switch.
 */
package me.braveto.voicechatgroupbrowse.mixin.client;

import de.maxhenkel.voicechat.gui.group.GroupScreen;
import de.maxhenkel.voicechat.gui.group.JoinGroupScreen;
import de.maxhenkel.voicechat.gui.widgets.ImageButton;

import me.braveto.voicechatgroupbrowse.client.GroupSwitchState;

import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = GroupScreen.class, remap = false)
public abstract class GroupScreenMixin extends Screen {
    /**
     * Icon texture for the button, resolved under the voicegroupswitch namespace.
     */
    private static final Identifier BROWSE_GROUPS_ICON =
        Identifier.fromNamespaceAndPath("voicegroupswitch", "icons/browse_groups");
    private static final Component BROWSE_GROUPS =
        Component.translatable("message.voicegroupswitch.browse_groups");

    /**
     * Required only because the class extends Screen; Mixin does not merge this constructor into
     * GroupScreen.
     */
    protected GroupScreenMixin(Component title) {
        super(title);
    }

    /**
     * Adds a browse-groups button to the group screen's icon toolbar.
     */
    @Inject(method = "init", at = @At("TAIL"), remap = true)
    private void voicechatgroupbrowse$addBrowseGroupsButton(CallbackInfo ci) {
        VoiceChatScreenBaseAccessor screen = (VoiceChatScreenBaseAccessor) (Object) this;
        // The button's bottom edge sits 7 pixels above the panel bottom, since the button is 20
        // high. With guiTop 50 and ySize 100, buttonY = 50 + 100 - 27 = 123.
        int buttonY = screen.voicechatgroupbrowse$getGuiTop()
            + screen.voicechatgroupbrowse$getYSize() - 20 - 7;
        // Each toolbar slot is 20 wide with a 3-pixel gap, so slot n starts 23*n past the 7-pixel
        // inset. With guiLeft 10, the fourth slot (n = 3) starts at 10 + 7 + 69 = 86.
        int buttonSize = 20;
        int buttonGap = 3;
        // Fourth slot of the toolbar row.
        int buttonX = screen.voicechatgroupbrowse$getGuiLeft() + 7
            + (buttonSize + buttonGap) * 3;

        ImageButton browseGroups = new ImageButton(buttonX, buttonY, BROWSE_GROUPS_ICON,
            button -> {
                // The flag is set before the screen change, so it is already pending when the join
                // list handles its first click.
                GroupSwitchState.beginBrowseSwitch();
                minecraft.gui.setScreen(new JoinGroupScreen());
            });
        browseGroups.setTooltip(Tooltip.create(BROWSE_GROUPS));
        addRenderableWidget(browseGroups);
    }
}
