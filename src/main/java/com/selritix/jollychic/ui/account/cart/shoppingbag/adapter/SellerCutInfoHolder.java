/*
 * Binds the seller's cut-info row. bindData accepts only a SellerCutInfoModel and reads the seller
 * record from the base holder. From that record it decides whether the row is expanded and whether
 * its text and close icon react to taps, and finally it shows the cut count. In edit mode the row
 * is collapsed and both click targets lose the listener. Expansion also chooses the row background
 * through CartViewStyler, so the height and the background always follow the same flag.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.ui.account.cart.CartViewStyler;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerCutInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;

/**
 * Description seller cut good view holder
 *
 */
public class SellerCutInfoHolder extends BaseSellerViewHolder {

    @BindView(R.id.rl_cart_cut_view)
    RelativeLayout rlCutView;

    @BindView(R.id.tv_cart_cut_info)
    TextView tvCutInfo;

    @BindView(R.id.iv_cart_cut_close)
    ImageView ivClose;

    /**
     * Shared listener from the owner. It is set on the info text and close icon only outside edit
     * mode.
     */
    private View.OnClickListener clickListener;


    public SellerCutInfoHolder(Context context, View itemView, View.OnClickListener clickListener){
        super(context, itemView);

        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }


    @Override
    public void bindData(int position, BaseSellerModel model) {
        if(!(model instanceof SellerCutInfoModel)){
            return;
        }

        SellerCutInfoModel cutInfoModel = (SellerCutInfoModel) model;
        SellerRecordModel sellerRecordModel = getSellerRecordModel();
        bindCutView(sellerRecordModel);
        bindClickListeners(sellerRecordModel);
        bindCutNum(cutInfoModel);
    }


    /**
     * 唯有正常状态, 才需要判断购物袋cut pid与用户本地缓存值pid不相等
     *
     * @param sellerRecordModel     卖家model
     */
    private void bindCutView(SellerRecordModel sellerRecordModel){
        boolean isExpanded = isCutInfoShown(sellerRecordModel);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rlCutView.getLayoutParams();
        // A hidden row keeps a 1 pixel height instead of leaving the list, so adapter positions do
        // not shift.
        layoutParams.height = isExpanded ? ViewGroup.LayoutParams.WRAP_CONTENT : 1;
        rlCutView.setLayoutParams(layoutParams);

        new CartViewStyler().setBackgroundByState(getContext(), rlCutView, isExpanded);
    }


    private void bindClickListeners(SellerRecordModel sellerRecordModel){
        // Passing null removes a listener an earlier bind may have set, since this holder is
        // reused across binds and modes.
        tvCutInfo.setOnClickListener(sellerRecordModel.isEdit() ? null : clickListener);
        ivClose.setOnClickListener(sellerRecordModel.isEdit() ? null : clickListener);
    }


    private void bindCutNum(SellerCutInfoModel cutInfoModel){
        // The count is turned into a string and inserted into the cart_cut_num_tip format; for a
        // count of 3 the argument is the string "3".
        tvCutInfo.setText(
                String.format(getContext().getResources().getString(R.string.cart_cut_num_tip), cutInfoModel.getCutNum() + "")
        );
    }


    /**
     * 判断是否展开cut信息
     *
     * @param sellerRecordModel     卖家model
     * @return                      true: show false: hide
     */
    private boolean isCutInfoShown(SellerRecordModel sellerRecordModel){
        // Shown only when all three hold: the seller is not being edited, the seller model asks
        // for cut info, and the UserPreferences comparison below is false. A stored close value of
        // 0 never counts as a match, so it alone cannot hide the row.
        UserPreferences userPreferences = UserPreferences.getInstance();
        boolean isPidEqual = userPreferences.getBeforeCloseCutPricePid() != 0
                && userPreferences.getPendingCount() == userPreferences.getBeforeCloseCutPricePid();

        return !sellerRecordModel.isEdit() && sellerRecordModel.isShowCutInfo() && !isPidEqual;
    }

}
