// Stand-in for Minecraft's BlockEntity (net.minecraft.block.entity): a type only.
package net.minecraft;

public abstract class class_2586 {
}
