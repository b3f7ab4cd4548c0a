/*
 * Pairs the goods list presenter with its view. The view passes in its arguments, then starts ad,
 * refresh and load-more requests; the presenter answers through View2 by showing ads and goods
 * pages or by reporting a failed refresh or load-more.
 */
package com.selritix.jollychic.ui.sale.group.list;

import android.os.Bundle;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.group.list.model.GroupGoodsListModel;

import java.util.ArrayList;

public interface GroupGoodsListContract {

    interface Presenter extends PresenterMarker {

        void initArguments(Bundle bundle);

        void loadHeadAds();

        void refreshGoods();

        void loadMoreGoods();

        String getGaScreenName();
    }

    interface View2 extends BaseView.ViewMarker {

        void showHeadAds(ArrayList<HomeAdvertModel> homeAdList);

        void showGoodsList(GroupGoodsListModel goodsListModel);

        void onRefreshFailed();

        void onLoadMoreFailed();
    }
}
