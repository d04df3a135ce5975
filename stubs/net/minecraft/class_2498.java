// Stand-in for Minecraft's BlockSoundGroup (net.minecraft.sound).
package net.minecraft;

/**
 * Keeps only volume and pitch, while the game's group also holds its break, step, place, hit and
 * fall sounds.
 */
public final class class_2498 {
    public static final class_2498 field_11547 = new class_2498(1.0f, 1.0f);
    public final float volume;
    public final float pitch;

    private class_2498(float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
    }
}
