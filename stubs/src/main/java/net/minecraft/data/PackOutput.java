// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.data.PackOutput: where data generators would write (nothing is written in the stand-in).
package net.minecraft.data;

public class PackOutput {
}
