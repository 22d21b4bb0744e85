/*
 * Distorts the humanoid pose of a morphing stalker. After the base pose is set, it resets four
 * part scales and then, only while morphing, adds sine-driven rotation offsets to four parts and
 * the head, plus sine-driven scales. All offsets are weighted by the cubed morph progress, so the
 * distortion starts faint and grows sharply near the end.
 */
package com.elrerex.the.entity.stalker;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public class StalkerModel extends HumanoidModel<StalkerEntity> {

    public StalkerModel(ModelPart root) {
        super(root);
    }

    @Override
    public void m_6973_(StalkerEntity mob, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(mob, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // the model is shared: scales left by a morphing stalker go back to 1
        this.f_102812_.f_233553_ = 1.0F;
        this.f_102811_.f_233554_ = 1.0F;
        this.f_102814_.f_233555_ = 1.0F;
        this.f_102813_.f_233553_ = 1.0F;

        if (!mob.isMorphing()) {
            return;
        }

        // Cubing weights the effect: progress 0.5 gives 0.125, and progress 0.8 gives about 0.51.
        float t = mob.getMorphTicks() + ageInTicks;
        float p = mob.getMorphProgress(ageInTicks);
        p = p * p * p;

        this.f_102812_.f_104203_ += Mth.m_14031_(t * 6.2F) * 2.5F * p;
        this.f_102811_.f_104205_ += Mth.m_14031_(t * 7.1F) * 2.3F * p;

        this.f_102814_.f_104204_ += Mth.m_14031_(t * 5.4F) * 1.8F * p;
        this.f_102813_.f_104203_ += Mth.m_14031_(t * 6.7F) * 2.0F * p;

        this.f_102808_.f_104204_ += Mth.m_14031_(t * 9.0F) * 1.3F * p;
        this.f_102808_.f_104203_ += Mth.m_14031_(t * 8.1F) * 1.0F * p;

        this.f_102812_.f_233553_ = 1.0F + Mth.m_14031_(t * 4.9F) * 0.8F * p;
        this.f_102811_.f_233554_ = 1.0F + Mth.m_14031_(t * 5.3F) * 1.2F * p;
        this.f_102814_.f_233555_ = 1.0F + Mth.m_14031_(t * 4.2F) * 0.7F * p;
        // Unlike the other scales, this one does not oscillate: it shrinks linearly to 0.4 at full
        // progress.
        this.f_102813_.f_233553_ = 1.0F - (0.6F * p);
    }
}
