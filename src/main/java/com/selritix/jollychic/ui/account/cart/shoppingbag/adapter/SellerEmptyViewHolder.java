/*
 * Fills the empty-bag row shown when the seller has no goods. bindData accepts only a
 * SellerEmptyModel. It gives the go-shopping button the model as its tag together with the shared
 * click listener, sizes the empty layout from the seller record and shows the model's shopping
 * message. The size depends on what else the bag lists: the layout stays compact with a bottom gap
 * when invalid or recommended goods are present, and fills the parent otherwise.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.cart.CartViewStyler;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerEmptyModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;

/**
 * Description when good is empty, show empty view
 *
 */
public class SellerEmptyViewHolder extends BaseSellerViewHolder {

    @BindView(R.id.ll_empty_shop_bag)
    LinearLayout llEmptyView;
    @BindView(R.id.tv_empty_shop_bag_tip)
    TextView tvEmptyTip;
    @BindView(R.id.btnGoShopping)
    Button btnGoShopping;

    private View.OnClickListener clickListener;


    public SellerEmptyViewHolder(Context context, View itemView, View.OnClickListener clickListener) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }


    @Override
    public void bindData(int position, BaseSellerModel model) {
        if(!(model instanceof SellerEmptyModel)){
            return;
        }

        SellerEmptyModel emptyModel = (SellerEmptyModel) model;
        SellerRecordModel recordModel = getSellerRecordModel();
        bindEmptyButton(emptyModel);
        bindEmptyLayout(recordModel);
        bindEmptyTip(emptyModel);
    }

    private void bindEmptyButton(SellerEmptyModel emptyModel){
        // The tag lets the shared listener reach this model when the button is tapped.
        btnGoShopping.setTag(emptyModel);
        btnGoShopping.setOnClickListener(clickListener);
    }


    private void bindEmptyLayout(SellerRecordModel recordModel){
        // Made visible on every bind, regardless of its earlier state.
        llEmptyView.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams;
        // Example: with one invalid good present, the view wraps its content and gets a 12 dp
        // bottom margin converted to pixels. With neither list filled, it matches the parent
        // height and CartViewStyler applies its checkout margin.
        if(recordModel.isInvalidNotEmpty() || recordModel.isRecommendNotEmpty()){
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = DensityUtils.dpToPx(getContext(), 12.0F);
        } else{
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            new CartViewStyler().setCheckoutMargin(getContext(), layoutParams);
        }
        // New LayoutParams replace the old ones each time, so no margin from a previous bind
        // survives.
        llEmptyView.setLayoutParams(layoutParams);
    }


    private void bindEmptyTip(SellerEmptyModel emptyModel){
        tvEmptyTip.setText(emptyModel.getShoppingMessage());
    }


}
