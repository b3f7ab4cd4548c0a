/*
 * Runs two use cases against the message repository, ShowMyWalletTask through loadBalance and
 * PrepareWalletTask through prepareWallet, and routes each result by its use case tag: 185 goes to
 * the balance handler and 182 goes to the prepare handler. Each handler hides loading, then passes
 * the model to the view if isServerDataOk is true, or shows the model's message as an error if
 * not. Errors for either tag only hide loading.
 */
package com.selritix.jollychic.ui.account.profile.wallet;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.pay.request.payment.PrepareWalletTask;
import com.selritix.jollychic.pay.request.payment.ShowMyWalletTask;
import com.selritix.jollychic.ui.pay.other.model.PrepareWalletModel;
import com.selritix.jollychic.ui.pay.other.model.ShowMyWalletModel;

public class WalletPresenter extends BasePresenter implements WalletContract.Presenter {

    public WalletPresenter(BaseView view) {
        super(view);
    }

    @Override
    public PresenterMarker getSub() {
        return asPresenterContract();
    }

    public WalletContract.Presenter asPresenterContract() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Returns true only for tags 182 and 185; any other tag leaves the result reported as not
        // handled.
        boolean hasHandle = false;

        switch (resultOkModel.getUseCaseTag()) {
            case 182:
                handlePrepareResult((PrepareWalletModel) resultOkModel.getResult());
                hasHandle = true;
                break;
            case 185:
                handleBalanceResult((ShowMyWalletModel) resultOkModel.getResult());
                hasHandle = true;
                break;
            default: break;
        }

        return hasHandle;
    }

    private void handlePrepareResult(PrepareWalletModel prepareWalletModel) {
        getView().hideLoading();

        // If the server data is not OK, the server's message is shown and the SDK is not started.
        if (prepareWalletModel.isServerDataOk()) {
            ((WalletContract.View2) getView().getSub()).startWalletSdk(prepareWalletModel);
        } else {
            getView().showErrorMsg(prepareWalletModel.getMessage());
        }
    }

    private void handleBalanceResult(ShowMyWalletModel showMyWalletModel) {
        getView().hideLoading();

        if (showMyWalletModel.isServerDataOk()) {
            ((WalletContract.View2) getView().getSub()).showBalance(showMyWalletModel);
        } else {
            getView().showErrorMsg(showMyWalletModel.getMessage());
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        boolean hasHandle = false;

        // For both tags the error only hides loading and shows no message; true marks it as
        // handled.
        switch (resultErrorModel.getUseCaseTag()) {
            case 182:
            case 185:
                getView().hideLoading();
                hasHandle = true;
                break;
        }

        return hasHandle;
    }

    @Override
    public void loadBalance() {
        executeUseCase(new ShowMyWalletTask(
                createUseCaseBundle(),
                RepositoryProvider.getMessageRepository()
        ));
    }

    @Override
    public void prepareWallet() {
        executeUseCase(new PrepareWalletTask(
                createUseCaseBundle(),
                RepositoryProvider.getMessageRepository()
        ));
    }
}
