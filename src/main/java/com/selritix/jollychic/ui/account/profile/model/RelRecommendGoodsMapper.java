/*
 * Maps the bean for one followed goods tag into its model. The goods list is converted through
 * GoodsGeneralMapper, and the tag id, tag name, last-page flag and image show type are copied
 * unchanged.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.profile.RelRecommendGoodsBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;

import java.util.List;

/**
 * 功能描述：我的关注-关注的商品标签-Mapper
 */
public class RelRecommendGoodsMapper extends BaseServerMapper<RelRecommendGoodsBean, RelRecommendGoodsModel> {
    @NonNull
    @Override
    protected RelRecommendGoodsModel createModel() {
        return new RelRecommendGoodsModel();
    }

    @Override
    protected void transformSelf(@NonNull RelRecommendGoodsBean bean, @NonNull RelRecommendGoodsModel model) {
        // A new GoodsGeneralMapper converts the bean goods. The list it returns is stored as the
        // model's goods.
        List<GoodsGeneralBean> goods = bean.getGoods();
        List<GoodsGeneralModel> list = new GoodsGeneralMapper().transform(goods);
        model.setGoods(list);
        // The tag fields and the page flag are plain copies. The raw isLastPage int is read later
        // through the model's isLastPage() helper.
        model.setTagId(bean.getTagId());
        model.setTagName(bean.getTagName());
        model.setIsLastPage(bean.getIsLastPage());
        model.setImgeShowType(bean.getImgeShowType());
    }
}
