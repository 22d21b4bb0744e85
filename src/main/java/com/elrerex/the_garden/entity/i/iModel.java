/*
 * Builds and draws a figure made of thin boxes that are 2 units across. createBodyLayer defines
 * the tree of named parts, the constructor looks those parts up again in the baked root, and
 * m_7695_ draws through the root part upper2 alone. upper2 holds upper and lower. upper holds the
 * chains arm1 → x → z, arm2 → b → c and neck → head. lower holds leg1, which carries b2, and leg2,
 * which carries c2. m_6973_ does nothing, so each part keeps the pose it was given in
 * createBodyLayer.
 */
package com.elrerex.the_garden.entity.i;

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
import net.minecraft.world.entity.Entity;

public class iModel<T extends Entity> extends EntityModel<T> {
    /**
     * iRenderer passes this same key to m_174023_ when it builds its model, so the layer stored
     * under ("the_garden", "i") with layer "main" is the one this class reads back.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("the_garden", "i"), "main");
	private final ModelPart upper2;
	private final ModelPart upper;
	private final ModelPart arm1;
	private final ModelPart x;
	private final ModelPart z;
	private final ModelPart arm2;
	private final ModelPart b;
	private final ModelPart c;
	private final ModelPart neck;
	private final ModelPart head;
	private final ModelPart lower;
	private final ModelPart leg1;
	private final ModelPart b2;
	private final ModelPart leg2;
	private final ModelPart c2;

	/**
	 * Each name here must exist under the parent it is looked up from, in the same nesting
	 * createBodyLayer uses. For example, z is found under x, under arm1, under upper, under
	 * upper2. The _r1 parts are not kept in fields and can only be reached through their parents.
	 */
	public iModel(ModelPart root) {
		this.upper2 = root.m_171324_("upper2");
		this.upper = this.upper2.m_171324_("upper");
		this.arm1 = this.upper.m_171324_("arm1");
		this.x = this.arm1.m_171324_("x");
		this.z = this.x.m_171324_("z");
		this.arm2 = this.upper.m_171324_("arm2");
		this.b = this.arm2.m_171324_("b");
		this.c = this.b.m_171324_("c");
		this.neck = this.upper.m_171324_("neck");
		this.head = this.neck.m_171324_("head");
		this.lower = this.upper2.m_171324_("lower");
		this.leg1 = this.lower.m_171324_("leg1");
		this.b2 = this.leg1.m_171324_("b2");
		this.leg2 = this.lower.m_171324_("leg2");
		this.c2 = this.leg2.m_171324_("c2");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// upper2 is the only direct child of the mesh root, which is why m_7695_ needs only this
		// one part. It carries its own box as well as the upper and lower branches.
		PartDefinition upper2 = partdefinition.m_171599_("upper2", CubeListBuilder.m_171558_().m_171514_(-6, 0).m_171488_(-1.0F, -18.0F, -1.0F, 2.0F, 19.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -16.0F, 0.0F));

		// Joints built from a bare m_171558_() have no box of their own. Their visible box sits in
		// an _r1 child with a separate angled pose, while the joint itself has only a position.
		PartDefinition upper = upper2.m_171599_("upper", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -19.0F, 1.0F));

		upper.m_171599_("uppertorso_r1", CubeListBuilder.m_171558_().m_171514_(-6, 0).m_171488_(-1.0F, -7.5F, -1.0F, 2.0F, 15.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.4316F, -2.0442F, 0.1309F, 0.0F, 0.0F));

		PartDefinition arm1 = upper.m_171599_("arm1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, -11.0F, -3.0F));

		arm1.m_171599_("rightarm_r1", CubeListBuilder.m_171558_().m_171514_(-6, 0).m_171488_(-1.0F, -15.5F, -1.0F, 2.0F, 25.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 12.5F, 0.0F, -0.002F, -0.0151F, 0.2175F));

		PartDefinition x = arm1.m_171599_("x", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 20.0F, 0.0F));

		x.m_171599_("rightarm2_r1", CubeListBuilder.m_171558_().m_171514_(-6, 0).m_171488_(-1.0F, -11.5F, -1.0F, 2.0F, 25.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.3156F, 11.1214F, -3.2226F, -0.2577F, 0.0413F, 0.2141F));

		PartDefinition z = x.m_171599_("z", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 25.0F, -7.0F));

		z.m_171599_("rightarm3_r1", CubeListBuilder.m_171558_().m_171514_(-6, 0).m_171488_(-1.0F, -3.5F, -1.0F, 2.0F, 14.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.3156F, 2.3714F, 0.0274F, -0.083F, 0.0414F, 0.0032F));

		// The arm2 → b → c chain repeats arm1 → x → z with every x offset negated and the last two
		// rotation values flipped in sign. For example, rightarm_r1 uses (-3, …, -0.0151, 0.2175)
		// and leftarm_r1 uses (3, …, 0.0151, -0.2175). The left builders also add m_171480_() and
		// m_171555_(false).
		PartDefinition arm2 = upper.m_171599_("arm2", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, -11.0F, -3.0F));

		arm2.m_171599_("leftarm_r1", CubeListBuilder.m_171558_().m_171514_(-6, 0).m_171480_().m_171488_(-1.0F, -15.5F, -1.0F, 2.0F, 25.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(3.0F, 12.5F, 0.0F, -0.002F, 0.0151F, -0.2175F));

		PartDefinition b = arm2.m_171599_("b", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 20.0F, 0.0F));

		b.m_171599_("leftarm2_r1", CubeListBuilder.m_171558_().m_171514_(-6, 0).m_171480_().m_171488_(-1.0F, -11.5F, -1.0F, 2.0F, 25.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(2.3156F, 11.1214F, -3.2226F, -0.2577F, -0.0413F, -0.2141F));

		PartDefinition c = b.m_171599_("c", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 25.0F, -7.0F));

		c.m_171599_("leftarm3_r1", CubeListBuilder.m_171558_().m_171514_(-6, 0).m_171480_().m_171488_(-1.0F, -3.5F, -1.0F, 2.0F, 14.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.3156F, 2.1214F, 0.0274F, -0.083F, -0.0414F, -0.0032F));

		// The neck joint sits 13 units above upper and one unit forward. head hangs off it at a
		// further (0, -3, -4), so the head box follows the neck's position.
		PartDefinition neck = upper.m_171599_("neck", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -13.0F, -1.0F));

		neck.m_171599_("neck1_r1", CubeListBuilder.m_171558_().m_171514_(-6, 0).m_171488_(-1.0F, -3.5F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.5F, -2.0F, 0.829F, 0.0F, 0.0F));

		PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -3.0F, -4.0F));

		head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(-6, 0).m_171488_(-1.0F, -20.5F, -1.0F, 2.0F, 21.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.5F, 0.0F, 0.3491F, 0.0F, 0.0F));

		PartDefinition lower = upper2.m_171599_("lower", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, -1.5F));

		// lower sits at -1.5 in z and leg1 and leg2 at +1.5, so the two z offsets cancel between
		// upper2 and each leg joint.
		PartDefinition leg1 = lower.m_171599_("leg1", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 1.5F));

		leg1.m_171599_("rightleg_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -16.0F, -1.0F, 2.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 15.0F, -1.5F, -0.0873F, 0.0F, 0.1745F));

		// b2 shares rightleg_r1's offset (-3, 15, -1.5) but has no rotation. Its box numbers start
		// at 0 where rightleg_r1's end and run 25 instead of 16. c2 mirrors this on the left with
		// x = 3.
		leg1.m_171599_("b2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 25.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 15.0F, -1.5F));

		PartDefinition leg2 = lower.m_171599_("leg2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 1.5F));

		leg2.m_171599_("leftleg_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -16.0F, -1.0F, 2.0F, 16.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 15.0F, -1.5F, -0.0873F, 0.0F, -0.1745F));

		leg2.m_171599_("c2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 25.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, 15.0F, -1.5F));

		return LayerDefinition.m_171565_(meshdefinition, 16, 16);
	}

	/**
	 * Left empty, so neither the entity nor the swing, age or head angles change any part between
	 * frames.
	 */
	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only upper2 is handed to m_104306_, and every other part lies in its subtree. A part
        // added directly under the mesh root would need its own call here.
        upper2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
