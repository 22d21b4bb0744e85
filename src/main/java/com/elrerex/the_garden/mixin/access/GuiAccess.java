package com.elrerex.the_garden.mixin.access;

import net.minecraft.client.gui.Gui;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Gui.class)
public interface GuiAccess {

    // Mixin replaces the body with a read of Gui's icons texture field.
    @Accessor("f_93098_")
    static ResourceLocation getGuiIcons() {
        return new ResourceLocation("minecraft", "textures/gui/icons.png");
    }
}
