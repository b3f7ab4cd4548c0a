/*
 * Renders the cash-on-delivery row in the cashier and reacts when it is picked, while
 * CodMethodPresenter makes the server calls. When the method is disabled, the row is greyed and a
 * tap shows the reject message. When its validate type is 10, a tap first asks the presenter for a
 * type 1 check; otherwise it opens FragmentPayCodConfirm straight away. The presenter calls back
 * into showConfirmDialog, openConfirmPage, onValidateResult and the loading methods. Both dialog
 * fields keep the open dialogs so release can dismiss them.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethod;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodItem;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.cod.FragmentPayCodConfirm;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

public class CodPaymentMethod extends PayMethod {
    private SimpleDialogFragment confirmDialog;
    private SimpleDialogFragment tipDialog;

    public CodPaymentMethod(PayMethodViewParams params, PaymentModel paymentModel) {
        super(params, paymentModel);
    }

    @NonNull
    public PayMethodItem createItem(@NonNull CashierController controller) {
        // The presenter itself serves as the row's item.
        return createPresenter(controller);
    }

    @NonNull
    public CodMethodPresenter createPresenter(@NonNull CashierController controller) {
        return new CodMethodPresenter(controller, this, paymentModel, position);
    }

    @NonNull
    @Override
    public PayMethodItem getItem() {
        return getPresenter();
    }

    @NonNull
    public CodMethodPresenter getPresenter() {
        // Casts the item kept by the base class; this holds only when that item is the presenter
        // built by createItem.
        return (CodMethodPresenter) payMethodItem;
    }

    /**
     * 是否enabled
     */
    @Override
    protected boolean isEnabled() {
        // Any non-zero value counts as enabled, not only 1.
        return paymentModel.getEnabled() != 0;
    }

    @Override
    public void bindView(View rootView) {
        ImageView imgvImage = rootView.findViewById(R.id.iv_payment_method_img);
        Drawable drawableCOD = ContextCompat.getDrawable(context, R.drawable.ic_pay_cod);

        // 不可用情况
        if (!isEnabled()) {
            renderUnavailable(rootView, imgvImage, drawableCOD);
        } else {
            TextView tvMethodTip = rootView.findViewById(R.id.tv_method_tip);
            // Enabled rows show the extra-fee tip for this payment together with the normal icon.
            PaymentUtils.showAdditionalFee(host.getContext(), tvMethodTip, paymentModel);
            imgvImage.setImageDrawable(drawableCOD);
        }
    }

    @Override
    public void onSelect() {
        handleSelect(paymentModel);
    }

    /**
     * 处理选择
     */
    private void handleSelect(PaymentModel paymentModel) {
        // 1. COD不可用情况处理
        if (!isEnabled()) {
            // With no COD config there is no reject message, so the tap does nothing; in either
            // case a disabled method stops here.
            if (paymentModel.getCodConfig() != null) {
                host.sendEvent("codnotavailable_info_click");
                showTipDialog(paymentModel.getCodConfig().getRejectMsg());
            }
            return;
        }

        if (paymentModel.getValidateType() == 10) {
            // 2. 需要校验时先请求校验
            showLoading(false);
            getPresenter().requestValidate(1, this.paymentModel);

        } else {
            // 3. 点击COD付款
            openConfirmPage();
        }
    }

    /**
     * 显示cod二次确认弹层
     */
    public void showConfirmDialog() {
        String message = getPresenter().getValidateTip();
        // Kept in a field so release can dismiss it. The positive button shows loading and sends
        // the type 2 request that puts the presenter in verify mode; if paymentModel is null, the
        // request is skipped but the confirm event is still sent.
        confirmDialog = host.createDialog().showCustomHint("", message, R.string.ok, R.string.cancel, (dialog, which) -> {
            if (paymentModel != null) {
                showLoading(false);
                getPresenter().requestValidate(2, paymentModel);
            }
            host.sendEvent("codmethodconfirm_yes");
        }, (dialog, which) -> host.sendEvent("codmethodconfirm_cancel"));

        // Sent as soon as the dialog is requested, not on a button press.
        host.sendEvent("codmethodconfirm_popup_result");
    }

    /**
     * 显示tip弹层
     */
    private void showTipDialog(String message) {
        tipDialog = host.createDialog().showHintWithListener("", message, R.string.ok, null);
    }

    /**
     * 跳转到cod确认页面
     */
    public void openConfirmPage() {
        host.addFragmentForResult(FragmentPayCodConfirm.newInstance(host.getOrderId(), host.getPaymentInfo(), host.getRequestPageCode()));
    }

    @Override
    public void release() {
        if (confirmDialog != null) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
            // host's state has been saved.
            confirmDialog.dismissAllowingStateLoss();
        }
        if (tipDialog != null) {
            tipDialog.dismissAllowingStateLoss();
        }
        // Cleared so the dialogs are not held after release and a second release does nothing.
        confirmDialog = null;
        tipDialog = null;
    }

    /**
     * 渲染不可用的情况
     */
    private void renderUnavailable(View rootView, ImageView imgvImage, Drawable drawableCOD) {
        //1.图标
        drawableCOD = DrawableCompat.wrap(drawableCOD.mutate());
        // The drawable was mutated first so it has its own state, so this grey tint does not
        // spread to other drawables loaded from the same resource.
        DrawableCompat.setTint(drawableCOD, ContextCompat.getColor(context, R.color.grey_separator));
        imgvImage.setImageDrawable(drawableCOD);

        //2.tip
        TextView tvMethodTip = rootView.findViewById(R.id.tv_method_tip);
        ImageView imgvArrow = rootView.findViewById(R.id.iv_payment_mode_arrow);
        // The arrow is hidden and the tip forced visible, since a disabled row shows "not
        // available" and a help icon in its place.
        imgvArrow.setVisibility(View.GONE);
        tvMethodTip.setVisibility(View.VISIBLE);
        String tipText = context.getString(R.string.not_available);
        // Span styling runs only for a non-empty string, while the tip view is made visible either
        // way.
        if (!TextUtils.isEmpty(tipText)) {
            SpannableString spannableText = new SpannableString(tipText);
            AbsoluteSizeSpan spannableFontSize = new AbsoluteSizeSpan(DensityUtils.spToPx(host.getContext(), 12.0F));
            spannableText.setSpan(new TypefaceSpan("sans-serif-medium"), 0, tipText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(spannableFontSize, 0, tipText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMethodTip.setText(spannableText);
        }
        tvMethodTip.setCompoundDrawablePadding(DensityUtils.dpToPx(host.getContext(), 4.0F));
        // The help icon sits on the end side, after the text, with 4 dp of padding.
        tvMethodTip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_payment_select_help, 0);
    }
}
