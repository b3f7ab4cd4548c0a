/*
 * Base for view holders that render one native edition module and report its impressions. The
 * adapter supplies the click listener, reporter, page id, span count and source tag through
 * setters. assignDataPositions stamps each image item with its index and its module's ids once,
 * until markNeedImpress re-arms it. syncImpressParams then resizes a caller-owned params list to
 * match the data and fills each entry from those stamps. Layout helpers size the item from a
 * width:height ratio against screen width, and the lifecycle hooks are empty defaults for
 * subclasses to override.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

import java.util.List;

/**
 * <b>Description</b>: Native edition item holder base class.<br>
 */
public abstract class BaseEdtionHolder extends ItemViewHolder {

    private Context context;
    private View.OnClickListener clickListener;
    private BiEventReporter impressHelper;
    private int pageId;
    protected int spanCount;
    protected String sourceTag;

    /**
     * Starts true so the first assignDataPositions call stamps the data. That call clears it, and
     * only markNeedImpress sets it again.
     */
    private boolean dataPending = true;

    public BaseEdtionHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The module argument is ignored; the only effect is to let the next assignDataPositions call
     * re-stamp positions.
     */
    public void markNeedImpress(BaseNativeEdtionModule moduleModel) {
        dataPending = true;
    }

    public abstract void bindModule(BaseNativeEdtionModule moduleModel);
    /**
     * Empty default hook, like the other on* methods below; subclasses override only what they
     * need.
     */
    public void onImpressBound(@NonNull List<ImpressParamsModel> bindList, BaseNativeEdtionModule moduleModel) {

    }
    public void onDataReady() {

    }
    public void onDataCleared() {

    }

    public void onLoadFailed() {

    }

    public void onLoadMore() {

    }

    public void onRefreshStart() {

    }

    public void onRefreshEnd() {

    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public BiEventReporter getImpressHelper() {
        return impressHelper;
    }

    public void setImpressHelper(BiEventReporter impressHelper) {
        this.impressHelper = impressHelper;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Non-image items are skipped but still consume an index, so stamped positions match list
     * indices. An empty or null list returns early and leaves the flag armed for a later call.
     */
    protected void assignDataPositions(List<?> dataList, BaseNativeEdtionModule moduleModel) {
        if (ListUtils.isEmpty(dataList) || !dataPending) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (!(dataList.get(i) instanceof EdtionImageDataModel)) {
                continue;
            }
            EdtionImageDataModel data = (EdtionImageDataModel) dataList.get(i);
            data.setDataPosition(i);
            data.setModulePosition(moduleModel.getId());
            data.setModuleId(moduleModel.getModuleId());
        }
        dataPending = false;
    }

    protected void syncImpressParams(List<?> dataList, @NonNull List<ImpressParamsModel> paramsList) {
        if (ListUtils.isEmpty(dataList)) {
            return;
        }
        // Trims trailing entries so the params list is never longer than the data; 5 params
        // against 3 data items removes the entries at indices 4 and 3.
        while (paramsList.size() > dataList.size()) {
            paramsList.remove(paramsList.size() - 1);
        }
        // Each image item reuses the params entry at its index, or appends a new entry when the
        // list is too short.
        for (int i = 0; i < dataList.size(); i++) {
            if (!(dataList.get(i) instanceof EdtionImageDataModel)) {
                continue;
            }
            EdtionImageDataModel data = (EdtionImageDataModel) dataList.get(i);
            ImpressParamsModel params;
            if (paramsList.size() > i) {
                params = paramsList.get(i);
            } else {
                params = new ImpressParamsModel();
                paramsList.add(params);
            }
            fillImpressParams(params, data);
        }
    }

    /**
     * Reads the position and module ids stamped by assignDataPositions, so it must run after that.
     * Goods id, price, spm and scm are fixed blanks and the event name is constant.
     */
    protected void fillImpressParams(ImpressParamsModel params, EdtionImageDataModel data) {
        params.setFeatureCode(data.getAdCode());
        params.setCategoryId(String.valueOf(data.getModuleId()));
        params.setArea(String.valueOf(data.getModulePosition()));
        params.setPosition(data.getDataPosition());
        params.setGoodsId(0);
        params.setAlgorithm(data.getBiTrackingCode());
        params.setLabel(data.getSpmValue(getPageId()));
        params.setPrice("");
        params.setSpm("");
        params.setScm("");
        params.setEventName("features_impression");
    }

    protected void setLayoutParamsByRatio(View view, String ratio) {
        int height = calcHeightByRatio(ratio);
        setItemLayoutParams(view, height);
    }

    protected void setWrapContentHeight(View view) {
        setItemLayoutParams(view, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void setItemLayoutParams(View view, int height) {
        // With a span count of 3 the item is placed in a staggered grid, so it is given full-span
        // params to stretch across every column. Any other span count gets plain match-parent
        // params.
        if (spanCount != 3) {
            view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));
            return;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, height);
        layoutParams.setFullSpan(true);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Height is screen width times the second parsed part over the first. A parsed pair of [2, 1]
     * on a 1080 px screen gives 1080 * 1 / 2 = 540. Any parse that does not yield exactly two
     * parts returns 0.
     */
    protected int calcHeightByRatio(String ratio) {
        int[] ratios = GoodsHelper.parseRatio(ratio);
        if (ratios.length != 2) {
            return 0;
        }
        int width = ScreenManager.getInstance().getScreenWidth();
        return width * ratios[1] / ratios[0];
    }

    /**
     * Returns without loading when no views are passed, the context is null, or the context is an
     * Activity already destroyed.
     */
    protected void loadImages(ImageView... imageViews) {
        if (imageViews == null || imageViews.length == 0) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (getContext() instanceof Activity && ((Activity) getContext()).isDestroyed()) {
            return;
        }
        for (ImageView imageView : imageViews) {
            ImageLoader.getInstance()
                    .load("")
                    .with(getContext())
                    .into(imageView);
        }
    }

    /**
     * Each segment gets a letter prefix before SpmUtils joins them; page 5, module 12, item 3
     * passes "P5", "M12" and "L3".
     */
    @NonNull
    protected String buildTrackingCode(int moduleId, int itemPos) {
        return SpmUtils.buildSpm("P" + pageId, "M" + moduleId, "L" + itemPos);
    }
}
