/*
 * Turns a server special-goods-list bean into the UI page model. It first fills in missing image
 * URLs from thumbnails in the bean's goods list. Then it maps those goods through
 * GoodsGeneralMapper and copies the paging and display fields unchanged.
 */
package com.selritix.jollychic.ui.sale.category.topsale.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;
import com.selritix.jollychic.data.entity.sale.category.SpecialGoodsListBean;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;

import java.util.List;

public class SpecialGoodsListMapper extends BaseServerMapper
        <SpecialGoodsListBean, SpecialGoodsListModel> {

    @NonNull
    @Override
    protected SpecialGoodsListModel createModel() {
        return new SpecialGoodsListModel();
    }

    @Override
    protected void transformSelf(@NonNull SpecialGoodsListBean entity,
                                 @NonNull SpecialGoodsListModel model) {
        List<GoodsGeneralBean> list = entity.getGoodsList();
        // Runs before the goods are mapped so the mapped models pick up the substituted URLs; it
        // changes the entity's own beans in place.
        processImageData(list);

        model.setGoodsList(new GoodsGeneralMapper().transform(list));
        model.setIsLastPage(entity.getIsLastPage());
        model.setCount(entity.getCount());
        model.setPageCount(entity.getPageCount());
        model.setImgeShowType(entity.getImgeShowType());
    }

    /**
     * For each bean whose image URL is empty but whose thumbnail is not, the thumbnail is copied
     * into the image URL. For example, imgUrl "" with goodsThumb "a.jpg" becomes imgUrl "a.jpg",
     * and a bean with both empty is left unchanged. The loop is skipped when ListUtils reports a
     * size of zero.
     */
    private void processImageData(List<GoodsGeneralBean> list) {
        if (ListUtils.size(list) > 0) {
            for (int i = 0; i < list.size(); i++) {
                GoodsGeneralBean bean = list.get(i);
                if (TextUtils.isEmpty(bean.getImgUrl()) && !TextUtils.isEmpty(bean.getGoodsThumb())) {
                    bean.setImgUrl(bean.getGoodsThumb());
                }
            }
        }
    }
}
