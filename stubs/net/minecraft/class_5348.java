// Stand-in for Minecraft's StringVisitable (net.minecraft.text).
package net.minecraft;

public interface class_5348 {
    String getString();
}
