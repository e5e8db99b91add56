/*
 * Common mod entrypoint; its initializer registers nothing at startup.
 */
package me.braveto.voicechatgroupbrowse;

import net.fabricmc.api.ModInitializer;

public class Voicechatgroupbrowse implements ModInitializer {

	@Override
	public void onInitialize() {
	}
}
