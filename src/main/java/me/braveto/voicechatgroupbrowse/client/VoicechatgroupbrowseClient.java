/*
 * Client entrypoint; its initializer registers nothing.
 */
package me.braveto.voicechatgroupbrowse.client;

import net.fabricmc.api.ClientModInitializer;

public class VoicechatgroupbrowseClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
	}
}
