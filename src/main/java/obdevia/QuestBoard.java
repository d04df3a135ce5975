/*
 * Initializes the quest board mod. The static fields register the open sound and QUEST_BOARD_BLOCK
 * as soon as the class loads. onInitialize then registers the screen handler type and the item
 * built on that block, so the block already exists when the item needs it. Using the board on the
 * server side opens a QuestBoardScreenHandler, and clients send QuestActionPayload packets that
 * the server forwards to that open handler. Block breaks, respawns and deaths credited to a
 * class_3222 are passed on to QuestStateManager.
 */
package obdevia;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3620;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_747;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import obdevia.block.QuestBoardBlockImpl;
import obdevia.item.QuestBoardItem;
import obdevia.quest.QuestStateManager;
import obdevia.screen.QuestBoardScreenHandler;

public class QuestBoard implements ModInitializer {

	/**
	 * MOD_ID is the namespace of every identifier below and also names the logger, so changing it
	 * changes every registered identifier.
	 */
	public static final String MOD_ID = "quest-board-d5gok4r7";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Built from "container." + MOD_ID + ".quest_board" and used as the screen title each time a
	 * board is opened.
	 */
	private static final class_2561 SCREEN_TITLE = class_2561.method_43471("container." + MOD_ID + ".quest_board");
	public static final class_2960 QUEST_BOARD_OPEN_SOUND_ID = class_2960.method_60655(MOD_ID, "quest_board_open");
	public static final class_3414 QUEST_BOARD_OPEN_SOUND = class_2378.method_10230(class_7923.field_41172, QUEST_BOARD_OPEN_SOUND_ID, class_3414.method_47908(QUEST_BOARD_OPEN_SOUND_ID));
	/**
	 * The block key, item key and screen handler type all use the path "obdevia", each under a
	 * different class_7924 or class_7923 field, so they do not collide.
	 */
	public static final class_5321<class_2248> QUEST_BOARD_BLOCK_KEY = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "obdevia"));
	/**
	 * QUEST_BOARD_BLOCK_KEY goes both into the settings chain and into method_39197, so the
	 * settings' key and the registered key are the same value.
	 */
	public static final class_2248 QUEST_BOARD_BLOCK = class_2378.method_39197(class_7923.field_41175, QUEST_BOARD_BLOCK_KEY, new QuestBoardBlockImpl(class_4970.class_2251.method_9637().method_63500(QUEST_BOARD_BLOCK_KEY).method_31710(class_3620.field_15996).method_51368(class_2766.field_12651).method_9632(2.5f).method_9626(class_2498.field_11547).method_50013()));
	public static final class_5321<class_1792> QUEST_BOARD_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "obdevia"));
	/**
	 * Stays null until onInitialize runs, so anything that reads these two fields earlier sees
	 * null.
	 */
	public static class_1792 QUEST_BOARD_ITEM;
	public static class_3917<QuestBoardScreenHandler> QUEST_BOARD_SCREEN_HANDLER_TYPE;

	/**
	 * Client-to-server message holding an action name and a quest index; its ID and CODEC are
	 * registered in onInitialize before the receiver.
	 */
	public record QuestActionPayload(String action, int questIndex) implements class_8710 {
		public static final class_8710.class_9154<QuestActionPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(MOD_ID, "quest_action"));
		/**
		 * Pairs each field with its accessor and rebuilds the record through the canonical
		 * constructor, so the order of the pairs sets the encoded order.
		 */
		public static final class_9139<class_9129, QuestActionPayload> CODEC = class_9139.method_56435(
				class_9135.field_48554, QuestActionPayload::action,
				class_9135.field_49675, QuestActionPayload::questIndex,
				QuestActionPayload::new
		);

		@Override
		public class_8710.class_9154<? extends class_8710> method_56479() {
			return ID;
		}
	}

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Quest Board Mod!");
		QUEST_BOARD_SCREEN_HANDLER_TYPE = class_2378.method_10230(class_7923.field_41187, class_2960.method_60655(MOD_ID, "obdevia"), new class_3917<>(QuestBoardScreenHandler::new, class_7701.field_40182));
		// Built from QUEST_BOARD_BLOCK, which the static initializer has already registered by the
		// time onInitialize runs.
		QUEST_BOARD_ITEM = class_2378.method_39197(class_7923.field_41178, QUEST_BOARD_ITEM_KEY, new QuestBoardItem(QUEST_BOARD_BLOCK, new class_1792.class_1793().method_63686(QUEST_BOARD_ITEM_KEY).method_63685().method_7889(64)));
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> entries.method_45421(QUEST_BOARD_ITEM));
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			class_2338 pos = hitResult.method_17777();
			class_2680 state = world.method_8320(pos);
			if (state.method_27852(QUEST_BOARD_BLOCK)) {
				// Only when world.field_9236 is false does it play QUEST_BOARD_OPEN_SOUND at the
				// block and open the screen.
				if (!world.field_9236) {
					world.method_8396(null, pos, QUEST_BOARD_OPEN_SOUND, class_3419.field_15245, 1.0f, 1.0f);
					// The factory ignores playerEntity and builds the handler from syncId and
					// playerInventory alone.
					player.method_17355(new class_747((syncId, playerInventory, playerEntity) -> new QuestBoardScreenHandler(syncId, playerInventory), SCREEN_TITLE));
				}
				// The board returns field_5812 on both sides, even where nothing is opened, while
				// any other block gets field_5811.
				return class_1269.field_5812;
			}
			return class_1269.field_5811;
		});

		PayloadTypeRegistry.playC2S().register(QuestActionPayload.ID, QuestActionPayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(QuestActionPayload.ID, (payload, context) -> {
			context.server().execute(() -> {
				var player = context.player();
				// If the player no longer has a QuestBoardScreenHandler open, the payload is
				// dropped with no reply.
				if (player.field_7512 instanceof QuestBoardScreenHandler handler) {
					handler.applyAction(payload.action(), payload.questIndex());
				}
			});
		});

		// Each finished block break calls onInventoryChanged with the player alone; world, pos,
		// state and block entity are ignored.
		PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> QuestStateManager.onInventoryChanged(player));
		// Quest data is copied from the old player object to the new one on every respawn,
		// whatever the alive flag is.
		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> QuestStateManager.copyPlayerData(oldPlayer, newPlayer));
		ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
			// Only deaths credited to a class_3222 count toward kill objectives; all other deaths
			// are ignored.
			if (damageSource.method_5529() instanceof class_3222 player) {
				QuestStateManager.onEntityKilled(player, entity.method_5864());
			}
		});
	}
}
