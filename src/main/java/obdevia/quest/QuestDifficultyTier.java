/*
 * Difficulty tiers in declared order; displayName shows S_PLUS as "S+" and every other tier by its
 * constant name.
 */
package obdevia.quest;

public enum QuestDifficultyTier {
    E,
    D,
    C,
    B,
    A,
    S,
    S_PLUS;

    public String displayName() {
        return this == S_PLUS ? "S+" : this.name();
    }
}
