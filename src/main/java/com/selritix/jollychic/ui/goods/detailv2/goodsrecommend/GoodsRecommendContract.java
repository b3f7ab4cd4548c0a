package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.goods.detailv2.goodsrecommend.model.RecommendMainGoodsModel;

/**
 * describe:goods recommend MVP
 */
public interface GoodsRecommendContract {


    /**
     * View side of the recommend tab; the presenter casts its view to this type before delivering
     * results.
     */
    interface GoodsRecommendView extends ViewMarker {

        /**
         * The tab for displaying recommendation related products
         */
        void showRecommendGoods(RelRecommendGoodsModel relRecommendGoodsModel, int pageIndex);
    }

    interface GoodsRecommendPresenter extends PresenterMarker {

        /**
         * Request for recommended product data related to recommended tabs
         */
        void loadRecommendGoods();

        /**
         * Load next page
         */
        void loadNextPage();

        /**
         * Must be called before loadRecommendGoods, or the request goes out with goods id 0.
         */
        void setMainGoods(RecommendMainGoodsModel recommendMainGoodsModel);
    }
}
