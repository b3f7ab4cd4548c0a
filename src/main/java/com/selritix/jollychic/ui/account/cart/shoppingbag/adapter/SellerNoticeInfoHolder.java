/*
 * Shows a seller's notices as a flipping marquee in the shopping bag. bind acts only on a
 * SellerNoticeInfoModel and reads the shared SellerRecordModel from the base holder. updateHeight
 * collapses the row when there are no notices or edit mode is on. bindMarquee then rebuilds the
 * flipper's children through ShoppingBagHelper and starts or stops flipping. In edit mode the
 * notice views get no click listener.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;

public class SellerNoticeInfoHolder extends BaseSellerViewHolder {

    @BindView(R.id.vf_marquee_view)
    ViewFlipper vfMarquee;
    @BindView(R.id.ll_cart_item_notice)
    LinearLayout llNotice;
    private View.OnClickListener clickListener;
    private ShoppingBagHelper marqueeBuilder;

    public SellerNoticeInfoHolder(Context context, View itemView, View.OnClickListener clickListener) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
        marqueeBuilder = new ShoppingBagHelper();
    }

    @Override
    public void bind(int position, BaseSellerModel sellerModel) {
        if(!(sellerModel instanceof SellerNoticeInfoModel)) {
            return;
        }
        SellerNoticeInfoModel noticeInfoModel = (SellerNoticeInfoModel) sellerModel;
        SellerRecordModel sellerRecord = getRecordModel();

        updateHeight(noticeInfoModel, sellerRecord);
        bindMarquee(noticeInfoModel, sellerRecord);
    }

    private void updateHeight(SellerNoticeInfoModel noticeInfoModel, SellerRecordModel sellerRecord) {
        // Only the height switches, between wrapped and 0, and the width is left as it was. For
        // example, three notices while editing give height 0.
        boolean hasContent = !ListUtils.isEmpty(noticeInfoModel.getNoticeInfoList())
                && !sellerRecord.isEdit();
        RecyclerView.LayoutParams rslLayoutParams =
                (RecyclerView.LayoutParams) getItemView().getLayoutParams();
        rslLayoutParams.height = hasContent ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        getItemView().setLayoutParams(rslLayoutParams);
    }

    private void bindMarquee(SellerNoticeInfoModel noticeInfoModel, SellerRecordModel sellerRecord) {
        // Old notice views are removed first because the holder is recycled; otherwise each bind
        // would add more children to the flipper.
        vfMarquee.removeAllViews();
        //if edit, not click
        marqueeBuilder.addNoticeViews(getContext(), noticeInfoModel, vfMarquee,
                sellerRecord.isEdit() ? null : clickListener);

        //The flipping animation starts
        if(shouldStartFlipping(noticeInfoModel, sellerRecord)) {
            vfMarquee.startFlipping();
            // When the record reports a return from another page, the flipper advances one notice
            // right after flipping starts.
            if(sellerRecord.isOtherPageBack()) {
                vfMarquee.showNext();
            }
        } else {
            // Stopping is needed because a recycled flipper may still be running from a row that
            // had several notices.
            vfMarquee.stopFlipping();
        }
    }

    /**
     * Flipping needs a notice count that DecimalUtils.greaterThan reports above 1.0, no edit mode,
     * and the record's allow flag. A single notice therefore stays still.
     */
    private boolean shouldStartFlipping(SellerNoticeInfoModel noticeInfoModel, SellerRecordModel sellerRecord) {
        return DecimalUtils.greaterThan(ListUtils.size(noticeInfoModel.getNoticeInfoList()), 1.0)
                && !sellerRecord.isEdit()
                && sellerRecord.isAllowFlipping();
    }

}
