// Stand-in for Fabric Loader's client entrypoint type: called after every main entrypoint, on the client.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
