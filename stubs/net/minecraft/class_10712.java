// Stand-in for Minecraft's TooltipDisplayComponent (net.minecraft.component.type): a type only.
package net.minecraft;

public interface class_10712 {
}
