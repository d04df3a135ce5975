// Stand-in for Minecraft's EntityType (net.minecraft.entity): the vanilla types the mod and the host use.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1309> field_6051 = register("zombie");
    public static final class_1299<class_1309> field_6137 = register("skeleton");
    public static final class_1299<class_1309> field_6079 = register("spider");
    public static final class_1299<class_1309> field_6105 = register("pillager");
    public static final class_1299<class_1309> field_6091 = register("enderman");
    public static final class_1299<class_1309> field_6099 = register("blaze");
    public static final class_1299<class_1657> field_6097 = register("player");
    public static final class_1299<class_1542> field_6052 = register("item");

    private class_1299() {
    }

    /**
     * Registers a bare type with no factory, dimensions or spawn group, unlike Minecraft's types.
     */
    private static <T extends class_1297> class_1299<T> register(String path) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", path), new class_1299<>());
    }
}
