// Stand-in for Minecraft's Entity (net.minecraft.entity): type, world, UUID and random.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final class_5819 random = class_5819.method_43053();
    private UUID uuid = UUID.randomUUID();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_5819 method_59922() {
        return random;
    }

    /** Plays a sound at the entity; the stand-in prints it. */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        System.out.println("[sound] " + sound.method_14833());
    }

    /** Called when a player touches this entity. */
    public void method_5694(class_1657 player) {
    }
}
