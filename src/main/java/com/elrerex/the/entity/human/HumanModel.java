/*
 * Rotates the head, arms and legs from ageInTicks alone through sine waves, ignoring limb swing
 * and the given head angles, so the motion plays the same whether the entity walks or stands
 * still.
 */
package com.elrerex.the.entity.human;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;

public class HumanModel extends HumanoidModel<HumanEntity> {

    public HumanModel(ModelPart root) {
        super(root);
    }

    @Override
    public void m_6973_(HumanEntity entity,
                          float limbSwing,
                          float limbSwingAmount,
                          float ageInTicks,
                          float netHeadYaw,
                          float headPitch) {

        float t = ageInTicks;

        // HEAD (look around)
        this.f_102808_.f_104204_ = (float)Math.sin(t * 0.83f) * 0.3f;
        this.f_102808_.f_104203_ = (float)Math.sin(t) * 0.8f;


        // RIGHT ARM
        this.f_102811_.f_104203_ = (float)Math.sin(t * 0.6662f + Math.PI) * 2.0f;
        // The right arm's f_104205_ lies between 0 and 2 and the left arm's between -2 and 0;
        // their frequencies (0.2312 and 0.2812) differ, so the two arms drift out of step.
        this.f_102811_.f_104205_ = (float)(Math.sin(t * 0.2312f) + 1.0f);
        // LEFT ARM
        this.f_102812_.f_104203_ = (float)Math.sin(t * 0.6662f) * 2.0f;
        this.f_102812_.f_104205_ = (float)(Math.sin(t * 0.2812f) - 1.0f);


        // jambes (fake walk)
        this.f_102813_.f_104203_ = (float)Math.sin(t * 0.6662f) * 1.4f;
        this.f_102814_.f_104203_ = (float)Math.sin(t * 0.6662f + Math.PI) * 1.4f;
    }
}
