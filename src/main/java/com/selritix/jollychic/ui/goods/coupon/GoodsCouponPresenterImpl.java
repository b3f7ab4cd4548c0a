/*
 * Loads the coupon list into the dialog, sends claim requests, and turns their responses into view
 * updates and tracking event parameters. The list model and goodsId come from the dialog's
 * parameters through readArguments; setCouponListModel replaces the list model alone, and
 * readPromoteArgs can set goodsId. The coupon being claimed is held from setCouponModel until its
 * response reaches onReceiveResult. A response therefore always updates whichever coupon was set
 * last.
 */
package com.selritix.jollychic.ui.goods.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.network.request.ReceiveCouponRequest;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponListModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponParamsModel;
import com.selritix.jollychic.ui.goods.coupon.model.ReceiveCouponModel;
import com.selritix.jollychic.ui.goods.detailv2.model.DialogPromoteModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <b>Description</b>: Goods Detail Page: coupon presenter
 */

public class GoodsCouponPresenterImpl extends BasePresenter
        implements GoodsCouponContract.GoodsCouponPresenter {

    /**
     * Null until readArguments or setCouponListModel supplies it; loadCouponList does nothing
     * while it is null.
     */
    private GoodsCouponListModel couponListModel;
    /**
     * The coupon from the latest tap; onReceiveResult changes its status and reports on it.
     */
    private GoodsCouponModel couponModel;

    /**
     * Stays 0 when neither parameter source provides it, and is then sent as "0" in the events.
     */
    private int goodsId;

    public GoodsCouponPresenterImpl(BaseView view) {
        super(view);
    }

    public GoodsCouponContract.GoodsCouponPresenter getSubPresenter() {
        return this;
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return getSubPresenter();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Only tag 200 is handled, and it passes the claim result to onReceiveResult; any other
        // tag returns false.
        boolean result = true;
        switch (resultOkModel.getUseCaseTag()) {
            case 200:
                onReceiveResult((ReceiveCouponModel) resultOkModel.getResult());
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // No error is handled here; false is returned for every one.
        return false;
    }

    @Override
    public void loadCouponList() {

        // Returns without doing anything when there is no list model or no view, so a call before
        // readArguments shows nothing.
        if (couponListModel == null || getView() == null) {
            return;
        }

        // A result of 0 hides the progress bar and then shows either the list or the empty
        // message; any other value shows the model's message instead.
        switch (couponListModel.getResult()) {
            case 0:
                getView().hideProcessLoading();
                ArrayList<GoodsCouponModel> couponList = couponListModel.getCouponList();
                if (ListUtils.size(couponList) > 0) {
                    ((GoodsCouponContract.GoodsCouponView) getView().getSub()).showCouponList(couponList);
                } else {
                    ((GoodsCouponContract.GoodsCouponView) getView().getSub()).showNoCoupon();
                }
                break;
            default:
                getView().showErrorMsg(couponListModel.getMessage());
                break;
        }
    }

    @Override
    public void readArguments(Bundle argumentBundle) {
        GoodsCouponParamsModel paramsModel = ((GoodsCouponContract.GoodsCouponView) getView().getSub()).getParamsModel2();
        // Without parameters, couponListModel and goodsId keep their previous values.
        if (paramsModel != null) {
            couponListModel = paramsModel.getCouponListModel();
            goodsId = paramsModel.getGoodsId();
        }
    }

    @Override
    public void readPromoteArgs(Bundle argumentBundle) {
        DialogPromoteModel promoteModel = ((GoodsCouponContract.GoodsCouponView) getView().getSub()).getPromoteModel2();
        if (promoteModel != null) {
            goodsId = promoteModel.getGoodsId();
        }
    }

    @Override
    public void requestReceiveCoupon(String promoteSn) {
        // The favorite repository supplies the OrderApi used for the claim request.
        OrderApi orderApi = RepositoryProvider.getFavoriteRepository();
        ReceiveCouponRequest.ReceiveCouponParams receiveCouponParams = new ReceiveCouponRequest.ReceiveCouponParams(promoteSn);
        // The response arrives later through onResultOk, not as a return value.
        executeUseCase(new ReceiveCouponRequest(createUseCaseBundle(), orderApi), receiveCouponParams);
    }

    @Override
    public void setCouponModel(GoodsCouponModel couponModel) {
        this.couponModel = couponModel;
    }

    /**
     * gid = goodsId
     * lbl = promoteSn
     */
    @Override
    public HashMap<String, String> buildClickParams(String promoteSn) {
        HashMap<String, String> params =  new HashMap<>();
        params.put("gid", String.valueOf(goodsId));
        params.put("lbl", promoteSn);
        return params;
    }

    /**
     * gid = goodsId
     * lbl = promoteSn
     * res = code
     * 0：错误或失败
     * 1：领取成功
     * 2：没货/已抢完
     */
    @Override
    public HashMap<String, String> buildReceiveParams(String promoteSn, int type) {
        // For example, goodsId 12, promoteSn "S1" and type 1 give gid "12", lbl "S1" and res "1".
        HashMap<String, String> params =  new HashMap<>();
        params.put("gid", String.valueOf(goodsId));
        params.put("lbl", promoteSn);
        params.put("res", String.valueOf(type));
        return params;
    }

    @Override
    public void setCouponListModel(GoodsCouponListModel couponListModel) {
        this.couponListModel = couponListModel;
    }

    private void onReceiveResult(ReceiveCouponModel couponModel) {
        // The loading indicator shown by the dialog's handleReceive is hidden whatever the
        // outcome.
        getView().hideLoading();
        if (couponModel.isServerDataOk()) {
            ((GoodsCouponContract.GoodsCouponView) getView().getSub()).showReceiveSuccess();
            int receiveCount = couponModel.getLeftTimes();
            // The status follows the remaining count. With 2 left it becomes 1 and the coupon
            // stays in place. With 0 left it becomes 0, refreshCoupon moves the coupon to the end
            // of the list, and a later tap on it reports result 2 without sending a request.
            this.couponModel.setStatus(receiveCount > 0 ? 1 : 0);
            ((GoodsCouponContract.GoodsCouponView) getView().getSub()).refreshCoupon(this.couponModel);
            ((GoodsCouponContract.GoodsCouponView) getView().getSub()).showReceiveResult(this.couponModel.getPromoteSn(), 1);
        } else {
            // On failure the server's message is shown and result 0 is reported for the stored
            // coupon.
            getView().showErrorMsg(couponModel.getMessage());
            ((GoodsCouponContract.GoodsCouponView) getView().getSub()).showReceiveResult(this.couponModel.getPromoteSn(), 0);
        }
    }
}
