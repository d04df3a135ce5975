// Stand-in for Minecraft's NbtByte (net.minecraft.nbt); booleans are stored as bytes.
package net.minecraft;

public record class_2481(byte value) implements class_2514 {
    @Override
    public Number numberValue() {
        return value;
    }
}
