// Stand-in for Minecraft's Text (net.minecraft.text): literal or translatable, with a style.
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String string) {
        return new class_5250(string, null);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key);
    }

    static class_5250 method_43473() {
        return method_43470("");
    }

    class_2583 method_10866();

    class_5250 method_27661();
}
