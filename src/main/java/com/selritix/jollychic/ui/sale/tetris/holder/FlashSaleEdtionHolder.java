/*
 * Renders a flash-sale module in a feed row, showing either a timer, a horizontal goods list and a
 * background, or a single fallback image when there is nothing to sell. bindModule first checks
 * whether the module is new to this holder. If it is, markNeedImpress drops the old goods adapter
 * and cancels the old countdown, and bindModule then binds either the sale view or the fallback
 * view. A per-instance tag keys this holder's countdown in the shared CountDownManager, and the
 * list lifecycle callbacks pause, resume or cancel the countdown by that tag. When the countdown
 * expires, the listener given to setListener is notified.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownItem;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.sale.tetris.base.ActionCallback;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.data.AdapterEdtionFsGoods;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;
import com.selritix.jollychic.ui.widget.TextViewTime;
import com.selritix.jollychic.ui.widget.decoration.FlashSaleEdtionDecoration;

public class FlashSaleEdtionHolder extends BaseEdtionHolder {

    @BindView(R.id.ll_edtion_flash_sale_container)
    LinearLayout llFsContainer;

    @BindView(R.id.tv_edtion_flash_end_in)
    TextView tvEndIn;

    @BindView(R.id.tvt_edtion_flash_time)
    TextViewTime tvtTime;

    @BindView(R.id.rv_edtion_flash_data)
    RecyclerView rvGoods;

    @BindView(R.id.iv_edtion_flash_sale_default_img)
    ImageView ivDefault;

    @BindView(R.id.v_edtion_flash_sale_line)
    View vLine;

    @BindView(R.id.fl_edtion_flash_sale_container)
    FrameLayoutForImageBg flFsContainer;

    /**
     * Built once per goods list in bindGoods and reused across rebinds. markNeedImpress releases
     * it and sets it to null, so the next bind builds a fresh one.
     */
    private AdapterEdtionFsGoods goodsAdapter;
    /**
     * Key of this holder's entry in CountDownManager: the class name plus the creation time in
     * milliseconds, so holders created at different milliseconds get different keys.
     */
    private String countDownTag;
    /**
     * May stay null, in which case an expiring countdown notifies no one.
     */
    private ActionCallback listener;

    public FlashSaleEdtionHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        rvGoods.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        FlashSaleEdtionDecoration itemDecoration = new FlashSaleEdtionDecoration(getContext());
        rvGoods.addItemDecoration(itemDecoration);
        rvGoods.setLayoutManager(layoutManager);
        rvGoods.setFocusableInTouchMode(false);
        rvGoods.requestFocus();
        countDownTag = FlashSaleEdtionHolder.class.getSimpleName() + System.currentTimeMillis();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule baseModule) {
        setWrapContentHeight(getItemView());

        if (baseModule instanceof FlashSaleEdtionModule) {
            FlashSaleEdtionModule flashSaleModule = (FlashSaleEdtionModule) baseModule;
            ViewUtils.setVisibility(flashSaleModule.hasTopBorder() ? View.VISIBLE : View.GONE, vLine);
            // Must run before the views are bound. For a module whose countdown has not started,
            // it clears the adapter and the running countdown, so startCountDown and bindGoods
            // below rebuild them for this module.
            startCountDownIfNeeded(flashSaleModule);

            // A module that has sale info but an empty goods list also falls back to the default
            // image, since neither the countdown nor the adapter is built without goods.
            boolean isNoFsInfo = flashSaleModule.isNoFlashSaleInfo() || ListUtils.isEmpty(flashSaleModule.getFlashSaleGoodsList());
            if (isNoFsInfo) {
                bindNoSaleView(flashSaleModule);
            } else {
                bindFlashSale(flashSaleModule);
            }
        }
    }

    @Override
    public void markNeedImpress(BaseNativeEdtionModule module) {
        super.markNeedImpress(module);
        if (module instanceof FlashSaleEdtionModule) {
            FlashSaleEdtionModule flashSaleModule = (FlashSaleEdtionModule) module;
            // Resets only when the module has sale info and an adapter exists. For a no-sale
            // module, or a holder that has not built an adapter yet, only the base behaviour runs.
            if (!flashSaleModule.isNoFlashSaleInfo() && (goodsAdapter != null)) {
                goodsAdapter.release();
                goodsAdapter = null;
                // Cancelling here clears the way for startCountDown, which starts a countdown only
                // when the manager does not already contain this tag.
                CountDownManager.getInstance().cancel(countDownTag);
            }
        }
    }

    @Override
    public void onDataReady() {
        // Refresh start also lands here and pauses the timer. onDataCleared and onLoadMore resume
        // it, and a failed load cancels it.
        CountDownManager.getInstance().pause(countDownTag);
    }

    @Override
    public void onDataCleared() {
        CountDownManager.getInstance().resume(countDownTag);
    }

    @Override
    public void onLoadFailed() {
        CountDownManager.getInstance().cancel(countDownTag);
    }

    @Override
    public void onLoadMore() {
        onDataCleared();
    }

    @Override
    public void onRefreshStart() {
        onDataReady();
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    private void bindFlashSale(FlashSaleEdtionModule flashSaleModule) {
        ViewUtils.show(flFsContainer);
        ViewUtils.hide(ivDefault);

        // A running sale counts down to its end and a pending one to its start. startCountDown
        // picks the matching time by the same flag.
        tvEndIn.setText(flashSaleModule.isFlashSaleRunning() ? R.string.end_in : R.string.start_in);
        flFsContainer.loadBgImg(flashSaleModule.getBgImg());

        bindColors(flashSaleModule);
        startCountDown(flashSaleModule);
        bindGoods(flashSaleModule);

        // The listener is attached only once and then reused. The tag set next carries the current
        // module, so a click sees the latest bind.
        if (!llFsContainer.hasOnClickListeners()) {
            llFsContainer.setOnClickListener(getClickListener());
        }
        llFsContainer.setTag(flashSaleModule);
        // The tracking value is built from the page id and the module id, with an empty third
        // part.
        SpmUtils.setSpmItemValue(llFsContainer, SpmUtils.buildSpm(getPageId() + "", flashSaleModule.getModuleId() + "", ""));
    }

    private void bindColors(FlashSaleEdtionModule flashSaleModule) {
        // Null or empty colours become empty strings before parsing. fontColor2 tints the label,
        // while fontColor3 and bgColor3 go to the timer's paint.
        String color2Str = TextUtils.isEmpty(flashSaleModule.getFontColor2()) ? "" : flashSaleModule.getFontColor2();
        int color2 = ToolViewExt.parseColor(color2Str);
        tvEndIn.setTextColor(color2);

        String color3Str = TextUtils.isEmpty(flashSaleModule.getFontColor3()) ? "" : flashSaleModule.getFontColor3();
        int color3 = ToolViewExt.parseColor(color3Str);

        String color4Str = TextUtils.isEmpty(flashSaleModule.getBgColor3()) ? "" : flashSaleModule.getBgColor3();
        int color4 = ToolViewExt.parseColor(color4Str);
        tvtTime.resetPaintColor(color3, color4);
    }

    private void startCountDown(FlashSaleEdtionModule flashSaleModule) {
        if (!ListUtils.isEmpty(flashSaleModule.getFlashSaleGoodsList())) {
            boolean isFlashSaleRunning = flashSaleModule.isFlashSaleRunning();
            // Example: a running sale takes the countdown of the first goods item, while a sale
            // that has not begun uses the module's not-begin countdown.
            long startCountDownTime = isFlashSaleRunning ?
                    flashSaleModule.getFlashSaleGoodsList().get(0).getCountdown() : flashSaleModule.getNotBeginCountDown();
            // If this tag is already registered, the running countdown is kept, so rebinding the
            // same module does not restart the timer.
            boolean isStartCountDownTime = CountDownManager.getInstance().contains(countDownTag);
            if (!isStartCountDownTime) {
                // Flagging the module makes startCountDownIfNeeded skip the reset on later binds
                // of the same module.
                flashSaleModule.setStartCountDownTime(true);
                CountDownItem countDownItem = new CountDownItem(startCountDownTime) {
                    @Override
                    public TextViewTime getView() {
                        return tvtTime;
                    }

                    @Override
                    public boolean isActive() {
                        // The item counts as active for as long as the holder still has a context.
                        return FlashSaleEdtionHolder.this.getContext() != null;
                    }

                    @Override
                    public void onExpire() {
                        if (listener != null) {
                            listener.onTrigger();
                        }
                    }
                };
                CountDownManager.getInstance().start(countDownTag, countDownItem);
            }
        }
    }

    private void bindGoods(FlashSaleEdtionModule flashSaleModule) {
        // An existing adapter is kept as is. A new one is built only when the adapter is null and
        // the list is non-empty.
        if (!ListUtils.isEmpty(flashSaleModule.getFlashSaleGoodsList()) && (goodsAdapter == null)) {
            goodsAdapter = new AdapterEdtionFsGoods(
                    getContext(),
                    getPageId(),
                    flashSaleModule,
                    getClickListener(),
                    getImpressHelper(),
                    new ImpressParamsModel()
            );
            rvGoods.setAdapter(goodsAdapter);
        }
    }

    private void bindNoSaleView(FlashSaleEdtionModule flashSaleModule) {
        ViewUtils.hide(flFsContainer);
        ViewUtils.show(ivDefault);
        // Only the no-info case sets the placeholder drawable. When the goods list is merely
        // empty, the image keeps whatever it showed before.
        if (flashSaleModule.isNoFlashSaleInfo()) {
            ivDefault.setImageResource(R.drawable.ic_home_no_flashsale);
        }

        if (!ivDefault.hasOnClickListeners()) {
            ivDefault.setOnClickListener(getClickListener());
        }
        ivDefault.setTag(flashSaleModule);
        SpmUtils.setSpmItemValue(ivDefault, SpmUtils.buildSpm(getPageId() + "", flashSaleModule.getModuleId() + "", ""));
    }

    // Re-runs the impress reset while the module's countdown has not been started yet.
    private void startCountDownIfNeeded(FlashSaleEdtionModule flashSaleModule) {
        // Once startCountDown has flagged the module, later binds of it skip the reset, so its
        // countdown and adapter survive rebinding.
        if (!flashSaleModule.isStartCountDownTime()) {
            markNeedImpress(flashSaleModule);
        }
    }
}
