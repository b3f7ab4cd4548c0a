/*
 * Turns the server bean into the edition model. Edition info, page info, the tab list and the
 * last-page flag are set as read from the bean. The goods list is mapped item by item through
 * GoodsGeneralMapper and marked for wish state before it is stored. createModel supplies the empty
 * target that the base mapper fills.
 */
package com.selritix.jollychic.ui.sale.edition.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.edition.EditionGoodsRemoteBean;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;

import java.util.List;

public class EditionGoodsRemoteMapper extends BaseServerMapper<EditionGoodsRemoteBean, EditionGoodsRemoteModel> {

    @Override
    @NonNull
    protected EditionGoodsRemoteModel createModel() {
        return new EditionGoodsRemoteModel();

    }

    @Override
    protected void transformSelf(@NonNull EditionGoodsRemoteBean bean, @NonNull EditionGoodsRemoteModel model) {
        model.setEditionInfo(bean.getEditionInfo());

        GoodsGeneralMapper goodsGeneralMapper = new GoodsGeneralMapper();
        List<GoodsGeneralModel> list = goodsGeneralMapper.transform(bean.getEdtionGoodsList());
        // Marking happens before setEdtionGoodsList, so the model receives the already marked
        // items.
        HomeAdJumper.markWishedGoods(list);
        model.setEdtionGoodsList(list);
        model.setPageInfo(bean.getPageInfo());

        model.setEdtionCatTabList(bean.getEdtionCatTabList());
        model.setIsLastPage(bean.getIsLastPage());
    }

}
