/*
 * Defines the two halves of the bind-card result screen: the view takes coupon, ad, claim-status
 * and error updates, and the presenter starts the loads and coupon claims whose results come back
 * through those view methods.
 */
package com.selritix.jollychic.ui.pay.onekey.result;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.pay.onekey.result.model.BindCardCouponContainerModel;

/**
 * @Description:   绑卡结果契约者
 */

public interface BindCardResultContract {

    interface BindCardResultView extends BaseView.ViewMarker {

        void updateCouponStatus(int position, int leftTimes);

        void showHomeAd(HomeAdContainerModel result);

        void showBindCardCoupons(BindCardCouponContainerModel result);

        void showNetError();
    }

    interface BindCardResultPresenter extends Presenter.PresenterMarker {

        void loadBindCardCoupons();

        void loadHomeAd();

        /**
         * position is the coupon's index in the view's list and is handed back unchanged to
         * updateCouponStatus when the claim succeeds.
         */
        void getCoupon(GoodsCouponModel item, int position);
    }
}
