/*
 * Turns a CategoryGoodsRemoteBean into a CategoryGoodsRemoteModel for the category goods list.
 * createModel supplies an empty model and transformSelf fills it. The goods, filter and suggestion
 * lists are each converted by their own mapper, and only when the source list has items. The
 * last-page flag and the image display type are always copied.
 */
package com.selritix.jollychic.ui.sale.category.category.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;
import com.selritix.jollychic.data.entity.sale.category.CategoryGoodsRemoteBean;
import com.selritix.jollychic.data.entity.sale.search.FilterInfoBean;
import com.selritix.jollychic.data.entity.sale.search.SuggestFilterInfoBean;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoMapper;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoMapper;

import java.util.ArrayList;
import java.util.List;

public class CategoryGoodsMapper extends BaseServerMapper<CategoryGoodsRemoteBean, CategoryGoodsRemoteModel> {

    @NonNull
    @Override
    protected CategoryGoodsRemoteModel createModel() {
        return new CategoryGoodsRemoteModel();
    }

    @Override
    protected void transformSelf(@NonNull CategoryGoodsRemoteBean remoteBean, @NonNull CategoryGoodsRemoteModel model) {
        //商品信息列表
        List<GoodsGeneralBean> goodsList = remoteBean.getGoodsList();
        if (ListUtils.isNotEmpty(goodsList)) {
            // A null or empty goods list skips conversion, so the model's goodsList stays as it
            // was: null on a new model.
            model.setGoodsList(new GoodsGeneralMapper().transform(goodsList));
        }
        //筛选项信息列表
        ArrayList<FilterInfoBean> filterInfoList = remoteBean.getFilterInfoList();
        // ListUtils.size is used here, and a null list fails the > 0 test in the same way an empty
        // one does, leaving filterInfoList unset.
        if (ListUtils.size(filterInfoList) > 0) {
            model.setFilterInfoList(new FilterInfoMapper().transForm(filterInfoList));
        }
        ArrayList<SuggestFilterInfoBean> suggestInfoList = remoteBean.getSuggestInfoList();
        if (ListUtils.size(suggestInfoList) > 0) {
            model.setSuggestInfoList(new SuggestFilterInfoMapper().transForm(suggestInfoList));
        }

        // These two int values are copied even when every list above was skipped.
        model.setIsLastPage(remoteBean.getIsLastPage());
        model.setImgeShowType(remoteBean.getImgeShowType());
    }

}
