/*
 * Contract between the wallet fragment and WalletPresenter: the presenter starts the balance load
 * and the wallet preparation, and the view receives each successful result through the matching
 * View2 method.
 */
package com.selritix.jollychic.ui.account.profile.wallet;

import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.pay.other.model.PrepareWalletModel;
import com.selritix.jollychic.ui.pay.other.model.ShowMyWalletModel;

public interface WalletContract {

    /**
     * Function List for View.
     */
    interface Presenter extends PresenterMarker {
        void loadBalance();
        void prepareWallet();
    }

    interface View2 extends ViewMarker {
        void showBalance(ShowMyWalletModel showMyWalletModel);
        void startWalletSdk(PrepareWalletModel prepareWalletModel);
    }
}
