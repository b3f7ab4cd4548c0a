/*
 * Adds single-model entry points on top of the exposure adapter: setData and setModel both replace
 * the data through the base setItem and clear the reported positions, and getModel reads back
 * position 0.
 */
package com.selritix.jollychic.ui.base.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

/**
 * Exposure-reporting adapter (see {@link BaseImpressAdapter}) for sections that show a single data
 * model as well as a list: the single model is kept as a one-item list.
 *
 * @param <VH> view holder type
 * @param <T>  data item type
 */
public abstract class BaseImpressRecyclerAdapter<VH extends ItemViewHolder, T> extends BaseImpressAdapter<T, VH> {

    public BaseImpressRecyclerAdapter(Context context, T item, @Nullable BiEventReporter eventReporter,
                                      @Nullable ImpressParamsModel impressParams) {
        super(context, item, eventReporter, impressParams);
    }

    public BaseImpressRecyclerAdapter(Context context, List<T> items, @Nullable BiEventReporter eventReporter,
                                      @Nullable ImpressParamsModel impressParams) {
        super(context, items, eventReporter, impressParams);
    }

    /**
     * Replaces the data with a single model (no refresh; callers notify).
     */
    public void setData(T item) {
        setItem(item);
        // The reset is explicit, so a new model at position 0 reports again even though an earlier
        // model there already did.
        resetImpressions();
    }

    /** Same as {@link #setData(Object)}. */
    public void setModel(T item) {
        setData(item);
    }

    /**
     * The single model, or the first item of the list; null when empty.
     */
    @Nullable
    public T getModel() {
        List<T> items = getItems();
        // An empty or missing list gives null instead of throwing; with several items only the
        // first is returned.
        return items == null || items.isEmpty() ? null : items.get(0);
    }
}
