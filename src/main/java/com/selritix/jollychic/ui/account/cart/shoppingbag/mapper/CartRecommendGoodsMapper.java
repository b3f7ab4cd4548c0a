/*
 * Converts the recommended goods response into rows for the cart screen, and records the guide
 * type that the server marks as default. mapRecommendGoods puts one title row ahead of the goods.
 * Each non-null good becomes a row through GoodsGeneralMapper, and every row is tagged with that
 * same guide type.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.cart.CartRecommendGoodsBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartRecommendGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecommendGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecommendTitleModel;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;

import java.util.ArrayList;

/**
 * <Pre>
 * Recommend data processing
 * </Pre>
 */
public class CartRecommendGoodsMapper extends BaseServerMapper {

    @Override
    @NonNull
    protected BaseRemoteModel createModel() {
        return createRecommendModel();
    }

    @Override
    protected void transformSelf(@NonNull BaseRemoteBean remoteBean, @NonNull BaseRemoteModel remoteModel) {
        final CartRecommendGoodsBean recommendGoodsBean = (CartRecommendGoodsBean) remoteBean;
        final CartRecommendGoodsModel recommendGoodsModel = (CartRecommendGoodsModel) remoteModel;

        transformRecommend(recommendGoodsBean, recommendGoodsModel);
    }

    @NonNull
    protected CartRecommendGoodsModel createRecommendModel() {
        return new CartRecommendGoodsModel();
    }

    /**
     * The guide type is read twice: once onto the model here, and once onto each row inside
     * mapRecommendGoods, so the model and its rows carry the same value.
     */
    protected void transformRecommend(@NonNull CartRecommendGoodsBean recommendGoodsBean, @NonNull CartRecommendGoodsModel recommendGoodsModel) {
        //Recommended goods
        recommendGoodsModel.setGoods(mapRecommendGoods(recommendGoodsBean));
        //Current guide type
        recommendGoodsModel.setDefaultCartWishlistShow(recommendGoodsBean.getDefaultCartWishlistShow());
    }

    /**
     * Returns an empty list when the bean is null or has no goods, so no title row appears either.
     * Otherwise the title is added while handling index 0, even when that first entry is null.
     */
    @NonNull
    private ArrayList<BaseSellerModel> mapRecommendGoods(CartRecommendGoodsBean recommendGoodsBean) {
        ArrayList<BaseSellerModel> models = new ArrayList<>();
        if (recommendGoodsBean != null && !ListUtils.isEmpty(recommendGoodsBean.getGoods())) {
            for (int i = 0; i < ListUtils.size(recommendGoodsBean.getGoods()); i++) {

                //The first item is recommended title
                if (i == 0) {
                    SellerRecommendTitleModel recommendTitle = new SellerRecommendTitleModel(9);
                    recommendTitle.setRecommendType(recommendGoodsBean.getDefaultCartWishlistShow());
                    models.add(recommendTitle);
                }

                GoodsGeneralBean goodsGeneralBean = recommendGoodsBean.getGoods().get(i);
                if (goodsGeneralBean != null) {
                    // The source-list index is passed as the position, so null entries leave gaps:
                    // goods [A, null, B] give the title, then A at position 0 and B at position 2.
                    models.add(mapRecommendGood(i, goodsGeneralBean, recommendGoodsBean.getDefaultCartWishlistShow()));
                }

            }
        }
        return models;
    }

    /**
     * Builds one goods row, converting the general goods fields with a new GoodsGeneralMapper on
     * each call.
     */
    @NonNull
    private SellerRecommendGoodModel mapRecommendGood(int position, GoodsGeneralBean goodsGeneralBean, int cartWishlistShowType) {
        SellerRecommendGoodModel recommendGoodModel = new SellerRecommendGoodModel(10);
        recommendGoodModel.setRecommendGood(new GoodsGeneralMapper().transform(goodsGeneralBean));
        recommendGoodModel.setPosition(position);
        recommendGoodModel.setRecommendType(cartWishlistShowType);
        return recommendGoodModel;
    }
}
