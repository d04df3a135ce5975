// Stand-in for Minecraft's NbtElement (net.minecraft.nbt).
package net.minecraft;

public interface class_2520 {
    /** A deep copy. */
    class_2520 method_10707();
}
