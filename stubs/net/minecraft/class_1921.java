// Stand-in for Minecraft's RenderLayer (net.minecraft.client.render): a type only.
package net.minecraft;

public final class class_1921 {
    private static final class_1921 GUI = new class_1921();

    public static class_1921 method_51784() {
        return GUI;
    }
}
