// Stand-in for Minecraft's ScreenHandlerType (net.minecraft.screen): builds a type's handlers.
package net.minecraft;

public final class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    /**
     * requiredFeatures is dropped in this stub, while the game keeps it as the type's required
     * features.
     */
    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
    }

    public T method_17434(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
