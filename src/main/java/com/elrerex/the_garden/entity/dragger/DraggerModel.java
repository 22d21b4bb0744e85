/*
 * Gives the dragger a single unanimated box. createBodyLayer adds one part named body, which the
 * constructor fetches by that name, and m_7695_ draws only that part.
 */
package com.elrerex.the_garden.entity.dragger;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class DraggerModel extends EntityModel<DraggerEntity> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_garden", "dragger"), "main");
	private final ModelPart body;

	public DraggerModel(ModelPart root) {
		this.body = root.m_171324_("body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition part = mesh.m_171576_();

		// The box spans x and z from -24 to 24 and y from -96 to 0 around its pivot. With the
		// pivot at y = 24, it runs from y = -72 to 24.
		float Y = 96.0F;
		float XZ = 48.0F;

		part.m_171599_("body",
				CubeListBuilder.m_171558_().m_171514_(0, 0)
						.m_171488_(-XZ / 2f, -Y, -XZ / 2f, XZ, Y, XZ,
								new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// The layer declares a 64x128 texture, and the single box's texture offset (0, 0) is
		// measured against that size.
		return LayerDefinition.m_171565_(mesh, 64, 128);
	}

	@Override
	public void m_6973_(DraggerEntity entity, float limbSwing, float limbSwingAmount,
	                      float ageInTicks, float netHeadYaw, float headPitch) {
		// no animation – do nothing
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer,
	                           int packedLight, int packedOverlay,
	                           float r, float g, float b, float a) {
		// Only the four-argument m_104301_ is called, so the r, g, b and a arguments have no
		// effect here.
		body.m_104301_(poseStack, buffer, packedLight, packedOverlay);
	}
}
