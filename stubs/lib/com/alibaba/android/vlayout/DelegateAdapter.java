// Stand-in for vlayout's DelegateAdapter (no registry serves vlayout).
// Shows a list of sub-adapters one after the other in one RecyclerView: item positions, view types,
// binding and change notifications are translated to and from each sub-adapter, and each
// sub-adapter's LayoutHelper (from onCreateLayoutHelper(), taken when the adapter is added) is handed
// to the VirtualLayoutManager with the sub-adapter's current item count.
package com.alibaba.android.vlayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.a.m;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final VirtualLayoutManager mLayoutManager;
    /** true: sub-adapters' view types are used as they are (one type, one kind of view, everywhere). */
    private final boolean mHasConsistItemType;

    private final List<Adapter> mAdapters = new ArrayList<>();
    private final List<LayoutHelper> mHelpers = new ArrayList<>();
    private final List<RecyclerView.AdapterDataObserver> mObservers = new ArrayList<>();
    private int[] mStarts = new int[0];
    private int[] mCounts = new int[0];
    private int mTotal = 0;
    private boolean mDirty = true;

    /** Global view type -> adapter that creates its views, and its own view type. */
    private final SparseArray<Adapter> mTypeOwners = new SparseArray<>();
    private final SparseIntArray mTypeLocal = new SparseIntArray();
    private final Map<Adapter, SparseIntArray> mLocalToGlobal = new IdentityHashMap<>();
    private int mNextType = 0;

    public DelegateAdapter(@NonNull VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    public DelegateAdapter(@NonNull VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        mLayoutManager = layoutManager;
        mHasConsistItemType = hasConsistItemType;
    }

    /** Replaces all sub-adapters. */
    public void setAdapters(@Nullable List<Adapter> adapters) {
        for (int k = mAdapters.size() - 1; k >= 0; k--) {
            detach(k);
        }
        if (adapters != null) {
            for (Adapter adapter : adapters) {
                attach(mAdapters.size(), adapter);
            }
        }
        changed();
    }

    /** Appends sub-adapters after the present ones. */
    public void addAdapters(@Nullable List<Adapter> adapters) {
        if (adapters != null) {
            for (Adapter adapter : adapters) {
                attach(mAdapters.size(), adapter);
            }
        }
        changed();
    }

    public void addAdapter(@Nullable Adapter adapter) {
        addAdapterAt(mAdapters.size(), adapter);
    }

    /** Inserts a sub-adapter at this index (clamped to the present count). */
    public void addAdapterAt(int index, @Nullable Adapter adapter) {
        if (adapter == null) {
            return;
        }
        attach(Math.max(0, Math.min(index, mAdapters.size())), adapter);
        changed();
    }

    public void removeAdapterAt(int index) {
        if (index >= 0 && index < mAdapters.size()) {
            detach(index);
            changed();
        }
    }

    public void removeAdapter(@Nullable Adapter adapter) {
        removeAdapterAt(mAdapters.indexOf(adapter));
    }

    /** Removes every sub-adapter. */
    public void clear() {
        setAdapters(null);
    }

    @Nullable
    public Adapter findAdapterByIndex(int index) {
        return index >= 0 && index < mAdapters.size() ? mAdapters.get(index) : null;
    }

    /** An adapter showing just this view, one item a row. */
    public static Adapter<ViewHolder> simpleAdapter(@NonNull View view) {
        return new SimpleViewAdapter(view, new m());
    }

    /** An adapter showing just this view, laid out by the given helper. */
    public static Adapter<ViewHolder> simpleAdapter(@NonNull View view, @NonNull LayoutHelper layoutHelper) {
        return new SimpleViewAdapter(view, layoutHelper);
    }

    @Override
    public int getItemCount() {
        refresh();
        return mTotal;
    }

    @Override
    public int getItemViewType(int position) {
        int k = findAdapterIndex(position);
        Adapter adapter = mAdapters.get(k);
        int localType = adapter.getItemViewType(position - mStarts[k]);
        if (mHasConsistItemType) {
            mTypeOwners.put(localType, adapter);
            mTypeLocal.put(localType, localType);
            return localType;
        }
        SparseIntArray types = mLocalToGlobal.get(adapter);
        if (types == null) {
            types = new SparseIntArray();
            mLocalToGlobal.put(adapter, types);
        }
        int global = types.get(localType, -1);
        if (global < 0) {
            // types are never handed out twice, so pooled holders of removed adapters never match
            global = mNextType++;
            types.put(localType, global);
            mTypeOwners.put(global, adapter);
            mTypeLocal.put(global, localType);
        }
        return global;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Adapter adapter = mTypeOwners.get(viewType);
        if (adapter == null) {
            throw new IllegalStateException("no sub-adapter creates views of type " + viewType);
        }
        return adapter.onCreateViewHolder(parent, mTypeLocal.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int k = findAdapterIndex(position);
        Adapter adapter = mAdapters.get(k);
        adapter.onBindViewHolder(holder, position - mStarts[k]);
        adapter.onBindViewHolderWithOffset(holder, position - mStarts[k], position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int k = findAdapterIndex(position);
        Adapter adapter = mAdapters.get(k);
        adapter.onBindViewHolder(holder, position - mStarts[k], payloads);
        adapter.onBindViewHolderWithOffset(holder, position - mStarts[k], position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = mTypeOwners.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = mTypeOwners.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = mTypeOwners.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    private void attach(int index, Adapter adapter) {
        if (adapter == null) {
            return;
        }
        LayoutHelper helper = adapter.onCreateLayoutHelper();
        Observer observer = new Observer(adapter);
        adapter.registerAdapterDataObserver(observer);
        mAdapters.add(index, adapter);
        mHelpers.add(index, helper != null ? helper : new m());
        mObservers.add(index, observer);
    }

    private void detach(int index) {
        mAdapters.get(index).unregisterAdapterDataObserver(mObservers.get(index));
        mAdapters.remove(index);
        mHelpers.remove(index);
        mObservers.remove(index);
    }

    /** Sub-adapters were added or removed: recount and show the new list. */
    private void changed() {
        mDirty = true;
        refresh();
        notifyDataSetChanged();
    }

    /** Recounts the sub-adapters' items; hands new counts to the helpers and the layout manager. */
    private void refresh() {
        int size = mAdapters.size();
        boolean same = !mDirty && mStarts.length == size;
        int[] counts = new int[size];
        for (int k = 0; k < size; k++) {
            counts[k] = Math.max(0, mAdapters.get(k).getItemCount());
            same = same && counts[k] == mCounts[k];
        }
        if (same) {
            return;
        }
        mDirty = false;
        mCounts = counts;
        mStarts = new int[size];
        int start = 0;
        for (int k = 0; k < size; k++) {
            mStarts[k] = start;
            mHelpers.get(k).setItemCount(counts[k]);
            start += counts[k];
        }
        mTotal = start;
        mLayoutManager.setLayoutHelpers(mHelpers);
    }

    private int findAdapterIndex(int position) {
        refresh();
        int lo = 0;
        int hi = mStarts.length - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            if (position < mStarts[mid]) {
                hi = mid - 1;
            } else if (position >= mStarts[mid] + mCounts[mid]) {
                lo = mid + 1;
            } else {
                return mid;
            }
        }
        // vlayout's lookup gives null for a position outside all sub-adapters, and its
        // getItemViewType then returns RecyclerView.INVALID_TYPE; this stub throws here instead.
        throw new IndexOutOfBoundsException("position " + position + " of " + mTotal + " items");
    }

    /** Passes a sub-adapter's change notifications on, moved by its offset. */
    private final class Observer extends RecyclerView.AdapterDataObserver {

        private final Adapter mAdapter;

        Observer(Adapter adapter) {
            mAdapter = adapter;
        }

        private int offset() {
            int k = mAdapters.indexOf(mAdapter);
            return k < 0 || k >= mStarts.length ? -1 : mStarts[k];
        }

        @Override
        public void onChanged() {
            refresh();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            refresh();
            int offset = offset();
            if (offset >= 0) {
                notifyItemRangeChanged(offset + positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            refresh();
            int offset = offset();
            if (offset >= 0) {
                notifyItemRangeChanged(offset + positionStart, itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            refresh();
            int offset = offset();
            if (offset >= 0) {
                notifyItemRangeInserted(offset + positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            refresh();
            int offset = offset();
            if (offset >= 0) {
                notifyItemRangeRemoved(offset + positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            refresh();
            int offset = offset();
            if (offset >= 0) {
                for (int k = 0; k < itemCount; k++) {
                    notifyItemMoved(offset + fromPosition + k, offset + toPosition + k);
                }
            }
        }
    }

    /** A sub-adapter of a DelegateAdapter: its items are laid out by the helper it creates. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        /** The helper that lays out this adapter's items; taken once, when the adapter is added. */
        public abstract LayoutHelper onCreateLayoutHelper();

        /** Called after onBindViewHolder with the item's position in the whole DelegateAdapter. */
        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }

        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal, List<Object> payloads) {
            onBindViewHolderWithOffset(holder, position, offsetTotal);
        }
    }

    /** Holder of a view shown as it is. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private static final class SimpleViewAdapter extends Adapter<ViewHolder> {

        /** View types of their own, so that even with consistent item types no other adapter shares them. */
        private static final AtomicInteger NEXT_TYPE = new AtomicInteger(-1000000);

        private final int mType = NEXT_TYPE.decrementAndGet();
        private final View mView;
        private final LayoutHelper mLayoutHelper;

        SimpleViewAdapter(View view, LayoutHelper layoutHelper) {
            mView = view;
            mLayoutHelper = layoutHelper;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return mLayoutHelper;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (mView.getParent() instanceof ViewGroup && !(mView.getParent() instanceof RecyclerView)) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
            return new ViewHolder(mView);
        }

        @Override
        public int getItemViewType(int position) {
            return mType;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // the view is shown as it is
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
