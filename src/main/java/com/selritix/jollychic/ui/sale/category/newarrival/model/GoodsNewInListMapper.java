/*
 * Converts the server bean for one page of the new-arrival goods list into its UI model.
 * createModel supplies an empty GoodsNewInListModel, and transformSelf then fills it from the
 * bean. Goods, tabs and page info each pass through their own mapper, which is created fresh on
 * every call. The last-page flag and the display type are copied as they are.
 */
package com.selritix.jollychic.ui.sale.category.newarrival.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;
import com.selritix.jollychic.data.entity.sale.category.GoodsNewInListBean;
import com.selritix.jollychic.data.entity.sale.category.NewInTabBean;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;
import com.selritix.jollychic.ui.other.func.model.mapper.PageInfoMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * GoodsNewInListBean transformed to GoodsNewInListModel.
 */

public class GoodsNewInListMapper extends BaseServerMapper<GoodsNewInListBean, GoodsNewInListModel> {

    @Override
    @NonNull
    protected GoodsNewInListModel createModel() {
        return new GoodsNewInListModel();
    }

    @Override
    protected void transformSelf(@NonNull GoodsNewInListBean bean, @NonNull GoodsNewInListModel model) {
        ArrayList<GoodsGeneralBean> goodsList = bean.getGoodsList();
        // Both lists are mapped first. The setters below then store the mapped results on the
        // model, so the order of the five setters does not matter.
        List<GoodsGeneralModel> goodsModels = new GoodsGeneralMapper().transform(goodsList);

        ArrayList<NewInTabBean> tabList = bean.getTabList();
        List<NewInTabModel> tabModels = new NewInTabMapper().transform(tabList);

        model.setIsLastPage(bean.getIsLastPage());
        model.setGoodsList(goodsModels);
        model.setTabList(tabModels);
        model.setPageInfo(new PageInfoMapper().transform(bean.getPageInfo()));
        model.setImgeShowType(bean.getImgeShowType());
    }
}
