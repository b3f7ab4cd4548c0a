/*
 * Shows the shopping bag's coupons in a bottom dialog and handles receiving a coupon or going on
 * to shop more. The coupon list and goods ids come from the CouponParamsModel in the arguments. If
 * that list is empty, the presenter loads one after a 200 ms delay and delivers it through
 * showCouponList. A row button either asks the presenter to receive the coupon, dismisses with
 * result 18 when the user is logged out, or dismisses with result 39 carrying the coupon data for
 * shopping more. Closing, or an empty list from the presenter, dismisses with result 32.
 */
package com.selritix.jollychic.ui.account.cart.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.core.MainThreadHandler;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;
import com.selritix.jollychic.ui.account.cart.coupon.model.CouponParamsModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表页面
 * 所有优惠券的展示和领取，还有点击立即使用
 */

public class FragmentDialogCoupon extends BaseDialogFragment implements CartCouponContract.CartCouponView {
    /**
     * Returned by getTagClassName as this dialog's tag.
     */
    private static final String logTag = "ShopApp:" + FragmentDialogCoupon.class.getSimpleName();
    private List<CartCouponModel> couponList;
    private List<Integer> goodsIds;
    private AdapterCartCoupon couponAdapter;

    @BindView(R.id.tv_dialog_coupon_title)
    TextView tvTitle;

    @BindView(R.id.iv_dialog_coupon_close)
    ImageView ivClose;

    @BindView(R.id.rv_dialog_coupon)
    RecyclerView rvCoupon;

    /**
     * The params go under the base class's params key, where onReadArguments later reaches them
     * through getParamsModel.
     */
    public static FragmentDialogCoupon newInstance(CouponParamsModel model) {
        FragmentDialogCoupon dialog = new FragmentDialogCoupon();
        Bundle bundle = new Bundle();
        bundle.putParcelable(dialog.getParamsKey(), model);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_shoppingbag_coupon;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public void onReadArguments(@NonNull Bundle bundle) {
        // Both reads assume the arguments hold a CouponParamsModel; an empty coupon list here is
        // what makes onLoadData start a load.
        couponList = ((CouponParamsModel) getParamsModel()).getCouponList();
        goodsIds = ((CouponParamsModel) getParamsModel()).getGoodsIds();
    }

    @Override
    public void onInitView(@NonNull Bundle bundle) {
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onInitListener(@NonNull Bundle bundle) {
        // The adapter gets this fragment as its click listener, so row button clicks arrive in
        // onViewClick with id tv_bonus_apply.
        couponAdapter = new AdapterCartCoupon(this, couponList);
        rvCoupon.setAdapter(couponAdapter);
    }

    @Override
    public Presenter<CartCouponContract.CartCouponPresenter, CartCouponContract.CartCouponView> createPresenter() {
        return new CartCouponPresenterImpl(this);
    }

    /**
     * Returns this fragment as the view side of the presenter contract; getSub returns the same
     * object.
     */
    public CartCouponContract.CartCouponView applySkin() {
        return this;
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return applySkin();
    }

    @Override
    public void onBindData(@NonNull Bundle bundle) {
        setOnClickListeners(ivClose);
    }

    @Override
    public void onLoadData(@NonNull Bundle bundle) {
        if (ListUtils.isEmpty(couponList)) {
            // The load is posted with a 200 ms delay on the shared main-thread handler; onDestroy
            // removes it if it is still pending.
            MainThreadHandler.getInstance().runDelayed(loadRunnable, 200);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame; setupWindow later places and sizes the
        // window.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
        // Each start stores false for the show-cart-coupon-dialog preference and commits it.
        UserPreferences.getInstance().setShowCartCouponDialog(false).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        // Removes a pending load so it cannot reach the presenter after the fragment is destroyed.
        MainThreadHandler.getInstance().remove(loadRunnable);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dialog_coupon_close:
                sendCountlyEvent("shoppingbag_coupon_close_click");
                dismissWithResult(32, new Intent());
                break;
            case R.id.tv_bonus_apply:
                // The tag is the Integer position set in AdapterCartCoupon.bindHolder; the cast
                // and unboxing fail if the tag is missing.
                onReceiveClick((Integer) v.getTag());
                break;
        }
    }

    /**
     * A failed receive reloads the whole list for the same goods ids, so every row's received
     * state comes from the presenter again.
     */
    @Override
    public void onReceiveFailed() {
        ((CartCouponContract.CartCouponPresenter) getPresenter().getSub()).loadCouponList(goodsIds);
    }

    @Override
    public void showCouponList(ArrayList<CartCouponModel> list) {
        // An empty result closes the dialog with result 32, like the close button; otherwise the
        // adapter gets the new list and redraws every row.
        if (ListUtils.isEmpty(list)) {
            dismissWithResult(32, new Intent());
        } else {
            // Kept in step with the adapter, because onReceiveClick and onCouponReceived index
            // this field with positions taken from adapter rows.
            this.couponList = list;
            couponAdapter.setCoupons(list);
            couponAdapter.notifyDataSetChanged();
        }
    }

    //设置弹窗窗口样式
    private void setupWindow() {
        Window window = getDialog().getWindow();
        // With no window, the dialog keeps its default placement and size.
        if (window != null) {
            //设置窗口出现动画
            window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.dimAmount = 0.8F;    // 昏暗度
            wl.gravity = Gravity.BOTTOM;  // 位置靠底部
            window.setAttributes(wl);
            window.setLayout(-1, DensityUtils.dpToPx(getContext(), 500.0F));    //宽度占满，高度500dp
            window.setBackgroundDrawableResource(R.color.transparent);  //背景透明
        }
    }


    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the load when the fragment is no longer active by the time the delay ends.
            if (isActive()) {
                ((CartCouponContract.CartCouponPresenter) getPresenter().getSub()).loadCouponList(goodsIds);
            }
        }
    };

    @Override
    public void onCouponReceived(int position) {
        // The bound check skips positions past the list's end; only a coupon still at flag 0
        // becomes 1, so a repeated callback neither redraws the row nor shows the toast again.
        if (position < ListUtils.size(couponList)) {
            CartCouponModel model = couponList.get(position);
            if (model.getReceiveFlag() == 0) {
                model.setReceiveFlag(1);
                couponAdapter.notifyItemChanged(position);
                CustomToast.showToast(R.string.cart_dialog_coupons_receive_success);
            }
        }
    }

    private void onReceiveClick(int position) {
        // Same bound check; here flag 1 means already received, and any other value takes the
        // receive path.
        if (position < ListUtils.size(couponList)) {
            CartCouponModel model = couponList.get(position);
            Intent intent = new Intent();
            if (model.getReceiveFlag() != 1) {
                sendCountlyEvent("shoppingbag_coupon_receive_click");
                // Receiving needs a login; when logged out the dialog closes with result 18 and an
                // empty intent.
                if (UserSecurityManager.getInstance().isLogin()) {
                    ((CartCouponContract.CartCouponPresenter) getPresenter().getSub()).receiveCoupon(model.getPromoteSn(), position);
                } else {
                    dismissWithResult(18, intent);
                }
            } else {
                sendCountlyEvent("shoppingbag_coupon_shopmore_click");
                intent.putExtra("key_promote_sn", model.getPromoteSn());
                intent.putExtra("key_promote_message", buildShopMoreMessage(model));
                // The cast needs couponList to be an ArrayList, and its items must be Parcelable
                // to go into the intent; the caller gets the promote sn, a ready-made message and
                // the whole list under these keys.
                intent.putParcelableArrayListExtra("key_coupon_list", (ArrayList<? extends Parcelable>) couponList);
                dismissWithResult(39, intent);
            }
        }
    }

    private String buildShopMoreMessage(CartCouponModel model) {
        String value = "";
        // Type 1 gives a price with symbol; type 2 gives the discount truncated to an int as plain
        // digits, so 20.0 becomes "20"; any other type leaves the value empty.
        switch (model.getDiscountType()) {
            case 1:
                value = PriceManager.getInstance().getPriceUpWithSymbol(model.getDiscountValue());
                break;
            case 2:
                int discount = (int) model.getDiscountValue();
                value = discount + "";
                if (BusinessLanguage.isLanguageFa() || BusinessLanguage.isLanguageTr()) {
                    value = discount + "";
                }
                break;
        }
        // The minimum spend, formatted for a string resource, and the discount value both fill
        // this one message.
        return getString(R.string.cart_coupons_promote_message,
                PriceManager.getInstance().getPriceStrForResString(model.getMinGoodsAmount()), value);
    }


}
