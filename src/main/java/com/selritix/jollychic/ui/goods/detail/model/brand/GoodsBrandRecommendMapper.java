/*
 * Converts a GoodsBrandRecommendRemoteBean parsed from server JSON into a
 * GoodsBrandRecommendRemoteModel for the goods detail page. The base mapper drives the flow:
 * createModel makes an empty model and transformSelf fills it from the bean. Only the nested brand
 * recommendation is copied, and if the bean has none the model keeps a null recommendBrandGoods.
 */
package com.selritix.jollychic.ui.goods.detail.model.brand;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;
import com.selritix.jollychic.data.entity.goods.detail.GoodsBrandRecommendBean;
import com.selritix.jollychic.data.entity.goods.detail.GoodsBrandRecommendRemoteBean;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;

import java.util.List;

/**
 * describe：来自Json的GoodsBrandRecommendRemoteBean的转换器
 *
 * @see GoodsBrandRecommendRemoteModel
 * @see GoodsBrandRecommendRemoteBean
 */
public class GoodsBrandRecommendMapper extends BaseServerMapper<GoodsBrandRecommendRemoteBean, GoodsBrandRecommendRemoteModel> {


    @NonNull
    @Override
    protected GoodsBrandRecommendRemoteModel createModel() {
        return new GoodsBrandRecommendRemoteModel();
    }

    @Override
    protected void transformSelf(@NonNull GoodsBrandRecommendRemoteBean bean, @NonNull GoodsBrandRecommendRemoteModel model) {
        // With no brand recommendation nothing is set, so callers must null-check
        // getRecommendBrandGoods.
        GoodsBrandRecommendBean brandRecommendBean = bean.getRecommendBrandGoods();
        if(brandRecommendBean != null){
            GoodsBrandRecommendModel brandRecommendModel = new GoodsBrandRecommendModel();
            // siteId is never copied here, so mapped models always carry 0 for it.
            brandRecommendModel.setBrandId(brandRecommendBean.getBrandId());
            brandRecommendModel.setBrandName(brandRecommendBean.getBrandName());
            brandRecommendModel.setBrandLogo(brandRecommendBean.getBrandLogo());
            brandRecommendModel.setBrandGoodsCount(brandRecommendBean.getBrandGoodsCount());
            //list
            List<GoodsGeneralBean> goodsRemoteList = brandRecommendBean.getGoodsList();
            // The goods mapper runs only when the list has at least one entry; otherwise goodsList
            // keeps its default null rather than becoming an empty list.
            if(ListUtils.size(goodsRemoteList) > 0){
                brandRecommendModel.setGoodsList(
                        new GoodsGeneralMapper().transform(goodsRemoteList));
            }
            // The landing page type and link are copied as they come, with no checks on their
            // values.
            brandRecommendModel.setLandPageType(brandRecommendBean.getLandPageType());
            brandRecommendModel.setLandPageLink(brandRecommendBean.getLandPageLink());
            model.setRecommendBrandGoods(brandRecommendModel);
        }
    }
}
