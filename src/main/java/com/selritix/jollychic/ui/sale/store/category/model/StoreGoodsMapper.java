/*
 * Turns a store goods server bean into the StoreGoodsRemoteModel used by the category page.
 * createModel supplies the empty model, and transformSelf fills in the goods list, sort list,
 * last-page flag and image display type from the bean.
 */
package com.selritix.jollychic.ui.sale.store.category.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;
import com.selritix.jollychic.data.entity.sale.store.StoreGoodsRemoteBean;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;

import java.util.List;

/**
 * @Description: store goods mapper
 */
public class StoreGoodsMapper extends BaseServerMapper<StoreGoodsRemoteBean, StoreGoodsRemoteModel> {

    @NonNull
    @Override
    protected StoreGoodsRemoteModel createModel() {
        return new StoreGoodsRemoteModel();
    }

    @Override
    protected void transformSelf(@NonNull StoreGoodsRemoteBean bean, @NonNull StoreGoodsRemoteModel model) {
        List<GoodsGeneralBean> goodsList = bean.getGoodsList();
        // Empty or absent goods lists are skipped, so the model's goods list stays null rather
        // than empty.
        if (ListUtils.isNotEmpty(goodsList)) {
            model.setGoodsList(new GoodsGeneralMapper().transform(goodsList));
        }
        List<StoreSortModel> sortTypeList = bean.getSortTypeList();
        // The bean already holds StoreSortModel items, so the same list object is passed through
        // without mapping, and it is skipped when empty.
        if (ListUtils.isNotEmpty(sortTypeList)) {
            model.setSortTypeList(sortTypeList);
        }
        // The two int fields are copied on every call, whether or not the lists were present.
        model.setIsLastPage(bean.getIsLastPage());
        model.setImgeShowType(bean.getImgeShowType());
    }

}
