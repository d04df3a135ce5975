/*
 * Quest board block class that only passes its settings on to class_2248.
 */
package obdevia.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class QuestBoardBlockImpl extends class_2248 {
	public QuestBoardBlockImpl(class_4970.class_2251 settings) {
		super(settings);
	}
}
