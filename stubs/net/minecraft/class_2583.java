// Stand-in for Minecraft's Style (net.minecraft.text): the formattings applied to a text.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public record class_2583(Set<class_124> formattings) {
    public static final class_2583 field_24360 = new class_2583(EnumSet.noneOf(class_124.class));

    public class_2583 method_27706(class_124 formatting) {
        EnumSet<class_124> added = EnumSet.noneOf(class_124.class);
        added.addAll(formattings);
        added.add(formatting);
        return new class_2583(added);
    }
}
