/*
 * Shows a bottom-anchored dialog that lists the coupons passed in through its arguments and lets
 * the user claim one. The presenter reads the coupon list model from the arguments in
 * onReadArguments. In onLoadData it pushes the list back through showCouponList or showNoCoupon. A
 * tap on a coupon row goes to onReceiveClick, which stores the chosen coupon in the presenter and
 * then either asks the host to log in or starts the claim request. When the claim returns, the
 * presenter calls refreshCoupon and showReceiveResult for that same stored coupon, and the host
 * can replace the list with clearCouponList followed by bindCouponList.
 */
package com.selritix.jollychic.ui.goods.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponListModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponParamsModel;
import com.selritix.jollychic.ui.goods.detailv2.model.DialogPromoteModel;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * <b>Description</b>: Goods Detail Page: coupon dialog
 */

public class FragmentDialogGoodsCoupon extends BaseDialogFragment
        implements GoodsCouponContract.GoodsCouponView {

    /**
     * Returned by getTagClassName and also handed to the list's layout manager.
     */
    private static String TAG = "ShopApp:" + FragmentDialogGoodsCoupon.class.getSimpleName();

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_coupon_list)
    RecyclerView rlCouponList;
    @BindView(R.id.tv_no_coupon)
    TextView tvNoCoupon;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    /**
     * Null until the first showCouponList and set back to null in onDestroy; refreshCoupon,
     * clearCouponList and onReceiveClick read its items and so need it to exist.
     */
    private AdapterGoodsCouponList adapter;

    @Override
    public BaseView.ViewMarker getSub() {
        return applySkin();
    }

    @Override
    public GoodsCouponParamsModel getParamsModel2() {
        // The cast expects the GoodsCouponParamsModel that newInstance puts into the arguments.
        return (GoodsCouponParamsModel) getParamsModel();
    }

    @Override
    public DialogPromoteModel getPromoteModel2() {
        // This dialog supplies no promote model, so a readPromoteArgs call from here leaves the
        // presenter's goodsId unchanged.
        return null;
    }

    public static FragmentDialogGoodsCoupon newInstance(@NonNull GoodsCouponParamsModel paramsModel){
        FragmentDialogGoodsCoupon fragment = new FragmentDialogGoodsCoupon();
        Bundle args = new Bundle();
        // The parameters travel in the arguments bundle rather than a field, so they are restored
        // when the fragment is recreated.
        args.putParcelable(fragment.getParamsKey(), paramsModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has no frame; its size, position and background are set in onStart.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by the time onStart runs. The setup anchors the dialog
        // to the bottom, spans the full width, sizes the height to the content, and clears the
        // background so the layout's own shape shows.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.sku_open;
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    public GoodsCouponContract.GoodsCouponView applySkin() {
        return this;
    }

    @Override
    public Presenter<GoodsCouponContract.GoodsCouponPresenter, GoodsCouponContract.GoodsCouponView> createPresenter() {
        return new GoodsCouponPresenterImpl(this);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.dialog_goods_coupon;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * Copies the list model and goodsId from the parameters into the presenter; loadCouponList has
     * no effect until this or bindCouponList has supplied a list model.
     */
    @Override
    public void onReadArguments(@NonNull Bundle arguments) {
        ((GoodsCouponContract.GoodsCouponPresenter) getPresenter().getSub()).readArguments(arguments);
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        // The close button's clicks are routed to onViewClick.
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        ((GoodsCouponContract.GoodsCouponPresenter) getPresenter().getSub()).loadCouponList();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Closes the dialog with result code 32 and no data; onDestroy reports the same
                // code.
                dismissWithResult(32, null);
                break;
            case R.id.rl_coupon:
                // rl_coupon is not a view bound by this fragment, so these clicks come from list
                // rows; onReceiveClick reads the row position from the view's tag.
                onReceiveClick(v);
                break;
        }
    }

    @Override
    public void showNoCoupon() {
        tvNoCoupon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCouponList(ArrayList<GoodsCouponModel> couponList) {

        tvNoCoupon.setVisibility(View.GONE);

        // The first call builds the adapter and the layout manager. Later calls reuse the adapter,
        // swap in the new items and redraw every row.
        if (null == adapter) {
            adapter = new AdapterGoodsCouponList(getActivityCtx(), couponList, this);
            rlCouponList.setLayoutManager(new ExceptionLinearLayoutManager(getActivityCtx(), TAG));
            rlCouponList.setAdapter(adapter);
        } else {
            adapter.setItems(couponList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showReceiveSuccess() {
        CustomToast.showToast(R.string.coupon_success_toast);
    }

    @Override
    public void hideProcessLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void showReceiveResult(String promoteSn, int type) {
        sendCountlyEvent("goodsdetail_coupon_receive_result",
                ((GoodsCouponContract.GoodsCouponPresenter) getPresenter().getSub()).buildReceiveParams(promoteSn, type));
    }

    @Override
    public void refreshCoupon(@NonNull GoodsCouponModel couponModel) {
        // Only a coupon at status 0 is moved: removing it by equality and appending it puts it
        // last. For example, with rows A, B, C and B at status 0, the order becomes A, C, B. If
        // the coupon is not found, nothing changes.
        if (couponModel.getStatus() == 0) {
            List<GoodsCouponModel> couponData = adapter.getItems();
            if (ListUtils.size(couponData) > 0
                    && couponData.remove(couponModel)) {
                couponData.add(couponModel);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        adapter = null;
        super.onDestroy();
        dismissWithResult(32, null);
    }

    public void clearCouponList() {
        // Shows the progress bar while the list is emptied; loadCouponList hides it again when the
        // list model's result is 0.
        pbLoading.setVisibility(View.VISIBLE);
        // The item count is taken before clearing, so the notified range covers every removed row.
        int removedCount = adapter.getItemCount();
        adapter.getItems().clear();
        adapter.notifyItemRangeRemoved(0, removedCount);
    }

    /**
     * Replaces the presenter's list model and renders it right away; with a result of 0 this also
     * hides the progress bar that clearCouponList showed.
     */
    public void bindCouponList(GoodsCouponListModel couponListModel) {
        ((GoodsCouponContract.GoodsCouponPresenter) getPresenter().getSub()).setCouponListModel(couponListModel);
        ((GoodsCouponContract.GoodsCouponPresenter) getPresenter().getSub()).loadCouponList();
    }

    private void onReceiveClick(View view) {

        // The row's list position is stored in the view tag under key_tag_receive; a missing tag
        // would make this unboxing throw.
        int index = (int) view.getTag(R.id.key_tag_receive);
        ArrayList<GoodsCouponModel> couponList = (ArrayList<GoodsCouponModel>) adapter.getItems();
        // An index at or past the list size is ignored, for example 3 in a list of 3 items.
        if (ListUtils.size(couponList) > 0
                && ListUtils.size(couponList) > index) {
            GoodsCouponModel couponModel = couponList.get(index);
            ((GoodsCouponContract.GoodsCouponPresenter) getPresenter().getSub()).setCouponModel(couponModel);
            if (UserSecurityManager.getInstance().isLogin()) {
                handleReceive(couponModel);
            } else {
                // A logged-out user does not claim here: callback code 18 with an empty intent
                // goes to the host, and only the click event is sent.
                notifyCallback(18, new Intent());
                sendCountlyEvent("goodsdetail_coupon_receive_click",
                        ((GoodsCouponContract.GoodsCouponPresenter) getPresenter().getSub()).buildClickParams(couponModel.getPromoteSn()));
            }
        }
    }

    private void handleReceive(GoodsCouponModel couponModel) {
        // Status 0 is what the presenter sets once no receives are left. No request is made in
        // that case: an error toast appears, result 2 is reported and the coupon moves to the end
        // of the list.
        if (couponModel.getStatus() == 0) {
            showErrorToast();
            showReceiveResult(couponModel.getPromoteSn(), 2);
            refreshCoupon(couponModel);
        } else {
            // The presenter's onReceiveResult hides this loading indicator once the response
            // arrives.
            showLoading();
            ((GoodsCouponContract.GoodsCouponPresenter) getPresenter().getSub()).requestReceiveCoupon(couponModel.getPromoteSn());
            sendCountlyEvent("goodsdetail_coupon_receive_click",
                    ((GoodsCouponContract.GoodsCouponPresenter) getPresenter().getSub()).buildClickParams(couponModel.getPromoteSn()));
        }
    }

    private void showErrorToast() {
        CustomToast.showToast(R.string.coupon_error_toast);
    }

    /**
     * Builds the parameters that newInstance takes; the goodsId set here is what the presenter
     * later writes into the tracking events.
     */
    public static GoodsCouponParamsModel createParams(ViewTraceModel viewTracModel, int goodsId,
                                                      GoodsCouponListModel couponListModel) {
        GoodsCouponParamsModel paramsModel = new GoodsCouponParamsModel(viewTracModel);
        paramsModel.setCouponListModel(couponListModel);
        paramsModel.setGoodsId(goodsId);
        return paramsModel;
    }
}
