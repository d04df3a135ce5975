/*
 * Holds, for one player, a snapshot of the quest board as a list of QuestEntry rows, along with
 * the selected index. The rows are built from QuestStateManager when the handler is created, and
 * rebuilt only after a start, claim or cancel reports a change. applyAction takes the action name
 * and index carried by the screen's payloads: it selects that index, then routes "start", "claim"
 * or "cancel" to the matching QuestStateManager call. QuestEntry flattens a definition and its
 * player state into display strings and flags. The screen reads these on every frame.
 */
package obdevia.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import obdevia.QuestBoard;
import obdevia.quest.PlayerQuestState;
import obdevia.quest.QuestDefinition;
import obdevia.quest.QuestStateManager;

public class QuestBoardScreenHandler extends class_1703 {
    /**
     * Replaced as a whole by refreshEntries and never edited in place. It holds the unmodifiable
     * list from pickBoardQuests.
     */
    private List<QuestEntry> quests;
    private final class_1657 player;
    /**
     * Starts at 0 even when the list is empty. Later writes only go through the bounds check in
     * selectQuest and applyAction, or the clamp in refreshEntries.
     */
    private int selectedQuestIndex;

    public QuestBoardScreenHandler(int syncId, class_1661 playerInventory) {
        super(QuestBoard.QUEST_BOARD_SCREEN_HANDLER_TYPE, syncId);
        this.player = playerInventory.field_7546;
        this.quests = pickBoardQuests(this.player);
        this.selectedQuestIndex = 0;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    public List<QuestEntry> getQuests() {
        return this.quests;
    }

    public class_2561 getTierLabel() {
        return class_2561.method_43473();
    }

    public int getSelectedQuestIndex() {
        return this.selectedQuestIndex;
    }

    public QuestEntry getSelectedQuest() {
        if (this.quests.isEmpty()) {
            return null;
        }
        // Clamps instead of failing. For example, an index of 5 with 3 quests returns entry 2, and
        // an empty list returns null.
        int clampedIndex = Math.max(0, Math.min(this.selectedQuestIndex, this.quests.size() - 1));
        return this.quests.get(clampedIndex);
    }

    public void selectQuest(int index) {
        // An out-of-range index is ignored and the previous selection is kept.
        if (index >= 0 && index < this.quests.size()) {
            this.selectedQuestIndex = index;
        }
    }

    public boolean applyAction(String action, int questIndex) {
        if (questIndex < 0 || questIndex >= this.quests.size()) {
            return false;
        }
        // Selection is set before dispatch because the three action methods act on
        // getSelectedQuest. An unknown action returns false without calling method_7623.
        this.selectedQuestIndex = questIndex;
        boolean changed = switch (action) {
            case "start" -> this.activateSelectedQuest();
            case "claim" -> this.claimSelectedQuestReward();
            case "cancel" -> this.cancelSelectedQuest();
            default -> false;
        };
        if (changed) {
            this.method_7623();
        }
        return changed;
    }

    public boolean activateSelectedQuest() {
        QuestEntry selectedQuest = this.getSelectedQuest();
        if (selectedQuest == null) {
            return false;
        }
        // Entries are rebuilt only when QuestStateManager reports a change; claim and cancel below
        // follow the same pattern.
        boolean changed = QuestStateManager.startQuest(this.player, selectedQuest.id());
        if (changed) {
            this.refreshEntries();
        }
        return changed;
    }

    public boolean claimSelectedQuestReward() {
        QuestEntry selectedQuest = this.getSelectedQuest();
        if (selectedQuest == null) {
            return false;
        }
        boolean changed = QuestStateManager.claimRewards(this.player, selectedQuest.id());
        if (changed) {
            this.refreshEntries();
        }
        return changed;
    }

    public boolean cancelSelectedQuest() {
        QuestEntry selectedQuest = this.getSelectedQuest();
        if (selectedQuest == null) {
            return false;
        }
        boolean changed = QuestStateManager.cancelQuest(this.player, selectedQuest.id());
        if (changed) {
            this.refreshEntries();
        }
        return changed;
    }

    private List<QuestEntry> pickBoardQuests(class_1657 player) {
        // Entries keep the order of getOrCreateBoardQuests. Each state is fetched by the
        // definition's id, and the result is copied into an unmodifiable list.
        List<QuestDefinition> boardQuests = QuestStateManager.getOrCreateBoardQuests(player);
        List<QuestEntry> entries = new ArrayList<>(boardQuests.size());
        for (QuestDefinition definition : boardQuests) {
            PlayerQuestState state = QuestStateManager.getState(player, definition.id());
            entries.add(QuestEntry.from(definition, state, player));
        }
        return List.copyOf(entries);
    }

    private void refreshEntries() {
        this.quests = pickBoardQuests(this.player);
        if (!this.quests.isEmpty()) {
            // After rebuilding, the old index is clamped into range. If the rebuilt list is empty,
            // the index is left as it was.
            this.selectedQuestIndex = Math.max(0, Math.min(this.selectedQuestIndex, this.quests.size() - 1));
        }
    }

    public record QuestEntry(String id, String name, String description, String difficulty, List<String> objectives, List<QuestEntry.RewardEntry> rewards,
                             String status, boolean started, boolean complete, boolean claimed, boolean onCooldown, long cooldownSeconds) {
        public static QuestEntry from(QuestDefinition definition, PlayerQuestState state, class_1657 player) {
            List<String> objectiveLines = new ArrayList<>();
            for (int i = 0; i < definition.objectives().size(); i++) {
                QuestDefinition.QuestObjective objective = definition.objectives().get(i);
                int progress = QuestStateManager.getObjectiveProgress(player, state, definition, i);
                // The displayed progress is capped at the target, so 7 toward a target of 5 shows
                // "(5/5)".
                objectiveLines.add(objective.progressLabel() + " (" + Math.min(progress, objective.targetCount()) + "/" + objective.targetCount() + ")");
            }
            List<RewardEntry> rewardLines = definition.rewards().stream()
                    .map(reward -> RewardEntry.from(reward.itemId(), reward.count()))
                    .toList();
            long cooldownSeconds = QuestStateManager.getRemainingCooldownSeconds(player, definition.id());
            boolean onCooldown = cooldownSeconds > 0L;
            String status;
            // Cooldown takes priority over every state. A claimed quest still on cooldown shows
            // its countdown, not "Claimed".
            if (onCooldown) {
                status = formatCooldown(cooldownSeconds);
            } else if (state.claimed()) {
                status = "Claimed";
            } else if (state.completed()) {
                status = "Ready to claim";
            } else if (state.started()) {
                status = "In progress";
            } else {
                status = "Available";
            }
            return new QuestEntry(
                    definition.id(),
                    definition.name(),
                    definition.description(),
                    definition.difficultyTier().displayName(),
                    List.copyOf(objectiveLines),
                    rewardLines,
                    status,
                    state.started(),
                    state.completed(),
                    state.claimed(),
                    onCooldown,
                    cooldownSeconds
            );
        }

        private static String formatCooldown(long cooldownSeconds) {
            // For 125 seconds the result is "Cooldown 2:05", and for 45 it is "Cooldown 0:45".
            // There is no hours field, so 3600 gives "Cooldown 60:00".
            long minutes = cooldownSeconds / 60L;
            long seconds = cooldownSeconds % 60L;
            return minutes > 0L
                    ? String.format("Cooldown %d:%02d", minutes, seconds)
                    : "Cooldown 0:" + String.format("%02d", seconds);
        }

        public class_2561 nameText() {
            return class_2561.method_43470(this.name);
        }

        public class_2561 shortNameText() {
            // A name of 20 characters becomes its first 14 plus "...", 17 in total.
            return class_2561.method_43470(this.name.length() > 14 ? this.name.substring(0, 14) + "..." : this.name);
        }

        public class_2561 difficultyText() {
            return class_2561.method_43470(this.difficulty);
        }

        public class_2561 descriptionText() {
            return class_2561.method_43470(this.description);
        }

        public class_2561 statusText() {
            return class_2561.method_43470(this.status);
        }

        public String shortStatusLabel() {
            // This order differs from the status built in from. A claimed quest on cooldown that
            // is still complete or started is labeled by those checks before "Cooldown" is
            // reached.
            if (this.claimed && !this.onCooldown) {
                return "Claimed";
            }
            if (this.complete && !this.claimed) {
                return "Ready";
            }
            if (this.started) {
                return "Active";
            }
            if (this.onCooldown) {
                return "Cooldown";
            }
            return this.status;
        }

        public String cooldownLabel() {
            return formatCooldown(this.cooldownSeconds);
        }

        public record RewardEntry(String itemId, String itemName, int count) {
            private static RewardEntry from(String itemId, int count) {
                // The item is resolved when the entry is built, so itemName is captured once per
                // snapshot.
                class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(itemId));
                return new RewardEntry(itemId, item.method_63680().getString(), count);
            }
        }
    }
}
