/*
 * Overrides the two BaseServerMapper hooks for the collect and uncollect response: createModel
 * supplies an empty GoodsCollectModel, and transformSelf copies the bean's goods id list string
 * onto it unchanged.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.wishlist.GoodsCollectBean;

public class GoodsCollectMapper extends BaseServerMapper<GoodsCollectBean, GoodsCollectModel> {

    @NonNull
    @Override
    protected GoodsCollectModel createModel() {
        return new GoodsCollectModel();
    }

    @Override
    protected void transformSelf(@NonNull GoodsCollectBean bean, @NonNull GoodsCollectModel model) {
        model.setGoodsIdList(bean.getGoodsIdList());
    }

}
