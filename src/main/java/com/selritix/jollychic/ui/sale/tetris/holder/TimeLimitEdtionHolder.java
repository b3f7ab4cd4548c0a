/*
 * Draws a timed banner module: a background image or colour, optional text and a countdown, placed
 * inside a constraint layout. bindModule runs the layout, image, text, timer and text-position
 * steps in that order. The countdown is registered with CountDownManager under a per-holder unique
 * code, so the lifecycle callbacks can pause, resume or cancel it by that key. When the timer is
 * off or expires, ad modules switch to their second image or notify the PositionCallback in hide
 * mode, and non-ad modules notify the PositionCallback with their id.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownItem;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.base.PositionCallback;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.TimeLimitEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class TimeLimitEdtionHolder extends BaseEdtionHolder {
    @BindView(R.id.iv_time_limit)
    ImageView ivContent;
    @BindView(R.id.tv_time_limit_text)
    TextView tvContent;
    @BindView(R.id.tv_time_limit_time)
    TextViewTime tvTime;
    @BindView(R.id.rl_time_text_container)
    RelativeLayout rlTimeTextContainer;
    /**
     * The current countdown; null means the next bindModule starts a new one instead of updating
     * this one.
     */
    private CountDownItem countDown;
    private PositionCallback listener;
    /**
     * Key under which this holder's countdown is registered with CountDownManager, fixed at
     * construction.
     */
    private String uniqueCode;

    public TimeLimitEdtionHolder(Context context, View itemView) {
        super(context, itemView);
        // Fills the @BindView fields through TimeLimitEdtionHolder_ViewBinding, so no view field
        // may be used before this line.
        ButterKnife.bind(this, itemView);
        uniqueCode = ToolApp.getUniqueCode();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule baseModule) {
        if (!(baseModule instanceof TimeLimitEdtionModule)) {
            return;
        }
        TimeLimitEdtionModule module = (TimeLimitEdtionModule) baseModule;
        // Order matters: bindTimer may hide rlTimeTextContainer or replace the image set by
        // bindImage, so it runs after both.
        bindLayout(module);
        bindImage(module);
        bindText(module);
        bindTimer(module);
        applyTextLayout(module);
    }

    @Override
    public void markNeedImpress(BaseNativeEdtionModule baseModule) {
        super.markNeedImpress(baseModule);
        //结束倒计时
        ViewUtils.show(rlTimeTextContainer);
        // The text container is shown again because an expired ad may have hidden it; cancelling
        // and nulling countDown makes the next bind start a clean countdown.
        CountDownManager.getInstance().cancel(uniqueCode);
        countDown = null;
    }

    @Override
    public void onDataReady() {
        // Pairing of the hooks: onDataReady and onRefreshStart pause the countdown, onDataCleared
        // and onLoadMore resume it, and onLoadFailed cancels it.
        CountDownManager.getInstance().pause(uniqueCode);
    }

    @Override
    public void onDataCleared() {
        CountDownManager.getInstance().resume(uniqueCode);
    }

    @Override
    public void onLoadFailed() {
        CountDownManager.getInstance().cancel(uniqueCode);
    }

    @Override
    public void onLoadMore() {
        onDataCleared();
    }

    @Override
    public void onRefreshStart() {
        onDataReady();
    }

    /**
     * Without a listener, nothing is reported when a module is shown, expires or is in hide mode.
     */
    public void setListener(PositionCallback listener) {
        this.listener = listener;
    }

    private void bindLayout(TimeLimitEdtionModule module) {
        // The ratio layout applies only to ad mode with a ratio string; every other case gets a
        // fixed 40dp item height.
        if (module.isShowAdModel() && !TextUtils.isEmpty(module.getWhRatio())) {
            setLayoutParamsByRatio(getItemView(), module.getWhRatio());
            applyImageRatio(module.getWhRatio());
        } else {
            setItemLayoutParams(getItemView(), DensityUtils.dp2px(getContext(), 40.0F));
        }
    }

    private void applyImageRatio(String whRatio) {
        int height = calcHeightByRatio(whRatio);
        // The image gets the ratio height and is pinned to all four edges of the container.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, height);
        layoutParams.leftToLeft = R.id.cl_time_limit_container;
        layoutParams.rightToRight = R.id.cl_time_limit_container;
        layoutParams.topToTop = R.id.cl_time_limit_container;
        layoutParams.bottomToBottom = R.id.cl_time_limit_container;
        ivContent.setLayoutParams(layoutParams);
    }

    private void applyTextLayout(TimeLimitEdtionModule module) {
        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The wrap-content text container is placed by the module's horizontal and vertical codes.
        applyHorizontal(module.getHorizontal(), layoutParams);
        applyVertical(module.getVertical(), layoutParams);
        rlTimeTextContainer.setLayoutParams(layoutParams);
    }

    //1：靠左，3：靠右，RTL语言下左右互换，其他值居中
    private void applyHorizontal(int horizontal, @NonNull ConstraintLayout.LayoutParams layoutParams) {
        // Example: horizontal 1 in an RTL language takes the second branch and is pinned right
        // with a 16dp margin; a value such as 0 or 2 pins both sides, which centres it.
        if (horizontal == 1 && !BusinessLanguage.isLanguageNeedRTL() || horizontal == 3 && BusinessLanguage.isLanguageNeedRTL()) {
            layoutParams.leftToLeft = R.id.cl_time_limit_container;
            layoutParams.leftMargin = DensityUtils.dp2px(getContext(), 16.0F);
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
        } else if (horizontal == 3 && !BusinessLanguage.isLanguageNeedRTL() || horizontal == 1 && BusinessLanguage.isLanguageNeedRTL()) {
            layoutParams.rightToRight = R.id.cl_time_limit_container;
            layoutParams.rightMargin = DensityUtils.dp2px(getContext(), 16.0F);
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
        } else {
            layoutParams.leftToLeft = R.id.cl_time_limit_container;
            layoutParams.rightToRight = R.id.cl_time_limit_container;
        }
    }

    //1：顶部，3：底部，其他值居中
    private void applyVertical(int vertical, @NonNull ConstraintLayout.LayoutParams layoutParams) {
        // Example: vertical 3 pins the bottom with an 8dp margin and unsets the top; any value
        // other than 1 or 3 pins both edges, which centres it.
        if (vertical == 1) {
            layoutParams.topToTop = R.id.cl_time_limit_container;
            layoutParams.topMargin = DensityUtils.dp2px(getContext(), 8.0F);
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        } else if (vertical == 3) {
            layoutParams.bottomToBottom = R.id.cl_time_limit_container;
            layoutParams.bottomMargin = DensityUtils.dp2px(getContext(), 8.0F);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
        } else {
            layoutParams.topToTop = R.id.cl_time_limit_container;
            layoutParams.bottomToBottom = R.id.cl_time_limit_container;
        }
    }

    private void bindImage(TimeLimitEdtionModule module) {
        if (module.isShowAdModel() && ListUtils.isNotEmpty(module.getDataList())) {
            // The id becomes native_edtion_ad and the first data item is stored as the tag, which
            // the click listener reads.
            ivContent.setOnClickListener(getClickListener());
            ivContent.setId(R.id.native_edtion_ad);
            ivContent.setTag(R.id.key_tag_glide_ad_image, module.getDataList().get(0));
            ImageLoader.getInstance().load(((EdtionImageDataModel) module.getDataList().get(0)).getImgUrl()).with(getContext()).into(ivContent);
        } else {
            // Without ad data the image shows a solid colour; clearing the bitmap and the listener
            // removes what an earlier bind left.
            ivContent.setBackgroundColor(ToolViewExt.parseColor(module.getShowColor()));
            ivContent.setImageBitmap(null);
            ivContent.setOnClickListener(null);
        }
    }

    private void bindTimer(TimeLimitEdtionModule module) {
        // A disabled timer or no time left goes straight to the expired state without starting a
        // countdown.
        if (!module.isTimeOn() || module.getLeftTime() <= 0) {
            bindAdSecondImage(module);
            notifyModuleShown(module);
            return;
        }
        bindTimerColors(module);
        startCountDown(module);
    }

    private void bindTimerColors(TimeLimitEdtionModule module) {
        // The font colour goes through parseColorHasDefault, and the background colour fills both
        // remaining paint slots.
        int changePaintColor = ToolViewExt.parseColorHasDefault(module.getFontColor(), "");
        int leftColor = ToolViewExt.parseColor(module.getBgColor());
        tvTime.resetPaintColor(changePaintColor, leftColor, leftColor);
    }

    private void startCountDown(final TimeLimitEdtionModule module) {
        // An existing countdown is reused and only gets a new duration and a start time, which
        // here is the analysis time divided by 1000.
        if (countDown == null) {
            //若有倒计时，则取消
            CountDownManager.getInstance().cancel(uniqueCode);
            countDown = new CountDownItem(module.getLeftTime(), module.getAnalysisTime()) {
                @Override
                public TextViewTime getView() {
                    return tvTime;
                }

                @Override
                public boolean isActive() {
                    // The countdown stays active while the holder still has a context.
                    return getContext() != null;
                }

                @Override
                public void onExpire() {
                    // On expiry the same steps run as for a bind with no time left.
                    notifyModuleShown(module);
                    //更新图片为过期图
                    bindAdSecondImage(module);
                }
            };
            CountDownManager.getInstance().start(uniqueCode, countDown);
        } else {
            countDown.setDuration(module.getLeftTime());
            countDown.setStartTime(module.getAnalysisTime() / 1000L);
        }
    }

    private void notifyModuleShown(TimeLimitEdtionModule module) {
        // Ad modules are reported only from bindAdSecondImage in hide mode.
        if (!module.isShowAdModel() && listener != null) {
            //广告需判断后再发送
            listener.onPositionChanged(module.getId());
        }
    }

    private void bindAdSecondImage(final TimeLimitEdtionModule module) {
        if (!module.isShowAdModel()) {
            return;
        }
        //广告隐藏模式，通知隐藏
        if (module.isHideModel() && listener != null) {
            listener.onPositionChanged(module.getId());
        } else {
            // In show mode, or in hide mode with no listener, the timer text is hidden; with at
            // least two images the second replaces the first along with its click tag, and with
            // fewer the first image stays.
            ViewUtils.hide(rlTimeTextContainer);
            //若展示模式，或没有设置数据，则也展示第一张图
            if (ListUtils.size(module.getDataList()) >= 2) {
                ImageLoader.getInstance().load(((EdtionImageDataModel) module.getDataList().get(1)).getImgUrl()).with(getContext())
                        .into(ivContent);
                ivContent.setTag(R.id.key_tag_glide_ad_image, module.getDataList().get(1));
            }
        }
    }

    private void bindText(TimeLimitEdtionModule module) {
        // Null or empty text hides the text view.
        if (TextUtils.isEmpty(module.getText())) {
            ViewUtils.hide(tvContent);
        } else {
            ViewUtils.show(tvContent);
            tvContent.setText(module.getText());
            ViewUtils.setTextColorFromHex(module.getTextColor(), tvContent);
        }
    }
}
