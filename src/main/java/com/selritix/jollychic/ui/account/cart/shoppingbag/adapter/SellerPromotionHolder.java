/*
 * Shows a seller's promotion row: its name, an offer tip and an arrow. bind acts only on a
 * SellerPromotionModel and reads edit state from the shared SellerRecordModel. Visibility, click
 * wiring and text are set in that order. Edit mode hides the offer tip and arrow and removes both
 * click listeners, and the position tag on each clickable area lets the shared listener find the
 * row.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;

public class SellerPromotionHolder extends BaseSellerViewHolder {

    @BindView(R.id.tv_shop_bag_offer_tip)
    TextView tvOfferTip;
    @BindView(R.id.rl_offer_tip)
    RelativeLayout rlOffer;
    @BindView(R.id.tvPromoteInfo)
    TextView tvPromoteInfo;
    @BindView(R.id.rl_shop_bag_promote_info)
    RelativeLayout rlPromote;
    @BindView(R.id.rl_promotion_root)
    RelativeLayout rlRootLayout;
    @BindView(R.id.iv_cart_promote_right_arrow)
    ImageView ivRow;
    private View.OnClickListener clickListener;

    public SellerPromotionHolder(Context context, View itemView, View.OnClickListener clickListener) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    @Override
    public void bind(int position, BaseSellerModel sellerModel) {
        if(!(sellerModel instanceof SellerPromotionModel)) {
            return;
        }
        SellerPromotionModel promotionModel = (SellerPromotionModel) sellerModel;
        SellerRecordModel sellerRecord = getRecordModel();

        updateVisibility(promotionModel, sellerRecord);
        bindClickTags(position, sellerRecord);
        bindPromotionText(promotionModel);
    }

    private void updateVisibility(SellerPromotionModel promotionModel, SellerRecordModel sellerRecord) {
        // The whole row is gone when the promotion name is empty or null.
        rlRootLayout.setVisibility(!TextUtils.isEmpty(promotionModel.getPromoteName()) ? View.VISIBLE : View.GONE);
        // This reads as ((not free and not special) or editing) ? GONE : VISIBLE. The offer tip
        // therefore appears only for free or special offer types outside edit mode; for example, a
        // free offer while editing is hidden.
        rlOffer.setVisibility(!promotionModel.isFreeOfferType()
                && !promotionModel.isSpecialOfferType()
                || sellerRecord.isEdit() ? View.GONE : View.VISIBLE);

        //When edit, hide Promotion right arrow icon
        ivRow.setVisibility(!sellerRecord.isEdit() ? View.VISIBLE : View.GONE);

        BusinessLanguage.changeGravity4RTL(tvPromoteInfo);
    }

    private void bindClickTags(int position, SellerRecordModel sellerRecord) {
        //While editing, no click listener is set
        rlPromote.setTag(position);
        rlPromote.setOnClickListener(sellerRecord.isEdit() ? null : clickListener);
        rlOffer.setTag(position);
        rlOffer.setOnClickListener(!sellerRecord.isEdit() ? clickListener : null);
    }

    private void bindPromotionText(SellerPromotionModel promotionModel) {
        // The offer tip text comes from four strings. A positive optional step index gives a
        // select title, and zero or less gives a view title. Within each, the free type picks the
        // free variant and any other type the special one. For example, index 2 on a free offer
        // gives offer_free_select_title.
        tvPromoteInfo.setText(promotionModel.getPromoteName());

        //optional offer step available: show select title
        if(DecimalUtils.greaterThan(promotionModel.getOptionalStepIndex(), 0.0)) {
            tvOfferTip.setText(promotionModel.isFreeOfferType()
                    ? R.string.offer_free_select_title
                    : R.string.offer_special_select_title);
        }
        //otherwise show view title
        else {
            tvOfferTip.setText(promotionModel.isFreeOfferType()
                    ? R.string.offer_free_view_title
                    : R.string.offer_special_view_title);
        }
    }


}
