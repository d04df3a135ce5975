// Stand-in for Minecraft's LivingEntity (net.minecraft.entity).
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /** Sends the pickup animation of item to watching clients; the stand-in shows none. */
    public void method_6103(class_1297 item, int count) {
    }
}
