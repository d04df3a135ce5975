// Stand-in for Minecraft's PacketCodecs (net.minecraft.network.codec): a UTF-8 string after its
// VarInt length, and a 4-byte big-endian int.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9135 {
    class_9139<class_2540, String> field_48554 = codec(class_2540::method_19772, class_2540::method_10814);
    class_9139<class_2540, Integer> field_49675 = codec(class_2540::readInt, class_2540::writeInt);

    private static <V> class_9139<class_2540, V> codec(Function<class_2540, V> decoder, BiConsumer<class_2540, V> encoder) {
        return new class_9139<>() {
            @Override
            public V decode(class_2540 buf) {
                return decoder.apply(buf);
            }

            @Override
            public void encode(class_2540 buf, V value) {
                encoder.accept(buf, value);
            }
        };
    }
}
