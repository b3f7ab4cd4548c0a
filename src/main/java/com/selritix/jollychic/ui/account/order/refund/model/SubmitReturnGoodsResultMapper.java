/*
 * Converts the server bean returned after submitting returned goods into its UI model, copying
 * across only the return record id.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.order.refund.SubmitReturnGoodsResultBean;

public class SubmitReturnGoodsResultMapper extends BaseServerMapper<SubmitReturnGoodsResultBean, SubmitReturnGoodsResultModel> {

    @NonNull
    @Override
    protected SubmitReturnGoodsResultModel createModel() {
        return new SubmitReturnGoodsResultModel();
    }

    /**
     * Fills the single field this model adds, on the empty instance that createModel supplied.
     */
    @Override
    protected void transformSelf(@NonNull SubmitReturnGoodsResultBean oldEntity, @NonNull SubmitReturnGoodsResultModel newModel) {
        newModel.setReturnRecId(oldEntity.getReturnRecId());
    }

}
