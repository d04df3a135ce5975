// Stand-in for Minecraft's TextRenderer (net.minecraft.client.font): every character is 6 pixels wide, 7 in bold.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.length() * 6;
    }

    /** Bold text is 1 pixel wider a character. */
    public int method_27525(class_5348 text) {
        return method_1727(text.getString()) + (bold(text) ? text.getString().length() : 0);
    }

    /**
     * The game's result keeps the text's style, but this stub returns plain text, so bold() is
     * false on it.
     */
    public class_5348 method_1714(class_5348 text, int maxWidth) {
        String trimmed = method_27523(text.getString(), bold(text) ? Math.max(0, maxWidth) * 6 / 7 : maxWidth);
        return () -> trimmed;
    }

    private static boolean bold(class_5348 text) {
        return text instanceof class_2561 styled && styled.method_10866().formattings().contains(class_124.field_1067);
    }

    public String method_27523(String text, int maxWidth) {
        return text.substring(0, Math.min(text.length(), Math.max(0, maxWidth) / 6));
    }

    /** Breaks text into lines no wider than width, at spaces where it can. */
    public List<String> wrapLines(String text, int width) {
        List<String> lines = new ArrayList<>();
        String line = "";
        for (String word : text.split(" ")) {
            String joined = line.isEmpty() ? word : line + " " + word;
            if (method_1727(joined) <= width || line.isEmpty() && method_1727(word) <= width) {
                line = joined;
                continue;
            }
            if (!line.isEmpty()) {
                lines.add(line);
            }
            while (method_1727(word) > width) {
                String part = method_27523(word, width);
                lines.add(part);
                word = word.substring(part.length());
            }
            line = word;
        }
        lines.add(line);
        return lines;
    }
}
