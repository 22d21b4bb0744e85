// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.world.level.block.entity.SignBlockEntity: a sign's front and back text.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private SignText front = new SignText(), back = new SignText();

    public SignBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /** getFrontText */
    public SignText m_277142_() {
        return front;
    }

    public SignText getFrontText() {
        return front;
    }

    /** Internal. */
    public SignText backText() {
        return back;
    }

    /** setText(text, isFront) */
    public boolean m_276956_(SignText text, boolean isFront) {
        if (isFront) front = text;
        else back = text;
        setChanged();
        standin.Game.log("sign at " + pos + ": " + text);
        return true;
    }

    public boolean setText(SignText text, boolean isFront) {
        return m_276956_(text, isFront);
    }
}
