/*
 * Checks that a new game registers the board's block, item, screen handler type and open sound
 * under fixed identifiers, and what the board item shows in the creative tab and its tooltip.
 */
package obdevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

class QuestBoardLoadingTest {
    @Test
    void loadingRegistersTheBoardItsItemSoundScreenAndCreativeEntry() {
        // Built before the registries are read because the host's constructor is what runs the mod
        // entrypoints.
        Game game = new Game();
        class_2960 id = class_2960.method_60655("quest-board-d5gok4r7", "obdevia");
        assertSame(QuestBoard.QUEST_BOARD_BLOCK, class_7923.field_41175.method_63535(id));
        assertSame(QuestBoard.QUEST_BOARD_ITEM, class_7923.field_41178.method_63535(id));
        assertSame(QuestBoard.QUEST_BOARD_SCREEN_HANDLER_TYPE, class_7923.field_41187.method_63535(id));
        assertSame(QuestBoard.QUEST_BOARD_OPEN_SOUND, class_7923.field_41172.method_63535(class_2960.method_60655("quest-board-d5gok4r7", "quest_board_open")));
        assertTrue(game.run("creative").contains("[creative] Functional Blocks: quest-board-d5gok4r7:obdevia (Quest Board)"));
    }

    @Test
    void tooltipNamesTheBoardAndAddsTwoLines() {
        // The first line is the item's name, and the other two come from the item's own tooltip
        // lines.
        assertEquals("[tooltip] Quest Board\n[tooltip] Right-click to view quests\n[tooltip] Found in villages\n", new Game().run("tooltip"));
    }
}
