/*
 * Describes a quest as data: its id and text, a difficulty tier, objectives of the two permitted
 * kinds, and item rewards. Labels that name items look the id up in class_7923.field_41178 on each
 * call.
 */
package obdevia.quest;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public record QuestDefinition(
		String id,
		String name,
		String description,
		QuestDifficultyTier difficultyTier,
		List<QuestDefinition.QuestObjective> objectives,
		List<QuestDefinition.QuestReward> rewards) {

	public sealed interface QuestObjective permits CollectItemObjective, KillEntityObjective {
		String progressLabel();

		int targetCount();
	}

	public record CollectItemObjective(String itemId, int targetCount) implements QuestObjective {
		@Override
		public String progressLabel() {
			class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(itemId));
			return "Collect " + targetCount + " " + item.method_63680().getString();
		}
	}

	public record KillEntityObjective(String entityId, String displayName, int targetCount) implements QuestObjective {
		@Override
		public String progressLabel() {
			// Uses the stored displayName with no lookup; for example, targetCount 5 with
			// "Zombies" gives "Defeat 5 Zombies".
			return "Defeat " + targetCount + " " + displayName;
		}
	}

	public record QuestReward(String itemId, int count) {
		public String displayLabel() {
			class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(itemId));
			// For example, count 3 gives "3x " followed by the item's method_63680 text.
			return count + "x " + item.method_63680().getString();
		}
	}
}
