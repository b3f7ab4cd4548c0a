/*
 * Shows a bottom-anchored dialog that lists coupons from the pay result, with a tip text and a
 * close button. newInstance stores a CouponDialogParamsModel in the arguments under the key from
 * getParamsKey. onInitView casts the params model back, sets the tip from its titles and fills the
 * RecyclerView with its coupon infos. onStart sizes and positions the window each time the dialog
 * starts, and onBindData hooks up the close icon, whose click dismisses the dialog.
 */
package com.selritix.jollychic.ui.pay.result;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.pay.result.adapter.AdapterPayResultCoupon;
import com.selritix.jollychic.ui.pay.result.model.PayResultCouponContainerModel;
import com.selritix.jollychic.ui.pay.result.model.popup.CouponDialogParamsModel;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

public class FragmentDialogPayResultDiscount extends BaseDialogFragment implements SubViewHolder.SubViewMarker {

    public static final String TAG = "ShopApp:" + FragmentDialogPayResultDiscount.class.getSimpleName();

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_pay_result_discount_dialog_tip)
    TextView tvTip;
    @BindView(R.id.rv_pay_result_discount_dialog_coupon)
    RecyclerView rvCoupon;


    @Override
    public ViewMarker getSub() {
        return this.applySkin();
    }


    /**
     * The key comes from an instance method, so the fragment must exist before the bundle is
     * filled. The arguments are set before the fragment is attached.
     */
    public static FragmentDialogPayResultDiscount newInstance(CouponDialogParamsModel paramsModel) {
        FragmentDialogPayResultDiscount fragment = new FragmentDialogPayResultDiscount();
        Bundle bundle = new Bundle();
        bundle.putParcelable(fragment.getParamsKey(), paramsModel);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate so it applies before the dialog is created. With no frame, the layout
        // draws its own chrome.
        this.setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        // The window can be null; in that case the default size, position and animation stay in
        // place.
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;

            // BOTTOM gravity pins the dialog to the bottom of the screen. setAttributes is needed
            // to apply the changed params.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);

            // Full width, and a fixed height of 482 dp converted to pixels by DensityUtils for the
            // current context.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this.getContext(), 482.0F));
            // A transparent background lets the layout's own shape show instead of the default
            // dialog panel.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        // The cast requires the arguments to hold a CouponDialogParamsModel, which newInstance
        // provides; a dialog created any other way would fail here.
        PayResultCouponContainerModel couponModel = ((CouponDialogParamsModel) getParamsModel()).getCouponContainerModel();
        tvTip.setText(couponModel.getTitles());

        // The layout manager receives this dialog's tag name.
        rvCoupon.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), this.getTagClassName()));
        AdapterPayResultCoupon couponAdapter = new AdapterPayResultCoupon(getContext(), couponModel.getCouponInfos());
        rvCoupon.setAdapter(couponAdapter);
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        // Registers this dialog as the click handler for the close icon.
        ViewUtils.setOnClickListener(this, ivClose);
    }

    @Override
    public void onViewClick(View view) {
        // Only the close icon is handled; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }

    /**
     * Returns this dialog itself as the marker, which getSub passes on.
     */
    public SubViewHolder.SubViewMarker applySkin() {
        return this;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_pay_result_discount;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

}
