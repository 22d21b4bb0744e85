/*
 * Fixes the window title to a constant string. At the head of updateTitle, the text is set through
 * m_85422_ on whatever m_91268_ returns, if that is not null.
 */
package com.elrerex.the_garden.mixin;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class NameMixin {

    @Inject(method = "updateTitle", at = @At("HEAD"), cancellable = true)
    private void overrideWindowTitle(CallbackInfo ci) {
        Minecraft mc = (Minecraft) (Object) this;
        
        if (mc.m_91268_() != null) {
            mc.m_91268_().m_85422_("Minecraft Beta 1.7.0_2");
        }
        
        // Cancelling even when nothing was set keeps vanilla from writing its own title.
        ci.cancel();
    }
}
