/*
 * Copies each WishGoodsBean field by field into a new WishGoodsModel, covering both the general
 * goods fields and the wishlist-only on-sale flag and discount. The result is always a new
 * ArrayList that keeps the input order. When ListUtils.size reports zero items, the loop is
 * skipped and the returned list is empty, so callers never get null back. Adding a field to
 * WishGoodsModel requires a matching setter call here, or the field stays at its default after
 * mapping.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.account.wishlist.WishGoodsBean;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：收藏的商品列表，将WishGoodsBean转化为WishGoodsModel
 */
public class WishGoodsMapper {

    public List<WishGoodsModel> transform(List<WishGoodsBean> goodsBeanList){
        WishGoodsModel model;
        new GoodsGeneralMapper();
        List<WishGoodsModel> modelList = new ArrayList<>();

        // The size check comes before the loop, so an empty input produces an empty result and the
        // loop is never entered.
        if (ListUtils.size(goodsBeanList) > 0) {
            for(WishGoodsBean goodsBean : goodsBeanList) {
                // Each bean gets its own WishGoodsModel. Only the local variable is reused, so the
                // list entries are distinct objects.
                model = new WishGoodsModel();
                model.setGoodsId(goodsBean.getGoodsId());
                model.setGoodsName(goodsBean.getGoodsName());
                model.setGoodsSn(goodsBean.getGoodsSn());
                model.setGoodsThumb(goodsBean.getGoodsThumb());
                model.setImgUrl(goodsBean.getImgUrl());
                model.setGoodsImg(goodsBean.getGoodsImg());
                model.setLikeCount(goodsBean.getLikeCount());
                model.setPromotePrice(goodsBean.getPromotePrice());
                model.setShopPrice(goodsBean.getShopPrice());
                model.setWished(goodsBean.isWished());
                model.setDiscountShow(goodsBean.getDiscountShow());
                model.setBiTrackingCode(goodsBean.getBiTrackingCode());
                model.setUrlKey(goodsBean.getUrlKey());
                model.setWholeImgUrl(goodsBean.getWholeImgUrl());
                model.setWarnStockNum(goodsBean.getWarnStockNum());
                model.setBrandName(goodsBean.getBrandName());
                model.setSiteId(goodsBean.getSiteId());
                model.setWholeImgLink(goodsBean.getWholeImgLink());
                model.setIsOnSale(goodsBean.getIsOnSale());
                // isOnSale and disCount are the two fields that WishGoodsModel adds on top of
                // GoodsGeneralModel. All the setters above belong to the general goods model.
                model.setDisCount(goodsBean.getDisCount());

                modelList.add(model);
            }
        }

        return modelList;
    }

}
