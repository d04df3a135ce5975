/*
 * Client entrypoint that binds QUEST_BOARD_SCREEN_HANDLER_TYPE to QuestBoardScreen; it needs
 * QuestBoard.onInitialize to have set that field first.
 */
package obdevia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3929;

import obdevia.screen.QuestBoardScreen;

@Environment(EnvType.CLIENT)
public class QuestBoardClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		class_3929.method_17542(QuestBoard.QUEST_BOARD_SCREEN_HANDLER_TYPE, QuestBoardScreen::new);
	}
}
