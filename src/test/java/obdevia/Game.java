package obdevia;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.StandInHost;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import obdevia.quest.PlayerQuestState;
import obdevia.quest.QuestDefinition;
import obdevia.quest.QuestRepository;
import obdevia.quest.QuestStateManager;
import obdevia.screen.QuestBoardScreenHandler;

/**
 * One single-player game in the stand-in host, driven as a player drives it, with what it shows.
 * Each game has a new player, so quest data never carries over between tests.
 */
final class Game {
    /** The action button: Start or Claim, by the selected quest's state. */
    static final String ACTION_BUTTON = "click 250 165";
    static final String CANCEL_ICON = "click 305 70";
    private static final Pattern BUTTON_LABEL = Pattern.compile("\\((?:23|24)\\d, 164\\) (\\S+)");

    final StandInHost host = new StandInHost();

    /** A new game whose board offers a matching quest first. */
    static Game withFirstQuest(Predicate<QuestDefinition> wanted) {
        for (int tries = 0; tries < 500; tries++) {
            Game game = new Game();
            game.run("use board");
            if (wanted.test(game.quest(0))) {
                return game;
            }
        }
        throw new AssertionError("no board offered the quest wanted");
    }

    static String select(int index) {
        return "click 100 " + (80 + 28 * index);
    }

    static String buttonLabel(String shown) {
        Matcher matcher = BUTTON_LABEL.matcher(shown);
        String label = null;
        while (matcher.find()) {
            label = matcher.group(1);
        }
        return label;
    }

    /** Runs host commands; returns what they printed. */
    String run(String... commands) {
        return capture(() -> {
            for (String command : commands) {
                host.run(command);
            }
        });
    }

    /** What the client sends when a screen button is clicked. */
    String send(String action, int questIndex) {
        return capture(() -> ClientPlayNetworking.send(new QuestBoard.QuestActionPayload(action, questIndex)));
    }

    private static String capture(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** The server's open quest board handler; the board stays as the server last built it. */
    QuestBoardScreenHandler serverHandler() {
        return (QuestBoardScreenHandler) host.serverPlayer.field_7512;
    }

    QuestBoardScreenHandler clientHandler() {
        return (QuestBoardScreenHandler) host.clientPlayer.field_7512;
    }

    QuestDefinition quest(int index) {
        return QuestRepository.getQuestById(board().get(index).id());
    }

    List<QuestBoardScreenHandler.QuestEntry> board() {
        return serverHandler().getQuests();
    }

    PlayerQuestState state(QuestDefinition quest) {
        return QuestStateManager.getState(host.serverPlayer, quest.id());
    }

    /** Meets every objective of a started quest with kills and pickups. */
    String complete(QuestDefinition quest) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < quest.objectives().size(); i++) {
            int missing = quest.objectives().get(i).targetCount() - state(quest).objectiveProgress().getOrDefault(i, 0);
            if (quest.objectives().get(i) instanceof QuestDefinition.KillEntityObjective kill) {
                for (int kills = 0; kills < missing; kills++) {
                    shown.append(run("kill " + kill.entityId().replace("minecraft:", "")));
                }
            } else if (quest.objectives().get(i) instanceof QuestDefinition.CollectItemObjective collect) {
                shown.append(run("pickup " + collect.itemId() + " " + missing));
            }
        }
        return shown.toString();
    }

    /**
     * Starts, completes and claims the board's first quest, again and again, until a claimed quest
     * comes back onto the board while its cooldown runs; returns its board index.
     */
    int claimUntilOneReturns() {
        for (int round = 0; round < 40; round++) {
            run("use board");
            for (int i = 0; i < board().size(); i++) {
                if (board().get(i).claimed()) {
                    return i;
                }
            }
            QuestDefinition quest = quest(0);
            run(ACTION_BUTTON);
            complete(quest);
            // Respawning empties the inventory, so pickups always fit.
            run("use board", ACTION_BUTTON, "respawn");
        }
        throw new AssertionError("no claimed quest came back onto the board");
    }
}
