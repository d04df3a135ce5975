/*
 * Drives the board screen through Game. It covers opening the board, what the client draws for the
 * server's board, row clicks that select a quest, and the action button's label as the first quest
 * goes from available to started to ready to claim. Positions in the printed output are the
 * screen's draw coordinates.
 */
package obdevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import obdevia.quest.QuestDefinition;
import obdevia.screen.QuestBoardScreen;
import obdevia.screen.QuestBoardScreenHandler.QuestEntry;

class QuestBoardScreenTest {
    @Test
    void usingTheBoardOpensFourQuestsOfDistinctTiersAndOtherBlocksPass() {
        Game game = new Game();
        assertTrue(game.run("use board").contains("[sound] quest-board-d5gok4r7:quest_board_open\n[use] board: success"));
        assertInstanceOf(QuestBoardScreen.class, game.host.client.field_1755);
        List<String> ids = game.board().stream().map(QuestEntry::id).toList();
        assertEquals(4, ids.size());
        // Four entries with four distinct difficulties mean each board quest comes from a
        // different tier.
        assertEquals(4, game.board().stream().map(QuestEntry::difficulty).distinct().count());
        game.run("close", "use board");
        // Reopening after a close must show the same ids in the same order.
        assertEquals(ids, game.board().stream().map(QuestEntry::id).toList());

        game.run("close");
        // Using plain stone passes and leaves no handler or screen open on either side.
        assertEquals("[use] stone: pass\n", game.run("use stone"));
        assertNull(game.host.serverPlayer.field_7512);
        assertNull(game.host.client.field_1755);
    }

    @Test
    void screenListsTheBoardAndDetailsTheQuestClicked() {
        Game game = new Game();
        String shown = game.run("use board");
        for (QuestEntry entry : game.board()) {
            assertTrue(shown.contains(") " + entry.name() + "\n"), entry.name());
            assertTrue(shown.contains(") [" + entry.difficulty() + "] Available\n"), entry.name());
        }
        // (191, 66) is where the details pane draws the selected quest's name, and before any
        // click that is the first quest.
        assertTrue(shown.contains("(191, 66) " + game.quest(0).name() + "\n"));

        QuestDefinition third = game.quest(2);
        // select(2) clicks at y 80 + 28·2 = 136, the third row, after which the client handler
        // must report index 2.
        shown = game.run(Game.select(2));
        assertEquals(2, game.clientHandler().getSelectedQuestIndex());
        assertTrue(shown.contains("(191, 66) " + third.name() + "\n"));
        assertTrue(shown.contains("(223, 78) " + third.difficultyTier().displayName() + "\n"));
        assertTrue(shown.contains("[item " + third.rewards().get(0).itemId() + "]"));
    }

    @Test
    void actionButtonReadsStartThenStartedThenClaim() {
        Game game = new Game();
        // buttonLabel keeps the last label drawn at a y of 164, so a label printed later in the
        // same output wins.
        assertEquals("Start", Game.buttonLabel(game.run("use board")));
        game.run(Game.ACTION_BUTTON);
        assertEquals("Started", Game.buttonLabel(game.run("use board")));
        game.complete(game.quest(0));
        assertEquals("Claim", Game.buttonLabel(game.run("use board")));
    }
}
