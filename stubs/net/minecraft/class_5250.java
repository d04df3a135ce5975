// Stand-in for Minecraft's MutableText (net.minecraft.text); translatable text resolves through
// the stand-in Language.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String translationKey;
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String translationKey) {
        this.literal = literal;
        this.translationKey = translationKey;
    }

    @Override
    public String getString() {
        return literal != null ? literal : class_2477.method_10517().method_48307(translationKey);
    }

    public class_5250 method_27692(class_124 formatting) {
        this.style = style.method_27706(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) {
            method_27692(formatting);
        }
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public class_5250 method_27661() {
        return new class_5250(literal, translationKey).method_10862(style);
    }

    /**
     * The game's toString describes the content, siblings and style, but this stub returns the
     * plain string.
     */
    @Override
    public String toString() {
        return getString();
    }
}
