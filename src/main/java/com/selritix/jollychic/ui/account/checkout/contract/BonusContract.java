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
     * Keeps the selected coupon and code state; getBonusIds and getBonusTypes describe the current
     * selection.
     */
    interface BonusPresenter extends BaseView.ViewMarker {

        int getBonusCount();
        List<Integer> getBonusTypes();
        List<Long> getBonusIds();
        void showCoupon(String address, int shippingId);
        void selectBonus(BonusModel bonus, boolean isCast);
        void applyBonus(BonusModel bonus, String bonusSn);
    }


    /**
     * Coupons are loaded for a given delivery address and shipping id.
     */
    interface BonusView extends Presenter.PresenterMarker {

        void showCoupon(String address, int shippingId);
    }
}
