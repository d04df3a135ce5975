// Stand-in for Fabric API's ClientPlayNetworking: send encodes the payload into bytes with the
// codec registered for its id, decodes them as the server would, and hands the result to the
// server's receiver with the client's own server player.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        var codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playC2S().get(payload.method_56479());
        if (codec == null) {
            throw new IllegalArgumentException("Cannot send payload " + payload.method_56479().id() + ": no codec is registered for it");
        }
        class_310 client = class_310.method_1551();
        class_3222 player = client.method_1576().getPlayer(client.field_1724.method_5667());
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, payload);
        ServerPlayNetworking.receive(codec.decode(buf), player);
    }
}
