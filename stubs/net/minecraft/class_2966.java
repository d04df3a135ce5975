// Stand-in for Minecraft's Bootstrap: registers the vanilla content the stand-ins hold, as the
// game does before any mod loads.
package net.minecraft;

import java.util.List;

public final class class_2966 {
    private class_2966() {
    }

    public static void method_12851() {
        for (Class<?> vanilla : List.of(class_2246.class, class_1802.class, class_1299.class, class_3417.class)) {
            try {
                Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
