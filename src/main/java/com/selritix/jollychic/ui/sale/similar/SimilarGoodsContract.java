/*
 * Defines the two sides of the similar-goods screen: the view takes a result model or a
 * network-failure signal, and the presenter reads the page arguments and requests goods.
 * FragmentSimilarGoods implements the view side.
 */
package com.selritix.jollychic.ui.sale.similar;

import android.os.Bundle;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsListModel;

public interface SimilarGoodsContract {

    interface SimilarView extends BaseView.ViewMarker {
        /** 展示请求结果 */
        void showGoodsList(SimilarGoodsListModel model);

        void showNetFailed();

    }

    interface Presenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {
        /** 获取上个页面传值 */
        void parseArguments(Bundle arguments);

        void requestGoods();

    }
}
