// Stand-in for Minecraft's ServerPlayerEntity (net.minecraft.server.network).
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    private int screenHandlerSyncId;

    public class_3222(MinecraftServer server, class_1937 world, UUID uuid) {
        super(world, uuid);
        this.field_13995 = server;
    }

    /**
     * Opens the factory's handler on the server; the open-screen packet goes to the integrated
     * client when it plays as this player.
     */
    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenHandlerSyncId, method_31548(), this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        field_7512 = handler;
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null && client.field_1724.method_5667().equals(method_5667())) {
            class_3929.method_17541(handler.method_17358(), client, handler.field_7763, factory.method_5476());
        }
        return OptionalInt.of(screenHandlerSyncId);
    }
}
