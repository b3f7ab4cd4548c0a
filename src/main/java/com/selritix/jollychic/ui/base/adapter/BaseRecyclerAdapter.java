/*
 * Thin subclass that only forwards its constructors to BaseImpressAdapter and declares the
 * holder-based click interface; all binding and reporting behaviour is inherited.
 */
package com.selritix.jollychic.ui.base.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

/**
 * Description: 列表 adapter 基类 of the goods pages: a {@link BaseImpressAdapter} (item clicks, spm
 * and exposure reports), plus the holder-based item click listener used by section lists.
 *
 * @param <T>  data item type
 * @param <VH> view holder type
 */
public abstract class BaseRecyclerAdapter<T, VH extends ItemViewHolder> extends BaseImpressAdapter<T, VH> {

    public BaseRecyclerAdapter(Context context, List<T> items) {
        // No reporter is passed, so items of an adapter built this way send no exposure events
        // until setEventReporter supplies one.
        super(context, items);
    }

    public BaseRecyclerAdapter(Context context, List<T> items, @Nullable BiEventReporter eventReporter,
                               @Nullable ImpressParamsModel impressParams) {
        super(context, items, eventReporter, impressParams);
    }

    /**
     * Item click listener that receives the clicked holder: onItemPreClick runs first (e.g. for
     * tracking), then onItemClick.
     */
    public interface OnItemClickListener {
        /**
         * Receives the holder rather than a position, so implementations read the position or the
         * data from the holder themselves.
         */
        void onItemPreClick(ItemViewHolder holder);

        void onItemClick(ItemViewHolder holder);
    }
}
