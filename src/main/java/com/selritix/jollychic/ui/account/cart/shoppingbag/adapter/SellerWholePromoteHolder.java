/*
 * Shows a seller-wide promotion notice in a single TextView, hidden when the notice is null or
 * empty; rows of any other model type leave the view as it was.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerWholePromoteModel;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;

public class SellerWholePromoteHolder extends BaseSellerViewHolder  {

    @BindView(R.id.tv_whole_promote_info)
    TextView tvPromoteInfo;

    public SellerWholePromoteHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(int position, BaseSellerModel itemData) {
        if (itemData instanceof SellerWholePromoteModel) {
            bindPromoteInfo((SellerWholePromoteModel) itemData);
        }
    }

    private void bindPromoteInfo(SellerWholePromoteModel model) {
        tvPromoteInfo.setVisibility(TextUtils.isEmpty(model.getPromoteNotice()) ? View.GONE : View.VISIBLE);
        // The text is set even when hidden, so a recycled row does not keep an earlier notice; an
        // empty notice gives GONE and empty text.
        tvPromoteInfo.setText(model.getPromoteNotice());
    }
}
