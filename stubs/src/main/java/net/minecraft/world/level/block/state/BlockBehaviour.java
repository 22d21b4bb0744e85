// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.state.BlockBehaviour: a block's settings and the behaviour blocks override.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** Internal: the settings the block was made with. */
    public Properties properties() {
        return properties;
    }

    /** entityInside: an entity stands in this block (the game calls it each tick for the player). */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    /** propagatesSkylightDown: sky light passes through (blocks without collision or occlusion). */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return !properties.hasCollision || !properties.canOcclude;
    }

    /** isRandomlyTicking */
    public boolean m_6724_(BlockState state) {
        return false;
    }

    public static class Properties {
        public boolean hasCollision = true, canOcclude = true, isAir, requiresTool, noLoot, forceSolidOn;
        public float destroyTime, explosionResistance;
        public SoundType sound = SoundType.f_56742_;
        public MapColor mapColor = MapColor.f_283947_;
        public ToIntFunction<BlockState> lightLevel = s -> 0;

        /** of */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** copy */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties o = block.properties, p = new Properties();
            p.hasCollision = o.hasCollision;
            p.canOcclude = o.canOcclude;
            p.isAir = o.isAir;
            p.requiresTool = o.requiresTool;
            p.noLoot = o.noLoot;
            p.forceSolidOn = o.forceSolidOn;
            p.destroyTime = o.destroyTime;
            p.explosionResistance = o.explosionResistance;
            p.sound = o.sound;
            p.mapColor = o.mapColor;
            p.lightLevel = o.lightLevel;
            return p;
        }

        /** noCollission (also no occlusion) */
        public Properties m_60910_() {
            hasCollision = false;
            canOcclude = false;
            return this;
        }

        /** Internal: noOcclusion (glass-like). */
        public Properties noOcclusion() {
            canOcclude = false;
            return this;
        }

        /** Internal: the air block. */
        public Properties air() {
            isAir = true;
            return m_60910_();
        }

        /** strength(destroyTime, explosionResistance) */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        /** strength(both) */
        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }

        /** sound */
        public Properties m_60918_(SoundType sound) {
            this.sound = sound;
            return this;
        }

        /** mapColor */
        public Properties m_284180_(MapColor color) {
            this.mapColor = color;
            return this;
        }

        /** requiresCorrectToolForDrops */
        public Properties m_60999_() {
            requiresTool = true;
            return this;
        }

        /** noLootTable */
        public Properties m_222994_() {
            noLoot = true;
            return this;
        }

        /** forceSolidOn */
        public Properties m_280606_() {
            forceSolidOn = true;
            return this;
        }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }
    }
}
