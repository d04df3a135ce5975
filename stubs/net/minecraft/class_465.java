// Stand-in for Minecraft's HandledScreen (net.minecraft.client.gui.screen.ingame): a panel of
// backgroundWidth x backgroundHeight centred in the screen; the foreground is drawn relative to it.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_25267 = 8;
    protected int field_25268 = 6;
    protected int field_25269 = 8;
    protected int field_25270;
    protected final T field_2797;
    protected final class_2561 field_29347 = class_2561.method_43471("container.inventory");
    protected int field_2776;
    protected int field_2800;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // The game also draws the slots, hover highlights and held stack between these steps, but
        // this stub draws only the background and foreground.
        method_2389(context, deltaTicks, mouseX, mouseY);
        context.translate(field_2776, field_2800);
        method_2388(context, mouseX - field_2776, mouseY - field_2800);
        context.translate(-field_2776, -field_2800);
    }

    protected abstract void method_2389(class_332 context, float deltaTicks, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, 4210752, false);
        context.method_51439(field_22793, field_29347, field_25269, field_25270, 4210752, false);
    }

    public T method_17577() {
        return field_2797;
    }
}
