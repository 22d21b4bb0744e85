// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.Blocks: the vanilla blocks the mod and the flat ground use, registered as "minecraft:<name>" (ids from the mod's use; an SRG name where the use does not tell).
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().air()));
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1f, 3600000f)));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6f)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5f)));
    public static final Block f_50652_ = register("cobblestone", new Block(Properties.m_284310_().m_60913_(2f, 6f)));
    public static final Block f_49992_ = register("sand", new Block(Properties.m_284310_().m_60978_(0.5f)));
    public static final Block f_49994_ = register("gravel", new Block(Properties.m_284310_().m_60978_(0.6f)));
    public static final Block f_50154_ = register("f_50154_", new Block(Properties.m_284310_()));
    public static final Block f_50484_ = register("f_50484_", new Block(Properties.m_284310_()));
    public static final Block f_50485_ = register("f_50485_", new Block(Properties.m_284310_()));
    public static final Block f_50486_ = register("f_50486_", new Block(Properties.m_284310_()));
    public static final Block f_50487_ = register("f_50487_", new Block(Properties.m_284310_()));
    public static final Block f_50488_ = register("f_50488_", new Block(Properties.m_284310_()));
    public static final Block f_50058_ = register("glass", new Block(Properties.m_284310_().m_60978_(0.3f).noOcclusion()));
    public static final Block f_50185_ = register("glass_pane", new Block(Properties.m_284310_().m_60978_(0.3f).noOcclusion()));
    public static final Block f_50050_ = register("oak_leaves", leaves());
    public static final Block f_50051_ = register("spruce_leaves", leaves());
    public static final Block f_50052_ = register("birch_leaves", leaves());
    public static final Block f_50053_ = register("jungle_leaves", leaves());
    public static final Block f_50054_ = register("acacia_leaves", leaves());
    public static final Block f_50055_ = register("dark_oak_leaves", leaves());
    public static final Block f_50081_ = register("torch", new TorchBlock(Properties.m_284310_().m_60910_().m_60953_(s -> 14)));
    public static final Block f_50082_ = register("wall_torch", new WallTorchBlock(Properties.m_284310_().m_60910_().m_60953_(s -> 14)));
    public static final Block f_50087_ = register("chest", new ChestBlock(Properties.m_284310_().m_60978_(2.5f).noOcclusion()));
    public static final Block f_50095_ = register("oak_sign", new StandingSignBlock(Properties.m_284310_().m_60910_().m_60978_(1f)));
    public static final Block OAK_SIGN = f_50095_;
    /** Internal: a door, so the console and tests can place one. */
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(Properties.m_284310_().m_60978_(3f).noOcclusion()));

    private static Block leaves() {
        return new Block(Properties.m_284310_().m_60978_(0.2f).noOcclusion());
    }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
