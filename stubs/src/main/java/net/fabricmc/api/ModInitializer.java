// Stand-in for the Fabric API main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
