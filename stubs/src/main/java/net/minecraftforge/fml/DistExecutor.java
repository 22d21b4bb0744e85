// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.fml.DistExecutor: runs code only on the given side (this game is Dist.CLIENT).
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    private static final Dist SIDE = Dist.CLIENT;

    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == SIDE) toRun.get().run();
    }
}
