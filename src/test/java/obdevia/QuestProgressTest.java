/*
 * Tests how quest progress moves: the start button and cancel icon sent as client actions, kill
 * credit read from the after-death event, and pickup counts. A send that must do nothing is
 * checked by its empty printed output.
 */
package obdevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import obdevia.quest.QuestDefinition;
import obdevia.quest.QuestDefinition.CollectItemObjective;
import obdevia.quest.QuestDefinition.KillEntityObjective;

class QuestProgressTest {
    @Test
    void startButtonStartsAQuestOnlyOnce() {
        Game game = new Game();
        game.run("use board");
        QuestDefinition quest = game.quest(0);
        assertTrue(game.run(Game.ACTION_BUTTON).contains("[action bar] Quest started: " + quest.name() + "\n"));
        assertTrue(game.state(quest).started());
        // A second start on a started quest prints nothing at all.
        assertEquals("", game.send("start", 0));
    }

    @Test
    void cancelIconCancelsOnlyAnActiveUncompletedQuest() {
        Game game = new Game();
        game.run("use board");
        QuestDefinition quest = game.quest(0);
        // Cancelling a quest that was never started must do nothing.
        assertEquals("", game.send("cancel", 0));

        game.run(Game.ACTION_BUTTON, "use board");
        assertTrue(game.run(Game.CANCEL_ICON).contains("[action bar] Quest cancelled: " + quest.name() + "\n"));
        assertFalse(game.state(quest).started());

        game.run("use board", Game.ACTION_BUTTON);
        game.complete(quest);
        // Once the quest is completed, it can't be cancelled and stays completed.
        assertEquals("", game.send("cancel", 0));
        assertTrue(game.state(quest).completed());
    }

    @Test
    void onlyKillsOfTheTypeCreditedToThePlayerCount() {
        Game game = Game.withFirstQuest(quest -> quest.objectives().get(0) instanceof KillEntityObjective);
        QuestDefinition quest = game.quest(0);
        String type = ((KillEntityObjective) quest.objectives().get(0)).entityId();
        class_1299<?> entityType = class_7923.field_41177.method_63535(class_2960.method_60654(type));
        game.run("use board", Game.ACTION_BUTTON);

        var victim = new class_1309(entityType, game.host.serverWorld);
        // The first death has no credited entity, and the second is credited to another entity of
        // the same type. Neither is the player, so neither may count.
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(victim, new class_1282(null));
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(victim, new class_1282(new class_1309(entityType, game.host.serverWorld)));
        // A player kill of another type: blaze, or spider when the wanted type is blaze.
        game.run("kill " + (type.equals("minecraft:blaze") ? "spider" : "blaze"));
        assertEquals(0, game.state(quest).objectiveProgress().get(0));

        game.run("kill " + type.replace("minecraft:", ""));
        assertEquals(1, game.state(quest).objectiveProgress().get(0));
        String shown = game.complete(quest) + game.run("kill " + type.replace("minecraft:", ""));
        // A split with limit -1 keeps trailing pieces, so pieces minus one counts the completion
        // messages. Finishing the quest plus one extra kill must print the message once.
        assertEquals(1, shown.split("\\[chat\\] Quest complete: " + quest.name(), -1).length - 1);
        assertTrue(game.state(quest).completed());
    }

    @Test
    void collectProgressCountsEveryPickupAfterTheStartButNotTheItemsHeld() {
        Game game = Game.withFirstQuest(quest -> quest.objectives().size() == 1 && quest.objectives().get(0) instanceof CollectItemObjective);
        QuestDefinition quest = game.quest(0);
        CollectItemObjective collect = (CollectItemObjective) quest.objectives().get(0);
        game.run("pickup " + collect.itemId() + " 5", "use board", Game.ACTION_BUTTON);
        assertEquals(-5, game.state(quest).objectiveProgress().get(0));

        game.run("pickup " + collect.itemId() + " 3");
        // Three items picked up after the start give progress 3, and the five picked up before it
        // don't count.
        assertEquals(3, game.state(quest).objectiveProgress().get(0));
        game.run("pickup " + collect.itemId() + " " + (collect.targetCount() - 4));
        // With target T, 3 + (T − 4) = T − 1 leaves the quest one short. Pickup refuses counts of
        // zero or less, so this needs T of at least 5.
        assertEquals(collect.targetCount() - 1, game.state(quest).objectiveProgress().get(0));
        assertFalse(game.state(quest).completed());
        assertTrue(game.run("pickup " + collect.itemId() + " 1").contains("[chat] Quest complete: " + quest.name() + "\n"));
    }
}
