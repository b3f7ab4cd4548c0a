package com.selritix.jollychic.ui.account.checkout.contract;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;

import java.util.List;

/**
 * description:优惠码与优惠券
 */
public interface BonusContract {

    /**
     * Keeps the selected coupon and code state; getBonusIds and getSelectedBonusIds describe the
     * current selection.
     */
    interface BonusPresenter extends BaseView.ViewMarker {

        void onRedeemSuccess(BonusModel bonus, boolean isAvailable);
        void onRedeemResult(BonusModel bonus, String message);
        List<Long> getBonusIds();
        int getCheckoutValue();
        List<Integer> getSelectedBonusIds();
        void sendCouponEvent(String eventKey, int count);
    }


    /**
     * Coupon codes are redeemed here; the result comes back through BonusPresenter.
     */
    interface BonusView extends Presenter.PresenterMarker {

        void redeemCode(String couponCode, int location);
    }
}
