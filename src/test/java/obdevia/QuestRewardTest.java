/*
 * Tests claiming rewards and the cooldown that follows, and that quest state and the board outlast
 * a respawn. Everything is driven through the host's commands.
 */
package obdevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1799;
import net.minecraft.class_7923;
import obdevia.quest.QuestDefinition;
import obdevia.quest.QuestDefinition.KillEntityObjective;
import obdevia.quest.QuestStateManager;
import obdevia.screen.QuestBoardScreenHandler.QuestEntry;

class QuestRewardTest {
    @Test
    void claimPaysOnceDropsWhatDoesNotFitAndStartsACooldown() {
        // With only kill objectives, completing the quest picks nothing up, so the inventory can
        // be filled on purpose.
        Game game = Game.withFirstQuest(quest -> quest.objectives().stream().allMatch(KillEntityObjective.class::isInstance));
        QuestDefinition quest = game.quest(0);
        game.run("use board", Game.ACTION_BUTTON);
        game.complete(quest);
        // Stone axes stack to one, so 35 of them take slots 0 to 34 and leave slot 35 for the
        // first reward. The second reward must then drop.
        game.run("pickup minecraft:stone_axe 35", "use board");

        String claimed = game.run(Game.ACTION_BUTTON);
        assertTrue(claimed.contains("[action bar] Rewards claimed: " + quest.name() + "\n"));
        QuestDefinition.QuestReward kept = quest.rewards().get(0);
        QuestDefinition.QuestReward dropped = quest.rewards().get(1);
        class_1799 lastSlot = game.host.serverPlayer.method_31548().method_5438(35);
        assertEquals(kept.itemId() + " " + kept.count(), class_7923.field_41178.method_10221(lastSlot.method_7909()) + " " + lastSlot.method_7947());
        assertTrue(claimed.contains("[drop] " + dropped.count() + " " + dropped.itemId() + "\n"));
        long cooldown = QuestStateManager.getRemainingCooldownSeconds(game.host.serverPlayer, quest.id());
        // The cooldown must be 60 to 300 seconds, and the claimed quest must leave the board's
        // first place.
        assertTrue(cooldown >= 60 && cooldown <= 300, "cooldown " + cooldown);
        assertNotEquals(quest.id(), game.quest(0).id());

        // A second claim is refused and pays nothing more into slot 35.
        assertFalse(QuestStateManager.claimRewards(game.host.serverPlayer, quest.id()));
        assertEquals(kept.count(), lastSlot.method_7947());
    }

    @Test
    void aClaimedQuestBackOnTheBoardCountsDownAndItsSlotIsRefilled() {
        Game game = new Game();
        int index = game.claimUntilOneReturns();
        QuestDefinition quest = game.quest(index);
        assertEquals("Claimed", Game.buttonLabel(game.run("use board", Game.select(index))));
        assertEquals("", game.send("start", index));

        long seconds = QuestStateManager.getRemainingCooldownSeconds(game.host.serverPlayer, quest.id());
        // Waiting seconds·20 − 1200 ticks leaves 60 seconds, shown as 1:00. For example, a
        // 180-second cooldown waits 2400 ticks.
        game.run("wait " + (seconds * 20 - 1200));
        assertTrue(game.run("use board").contains("] Cooldown 1:00\n"));
        game.run("wait 1179");
        // 1179 more ticks bring the count to 2 seconds, shown as 0:02, while the quest still holds
        // its slot.
        assertEquals(2, QuestStateManager.getRemainingCooldownSeconds(game.host.serverPlayer, quest.id()));
        assertTrue(game.run("use board").contains("] Cooldown 0:02\n"));
        assertEquals(quest.id(), game.quest(index).id());

        // 21 more ticks end the cooldown, and the next use fills that slot with another quest.
        game.run("wait 21", "use board");
        assertNotEquals(quest.id(), game.quest(index).id());
    }

    @Test
    void respawnKeepsTheQuestState() {
        Game game = new Game();
        game.run("use board", Game.ACTION_BUTTON);
        QuestDefinition quest = game.quest(0);
        List<String> board = game.board().stream().map(QuestEntry::id).toList();
        // Respawning replaces the server player, yet the started state and the board's ids must
        // carry over.
        game.run("respawn", "use board");
        assertTrue(game.state(quest).started());
        assertEquals(board, game.board().stream().map(QuestEntry::id).toList());
    }
}
