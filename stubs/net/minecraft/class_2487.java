// Stand-in for Minecraft's NbtCompound (net.minecraft.nbt): named elements; getters give the
// stored element itself, or empty when the key is missing or of another type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    /**
     * A null element is stored as given in this stub, unlike Minecraft, whose put throws
     * IllegalArgumentException for a null value.
     */
    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, new class_2481((byte) (value ? 1 : 0)));
    }

    public void method_10569(String key, int value) {
        entries.put(key, new class_2497(value));
    }

    public void method_10544(String key, long value) {
        entries.put(key, new class_2503(value));
    }

    public Optional<class_2499> method_10554(String key) {
        return entries.get(key) instanceof class_2499 list ? Optional.of(list) : Optional.empty();
    }

    public Optional<class_2487> method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? Optional.of(compound) : Optional.empty();
    }

    public Optional<Integer> method_10550(String key) {
        return number(key).map(Number::intValue);
    }

    public Optional<Long> method_10537(String key) {
        return number(key).map(Number::longValue);
    }

    public Optional<Boolean> method_10577(String key) {
        return number(key).map(number -> number.byteValue() != 0);
    }

    private Optional<Number> number(String key) {
        return entries.get(key) instanceof class_2514 number ? Optional.of(number.numberValue()) : Optional.empty();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, element) -> copy.entries.put(key, element.method_10707()));
        return copy;
    }

    @Override
    public class_2520 method_10707() {
        return method_10553();
    }
}
