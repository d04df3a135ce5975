/*
 * Item tied to a block through its class_1747 constructor, which adds two fixed lines of text
 * through method_67187.
 */
package obdevia.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

public class QuestBoardItem extends class_1747 {
	public QuestBoardItem(class_2248 block, class_1792.class_1793 settings) {
		super(block, settings);
	}

	/**
	 * Both lines are fixed strings added on every call, whatever stack, context or type is passed;
	 * the second line takes two formatting values, the first takes one.
	 */
	@Override
	public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
		textConsumer.accept(class_2561.method_43470("Right-click to view quests").method_27692(class_124.field_1080));
		textConsumer.accept(class_2561.method_43470("Found in villages").method_27695(class_124.field_1063, class_124.field_1056));
	}
}
