// Stand-in for Minecraft's DrawContext (net.minecraft.client.gui), in place of the renderer:
// each text and item it is asked to draw is printed with its screen position; fills are not shown.
package net.minecraft;

public class class_332 {
    private int offsetX;
    private int offsetY;

    /** Moves what is drawn next by dx, dy (the game does this with its matrix stack). */
    public void translate(int dx, int dy) {
        offsetX += dx;
        offsetY += dy;
    }

    public void method_48196(class_1921 layer, int x1, int y1, int x2, int y2, int z, int color) {
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        System.out.println("  (" + (x + offsetX) + ", " + (y + offsetY) + ") " + text);
        return x + textRenderer.method_1727(text);
    }

    public void method_51440(class_327 textRenderer, class_5348 text, int x, int y, int width, int color, boolean shadow) {
        for (String line : textRenderer.wrapLines(text.getString(), width)) {
            method_51433(textRenderer, line, x, y, color, shadow);
            y += textRenderer.field_2000;
        }
    }

    public void method_51427(class_1799 stack, int x, int y) {
        System.out.println("  (" + (x + offsetX) + ", " + (y + offsetY) + ") [item " + stack.method_7909() + "]");
    }
}
