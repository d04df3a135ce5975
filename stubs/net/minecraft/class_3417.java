// Stand-in for Minecraft's SoundEvents (net.minecraft.sound): the vanilla sound the screen plays.
package net.minecraft;

public final class class_3417 {
    public static final class_6880<class_3414> field_15015 = register("ui.button.click");

    private class_3417() {
    }

    private static class_6880<class_3414> register(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        class_3414 sound = class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
        return () -> sound;
    }
}
