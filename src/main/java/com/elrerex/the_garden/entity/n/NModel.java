/*
 * Humanoid model for NEntity that adds nothing beyond handing its root part to the parent.
 */
package com.elrerex.the_garden.entity.n;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;

public class NModel extends HumanoidModel<NEntity> {

    public NModel(ModelPart root) {
        super(root);
    }
}
