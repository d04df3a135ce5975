// Stand-in for Minecraft's Random (net.minecraft.util.math.random), over java.util.Random.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();

    public static class_5819 method_43053() {
        return new class_5819();
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }
}
