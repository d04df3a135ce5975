// Stand-in for Minecraft's AbstractNbtNumber (net.minecraft.nbt).
package net.minecraft;

public interface class_2514 extends class_2520 {
    Number numberValue();

    @Override
    default class_2520 method_10707() {
        return this;
    }
}
