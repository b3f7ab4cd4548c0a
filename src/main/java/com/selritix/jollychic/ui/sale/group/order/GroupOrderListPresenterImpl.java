/*
 * Loads group-order list pages, one per page tag, and routes the results to the view. loadPage
 * starts a request and records the request's use-case id and a loaded flag under the tag.
 * loadPageWithView reads that flag to choose between requesting page 1 and showing the
 * network-error view. Results with use-case tag 112 go to showGroupOrderList, and errors with tag
 * 111 are matched to their page through the stored ids. resetPageLoaded lets tags 0 to 3 load
 * again.
 */
package com.selritix.jollychic.ui.sale.group.order;

import android.support.annotation.NonNull;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyEntity;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.request.group.GroupOrderListRequest;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.sale.group.order.model.GroupOrderListContainerModel;
import com.selritix.jollychic.ui.widget.layout.LayoutGroupOrderWithType;

public class GroupOrderListPresenterImpl extends BasePresenter implements GroupOrderListContract.GroupOrderListPresenter {
    /**
     * Maps each page tag to the use-case id of its latest request; a newer request for the same
     * tag overwrites the older id.
     */
    private SparseIntArray pageSeqNums;
    /**
     * Maps each page tag to whether a request was started; it is set before any response arrives,
     * so a failed load still counts as loaded until reset.
     */
    private SparseBooleanArray pageLoaded;

    GroupOrderListPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asGroupOrderListPresenter();
    }

    public GroupOrderListContract.GroupOrderListPresenter asGroupOrderListPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        switch (resultOkModel.getUseCaseTag()) {
            case 112:
                getView().hideProcessLoading();

                GroupOrderListContainerModel groupOrderListContainer = (GroupOrderListContainerModel) resultOkModel.getResult();
                // A parsed response can still carry a server-side failure; its message is shown
                // instead of the list.
                if (groupOrderListContainer.isServerDataOk()) {
                    ((GroupOrderListContract.GroupOrderListView) getView().getSub()).showGroupOrderList(groupOrderListContainer);
                } else {
                    getView().showErrorMsg(groupOrderListContainer.getMessage());
                }
                break;
        }

        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Hides the loading view for every error, before the tag is inspected.
        getView().hideLoading();

        switch (resultErrorModel.getUseCaseTag()) {
            case 111:
                ResponseVolleyEntity volleyEntity = (ResponseVolleyEntity) resultErrorModel.getError();
                // Returns -1 when no stored id matches, for example when a later request for the
                // same tag overwrote the id, and then no page is notified.
                int pageTag = findPageBySeqNum(volleyEntity.getSeqNum());
                if (pageTag != -1) {
                    ((GroupOrderListContract.GroupOrderListView) getView().getSub()).onPageLoadFailed(pageTag);
                }
                break;
        }

        return true;
    }

    @Override
    public void loadPage(int pageTag, int pageNum) {
        GroupOrderListRequest.GroupOrderListParams requestParams = new GroupOrderListRequest.GroupOrderListParams(pageTag, pageNum);
        GroupOrderListRequest useCase = new GroupOrderListRequest(createUseCaseBundle(), RepositoryProvider.getSearchRepository());
        executeUseCase(useCase, requestParams);

        // remember which request belongs to which page so a failure can be mapped back
        getPageSeqNums().put(pageTag, useCase.getUseCaseId());
        // Set right after the request starts, so later loadPageWithView calls for this tag show
        // the error view instead of requesting again.
        getPageLoaded().put(pageTag, true);
    }

    @Override
    public void loadPageWithView(LayoutGroupOrderWithType pageCurrent, int pageTag) {
        // SparseBooleanArray returns false for an unknown tag, so a tag that was never loaded or
        // was reset takes the else branch.
        if (getPageLoaded().get(pageTag)) {
            pageCurrent.showNetWorkErrorViewForPageChange();
        } else {
            pageCurrent.processViewForLoading();
            loadPage(pageTag, 1);
        }
    }

    @Override
    public void resetPageLoaded() {
        // Only tags 0 to 3 are cleared; the stored request ids stay, so late errors can still be
        // mapped to their page.
        getPageLoaded().put(0, false);
        getPageLoaded().put(3, false);
        getPageLoaded().put(2, false);
        getPageLoaded().put(1, false);
    }

    private SparseIntArray getPageSeqNums() {
        if (pageSeqNums == null) {
            pageSeqNums = new SparseIntArray();
        }
        return pageSeqNums;
    }

    private SparseBooleanArray getPageLoaded() {
        if (pageLoaded == null) {
            pageLoaded = new SparseBooleanArray();
        }
        return pageLoaded;
    }

    private int findPageBySeqNum(int seqNum) {
        // pageSeqNums stays null until the first loadPage, so an error that arrives earlier yields
        // -1.
        if (pageSeqNums == null || pageSeqNums.size() == 0) return -1;

        // Linear scan over the tags in key order: e.g. after loadPage(2, 1) stored id 57 under tag
        // 2, seqNum 57 returns 2; the first matching tag wins.
        for (int i = 0; i < pageSeqNums.size(); i++) {
            int pageTag = pageSeqNums.keyAt(i);
            if (seqNum == pageSeqNums.get(pageTag)) {
                return pageTag;
            }
        }

        return -1;
    }
}
