// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.Options: the video options the mod reads and sets (in memory).
package net.minecraft.client;

public class Options {
    /** hideGui */
    public boolean f_92062_;
    private final OptionInstance<Integer> framerateLimit = new OptionInstance<>("max framerate", 120, 10, 260);
    private final OptionInstance<Integer> fov = new OptionInstance<>("fov", 70, 30, 110);
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>("render distance", 12, 2, 32);
    private final OptionInstance<Integer> simulationDistance = new OptionInstance<>("simulation distance", 12, 5, 32);
    private final OptionInstance<Double> gamma = new OptionInstance<>("brightness", 0.5, 0.0, 1.0);

    /** framerateLimit */
    public OptionInstance<Integer> m_232035_() {
        return framerateLimit;
    }

    /** fov */
    public OptionInstance<Integer> m_231837_() {
        return fov;
    }

    /** renderDistance */
    public OptionInstance<Integer> m_231984_() {
        return renderDistance;
    }

    /** simulationDistance */
    public OptionInstance<Integer> m_232001_() {
        return simulationDistance;
    }

    /** gamma */
    public OptionInstance<Double> m_231927_() {
        return gamma;
    }
}
