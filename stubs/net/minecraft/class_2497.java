// Stand-in for Minecraft's NbtInt (net.minecraft.nbt).
package net.minecraft;

public record class_2497(int value) implements class_2514 {
    @Override
    public Number numberValue() {
        return value;
    }
}
