// Stand-in for Minecraft's Item (net.minecraft.item): id-derived translation key and max count.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    private final String translationKey;
    private final int maxCount;

    /**
     * Keeps only the key, block prefix and max count; Minecraft's settings also carry components,
     * recipe remainder and more.
     */
    public class_1792(class_1793 settings) {
        if (settings.registryKey == null) {
            throw new NullPointerException("Item id not set");
        }
        class_2960 id = settings.registryKey.method_29177();
        this.translationKey = (settings.blockPrefixed ? "block." : "item.") + id.method_12836() + "." + id.method_12832().replace('/', '.');
        this.maxCount = settings.maxCount;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public class_2561 method_63680() {
        return class_2561.method_43471(translationKey);
    }

    public int method_7882() {
        return maxCount;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    public static class class_1793 {
        private class_5321<class_1792> registryKey;
        private boolean blockPrefixed;
        private int maxCount = 64;

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.registryKey = registryKey;
            return this;
        }

        public class_1793 method_63685() {
            this.blockPrefixed = true;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }

    public interface class_9635 {
    }
}
