/*
 * Shows the top block of a goods detail page as a one-row RecyclerView adapter: a flash-sale,
 * presale or festival banner, the price lines, brand and goods name, the wish toggle and two kinds
 * of labels. bindGoodsInfoHolder reads the first item as the remote model and hands each part to a
 * helper on the inner holder, which sets visibility, text and images on views bound by
 * ButterKnife. The holder keeps one countdown registered with CountDownManager under a code from
 * ToolApp.getUniqueCode. That countdown is started by the first flash-sale or presale bind,
 * paused, resumed or cancelled through the AutoScrollCallback methods, and dropped when a rebind
 * is pending. The long-click listener and the flash-sale end flag are read on each bind, so they
 * should be set beforehand.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DateUtils;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainExtInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainFlashSaleInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainGoodsDetailInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainRemoteModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailTextLabelModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsLabelModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsShowPrice;
import com.selritix.jollychic.ui.goods.detailv2.model.PresaleInfoModel;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownItem;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.sale.tetris.base.ActionCallback;
import com.selritix.jollychic.ui.widget.TextViewForLabel;
import com.selritix.jollychic.ui.widget.TextViewTime;

import java.util.List;

/**
 *     desc   : 商品详情 基本信息 视图（包括闪购、预售、节日图）
 */
@SuppressWarnings({"Convert2Lambda", "UnusedReturnValue", "FieldCanBeLocal"})
public class AdapterGoodsMainInfo extends BaseGoodsDetailAdapter {

    /** 是否展示闪购结束状态 */
    private boolean showFlashSaleState;
    /** 倒计时结束回调 */
    private ActionCallback itemCallback;
    /*定义Type值*/
    private final byte viewTypeOne = 1;
    private final byte viewTypeTwo = 2;
    private final byte viewTypeThree = 3;
    // Applied to the goods name on every bind, so a listener set after a bind takes effect only on
    // the next bind; null removes it.
    private View.OnLongClickListener longClickListener;

    // All three arguments go to the base adapter; nothing is stored here.
    public AdapterGoodsMainInfo(BaseFragment vi, GoodsDetailMainRemoteModel resultModel, int top) {
        super(vi, resultModel, top);
    }

    // Every view type inflates the same layout, since viewType is not consulted.
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGoodsInfoHolder(parent, viewType);
    }

    // RecyclerView's bind entry and the base class's bindViewHolder both route to the same method,
    // so the row is drawn the same way whichever path calls it. The cast requires the holder to
    // come from createGoodsInfoHolder.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsInfoHolder((GoodsDetailMainInfoHolder)holder, position);
    }

    @Override
    public void bindViewHolder(ItemViewHolder holder, int position) {
        bindGoodsInfoHolder((GoodsDetailMainInfoHolder)holder, position);
    }

    // Fixed at one row even when there are no items; bindGoodsInfoHolder then returns early and
    // leaves the views as inflated.
    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    public GoodsDetailMainInfoHolder createGoodsInfoHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsDetailMainInfoHolder(getInflater().inflate(R.layout.item_goods_detail_goods_info, parent, false));
    }

    public void bindGoodsInfoHolder(GoodsDetailMainInfoHolder holder, int position) {
        // Calls the base class's bindViewHolder explicitly, because calling this class's override
        // would route back here and recurse.
        super.bindViewHolder(holder, position);
        if (ListUtils.size(getItems()) <= 0) {
            return;
        }
        // Only the first item is used, and it must be a GoodsDetailMainRemoteModel or the cast
        // throws.
        GoodsDetailMainRemoteModel remoteModel =
                (GoodsDetailMainRemoteModel)getItems().get(0);
        // Created once, around the first holder bound, and then kept for later binds. The holder
        // implements the stop, start and release callbacks that pause, resume and cancel its
        // countdown.
        if (scrollController == null) {
            scrollController = new AutoScrollController(holder);
        }

        bindFlashOrPresale(holder, remoteModel);    //闪购/预售/节日图
        bindPrice(holder, remoteModel);             //价格视图
        bindGoodsName(holder, remoteModel);         //商品名
        bindWish(holder, remoteModel);              //wish
        bindLabels(holder, remoteModel);            //标签

    }

    // itemCallback is read when either countdown expires, not when the countdown is created, so
    // replacing it later still reaches running countdowns.
    public void setItemCallback(ActionCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    private void bindPrice(GoodsDetailMainInfoHolder holder, GoodsDetailMainRemoteModel model) {
        holder.bindPrice(model);
    }

    // Does nothing when goods detail info is null, leaving brand and name as they were. A label of
    // type 1 supplies flag text: when that text is non-empty, tvGoodsName.setText receives true
    // and the text ahead of the goods name, otherwise false and the empty or null value.
    private void bindGoodsName(GoodsDetailMainInfoHolder holder, GoodsDetailMainRemoteModel model) {
        GoodsDetailMainGoodsDetailInfoModel goodsDetailInfo = model.getGoodsDetailInfo();
        if (goodsDetailInfo != null) {
            GoodsLabelModel goodsNameLabelModel = findLabelByType(model, 1);
            String flagUrl = goodsNameLabelModel != null ? goodsNameLabelModel.getText() : null;
            String brandName = model.getBrandInfo() != null ? model.getBrandInfo().getBrandName() : null;
            //品牌名
            holder.tvBrandName.setVisibility(TextUtils.isEmpty(brandName) ? View.GONE : View.VISIBLE);
            holder.tvBrandName.getPaint().setFakeBoldText(true);
            ViewUtils.setText(holder.tvBrandName, brandName);
            //商品名
            holder.tvGoodsName.setOnLongClickListener(longClickListener);
            holder.tvGoodsName.setText(!TextUtils.isEmpty(flagUrl), flagUrl, goodsDetailInfo.getGoodsName());
        }
    }

    // Returns the first label in list order whose type equals labelType, or null when the list is
    // empty or has no match. For example, types [3, 1, 1] with labelType 1 return the element at
    // index 1.
    private GoodsLabelModel findLabelByType(GoodsDetailMainRemoteModel model, int labelType) {
        List<GoodsLabelModel> labelList = model.getLabelList();
        if (ListUtils.size(labelList) > 0) {
            for (GoodsLabelModel label : labelList) {
                if (labelType == label.getType()) {
                    return label;
                }
            }
        }
        return null;
    }

    // Picks one banner in priority order: flash-sale info, then presale info, then a non-empty
    // festival image URL, else hides all three. A model with both flash-sale and presale info
    // shows only the flash sale.
    private void bindFlashOrPresale(GoodsDetailMainInfoHolder holder, GoodsDetailMainRemoteModel model) {
        // A pending rebind drops the running countdown first, so the bind below starts a fresh one
        // with the new model's seconds. Without this, the old countdown keeps running and the new
        // value is ignored.
        if (isRebindPending()) {
            holder.clearCountDown();
            setRebindPending(false);
        }
        GoodsDetailMainFlashSaleInfoModel flashSaleModel = model.getFlashSaleInfo();
        PresaleInfoModel presaleInfoModel = model.getPresaleInfo();
        String festivalPic = model.getFestivalImg();
        if (flashSaleModel != null) {
            bindFlashSale(holder, model);
        } else if (presaleInfoModel != null) {
            bindPresale(holder, model);
        } else if (!TextUtils.isEmpty(festivalPic)) {
            bindFestivalImage(holder, festivalPic);
        } else {
            holder.hidePresale();
        }
    }

    private void bindFlashSale(GoodsDetailMainInfoHolder holder, GoodsDetailMainRemoteModel model) {
        holder.bindFlashSaleStatus(model);
    }

    private void bindPresale(GoodsDetailMainInfoHolder holder, GoodsDetailMainRemoteModel model) {
        holder.bindPresale(model);
    }

    private void bindFestivalImage(GoodsDetailMainInfoHolder holder, String festivalImg) {
        holder.bindFestivalTag(festivalImg);
    }

    private void bindWish(GoodsDetailMainInfoHolder holder, GoodsDetailMainRemoteModel model) {
        if (model == null) {
            return;
        }
        holder.bindWish(model);
    }

    // Binds two separate label sets: the typed label list feeds the promote-info line and its
    // icon, and the text label list fills the flexbox.
    private void bindLabels(GoodsDetailMainInfoHolder holder, GoodsDetailMainRemoteModel model) {
        holder.bindLabelList(model.getLabelList());
        holder.bindTextLabels(model);
    }

    // Holds the views of one main-info row plus the row's single countdown. countDownTimer is the
    // running CountDownItem and uniqueCode is its key in CountDownManager.
    class GoodsDetailMainInfoHolder extends ItemViewHolder implements AutoScrollCallback {

        @BindView(R.id.llDetailTop)
        CardView llDetailTop;
        @BindView(R.id.tvDetailFlash)
        TextView tvDetailFlash;
        @BindView(R.id.tvFlashRemind)
        TextView tvFlashRemind;
        @BindView(R.id.rlTitleBefore)
        RelativeLayout rlTitleBefore;
        @BindView(R.id.ivMark)
        ImageView ivMark;
        @BindView(R.id.tvFlashDes)
        TextView tvFlashDes;
        @BindView(R.id.tvEndIn)
        TextView tvEndIn;
        @BindView(R.id.tvFlashTime)
        TextViewTime tvFlashTime;
        @BindView(R.id.iv_flash_sale_arrow)
        ImageView ivFlashSaleArrow;
        @BindView(R.id.rlTitleStartOrEnd)
        RelativeLayout rlTitleStartOrEnd;
        @BindView(R.id.tv_flash_time_day_string)
        TextView tvFlashDayString;
        @BindView(R.id.tv_flash_time_day_value)
        TextView tvFlashDayValue;
        @BindView(R.id.iv_festival_tag)
        ImageView ivFestivalTag;
        @BindView(R.id.tv_promotePrice_firstLine)
        AppCompatTextView tvPromotePriceFirstLine;
        @BindView(R.id.tv_shopPrice_firstLine)
        TextView tvShopPriceFirstLine;
        @BindView(R.id.tv_shopPrice_secondLine)
        AppCompatTextView tvShopPriceSecondLine;
        @BindView(R.id.tv_promote_info)
        TextView tvPromoteInfo;
        @BindView(R.id.iv_extreme_icon)
        ImageView ivExtreme;
        @BindView(R.id.fl_text_label)
        FlexboxLayout flLabel;
        @BindView(R.id.ll_goods_wish)
        LinearLayout llWish;
        @BindView(R.id.iv_goods_wish)
        ImageView ivGoodsWish;
        @BindView(R.id.tv_goods_wish_num)
        TextView tvGoodsWishNum;
        @BindView(R.id.tv_goods_brand)
        TextView tvBrandName;
        @BindView(R.id.tvGoodsName)
        TextViewForLabel tvGoodsName;
        @BindView(R.id.cl_presale)
        ConstraintLayout clPresale;
        @BindView(R.id.tv_presale_price)
        TextView tvPresalePrice;
        @BindView(R.id.ll_presale_mind)
        LinearLayout llPresaleRemind;
        @BindView(R.id.iv_presale_remind)
        ImageView ivPresaleRemind;
        @BindView(R.id.tv_presale_remind)
        TextView tvPresaleRemind;
        @BindView(R.id.tvt_presale_time)
        TextViewTime tvtPresaleTime;
        @BindView(R.id.tv_presale_day)
        TextView tvPresaleDay;
        @BindView(R.id.tv_presale_day_value)
        TextView tvPresaleValue;
        @BindView(R.id.v_goods_detail_info_line)
        View vTopLine;

        /**
         * Shared by the flash-sale and presale starters. While it is non-null neither starts
         * another countdown, so only clearCountDown makes room for a new one.
         */
        private CountDownItem countDownTimer;
        /**
         * Replaced by a fresh ToolApp.getUniqueCode value each time a countdown starts, after the
         * old key has been cancelled.
         */
        private String uniqueCode;

        public GoodsDetailMainInfoHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Pause, resume and cancel go to CountDownManager by key, so they act on whichever
         * countdown this holder started last.
         */
        @Override
        public void stopScroll() {
            CountDownManager.getInstance().pause(uniqueCode);
        }

        @Override
        public void startScroll() {
            CountDownManager.getInstance().resume(uniqueCode);
        }

        @Override
        public void releasePager() {
            CountDownManager.getInstance().cancel(uniqueCode);
        }

        /**
         * Hides the presale block and festival image, then branches on status: 1 goes to the
         * not-started layout, 2 to the ongoing one, and any other value to the end state. The top
         * card gets the click listener only when the deep link is non-empty; otherwise the
         * listener is cleared so a reused view does not keep an old one.
         */
        private void bindFlashSaleStatus(GoodsDetailMainRemoteModel remoteModel) {
            ViewUtils.hide(clPresale, ivFestivalTag);
            GoodsDetailMainFlashSaleInfoModel flashSaleModel = remoteModel.getFlashSaleInfo();
            boolean hasDeepLink = !TextUtils.isEmpty(flashSaleModel.getDeepLink());
            llDetailTop.setOnClickListener(hasDeepLink ? clickListener : null);
            switch (flashSaleModel.getStatus()) {
                case 1:
                    bindFlashSaleNotStarted(flashSaleModel, hasDeepLink);
                    break;
                case 2:
                    bindFlashSaleOngoing(flashSaleModel, hasDeepLink);
                    break;
                default:
                    bindFlashSaleEnd(flashSaleModel);
                    break;
            }
        }

        /**
         * With showFlashSaleState false this returns without touching any view, so whatever the
         * layout or a previous bind left stays visible. Otherwise a countdown of 0 shows the
         * time-up text, and a sale count equal to the max count shows sold out. If neither holds,
         * tvFlashDes keeps its previous text.
         */
        private void bindFlashSaleEnd(GoodsDetailMainFlashSaleInfoModel flashSaleModel) {
            if (!showFlashSaleState) {
                return;
            }
            //展示闪购结束状态
            ViewUtils.hide(rlTitleBefore, tvFlashTime, tvEndIn, ivMark, ivFestivalTag, vTopLine);
            ViewUtils.show(rlTitleStartOrEnd);
            if (flashSaleModel.getCountdown() == 0) {
                //闪购时间到
                tvFlashDes.setText(R.string.goodsDetail_time_up);
            } else if (flashSaleModel.getSaleNum() == flashSaleModel.getMaxSaleNum()) {
                //闪购被抢光
                tvFlashDes.setText(R.string.goodsDetail_soldout);
            }
        }

        /**
         * Draws the remaining time at once from the model's countdown, then starts the ticking
         * countdown. The four parts of the split time go to refreshTime in order.
         */
        private void bindFlashSaleOngoing(GoodsDetailMainFlashSaleInfoModel flashSaleModel, boolean hasDeepLink) {
            ViewUtils.hide(rlTitleBefore, vTopLine);
            ViewUtils.show(rlTitleStartOrEnd);
            ivMark.setImageResource(R.drawable.ic_flash_flag_mv);
            // The sold count is concatenated into a string before formatting, so the resource's
            // placeholder receives text.
            tvFlashDes.setText(String.format(getContext().getResources().getString(R.string.special_offer_sold_num),
                    "" + flashSaleModel.getSaleNum()));
            int[] showTime = DateUtils.toDayHourMinuteSecond(flashSaleModel.getCountdown());
            tvFlashTime.refreshTime(showTime[0], showTime[1], showTime[2], showTime[3]);
            startCountDown(flashSaleModel);
        }

        /**
         * Hides the running-sale title first. If joinHours is outside 1..24 it returns there,
         * leaving the before-start title as it was: 0 or 25 returns early, while 12 shows the
         * title.
         */
        private void bindFlashSaleNotStarted(GoodsDetailMainFlashSaleInfoModel flashSaleModel, boolean hasDeepLink) {
            ViewUtils.hide(rlTitleStartOrEnd);
            int joinHours = flashSaleModel.getJoinHours();
            if (!isValidJoinHours(joinHours)) {
                return;
            }
            ViewUtils.show(rlTitleBefore);
            ViewUtils.hide(ivFlashSaleArrow, tvFlashDayString, tvFlashDayValue);
            setNotStartedText(joinHours, hasDeepLink);
            ViewUtils.setOnClickListener(clickListener, tvFlashRemind);
            GoodsDetailNavigator.setFlashRemindState(getContext(), tvFlashRemind, flashSaleModel.getIsFollow());
        }

        private boolean isValidJoinHours(int joinHours) {
            return joinHours > 0 && joinHours <= 24;
        }

        /**
         * Builds the text from the not-started string, the hour count and the singular or plural
         * hour string. For example, joinHours 3 with a deep link in a left-to-right language gives
         * the not-started text, " 3 ", the plural hours string and then ">". joinHours 1 picks the
         * singular string, and RTL languages get "<" instead of ">".
         */
        private void setNotStartedText(int joinHours, boolean hasDeepLink) {
            String notStartText = getContext().getResources().getString(R.string.goodsDetail_notstart) + " " +
                    joinHours + " " + (joinHours > 1 ?
                    getContext().getResources().getString(R.string.goodsDetail_count_down_hours) :
                    getContext().getResources().getString(R.string.goodsDetail_count_down_hour));
            String arrow = BusinessLanguage.isLanguageNeedRTL() ? "<" : ">";
            String newString = hasDeepLink ? new StringBuilder(notStartText).append(arrow).toString() : notStartText;
            SpannableString spannableString = new SpannableString(newString);
            tvDetailFlash.setText(spannableString);
        }

        /**
         * An empty URL only hides the festival image and returns. Otherwise the top card, presale
         * block and top line are hidden, and the image is loaded into ivFestivalTag through the
         * host.
         */
        private void bindFestivalTag(String festivalPicUrl) {
            if (TextUtils.isEmpty(festivalPicUrl)) {
                ViewUtils.hide(ivFestivalTag);
                return;
            }
            ViewUtils.hide(llDetailTop, clPresale, vTopLine);
            ViewUtils.show(ivFestivalTag);
            ImageLoader.getInstance().load(festivalPicUrl).with(host)
                    .intoDrawableTarget(new com.bumptech.glide.request.target.DrawableImageViewTarget(ivFestivalTag) {
                // When the image target is cleared, the row falls back to the no-banner state:
                // image and card hidden, top line shown, the same as hidePresale.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    ViewUtils.hide(ivFestivalTag, llDetailTop);
                    ViewUtils.show(vTopLine);
                    super.onLoadCleared(placeholder);
                }
            });
        }

        /**
         * Starts only when this holder has no countdown. Any leftover key is cancelled before a
         * new one is issued, so the manager stops ticking the old registration.
         */
        private void startCountDown(GoodsDetailMainFlashSaleInfoModel flashSaleModel) {
            if (countDownTimer == null) {
                if (!TextUtils.isEmpty(uniqueCode)) {
                    CountDownManager.getInstance().cancel(uniqueCode);
                }
                uniqueCode = ToolApp.getUniqueCode();
                countDownTimer = new CountDownItem(flashSaleModel.getCountdown()) {
                    @Override
                    public TextViewTime getView() {
                        return tvFlashTime;
                    }

                    @Override
                    public boolean isActive() {
                        return getContext() != null;
                    }

                    @Override
                    public void onTick() {
                        // Remaining seconds are recomputed from wall-clock time on each tick
                        // rather than decremented. For example, duration 7200 started at 1000 and
                        // now 1600 gives 6600 left, whose day part updates the day labels.
                        long currentTime = System.currentTimeMillis() / 1000;
                        long secondLeft = getDuration() - (currentTime - getStartTime());
                        int[] showTime = DateUtils.toDayHourMinuteSecond(secondLeft);
                        GoodsDetailNavigator.setFlashCountDownDay(getContext(), tvFlashDayValue, tvFlashDayString,
                                showTime[0]);
                    }

                    @Override
                    public void onExpire() {
                        if (itemCallback != null) {
                            itemCallback.onTrigger();
                        }
                    }
                };
                CountDownManager.getInstance().start(uniqueCode, countDownTimer);
            }
        }

        /**
         * Needs both base and extended info, otherwise it returns. Logged-in users get the wished
         * state from the server flag (isLike == 1); guests get it from the local wish list keyed
         * by the goods id as a string. A count of 0 or less shows empty text rather than 0.
         */
        private void bindWish(GoodsDetailMainRemoteModel mainRemoteModel) {
            GoodsDetailMainGoodsDetailInfoModel goodsDetailInfo = mainRemoteModel.getGoodsDetailInfo();
            GoodsDetailMainExtInfoModel extInfoModel = mainRemoteModel.getGoodsDetailExtInfo();
            if (goodsDetailInfo == null || extInfoModel == null) {
                return;
            }
            llWish.setOnClickListener(clickListener);
            int wishQuantity = goodsDetailInfo.getLikeCount();
            boolean isWished = UserSecurityManager.getInstance().isLogin() ?
                    extInfoModel.getIsLike() == 1 :
                    WishListHelper.containsWishId(String.valueOf(goodsDetailInfo.getGoodsId()));
            ivGoodsWish.setImageResource(isWished ? R.drawable.ic_detail_red_wish : R.drawable.ic_detail_wish);
            if (wishQuantity <= 0) {
                tvGoodsWishNum.setText("");
            } else {
                tvGoodsWishNum.setText(String.valueOf(wishQuantity));
            }
        }

        /**
         * Chooses one of three layouts. A promote range, where both promote prices are above 0 and
         * differ, gives the two-line layout; a positive promote minimum otherwise gives the
         * promote price beside the struck shop price; anything else shows only the shop price. For
         * example, promote 10 and 20 gives two lines, 10 and 10 gives promote-only, and 0 and 20
         * gives shop price only, because the minimum decides that case.
         */
        private void bindPrice(GoodsDetailMainRemoteModel remoteModel) {
            GoodsDetailMainGoodsDetailInfoModel goodsDetailInfo = remoteModel.getGoodsDetailInfo();
            if (goodsDetailInfo == null) {
                return;
            }
            double promotePriceMin = getMinPromotePrice(remoteModel);
            double promotePriceMax = getMaxPromotePrice(remoteModel);
            boolean hasPromoteMinPrice = DecimalUtils.greaterThan(promotePriceMin, 0);
            boolean hasPromoteMaxPrice = DecimalUtils.greaterThan(promotePriceMax, 0);
            boolean showTwoLineFrontPrice = hasPromoteMinPrice && hasPromoteMaxPrice &&
                    Double.compare(promotePriceMin, promotePriceMax) != 0;
            GoodsShowPrice showPrice = new GoodsShowPrice();
            showPrice.setShopPriceMin(goodsDetailInfo.getShopPriceMin());
            showPrice.setShopPriceMax(goodsDetailInfo.getShopPriceMax());
            showPrice.setPromotePriceMin(promotePriceMin);
            showPrice.setPromotePriceMax(promotePriceMax);
            if (!showTwoLineFrontPrice) {
                bindPriceLines(showPrice, hasPromoteMinPrice);
            } else {
                bindPromoteAndShopPrices(showPrice);
            }
        }

        /**
         * When group info is present, the group price stands in for both ends, so min equals max
         * and the two-line layout is never chosen.
         */
        private double getMaxPromotePrice(GoodsDetailMainRemoteModel remoteModel) {
            return hasGroupInfo(remoteModel) ? remoteModel.getGroupInfo().getGroupPrice() :
                    remoteModel.getGoodsDetailInfo().getPromotePriceMax();
        }

        private double getMinPromotePrice(GoodsDetailMainRemoteModel remoteModel) {
            return hasGroupInfo(remoteModel) ? remoteModel.getGroupInfo().getGroupPrice() :
                    remoteModel.getGoodsDetailInfo().getPromotePriceMin();
        }

        private boolean hasGroupInfo(GoodsDetailMainRemoteModel remoteModel) {
            return remoteModel.getGroupInfo() != null;
        }

        private void bindPriceLines(GoodsShowPrice showPrice, boolean hasPromotePrice) {
            if (hasPromotePrice) {
                bindPromotePriceOnly(showPrice);
            } else {
                bindSinglePriceLine(showPrice);
            }
        }

        /**
         * Resets this view to large gold text and turns on uniform auto-size between 12 and 22 sp
         * in 1 sp steps. The reset is needed because bindPromoteAndShopPrices shrinks the same
         * view to 14 sp with auto-size off on other binds. Equal min and max show one price,
         * otherwise the text is "min - max".
         */
        private void bindSinglePriceLine(GoodsShowPrice showPrice) {
            ViewUtils.hide(tvPromotePriceFirstLine, tvShopPriceFirstLine);
            tvShopPriceSecondLine.setVisibility(View.VISIBLE);
            tvShopPriceSecondLine.setTextColor(ContextCompat.getColor(getContext(), R.color.gold_bea474));
            tvShopPriceSecondLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tvShopPriceSecondLine,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvShopPriceSecondLine, 12,
                    22, 1, TypedValue.COMPLEX_UNIT_SP);
            double shopPriceMin = showPrice.getShopPriceMin();
            double shopPriceMax = showPrice.getShopPriceMax();
            if (Double.compare(shopPriceMin, shopPriceMax) == 0) {
                ViewUtils.setText(tvShopPriceSecondLine,
                        PriceManager.getInstance().getPriceUpWithSymbol(showPrice.getShopPriceMin()));
            } else {
                String shopPriceRange = PriceManager.getInstance().getPriceUpWithSymbol(shopPriceMin) + " - " +
                        PriceManager.getInstance().getPriceUpWithSymbol(shopPriceMax);
                tvShopPriceSecondLine.setText(shopPriceRange);
            }
        }

        /**
         * Only the promote minimum is shown, next to the struck-through shop price or range.
         */
        private void bindPromotePriceOnly(GoodsShowPrice showPrice) {
            ViewUtils.hide(tvShopPriceSecondLine);
            ViewUtils.show(tvPromotePriceFirstLine, tvShopPriceFirstLine);
            ViewUtils.setText(tvPromotePriceFirstLine,
                    PriceManager.getInstance().getPriceUpWithSymbol(showPrice.getPromotePriceMin()));
            bindShopPriceStrikethrough(showPrice);
        }

        /**
         * Formats the shop price or range with getPriceUp, not the WithSymbol variant used for the
         * promote price, and lays a strikethrough over the whole string.
         */
        private void bindShopPriceStrikethrough(GoodsShowPrice showPrice) {
            StringBuilder shopPriceRange = new StringBuilder();
            if (Double.compare(showPrice.getShopPriceMin(), showPrice.getShopPriceMax()) == 0) {
                shopPriceRange.append(PriceManager.getInstance().getPriceUp(showPrice.getShopPriceMin()));
            } else {
                shopPriceRange.append(PriceManager.getInstance().getPriceUp(showPrice.getShopPriceMin()))
                        .append(" - ")
                        .append(PriceManager.getInstance().getPriceUp(showPrice.getShopPriceMax()));
            }
            SpannableString spannableString = new SpannableString(shopPriceRange.toString());
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), 33);
            ViewUtils.setText(tvShopPriceFirstLine, spannableString);
        }

        /**
         * Puts the promote price or range on the first line at 24 sp and the struck-through shop
         * price or range on the second line. Auto-size is switched off before setTextSize, because
         * with uniform auto-size left on from bindSinglePriceLine the fixed 14 sp would not take
         * effect.
         */
        private void bindPromoteAndShopPrices(GoodsShowPrice showPrice) {
            ViewUtils.hide(tvShopPriceFirstLine);
            ViewUtils.show(tvPromotePriceFirstLine, tvShopPriceSecondLine);
            StringBuffer promotePriceBuffer = new StringBuffer();
            double shopPriceMin = showPrice.getShopPriceMin();
            double shopPriceMax = showPrice.getShopPriceMax();
            double promotePriceMinTemp = showPrice.getPromotePriceMin();
            double promotePriceMaxTemp = showPrice.getPromotePriceMax();
            if (Double.compare(promotePriceMinTemp, promotePriceMaxTemp) == 0) {
                promotePriceBuffer.append(PriceManager.getInstance().getPriceUpWithSymbol(promotePriceMinTemp));
            } else {
                promotePriceBuffer.append(PriceManager.getInstance().getPriceUpWithSymbol(promotePriceMinTemp))
                        .append(" - ")
                        .append(PriceManager.getInstance().getPriceUpWithSymbol(promotePriceMaxTemp));
            }
            tvPromotePriceFirstLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tvPromotePriceFirstLine.setText(promotePriceBuffer.toString());

            /*原价（划线）*/
            StringBuffer shopPriceBuffer = new StringBuffer();
            if (Double.compare(shopPriceMin, shopPriceMax) == 0) {
                shopPriceBuffer.append(PriceManager.getInstance().getPriceUp(shopPriceMin));
            } else {
                shopPriceBuffer.append(PriceManager.getInstance().getPriceUp(shopPriceMin))
                        .append(" - ")
                        .append(PriceManager.getInstance().getPriceUp(shopPriceMax));
            }
            SpannableString spannableString = new SpannableString(shopPriceBuffer.toString());
            spannableString.setSpan(new StrikethroughSpan(), 0, shopPriceBuffer.toString().length(), 33);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tvShopPriceSecondLine, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            tvShopPriceSecondLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvShopPriceSecondLine.setText(spannableString);
        }

        /**
         * Labels are bound in list order onto the same two views, so a later matching label
         * overwrites an earlier one. An empty list hides both views; a non-empty list with no type
         * 3, 4 or 99 leaves them as previously bound.
         */
        private void bindLabelList(List<GoodsLabelModel> labelModelList) {
            if (ListUtils.isNotEmpty(labelModelList)) {
                for (GoodsLabelModel goodsLabelModel : labelModelList) {
                    bindLabel(goodsLabelModel);
                }
            } else {
                ViewUtils.hide(ivExtreme, tvPromoteInfo);
            }
        }

        /**
         * Type 3 shows HTML text with the icon hidden, type 4 shows HTML text plus an icon loaded
         * from the label's image URL, and type 99 shows plain red text with the icon hidden. Other
         * types are ignored.
         */
        private void bindLabel(GoodsLabelModel goodsLabelModel) {
            switch (goodsLabelModel.getType()) {
                case 3:
                    bindHtmlLabel(goodsLabelModel);
                    break;
                case 4:
                    bindImageLabel(goodsLabelModel);
                    break;
                case 99:
                    bindColoredLabel(goodsLabelModel);
                    break;
                default:
                    break;
            }
        }

        private void bindColoredLabel(GoodsLabelModel goodsLabelModel) {
            ivExtreme.setVisibility(View.GONE);
            ViewUtils.show(tvPromoteInfo);
            tvPromoteInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            ViewUtils.setText(tvPromoteInfo, goodsLabelModel.getText());
        }

        private void bindImageLabel(GoodsLabelModel goodsLabelModel) {
            ViewUtils.show(tvPromoteInfo, ivExtreme);
            ToolViewExt.setText4Html(tvPromoteInfo, goodsLabelModel.getText());
            ImageLoader.getInstance().load(goodsLabelModel.getImgUrl()).with(host).into(ivExtreme);
        }

        private void bindHtmlLabel(GoodsLabelModel goodsLabelModel) {
            ivExtreme.setVisibility(View.GONE);
            ViewUtils.show(tvPromoteInfo);
            ToolViewExt.setText4Html(tvPromoteInfo, goodsLabelModel.getText());
        }

        /**
         * Expects non-null presale info, which the caller checks. Hides the flash card and
         * festival image and shows the presale block. The presale model is stored as the
         * reminder's tag for the shared click listener, the countdown is drawn and started, and
         * the reminder state follows isFollow == 1.
         */
        private void bindPresale(GoodsDetailMainRemoteModel goodsDetailModel) {
            ViewUtils.hide(llDetailTop, ivFestivalTag);
            clPresale.setVisibility(View.VISIBLE);
            llPresaleRemind.setOnClickListener(clickListener);
            PresaleInfoModel presaleInfoModel = goodsDetailModel.getPresaleInfo();
            llPresaleRemind.setTag(presaleInfoModel);
            bindPresaleCountdown(presaleInfoModel);
            ViewUtils.setText(tvPresalePrice,
                    PriceManager.getInstance().getPriceUpWithSymbol(presaleInfoModel.getPresalePrice()));
            GoodsDetailNavigator.setPresaleRemindState(getContext(), presaleInfoModel.getIsFollow() == 1,
                    llPresaleRemind, ivPresaleRemind, tvPresaleRemind);
        }

        /**
         * Day views are shown only when the first element of the split countdown is above 0, and
         * the label is plural above 1. For example, a day part of 1 shows "1" with the singular
         * string, 3 shows the plural, and 0 hides both.
         */
        private void bindPresaleCountdown(PresaleInfoModel presaleInfoModel) {
            int[] showTime = DateUtils.toDayHourMinuteSecond(presaleInfoModel.getCountdown());
            ViewUtils.setVisibility(showTime[0] > 0 ? View.VISIBLE : View.GONE, tvPresaleValue, tvPresaleDay);
            ViewUtils.setText(tvPresaleValue, showTime[0] > 0 ? String.valueOf(showTime[0]) : "");
            ViewUtils.setText(tvPresaleDay, getContext().getString(showTime[0] > 1 ? R.string.days : R.string.day));
            startPresaleCountDown(presaleInfoModel);
        }

        /**
         * Follows the same single-countdown rule as startCountDown, but ticks the presale time
         * view and adds no per-tick day update, so the day views keep the values set at bind.
         */
        private void startPresaleCountDown(PresaleInfoModel presaleInfoModel) {
            if (countDownTimer == null) {
                if (!TextUtils.isEmpty(uniqueCode)) {
                    CountDownManager.getInstance().cancel(uniqueCode);
                }
                uniqueCode = ToolApp.getUniqueCode();
                countDownTimer = new CountDownItem(presaleInfoModel.getCountdown()) {
                    @Override
                    public TextViewTime getView() {
                        return tvtPresaleTime;
                    }

                    @Override
                    public boolean isActive() {
                        return getContext() != null;
                    }

                    @Override
                    public void onExpire() {
                        if (itemCallback != null) {
                            itemCallback.onTrigger();
                        }
                    }
                };
                CountDownManager.getInstance().start(uniqueCode, countDownTimer);
            }
        }

        /**
         * For a non-empty list, the flexbox is shown, emptied, given the click listener and the
         * whole model as tag under key_item_model, and then gets one view per label in list order.
         * Emptying first keeps labels from piling up on rebind. An empty list hides the flexbox.
         */
        private void bindTextLabels(GoodsDetailMainRemoteModel remoteModel) {
            List<GoodsDetailTextLabelModel> labelModelList = remoteModel.getTextLabelList();
            if (ListUtils.isNotEmpty(labelModelList)) {
                flLabel.setVisibility(View.VISIBLE);
                //先清空已有的标签视图
                flLabel.removeAllViews();

                flLabel.setOnClickListener(clickListener);
                flLabel.setTag(R.id.key_item_model, remoteModel);
                for (GoodsDetailTextLabelModel labelModel : labelModelList) {
                    View textLabelView = createTextLabelView(labelModel);
                    flLabel.addView(textLabelView);
                }
            } else {
                flLabel.setVisibility(View.GONE);
            }
        }

        /**
         * Inflated without a parent, so the label layout's root layout attributes are not applied
         * and addView supplies the flexbox's default params. Border, fill and text colors come
         * from the model's color strings via ToolViewExt.parseColor. The stroke width of 1 and
         * corner radius of 4 are in pixels, as GradientDrawable takes them.
         */
        private View createTextLabelView(GoodsDetailTextLabelModel labelModel) {
            View labelView = getInflater().inflate(R.layout.view_goods_detail_text_label, null);
            TextView tvTextLabel = labelView.findViewById(R.id.tv_text_label);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(1, ToolViewExt.parseColor(labelModel.getBorderColor()));
            gradientDrawable.setColor(ToolViewExt.parseColor(labelModel.getBgColor()));
            gradientDrawable.setCornerRadius(4);
            tvTextLabel.setBackground(gradientDrawable);
            tvTextLabel.setTextColor(ToolViewExt.parseColor(labelModel.getFontColor()));
            ViewUtils.setText(tvTextLabel, labelModel.getText());
            return labelView;
        }

        /**
         * Dropping the reference lets the next start method create a new countdown, while the old
         * one is cancelled by its key.
         */
        private void clearCountDown() {
            countDownTimer = null;
            if (!TextUtils.isEmpty(uniqueCode)) {
                CountDownManager.getInstance().cancel(uniqueCode);
            }
        }

        /**
         * No-banner state: all three banner areas are hidden and the divider line is shown.
         */
        private void hidePresale() {
            ViewUtils.hide(llDetailTop, clPresale, ivFestivalTag);
            ViewUtils.show(vTopLine);
        }
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    // Read only when a flash sale in the end status is bound. False, the default, keeps the end
    // state from being drawn.
    public void setShowFlashSaleState(boolean showFlashSaleState) {
        this.showFlashSaleState = showFlashSaleState;
    }

}
