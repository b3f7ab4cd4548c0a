/*
 * Adapter base that keeps the mutable item list of BaseImpressAdapter and updates it page by page:
 * the first page clears and refills the list, and later pages append and notify only the new
 * range. Binding through bindItemViewHolder gives each bound row the base clicks, spm and exposure
 * report.
 */
package com.selritix.jollychic.ui.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged goods list adapter: the first page replaces the data ({@link #addGoodsPage}), further
 * pages are appended ({@link #loadMoreGoods}). Rows are created and bound through
 * {@link #createItemViewHolder} and {@link #bindItemViewHolder}.
 *
 * @param <T> goods item type
 */
public abstract class AdapterWithBanner<T> extends BaseImpressAdapter<T, ItemViewHolder> {

    /**
     * Holds the size of the most recent page only; each call replaces it rather than adding to it,
     * and an empty page sets it to 0.
     */
    private int lastPageSize;

    public AdapterWithBanner(Context context, List<T> items, @Nullable BiEventReporter eventReporter,
                             @Nullable ImpressParamsModel impressParams) {
        // A null list becomes an empty one, so the page methods start with a list they can clear
        // or append to.
        super(context, items != null ? items : new ArrayList<T>(), eventReporter, impressParams);
    }

    public abstract ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    /**
     * Shows the first page, replacing any earlier data.
     */
    public void addGoodsPage(@NonNull List<T> goodsList) {
        List<T> items = getItems();
        if (items == null) {
            setItems(new ArrayList<>(goodsList));
        } else {
            // The list is cleared in place here instead of going through setItems, so the reported
            // positions must be reset explicitly, or the new first page would skip its exposures.
            items.clear();
            items.addAll(goodsList);
            resetImpressions();
        }
        lastPageSize = goodsList.size();
        notifyDataSetChanged();
    }

    /**
     * Appends a further page.
     */
    public void loadMoreGoods(@NonNull List<T> goodsList) {
        List<T> items = getItems();
        if (items == null) {
            addGoodsPage(goodsList);
            return;
        }
        // With 20 items and a page of 10, this notifies an insert of 10 rows at 20; earlier
        // positions are unchanged, so their exposure records stay valid.
        int start = items.size();
        items.addAll(goodsList);
        lastPageSize = goodsList.size();
        notifyItemRangeInserted(start, items.size() - start);
    }

    public int getLastPageSize() {
        return lastPageSize;
    }

    @Nullable
    public T getGoodsAt(int position) {
        List<T> items = getItems();
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    public int getGoodsCount() {
        List<T> items = getItems();
        return items == null ? 0 : items.size();
    }
}
