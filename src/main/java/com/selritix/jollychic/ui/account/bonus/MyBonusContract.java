/*
 * Pairs the bonus screen's presenter and view. The view asks for the bonus list or a coupon
 * redemption, and the presenter answers through the view callbacks with the list, the empty state,
 * a load error, the end of a refresh or the redemption result.
 */
package com.selritix.jollychic.ui.account.bonus;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.bonus.model.CouponModel;

import java.util.List;

public interface MyBonusContract {

    interface BonusPresenter extends Presenter.PresenterMarker {

        void loadBonusList();

        void redeemCoupon(String code);
    }

    interface BonusView extends BaseView.ViewMarker {

        void showBonusList(List<BonusModel> list);

        void stopRefreshing();

        void showLoadError();

        void showEmptyViews();

        void onCouponRedeemed(CouponModel couponModel);

        void showRedeemError(String message);
    }
}
