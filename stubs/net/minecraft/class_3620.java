// Stand-in for Minecraft's MapColor (net.minecraft.block).
package net.minecraft;

/**
 * Keeps only the colour, while the game's map colours also carry an id.
 */
public final class class_3620 {
    public static final class_3620 field_15996 = new class_3620(9402184);
    public final int color;

    private class_3620(int color) {
        this.color = color;
    }
}
