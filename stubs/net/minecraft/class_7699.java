// Stand-in for Minecraft's FeatureSet (net.minecraft.resource.featuretoggle): a type only.
package net.minecraft;

public final class class_7699 {
}
