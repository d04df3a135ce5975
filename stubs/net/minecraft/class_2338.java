// Stand-in for Minecraft's BlockPos (net.minecraft.util.math).
package net.minecraft;

public record class_2338(int x, int y, int z) {
}
