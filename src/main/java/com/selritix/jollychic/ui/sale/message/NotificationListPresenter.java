package com.selritix.jollychic.ui.sale.message;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.PushApi;
import com.selritix.jollychic.api.message.PushMessageListRequest;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.sale.message.model.PushMessageListModel;

/**
 * Pages through the pushed messages, 20 a page. One page is in flight at a time; the page that
 * was asked for decides whether the result replaces or extends the list.
 */
public class NotificationListPresenter extends BasePresenter implements MessageContract.NotificationPresenter {

    /** Tag of PushMessageListRequest. */
    private static final int TAG_MESSAGES = 234;
    private final int mainType;
    private int requestedPage = 1;
    private int nextPage = 1;

    NotificationListPresenter(BaseView view, int mainType) {
        super(view);
        this.mainType = mainType;
    }

    @Override
    public PresenterMarker getSub() {
        return this;
    }

    @Override
    public void loadPage(int pageNo) {
        requestedPage = pageNo;
        PushApi api = RepositoryProvider.getOrderRepository();
        executeUseCase(new PushMessageListRequest(createUseCaseBundle(), api),
                new PushMessageListRequest.PageParams(pageNo, mainType));
    }

    @Override
    public int getNextPage() {
        return nextPage;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        if (resultModel.getUseCaseTag() != TAG_MESSAGES) {
            return false;
        }
        getView().hideProcessLoading();
        PushMessageListModel result = (PushMessageListModel) resultModel.getResult();
        if (result != null && result.isServerDataOk()) {
            nextPage = requestedPage + 1;
            ((MessageContract.NotificationView) getView().getSub()).showMessages(result.getMessageList(),
                    requestedPage, result.isLastPage());
        } else {
            getView().showErrorMsg(result == null ? null : result.getMessage());
            ((MessageContract.NotificationView) getView().getSub()).showLoadFailed(requestedPage);
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        getView().hideProcessLoading();
        ((MessageContract.NotificationView) getView().getSub()).showLoadFailed(requestedPage);
        return true;
    }
}
