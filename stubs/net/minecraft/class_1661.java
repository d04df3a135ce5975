// Stand-in for Minecraft's PlayerInventory (net.minecraft.entity.player): 36 main slots.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1657 field_7546;
    private final class_1799[] main = new class_1799[36];

    public class_1661(class_1657 player) {
        this.field_7546 = player;
        Arrays.fill(main, class_1799.field_8037);
    }

    public int method_5439() {
        return main.length;
    }

    public class_1799 method_5438(int slot) {
        return main[slot];
    }

    /**
     * Tops up stacks of the same item to their max count, then fills empty slots; what does not
     * fit stays in the passed stack. True when anything went in.
     */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        int before = stack.method_7947();
        for (class_1799 slot : main) {
            if (!slot.method_7960() && slot.method_31574(stack.method_7909())) {
                moveInto(slot, stack);
            }
        }
        for (int i = 0; i < main.length && !stack.method_7960(); i++) {
            if (main[i].method_7960()) {
                main[i] = new class_1799(stack.method_7909(), 0);
                moveInto(main[i], stack);
            }
        }
        return stack.method_7947() < before;
    }

    private static void moveInto(class_1799 slot, class_1799 stack) {
        int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
        slot.method_7939(slot.method_7947() + moved);
        stack.method_7939(stack.method_7947() - moved);
    }
}
