/*
 * Maps a recommend-goods bean to its model: the last-page flag is copied directly, the goods list
 * is converted through GoodsGeneralMapper, and the position info is rebuilt only when present.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.tetris.EdtionRecommendGoodsListBean;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;

public class EdtionRecommendGoodsMapper extends BaseServerMapper<EdtionRecommendGoodsListBean, EdtionRecommendGoodsListModel> {

    @NonNull
    @Override
    protected EdtionRecommendGoodsListModel createModel() {
        return new EdtionRecommendGoodsListModel();
    }

    @Override
    protected void transformSelf(@NonNull EdtionRecommendGoodsListBean recommendGoodsList, @NonNull EdtionRecommendGoodsListModel model) {
        model.setIsLastPage(recommendGoodsList.getIsLastPage());
        GoodsGeneralMapper goodsGeneralMapper = new GoodsGeneralMapper();
        model.setGoodsList(goodsGeneralMapper.transform(recommendGoodsList.getGoodsList()));
        // When the bean has no position info, the model's field stays null; otherwise only msg and
        // the image link are copied.
        if (recommendGoodsList.getRecommendPositionInfo() != null) {
            RecommendPositionInfoModel recommendPositionInfoModel = new RecommendPositionInfoModel();
            recommendPositionInfoModel.setMsg(recommendGoodsList.getRecommendPositionInfo().getMsg());
            recommendPositionInfoModel.setWholeImgLink(recommendGoodsList.getRecommendPositionInfo().getWholeImgLink());
            model.setRecommendPositionInfo(recommendPositionInfoModel);
        }
    }
}
