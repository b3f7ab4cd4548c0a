/*
 * Small helpers that style cart views: text and background colours by state, a bottom margin and
 * spacing converted from dp to pixels, the like icon, a seller recommendation item holder, and the
 * order-summary rows, which are handed to CheckoutHelper.
 */
package com.selritix.jollychic.ui.account.cart;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.cart.adapter.SellerRecommendGoodHolder;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerTitleNameModel;
import com.selritix.jollychic.ui.account.checkout.CheckoutHelper;
import com.selritix.jollychic.ui.account.checkout.model.OrderSummaryModel;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;

import java.util.List;

public class CartViewStyler {

    public CartViewStyler() {
    }

    public void setOutOfStockColor(Context context, TextView tvOutOfStockName) {
        tvOutOfStockName.setTextColor(ContextCompat.getColor(context, R.color.bg_out_stock));
    }

    public void setCheckoutMargin(Context context, LinearLayout.LayoutParams layoutParams) {
        // 84dp is converted to pixels for the current screen density before being stored, because
        // layout margins are in pixels.
        layoutParams.bottomMargin = DensityUtils.dpToPx(context, 84.0F);
    }

    public void setBackgroundByState(Context context, RelativeLayout rlRoot, boolean isSellerChoose) {
        // A chosen seller row gets a filled background; an unchosen one is set transparent, so a
        // recycled row never keeps the chosen colour.
        if(isSellerChoose){
            rlRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.c_fffcea));
        }else {
            rlRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
    }

    public void bindSellerTitle(Context context, TextView tvStoreTitle, SellerTitleNameModel sellerTitleNameModel) {

    }

    public BaseSellerViewHolder createGoodHolder(Context context, View.OnClickListener goodItemClickListener) {
        // The item layout is inflated with no parent, so it is not attached here; the holder takes
        // the new view and the click listener for the goods item.
        return new SellerRecommendGoodHolder(context, LayoutInflater.from(context).inflate(R.layout.item_list_goods, null), goodItemClickListener);
    }

    public void bindOrderSummary(Context context, List<OrderSummaryModel> priceDetailList, LinearLayout layPriceDetailPanel) {
        CheckoutHelper.addOrderSummaryRows(context, priceDetailList, layPriceDetailPanel);
    }

    public void setLikeIcon(TextView tvGoodsLike, boolean hasAddLike) {
        // The drawable goes on the left (start) slot and the other three slots are cleared, so
        // only one icon shows.
        int drawableResId = hasAddLike? R.drawable.ic_like_md : R.drawable.ic_unlike_md;
        tvGoodsLike.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
    }

    public int getItemSpacing(Context context) {
        // 6dp converted to pixels for the given context's screen density.
        return DensityUtils.dpToPx(context, 6.0F);
    }

    public float getTextSize() {
        return 12;
    }

    public void setRtlText(TextView textView) {
        textView.setText(BusinessLanguage.isLanguageNeedRTL() ? "" : "");
    }
}
