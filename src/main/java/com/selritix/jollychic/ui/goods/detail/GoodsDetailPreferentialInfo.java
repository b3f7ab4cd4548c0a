/*
 * Drives the offer and service rows of the goods detail head: notices, promotion, coupon,
 * shipping, payment mode and return/refund. Its fields are bound against the head's shared content
 * view, and each row is shown or hidden from one model field, with text copied in when the row is
 * shown. setClickListener should run before setDetailData, because the notice adapter takes the
 * stored listener and the shipping row's clickable state is set after the listener is attached.
 * The deep link of the first promotion is kept for getPromoteDeepLink.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponListModel;
import com.selritix.jollychic.ui.goods.detail.model.DepotCoverageAreaShippingInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsNoticeInfoModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsPromotionInfo;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

class GoodsDetailPreferentialInfo {
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon_max_value)
    TextView tvCouponMaxValue;
    @BindView(R.id.ll_shipping_tip)
    LinearLayout llShippingTip;
    @BindView(R.id.tv_shipping)
    TextView tvShippingTip;
    @BindView(R.id.iv_shipping_arrow)
    ImageView ivShippingArrow;
    @BindView(R.id.llGoodDetailPromoteInfo)
    RelativeLayout llGoodDetailPromoteInfo;
    @BindView(R.id.rl_shopping_tip)
    RelativeLayout rlShoppingTip;
    @BindView(R.id.v_COD_Line)
    View vPromoteInfoLine;
    @BindView(R.id.tv_Promote)
    TextView tvPromote;
    @BindView(R.id.tv_first_only)
    TextView tvPromoteType;
    @BindView(R.id.tv_Promote_tip)
    TextView tvPromoteTip;
    @BindView(R.id.iv_promote_right_arrow)
    ImageView ivPromoteRightArrow;
    @BindView(R.id.ll_installment)
    LinearLayout llInstallment;
    @BindView(R.id.tv_installment_tip)
    TextView tvInstallment;
    @BindView(R.id.ll_refund)
    LinearLayout llRefund;
    @BindView(R.id.iv_refund_icon)
    ImageView ivRefundIcon;
    @BindView(R.id.tv_refund_tip)
    TextView tvRefundTip;

    /**
     * Used to build the notice adapter and its layout manager.
     */
    private Context context;
    private View.OnClickListener clickListener;
    /**
     * Deep link of the first promotion; read through getPromoteDeepLink by the head view.
     */
    private String promoteDeepLink;

    /**
     * Binds every field from contentView, so the head layout must contain each bound id or binding
     * throws.
     */
    GoodsDetailPreferentialInfo(Context context, View contentView) {
        ButterKnife.bind(this, contentView);
        this.context = context;
    }

    /**
     * All six rows get the same listener; it is also stored so that the notice adapter built in
     * setNoticeList can use it.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        ViewUtils.setOnClickListener(clickListener, new View[]{llGoodDetailPromoteInfo, rlShoppingTip, llCoupon, llShippingTip, llInstallment, llRefund});
    }

    /**
     * Runs the five row setters in order; coupon info arrives separately through setCouponInfo.
     */
    public void setDetailData(GoodsDetailModel detail) {
        setNoticeList(detail.getNoticeInfoList());//通知栏信息
        setPromotionInfo(detail.getPromotionInfoList());//优惠活动
        setShippingInfo(detail);//配送信息
        setPaymentMode(detail);//支付方式
        setReturnRefund(detail);//退货退款信息
    }

    private void setReturnRefund(GoodsDetailModel detail) {
        if (TextUtils.isEmpty(detail.getReturnRefundTitle())) {
            llRefund.setVisibility(View.GONE);
        } else {
            llRefund.setVisibility(View.VISIBLE);
            ViewUtils.setText(tvRefundTip, detail.getReturnRefundTitle());
        }
    }

    private void setPaymentMode(GoodsDetailModel detail) {
        if (TextUtils.isEmpty(detail.getPaymentMode())) {
            llInstallment.setVisibility(View.GONE);
        } else {
            llInstallment.setVisibility(View.VISIBLE);
            //解析html标签
            tvInstallment.setText(Html.fromHtml(detail.getPaymentMode()));
        }
    }


    /**
     * Each call with a non-empty list sets a new adapter and layout manager; an empty list hides
     * the whole notice block.
     */
    private void setNoticeList(ArrayList<GoodsNoticeInfoModel> noticeList) {
        int noticeSize = ListUtils.size(noticeList);
        if (noticeSize > 0) {
            llNotice.setVisibility(View.VISIBLE);
            AdapterDetailNotice adapter = new AdapterDetailNotice(context, noticeList, clickListener);
            rvNotice.setFocusableInTouchMode(false);
            rvNotice.requestFocus();
            rvNotice.setLayoutManager(new ExceptionLinearLayoutManager(context, getClass().getSimpleName()));
            rvNotice.setAdapter(adapter);
        } else {
            llNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first promotion is shown. Type 0 hides the tag, type 1 shows first_order_only, and
     * any other type shows coupon_user_type_extreme_member (type 2, for example). The arrow
     * appears only when the promotion has a deep link, and the tip line only when its tip is
     * non-empty.
     */
    private void setPromotionInfo(List<GoodsPromotionInfo> promotionList) {
        int promotionSize = ListUtils.size(promotionList);
        GoodsPromotionInfo promotionInfo = (promotionSize > 0) ? promotionList.get(0) : null;
        if (promotionInfo != null) {
            ViewUtils.showViews(llGoodDetailPromoteInfo, vPromoteInfoLine);
            tvPromote.setText(promotionInfo.getPromotionMsg());
            promoteDeepLink = promotionInfo.getPromotionDeepLink();
            ivPromoteRightArrow.setVisibility(TextUtils.isEmpty(promoteDeepLink) ? View.GONE : View.VISIBLE);
            tvPromoteType.setVisibility(promotionInfo.getPromotionType() == 0 ? View.GONE : View.VISIBLE);
            int promoteStr = promotionInfo.getPromotionType() == 1 ? R.string.first_order_only : R.string.coupon_user_type_extreme_member;
            tvPromoteType.setText(promoteStr);
            if (!TextUtils.isEmpty(promotionInfo.getPromotionTip())) {
                tvPromoteTip.setVisibility(View.VISIBLE);
                tvPromoteTip.setText(promotionInfo.getPromotionTip());
            } else {
                tvPromoteTip.setVisibility(View.GONE);
            }
        } else {
            ViewUtils.hideViews(llGoodDetailPromoteInfo, vPromoteInfoLine);
        }
    }

    /**
     * couponData must not be null; the coupon row is shown only when the max coupon string is
     * non-empty.
     */
    void setCouponInfo(GoodsCouponListModel couponData) {
        if (!TextUtils.isEmpty(couponData.getMaxCouponStr())) {
            llCoupon.setVisibility(View.VISIBLE);
            ViewUtils.setText(tvCouponMaxValue, couponData.getMaxCouponStr());
        } else {
            llCoupon.setVisibility(View.GONE);
        }
    }

    private void setShippingInfo(GoodsDetailModel detail) {
        String shipping = detail.getFreeShippingInfo();
        if (TextUtils.isEmpty(shipping)) {
            llShippingTip.setVisibility(View.GONE);
        } else {
            llShippingTip.setVisibility(View.VISIBLE);
            ViewUtils.setText(tvShippingTip, shipping);
            //根据是否有子地区运费来判断配送的点击事件
            boolean isSubArea = false;
            DepotCoverageAreaShippingInfoModel areaShipInfo = detail.getDepotCoverageAreaShippingInfo();

            // Sub-area mode needs area shipping info whose area shipping list has at least one
            // entry.
            if (areaShipInfo != null && ListUtils.size(areaShipInfo.getAreaShippingList()) > 0) {
                isSubArea = true;
            }
            // setOnClickListener marks a view clickable, so this call, made after
            // setClickListener, is what turns off taps when there is no per-area list; the arrow
            // follows the same flag.
            llShippingTip.setClickable(isSubArea);
            ivShippingArrow.setVisibility(!isSubArea ? View.GONE : View.VISIBLE);
        }
    }

    public String getPromoteDeepLink() {
        return promoteDeepLink;
    }

}
