/*
 * Binds every item through one shared path, onBindBase, which does the parent class's click and
 * spm binding and then trackImpression. trackImpression turns the adapter position into a data
 * position, skips positions already recorded in impressedPositions, asks the isImpressable chain,
 * and sends one event built from a per-item copy of the base params. The record is keyed by data
 * position, so every data change must clear it, or new items at old positions would never report.
 * The many same-purpose methods are chains of overridable defaults, so a subclass can override
 * whichever name it uses.
 */
package com.selritix.jollychic.ui.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;

import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

/**
 * Description: 带曝光上报的 recyclerView adapter 基类 (also usable as a vlayout sub-adapter).
 * <br> Besides the item clicks and spm of {@link BaseDelegateAdapter}, every data item reports one
 * exposure ("goods_impression" unless the filled params name another event) through the
 * {@link BiEventReporter} the first time it is bound. The params sent are a copy of the base
 * params given to the constructor, filled by {@link #fillImpressParams} for the item.
 * <br> Subclasses call one of the base binding methods ({@link #onBindViewHolder},
 * {@link #bindItem}, {@link #bindHolder}, {@link #onBindItem}...) from
 * their own binding; all of them do the same base work. Adapter positions are turned into data
 * positions by {@link #getDataPosition(int)} for lists with header rows.
 *
 * @param <T>  data item type
 * @param <VH> view holder type
 */
public abstract class BaseImpressAdapter<T, VH extends ItemViewHolder> extends BaseDelegateAdapter<VH, T> {

    public static final String DEFAULT_IMPRESS_EVENT = "goods_impression";

    /**
     * A null reporter disables reporting entirely: trackImpression returns before any bookkeeping,
     * so items bound while it is null are not marked and will report once a reporter is set.
     */
    private BiEventReporter eventReporter;
    /**
     * Never null after construction; it is the template copied for each report.
     */
    private ImpressParamsModel baseImpressParams;
    /** Data positions already reported since the last data change. */
    private final SparseBooleanArray impressedPositions = new SparseBooleanArray();

    public BaseImpressAdapter(Context context, List<T> items) {
        this(context, items, null, null);
    }

    public BaseImpressAdapter(Context context, T item, @Nullable BiEventReporter eventReporter,
                              @Nullable ImpressParamsModel impressParams) {
        super(context, item);
        this.eventReporter = eventReporter;
        this.baseImpressParams = impressParams != null ? impressParams : new ImpressParamsModel();
    }

    public BaseImpressAdapter(Context context, List<T> items, @Nullable BiEventReporter eventReporter,
                              @Nullable ImpressParamsModel impressParams) {
        super(context, items);
        this.eventReporter = eventReporter;
        this.baseImpressParams = impressParams != null ? impressParams : new ImpressParamsModel();
    }

    /* ================================ base binding ================================ */

    /**
     * RecyclerView's entry point: hands the holder to {@link #onBindViewHolder(ItemViewHolder, int)}.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is checked at runtime only against ItemViewHolder, because VH is erased.
        onBindViewHolder((VH) holder, position);
    }

    /**
     * Binds a holder; the default does the base binding through {@link #bindItem}.
     */
    public void onBindViewHolder(VH holder, int position) {
        // An override of this that calls no base binding method skips clicks, spm and the exposure
        // report for that row.
        bindItem(holder, position);
    }

    /**
     * Base binding: item clicks, spm and the exposure report.
     */
    @Override
    public void bindItem(VH holder, int position) {
        onBindBase(holder, position);
    }

    /** Same base binding as {@link #bindItem}. */
    public void bindViewHolder(VH holder, int position) {
        onBindBase(holder, position);
    }

    /** Same base binding as {@link #bindItem}. */
    public void bindHolder(VH holder, int position) {
        onBindBase(holder, position);
    }

    /** Same base binding as {@link #bindItem}. */
    public void onBindItem(VH holder, int position) {
        onBindBase(holder, position);
    }

    /** Same base binding as {@link #bindItem}. */
    public void onBindItemViewHolder(VH holder, int position) {
        onBindBase(holder, position);
    }

    /** Same base binding as {@link #bindItem}. */
    public void bindItemViewHolder(VH holder, int position) {
        onBindBase(holder, position);
    }

    /** Same base binding as {@link #bindItem}. */
    public void bindBaseViewHolder(VH holder, int position) {
        onBindBase(holder, position);
    }

    /**
     * Reports the exposure of the item at this adapter position (once per data change).
     */
    public void bindImpression(VH holder, int position) {
        trackImpression(position);
    }

    /**
     * Puts the item's spm value ({@link #getSpmItemValue(int)}) on its view, where the click
     * tracking reads it.
     */
    public void bindSpmTrace(VH holder, int position) {
        String spmItemValue = getSpmItemValue(position);
        // Nothing is set when the holder is null or the spm value is empty.
        if (holder != null && !TextUtils.isEmpty(spmItemValue)) {
            SpmUtils.setSpmItemValue(holder.getItemView(), spmItemValue);
        }
    }

    /**
     * The base binding itself (clicks and spm of {@link BaseDelegateAdapter#bindItem}, then the
     * exposure report), for binding methods that must not dispatch back to the overridable entry
     * points.
     */
    protected final void onBindBase(VH holder, int position) {
        // This calls BaseDelegateAdapter's bindItem directly, not this class's, so a subclass
        // whose bindItem override calls bindViewHolder or a similar method does not loop back into
        // itself.
        super.bindItem(holder, position);
        trackImpression(position);
    }

    /* ================================ impression ================================ */

    private void trackImpression(int position) {
        if (eventReporter == null) {
            return;
        }
        // Example with one header row, where a subclass returns position - 1: adapter position 0
        // maps to -1 and is ignored, and position 3 reports data item 2 once; binding it again
        // after scrolling back finds the mark and returns.
        int dataPosition = getDataPosition(position);
        List<T> items = getItems();
        if (items == null || dataPosition < 0 || dataPosition >= items.size()) {
            return;
        }
        // SparseBooleanArray.get returns false for unknown keys, so an unmarked position passes.
        if (impressedPositions.get(dataPosition)) {
            return;
        }
        T item = items.get(dataPosition);
        if (item == null || !isImpressable(item, dataPosition)) {
            return;
        }
        // The mark is set before the params are built and sent, so if filling or sending fails,
        // this item is not tried again until the next reset.
        impressedPositions.put(dataPosition, true);

        // Each report fills its own copy; filling baseImpressParams directly would carry one
        // item's values into the next report.
        ImpressParamsModel params = baseImpressParams.copy();
        fillImpressParams(params, dataPosition, item);
        // A null or empty event name in the filled params selects goods_impression.
        String eventName = TextUtils.isEmpty(params.getEventName()) ? DEFAULT_IMPRESS_EVENT : params.getEventName();
        eventReporter.sendExposureEvent(eventName, params);
    }

    /**
     * Forgets which items were reported, so they report again when shown next (after a refresh).
     */
    public void resetImpressions() {
        impressedPositions.clear();
    }

    /**
     * Fills the exposure params of one item. The default hands over to {@link #trackImpress}.
     *
     * @param position the item's data position
     */
    protected void fillImpressParams(@NonNull ImpressParamsModel params, int position, @NonNull T item) {
        // Overriding any link of fillImpressParams, trackImpress and bindImpressParams replaces
        // the links after it, so the position-only default is lost unless the override sets the
        // position itself.
        trackImpress(params, position, item);
    }

    /** See {@link #fillImpressParams}; the default hands over to {@link #bindImpressParams}. */
    protected void trackImpress(@NonNull ImpressParamsModel params, int position, @NonNull T item) {
        bindImpressParams(params, position, item);
    }

    /** See {@link #fillImpressParams}; the default records the position only. */
    protected void bindImpressParams(@NonNull ImpressParamsModel params, int position, @NonNull T item) {
        params.setPosition(position);
    }

    /**
     * Whether the item reports an exposure; the default hands over to {@link #isRecommendGood}.
     */
    protected boolean isImpressable(@Nullable T item, int position) {
        // trackImpression checks for null before it reaches this chain, so overrides called from
        // there always get a non-null item.
        return isRecommendGood(item, position);
    }

    /** See {@link #isImpressable}; every item by default. */
    protected boolean isRecommendGood(@Nullable T item, int position) {
        return item != null;
    }

    /* ================================ positions ================================ */

    /**
     * Data position of an adapter position (lists with header rows subtract them). The default
     * hands over to {@link #toDataPosition}.
     */
    protected int getDataPosition(int position) {
        // The earliest overridden link of getDataPosition, toDataPosition and toGoodsPosition
        // decides the result; a value outside 0 to size - 1 makes trackImpression skip the row.
        return toDataPosition(position);
    }

    /** See {@link #getDataPosition}; the default hands over to {@link #toGoodsPosition}. */
    protected int toDataPosition(int position) {
        return toGoodsPosition(position);
    }

    /** See {@link #getDataPosition}; no header rows by default. */
    protected int toGoodsPosition(int position) {
        return position;
    }

    /* ================================ data ================================ */

    public List<T> getData() {
        // getData, getDataList and getAllGoods all return what getItems returns.
        return getItems();
    }

    public List<T> getDataList() {
        return getItems();
    }

    public List<T> getAllGoods() {
        return getItems();
    }

    public Context getContext2() {
        return getContext();
    }

    public LayoutInflater getLayoutInflater() {
        return getInflater();
    }

    @Override
    public void setItems(List<T> items) {
        // Recorded positions would point at different items after the swap, so the record is
        // cleared; this method does not notify, but updateGoods does.
        super.setItems(items);
        resetImpressions();
    }

    /**
     * Replaces the items and refreshes the list.
     */
    public void updateGoods(List<T> goodsList) {
        setItems(goodsList);
        notifyDataSetChanged();
    }

    /**
     * Removes every item and refreshes the list.
     */
    public void clearItems() {
        // Reported positions are reset explicitly, then the whole list is redrawn.
        clear();
        resetImpressions();
        notifyDataSetChanged();
    }

    /**
     * Lets go of the exposure reporter and the reported positions when the adapter is dropped, so
     * nothing reports through it afterwards.
     */
    public void release() {
        // A later setEventReporter turns reporting back on, and every item then reports again on
        // its next bind.
        eventReporter = null;
        impressedPositions.clear();
    }

    public BiEventReporter getEventReporter() {
        return eventReporter;
    }

    public void setEventReporter(BiEventReporter eventReporter) {
        this.eventReporter = eventReporter;
    }

    public ImpressParamsModel getImpressParams() {
        // Returns the template itself, so changes to it apply to every later report.
        return baseImpressParams;
    }
}
