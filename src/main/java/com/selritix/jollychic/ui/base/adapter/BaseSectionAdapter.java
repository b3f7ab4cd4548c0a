/*
 * Flattens a list of group models into rows for one vlayout DelegateAdapter section. Each valid
 * group gives one group row followed by getGoodsCount goods rows, and null or invalid groups give
 * no rows at all. getSectionPosition walks the groups to turn a local row index into a
 * SectionPosition, and getItemCount, getItemViewType, bindItem and the holder lookups all rely on
 * that same walk, so they agree only while the hooks answer consistently. Binding sets a click
 * handler that finds the row again at click time, calls the subclass bind hook, then records a
 * one-time exposure keyed by group and child index; setItems resets that record.
 */
package com.selritix.jollychic.ui.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sectioned goods list for a vlayout DelegateAdapter: every group model of the data list shows a
 * group (title) row followed by its goods rows. Rows are addressed by {@link SectionPosition}
 * (group index, and goods index for goods rows). Every row reports one exposure the first time it
 * is bound; clickable rows report clicks to the holder-based {@link BaseRecyclerAdapter.OnItemClickListener}.
 *
 * @param <G> group model type
 */
public abstract class BaseSectionAdapter<G> extends BaseDelegateAdapter<ItemViewHolder, G> {

    /**
     * Position of a row: its group, and for goods rows the goods index within the group.
     */
    public static class SectionPosition {
        /**
         * Index into the full data list, counting skipped invalid groups, so it can be passed
         * straight to getItems().get.
         */
        private final int position;
        private final int childPosition;

        public SectionPosition(int position, int childPosition) {
            this.position = position;
            this.childPosition = childPosition;
        }

        /** Index of the group in the data list. */
        public int getPosition() {
            return position;
        }

        /** Index of the goods within its group, -1 for the group row. */
        public int getChildPosition() {
            return childPosition;
        }

        /**
         * Any negative child index counts as a group row, not just -1.
         */
        public boolean isGroup() {
            return childPosition < 0;
        }
    }

    /**
     * Null turns exposure reporting off entirely; trackImpression returns before touching
     * impressedRows.
     */
    private final BiEventReporter eventReporter;
    /**
     * Template for every exposure event; never null, because the constructor puts an empty
     * ImpressParamsModel in its place.
     */
    private final ImpressParamsModel baseImpressParams;
    /**
     * Keys "group:child" of rows already reported, e.g. "2:-1" for the group row of group 2 and
     * "2:0" for its first goods; cleared by setItems so a new data list reports again.
     */
    private final Set<String> impressedRows = new HashSet<>();
    /**
     * Read at click time, so a listener set after binding still takes effect for rows already
     * bound.
     */
    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener;

    public BaseSectionAdapter(Context context, List<G> dataList, @Nullable BiEventReporter eventReporter,
                              @Nullable ImpressParamsModel impressParams) {
        super(context, dataList);
        this.eventReporter = eventReporter;
        this.baseImpressParams = impressParams != null ? impressParams : new ImpressParamsModel();
    }

    /* ================================ hooks ================================ */

    protected abstract int getGoodsCount(G model);

    /** Whether group rows should stay pinned at the top while their goods scroll. */
    protected abstract boolean isStickyHeaderEnabled();

    /**
     * Must return a type for which isGroupViewType is true, because onCreateViewHolder picks the
     * group factory by that test alone.
     */
    protected abstract int getGroupViewType(G model);

    /**
     * Must return a type for which isGroupViewType is false; every such type is created by
     * onCreateGoodsViewHolder.
     */
    protected abstract int getChildViewType(G groupModel, int childPosition);

    protected abstract boolean isGroupViewType(int viewType);

    protected abstract boolean isGoodsViewType(int viewType);

    protected abstract ItemViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

    protected abstract ItemViewHolder onCreateGoodsViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindGroupViewHolder(ItemViewHolder holder, SectionPosition sectionPosition);

    protected abstract void bindGoodsViewHolder(ItemViewHolder holder, SectionPosition sectionPosition);

    /** Groups that are not valid show no rows at all. */
    protected abstract boolean isGroupValid(G groupModel);

    /**
     * Checked at click time with the row's current position; false swallows the tap without
     * calling the listener.
     */
    protected abstract boolean isItemClickable(SectionPosition sectionPosition);

    /**
     * Fills per-row fields on the object trackImpression passes in; leaving its event name empty
     * sends the event under BaseImpressAdapter.DEFAULT_IMPRESS_EVENT.
     */
    protected abstract void fillImpressParams(ImpressParamsModel model, SectionPosition position);

    /**
     * Goods model of a goods row; subclasses that know their group model answer it.
     */
    @Nullable
    public GoodsGeneralModel getGoodsModel(SectionPosition position) {
        // With this default, getGoodsModel(holder) answers null for every row.
        return null;
    }

    /* ================================ positions ================================ */

    /**
     * Maps a position of this adapter to its section position; null past the end.
     */
    @Nullable
    public SectionPosition getSectionPosition(int position) {
        // Walks the valid groups, counting one group row plus getGoodsCount goods rows for each,
        // so every call is linear in the number of groups. Example with groups A (2 goods), B
        // (invalid) and C (1 goods): row 0 is A's header, rows 1-2 are A's goods, row 3 is C's
        // header and row 4 is C's goods; position 4 gives SectionPosition(2, 0), because B is
        // skipped but C keeps its index 2.
        List<G> items = getItems();
        if (items == null || position < 0) {
            return null;
        }
        int row = 0;
        for (int group = 0; group < items.size(); group++) {
            G model = items.get(group);
            if (model == null || !isGroupValid(model)) {
                continue;
            }
            // The header comes first: when row equals position it is the group row, before any
            // goods rows are counted.
            if (row == position) {
                return new SectionPosition(group, -1);
            }
            row++;
            int count = getGoodsCount(model);
            // After the header, the position falls in this group when it is below the first goods
            // row plus count, and the child index is its offset from that first goods row.
            if (position < row + count) {
                return new SectionPosition(group, position - row);
            }
            row += count;
        }
        // Positions at or past getItemCount() end here.
        return null;
    }

    /**
     * Section position of a bound holder, or null when it is not (or no longer) in this adapter.
     */
    @Nullable
    public SectionPosition getSectionPosition(ItemViewHolder holder) {
        // Holders that were removed, or are not yet laid out, report NO_POSITION.
        if (holder == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return null;
        }
        // Holder positions count across the whole DelegateAdapter list, so this section's start is
        // subtracted to get the local row index.
        return getSectionPosition(holder.getAdapterPosition() - getStartPosition());
    }

    @Nullable
    public GoodsGeneralModel getGoodsModel(ItemViewHolder holder) {
        SectionPosition position = getSectionPosition(holder);
        return position == null || position.isGroup() ? null : getGoodsModel(position);
    }

    @Nullable
    public G getGroupModel(ItemViewHolder holder) {
        SectionPosition position = getSectionPosition(holder);
        List<G> items = getItems();
        // Group rows and goods rows both resolve to their group model.
        return position == null || items == null ? null : items.get(position.getPosition());
    }

    /**
     * First position of this adapter within the whole DelegateAdapter list.
     */
    public int getStartPosition() {
        return getRangeStart();
    }

    public boolean isFullSpanType(int viewType) {
        // Group rows span the whole width; goods rows take their normal span.
        return isGroupViewType(viewType);
    }

    public List<G> getDataList() {
        return getItems();
    }

    /* ================================ adapter ================================ */

    @Override
    public int getItemCount() {
        List<G> items = getItems();
        if (items == null) {
            return 0;
        }
        int count = 0;
        for (G model : items) {
            if (model != null && isGroupValid(model)) {
                // One header row plus the goods rows of each valid group; this must match the walk
                // in getSectionPosition, or rows would be bound with the wrong positions.
                count += 1 + getGoodsCount(model);
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        SectionPosition sectionPosition = getSectionPosition(position);
        if (sectionPosition == null) {
            // Positions the walk cannot place fall back to the base class type.
            return super.getItemViewType(position);
        }
        G model = getItems().get(sectionPosition.getPosition());
        return sectionPosition.isGroup() ? getGroupViewType(model)
                : getChildViewType(model, sectionPosition.getChildPosition());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type not recognised as a group type gets a goods holder.
        return isGroupViewType(viewType) ? onCreateGroupViewHolder(parent, viewType)
                : onCreateGoodsViewHolder(parent, viewType);
    }

    @Override
    public void bindItem(final ItemViewHolder itemHolder, int position) {
        super.bindItem(itemHolder, position);
        final SectionPosition sectionPosition = getSectionPosition(position);
        // Positions outside the sections keep only the base binding: no click handler, no hook
        // call and no exposure.
        if (sectionPosition == null) {
            return;
        }
        itemHolder.setClickListener(new com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int layoutPosition) {
                // Finds the row from the holder at click time rather than using the
                // sectionPosition captured at bind time, since rows can shift without being
                // rebound when items change above them.
                SectionPosition clicked = getSectionPosition(itemHolder);
                if (clicked != null && onItemClickListener != null && isItemClickable(clicked)) {
                    // onItemPreClick always runs before onItemClick for the same holder.
                    onItemClickListener.onItemPreClick(itemHolder);
                    onItemClickListener.onItemClick(itemHolder);
                }
            }
        });

        if (sectionPosition.isGroup()) {
            bindGroupViewHolder(itemHolder, sectionPosition);
        } else {
            bindGoodsViewHolder(itemHolder, sectionPosition);
        }
        // Called on every bind after the bind hook, but trackImpression reports each row only
        // once.
        trackImpression(sectionPosition);
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void setItems(List<G> items) {
        super.setItems(items);
        // Cleared after the new list is in place, so rows of the new data report their exposure
        // again even when their indexes match old ones.
        impressedRows.clear();
    }

    /* ================================ impression ================================ */

    private void trackImpression(SectionPosition position) {
        if (eventReporter == null) {
            return;
        }
        // Keyed by indexes, not by model, so a row that moves to another index counts as new.
        String key = position.getPosition() + ":" + position.getChildPosition();
        // Set.add returns false for a key already present, which stops repeat exposures when a
        // recycled row is bound again.
        if (!impressedRows.add(key)) {
            return;
        }
        // fillImpressParams works on the object copy() returns, never on baseImpressParams itself.
        ImpressParamsModel params = baseImpressParams.copy();
        fillImpressParams(params, position);
        // A null or empty event name falls back to the shared default impression event name.
        String eventName = TextUtils.isEmpty(params.getEventName())
                ? BaseImpressAdapter.DEFAULT_IMPRESS_EVENT : params.getEventName();
        eventReporter.sendExposureEvent(eventName, params);
    }
}
