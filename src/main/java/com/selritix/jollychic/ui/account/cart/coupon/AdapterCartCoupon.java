/*
 * Feeds a RecyclerView with coupon rows for the shopping-bag coupon dialog. Each row shows the
 * discount, minimum spend, validity range, user-type label, description and one action button
 * whose look depends on whether the coupon has already been received. The button's click goes to
 * the parent dialog fragment, with the row position stored as the button's tag; the adapter holds
 * no click logic of its own. The list is shared by reference with the caller, which replaces it
 * through setCoupons and must then notify the adapter.
 */
package com.selritix.jollychic.ui.account.cart.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.bonus.BonusHelper;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物袋，推荐商品的时候用来显示已有的优惠券，领取或者去购买更多
 */

public class AdapterCartCoupon extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CartCouponModel> coupons;
    /**
     * One formatter for the whole adapter, handed to BonusHelper for every row's date range.
     */
    private DateFormatter timeHelper = new DateFormatter();
    private View.OnClickListener clickListener;

    /**
     * parent serves twice, as the source of the Context and as the click listener, so
     * BaseDialogFragment must implement View.OnClickListener for this to compile. The list is
     * stored without copying, so the caller's later changes show through.
     */
    public AdapterCartCoupon(BaseDialogFragment parent, List<CartCouponModel> couponList) {
        this.context = parent.getContext();
        this.coupons = couponList;
        this.clickListener = parent;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so every holder reaching this method is this adapter's
        // ViewHolder.
        bindHolder((ViewHolder)holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_shoppingbag, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(@NonNull ViewHolder holder, int position) {
        CartCouponModel model = coupons.get(position);
        holder.tvUserType.setText(getUserTypeLabel(model.getUserType()));
        bindDiscount(model, holder.tvPrices);
        // A minimum of 0 hides the condition line, though its text is still formatted and set.
        holder.tvMinimum.setVisibility(model.getMinGoodsAmount() == 0 ? View.GONE : View.VISIBLE);
        holder.tvMinimum.setText(context.getString(R.string.bonus_minimum_text,
                PriceManager.getInstance().getPriceStrForResString(model.getMinGoodsAmount())));
        holder.tvUseTip.setText(model.getDesc());
        ViewUtils.setText(holder.tvBonusTime,
                BonusHelper.formatDateRange(timeHelper, model.getStartTime(), model.getEndTime()));
        // FragmentDialogCoupon.onViewClick reads this position tag back when the button is
        // clicked.
        holder.tvApply.setTag(position);
        bindReceiveState(model.getReceiveFlag(), holder);
    }

    private void bindReceiveState(int receiveFlag, ViewHolder holder) {
        // Only flag 0 counts as not yet received: it shows a filled red receive button with white
        // text and hides the received image; any other value shows an outlined shop-more button
        // with red text and the image visible.
        boolean isReceive = receiveFlag == 0;
        holder.tvApply.setText(isReceive ? R.string.cart_dialog_coupons_receive : R.string.shoppingbag_free_shipping_shop_more);
        holder.tvApply.setBackgroundResource(isReceive ? R.drawable.bg_red_rect_corners_2dp : R.drawable.bg_red_rect_stroke_corners2);
        holder.tvApply.setTextColor(ContextCompat.getColor(context, isReceive ? R.color.white : R.color.red_ff6666));
        // Set again on every bind, so a recycled holder's button always reports to this adapter's
        // listener.
        ViewUtils.setOnClickListener(clickListener, new View[]{holder.tvApply});
        ViewUtils.setVisibility(isReceive ? View.GONE : View.VISIBLE, holder.ivReceived);
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(coupons);
    }

    //------------------------------------------ private method ------------------------------------------

    private String getUserTypeLabel(int userType) {
        String label;
        // Type 1 gives the first-order-only label, type 2 the extreme-member label, and any other
        // type an empty string.
        switch (userType) {
            case 1:
                label = context.getString(R.string.first_order_only);
                break;
            case 2:
                label = context.getString(R.string.coupon_user_type_extreme_member);
                break;
            default:
                label = "";
                break;
        }

        return label;
    }

    private void bindDiscount(CartCouponModel model, TextView tvPrices) {
        // Type 1 shows the value as a price with currency symbol; type 2 truncates it to an int
        // for the discount text, so 15.9 becomes 15. Any other type leaves the view's text
        // unchanged.
        switch (model.getDiscountType()) {
            case 1:
                ViewUtils.setText(tvPrices, PriceManager.getInstance().getPriceUpWithSymbol(model.getDiscountValue()));
                break;
            case 2:
                ViewUtils.setText(tvPrices, PriceManager.getInstance().getDiscountShowStr((int)model.getDiscountValue()));
                break;
        }
    }

    //------------------------------------------ public method ------------------------------------------

    public void setCoupons(ArrayList<CartCouponModel> couponList) {
        // Only swaps the reference; the caller must call a notify method afterwards, as
        // FragmentDialogCoupon.showCouponList does.
        this.coupons = couponList;
    }

    /**
     * Static, so it holds no reference to the adapter; ButterKnife fills its fields in the
     * constructor.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bonus_value)
        AppCompatTextView tvPrices;

        @BindView(R.id.tv_bonus_condition)
        TextView tvMinimum;

        @BindView(R.id.tv_bonus_time)
        TextView tvBonusTime;

        @BindView(R.id.tv_bonus_user_type)
        TextView tvUserType;

        @BindView(R.id.tv_bonus_apply)
        TextView tvApply;

        @BindView(R.id.iv_bonus_received)
        ImageView ivReceived;

        @BindView(R.id.tv_bonus_use_tip)
        TextView tvUseTip;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
