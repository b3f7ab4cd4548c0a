/*
 * Feeds a RecyclerView from a list of edition operation models: each item's module supplies the
 * view type, and the model whose module matches builds the BaseEdtionHolder. The RecyclerView
 * attach, detach and recycle callbacks forward to attachHolder, detachHolder and releaseHolder.
 * These call holder hooks and keep attachedHolders keyed by layout position, so pauseAll,
 * resumeAll and destroyAll reach the holders currently on screen. When tracking is on, attaching a
 * marked holder lets it fill the shared impressParams list, which is sent through the
 * BiEventReporter and then emptied. Settings such as tabPosition, spanCount and rootSpm are copied
 * into holders at bind time, so they should be set before binding.
 */
package com.selritix.jollychic.ui.sale.tetris;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.base.ActionCallback;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.base.PositionCallback;
import com.selritix.jollychic.ui.sale.tetris.holder.EmptyEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.FlashSaleEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.TimeLimitEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;

import java.util.ArrayList;
import java.util.List;

public class EdtionAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, BaseEdtionOperationModel> {
    /**
     * Handed to every holder in bindEdtionHolder; BaseEdtionFragment passes itself here.
     */
    private View.OnClickListener clickListener33;
    private BiEventReporter exposureTracker;
    private int spanCount;
    private boolean trackingEnabled;
    /**
     * Holders currently attached, keyed by the layout position they had when attached.
     */
    private SparseArray<BaseEdtionHolder> attachedHolders;
    /**
     * Null until markAllChanged runs; a true entry makes the next bind of that position call
     * markNeedImpress once.
     */
    private SparseBooleanArray changedPositions;
    private ActionCallback flashSaleListener;
    private PositionCallback timeLimitListener;
    private int tabPosition;
    private String rootSpm;
    /**
     * Created on the first tracked attach and reused afterwards; it is emptied after each send.
     */
    private List<ImpressParamsModel> impressParams;

    /**
     * BaseEdtionFragment passes itself as both the impression reporter and the click listener.
     */
    public EdtionAdapter(Context context, List<BaseEdtionOperationModel> items,
                         @NonNull BiEventReporter impressHelper, View.OnClickListener listener, int spanCount) {
        super(context, items);
        this.clickListener33 = listener;
        this.exposureTracker = impressHelper;
        // Read once here, so a later change to the Countly setting does not reach an existing
        // adapter.
        this.trackingEnabled = AppConfigPrefs.getInstance().isCountlyEnabled();
        this.spanCount = spanCount;
        this.attachedHolders = new SparseArray<>();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        detachHolder((BaseEdtionHolder) holder);
    }

    /**
     * Calls onRefreshStart, then drops the holder's attachedHolders entry so the pause, resume and
     * destroy loops stop reaching it.
     */
    public void detachHolder(BaseEdtionHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onRefreshStart();
        attachedHolders.remove(holder.getLayoutPosition());
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        attachHolder((BaseEdtionHolder) holder);
    }

    /**
     * Calls onLoadMore, records the holder under its layout position, then, for tracked marker
     * holders, collects and sends the item's impressions right away.
     */
    public void attachHolder(BaseEdtionHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onLoadMore();
        int position = holder.getLayoutPosition();
        // A holder without a layout position reports -1 and is neither recorded nor tracked.
        if (position >= 0 && position <= getItems().size()) {
            attachedHolders.put(position, holder);
            if (trackingEnabled && holder instanceof ViewHolderMarker) {
                BaseEdtionOperationModel item = getItems().get(position);
                // A null item records the holder but sends nothing.
                if (item != null) {
                    trackImpression(holder, item);
                    sendExposureEvents();
                }
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        releaseHolder((BaseEdtionHolder) holder);
    }

    @Override
    public int getItemViewType(int position) {
        // A null item or module falls back to the default view type; bindEdtionHolder skips it.
        BaseEdtionOperationModel item = getItems().get(position);
        if (item == null || item.getEdtionModule() == null) {
            return super.getItemViewType(position);
        }
        return item.getEdtionModule().getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEdtionHolder(parent, viewType);
    }

    /**
     * Scans the items for the first non-null model whose module reports this view type and lets
     * that model build the holder. The default type used for null items matches no module, so
     * those positions get an EmptyEdtionHolder with the default layout.
     */
    public BaseEdtionHolder createEdtionHolder(ViewGroup parent, int viewType) {
        for (BaseEdtionOperationModel model : getItems()) {
            if (model != null && model.getEdtionModule() != null
                    && viewType == model.getEdtionModule().getViewType()) {
                return model.createEdtionHolder();
            }
        }
        return new EmptyEdtionHolder(getContext(), getInflater().inflate(R.layout.layout_edtion_defalut, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEdtionHolder((BaseEdtionHolder) holder, position);
    }

    /**
     * Null items or modules return before any setter runs, so the holder keeps whatever state it
     * had.
     */
    public void bindEdtionHolder(BaseEdtionHolder holder, int position) {
        if (getItems().get(position) == null ||
                getItems().get(position).getEdtionModule() == null) {
            return;
        }
        // tabPosition holds the image show type (the layout's span kind) and spanCount the edition
        // id (BaseEdtionFragment.showItems), so they go to setSpanCount and setPageId crosswise.
        holder.setSpanCount(tabPosition);
        holder.setClickListener(clickListener33);
        holder.setImpressHelper(exposureTracker);
        holder.setPageId(spanCount);
        holder.setSourceTag(rootSpm);
        // The size check works as a range check because markAllChanged fills keys 0 to n-1 without
        // gaps. For example, after marking 5 items, position 3 passes, is reset to false, and a
        // later rebind of it skips markNeedImpress.
        if (changedPositions != null && changedPositions.size() > position && changedPositions.get(position)) {
            changedPositions.put(position, false);
            holder.markNeedImpress(getItems().get(position).getEdtionModule());
        }
        holder.bindModule(getItems().get(position).getEdtionModule());
        // These listeners are set after bindModule, so bindModule runs with the listener left from
        // any earlier bind.
        if (holder instanceof FlashSaleEdtionHolder) {
            ((FlashSaleEdtionHolder) holder).setListener(flashSaleListener);
        }
        if (holder instanceof TimeLimitEdtionHolder) {
            ((TimeLimitEdtionHolder) holder).setListener(timeLimitListener);
        }
    }

    /**
     * The holder's onRefreshEnd runs before the superclass recycle handling.
     */
    public void releaseHolder(BaseEdtionHolder holder) {
        holder.onRefreshEnd();
        super.onViewRecycled(holder);
    }

    /**
     * Replaces any earlier map, so each position from 0 to the current item count minus 1 is
     * marked; positions added later stay unmarked.
     */
    public void markAllChanged() {
        changedPositions = new SparseBooleanArray();
        for (int i = 0; i < getItems().size(); i++) {
            changedPositions.put(i, true);
        }
    }

    public void setFlashSaleListener(ActionCallback flashSaleListener) {
        this.flashSaleListener = flashSaleListener;
    }

    public void setTimeLimitListener(PositionCallback timeLimitListener) {
        this.timeLimitListener = timeLimitListener;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public void setRootSpm(String rootSpm) {
        this.rootSpm = rootSpm;
    }

    /**
     * Called from BaseEdtionFragment.onPauseActive; each attached holder gets onDataReady.
     */
    public void pauseAll() {
        for (int i = 0; i < attachedHolders.size(); i++) {
            BaseEdtionHolder holder = attachedHolders.valueAt(i);
            holder.onDataReady();
        }
    }

    /**
     * Called from BaseEdtionFragment.onFragmentResult; each attached holder gets onDataCleared.
     */
    public void resumeAll() {
        for (int i = 0; i < attachedHolders.size(); i++) {
            BaseEdtionHolder holder = attachedHolders.valueAt(i);
            holder.onDataCleared();
        }
    }

    /**
     * Called from BaseEdtionFragment.onDestroy before the superclass teardown; each attached
     * holder gets onLoadFailed.
     */
    public void destroyAll() {
        for (int i = 0; i < attachedHolders.size(); i++) {
            BaseEdtionHolder holder = attachedHolders.valueAt(i);
            holder.onLoadFailed();
        }
    }

    private void trackImpression(BaseEdtionHolder holder, BaseEdtionOperationModel item) {
        if (impressParams == null) {
            impressParams = new ArrayList<>();
        }
        // The holder appends its params for this module into the shared list that
        // sendExposureEvents drains.
        holder.onImpressBound(impressParams, item.getEdtionModule());
    }

    private void sendExposureEvents() {
        // Stored impressions are sent once, then impressParams is cleared.
        for (ImpressParamsModel params : impressParams) {
            exposureTracker.sendExposureEvent(params.getEventName(), params);
        }
        impressParams.clear();
    }
}
