// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.DropExperienceBlock: an ore block (drops are not simulated).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class DropExperienceBlock extends Block {
    public DropExperienceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
