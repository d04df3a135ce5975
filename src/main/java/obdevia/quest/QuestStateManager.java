/*
 * Keeps each player's quest progress and quest-board selection as nested tags in an in-memory map
 * keyed by player UUID, and moves each quest through its Started, Completed and Claimed flags. The
 * handlers onItemPickedUp, onInventoryChanged and onEntityKilled write per-objective progress
 * through setProgressValue. completeIfReady then sets Completed once every objective reaches its
 * target. claimRewards hands out items, stamps a cooldown end time and takes the claimed quest off
 * the board, and getOrCreateBoardQuests later swaps out claimed quests whose cooldown has run out.
 * Every read and write goes through getQuestTag or getBoardTag, and callers edit the returned tags
 * in place, so there is no separate save step.
 */
package obdevia.quest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class QuestStateManager {
    /**
     * Tag keys for the layout root → QuestBoardData → Quests → questId, with BoardSelection
     * holding QuestIds beside QuestBoardData under the same root.
     */
    private static final String QUEST_DATA_KEY = "QuestBoardData";
    private static final String QUESTS_KEY = "Quests";
    private static final String BOARD_KEY = "BoardSelection";
    private static final String BOARD_QUESTS_KEY = "QuestIds";

    /**
     * Cooldown bounds in seconds; randomCooldownTicks converts the chosen value to ticks at 20 per
     * second.
     */
    private static final int MIN_COOLDOWN_SECONDS = 60;
    private static final int MAX_COOLDOWN_SECONDS = 300;
    /**
     * Static, per-UUID state shared by every method here. copyPlayerData is the only code shown
     * that moves an entry to another UUID.
     */
    private static final Map<UUID, class_2487> PLAYER_QUEST_DATA = new HashMap<>();

    private QuestStateManager() {
    }

    /**
     * Reads without creating the quest tag, so an unknown quest yields PlayerQuestState.EMPTY. The
     * player's root tag is still added to the map by getQuestTag.
     */
    public static PlayerQuestState getState(class_1657 player, String questId) {
        class_2487 questTag = getQuestTag(player, questId, false);
        if (questTag == null) {
            return PlayerQuestState.EMPTY;
        }

        Map<Integer, Integer> progress = new HashMap<>();
        // Entries that are not compound tags are skipped. An entry with no Index lands on key 0,
        // and a later entry with the same index overwrites an earlier one in the map.
        class_2499 progressList = questTag.method_10554("Progress").orElse(new class_2499());
        for (int i = 0; i < progressList.size(); i++) {
            if (!(progressList.get(i) instanceof class_2487 progressTag)) {
                continue;
            }
            int index = progressTag.method_10550("Index").orElse(0);
            int value = progressTag.method_10550("Value").orElse(0);
            progress.put(index, value);
        }

        return new PlayerQuestState(
                questTag.method_10577("Started").orElse(false),
                questTag.method_10577("Completed").orElse(false),
                questTag.method_10577("Claimed").orElse(false),
                questTag.method_10537("CooldownEndTime").orElse(0L),
                Map.copyOf(progress)
        );
    }

    /**
     * Refused for an unknown quest, or for one already started, already claimed, or whose cooldown
     * end lies after the current world time. getQuestTag is called with create set to true, so
     * questTag is never null here.
     */
    public static boolean startQuest(class_1657 player, String questId) {
        QuestDefinition definition = QuestRepository.getQuestById(questId);
        if (definition == null) {
            return false;
        }

        class_2487 questTag = getQuestTag(player, questId, true);
        if (questTag.method_10577("Started").orElse(false) || questTag.method_10577("Claimed").orElse(false)
                || isOnCooldown(player, questTag)) {
            return false;
        }
        // Progress is rebuilt before the flags are set, so a restarted quest never keeps counts
        // from an earlier run. Completed is cleared explicitly as well.
        resetProgressForStartedQuest(player, definition, questTag);
        questTag.method_10556("Started", true);
        questTag.method_10556("Completed", false);
        player.method_7353(class_2561.method_43470("Quest started: " + definition.name()).method_27692(class_124.field_1065), true);
        return true;
    }

    /**
     * Allowed only for a quest that is marked Completed and not yet Claimed. An unknown id or a
     * missing tag returns false without any change.
     */
    public static boolean claimRewards(class_1657 player, String questId) {
        QuestDefinition definition = QuestRepository.getQuestById(questId);
        if (definition == null) {
            return false;
        }

        class_2487 questTag = getQuestTag(player, questId, false);
        if (questTag == null || !questTag.method_10577("Completed").orElse(false)) {
            return false;
        }
        if (questTag.method_10577("Claimed").orElse(false)) {
            return false;
        }

        for (QuestDefinition.QuestReward reward : definition.rewards()) {
            // Each reward id is resolved through the item registry. The stack is built with the
            // reward's count.
            class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(reward.itemId()));
            class_1799 stack = new class_1799(item, reward.count());
            boolean inserted = player.method_31548().method_7394(stack);
            // When the insert reports failure, or the stack still holds items afterwards, whatever
            // is left in the stack is passed to method_7328 instead of being lost.
            if (!inserted || !stack.method_7960()) {
                player.method_7328(stack, false);
            }
        }

        questTag.method_10556("Claimed", true);
        questTag.method_10556("Started", false);
        questTag.method_10556("Completed", false);
        // The cooldown end is an absolute world time. With a chosen value of 150 seconds at world
        // time 10000, it becomes 10000 + 3000 = 13000.
        questTag.method_10544("CooldownEndTime", player.method_37908().method_8510() + randomCooldownTicks(player));
        questTag.method_10566("Progress", new class_2499());
        // Progress is emptied and the board updated only after the rewards are handed out and the
        // flags are set.
        refreshBoardSelection(player, questId);
        player.method_7353(class_2561.method_43470("Rewards claimed: " + definition.name()).method_27692(class_124.field_1060), true);
        return true;
    }

    /**
     * Only a started quest that is neither completed nor claimed can be cancelled. Unlike a claim,
     * no cooldown is stamped, so the quest can be started again at once.
     */
    public static boolean cancelQuest(class_1657 player, String questId) {
        QuestDefinition definition = QuestRepository.getQuestById(questId);
        if (definition == null) {
            return false;
        }

        class_2487 questTag = getQuestTag(player, questId, false);
        if (questTag == null || !questTag.method_10577("Started").orElse(false)) {
            return false;
        }
        if (questTag.method_10577("Completed").orElse(false) || questTag.method_10577("Claimed").orElse(false)) {
            return false;
        }

        questTag.method_10556("Started", false);
        questTag.method_10556("Completed", false);
        questTag.method_10566("Progress", new class_2499());
        player.method_7353(class_2561.method_43470("Quest cancelled: " + definition.name()).method_27692(class_124.field_1061), true);
        return true;
    }

    /**
     * The board is created if missing and always holds four quests when returned. First, claimed
     * quests whose cooldown has ended are swapped out. Any shortfall then replaces the whole board
     * with a fresh pick of four.
     */
    public static List<QuestDefinition> getOrCreateBoardQuests(class_1657 player) {
        class_2487 boardTag = getBoardTag(player, true);
        List<String> storedIds = getStoredBoardQuestIds(boardTag);
        refillExpiredCooldownSlots(player, boardTag, storedIds);
        // Re-reads from the tag so the list matches what refillExpiredCooldownSlots may just have
        // saved.
        storedIds = getStoredBoardQuestIds(boardTag);
        if (storedIds.size() < 4) {
            List<QuestDefinition> newQuests = QuestRepository.pickMixedQuests(4, new Random());
            saveBoardQuestIds(boardTag, newQuests.stream().map(QuestDefinition::id).toList());
            return newQuests;
        }

        List<QuestDefinition> quests = new ArrayList<>();
        for (String questId : storedIds) {
            QuestDefinition definition = QuestRepository.getQuestById(questId);
            if (definition != null) {
                quests.add(definition);
            }
        }

        // Ids that no longer resolve to a definition are dropped. If fewer than four remain, the
        // whole board is regenerated rather than patched.
        if (quests.size() < 4) {
            List<QuestDefinition> newQuests = QuestRepository.pickMixedQuests(4, new Random());
            saveBoardQuestIds(boardTag, newQuests.stream().map(QuestDefinition::id).toList());
            return newQuests;
        }
        return List.copyOf(quests);
    }

    /**
     * Walks every quest of every tier, so the cost grows with the total quest count, not with the
     * number of active quests.
     */
    public static void onInventoryChanged(class_1657 player) {
        for (QuestDifficultyTier tier : QuestDifficultyTier.values()) {
            for (QuestDefinition quest : QuestRepository.getQuestsForTier(tier)) {
                syncCollectObjectives(player, quest);
            }
        }
    }

    /**
     * Empty stacks are ignored. For every active quest (started, not completed, not claimed), each
     * collect objective whose item matches gets the stack's count added.
     */
    public static void onItemPickedUp(class_1657 player, class_1799 stack) {
        if (stack.method_7960()) {
            return;
        }
        for (QuestDifficultyTier tier : QuestDifficultyTier.values()) {
            for (QuestDefinition quest : QuestRepository.getQuestsForTier(tier)) {
                class_2487 questTag = getQuestTag(player, quest.id(), false);
                if (questTag == null || !questTag.method_10577("Started").orElse(false)
                        || questTag.method_10577("Completed").orElse(false)
                        || questTag.method_10577("Claimed").orElse(false)) {
                    continue;
                }

                boolean changed = false;
                for (int i = 0; i < quest.objectives().size(); i++) {
                    QuestDefinition.QuestObjective objective = quest.objectives().get(i);
                    if (objective instanceof QuestDefinition.CollectItemObjective collectObjective) {
                        if (stack.method_31574(class_7923.field_41178.method_63535(
                                class_2960.method_60654(collectObjective.itemId())))) {
                            // A stored value of -2 with a pickup of 3 gives max(0, -2) + 3 = 3.
                            int progress = Math.max(0, getProgressValue(questTag, i)) + stack.method_7947();
                            setProgressValue(questTag, i, progress);
                            changed = true;
                        }
                    }
                }
                // The completion check runs only when some objective changed. Kill handling
                // instead checks every active quest.
                if (changed) {
                    completeIfReady(player, quest);
                }
            }
        }
    }

    /**
     * Quests count as tracked while started or completed. A claimed quest has both flags cleared,
     * so it drops out of this list.
     */
    public static List<QuestDefinition> getTrackedQuests(class_1657 player) {
        List<QuestDefinition> tracked = new ArrayList<>();
        for (QuestDifficultyTier tier : QuestDifficultyTier.values()) {
            for (QuestDefinition quest : QuestRepository.getQuestsForTier(tier)) {
                PlayerQuestState state = getState(player, quest.id());
                if (state.started() || state.completed()) {
                    tracked.add(quest);
                }
            }
        }
        return List.copyOf(tracked);
    }

    /**
     * When the old player has no entry, nothing is stored for the new one. Otherwise the result of
     * method_10553 on the old root is stored under the new UUID.
     */
    public static void copyPlayerData(class_3222 oldPlayer, class_3222 newPlayer) {
        class_2487 existing = PLAYER_QUEST_DATA.get(oldPlayer.method_5667());
        if (existing != null) {
            PLAYER_QUEST_DATA.put(newPlayer.method_5667(), existing.method_10553());
        }
    }

    public static void onEntityKilled(class_3222 player, class_1299<?> entityType) {
        // The killed type is turned into its registry id string and compared with each kill
        // objective's entityId by plain string equality.
        String entityId = class_7923.field_41177.method_10221(entityType).toString();
        for (QuestDifficultyTier tier : QuestDifficultyTier.values()) {
            for (QuestDefinition quest : QuestRepository.getQuestsForTier(tier)) {
                class_2487 questTag = getQuestTag(player, quest.id(), false);
                if (questTag == null || !questTag.method_10577("Started").orElse(false)
                        || questTag.method_10577("Completed").orElse(false)
                        || questTag.method_10577("Claimed").orElse(false)) {
                    continue;
                }

                for (int i = 0; i < quest.objectives().size(); i++) {
                    QuestDefinition.QuestObjective objective = quest.objectives().get(i);
                    if (objective instanceof QuestDefinition.KillEntityObjective killObjective
                            && killObjective.entityId().equals(entityId)) {
                        // Each matching kill adds exactly one, however many kill objectives share
                        // that entity id.
                        int progress = getProgressValue(questTag, i) + 1;
                        setProgressValue(questTag, i, progress);
                    }
                }
                completeIfReady(player, quest);
            }
        }
    }

    /**
     * Collect objectives show negative stored values as 0. Other objectives return the stored
     * value as is, and an index with no stored entry reads as 0.
     */
    public static int getObjectiveProgress(class_1657 player, PlayerQuestState state, QuestDefinition definition, int objectiveIndex) {
        QuestDefinition.QuestObjective objective = definition.objectives().get(objectiveIndex);
        int stored = state.objectiveProgress().getOrDefault(objectiveIndex, 0);
        if (objective instanceof QuestDefinition.CollectItemObjective) {
            return Math.max(0, stored);
        }
        return stored;
    }

    /**
     * The guard does not check Completed, so already completed quests are also clamped.
     * completeIfReady then does nothing more for them.
     */
    private static void syncCollectObjectives(class_1657 player, QuestDefinition quest) {
        class_2487 questTag = getQuestTag(player, quest.id(), false);
        if (questTag == null || !questTag.method_10577("Started").orElse(false)
                || questTag.method_10577("Claimed").orElse(false)) {
            return;
        }

        for (int i = 0; i < quest.objectives().size(); i++) {
            QuestDefinition.QuestObjective objective = quest.objectives().get(i);
            if (objective instanceof QuestDefinition.CollectItemObjective) {
                // Clamp negative collect progress to zero.
                int progress = Math.max(0, getProgressValue(questTag, i));
                setProgressValue(questTag, i, progress);
            }
        }
        completeIfReady(player, quest);
    }

    /**
     * The message is sent only on the change from not completed to completed, so repeated calls
     * after completion stay silent.
     */
    private static void completeIfReady(class_1657 player, QuestDefinition quest) {
        if (checkCompletion(player, quest.id())) {
            class_2487 questTag = getQuestTag(player, quest.id(), true);
            if (!questTag.method_10577("Completed").orElse(false)) {
                questTag.method_10556("Completed", true);
                player.method_7353(class_2561.method_43470("Quest complete: " + quest.name()).method_27692(class_124.field_1075), false);
            }
        }
    }

    /**
     * Every objective must reach its targetCount. A quest with no objectives counts as complete
     * once started, and a negative collect value stays below any positive target.
     */
    private static boolean checkCompletion(class_1657 player, String questId) {
        QuestDefinition quest = QuestRepository.getQuestById(questId);
        if (quest == null) {
            return false;
        }

        class_2487 questTag = getQuestTag(player, questId, false);
        if (questTag == null || !questTag.method_10577("Started").orElse(false)) {
            return false;
        }

        for (int i = 0; i < quest.objectives().size(); i++) {
            QuestDefinition.QuestObjective objective = quest.objectives().get(i);
            int progress = getProgressValue(questTag, i);
            if (progress < objective.targetCount()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Remaining ticks are rounded up to whole seconds: 21 ticks give (21 + 19) / 20 = 2, and 20
     * ticks give 1. A missing tag or a passed end time gives 0.
     */
    public static long getRemainingCooldownSeconds(class_1657 player, String questId) {
        class_2487 questTag = getQuestTag(player, questId, false);
        if (questTag == null) {
            return 0;
        }
        long remainingTicks = questTag.method_10537("CooldownEndTime").orElse(0L) - player.method_37908().method_8510();
        if (remainingTicks <= 0) {
            return 0;
        }
        return (remainingTicks + 19) / 20;
    }

    /**
     * Only a strictly later end time counts as active, and a tag with no end time defaults to 0.
     */
    private static boolean isOnCooldown(class_1657 player, class_2487 questTag) {
        long cooldownEndTime = questTag.method_10537("CooldownEndTime").orElse(0L);
        return cooldownEndTime > player.method_37908().method_8510();
    }

    /**
     * The multiplication uses 20L so it runs as long arithmetic: 300 seconds becomes 6000 ticks.
     */
    private static long randomCooldownTicks(class_1657 player) {
        int seconds = MIN_COOLDOWN_SECONDS + player.method_59922().method_43048(MAX_COOLDOWN_SECONDS - MIN_COOLDOWN_SECONDS + 1);
        return seconds * 20L;
    }

    /**
     * Replaces the whole progress list. For a collect objective, carrying 5 of the item gives a
     * starting value of -5, which the first pickup raises to zero before adding to it.
     */
    private static void resetProgressForStartedQuest(class_1657 player, QuestDefinition definition, class_2487 questTag) {
        questTag.method_10566("Progress", new class_2499());
        for (int i = 0; i < definition.objectives().size(); i++) {
            QuestDefinition.QuestObjective objective = definition.objectives().get(i);
            if (objective instanceof QuestDefinition.CollectItemObjective collectObjective) {
                class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(collectObjective.itemId()));
                // Start with a negative value equal to how many items the player already carries.
                setProgressValue(questTag, i, -countItems(player, item));
            } else {
                setProgressValue(questTag, i, 0);
            }
        }
    }

    /**
     * Sums counts across every slot that method_5439 reports, counting only stacks whose item
     * matches.
     */
    private static int countItems(class_1657 player, class_1792 item) {
        int count = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            var stack = player.method_31548().method_5438(i);
            if (stack.method_31574(item)) {
                count += stack.method_7947();
            }
        }
        return count;
    }

    /**
     * Scans for the first compound entry with the given Index. A missing Index reads as -1, so it
     * never matches a real objective, and an absent entry reads as 0.
     */
    private static int getProgressValue(class_2487 questTag, int objectiveIndex) {
        class_2499 progressList = questTag.method_10554("Progress").orElse(new class_2499());
        for (int i = 0; i < progressList.size(); i++) {
            if (!(progressList.get(i) instanceof class_2487 progressTag)) {
                continue;
            }
            if (progressTag.method_10550("Index").orElse(-1) == objectiveIndex) {
                return progressTag.method_10550("Value").orElse(0);
            }
        }
        return 0;
    }

    /**
     * Updates the first matching entry or appends a new one. The list is put back into the tag
     * each time, because when Progress is missing the list comes from orElse and is not yet
     * stored.
     */
    private static void setProgressValue(class_2487 questTag, int objectiveIndex, int value) {
        class_2499 progressList = questTag.method_10554("Progress").orElse(new class_2499());
        for (int i = 0; i < progressList.size(); i++) {
            if (!(progressList.get(i) instanceof class_2487 progressTag)) {
                continue;
            }
            if (progressTag.method_10550("Index").orElse(-1) == objectiveIndex) {
                progressTag.method_10569("Value", value);
                questTag.method_10566("Progress", progressList);
                return;
            }
        }
        class_2487 progressTag = new class_2487();
        progressTag.method_10569("Index", objectiveIndex);
        progressTag.method_10569("Value", value);
        progressList.add(progressTag);
        questTag.method_10566("Progress", progressList);
    }

    /**
     * With create false, a missing level returns null, although the player's root tag is still
     * added to the map. With create true, missing levels are built and a new quest tag starts with
     * every flag false, cooldown 0 and empty progress.
     */
    private static class_2487 getQuestTag(class_1657 player, String questId, boolean create) {
        class_2487 root = PLAYER_QUEST_DATA.computeIfAbsent(player.method_5667(), uuid -> new class_2487());
        class_2487 questData = root.method_10562(QUEST_DATA_KEY).orElseGet(() -> {
            if (!create) {
                return null;
            }
            class_2487 created = new class_2487();
            root.method_10566(QUEST_DATA_KEY, created);
            return created;
        });
        if (questData == null) {
            return null;
        }

        class_2487 quests = questData.method_10562(QUESTS_KEY).orElseGet(() -> {
            if (!create) {
                return null;
            }
            class_2487 created = new class_2487();
            questData.method_10566(QUESTS_KEY, created);
            return created;
        });
        if (quests == null) {
            return null;
        }

        class_2487 questTag = quests.method_10562(questId).orElseGet(() -> {
            if (!create) {
                return null;
            }
            class_2487 created = new class_2487();
            created.method_10556("Started", false);
            created.method_10556("Completed", false);
            created.method_10556("Claimed", false);
            created.method_10544("CooldownEndTime", 0L);
            created.method_10566("Progress", new class_2499());
            quests.method_10566(questId, created);
            return created;
        });
        if (questTag != null) {
            // The found or created tag is stored under its id, and callers then edit that same
            // instance with no further save step.
            quests.method_10566(questId, questTag);
        }
        return questTag;
    }

    /**
     * An empty board is left as is, and getOrCreateBoardQuests fills it later. Otherwise the
     * claimed id is removed, one new id not already on the board and not the claimed one is added,
     * and the list is topped up without it and cut to four.
     */
    private static void refreshBoardSelection(class_1657 player, String claimedQuestId) {
        class_2487 boardTag = getBoardTag(player, true);
        List<String> currentIds = new ArrayList<>(getStoredBoardQuestIds(boardTag));
        if (currentIds.isEmpty()) {
            return;
        }

        currentIds.removeIf(id -> id.equals(claimedQuestId));
        // Up to eight candidates are drawn, and only the first that is neither on the board nor
        // the claimed quest is added.
        List<QuestDefinition> replacementPool = QuestRepository.pickMixedQuests(8, new Random())
                .stream()
                .filter(definition -> !currentIds.contains(definition.id()) && !definition.id().equals(claimedQuestId))
                .toList();
        if (!replacementPool.isEmpty()) {
            currentIds.add(replacementPool.get(0).id());
        }

        // For example, with board [a, b, c, d] and b claimed, the list becomes [a, c, d] plus the
        // first pool candidate. If the claimed id was not on the board, adding makes five and the
        // limit below drops the new id.
        if (currentIds.size() < 4) {
            for (QuestDefinition definition : QuestRepository.pickMixedQuests(QuestDifficultyTier.values().length, new Random())) {
                if (!currentIds.contains(definition.id()) && !definition.id().equals(claimedQuestId)) {
                    currentIds.add(definition.id());
                    if (currentIds.size() >= 4) {
                        break;
                    }
                }
            }
        }

        saveBoardQuestIds(boardTag, currentIds.stream().limit(4).toList());
    }

    /**
     * Changes currentIds in place, which the caller relies on being a mutable list. Only claimed
     * quests whose cooldown has fully run out are replaced, and a slot with no replacement keeps
     * its old id.
     */
    private static void refillExpiredCooldownSlots(class_1657 player, class_2487 boardTag, List<String> currentIds) {
        boolean changed = false;
        for (int i = 0; i < currentIds.size(); i++) {
            String questId = currentIds.get(i);
            PlayerQuestState state = getState(player, questId);
            if (!state.claimed()) {
                continue;
            }
            if (getRemainingCooldownSeconds(player, questId) > 0) {
                continue;
            }

            String replacementId = pickReplacementQuestId(currentIds, questId);
            if (replacementId != null) {
                currentIds.set(i, replacementId);
                changed = true;
            }
        }

        if (changed) {
            saveBoardQuestIds(boardTag, currentIds);
        }
    }

    private static String pickReplacementQuestId(List<String> currentIds, String excludedQuestId) {
        // Draws the tier count plus four candidates. Returns null when every candidate is the
        // excluded quest or already on the board.
        List<QuestDefinition> candidates = QuestRepository.pickMixedQuests(QuestDifficultyTier.values().length + 4, new Random());
        for (QuestDefinition definition : candidates) {
            if (definition.id().equals(excludedQuestId) || currentIds.contains(definition.id())) {
                continue;
            }
            return definition.id();
        }
        return null;
    }

    /**
     * Same create-or-null pattern as getQuestTag. A new board starts with an empty QuestIds list,
     * which getOrCreateBoardQuests then fills with four quests.
     */
    private static class_2487 getBoardTag(class_1657 player, boolean create) {
        class_2487 root = PLAYER_QUEST_DATA.computeIfAbsent(player.method_5667(), uuid -> new class_2487());
        class_2487 boardTag = root.method_10562(BOARD_KEY).orElseGet(() -> {
            if (!create) {
                return null;
            }
            class_2487 created = new class_2487();
            created.method_10566(BOARD_QUESTS_KEY, new class_2499());
            root.method_10566(BOARD_KEY, created);
            return created;
        });
        if (boardTag != null) {
            root.method_10566(BOARD_KEY, boardTag);
        }
        return boardTag;
    }

    /**
     * A null board gives an unmodifiable empty list. Otherwise a new mutable list is returned with
     * blank ids dropped.
     */
    private static List<String> getStoredBoardQuestIds(class_2487 boardTag) {
        if (boardTag == null) {
            return List.of();
        }
        class_2499 list = boardTag.method_10554(BOARD_QUESTS_KEY).orElse(new class_2499());
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String id = list.method_10608(i).orElse("");
            if (!id.isBlank()) {
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * Overwrites the stored QuestIds list as a whole, in the given order.
     */
    private static void saveBoardQuestIds(class_2487 boardTag, List<String> questIds) {
        class_2499 list = new class_2499();
        for (String questId : questIds) {
            list.add(class_2519.method_23256(questId));
        }
        boardTag.method_10566(BOARD_QUESTS_KEY, list);
    }
}
