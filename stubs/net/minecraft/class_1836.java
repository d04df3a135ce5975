// Stand-in for Minecraft's TooltipType (net.minecraft.item.tooltip): a type only.
package net.minecraft;

public interface class_1836 {
}
