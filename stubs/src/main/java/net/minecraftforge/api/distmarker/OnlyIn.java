// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.api.distmarker.OnlyIn: marks client-only code (no effect here).
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
