/*
 * Sends a reload card code through a use case and turns the server's answer into view calls.
 * Results tagged 235 first hide loading. Status 0 then shows the message and pops back with a
 * result, while other statuses show the message as an inline error. Error code 4 also sets a lock
 * flag that keeps the apply button disabled for as long as this presenter lives.
 */
package com.selritix.jollychic.ui.account.other.reload;

import android.support.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.domain.usecase.remote.reload.ReloadCardInfoRequest;
import com.selritix.jollychic.ui.account.other.reload.model.ReloadCardInfoModel;

public class ReloadCardPresenter extends BasePresenter implements ReloadCardContract.Presenter {

    /**
     *充值码是否被锁定
     */
    private boolean cardLocked;

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public ReloadCardPresenter(BaseView view) {
        super(view);
    }

    public ReloadCardContract.Presenter asPresenter() {
        return this;
    }

    //--------------服务器回调--------------

    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        // Only tag 235 is handled; any other tag returns false.
        switch (result.getUseCaseTag()) {
            case 235: {
                ((ReloadCardContract.View2) getView().getSub()).dismissLoading3();
                //使用充值码
                handleRechargeResult(result);
            }
            break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 显示服务器数据(使用充值码返回)
     */
    private void handleRechargeResult(ResultOkModel result) {
        ReloadCardInfoModel entityModel = (ReloadCardInfoModel) result.getResult();
        if (entityModel.isServerDataOk()) {
            // The status must be an integer string, and 0 means the code was redeemed.
            int status = Integer.parseInt(entityModel.getRechargeStatus());
            //充值码使用成功
            if (status == 0) {
                getView().showMsg(entityModel.getMessage());
                ((ReloadCardContract.View2) getView().getSub()).popBackWithResult();
            } else {
                //充值码锁定
                if (entityModel.getRechargeErrorCode() == 4) {
                    cardLocked = true;
                    ((ReloadCardContract.View2) getView().getSub()).updateApplyButton();
                }
                //充值码使用失败
                ((ReloadCardContract.View2) getView().getSub()).showCodeError(entityModel.getMessage());
            }
        } else {
            // When the server data is not OK, the message goes to the general error display
            // instead of the input box.
            getView().showErrorMsg(entityModel.getMessage());
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        ((ReloadCardContract.View2) getView().getSub()).dismissLoading3();
        switch (result.getUseCaseTag()) {
            case 235:
            //使用充值码
                getView().showErrorMsg(getActivityCtx().getString(R.string.net_error_tip));
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void submitCode(String cardPassword) {
        PaymentService service = RepositoryProvider.getMessageRepository();
        // The code is sent exactly as typed. The outcome arrives asynchronously in onResultOk or
        // onResultError.
        executeUseCase(new ReloadCardInfoRequest(createUseCaseBundle(), service), new ReloadCardInfoRequest.ReloadCardInfoParams(cardPassword));
    }

    @Override
    public boolean isCardLocked() {
        // Nothing here ever sets this back to false.
        return cardLocked;
    }

}
