// Stand-in (plain) for Forge 1.20.1 net.minecraftforge.api.distmarker.Dist: the physical side (the stand-in game is CLIENT).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;
}
