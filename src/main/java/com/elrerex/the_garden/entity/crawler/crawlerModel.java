/*
 * Describes the crawler's part tree and animates it on the client. createBodyLayer builds the
 * parts under a root part named Controller, and the constructor fetches those parts back by the
 * same names from the baked root. Each frame, m_6973_ first calls m_233569_ on every part under
 * Controller. Only when the entity is a crawlerEntity does it then feed that entity's four
 * animation states and the matching crawlerAnimation definitions to m_233381_. Drawing always
 * starts at Controller, so every part added under it is rendered.
 */
package com.elrerex.the_garden.entity.crawler;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * T only has to be an Entity, but the animations run only for crawlerEntity instances; any other
 * entity keeps whatever m_233569_ leaves.
 */
public class crawlerModel<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * crawlerRenderer passes this location to context.m_174023_ to get the root ModelPart that the
	 * constructor receives.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_garden", "crawler"), "main");
	/**
	 * Controller is both the part returned by m_142109_ and the only part drawn directly, so every
	 * other field is reached through it.
	 */
	private final ModelPart Controller;
	private final ModelPart torso;
	private final ModelPart head;
	private final ModelPart left_arm;
	private final ModelPart arm1;
	private final ModelPart arm2;
	private final ModelPart hand;
	private final ModelPart right_arm;
	private final ModelPart arm3;
	private final ModelPart arm4;
	private final ModelPart hand2;
	private final ModelPart bone;
	private final ModelPart blood;

	/**
	 * Each lookup runs on the parent that createBodyLayer used for that name, so renaming or
	 * re-parenting a part there must be mirrored here. cube_r1 and cube_r2 get no fields and are
	 * drawn only through hand and hand2.
	 */
	public crawlerModel(ModelPart root) {
		this.Controller = root.m_171324_("Controller");
		this.torso = Controller.m_171324_("torso");
		this.head = torso.m_171324_("head");
		this.left_arm = torso.m_171324_("left_arm");
		this.arm1 = left_arm.m_171324_("arm1");
		this.arm2 = arm1.m_171324_("arm2");
		this.hand = arm2.m_171324_("hand");
		this.right_arm = torso.m_171324_("right_arm");
		this.arm3 = right_arm.m_171324_("arm3");
		this.arm4 = arm3.m_171324_("arm4");
		this.hand2 = arm4.m_171324_("hand2");
		this.bone = Controller.m_171324_("bone");
		this.blood = Controller.m_171324_("blood");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Controller's offset mostly cancels its children's offsets in x and z. The torso pivot
		// lands at (-9+9, 20+0, -13+13.875) = (0, 20, 0.875), bone at (0, 21, 1) and blood at (0,
		// 24, 0).
		PartDefinition Controller = partdefinition.m_171599_("Controller", CubeListBuilder.m_171558_(), PartPose.m_171419_(-9.0F, 20.0F, -13.0F));

		// The 14x7x14 torso box runs from z = -13.875 to 0.125 around its pivot, so the pivot sits
		// at its back edge.
		PartDefinition torso = Controller.m_171599_("torso", CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-7.0F, -3.0F, -13.875F, 14.0F, 7.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(9.0F, 0.0F, 13.875F));

		// The head pivot at z = -13.375 lies just behind the torso's front face at -13.875, with
		// the 9x9x9 head box reaching forward from there.
		torso.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(36, 38).m_171488_(-4.5F, -7.5F, -8.5F, 9.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -0.5F, -13.375F));

		// The left chain mirrors the right chain across x, using the same texture offsets. For
		// example left_arm spans x 0..5 at offset 7, while right_arm spans -5..0 at offset -7, and
		// arm2 spans -2..1 where arm4 spans -1..2.
		PartDefinition left_arm = torso.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(0, 57).m_171480_().m_171488_(0.0F, -3.0F, -2.0F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(7.0F, 0.0F, -11.875F));

		// arm1's 14-long box ends at z = -15, and arm2 is attached at exactly that z, so the
		// segments join end to end; hand is attached in turn at z = -9.9045 inside arm2's 11-long
		// box.
		PartDefinition arm1 = left_arm.m_171599_("arm1", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171480_().m_171488_(-2.0F, -2.0F, -15.0F, 4.0F, 5.0F, 14.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(2.0F, 0.0F, -1.0F));

		PartDefinition arm2 = arm1.m_171599_("arm2", CubeListBuilder.m_171558_().m_171514_(36, 56).m_171480_().m_171488_(-2.0F, -1.0F, -11.0F, 3.0F, 4.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 0.0F, -15.0F));

		// hand holds five boxes: a 5x2x5 plate plus four 1x1 strips of lengths 7, 9, 8 and 6, each
		// starting at a different x.
		PartDefinition hand = arm2.m_171599_("hand", CubeListBuilder.m_171558_().m_171514_(56, 29).m_171480_().m_171488_(-2.7214F, -1.0F, -6.0955F, 5.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(20, 57).m_171480_().m_171488_(-2.7214F, -0.5F, -13.0955F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(64, 56).m_171480_().m_171488_(-1.4714F, -0.5F, -15.0955F, 1.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(66, 0).m_171480_().m_171488_(-0.2214F, -0.5F, -14.0955F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(66, 9).m_171480_().m_171488_(1.0286F, -0.5F, -12.0955F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(-0.2786F, 1.0F, -9.9045F));

		// cube_r1 is the only part given a rotation, 0.5672 about y; cube_r2 on hand2 uses -0.5672
		// so the two sides stay mirrored.
		hand.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(20, 65).m_171480_().m_171488_(3.9486F, -0.25F, -15.9936F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.4322F, -0.25F, 7.9045F, 0.0F, 0.5672F, 0.0F));

		PartDefinition right_arm = torso.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(0, 57).m_171488_(-5.0F, -3.0F, -2.0F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-7.0F, 0.0F, -11.875F));

		PartDefinition arm3 = right_arm.m_171599_("arm3", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-2.0F, -2.0F, -15.0F, 4.0F, 5.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, 0.0F, -1.0F));

		PartDefinition arm4 = arm3.m_171599_("arm4", CubeListBuilder.m_171558_().m_171514_(36, 56).m_171488_(-1.0F, -1.0F, -11.0F, 3.0F, 4.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -15.0F));

		PartDefinition hand2 = arm4.m_171599_("hand2", CubeListBuilder.m_171558_().m_171514_(56, 29).m_171488_(-2.2786F, -1.0F, -6.0955F, 5.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(20, 57).m_171488_(1.7214F, -0.5F, -13.0955F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)).m_171514_(64, 56).m_171488_(0.4714F, -0.5F, -15.0955F, 1.0F, 1.0F, 9.0F, new CubeDeformation(0.0F)).m_171514_(66, 0).m_171488_(-0.7786F, -0.5F, -14.0955F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(66, 9).m_171488_(-2.0286F, -0.5F, -12.0955F, 1.0F, 1.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.2786F, 1.0F, -9.9045F));

		hand2.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(20, 65).m_171488_(-4.9486F, -0.25F, -15.9936F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.4322F, -0.25F, 7.9045F, 0.0F, -0.5672F, 0.0F));

		// bone and blood hang from Controller rather than torso, so poses applied to torso or its
		// children do not move them.
		Controller.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(56, 17).m_171488_(-5.0F, -2.0F, 0.0F, 10.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(9.0F, 1.0F, 14.0F));

		// blood's box has zero height, a flat 22x17 sheet at y = 4 below Controller.
		Controller.m_171599_("blood", CubeListBuilder.m_171558_().m_171514_(-17, 78).m_171488_(-11.0F, 0.0F, 8.0F, 22.0F, 0.0F, 17.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(9.0F, 4.0F, 13.0F));

		// The texture size given here, 128x128, sets the scale of every texture offset used above.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	/**
	 * The m_233569_ pass runs on every part before any animation is applied, and it also runs for
	 * non-crawler entities.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

		if (entity instanceof crawlerEntity crawler) {
			this.m_233381_(crawler.covereyesAnimationState, crawlerAnimation.covereyes, ageInTicks);
			this.m_233381_(crawler.idleAnimationState, crawlerAnimation.idle, ageInTicks);
			this.m_233381_(crawler.walkAnimationState, crawlerAnimation.walk, ageInTicks);
			this.m_233381_(crawler.runAnimationState, crawlerAnimation.run, ageInTicks);
		}
	}

	/**
	 * m_6973_ walks the parts starting from this root, so returning a different part would change
	 * which parts get m_233569_.
	 */
	@Override
	public ModelPart m_142109_() {
		return Controller;
	}

	/**
	 * The light, overlay and colour arguments are passed unchanged to Controller, which draws its
	 * whole subtree.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Controller.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
