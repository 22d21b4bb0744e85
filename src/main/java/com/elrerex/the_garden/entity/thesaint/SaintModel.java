/*
 * Defines a client-side cuboid humanoid whose head, body and arms hang from a "Waist" pivot while
 * the legs hang from the root directly. createBodyLayer registers each part under a string name,
 * and the constructor fetches parts by those same strings, so a name changed in one place must
 * change in the other. m_6973_ turns the head to follow the given yaw and pitch and holds arms and
 * legs at zero pitch. m_7695_ renders the waist subtree and then each leg, because the legs are
 * not children of the waist.
 */
package com.elrerex.the_garden.entity.thesaint;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class SaintModel<T extends Entity> extends EntityModel<T> {

    /**
     * The layer is registered under this location, so it has to match the place where
     * createBodyLayer is bound to it.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(
                    new ResourceLocation("the_garden", "saint"),
                    "main"
            );

    /**
     * Parent of head, body and both arms; moving it moves all four together.
     */
    private final ModelPart waist;

    private final ModelPart head;

    private final ModelPart body;
    private final ModelPart rightArm;
    private final ModelPart leftArm;

    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public SaintModel(ModelPart root) {

        // Head, body and arms are looked up from waist, not from root, matching where
        // createBodyLayer attached them.
        this.waist = root.m_171324_("Waist");

        this.head = waist.m_171324_("Head");

        this.body = waist.m_171324_("Body");
        this.rightArm = waist.m_171324_("Right Arm");
        this.leftArm = waist.m_171324_("Left Arm");

        this.rightLeg = root.m_171324_("Right Leg");
        this.leftLeg = root.m_171324_("Left Leg");
    }

    public static LayerDefinition createBodyLayer() {

        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // The waist pivot sits at y 4, so a child offset of −12 puts the head and body pivots at y
        // −8 in root space.
        PartDefinition waist =
                root.m_171599_(
                        "Waist",
                        CubeListBuilder.m_171558_(),
                        PartPose.m_171419_(0.0F, 4.0F, 0.0F)
                );

        waist.m_171599_(
                "Head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.m_171419_(0.0F, -12.0F, 0.0F)
        );

        waist.m_171599_(
                "Body",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 16)
                        .m_171481_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F),
                PartPose.m_171419_(0.0F, -12.0F, 0.0F)
        );

        // The right arm box spans x −3 to 1 around a pivot at −5, covering −8 to −4, flush against
        // the body's left edge at −4.
        waist.m_171599_(
                "Right Arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(24, 16)
                        .m_171481_(-3.0F, -2.0F, -2.0F, 4.0F, 16.0F, 4.0F),
                PartPose.m_171419_(-5.0F, -10.0F, 0.0F)
        );

        // The left arm box starts at −1 rather than −3 so that, around a pivot at 5, it covers 4
        // to 8 and mirrors the right arm.
        waist.m_171599_(
                "Left Arm",
                CubeListBuilder.m_171558_()
                        .m_171514_(40, 16)
                        .m_171481_(-1.0F, -2.0F, -2.0F, 4.0F, 16.0F, 4.0F),
                PartPose.m_171419_(5.0F, -10.0F, 0.0F)
        );

        // Legs are attached to root with pivots at y 12; the −4 box offset and 16 height make each
        // span y 8 to 24.
        root.m_171599_(
                "Right Leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 32)
                        .m_171481_(-2.0F, -4.0F, -2.0F, 4.0F, 16.0F, 4.0F),
                PartPose.m_171419_(-1.9F, 12.0F, 0.0F)
        );

        root.m_171599_(
                "Left Leg",
                CubeListBuilder.m_171558_()
                        .m_171514_(16, 32)
                        .m_171481_(-2.0F, -4.0F, -2.0F, 4.0F, 16.0F, 4.0F),
                PartPose.m_171419_(1.9F, 12.0F, 0.0F)
        );

        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6973_(
            T entity,
            float limbSwing,
            float limbSwingAmount,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {

        // 0.017453292 is pi divided by 180, converting the incoming degrees to radians.
        head.f_104204_ = netHeadYaw * 0.017453292F;
        head.f_104203_ = headPitch * 0.017453292F;

        // Arm and leg pitch is reset to zero on every call, so the limbs never swing whatever the
        // inputs are.
        rightArm.f_104203_ = 0.0F;
        leftArm.f_104203_ = 0.0F;

        rightLeg.f_104203_ = 0.0F;
        leftLeg.f_104203_ = 0.0F;
    }

    @Override
    public void m_7695_(
            PoseStack poseStack,
            VertexConsumer buffer,
            int packedLight,
            int packedOverlay,
            float r,
            float g,
            float b,
            float a
    ) {

        // Rendering the waist also draws its children, the head, body and both arms.
        waist.m_104306_(
                poseStack,
                buffer,
                packedLight,
                packedOverlay,
                r, g, b, a
        );

        // The legs need their own render calls because they hang from root, outside the waist
        // subtree.
        rightLeg.m_104306_(
                poseStack,
                buffer,
                packedLight,
                packedOverlay,
                r, g, b, a
        );

        leftLeg.m_104306_(
                poseStack,
                buffer,
                packedLight,
                packedOverlay,
                r, g, b, a
        );
    }
}
