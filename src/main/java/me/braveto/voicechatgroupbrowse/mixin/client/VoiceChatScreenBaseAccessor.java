/*
 * Mixin accessor that exposes the base voice chat screen's position and size fields.
 * GroupScreenMixin reads these to place its button on the panel's bottom toolbar row.
 */
package me.braveto.voicechatgroupbrowse.mixin.client;

import de.maxhenkel.voicechat.gui.VoiceChatScreenBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = VoiceChatScreenBase.class, remap = false)
public interface VoiceChatScreenBaseAccessor {
    @Accessor("guiLeft")
    int voicechatgroupbrowse$getGuiLeft();

    @Accessor("guiTop")
    int voicechatgroupbrowse$getGuiTop();

    @Accessor("xSize")
    int voicechatgroupbrowse$getXSize();

    @Accessor("ySize")
    int voicechatgroupbrowse$getYSize();
}
