// Stand-in for Minecraft's HandledScreens (net.minecraft.client.gui.screen.ingame): the screen
// provider of each handler type, and the client's side of opening a screen.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.LoggerFactory;

public final class class_3929 {
    /**
     * Starts empty, so only types passed to method_17542 get a screen; the game's HandledScreens
     * registers every vanilla screen in its static initializer.
     */
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    private class_3929() {
    }

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.put(type, provider) != null) {
            throw new IllegalStateException("Duplicate registration for " + class_7923.field_41187.method_10221(type));
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_1703> void method_17541(class_3917<T> type, class_310 client, int id, class_2561 title) {
        class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(type);
        if (provider == null) {
            LoggerFactory.getLogger(class_3929.class).warn("Failed to create screen for menu type: {}", class_7923.field_41187.method_10221(type));
            return;
        }
        provider.method_17543(title, type, client, id);
    }

    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_465<T>> {
        default void method_17543(class_2561 name, class_3917<T> type, class_310 client, int id) {
            class_1661 inventory = client.field_1724.method_31548();
            U screen = create(type.method_17434(id, inventory), inventory, name);
            client.field_1724.field_7512 = screen.method_17577();
            client.method_1507(screen);
        }

        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
