/*
 * Base for ListView-style adapters over a List<T>. It counts and returns items straight from the
 * list, uses the position as the item id, and gives subclasses the context and an inflater created
 * once from it for their getView code.
 */
package com.selritix.jollychic.base.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Description:可以用list优化的BaseAdapter
 *
 */

public abstract class BaseListAdapter<T> extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<T> items;

    /**<br> tip:构造器   */
    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as 0 items.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // There is no null check here; this reads the list directly.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items move.
        return position;
    }

    public Context getContext(){
        return context;
    }
    
    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

}
