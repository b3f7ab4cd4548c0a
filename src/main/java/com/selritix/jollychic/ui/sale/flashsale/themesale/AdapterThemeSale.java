/*
 * Turns a list of theme flash-sale entries into rows, each with a top banner, a background image,
 * a horizontal strip of goods and a live countdown. The RecyclerView callbacks and the base
 * adapter's bindItem both route to the same holder helpers, so binding, attach and detach behave
 * alike on either path. One startTime, set at construction or by resetStartTime, is the reference
 * from which every row's countdown subtracts elapsed seconds. Each new holder registers its timer
 * with the shared CountDownManager under a unique tag. It records that tag in tags, so the owning
 * screen can pause, resume or cancel every timer, and stores it on the time view, so attach and
 * detach can handle that one timer.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DateUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownItem;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleViewHelper;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.AdapterFlashBannerGoods;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;
import com.selritix.jollychic.ui.sale.flashsale.model.SpecialFlashModel;
import com.selritix.jollychic.ui.sale.tetris.base.ActionCallback;
import com.selritix.jollychic.ui.widget.TextViewTime;
import com.selritix.jollychic.ui.widget.decoration.FlashBannerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题闪购的Adapter
 */

public class AdapterThemeSale extends BaseRecyclerAdapter {

    //用于图片加载的Fragment
    private BaseFragment placeholder;
    //主题标题的点击事件
    private View.OnClickListener itemClickListener;
    //触发事件接口
    private ActionCallback tetrisListener;
    //当前时间
    private long startTime = System.currentTimeMillis();
    //保存所有的tag
    private ArrayList<String> tags = new ArrayList<>();

    /**
     * The cast holds because every holder this adapter creates comes from createHolder.
     */
    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        bindThemeHolder((ThemeSaleHolder) holder, position);
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel outParamsModel,
                                     int position, @NonNull Object model) {
        fillSpecialImpress(outParamsModel, position, (SpecialFlashModel) model);
    }

    /**
     * Does the same work as bindItem, so a row gets identical setup whichever path binds it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindThemeHolder((ThemeSaleHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachHolder((ThemeSaleHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((ThemeSaleHolder) holder);
    }

    public AdapterThemeSale(Context context, List list,
                            @NonNull BiEventReporter biEventReporter,
                            @NonNull ImpressParamsModel impressParamsModel) {

        super(context, list, biEventReporter, impressParamsModel);
    }

    public ThemeSaleHolder createHolder(ViewGroup parent, int viewType) {
        return new ThemeSaleHolder(LayoutInflater.from(getContext()).inflate(R.layout.list_item_theme_sale, parent, false));
    }

    /**
     * Runs the base binding first, then fills the row from the item at position. A null item
     * leaves the recycled row as it was, including its old images and listeners.
     */
    public void bindThemeHolder(ThemeSaleHolder holder, int position) {

        super.bindItem(holder, position);

        SpecialFlashModel model = (SpecialFlashModel) getItems().get(position);
        if (model != null) {
            loadBannerImage(holder, model);                                                    //加载顶部图片
            loadWholeImage(holder, model);                                                    //加载商品背景图片

            bindFlashGoods(holder, position, model);                                        //绑定商品数据
            holder.bindCountdown(model);

            // An isStart of 1 selects the end_in label; any other value shows start_in.
            holder.tvEnd.setText(model.getIsStart() == 1 ? R.string.end_in : R.string.start_in);

            // The row position becomes the click tag so the listener can map a title click back to
            // its item. With no listener set, the title gets neither a listener nor a tag.
            if (itemClickListener != null) {
                holder.rlThemeTitle.setOnClickListener(itemClickListener);
                holder.rlThemeTitle.setTag(position);
            }
        }
    }

    /**
     * Impression data uses the fixed tab code 1 and takes the category from the item's group id.
     */
    protected void fillSpecialImpress(@NonNull ImpressParamsModel outParamsModel,
                                      int position, @NonNull SpecialFlashModel model) {
        outParamsModel.setPosition(position);
        outParamsModel.setTabCode(String.valueOf(1));
        outParamsModel.setCategoryId(String.valueOf(model.getGroupId()));
        outParamsModel.setEventName("features_impression");
    }

    /**
     * The tag is read from the time view because bindCountdown stores it there. A holder that
     * never started a timer has no tag, so nothing is resumed.
     */
    public void attachHolder(ThemeSaleHolder holder) {
        super.onViewAttachedToWindow(holder);

        String holderTag = (String) holder.tvFlashTime.getTag(R.id.key_item_tag);
        if (!TextUtils.isEmpty(holderTag)) {
            CountDownManager.getInstance().resume(holderTag);
        }
    }

    public void detachHolder(ThemeSaleHolder holder) {
        super.onViewDetachedFromWindow(holder);

        String holderTag = (String) holder.tvFlashTime.getTag(R.id.key_item_tag);
        // Pauses only while the holder still reports a non-negative layout position.
        if (!TextUtils.isEmpty(holderTag) && holder.getLayoutPosition() >= 0) {
            CountDownManager.getInstance().pause(holderTag);
        }
    }

    /**
     * Called after a first-page reload, so the fresh items' countdowns are measured from the
     * moment they arrived.
     */
    public void resetStartTime() {
        startTime = System.currentTimeMillis();
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * 加载商品背景图
     */
    private void loadWholeImage(ThemeSaleHolder holder, SpecialFlashModel model) {
        String imgUrl = model.getWholeImgLink();
        // Images load only after setPlaceholder has supplied a fragment for the loader. An empty
        // URL keeps whatever the view already showed.
        if (!TextUtils.isEmpty(imgUrl) && placeholder != null) {
            ImageLoader.getInstance().load(imgUrl).with(placeholder).into(holder.ivGoodsBack);
        }
    }

    /**
     * 加载商品
     */
    private void bindFlashGoods(ThemeSaleHolder holder, int position, SpecialFlashModel model) {
        // A new goods adapter is built on every bind. With no goods, the strip keeps the adapter
        // it already had.
        List<GoodsFlashSaleModel> listGoods = model.getGoodsList();
        if (ListUtils.size(listGoods) > 0) {
            // The goods adapter gets the row position and the same click listener, so goods clicks
            // reach the handler that also takes title clicks.
            AdapterFlashBannerGoods adapterGoods = new AdapterFlashBannerGoods(getContext(), listGoods, position, itemClickListener);
            adapterGoods.setFragment(placeholder);
            holder.rvFlashGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            holder.rvFlashGoods.setAdapter(adapterGoods);
        }
    }

    /**
     * 加载顶部图片
     */
    private void loadBannerImage(ThemeSaleHolder holder, SpecialFlashModel model) {
        String bannerImgUrl = model.getBannerImgUrl();
        if (!TextUtils.isEmpty(bannerImgUrl) && placeholder != null) {
            ImageLoader.getInstance().load(bannerImgUrl).with(placeholder).into(holder.ivThemeTop);
        }
    }

    /**
     * Holds one row's views plus its countdown. The timer is created on the holder's first bind
     * and reused on later binds.
     */
    class ThemeSaleHolder extends ItemViewHolder implements ViewHolderMarker {
        @BindView(R.id.iv_theme_top)
        ImageView ivThemeTop;
        @BindView(R.id.tv_end)
        TextView tvEnd;
        @BindView(R.id.tvFlashTime)
        TextViewTime tvFlashTime;
        @BindView(R.id.rl_theme_title)
        RelativeLayout rlThemeTitle;
        @BindView(R.id.rv_special_goods)
        RecyclerView rvFlashGoods;
        @BindView(R.id.fl_special_goods)
        FrameLayout flSpecialGoods;
        @BindView(R.id.iv_goods_back)
        ImageView ivGoodsBack;
        @BindView(R.id.tv_flash_time_day_string)
        TextView tvDayString;
        @BindView(R.id.tv_flash_theme_day_value)
        TextView tvDayValue;

        /**
         * countdownTimer stays null until the first bind. holderTag is fixed in the constructor
         * and unique to each holder.
         */
        private CountDownItem countdownTimer;
        private String holderTag;

        public ThemeSaleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The decoration and tag are set once, in the constructor, so rebinding does not stack
            // decorations or change the tag.
            rvFlashGoods.addItemDecoration(new FlashBannerItemDecoration(getContext()));
            holderTag = AdapterThemeSale.class.getSimpleName() + "-" + ToolApp.getUniqueCode();

            rvFlashGoods.setFocusableInTouchMode(false);
            rvFlashGoods.requestFocus();
        }

        /**
         * time is the item's countdown minus whole seconds since startTime: a countdown of 3600
         * with startTime 90 s ago gives 3510. On later binds the existing timer is retargeted to
         * the item's full countdown and to startTime in seconds, so onTick computes 3600 minus the
         * elapsed seconds.
         */
        private void bindCountdown(SpecialFlashModel model) {
            long time = model.getCountdown();
            long diffStartTime = (System.currentTimeMillis() - startTime) / 1000;
            time = time - diffStartTime;

            if (countdownTimer != null) {
                countdownTimer.setDuration(model.getCountdown());
                countdownTimer.setStartTime(startTime / 1000);
            } else {
                // Clears any timer still registered under this holder's tag before a new one
                // starts.
                CountDownManager.getInstance().cancel(holderTag);
                countdownTimer = new CountDownItem(time, System.currentTimeMillis()) {
                    @Override
                    public TextViewTime getView() {
                        return tvFlashTime;
                    }

                    @Override
                    public boolean isActive() {
                        // The timer counts as active only while the adapter's context is non-null.
                        return AdapterThemeSale.this.getContext() != null;
                    }

                    @Override
                    public void onExpire() {
                        // When the timer expires, the callback passed in by the screen fires, if
                        // one was set.
                        if (tetrisListener != null) {
                            tetrisListener.onTrigger();
                        }
                    }

                    @Override
                    public void onTick() {
                        // Seconds left are the duration minus the seconds since the timer's start:
                        // a duration of 3600 with 100 s elapsed gives 3500. Only the day part,
                        // times[0], goes to the two day views.
                        long leftSecond = getDuration() - (System.currentTimeMillis() / 1000 - getStartTime());
                        int[] times = DateUtils.toDayHourMinuteSecond(leftSecond);
                        FlashSaleViewHelper.bindCountdown(AdapterThemeSale.this.getContext(), tvDayValue, tvDayString, times[0]);
                    }
                };

                CountDownManager.getInstance().start(holderTag, countdownTimer);
                // This branch runs only while the holder has no timer, so each holder adds its tag
                // once.
                tags.add(holderTag);
                tvFlashTime.setTag(R.id.key_item_tag, holderTag);
            }
        }
    }

    public void setPlaceholder(BaseFragment placeholder) {
        this.placeholder = placeholder;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTetrisListener(ActionCallback tetrisListener) {
        this.tetrisListener = tetrisListener;
    }

    /**
     * Returns the live list, not a copy; the fragment walks it to pause, resume or cancel every
     * timer.
     */
    public ArrayList<String> getTags() {
        return tags;
    }
}
