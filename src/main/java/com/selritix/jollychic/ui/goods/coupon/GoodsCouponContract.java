/*
 * Pairs the interface that the coupon dialog implements with the one its presenter implements. The
 * presenter drives rendering and result reporting through the view methods. The fragment hands
 * argument reading, list loading, claim requests and tracking parameter building to the presenter
 * methods.
 */
package com.selritix.jollychic.ui.goods.coupon;

import android.os.Bundle;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponListModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponParamsModel;
import com.selritix.jollychic.ui.goods.detailv2.model.DialogPromoteModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <b>Description</b>: contract for the goods coupon dialog
 */

public interface GoodsCouponContract {

    interface GoodsCouponView extends BaseView.ViewMarker {

        GoodsCouponParamsModel getParamsModel2();
        DialogPromoteModel getPromoteModel2();
        void showNoCoupon();
        void showCouponList(ArrayList<GoodsCouponModel> couponList);
        void showReceiveSuccess();
        void refreshCoupon(GoodsCouponModel couponModel);
        /**
         * resultCode is 1 after a successful claim, 0 after a failed one, and 2 when a coupon
         * already at status 0 is tapped.
         */
        void showReceiveResult(String promoteSn, int resultCode);
    }

    interface GoodsCouponPresenter extends Presenter.PresenterMarker {

        void loadCouponList();
        void readArguments(Bundle argumentBundle);
        void requestReceiveCoupon(String promoteSn);
        /**
         * Must be called before requestReceiveCoupon, because the claim response updates the
         * coupon stored here.
         */
        void setCouponModel(GoodsCouponModel couponModel);
        HashMap<String, String> buildClickParams(String promoteSn);
        HashMap<String, String> buildReceiveParams(String promoteSn, int type);

        void readPromoteArgs(Bundle argumentBundle);
        void setCouponListModel(GoodsCouponListModel couponListModel);
    }
}
