/*
 * Tests how QuestRepository picks a mixed board and looks quests up by id.
 */
package obdevia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import obdevia.quest.QuestDefinition;
import obdevia.quest.QuestDifficultyTier;
import obdevia.quest.QuestRepository;

class QuestRepositoryTest {
    @Test
    void pickMixedQuestsTakesOneQuestATierAtMostAndRepeatsForTheSameSeed() {
        // Asking for 10 quests still gives one per difficulty tier and no more, and seed 42 must
        // give the same list twice.
        List<QuestDefinition> picked = QuestRepository.pickMixedQuests(10, new Random(42));
        assertEquals(QuestDifficultyTier.values().length, picked.size());
        assertEquals(picked.size(), picked.stream().map(QuestDefinition::difficultyTier).distinct().count());
        assertEquals(picked, QuestRepository.pickMixedQuests(10, new Random(42)));
    }

    @Test
    void getQuestByIdFindsEveryQuestAndNoUnknownOne() {
        for (QuestDifficultyTier tier : QuestDifficultyTier.values()) {
            for (QuestDefinition quest : QuestRepository.getQuestsForTier(tier)) {
                // The lookup must return the very object listed for the tier.
                assertSame(quest, QuestRepository.getQuestById(quest.id()));
            }
        }
        // An unknown id gives null rather than throwing.
        assertNull(QuestRepository.getQuestById("no_such_quest"));
    }
}
