/*
 * Pairs the calls the group-order list screen makes on its presenter with the callbacks the
 * presenter makes back into that screen; GroupOrderListPresenterImpl implements the presenter
 * side.
 */
package com.selritix.jollychic.ui.sale.group.order;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.group.order.model.GroupOrderListContainerModel;
import com.selritix.jollychic.ui.widget.layout.LayoutGroupOrderWithType;

public interface GroupOrderListContract {

    interface GroupOrderListPresenter extends Presenter.PresenterMarker {

        void resetPageLoaded();

        /**
         * loadPageWithView requests pageNum 1 when a tab is loaded for the first time.
         */
        void loadPage(int pageTag, int pageNum);

        void loadPageWithView(LayoutGroupOrderWithType pageCurrent, int pageTag);
    }

    interface GroupOrderListView extends BaseView.ViewMarker {

        /**
         * Receives the page tag of the failed request, not a request id.
         */
        void onPageLoadFailed(int pageTag);

        void showGroupOrderList(GroupOrderListContainerModel groupOrderListContainer);
    }
}
