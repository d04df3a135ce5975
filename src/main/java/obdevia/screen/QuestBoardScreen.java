/*
 * Draws a quest board of 270 by 176 centered in the screen and handles clicks on it. It keeps no
 * state of its own: each frame and each click it reads the quest list and selection from the
 * QuestBoardScreenHandler in field_2797. method_2389 paints the panels, entry boxes and action
 * button at absolute positions (origin plus offset). method_2388 draws the text and icons at
 * offsets with no origin added. method_25402 repeats the same geometry to turn a click into a
 * local selection change or a QuestActionPayload named "start", "claim" or "cancel". Changing any
 * layout number means keeping all three methods in step.
 */
package obdevia.screen;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_465;
import net.minecraft.class_7923;

import obdevia.QuestBoard;

@Environment(EnvType.CLIENT)
public class QuestBoardScreen extends class_465<QuestBoardScreenHandler> {
    private static final class_2561 HEADER_TEXT = class_2561.method_43470("Quest Menu")
            .method_27695(class_124.field_1067, class_124.field_1062);
    private static final class_2561 LIST_HEADER_TEXT = class_2561.method_43470("Quest List")
            .method_27695(class_124.field_1067, class_124.field_1063);
    private static final class_2561 DETAILS_HEADER_TEXT = class_2561.method_43470("Quest Details")
            .method_27695(class_124.field_1067, class_124.field_1063);
    private static final class_2561 DIFFICULTY_LABEL = class_2561.method_43470("Tier:")
            .method_27692(class_124.field_1065);
    private static final class_2561 OBJECTIVES_LABEL = class_2561.method_43470("Goals")
            .method_27692(class_124.field_1065);
    private static final class_2561 REWARDS_LABEL = class_2561.method_43470("Rewards")
            .method_27692(class_124.field_1065);

    /**
     * Offsets are relative to the centered origin. The list spans 14..114 and the details panel
     * 120..256, leaving a 6 px gap and a 14 px right margin that mirrors LIST_X. DETAILS_HEIGHT
     * also sets the list panel's height.
     */
    private static final int LIST_X = 14;
    private static final int LIST_Y = 28;
    private static final int LIST_WIDTH = 100;
    private static final int ENTRY_HEIGHT = 24;
    private static final int ENTRY_SPACING = 4;
    private static final int DETAILS_X = 120;
    private static final int DETAILS_Y = 28;
    private static final int DETAILS_WIDTH = 136;
    private static final int DETAILS_HEIGHT = 134;
    private static final int BUTTON_WIDTH = 44;
    private static final int BUTTON_HEIGHT = 16;
    private static final int BUTTON_Y_OFFSET = 100;
    private static final int REWARD_SECTION_Y = 104;
    private static final int REWARD_ICON_SIZE = 16;
    private static final int CANCEL_ICON_SIZE = 16;

    public QuestBoardScreen(QuestBoardScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // Every centering calculation reads these two sizes, so changing them moves all panels
        // together.
        this.field_2792 = 270;
        this.field_2779 = 176;
        // Push the default title off-screen; the header is drawn manually
        this.field_25269 = 10000;
        this.field_25270 = 10000;
    }

    @Override
    protected void method_2389(class_332 context, float deltaTicks, int mouseX, int mouseY) {
        // Integer division centers the board, flooring odd remainders. For example, a width of 481
        // gives x = (481 - 270) / 2 = 105.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        List<QuestBoardScreenHandler.QuestEntry> quests = this.field_2797.getQuests();

        // The three fills are inset by 0, 3 and 6 px. Each later fill paints over the earlier one,
        // so their order decides which band shows as the frame.
        context.method_48196(class_1921.method_51784(), x, y, x + this.field_2792, y + this.field_2779,
                0, -7640812);
        context.method_48196(class_1921.method_51784(), x + 3, y + 3, x + this.field_2792 - 3,
                y + this.field_2779 - 3, 0, -4684277);
        context.method_48196(class_1921.method_51784(), x + 6, y + 6, x + this.field_2792 - 6,
                y + this.field_2779 - 6, 0, -6525142);

        int listX = x + LIST_X;
        int listY = y + LIST_Y;
        int detailsX = x + DETAILS_X;
        int detailsY = y + DETAILS_Y;

        // Both panels use DETAILS_HEIGHT and end at y + 162, which is 14 px above the board's
        // bottom edge.
        context.method_48196(class_1921.method_51784(), listX, listY,
                listX + LIST_WIDTH, listY + DETAILS_HEIGHT,
                0, -858167);
        context.method_48196(class_1921.method_51784(), detailsX, detailsY,
                detailsX + DETAILS_WIDTH, detailsY + DETAILS_HEIGHT,
                0, -659751);
        // Borders are drawn after the fills so the fills do not cover them.
        this.drawPanelBorder(context, listX, listY, LIST_WIDTH, DETAILS_HEIGHT);
        this.drawPanelBorder(context, detailsX, detailsY, DETAILS_WIDTH, DETAILS_HEIGHT);

        for (int i = 0; i < quests.size(); i++) {
            // Entry i's top is listY + 16 + 28i, leaving 16 px for the list header. Within the 134
            // px panel only indices 0..3 end inside it (3 → 16 + 84 + 24 = 124). Nothing here
            // limits how many entries are drawn.
            int entryY = listY + 16 + i * (ENTRY_HEIGHT + ENTRY_SPACING);
            // Highlighting compares against the raw stored index, not the clamped one that
            // getSelectedQuest uses.
            int fillColor = i == this.field_2797.getSelectedQuestIndex() ? -2440050 : -1385030;
            int borderColor = i == this.field_2797.getSelectedQuestIndex() ? -7644629 : -4875414;
            context.method_48196(class_1921.method_51784(), listX + 5, entryY,
                    listX + LIST_WIDTH - 5, entryY + ENTRY_HEIGHT,
                    0, fillColor);
            // Four 1 px strips (top, bottom, left, right) outline each entry, 5 px inside the
            // panel sides.
            context.method_48196(class_1921.method_51784(), listX + 5, entryY, listX + LIST_WIDTH - 5,
                    entryY + 1, 0, borderColor);
            context.method_48196(class_1921.method_51784(), listX + 5, entryY + ENTRY_HEIGHT - 1,
                    listX + LIST_WIDTH - 5, entryY + ENTRY_HEIGHT, 0, borderColor);
            context.method_48196(class_1921.method_51784(), listX + 5, entryY, listX + 6,
                    entryY + ENTRY_HEIGHT, 0, borderColor);
            context.method_48196(class_1921.method_51784(), listX + LIST_WIDTH - 6, entryY,
                    listX + LIST_WIDTH - 5, entryY + ENTRY_HEIGHT, 0, borderColor);
        }

        // The label and enabled flag are decided in this order. Complete and unclaimed gives an
        // enabled "Claim". Otherwise started gives a disabled "Started", and claimed gives a
        // disabled "Claimed". Anything else gives an enabled "Start". With no quests the button
        // shows a disabled "Start".
        QuestBoardScreenHandler.QuestEntry selectedQuest = this.field_2797.getSelectedQuest();
        String actionLabel = "Start";
        boolean actionEnabled = false;
        if (selectedQuest != null) {
            if (selectedQuest.complete() && !selectedQuest.claimed()) {
                actionLabel = "Claim";
                actionEnabled = true;
            } else if (selectedQuest.started()) {
                actionLabel = "Started";
            } else if (selectedQuest.claimed()) {
                actionLabel = "Claimed";
            } else {
                actionEnabled = true;
            }
        }

        // The 44 px button at +50 sits 4 px right of the panel's center, since (136 - 44) / 2 =
        // 46.
        this.drawButton(context, detailsX + 50, detailsY + BUTTON_Y_OFFSET, BUTTON_WIDTH, BUTTON_HEIGHT,
                actionLabel, actionEnabled);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Positions in this method carry no origin offset. The header is centered on the board
        // width using its measured styled width.
        int headerWidth = this.field_22793.method_27525(HEADER_TEXT);
        context.method_51439(this.field_22793, HEADER_TEXT, (this.field_2792 - headerWidth) / 2, 8, 16777215, true);
        context.method_51439(this.field_22793, LIST_HEADER_TEXT, 19, 17, 5192222, false);
        context.method_51439(this.field_22793, DETAILS_HEADER_TEXT, DETAILS_X + 5, 17, 5192222, false);

        List<QuestBoardScreenHandler.QuestEntry> quests = this.field_2797.getQuests();
        for (int i = 0; i < quests.size(); i++) {
            QuestBoardScreenHandler.QuestEntry quest = quests.get(i);
            // 47 equals LIST_Y + 16 + 3, three pixels below each box top placed in method_2389.
            // Changing LIST_Y, ENTRY_HEIGHT or ENTRY_SPACING requires updating this literal and
            // the 23 below.
            int entryY = 47 + i * (ENTRY_HEIGHT + ENTRY_SPACING);
            int textColor = i == this.field_2797.getSelectedQuestIndex() ? 3876368 : 5916208;

            // 23 + 84 = 107 keeps the name inside the box, whose right edge is LIST_X + LIST_WIDTH
            // - 5 = 109.
            context.method_51439(this.field_22793, this.trimToWidth(quest.nameText(), 84), 23, entryY, textColor, false);
            // The second line, 11 px lower, is rebuilt every frame from the difficulty and status
            // strings.
            context.method_51439(this.field_22793,
                    class_2561.method_43470("[" + quest.difficulty() + "] " + quest.status())
                            .method_27692(class_124.field_1080),
                    23, entryY + 11, 7303023, false);
        }

        QuestBoardScreenHandler.QuestEntry selectedQuest = this.field_2797.getSelectedQuest();
        if (selectedQuest != null) {
            // The bold copy is passed to trimToWidth, so it is measured in bold; 124 equals
            // DETAILS_WIDTH - 12.
            context.method_51439(this.field_22793,
                    this.trimToWidth(selectedQuest.nameText().method_27661().method_27692(class_124.field_1067), 124),
                    DETAILS_X + 6, 34, 4139538, false);
            context.method_51439(this.field_22793, DIFFICULTY_LABEL, DETAILS_X + 6, 46, 9199901, false);
            context.method_51439(this.field_22793, selectedQuest.difficultyText(), DETAILS_X + 38, 46, 5916208, false);
            context.method_51440(this.field_22793, selectedQuest.descriptionText(), DETAILS_X + 6, 61,
                    DETAILS_WIDTH - 12, 4931634, false);
            context.method_51439(this.field_22793, OBJECTIVES_LABEL, DETAILS_X + 6, 89, 9199901, false);
            // Goals start at 100 and step 12 px per line, so a third goal starts at 124. That is
            // also the range where the cooldown badge at 112 is drawn.
            this.drawBullets(context, selectedQuest.objectives(), DETAILS_X + 6, 100, DETAILS_WIDTH - 12, 4931634);
            context.method_51439(this.field_22793, REWARDS_LABEL, DETAILS_X + 6, 132, 9199901, false);
            this.drawRewardEntries(context, selectedQuest.rewards(), DETAILS_X + 6, 143,
                    DETAILS_WIDTH - 12);
            // This condition matches the one method_25402 requires before sending "cancel". The
            // icon is shown exactly when clicking it can act, so the two must change together.
            if (selectedQuest.started() && !selectedQuest.complete() && !selectedQuest.claimed()) {
                this.drawCancelIcon(context, DETAILS_X + DETAILS_WIDTH - CANCEL_ICON_SIZE - 6, DETAILS_Y + 6);
            }
            if (selectedQuest.onCooldown()) {
                this.drawCooldownBadge(context, DETAILS_X + 6, 112, DETAILS_WIDTH - 12,
                        selectedQuest.cooldownLabel());
            }
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The origin is recomputed exactly as in method_2389, because hit tests must match the
        // painted boxes.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        int listX = x + LIST_X;
        int firstEntryY = y + LIST_Y + 16;

        // The hit test includes both edges, and the 4 px ENTRY_SPACING gaps belong to no entry.
        // With y = 0, entry 1 covers 72..100, so a click at 70 falls through to the checks below.
        for (int i = 0; i < this.field_2797.getQuests().size(); i++) {
            int entryY = firstEntryY + i * (ENTRY_HEIGHT + ENTRY_SPACING);
            if (mouseX >= listX + 5 && mouseX <= listX + LIST_WIDTH - 5
                    && mouseY >= entryY && mouseY <= entryY + ENTRY_HEIGHT) {
                // Selection changes only on this client and sends nothing. Any mouse button
                // selects.
                this.field_2797.selectQuest(i);
                return true;
            }
        }

        int detailsX = x + DETAILS_X;
        int detailsY = y + DETAILS_Y;
        QuestBoardScreenHandler.QuestEntry selectedQuest = this.field_2797.getSelectedQuest();
        // The cancel icon is checked before the action button and only for button 0. Its region is
        // detailsX + 114 to +130 and detailsY + 6 to +22, so it never overlaps the button.
        if (button == 0
                && selectedQuest != null
                && selectedQuest.started()
                && !selectedQuest.complete()
                && !selectedQuest.claimed()
                && this.isInside(mouseX, mouseY, detailsX + DETAILS_WIDTH - CANCEL_ICON_SIZE - 6,
                detailsY + 6, CANCEL_ICON_SIZE, CANCEL_ICON_SIZE)) {
            // The stored index is sent rather than the clamped one.
            ClientPlayNetworking.send(
                    new QuestBoard.QuestActionPayload("cancel", this.field_2797.getSelectedQuestIndex()));
            this.playButtonClick();
            return true;
        }
        // The button consumes a click from any mouse button, even when nothing is sent, for
        // example when the quest is started but not complete. The send conditions mirror how
        // method_2389 chose the label.
        if (this.isInside(mouseX, mouseY, detailsX + 50, detailsY + BUTTON_Y_OFFSET,
                BUTTON_WIDTH, BUTTON_HEIGHT)) {
            if (selectedQuest != null && !selectedQuest.started() && !selectedQuest.claimed()) {
                ClientPlayNetworking.send(
                        new QuestBoard.QuestActionPayload("start", this.field_2797.getSelectedQuestIndex()));
                this.playButtonClick();
            } else if (selectedQuest != null && selectedQuest.complete() && !selectedQuest.claimed()) {
                ClientPlayNetworking.send(
                        new QuestBoard.QuestActionPayload("claim", this.field_2797.getSelectedQuestIndex()));
                this.playButtonClick();
            }
            return true;
        }

        // Clicks outside every region go to the superclass.
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Each strip is 1 px thick and lies inside the given box, so the outline does not widen it.
     */
    private void drawPanelBorder(class_332 context, int x, int y, int width, int height) {
        context.method_48196(class_1921.method_51784(), x, y, x + width, y + 1, 0, -7638187);
        context.method_48196(class_1921.method_51784(), x, y + height - 1, x + width, y + height, 0, -7638187);
        context.method_48196(class_1921.method_51784(), x, y, x + 1, y + height, 0, -7638187);
        context.method_48196(class_1921.method_51784(), x + width - 1, y, x + width, y + height, 0, -7638187);
    }

    private void drawButton(class_332 context, int x, int y, int width, int height, String label, boolean enabled) {
        int fill = enabled ? -2637430 : -5331046;
        int border = enabled ? -8560333 : -9804711;
        int textColor = enabled ? 5192222 : 6183765;

        context.method_48196(class_1921.method_51784(), x, y, x + width, y + height, 0, fill);
        context.method_48196(class_1921.method_51784(), x, y, x + width, y + 1, 0, border);
        context.method_48196(class_1921.method_51784(), x, y + height - 1, x + width, y + height, 0, border);
        context.method_48196(class_1921.method_51784(), x, y, x + 1, y + height, 0, border);
        context.method_48196(class_1921.method_51784(), x + width - 1, y, x + width, y + height, 0, border);

        // The label is centered by measured width, and (height - 8) / 2 centers an 8 px line. For
        // a 16 px button, textY = y + 4. A 25 px label on 44 gives x + 9.
        int textX = x + (width - this.field_22793.method_1727(label)) / 2;
        int textY = y + (height - 8) / 2;
        context.method_51433(this.field_22793, label, textX, textY, textColor, false);
    }

    /**
     * The sound plays only when both field_22787 and its field_1724 are non-null; otherwise the
     * click still counts.
     */
    private void playButtonClick() {
        if (this.field_22787 != null && this.field_22787.field_1724 != null) {
            this.field_22787.field_1724.method_5783(class_3417.field_15015.comp_349(), 1.0F, 1.0F);
        }
    }

    /**
     * Each item advances a fixed 12 px, so item k starts at y + 12k.
     */
    private void drawBullets(class_332 context, List<String> lines, int x, int y, int width, int color) {
        int currentY = y;
        for (String line : lines) {
            context.method_51440(this.field_22793, class_2561.method_43470("\u2022 " + line), x, currentY, width, color, false);
            currentY += 12;
        }
    }

    /**
     * Rewards flow left to right and wrap to a new row 18 px lower when the next one would pass x
     * + width. If each "xN" measured 10 px, an entry would be 28 wide and step 36. The fourth
     * would then need 108 + 28 = 136 > 124, so it wraps.
     */
    private void drawRewardEntries(class_332 context, List<QuestBoardScreenHandler.QuestEntry.RewardEntry> rewards,
                                   int x, int y, int width) {
        int currentX = x;
        int currentY = y;

        for (QuestBoardScreenHandler.QuestEntry.RewardEntry reward : rewards) {
            int entryWidth = REWARD_ICON_SIZE + 2 + this.field_22793.method_1727("x" + reward.count());
            if (currentX + entryWidth > x + width) {
                currentX = x;
                currentY += REWARD_ICON_SIZE + 2;
            }
            // A fresh stack is built from the itemId string for every reward on every call.
            class_1799 stack = new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654(reward.itemId())));
            context.method_51427(stack, currentX, currentY);
            context.method_51433(this.field_22793, "x" + reward.count(), currentX + REWARD_ICON_SIZE + 2, currentY + 4,
                    4931634, false);
            currentX += entryWidth + 8;
        }
    }

    /**
     * The badge is 12 px tall: a fill, a 1 px top line and a 1 px bottom line at y + 11. The label
     * is centered horizontally at y + 2.
     */
    private void drawCooldownBadge(class_332 context, int x, int y, int width, String label) {
        context.method_48196(class_1921.method_51784(), x, y, x + width, y + 12, 0, -864064968);
        context.method_48196(class_1921.method_51784(), x, y, x + width, y + 1, 0, -729436);
        context.method_48196(class_1921.method_51784(), x, y + 11, x + width, y + 12, 0, -10598364);
        int textX = x + (width - this.field_22793.method_1727(label)) / 2;
        context.method_51433(this.field_22793, label, textX, y + 2, -396320, false);
    }

    private void drawCancelIcon(class_332 context, int x, int y) {
        // The backing fill extends 1 px beyond the 16 px icon on each side, giving 18 by 18.
        context.method_48196(class_1921.method_51784(), x - 1, y - 1, x + CANCEL_ICON_SIZE + 1,
                y + CANCEL_ICON_SIZE + 1, 0, -1442840576);
        context.method_51427(new class_1799(class_1802.field_8077), x, y);
    }

    private boolean isInside(double mouseX, double mouseY, int x, int y, int width, int height) {
        // Both edges count, so a region of width w accepts w + 1 positions; the 16 px icon answers
        // across 17.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    /**
     * Returns text unchanged when it fits, measured in its own style (bold is wider). Otherwise it
     * is cut to leave room for "..." in the same style (never below zero width) and rebuilt as a
     * new literal, so only what method_10866 returns carries over from the original.
     */
    private class_2561 trimToWidth(class_2561 text, int maxWidth) {
        if (this.field_22793.method_27525(text) <= maxWidth) {
            return text;
        }
        class_2561 ellipsis = class_2561.method_43470("...").method_10862(text.method_10866());
        String trimmed = this.field_22793.method_1714(text, Math.max(0, maxWidth - this.field_22793.method_27525(ellipsis))).getString();
        return class_2561.method_43470(trimmed + "...").method_10862(text.method_10866());
    }
}
