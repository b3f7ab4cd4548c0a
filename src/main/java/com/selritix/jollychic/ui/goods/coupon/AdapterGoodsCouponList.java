/*
 * Shows a product's available coupons as list rows with the value, minimum order amount, target
 * user group, validity dates and a claim button. RecyclerView binding and the delegate adapter's
 * bindItem both end in bindCouponViewHolder, which runs the base binding and then fills each field
 * from a GoodsCouponModel. All rows share one click listener, and each row's position is stored as
 * a view tag so the listener can tell which coupon was tapped. Rows whose status is 0 are shown as
 * already received and disabled.
 */
package com.selritix.jollychic.ui.goods.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterGoodsCouponList extends BaseDelegateAdapter {
    private View.OnClickListener itemClickListener;

    public AdapterGoodsCouponList(Context context, List<GoodsCouponModel> items, View.OnClickListener itemClickListener) {
        super(context, items);
        this.itemClickListener = itemClickListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCouponViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCouponViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    public ViewHolder createCouponViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_detail_coupon, parent, false));
    }

    @Override
    public void bindItem(@NonNull ItemViewHolder holder, int position) {
        bindCouponViewHolder((ViewHolder) holder, position);
    }

    public void bindCouponViewHolder(@NonNull ViewHolder holder, int position) {
        // Calls the base bindItem directly so the override above is not re-entered; a null item
        // leaves the row's views as they were.
        super.bindItem(holder, position);
        GoodsCouponModel model = (GoodsCouponModel) getItems().get(position);
        if (model == null) {
            return;
        }

        //代金券的金额
        bindDiscountValue(model, holder.tvCouponValue);

        //代金券使用条件，订单满多少可用
        ViewUtils.setText(holder.tvCouponConditions, getContext().getResources().getString(R.string.coupon_order_over,
                PriceManager.getInstance().getPriceUpWithSymbol(model.getMinGoodsAmount())));

        //用户类型
        ViewUtils.setText(holder.tvCouponUser, getUserTypeLabel(model.getUserType()));

        //代金券的开始、结束时间
        DateFormatter dateFormatter = new DateFormatter();
        // Start and end times are in seconds; multiplying by 1000L turns them into the
        // milliseconds Date expects, in long arithmetic, so 90 becomes 90000. Formatting uses
        // Locale.US whatever the device language is.
        String dataFormatter = dateFormatter.formatWithLocale(new Date(model.getStartTime() * 1000L), dateFormatter.getDatePattern(),
                Locale.US);
        ViewUtils.setText(holder.tvCouponStartDate, dataFormatter);

        dataFormatter = dateFormatter.formatWithLocale(new Date(model.getEndTime() * 1000L), dateFormatter.getDatePattern(), Locale.US);
        ViewUtils.setText(holder.tvCouponEndDate, dataFormatter);

        // The position tag under key_tag_receive is how the shared click listener finds the coupon
        // that was tapped.
        holder.rlCoupon.setTag(R.id.key_tag_receive, position);
        holder.rlCoupon.setOnClickListener(itemClickListener);
        // Status 0 means already received, so claiming is disabled. Any other status shows the
        // claim label and re-enables the row, which matters because holders are recycled.
        if (model.getStatus() == 0) {
            holder.tvCouponReceive.setText(R.string.received_title);//已领取
            holder.rlCoupon.setEnabled(false);//代金券status为0，不可点击
            holder.llCouponReceive.setBackgroundResource(R.drawable.bg_coupon_received);
        } else {
            holder.tvCouponReceive.setText(R.string.coupon_receive);//点击领取
            holder.rlCoupon.setEnabled(true);
            holder.llCouponReceive.setBackgroundResource(R.drawable.bg_coupon_get_it);
        }
    }

    private void bindDiscountValue(GoodsCouponModel model, TextView tvCouponValue) {
        // Discount types other than 1 and 2 set no text.
        switch (model.getDiscountType()) {
            case 1://type = 1, cash
                ViewUtils.setText(tvCouponValue, PriceManager.getInstance().getPriceUpWithSymbol(model.getDiscountValue()));
                break;
            case 2://type = 2, percent
                // Percent values are truncated to int, so a value of 15.7 is shown as 15.
                ViewUtils.setText(tvCouponValue, PriceManager.getInstance().getDiscountShowStr((int) model.getDiscountValue()));
                break;
        }
    }

    private String getUserTypeLabel(int userType) {
        int labelResId;
        switch (userType) {
            case 2://for extreme user type
                labelResId = R.string.coupon_for_extreme;
                break;
            case 1://for new user type
                labelResId = R.string.coupon_for_new;
                break;
            default://for all user type
                labelResId = R.string.coupon_for_all;
                break;
        }
        return getContext().getResources().getString(labelResId);
    }


    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class, so every bound ID must exist in item_detail_coupon.
     */
    class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_coupon_value)
        AutoShrinkTextView tvCouponValue;
        @BindView(R.id.tv_coupon_conditions)
        TextView tvCouponConditions;
        @BindView(R.id.tv_coupon_user)
        TextView tvCouponUser;
        @BindView(R.id.tv_coupon_receive)
        TextView tvCouponReceive;
        @BindView(R.id.tv_coupon_start_date)
        TextView tvCouponStartDate;
        @BindView(R.id.tv_coupon_end_date)
        TextView tvCouponEndDate;
        @BindView(R.id.rl_coupon)
        RelativeLayout rlCoupon;
        @BindView(R.id.ll_coupon_receive)
        LinearLayout llCouponReceive;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
