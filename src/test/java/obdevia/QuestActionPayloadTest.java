/*
 * Checks the wire format of the quest action payload, and that the server applies a sent action
 * only when the action name, the board index and an open board are all valid. Game plays the
 * client's side.
 */
package obdevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.minecraft.class_9129;
import obdevia.QuestBoard.QuestActionPayload;
import obdevia.quest.QuestDefinition;

class QuestActionPayloadTest {
    @Test
    void payloadWritesTheActionThenTheIndexAndReadsThemBack() {
        class_9129 buf = new class_9129(Unpooled.buffer());
        QuestActionPayload.CODEC.encode(buf, new QuestActionPayload("claim", 3));
        // The action goes first as a string, then the index as a four-byte int, so reading back in
        // that order must give both values.
        assertEquals("claim", buf.method_19772());
        assertEquals(3, buf.readInt());

        QuestActionPayload.CODEC.encode(buf, new QuestActionPayload("cancel", 2));
        assertEquals(new QuestActionPayload("cancel", 2), QuestActionPayload.CODEC.decode(buf));
    }

    @Test
    void onlyAKnownActionOnABoardQuestFromAnOpenBoardIsApplied() {
        Game game = new Game();
        game.run("use board");
        QuestDefinition quest = game.quest(1);
        // Index 4 is one past the four board entries and -1 is below them. The unknown "begin" and
        // the send after closing make four bad sends, and none of them may start quest 1.
        game.send("start", 4);
        game.send("start", -1);
        game.send("begin", 1);
        game.run("close");
        game.send("start", 1);
        assertFalse(game.state(quest).started());

        game.run("use board");
        game.send("start", 1);
        assertTrue(game.state(quest).started());
    }
}
