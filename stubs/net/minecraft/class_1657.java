// Stand-in for Minecraft's PlayerEntity (net.minecraft.entity.player); messages and drops are printed.
package net.minecraft;

import java.util.OptionalInt;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    public class_1703 field_7512;

    protected class_1657(class_1937 world, UUID uuid) {
        super(class_1299.field_6097, world);
        method_5826(uuid);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }

    /**
     * Prints to standard output, where Minecraft's server player sends the message to its client.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) {
            return null;
        }
        System.out.println("[drop] " + stack);
        return new class_1542(method_37908(), stack);
    }
}
