// Stand-in for Minecraft's AbstractBlock (net.minecraft.block): its Settings and AbstractBlockState.
package net.minecraft;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        if (settings.registryKey == null) {
            throw new NullPointerException("Block id not set");
        }
        this.settings = settings;
    }

    /**
     * Keeps only these few settings and, apart from the id checked above, never reads them; the
     * game's Settings has many more options, which its blocks use.
     */
    public static class class_2251 {
        private class_5321<class_2248> registryKey;
        private class_3620 mapColor;
        private class_2766 instrument;
        private float hardness;
        private float resistance;
        private class_2498 soundGroup;
        private boolean burnable;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_63500(class_5321<class_2248> registryKey) {
            this.registryKey = registryKey;
            return this;
        }

        public class_2251 method_31710(class_3620 mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        public class_2251 method_51368(class_2766 instrument) {
            this.instrument = instrument;
            return this;
        }

        public class_2251 method_9632(float strength) {
            this.hardness = strength;
            this.resistance = strength;
            return this;
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            this.soundGroup = soundGroup;
            return this;
        }

        public class_2251 method_50013() {
            this.burnable = true;
            return this;
        }
    }

    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public class_2248 method_26204() {
            return block;
        }

        public boolean method_27852(class_2248 block) {
            return this.block == block;
        }
    }
}
