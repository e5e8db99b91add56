// Stand-in for Minecraft's player on the server.
package net.minecraft.server.level;

public record ServerPlayer(String name) {
}
