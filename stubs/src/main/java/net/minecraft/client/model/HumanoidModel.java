// Stand-in (plain) for Minecraft 1.20.1 net.minecraft.client.model.HumanoidModel: head, body, arms and legs parts; simple look and limb swing.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class HumanoidModel<T extends net.minecraft.world.entity.LivingEntity> extends EntityModel<T> {
    /** head */
    public final ModelPart f_102808_;
    /** body */
    public final ModelPart f_102810_;
    /** rightArm */
    public final ModelPart f_102811_;
    /** leftArm */
    public final ModelPart f_102812_;
    /** rightLeg */
    public final ModelPart f_102813_;
    /** leftLeg */
    public final ModelPart f_102814_;

    public HumanoidModel(ModelPart root) {
        f_102808_ = root.m_171324_("head");
        f_102810_ = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm");
        f_102812_ = root.m_171324_("left_arm");
        f_102813_ = root.m_171324_("right_leg");
        f_102814_ = root.m_171324_("left_leg");
    }

    /** Internal: a person-shaped mesh (head, body, two arms, two legs). */
    public static MeshDefinition humanoidMesh() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171481_(-4, -8, -4, 8, 8, 8), PartPose.m_171419_(0, 0, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171481_(-4, 0, -2, 8, 12, 4), PartPose.m_171419_(0, 0, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171481_(-3, -2, -2, 4, 12, 4), PartPose.m_171419_(-5, 2, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171481_(-1, -2, -2, 4, 12, 4), PartPose.m_171419_(5, 2, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171481_(-2, 0, -2, 4, 12, 4), PartPose.m_171419_(-1.9f, 12, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171481_(-2, 0, -2, 4, 12, 4), PartPose.m_171419_(1.9f, 12, 0));
        return mesh;
    }

    /** setupAnim: the head follows the look angles, arms and legs swing with the walk. */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        float degToRad = (float) (Math.PI / 180);
        f_102808_.f_104204_ = netHeadYaw * degToRad;
        f_102808_.f_104203_ = headPitch * degToRad;
        float swing = (float) Math.cos(limbSwing * 0.6662f) * limbSwingAmount;
        f_102811_.f_104203_ = swing;
        f_102812_.f_104203_ = -swing;
        f_102813_.f_104203_ = -swing * 1.4f;
        f_102814_.f_104203_ = swing * 1.4f;
        f_102811_.f_104205_ = f_102812_.f_104205_ = 0;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        for (ModelPart part : new ModelPart[] {f_102808_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_})
            part.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
    }
}
