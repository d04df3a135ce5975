// Stand-in for Fabric Loader's main entrypoint type: the loader calls onInitialize() once at start.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
