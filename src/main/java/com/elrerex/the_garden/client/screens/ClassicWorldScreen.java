package com.elrerex.the_garden.client.screens;

import com.elrerex.the_garden.client.ClassicButton;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;

public class ClassicWorldScreen extends SelectWorldScreen {

    // The title screen is the parent: Cancel never leads back into the world screen this one replaced.
    public ClassicWorldScreen(Screen replaced) {
        super(new TitleScreen());
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // the vanilla buttons become classic ones that do the same
        for (var child : List.copyOf(this.m_6702_())) {
            if (child instanceof Button vanilla && !(child instanceof ClassicButton)) {
                this.m_169411_(vanilla);
                this.m_142416_(new ClassicButton(vanilla.m_252754_(), vanilla.m_252907_(), vanilla.m_5711_(), vanilla.m_93694_(),
                        vanilla.m_6035_(), b -> vanilla.m_5691_()));
            }
        }
    }
}
