package com.selritix.jollychic.ui.sale.message;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.PushApi;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.sale.message.request.MessageUnReadRequest;
import com.selritix.jollychic.ui.sale.message.model.MessageUnReadListModel;

/**
 * Loads the message types with their unread counts for the message centre and keeps the shared
 * unread cache up to date.
 */
public class MessagePresenter extends BasePresenter implements MessageContract.MessagePresenter {

    /** Tag of MessageUnReadRequest. */
    private static final int TAG_UNREAD = 124;

    MessagePresenter(BaseView view) {
        super(view);
    }

    @Override
    public PresenterMarker getSub() {
        return this;
    }

    @Override
    public void loadMessageTypes() {
        PushApi api = RepositoryProvider.getOrderRepository();
        executeUseCase(new MessageUnReadRequest(createUseCaseBundle(), api), new MessageUnReadRequest.EmptyParams());
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        if (resultModel.getUseCaseTag() != TAG_UNREAD) {
            return false;
        }
        getView().hideProcessLoading();
        MessageUnReadListModel result = (MessageUnReadListModel) resultModel.getResult();
        if (result != null && result.isServerDataOk()) {
            MessageCache.setUnReadListCache(result.getMessageList());
            ((MessageContract.MessageView) getView().getSub()).showMessageTypes(result.getMessageList());
        } else {
            getView().showErrorMsg(result == null ? null : result.getMessage());
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        getView().hideProcessLoading();
        ((MessageContract.MessageView) getView().getSub()).showNetFailed();
        return true;
    }
}
