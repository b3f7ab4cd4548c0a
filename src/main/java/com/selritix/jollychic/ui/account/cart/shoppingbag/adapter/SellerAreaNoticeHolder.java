/*
 * Binds a seller's notice row in the shopping bag. bindData accepts only a SellerNoticeInfoModel.
 * It then collapses or expands the row container depending on whether the notice list is empty,
 * tags the enter text view for SPM tracking, attaches the shared click listener to it and fills
 * the free-shipping texts. One listener from the constructor serves this holder on every bind, so
 * the enter view carries the notice model as its tag and the help icon carries the area id. Texts
 * and tags change only when free-shipping info is present.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.data.entity.account.cart.bean.CartFreeShippingInfoBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerNoticeInfoModel;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;

/**
 * Description seller notice area view holder, such as free shipping
 *
 */
public class SellerAreaNoticeHolder extends BaseSellerViewHolder {

    @BindView(R.id.ll_cart_area_notice)
    LinearLayout llAreaNotice;

    @BindView(R.id.iv_free_shipping_help)
    ImageView ivHelp;
    @BindView(R.id.tv_free_shipping_enter)
    TextView tvEnter;
    @BindView(R.id.tv_free_shipping_text)
    TextView tvFreeShipping;
    @BindView(R.id.rl_free_shipping)
    RelativeLayout rlFreeShipping;

    /**
     * Listener supplied by the owner. It is attached to the enter text view on every bind, so one
     * instance handles every row this holder shows.
     */
    private View.OnClickListener clickListener;

    public SellerAreaNoticeHolder(Context context, View itemView, View.OnClickListener clickListener) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    @Override
    public void bindData(int position, BaseSellerModel model) {
        // Any other model type is ignored, and the views keep whatever an earlier bind of this
        // reused holder left in them.
        if(!(model instanceof SellerNoticeInfoModel)){
            return;
        }

        SellerNoticeInfoModel noticeInfoModel = (SellerNoticeInfoModel) model;
        bindNotice(noticeInfoModel);
        setClickListeners();
        bindFreeShippingInfo(noticeInfoModel);
    }


    private void bindNotice(SellerNoticeInfoModel noticeInfoModel) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llAreaNotice.getLayoutParams();
        // With no notices, the row is collapsed to a 1 pixel height rather than removed, so it
        // still occupies its adapter position.
        layoutParams.height = ListUtils.isNotEmpty(noticeInfoModel.getNoticeInfoList())? ViewGroup.LayoutParams.WRAP_CONTENT : 1;
        llAreaNotice.setLayoutParams(layoutParams);

        // Marks the enter view with the CART/FREESHIP SPM value. It is applied again on each bind,
        // whatever the notice list holds.
        SpmUtils.setSpmItemValue(
                tvEnter,
                SpmUtils.buildSpm(
                        "CART", "FREESHIP", null
                )
        );
    }


    private void setClickListeners(){
        ViewUtils.setOnClickListener(clickListener, new View[]{tvEnter});
    }


    private void bindFreeShippingInfo(SellerNoticeInfoModel infoModel){
        CartFreeShippingInfoBean shippingInfoBean = infoModel.getFreeShippingInfo();
        // With no free-shipping info, the tags and texts stay as an earlier bind of this reused
        // holder set them.
        if(shippingInfoBean != null){
            tvEnter.setTag(infoModel);
            ivHelp.setTag(infoModel.getAreaId());

            // Type 1 puts the money amount, formatted by PriceManager.getPriceUpWithSymbol, into
            // the add-more message and shows the go-enjoy label. Type 2 shows two fixed texts. Any
            // other type changes no text, but the two tags above are still set.
            switch (shippingInfoBean.getType()) {
                case 1:
                    tvFreeShipping.setText(
                            getContext().getString(
                                    R.string.shoppingbag_free_shipping_add_more,
                                    PriceManager.getInstance().getPriceUpWithSymbol(shippingInfoBean.getMoney()))
                    );
                    tvEnter.setText(R.string.shoppingbag_free_shipping_go_enjoy);

                    break;
                case 2:
                    tvFreeShipping.setText(R.string.shoppingbag_free_shipping);
                    tvEnter.setText(R.string.shoppingbag_free_shipping_shop_more);

                    break;
                default:
                    break;
            }//end switch
        }
    }


}
