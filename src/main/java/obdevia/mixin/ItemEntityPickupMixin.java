package obdevia.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import obdevia.quest.QuestStateManager;

/**
 * Tells QuestStateManager of each item a player picks up on the server, with the count that went
 * into the inventory rather than the count left on the ground.
 */
@Mixin(class_1542.class)
public abstract class ItemEntityPickupMixin {
    @Unique
    private class_1799 questBoard$stackBeforePickup = class_1799.field_8037;

    @Shadow
    public abstract class_1799 method_6983();

    @Inject(method = "method_5694", at = @At("HEAD"))
    private void questBoard$rememberStack(class_1657 player, CallbackInfo ci) {
        // A copy, since insertStack shrinks the entity's own stack and an empty stack loses its item.
        this.questBoard$stackBeforePickup = this.method_6983().method_7972();
    }

    /**
     * sendPickup is only called once insertStack has taken something, and before the entity's
     * stack count is restored.
     */
    @Inject(method = "method_5694", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_6103(Lnet/minecraft/class_1297;I)V"))
    private void questBoard$onPickup(class_1657 player, CallbackInfo ci) {
        int taken = this.questBoard$stackBeforePickup.method_7947() - this.method_6983().method_7947();
        if (taken > 0) {
            QuestStateManager.onItemPickedUp(player, new class_1799(this.questBoard$stackBeforePickup.method_7909(), taken));
        }
    }
}
