/*
 * Shows the member message row of the shopping bag. bind ignores anything but a SellerMemberModel.
 * It then collapses or expands the row depending on whether the message is empty, adjusts the info
 * text's gravity for RTL through BusinessLanguage, sets the message, and passes the number view to
 * a lazily created CartViewStyler.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.cart.CartViewStyler;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerMemberModel;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;

public class SellerMemberHolder extends BaseSellerViewHolder {

    @BindView(R.id.tv_cart_member_num)
    TextView tvMemberNum;
    @BindView(R.id.tv_cart_member_info)
    TextView tvMemberInfo;
    @BindView(R.id.rl_cart_member)
    RelativeLayout rlMember;
    /**
     * Null until getCartDimens first runs, so always read it through that getter.
     */
    private CartViewStyler cartDimens;

    public SellerMemberHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(int position, BaseSellerModel sellerModel) {
        if(!(sellerModel instanceof SellerMemberModel)) {
            return;
        }
        SellerMemberModel sellerMemberModel = (SellerMemberModel) sellerModel;
        updateLayout(sellerMemberModel);
        bindMessage(sellerMemberModel);
    }

    private void updateLayout(SellerMemberModel sellerMemberModel) {
        // An empty or null message collapses the row to 0 by 0 instead of hiding it, so the list
        // reserves no space for it. Any text gives full width and wrapped height.
        boolean hasContent = !TextUtils.isEmpty(sellerMemberModel.getMessage());
        RecyclerView.LayoutParams rslLayoutParams =
                (RecyclerView.LayoutParams) getItemView().getLayoutParams();
        rslLayoutParams.width = hasContent ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
        rslLayoutParams.height = hasContent ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        // Setting the params back is what makes the view apply the new size; changing the fields
        // alone does not request a layout pass.
        getItemView().setLayoutParams(rslLayoutParams);

        BusinessLanguage.changeGravity4RTL(tvMemberInfo);
    }

    private void bindMessage(SellerMemberModel sellerMemberModel) {
        tvMemberInfo.setText(sellerMemberModel.getMessage());
        getCartDimens().setRtlText(tvMemberNum);
    }

    private CartViewStyler getCartDimens() {
        if(cartDimens == null) {
            cartDimens = new CartViewStyler();
        }
        return cartDimens;
    }

}
