/*
 * Per-player quest record of three flags, a cooldown end time and integer progress counts keyed by
 * integer.
 */
package obdevia.quest;

import java.util.Map;

public record PlayerQuestState(boolean started, boolean completed, boolean claimed, long cooldownEndTime, Map<Integer, Integer> objectiveProgress) {
    /**
     * EMPTY has every flag false, a cooldown of 0 and an immutable empty map from Map.of.
     */
    public static final PlayerQuestState EMPTY = new PlayerQuestState(false, false, false, 0L, Map.of());
}
