package com.selritix.jollychic.ui.account.cart.coupon;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表界面契约类
 */
public interface CartCouponContract {

    /**代理对象接口*/
    interface CartCouponPresenter extends Presenter.PresenterMarker {

        /**加载优惠券列表*/
        void loadCouponList(List<Integer> goodsIds);

        /**领取优惠券*/
        void receiveCoupon(String promoteSn, int selectIndex);

    }

    /**视主对象接口*/
    interface CartCouponView extends BaseView.ViewMarker {

        /**展示优惠券列表*/
        void showCouponList(ArrayList<CartCouponModel> couponList);

        /**领取成功*/
        void onCouponReceived(int selectIndex);

        /**领取失败*/
        void onReceiveFailed();

    }

}
