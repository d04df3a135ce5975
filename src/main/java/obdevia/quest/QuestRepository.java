/*
 * Holds a fixed catalogue of quests grouped by difficulty tier and serves lookups and random picks
 * from it. The catalogue is built once, during class initialisation, by createQuestPools. That
 * method builds each quest through the quest, collect, kill and reward helpers, which turn each
 * item or entity argument into a string, so the stored definitions hold strings and counts rather
 * than the objects passed in. After that the map is only read: getQuestsForTier returns one tier's
 * list, getQuestById scans every tier for a matching id, and pickMixedQuests draws at most one
 * quest from each randomly chosen tier.
 */
package obdevia.quest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_7923;

/**
 * Final with a private constructor, so it serves only as a static holder and can be neither
 * created nor subclassed by callers.
 */
public final class QuestRepository {
	/**
	 * Built by createQuestPools during class initialisation, so the first call to any static
	 * method runs every collect, kill and reward conversion below. An exception there surfaces as
	 * a class initialisation error. The EnumMap itself never leaves this class, and the per-tier
	 * lists come from List.of, so callers cannot change them.
	 */
	private static final Map<QuestDifficultyTier, List<QuestDefinition>> QUESTS_BY_TIER = createQuestPools();

	private QuestRepository() {
	}

	/**
	 * Returns the stored unmodifiable list for the tier, or an empty List.of() when the map has no
	 * entry for it, so this never returns null. With the seven tiers filled below, each tier gives
	 * five quests.
	 */
	public static List<QuestDefinition> getQuestsForTier(QuestDifficultyTier tier) {
		return QUESTS_BY_TIER.getOrDefault(tier, List.of());
	}

	public static QuestDefinition getQuestById(String id) {
		// Walks the tiers in EnumMap order, which is the enum's declaration order, and stops at
		// the first quest whose id equals the argument. It returns null rather than throwing when
		// nothing matches, including for a null id, so callers must check. All 35 ids below are
		// distinct and carry a tier prefix, so search order decides nothing now, but a duplicate
		// id would shadow the one in the later tier.
		return QUESTS_BY_TIER.values().stream()
				.flatMap(Collection::stream)
				.filter(quest -> quest.id().equals(id))
				.findFirst()
				.orElse(null);
	}

	// Picks at most one random quest from each of up to `count` distinct, randomly ordered tiers.
	public static List<QuestDefinition> pickMixedQuests(int count, Random random) {
		// Copied into an ArrayList because the List.of result is unmodifiable and
		// Collections.shuffle would throw UnsupportedOperationException on it.
		List<QuestDifficultyTier> tiers = new ArrayList<>(List.of(QuestDifficultyTier.values()));
		// Shuffling with the caller's Random decides which tiers contribute and in what order, so
		// a seeded Random gives a repeatable pick.
		Collections.shuffle(tiers, random);
		List<QuestDefinition> picked = new ArrayList<>();
		// Caps the loop at the number of tier constants, so no tier is used twice, and a count of
		// zero or less gives an empty result. Example: count 3 with the shuffle starting C, S, E
		// yields one C quest, then one S quest, then one E quest.
		int questCount = Math.min(count, tiers.size());

		for (int i = 0; i < questCount; i++) {
			// Copied because the stored pool is unmodifiable; shuffling a copy also leaves the
			// shared catalogue order untouched for getQuestById and other callers.
			List<QuestDefinition> pool = new ArrayList<>(getQuestsForTier(tiers.get(i)));
			// A tier with no quests is skipped without drawing from another tier, so the result
			// can hold fewer than min(count, number of tiers) entries.
			if (!pool.isEmpty()) {
				// After a full shuffle, element 0 is a uniformly random member of the pool, so
				// this picks one quest per tier.
				Collections.shuffle(pool, random);
				picked.add(pool.get(0));
			}
		}

		// Returns an unmodifiable copy, so callers cannot add to or reorder the picked quests.
		return List.copyOf(picked);
	}

	/**
	 * Fills one EnumMap entry per tier with five fixed quests, each pairing one to three
	 * objectives with exactly two rewards. Difficulty rises mostly through larger counts; for
	 * example, the Zombies kill target grows from 2 in e_first_guard to 12 in sp_final_watch.
	 */
	private static Map<QuestDifficultyTier, List<QuestDefinition>> createQuestPools() {
		Map<QuestDifficultyTier, List<QuestDefinition>> quests = new EnumMap<>(QuestDifficultyTier.class);

		// Each quest's tier argument repeats the map key it is stored under. Keep the two equal
		// when adding a quest, because getQuestsForTier goes by the key while the definition
		// carries its own tier.
		quests.put(QuestDifficultyTier.E, List.of(
				quest("e_helpful_hands", "Helpful Hands", "Gather starter lumber for the village.", QuestDifficultyTier.E,
						List.of(collect(class_1802.field_8583, 8)),
						List.of(reward(class_1802.field_8229, 2), reward(class_1802.field_8687, 1))),
				quest("e_green_trade", "Green Trade", "Bring bright gems for small market deals.", QuestDifficultyTier.E,
						List.of(collect(class_1802.field_8687, 4)),
						List.of(reward(class_1802.field_8407, 4), reward(class_1802.field_8229, 1))),
				quest("e_first_guard", "First Guard", "Thin out strays near the road.", QuestDifficultyTier.E,
						List.of(kill(class_1299.field_6051, "Zombies", 2)),
						List.of(reward(class_1802.field_8687, 2), reward(class_1802.field_8810, 4))),
				quest("e_stick_bundle", "Stick Bundle", "Stock the workshop with spare wood.", QuestDifficultyTier.E,
						List.of(collect(class_1802.field_8684, 6)),
						List.of(reward(class_1802.field_8600, 8), reward(class_1802.field_8687, 1))),
				quest("e_rotten_cleanup", "Rotten Cleanup", "Keep the farms safer for the night.", QuestDifficultyTier.E,
						List.of(kill(class_1299.field_6051, "Zombies", 3)),
						List.of(reward(class_1802.field_8687, 2), reward(class_1802.field_8512, 3)))
		));

		quests.put(QuestDifficultyTier.D, List.of(
				quest("d_supply_run", "Supply Run", "Build up a fresh reserve of logs and gems.", QuestDifficultyTier.D,
						List.of(collect(class_1802.field_8170, 10), collect(class_1802.field_8687, 5)),
						List.of(reward(class_1802.field_8176, 2), reward(class_1802.field_8687, 3))),
				quest("d_watch_shift", "Watch Shift", "Knock back a small undead patrol.", QuestDifficultyTier.D,
						List.of(kill(class_1299.field_6051, "Zombies", 4)),
						List.of(reward(class_1802.field_8687, 3), reward(class_1802.field_8107, 6))),
				quest("d_forest_cut", "Forest Cut", "Bring lumber from the outer grove.", QuestDifficultyTier.D,
						List.of(collect(class_1802.field_8583, 12)),
						List.of(reward(class_1802.field_8062, 1), reward(class_1802.field_8687, 2))),
				quest("d_bone_watch", "Bone Watch", "Clear archers off the village edge.", QuestDifficultyTier.D,
						List.of(kill(class_1299.field_6137, "Skeletons", 3)),
						List.of(reward(class_1802.field_8687, 3), reward(class_1802.field_8107, 8))),
				quest("d_trade_box", "Trade Box", "Fill a merchant crate with emeralds.", QuestDifficultyTier.D,
						List.of(collect(class_1802.field_8687, 8)),
						List.of(reward(class_1802.field_8229, 3), reward(class_1802.field_8687, 2)))
		));

		quests.put(QuestDifficultyTier.C, List.of(
				quest("c_cave_scout", "Cave Scout", "Bring coal and fend off the cave dead.", QuestDifficultyTier.C,
						List.of(collect(class_1802.field_8713, 12), kill(class_1299.field_6051, "Zombies", 5)),
						List.of(reward(class_1802.field_8620, 2), reward(class_1802.field_8687, 4))),
				quest("c_hunter_path", "Hunter Path", "Thin out spiders lurking in the woods.", QuestDifficultyTier.C,
						List.of(kill(class_1299.field_6079, "Spiders", 4)),
						List.of(reward(class_1802.field_8276, 4), reward(class_1802.field_8687, 4))),
				quest("c_forge_fuel", "Forge Fuel", "Stock the smithy with deep fuel.", QuestDifficultyTier.C,
						List.of(collect(class_1802.field_8713, 20)),
						List.of(reward(class_1802.field_8620, 3), reward(class_1802.field_8687, 4))),
				quest("c_iron_call", "Iron Call", "Deliver ore for repairs and tools.", QuestDifficultyTier.C,
						List.of(collect(class_1802.field_33400, 10)),
						List.of(reward(class_1802.field_8687, 4), reward(class_1802.field_8620, 2))),
				quest("c_bridge_guard", "Bridge Guard", "Sweep monsters away from the crossing.", QuestDifficultyTier.C,
						List.of(kill(class_1299.field_6137, "Skeletons", 4), kill(class_1299.field_6051, "Zombies", 3)),
						List.of(reward(class_1802.field_8687, 5), reward(class_1802.field_8107, 10)))
		));

		quests.put(QuestDifficultyTier.B, List.of(
				quest("b_deep_mine", "Deep Mine", "Bring rare ore from the lower shafts.", QuestDifficultyTier.B,
						List.of(collect(class_1802.field_8477, 3), collect(class_1802.field_33400, 12)),
						List.of(reward(class_1802.field_8687, 6), reward(class_1802.field_8620, 3))),
				quest("b_guard_relief", "Guard Relief", "Push back a dangerous undead wave.", QuestDifficultyTier.B,
						List.of(kill(class_1299.field_6051, "Zombies", 6), kill(class_1299.field_6137, "Skeletons", 4)),
						List.of(reward(class_1802.field_8687, 6), reward(class_1802.field_8620, 2))),
				quest("b_spider_den", "Spider Den", "Burn out a nest near the fields.", QuestDifficultyTier.B,
						List.of(kill(class_1299.field_6079, "Spiders", 6)),
						List.of(reward(class_1802.field_8687, 5), reward(class_1802.field_8176, 3))),
				quest("b_emerald_tithe", "Emerald Tithe", "Gather a heavy tax chest for trade.", QuestDifficultyTier.B,
						List.of(collect(class_1802.field_8687, 14)),
						List.of(reward(class_1802.field_8695, 2), reward(class_1802.field_8687, 4))),
				quest("b_lumber_line", "Lumber Line", "Send sturdy wood to the frontier.", QuestDifficultyTier.B,
						List.of(collect(class_1802.field_8684, 16)),
						List.of(reward(class_1802.field_8687, 5), reward(class_1802.field_8620, 2)))
		));

		quests.put(QuestDifficultyTier.A, List.of(
				quest("a_tower_flare", "Tower Flare", "Secure a beacon route with force.", QuestDifficultyTier.A,
						List.of(kill(class_1299.field_6137, "Skeletons", 6), collect(class_1802.field_8894, 2)),
						List.of(reward(class_1802.field_8687, 7), reward(class_1802.field_8695, 2))),
				quest("a_crypt_key", "Crypt Key", "Break through the undead honor guard.", QuestDifficultyTier.A,
						List.of(kill(class_1299.field_6051, "Zombies", 8), kill(class_1299.field_6137, "Skeletons", 6)),
						List.of(reward(class_1802.field_8687, 8), reward(class_1802.field_8620, 4))),
				quest("a_golem_parts", "Golem Parts", "Collect precious cores for a defender.", QuestDifficultyTier.A,
						List.of(collect(class_1802.field_8477, 5), collect(class_1802.field_8620, 16)),
						List.of(reward(class_1802.field_8687, 7), reward(class_1802.field_8477, 1))),
				quest("a_warden_route", "Warden Route", "Clear an elite raider path.", QuestDifficultyTier.A,
						List.of(kill(class_1299.field_6105, "Pillagers", 6)),
						List.of(reward(class_1802.field_8687, 8), reward(class_1802.field_8620, 5))),
				quest("a_peak_relay", "Peak Relay", "Fund a cold weather outpost.", QuestDifficultyTier.A,
						List.of(collect(class_1802.field_8687, 18), collect(class_1802.field_8713, 24)),
						List.of(reward(class_1802.field_8687, 7), reward(class_1802.field_8695, 3)))
		));

		quests.put(QuestDifficultyTier.S, List.of(
				quest("s_dragon_trace", "Dragon Trace", "Prepare for a monster sweep.", QuestDifficultyTier.S,
						List.of(kill(class_1299.field_6091, "Endermen", 5), collect(class_1802.field_8477, 6)),
						List.of(reward(class_1802.field_8687, 10), reward(class_1802.field_8634, 3))),
				quest("s_void_shard", "Void Shard", "Harvest warped trophies from the dark.", QuestDifficultyTier.S,
						List.of(kill(class_1299.field_6091, "Endermen", 7)),
						List.of(reward(class_1802.field_8687, 11), reward(class_1802.field_8634, 2))),
				quest("s_shadow_keep", "Shadow Keep", "Break a cursed garrison.", QuestDifficultyTier.S,
						List.of(kill(class_1299.field_6137, "Skeletons", 8), kill(class_1299.field_6051, "Zombies", 8)),
						List.of(reward(class_1802.field_8687, 11), reward(class_1802.field_8477, 1))),
				quest("s_frost_heart", "Frost Heart", "Carry back a frozen treasure fund.", QuestDifficultyTier.S,
						List.of(collect(class_1802.field_8477, 7), collect(class_1802.field_8687, 20)),
						List.of(reward(class_1802.field_8687, 10), reward(class_1802.field_8178, 4))),
				quest("s_raider_lord", "Raider Lord", "End a powerful raider assault.", QuestDifficultyTier.S,
						List.of(kill(class_1299.field_6105, "Pillagers", 10)),
						List.of(reward(class_1802.field_8687, 12), reward(class_1802.field_8107, 16)))
		));

		// sp_final_watch is the only quest with three objectives, all of them kill objectives;
		// every other quest has one or two.
		quests.put(QuestDifficultyTier.S_PLUS, List.of(
				quest("sp_star_fall", "Star Fall", "Claim treasure from a shattered sky site.", QuestDifficultyTier.S_PLUS,
						List.of(collect(class_1802.field_8137, 1), collect(class_1802.field_8477, 8)),
						List.of(reward(class_1802.field_8687, 14), reward(class_1802.field_8477, 2))),
				quest("sp_world_root", "World Root", "Stop corruption spreading through the land.", QuestDifficultyTier.S_PLUS,
						List.of(kill(class_1299.field_6091, "Endermen", 10), kill(class_1299.field_6051, "Zombies", 10)),
						List.of(reward(class_1802.field_8687, 15), reward(class_1802.field_8463, 1))),
				quest("sp_sky_trial", "Sky Trial", "Complete a legendary gauntlet.", QuestDifficultyTier.S_PLUS,
						List.of(kill(class_1299.field_6099, "Blazes", 8), kill(class_1299.field_6137, "Skeletons", 10)),
						List.of(reward(class_1802.field_8687, 15), reward(class_1802.field_8183, 6))),
				quest("sp_nether_crown", "Nether Crown", "Gather a fortune from the inferno.", QuestDifficultyTier.S_PLUS,
						List.of(collect(class_1802.field_8894, 10), kill(class_1299.field_6099, "Blazes", 6)),
						List.of(reward(class_1802.field_8687, 16), reward(class_1802.field_8477, 2))),
				quest("sp_final_watch", "Final Watch", "Hold the line against the last wave.", QuestDifficultyTier.S_PLUS,
						List.of(kill(class_1299.field_6051, "Zombies", 12), kill(class_1299.field_6137, "Skeletons", 12), kill(class_1299.field_6105, "Pillagers", 8)),
						List.of(reward(class_1802.field_8687, 16), reward(class_1802.field_8477, 3)))
		));

		// Returned as a plain EnumMap; it stays unchanged only because nothing in this class
		// writes to it after this point.
		return quests;
	}

	/**
	 * Passes both lists through List.copyOf, so the definition holds unmodifiable lists even if a
	 * caller passes mutable ones. List.copyOf also rejects null elements with a
	 * NullPointerException.
	 */
	private static QuestDefinition quest(
			String id,
			String name,
			String description,
			QuestDifficultyTier tier,
			List<QuestDefinition.QuestObjective> objectives,
			List<QuestDefinition.QuestReward> rewards
	) {
		return new QuestDefinition(id, name, description, tier, List.copyOf(objectives), List.copyOf(rewards));
	}

	private static QuestDefinition.CollectItemObjective collect(class_1792 item, int count) {
		// Stores the string form of class_7923.field_41178.method_10221(item) rather than the item
		// object, together with the count, which is passed through unchecked.
		return new QuestDefinition.CollectItemObjective(class_7923.field_41178.method_10221(item).toString(), count);
	}

	private static QuestDefinition.KillEntityObjective kill(class_1299<?> entityType, String displayName, int count) {
		// Same conversion as collect, but through class_7923.field_41177 for the entity type.
		// displayName is stored as given and is not derived from the type, so it must be kept in
		// step with the entity by hand.
		return new QuestDefinition.KillEntityObjective(class_7923.field_41177.method_10221(entityType).toString(), displayName, count);
	}

	private static QuestDefinition.QuestReward reward(class_1792 item, int count) {
		// Uses the same conversion as collect, so a reward and a collect objective for the same
		// item give the same string. For example, class_1802.field_8687 is both collected and
		// rewarded in d_trade_box.
		return new QuestDefinition.QuestReward(class_7923.field_41178.method_10221(item).toString(), count);
	}
}
