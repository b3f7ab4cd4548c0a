/*
 * Feeds a RecyclerView grid whose first row is a header and whose later rows are discounted
 * products. The header shows the start time, a live countdown and a banner image; each product row
 * shows price, sold progress and a discount badge. Holder type, layout and binding are all chosen
 * by position, 0 versus the rest, and binding also checks the model and holder types. Binding the
 * header restarts a countdown keyed by offerType, whose expiry is reported through
 * OnCountdownEndListener. Goods holders run a two-round flip of their badge and report its end
 * through OnItemAnimationEndListener.
 */
package com.selritix.jollychic.ui.sale.special;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownItem;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.sale.special.model.SpecialOfferGoodsModel;
import com.selritix.jollychic.ui.sale.special.model.SpecialOfferInfoModel;
import com.selritix.jollychic.ui.widget.TextViewTime;
import com.selritix.jollychic.ui.widget.animation.Animation3D;

import java.util.Date;
import java.util.List;

/**
 * 特卖大赏适配器
 */

public class AdapterSpecialOfferGoods extends BaseRecyclerAdapter {

    private DateFormatter dateFormatter = new DateFormatter();
    private OnItemAnimationEndListener itemAnimationListener;
    private OnCountdownEndListener countdownEndListener;
    private Resources resources;

    /**
     * Fixed at construction. A value of 0 selects the end-in countdown tip, and the value also
     * decides the buy-button state. It forms part of the countdown tag, so each offer type keeps
     * its own timer.
     */
    private int offerType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routed through bindSpmTrace so that the base adapter's bind runs before the row-specific
        // binding.
        bindSpmTrace((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Read only when the header is bound, so a new URL shows after the header row is bound again.
     */
    private String headerImageUrl;

    public AdapterSpecialOfferGoods(Context context, List<BaseParcelableModel> list, int offerType) {
        super(context, list);
        this.resources = context.getResources();
        this.offerType = offerType;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header (type 1) and every other position is a goods row (type
        // 2), so the list must hold the info model first.
        return position == 0 ? 1 : 2;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return viewType == 1 ? new SpecialIntroViewHolder(getInflater()
                .inflate(R.layout.item_grid_special_offer_intro, parent, false))
                :
                new SpecialGoodsViewHolder(getInflater().inflate(R.layout.item_grid_special_offer_goods,
                        parent, false));
    }

    public void bindSpmTrace(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        BaseParcelableModel model = (BaseParcelableModel) getItems().get(position);
        // Both the model and the holder type are checked. A header slot holding a goods model, or
        // the reverse, gets only the base bind instead of failing a cast.
        if(position == 0 && model instanceof SpecialOfferInfoModel && holder instanceof SpecialIntroViewHolder){
            bindIntroViewHolder((SpecialIntroViewHolder)holder, (SpecialOfferInfoModel)model);
        }else if(position != 0 && model instanceof SpecialOfferGoodsModel
                && holder instanceof SpecialGoodsViewHolder){
            bindGoodsViewHolder((SpecialGoodsViewHolder) holder, (SpecialOfferGoodsModel)model);
        }
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    /**
     * Stores the listener told when a goods row's flip sequence finishes; null turns that callback
     * off.
     */
    public void setClickListener(OnItemAnimationEndListener itemAnimationListener) {
        this.itemAnimationListener = itemAnimationListener;
    }

    /**
     * Stores the listener called when the header countdown expires; while it is null, expiry does
     * nothing, not even zeroing the display.
     */
    public void setLongClickListener(OnCountdownEndListener countdownEndListener) {
        this.countdownEndListener = countdownEndListener;
    }

    public interface OnItemAnimationEndListener{
        void animationEnd(int position);
    }

    private void bindIntroViewHolder(SpecialIntroViewHolder holder, SpecialOfferInfoModel model) {
        // The start time is in seconds. Multiplying by the long literal 1000L gives milliseconds
        // in long arithmetic, so 90 becomes 90000 and large values cannot overflow int range.
        String date = dateFormatter.format4(new Date(model.getStartTime() * 1000L), "");
        holder.tvBegin.setText(resources.getString(R.string.special_offer_begin_time, date));
        startCountdown(holder.tvtTime, model);

        holder.tvTimeTip.setText(offerType == 0
                ? R.string.special_offer_end_in : R.string.start_in);
        // A null or empty URL falls back to the bundled default header image.
        if (!TextUtils.isEmpty(headerImageUrl)) {
            ImageLoader.getInstance().load(headerImageUrl)
                    .with(getContext())
                    .into(holder.ivImg);
        } else {
            ImageLoader.getInstance().load(R.drawable.ic_special_header_default)
                    .with(getContext())
                    .into(holder.ivImg);
        }
    }

    public interface OnCountdownEndListener{
        void onCountdownEnd();
    }

    private void startCountdown(final TextViewTime view, SpecialOfferInfoModel info) {
        // Cancelling under the same tag first means a rebind of the header replaces the running
        // countdown rather than adding a second one driving the same view.
        CountDownManager.getInstance().cancel(FragmentSpecialOffer.TAG_PREFIX + offerType);
        CountDownManager.getInstance().start(FragmentSpecialOffer.TAG_PREFIX + offerType,
                new CountDownItem(info.getCountDown(), System.currentTimeMillis()) {
            @Override
            public TextViewTime getView() {
                return view;
            }

            @Override
            public boolean isActive() {
                // The timer counts as active only while the adapter still has a context.
                return getContext() != null;
            }

            @Override
            public void onExpire() {
                if (countdownEndListener != null) {
                    countdownEndListener.onCountdownEnd();
                    getView().refreshTime(0, 0, 0);
                }
            }
        });
    }

    private void bindGoodsViewHolder(SpecialGoodsViewHolder holder, SpecialOfferGoodsModel goods) {
        // Sold progress and the sold-out overlay are set first; updateSoldProgress handles the
        // zero and full cases.
        updateSoldProgress(holder, goods.getMaxSaleNum(), goods.getRealSaleNum());
        holder.tvGoodsIntro.setText(goods.getGoodsDescription());
        holder.tvSoldNum.setText(resources.getString(R.string.special_offer_sold_num,
                String.valueOf(goods.getRealSaleNum())));
        holder.tvGoodsPrice.setText(PriceManager.getInstance().getSSPromotePrice(
                goods.getSpecialPrice(),
                goods.getGoodsPrice(),
                ContextCompat.getColor(getContext(), R.color.red_ff0000),
                ContextCompat.getColor(getContext(), R.color.grey_font2), 18, 13,
                true));

        ImageLoader.getInstance().load(goods.getWholeImgLink())
                .with(getContext())
                .placeholder(R.drawable.bg_default_download)
                .error(R.drawable.ic_error)
                .into(holder.ivGoodsImg);

        holder.tvOffNum.setText(goods.getDiscountShow());
        // Every bind resets the badge to its discount face with the label hidden, because a
        // recycled holder may still show the label left by an earlier flip.
        holder.llSpecialOffNum.setVisibility(View.VISIBLE);
        holder.ivLabel.setVisibility(View.GONE);

        holder.btnBuy.setEnabled(offerType != 1);
        holder.btnBuy.setClickable(offerType == 1);
    }

    class SpecialIntroViewHolder extends ItemViewHolder {

        @BindView(R.id.iv_item_special_offer_img)
        ImageView ivImg;
        @BindView(R.id.tv_item_special_offer_begin)
        TextView tvBegin;
        @BindView(R.id.tvt_item_special_time)
        TextViewTime tvtTime;
        @BindView(R.id.tv_item_special_time_tip)
        TextView tvTimeTip;

        SpecialIntroViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public class SpecialGoodsViewHolder extends ItemViewHolder {

        @BindView(R.id.iv_special_offer_img)
        ImageView ivGoodsImg;
        @BindView(R.id.tv_special_offer_goods_intro)
        TextView tvGoodsIntro;
        @BindView(R.id.tv_special_offer_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.pb_special_sold)
        ProgressBar pbSold;
        @BindView(R.id.tv_special_sold_num)
        TextView tvSoldNum;
        @BindView(R.id.ll_special_offer_off_num)
        LinearLayout llSpecialOffNum;
        @BindView(R.id.tv_special_offer_off_num)
        TextView tvOffNum;
        @BindView(R.id.iv_special_offer_label)
        ImageView ivLabel;
        @BindView(R.id.fl_special_offer_off_num)
        FrameLayout flSpecialOffNum;
        @BindView(R.id.rl_special_offer_sold_out)
        RelativeLayout rlSoldOut;
        @BindView(R.id.btn_special_offer_goods_buy)
        Button btnBuy;

        /**
         * Each flip half lasts 200 ms, so one full startFlip sequence of four halves runs 800 ms.
         */
        private final int animationDuration = 200;
        private Animation flipInAnimation;
        private Animation flipOutAnimation;
        /**
         * False during the first round of a startFlip sequence and true during the second. It
         * decides whether the end of a flip-in starts another round or reports completion.
         */
        private boolean flipped;

        public SpecialGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The pivot is half of 30 dp and half of 37 dp, each converted to pixels, so the badge
            // rotates about the middle of that area.
            float centerX = DensityUtils.dpToPx(AdapterSpecialOfferGoods.this.getContext(), 30.0F) / 2.0F;
            float centerY = DensityUtils.dpToPx(AdapterSpecialOfferGoods.this.getContext(), 37.0F) / 2.0F;
            // Flip-out runs from 0 to 90 and flip-in from -90 to 0; startFlipIn swaps the shown
            // face between the two.
            flipOutAnimation = new Animation3D(0, 90, centerX, centerY, 0.0f, true);
            flipOutAnimation.setAnimationListener(new FlipAnimationListener(true));
            flipOutAnimation.setDuration(animationDuration);
            flipOutAnimation.setFillAfter(true);
            flipOutAnimation.setInterpolator(new AccelerateInterpolator());

            flipInAnimation = new Animation3D(-90, 0, centerX, centerY, 0.0f, false);
            flipInAnimation.setAnimationListener(new FlipAnimationListener(false));
            flipInAnimation.setDuration(animationDuration);
            flipInAnimation.setFillAfter(true);
            flipInAnimation.setInterpolator(new AccelerateInterpolator());
        }

        private class FlipAnimationListener implements Animation.AnimationListener{
            private boolean isFlipOut;

            FlipAnimationListener(boolean isFlipOut) {
                this.isFlipOut = isFlipOut;
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Traced from startFlip: the out-flip ends and the in-flip starts with the label
                // shown. That in-flip ends with flipped false, so flipped becomes true and out
                // runs again. The second out-flip ends and the in-flip swaps back to the discount.
                // This last in-flip ends with flipped true, so the row's current layout position
                // is reported.
                if(isFlipOut){
                    startFlipIn();
                }else{
                    if (!flipped) {
                        startFlipOut();
                        flipped = true;
                    }else {
                        if (itemAnimationListener != null) {
                            itemAnimationListener.animationEnd(getLayoutPosition());
                        }
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }

        /**
         * Restores the discount face and stops any flip without reporting completion; flipped is
         * left unchanged until the next startFlip resets it.
         */
        public void resetFlip(){
            ViewUtils.show(llSpecialOffNum);
            ViewUtils.hide(ivLabel);
            flSpecialOffNum.clearAnimation();
        }

        /**
         * Starts the full sequence. Clearing flipped first makes it run two rounds before the
         * listener fires.
         */
        public void startFlip(){
            flipped = false;
            ViewUtils.show(llSpecialOffNum);
            ViewUtils.hide(ivLabel);
            startFlipOut();
        }

        private void startFlipOut(){
            flSpecialOffNum.clearAnimation();
            flSpecialOffNum.startAnimation(flipOutAnimation);
        }

        private void startFlipIn(){
            // The next face is the opposite of the current one, judged by whether the discount
            // layout is GONE.
            if(llSpecialOffNum.getVisibility() != View.GONE){
                ViewUtils.hide(llSpecialOffNum);
                ViewUtils.show(ivLabel);
            }else{
                ViewUtils.show(llSpecialOffNum);
                ViewUtils.hide(ivLabel);
            }

            flSpecialOffNum.clearAnimation();
            flSpecialOffNum.startAnimation(flipInAnimation);
        }
    }

    private void updateSoldProgress(SpecialGoodsViewHolder holder, int maxSaleNum, int realSaleNum) {
        // A zero maximum hides the bar instead of giving it a zero range.
        if (maxSaleNum == 0) {
            ViewUtils.hide(holder.pbSold);
        }else{
            ViewUtils.show(holder.pbSold);
            holder.pbSold.setMax(maxSaleNum);
            holder.pbSold.setProgress(realSaleNum);
        }

        // The overlay needs a nonzero maximum that is exactly reached. Max 50 with 50 sold shows
        // it, 49 sold hides it, and max 0 with 0 sold never shows it.
        if (maxSaleNum != 0 && maxSaleNum == realSaleNum) {
            ViewUtils.show(holder.rlSoldOut);
        }else{
            ViewUtils.hide(holder.rlSoldOut);
        }
    }
}
