// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.TorchBlock: a standing torch.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class TorchBlock extends Block {
    public TorchBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
