// Stand-in for Minecraft's MinecraftClient (net.minecraft.client): the one client, its player,
// its open screen in a 400x240 window, and the integrated server it plays on.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public static final int WINDOW_WIDTH = 400;
    public static final int WINDOW_HEIGHT = 240;
    public final class_327 field_1772 = new class_327();
    public class_746 field_1724;
    public class_437 field_1755;
    public MinecraftServer field_1766;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public MinecraftServer method_1576() {
        return field_1766;
    }

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, WINDOW_WIDTH, WINDOW_HEIGHT);
        }
    }
}
