/*
 * Declares the two sides of the sales events page: the view receives the promote message, goods
 * pages and load outcomes, while the presenter is told the promotion and mode, then asked for the
 * first or next page.
 */
package com.selritix.jollychic.ui.sale.event;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.event.model.PromoteGoodsListModel;

import java.util.List;

/**
 * <b>Description</b>: SalesEvents contract类，定义view和presenter的接口
 */
public interface SalesEventsContract {

    interface SalesEventsViewContract extends BaseView.ViewMarker {

        /**
         * 显示促销信息
         * */
        void showPromoteMessage(PromoteGoodsListModel model);

        /**
         * 显示促销商品列表
         * */
        void showGoodsList(List<GoodsGeneralModel> goods, boolean canLoadMore, boolean isRefresh);

        /**
         * 请求数据失败
         * */
        void showLoadError();

        /**
         * 完成SwipeRefreshLayout的刷新状态
         * */
        void finishRefresh();

    }


    /**
     * The view calls loadFirstPage on start, on pull and on retry, showLoadError from its
     * load-more listener, and finishRefresh only after a failed load-more.
     */
    interface SalesEventsPresenterContract extends Presenter.PresenterMarker {

        /**
         * 设置promote sn
         * */
        void setPromoteSn(String promoteSn);

        /**
         * 设置是否在购物车中跳转过来
         * */
        void setFromCart(boolean isFromCart);

        /**
         * 加载第一页数据
         */
        void loadFirstPage();

        /**
         * 加载下一页数据
         */
        void showLoadError();

        /**
         * 加载失败时回退页码
         * */
        void finishRefresh();

    }

}
