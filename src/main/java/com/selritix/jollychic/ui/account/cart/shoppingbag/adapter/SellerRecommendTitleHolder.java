/*
 * Shows the title row above the recommended goods list. bind ignores models other than
 * SellerRecommendTitleModel and sets the text from it.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecommendTitleModel;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;

public class SellerRecommendTitleHolder extends BaseSellerViewHolder {

    @BindView(R.id.tv_my_account_like)
    TextView tvTitle;

    public SellerRecommendTitleHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(int position, BaseSellerModel sellerModel) {
        if(!(sellerModel instanceof SellerRecommendTitleModel)) {
            return;
        }
        SellerRecommendTitleModel titleModel = (SellerRecommendTitleModel) sellerModel;
        bindTitle(titleModel);
    }

    /**
     * The title reads wish_list when the model says it comes from the wish list, and
     * you_may_also_like in every other case. Each bind sets it anew, so a recycled holder never
     * keeps an old title.
     */
    private void bindTitle(SellerRecommendTitleModel titleModel) {
        String title = titleModel.isFromWishList()
                ? getContext().getResources().getString(R.string.wish_list)
                : getContext().getResources().getString(R.string.you_may_also_like);
        tvTitle.setText(title);
    }

}
