// Stand-in host for Minecraft and Fabric Loader (not part of the mod): loads the mods named by
// every fabric.mod.json on the classpath as Fabric Loader does, sets up a single-player game (a
// server world and a client world sharing one time, a quest board and a stone block, a server
// player and a client player with one UUID) and turns typed commands, one a line, into the
// player's actions. What the game would show is printed.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_2966;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_746;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import obdevia.QuestBoard;
import obdevia.quest.QuestStateManager;

public final class StandInHost {
    private static final String USAGE = "commands: use board|stone, click X Y [button], kill zombie|skeleton|spider|pillager|enderman|blaze,"
            + " pickup ITEM COUNT, break, wait TICKS, respawn, inventory, tooltip, creative, close, quit";
    private static final List<String> KILLABLE = List.of("zombie", "skeleton", "spider", "pillager", "enderman", "blaze");
    private static boolean loaded;

    public final AtomicLong time = new AtomicLong();
    public final MinecraftServer server = new MinecraftServer();
    public final class_1937 serverWorld = new class_1937(false, time);
    public final class_1937 clientWorld = new class_1937(true, time);
    public final class_2338 boardPos = new class_2338(0, 64, 0);
    public final class_2338 stonePos = new class_2338(2, 64, 0);
    public final class_746 clientPlayer;
    public final class_310 client = class_310.method_1551();
    public class_3222 serverPlayer;

    public StandInHost() {
        load();
        for (class_1937 world : List.of(serverWorld, clientWorld)) {
            world.method_8652(boardPos, QuestBoard.QUEST_BOARD_BLOCK.method_9564(), 3);
            world.method_8652(stonePos, class_2246.field_10340.method_9564(), 3);
        }
        UUID uuid = UUID.randomUUID();
        serverPlayer = new class_3222(server, serverWorld, uuid);
        server.addPlayer(serverPlayer);
        clientPlayer = new class_746(clientWorld, uuid);
        client.field_1724 = clientPlayer;
        client.field_1766 = server;
        client.method_1507(null);
    }

    public static void main(String[] args) throws IOException {
        StandInHost host = new StandInHost();
        System.out.println(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && host.run(line); line = in.readLine()) {
            System.out.flush();
        }
    }

    /** Fabric Loader's part: every main entrypoint's onInitialize, then every client one's. */
    private static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        class_2966.method_12851();
        try {
            List<JsonObject> mods = new ArrayList<>();
            Enumeration<URL> files = StandInHost.class.getClassLoader().getResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream())) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
            // Only main and client entrypoints run, as on a Fabric client. Server entrypoints are
            // never called here.
            for (String side : List.of("main", "client")) {
                for (JsonObject mod : mods) {
                    JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                    if (entrypoints == null || !entrypoints.has(side)) {
                        continue;
                    }
                    for (JsonElement entry : entrypoints.getAsJsonArray(side)) {
                        // Only the value is read, as a plain class name, and any adapter is
                        // ignored. Fabric Loader also honours language adapters and Class::member
                        // references.
                        String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                        Object entrypoint = Class.forName(className).getDeclaredConstructor().newInstance();
                        if (side.equals("main")) {
                            ((ModInitializer) entrypoint).onInitialize();
                        } else {
                            ((ClientModInitializer) entrypoint).onInitializeClient();
                        }
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
    }

    /** Runs one command line; false once the host should stop. */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "use" -> use(words[1]);
                case "click" -> click(Double.parseDouble(words[1]), Double.parseDouble(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 0);
                case "kill" -> kill(words[1]);
                case "pickup" -> pickup(words[1], Integer.parseInt(words[2]));
                case "break" -> PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(serverWorld, serverPlayer, stonePos, serverWorld.method_8320(stonePos), null);
                // Waiting only moves the shared clock forward. No world or entity ticks run,
                // unlike in the game.
                case "wait" -> time.addAndGet(Long.parseLong(words[1]));
                case "respawn" -> respawn();
                case "inventory" -> inventory();
                case "tooltip" -> tooltip();
                case "creative" -> creative();
                case "close" -> close();
                case "quit" -> {
                    return false;
                }
                case "" -> {
                }
                default -> System.out.println(USAGE);
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            System.out.println(USAGE);
        }
        return true;
    }

    /** The client runs the use callback first; then the server runs it on the packet the client sends. */
    private void use(String target) {
        class_2338 pos = target.equals("board") ? boardPos : target.equals("stone") ? stonePos : null;
        if (pos == null) {
            System.out.println(USAGE);
            return;
        }
        UseBlockCallback.EVENT.invoker().interact(clientPlayer, clientWorld, class_1268.field_5808, new class_3965(pos));
        var opened = serverPlayer.field_7512;
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(serverPlayer, serverWorld, class_1268.field_5808, new class_3965(pos));
        System.out.println("[use] " + target + ": " + (result == class_1269.field_5812 ? "success" : "pass"));
        if (serverPlayer.field_7512 != opened) {
            printScreen();
        }
    }

    private void click(double x, double y, int button) {
        if (client.field_1755 != null) {
            client.field_1755.method_25402(x, y, button);
        }
        printScreen();
    }

    private void printScreen() {
        if (client.field_1755 == null) {
            System.out.println("[screen] none open");
            return;
        }
        System.out.println("[screen]");
        client.field_1755.method_25394(new class_332(), -1, -1, 0f);
    }

    /** An entity of that type dies from damage credited to the player. */
    private void kill(String name) {
        if (!KILLABLE.contains(name)) {
            System.out.println(USAGE);
            return;
        }
        class_1299<?> type = class_7923.field_41177.method_63535(class_2960.method_60655("minecraft", name));
        System.out.println("[kill] " + class_7923.field_41177.method_10221(type));
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(new class_1309(type, serverWorld), new class_1282(serverPlayer));
    }

    private void pickup(String id, int count) {
        class_1792 item = lookup(class_7923.field_41178, id);
        if (item == null || count <= 0) {
            System.out.println(USAGE);
            return;
        }
        class_1799 stack = new class_1799(item, count);
        new class_1542(serverWorld, stack).method_5694(serverPlayer);
        int taken = count - stack.method_7947();
        System.out.println("[pickup] " + taken + " " + item);
        // Fabric Loader weaves obdevia.mixin.ItemEntityPickupMixin into that pickup; the
        // stand-ins cannot weave, so this is the call the woven mixin makes.
        if (taken > 0) {
            QuestStateManager.onItemPickedUp(serverPlayer, new class_1799(item, taken));
        }
    }

    private static <T> T lookup(class_2378<T> registry, String id) {
        try {
            return registry.method_63535(class_2960.method_60654(id));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A new server player object with the same UUID replaces the old one. */
    private void respawn() {
        class_3222 oldPlayer = serverPlayer;
        serverPlayer = new class_3222(server, serverWorld, oldPlayer.method_5667());
        server.addPlayer(serverPlayer);
        // Only the after-respawn event fires, with alive false. The game also fires
        // ServerPlayerEvents.COPY_FROM before it, which this host never does.
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(oldPlayer, serverPlayer, false);
        System.out.println("[respawn]");
        close();
    }

    private void inventory() {
        boolean empty = true;
        for (int slot = 0; slot < serverPlayer.method_31548().method_5439(); slot++) {
            class_1799 stack = serverPlayer.method_31548().method_5438(slot);
            if (!stack.method_7960()) {
                System.out.println("[inventory] " + slot + ": " + stack + " (" + stack.method_7909().method_63680().getString() + ")");
                empty = false;
            }
        }
        if (empty) {
            System.out.println("[inventory] empty");
        }
    }

    /** The board item reads none of the tooltip context, display or type, so none is given. */
    private void tooltip() {
        class_1792 item = QuestBoard.QUEST_BOARD_ITEM;
        System.out.println("[tooltip] " + item.method_63680().getString());
        item.method_67187(new class_1799(item), null, null, line -> System.out.println("[tooltip] " + line.getString()), null);
    }

    private void creative() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).invoker().modifyEntries(entries);
        for (class_1799 stack : entries.getDisplayStacks()) {
            System.out.println("[creative] Functional Blocks: " + stack.method_7909() + " (" + stack.method_7909().method_63680().getString() + ")");
        }
    }

    private void close() {
        for (class_1657 player : List.of(serverPlayer, clientPlayer)) {
            // Closing sets both players' open handler to null without any close callback, where
            // the game returns it to the player's own inventory handler.
            player.field_7512 = null;
        }
        client.method_1507(null);
        System.out.println("[screen] closed");
    }
}
