/*
 * Draws each GoodsCouponModel in the bind-card result list as a coupon card. The card is sized to
 * half the screen width minus a margin. It shows the coupon kind, the discount, and a button whose
 * look depends on whether the coupon can still be claimed. Taps go to the shared fragment, which
 * reads the coupon and its list position back from the button's tags.
 */
package com.selritix.jollychic.ui.pay.onekey.result.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ScreenUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.bonus.BonusHelper;
import com.selritix.jollychic.ui.base.adapter.proxy.AbstractAdapterProxy;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;

import java.util.List;

public class ProxyCouponLayout extends AbstractAdapterProxy {

    /**
     * The fragment supplies the context, the strings, the colours and the click handling; the
     * inner ViewHolder also reads it to size the card.
     */
    private BaseFragment clickListener;

    public ProxyCouponLayout(BaseFragment clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForPosition(List data, int position) {
        return data.get(position) instanceof GoodsCouponModel;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateCouponHolder(parent);
    }

    @Override
    public void bindViewHolder(Object model, int position, RecyclerView.ViewHolder holder) {
        bindCoupon((GoodsCouponModel) model, position, (ViewHolder) holder);
    }

    public ViewHolder inflateCouponHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_card_view, parent, false));
    }

    public void bindCoupon(GoodsCouponModel couponModel, int position, ViewHolder holder) {

        // Coupon type 1 gets the jollychic_coupon label, and every other type falls back to
        // recharge_coupon.
        if (couponModel.getCouponType() == 1) {
            holder.tvCouponDesc.setText(clickListener.getText(R.string.jollychic_coupon));
        } else {
            holder.tvCouponDesc.setText(clickListener.getText(R.string.recharge_coupon));
        }
        // BonusHelper formats the discount straight from the model into the price view.
        BonusHelper.setDiscountText(couponModel, holder.tvCouponPrice);

        //可领取状态：未领取，可操作。
        if (1 == couponModel.getStatus()) {
            // Status 1 means the coupon can still be claimed, so the card shows a white "click to
            // get" button with no arrow; any other status shows the red "check my coupons" style.
            holder.llClick.setBackground(ContextCompat.getDrawable(clickListener.getContext(), R.drawable.ic_click_coupons_down));
            holder.tvClick.setText(clickListener.getText(R.string.click_to_get_coupon));
            holder.tvClick.setTextColor(ContextCompat.getColor(clickListener.getContext(), R.color.white));
            // Passing null clears the arrow that a recycled holder may still show from an earlier
            // bind with a different status.
            BusinessLanguage.setDrawableRight4RTL(holder.tvClick, null);
        } else {
            // Every visual property set in the claimable branch is set here too, so a reused
            // holder shows nothing left over from its last bind.
            holder.llClick.setBackground(ContextCompat.getDrawable(clickListener.getContext(), R.drawable.ic_check_coupons_down));
            holder.tvClick.setText(clickListener.getText(R.string.check_my_coupons));
            holder.tvClick.setTextColor(ContextCompat.getColor(clickListener.getContext(), R.color.red_c41230));

            // setDrawableRight4RTL puts the red arrow on the trailing side, which keeps it on the
            // right side of the text in right-to-left layouts.
            Drawable rightDrawable = ContextCompat.getDrawable(clickListener.getContext(), R.drawable.ic_more_red_small);
            BusinessLanguage.setDrawableRight4RTL(holder.tvClick, rightDrawable);
        }

        // The listener is attached only once per holder, since the same fragment listener serves
        // every bind.
        if (!holder.tvClick.hasOnClickListeners()) {
            holder.tvClick.setOnClickListener(clickListener);
        }
        // The tags are refreshed on every bind, so a tap on a recycled card reports its current
        // coupon and position.
        holder.tvClick.setTag(couponModel);
        // Position is stored under the tvCoupon key, so it does not overwrite the coupon model in
        // the default tag slot.
        holder.tvClick.setTag(R.id.tvCoupon, position);
    }

    public class ViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_bind_credit_result_coupon_desc)
        TextView tvCouponDesc;
        @BindView(R.id.tv_bind_credit_result_coupon_price)
        TextView tvCouponPrice;
        @BindView(R.id.ll_bind_credit_result_coupon_click)
        LinearLayout llClick;
        @BindView(R.id.tv_bind_credit_result_coupon_click)
        TextView tvClick;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast works because inflating with parent gives the root the parent
            // RecyclerView's layout params.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Example: a 1080px screen at density 3 gives 60dp = 180px, so the width is (1080 -
            // 180) / 2 = 450px, which lets two cards fit side by side.
            params.width = (ScreenUtils.getScreenWidth(clickListener.getContext()) - DensityUtils.dp2px(clickListener.getContext(), 60.0F)) / (2);
            // The height keeps a 300:152 ratio. Multiplying before dividing keeps integer
            // precision: 450 * 152 / 300 = 228px.
            params.height = params.width * 152 / 300;
            // The changed params must be set back before binding, so the row is laid out at the
            // computed size.
            itemView.setLayoutParams(params);
            ButterKnife.bind(this, itemView);
        }
    }
}
