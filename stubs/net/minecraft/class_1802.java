// Stand-in for Minecraft's Items (net.minecraft.item): the vanilla items the mod names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8583 = register("oak_log", true, 64);
    public static final class_1792 field_8684 = register("spruce_log", true, 64);
    public static final class_1792 field_8170 = register("birch_log", true, 64);
    public static final class_1792 field_8687 = register("emerald", false, 64);
    public static final class_1792 field_8229 = register("bread", false, 64);
    public static final class_1792 field_8407 = register("paper", false, 64);
    public static final class_1792 field_8810 = register("torch", true, 64);
    public static final class_1792 field_8600 = register("stick", false, 64);
    public static final class_1792 field_8512 = register("baked_potato", false, 64);
    public static final class_1792 field_8176 = register("cooked_beef", false, 64);
    public static final class_1792 field_8107 = register("arrow", false, 64);
    public static final class_1792 field_8062 = register("stone_axe", false, 1);
    public static final class_1792 field_8713 = register("coal", false, 64);
    public static final class_1792 field_8620 = register("iron_ingot", false, 64);
    public static final class_1792 field_8276 = register("string", false, 64);
    public static final class_1792 field_33400 = register("raw_iron", false, 64);
    public static final class_1792 field_8477 = register("diamond", false, 64);
    public static final class_1792 field_8695 = register("gold_ingot", false, 64);
    public static final class_1792 field_8894 = register("blaze_rod", false, 64);
    public static final class_1792 field_8634 = register("ender_pearl", false, 16);
    public static final class_1792 field_8178 = register("blue_ice", true, 64);
    public static final class_1792 field_8137 = register("nether_star", false, 64);
    public static final class_1792 field_8463 = register("golden_apple", false, 64);
    public static final class_1792 field_8183 = register("blaze_powder", false, 64);
    public static final class_1792 field_8077 = register("barrier", true, 64);

    private class_1802() {
    }

    /**
     * Every entry is a plain item: ones flagged as block items only get the block. translation
     * prefix and place no block, unlike Minecraft's block items. The stone axe gets a max count of
     * one but no durability.
     */
    private static class_1792 register(String path, boolean blockItem, int maxCount) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", path));
        class_1792.class_1793 settings = new class_1792.class_1793().method_63686(key).method_7889(maxCount);
        return class_2378.method_39197(class_7923.field_41178, key, new class_1792(blockItem ? settings.method_63685() : settings));
    }
}
