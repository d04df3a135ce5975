// Stand-in for Minecraft's World (net.minecraft.world): block states by position and a time
// that a server world and its client world can share.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class class_1937 {
    public final boolean field_9236;
    private final AtomicLong time;
    private final Map<class_2338, class_2680> blockStates = new HashMap<>();

    public class_1937(boolean isClient, AtomicLong time) {
        this.field_9236 = isClient;
        this.time = time;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blockStates.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blockStates.put(pos, state);
        return true;
    }

    /** Plays a sound at pos to the players near it; the stand-in prints it. */
    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("[sound] " + sound.method_14833());
    }

    public long method_8510() {
        return time.get();
    }
}
