/*
 * Base class for the edition-page row adapters. It adds an SPM parameter holder that subclasses
 * read when binding, plus empty auto-scroll hooks that, among these adapters, only the carousel
 * overrides. It also has a helper that sizes a row from a two-part ratio and the screen width.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.base.adapter.BaseImpressAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.store.model.StoreSpmParamsModel;

import java.util.List;

/**
 * 编辑版 适配器基类
 */
public abstract class EdtionBaseAdapter<VH extends ItemViewHolder, T> extends BaseImpressAdapter<T, VH> {

    /**
     * Stays null until setSpmParams is called, and the subclasses check for null before using it.
     */
    protected StoreSpmParamsModel spmParams;

    public EdtionBaseAdapter(Context context, List<T> items, @NonNull BiEventReporter tracker, @NonNull ImpressParamsModel impressParams) {
        super(context, items, tracker, impressParams);
    }

    public void onPauseAutoScroll() {

    }

    public void onResumeAutoScroll() {

    }

    protected void applyImageRatio(View itemView, String imageRatio) {
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, computeImageHeight(imageRatio)));
    }

    protected int computeImageHeight(String imageRatio) {
        int imageHeight = 0;
        int[] ints = GoodsHelper.parseRatio(imageRatio);
        if (ints.length == 2) {
            // Multiplying before dividing keeps precision. Parts {2, 1} on a 1080-pixel screen
            // give 1080 * 1 / 2 = 540, and parts {7, 3} give 3240 / 7 = 462 after truncation. Any
            // result other than two parts leaves the height at 0.
            imageHeight = ScreenManager.getInstance().getScreenWidth() * ints[1] / ints[0];
        }
        return imageHeight;
    }

    public void setSpmParams(StoreSpmParamsModel spmParams) {
        this.spmParams = spmParams;
    }
}
