// Stand-in for Minecraft's NbtLong (net.minecraft.nbt).
package net.minecraft;

public record class_2503(long value) implements class_2514 {
    @Override
    public Number numberValue() {
        return value;
    }
}
