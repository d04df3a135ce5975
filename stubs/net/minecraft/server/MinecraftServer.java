// Stand-in for Minecraft's MinecraftServer: its players, and tasks run on its thread.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import net.minecraft.class_3222;

public class MinecraftServer implements Executor {
    private final Map<UUID, class_3222> players = new HashMap<>();

    /** The host is single-threaded and its thread is the server thread, so the task runs at once. */
    @Override
    public void execute(Runnable task) {
        task.run();
    }

    public void addPlayer(class_3222 player) {
        players.put(player.method_5667(), player);
    }

    public class_3222 getPlayer(UUID uuid) {
        return players.get(uuid);
    }
}
