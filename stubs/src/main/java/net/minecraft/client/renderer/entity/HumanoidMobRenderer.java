// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.renderer.entity.HumanoidMobRenderer: a mob renderer with a humanoid model.
package net.minecraft.client.renderer.entity;

public abstract class HumanoidMobRenderer<T extends net.minecraft.world.entity.Mob, M extends net.minecraft.client.model.HumanoidModel<T>> extends MobRenderer<T, M> {
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
    }
}
