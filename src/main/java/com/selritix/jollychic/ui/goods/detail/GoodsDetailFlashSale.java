/*
 * Drives the flash sale banner at the top of goods detail, choosing among a not-started hint, an
 * ongoing sale with a live countdown, an ended notice, or a plain festival image. bindModel
 * records the per-goods countdown key and the bind time, then bindStatus picks a branch from the
 * sale status. Branches that have no sale info to show fall back to showFestivalImage, which hides
 * the card when there is no image URL. The countdown is held by the CountDownManager singleton
 * under activityKey, and the three base-class hooks resume, pause or cancel it by that same key,
 * so they act on the timer of the last bound goods.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DateUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailFlashSaleInfo;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailModel;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownItem;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.sale.tetris.base.ActionCallback;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class GoodsDetailFlashSale extends GoodsDetailBase{

    @BindView(R.id.tvDetailFlash)
    TextView tvFlashDetail;
    @BindView(R.id.tvFlashRemind)
    TextView tvFlashRemind;
    @BindView(R.id.tvFlashDes)
    TextView tvFlashDes;
    @BindView(R.id.tvFlashTime)
    TextViewTime tvFlashTime;
    @BindView(R.id.rlTitleBefore)
    RelativeLayout rlTitleBefore;
    @BindView(R.id.ivMark)
    ImageView ivMark;
    @BindView(R.id.tvEndIn)
    TextView tvEndIn;
    @BindView(R.id.rlTitleStartOrEnd)
    RelativeLayout rlTitleStartOrEnd;
    @BindView(R.id.iv_festival_tag)
    ImageView ivFestivalTag;
    @BindView(R.id.llDetailTop)
    CardView llDetailTop;


    private Context context;
    private BaseFragment host;
    /**
     * Set from the model on each bind; only when true does an ended sale show the ended banner
     * instead of the festival image.
     */
    private boolean fromFlashSale;
    /**
     * Time of the last bind, passed to the countdown item as the reference point for the remaining
     * time.
     */
    private long startTimeMillis;
    /**
     * Key under which this page's countdown lives in CountDownManager, built from the fragment tag
     * plus the goods id so each goods item gets its own timer.
     */
    private String activityKey;
    private String deepLink;
    private ActionCallback flashSaleListener;

    public GoodsDetailFlashSale(View itemView, Context context,
                                BaseFragment host) {
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.host = host;
    }

    public void setListeners(View.OnClickListener clickListener, ActionCallback flashSaleListener){
        ViewUtils.setOnClickListener(clickListener, new View[]{llDetailTop, tvFlashRemind});
        this.flashSaleListener = flashSaleListener;
    }

    public void bindModel(final GoodsDetailModel detailModel) {
        startTimeMillis = System.currentTimeMillis();
        activityKey = FragmentGoodsDetailNew.TAG + detailModel.getGoodsId();
        fromFlashSale = detailModel.isFromFlashSale();

        GoodsDetailFlashSaleInfo info = detailModel.getFlashSale();
        if (info != null) {
            // deepLink is assigned only here, so a later bind without flash sale info leaves the
            // earlier link in place for getDeepLink.
            deepLink = info.getDeepLink();
            bindStatus(detailModel);
        } else {
            showFestivalImage(detailModel.getActivityImgUrl());
        }
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void updateRemindText(int isFollow){
        // The int flag is interpreted by GoodsDetailNavigator.isFollowed; a followed sale offers
        // to cancel the reminder, otherwise it offers to set one.
        if (GoodsDetailNavigator.isFollowed(isFollow)) {
            tvFlashRemind.setText(R.string.no_remind);
        } else {
            tvFlashRemind.setText(R.string.remind_me);
        }
    }

    @Override
    protected void onPreload() {
        CountDownManager.getInstance().resume(activityKey);
    }

    @Override
    protected void onSetup() {
        CountDownManager.getInstance().pause(activityKey);
    }


    @Override
    protected void onRelease() {
        CountDownManager.getInstance().cancel(activityKey);
    }


    private void bindStatus(final GoodsDetailModel detailModel) {
        GoodsDetailFlashSaleInfo info = detailModel.getFlashSale();
        String activityImgUrl = detailModel.getActivityImgUrl();
        boolean isDeepLinkEmpty = TextUtils.isEmpty(deepLink);
        // 1: not started yet, 2: ongoing, anything else: ended
        switch (info.getStatus()) {
            case 1:
                bindPreheatState(info, activityImgUrl, !isDeepLinkEmpty);
                break;

            case 2:
                bindOngoingState(info, !isDeepLinkEmpty);
                break;

            default:
                bindEndedState(info, activityImgUrl);
                break;
        }
    }

    private void bindEndedState(GoodsDetailFlashSaleInfo info, String activityImgUrl){
        if (!fromFlashSale) {
            showFestivalImage(activityImgUrl);
        } else {
            ViewUtils.hide(rlTitleBefore, tvFlashTime, tvEndIn, ivMark, ivFestivalTag);
            ViewUtils.show(rlTitleStartOrEnd);
            // Time up is checked before sold out; if the countdown is nonzero and sales have not
            // reached the maximum, tvFlashDes keeps whatever text it already held.
            if (info.getCountdown() == 0) {
                tvFlashDes.setText(R.string.goodsDetail_time_up);
            } else if (info.getSaleNum() == info.getMaxSaleNum()) {
                tvFlashDes.setText(R.string.goodsDetail_soldout);
            }
        }
    }

    private void bindPreheatState(GoodsDetailFlashSaleInfo info, String activityImgUrl, boolean hasDeepLink){
        ViewUtils.hide(rlTitleStartOrEnd, ivFestivalTag);
        int joinHours = info.getJoinHours();
        // Hours outside 1 to 24 skip the hint and show the festival image instead.
        if (isValidJoinHours(joinHours)) {
            ViewUtils.show(rlTitleBefore);
            bindNotStartHint(joinHours, hasDeepLink);
            updateRemindText(info.getIsFollow());
        } else {
            showFestivalImage(activityImgUrl);
        }
    }

    /**
     * Builds the not-started text as the prefix, a space, the hour count, a space and the unit,
     * with the singular unit for one hour or fewer and the plural above that; for 3 hours with a
     * deep link in a left-to-right language the text ends in the plural unit followed directly by
     * '>'.
     */
    private void bindNotStartHint(int hours, boolean hasDeepLink){
        String textNotStart = context.getResources().getString(R.string.goodsDetail_notstart);
        String textHour = context.getResources().getString(R.string.goodsDetail_count_down_hour);
        String textHourPlural = context.getResources().getString(R.string.goodsDetail_count_down_hours);
        StringBuilder sbTemp = new StringBuilder();
        sbTemp.append(textNotStart).append(" ");
        sbTemp.append(hours).append(" ");
        if (hours > 1) {
            sbTemp.append(textHourPlural);
        } else {
            sbTemp.append(textHour);
        }

        String content;
        if (hasDeepLink) {
            // arrow follows the reading direction of the language
            sbTemp.append(BusinessLanguage.isLanguageNeedRTL() ? '<' : '>');
            content = sbTemp.toString();
        } else {
            content = sbTemp.toString();
        }

        SpannableString str = new SpannableString(content);
        tvFlashDetail.setText(str);
    }

    private boolean isValidJoinHours(int hours) {
        // Accepts 1 through 24 inclusive: 24 passes, while 0 and 25 fail.
        return hours > 0 && hours <= 24;
    }


    private void bindOngoingState(GoodsDetailFlashSaleInfo info, boolean hasDeepLink){
        ViewUtils.hide(rlTitleBefore, ivFestivalTag);
        ViewUtils.show(rlTitleStartOrEnd);
        tvFlashDes.setText(String.format(context.getResources().getString(R.string.special_offer_sold_num), info.getSaleNum() + ""));

        // The remaining time is split into four parts whose first four entries go to the time view
        // in order, so it shows a value right away, before the countdown manager starts updating
        // it.
        int[] countDownTime = DateUtils.toDayHourMinuteSecond(info.getCountdown());
        tvFlashTime.refreshTime(countDownTime[0], countDownTime[1], countDownTime[2], countDownTime[3]);
        startCountdown(info);
    }

    private void startCountdown(GoodsDetailFlashSaleInfo info){
        // Any countdown already running under this key is cancelled first, so rebinding the same
        // goods never leaves two timers writing to tvFlashTime.
        CountDownManager.getInstance().cancel(activityKey);
        CountDownItem item = new CountDownItem(info.getCountdown(), startTimeMillis) {
            @Override
            public TextViewTime getView() {
                return tvFlashTime;
            }

            @Override
            public boolean isActive() {
                return context != null;
            }

            @Override
            public void onExpire() {
                // The expiry callback is optional, since setListeners may never have been called.
                if (flashSaleListener != null) {
                    flashSaleListener.onTrigger();
                }
            }
        };
        CountDownManager.getInstance().start(activityKey, item);
    }

    private void showFestivalImage(String activityImgUrl){
        // A null or empty URL hides the whole card, not just the image.
        if (!TextUtils.isEmpty(activityImgUrl)) {
            ViewUtils.show(llDetailTop, ivFestivalTag);
            ViewUtils.hide(rlTitleBefore, rlTitleStartOrEnd);
            // The image goes into ivFestivalTag through a Glide DrawableImageViewTarget, with the
            // host fragment passed as the owner of the load.
            ImageLoader.getInstance().load(activityImgUrl).with(host).intoDrawableTarget(new com.bumptech.glide.request.target.DrawableImageViewTarget(ivFestivalTag) {

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    ViewUtils.show(new View[]{});
                    super.onLoadCleared(placeholder);
                }

            });
        } else {
            ViewUtils.hide(ivFestivalTag, llDetailTop);
        }
    }
}
