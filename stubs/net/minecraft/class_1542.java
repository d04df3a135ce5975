// Stand-in for Minecraft's ItemEntity (net.minecraft.entity): an item stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, class_1799 stack) {
        super(class_1299.field_6052, world);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    /** Server-side pickup: as much of the stack as fits goes into the player's inventory. */
    @Override
    public void method_5694(class_1657 player) {
        if (!method_37908().field_9236) {
            int count = stack.method_7947();
            if (player.method_31548().method_7394(stack)) {
                player.method_6103(this, count);
            }
        }
    }
}
