/*
 * Shows a list of strings as single-text rows inflated from list_item_search_tip, reusing recycled
 * rows through a holder stored in the view tag. The row count comes from the list passed in, and a
 * null list gives zero rows.
 */
package com.selritix.jollychic.ui.sale.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;

import java.util.List;

public class SearchTipAdapter extends BaseListAdapter {

    private List<String> tips;

    /**
     * Accepts a raw List that is stored as List<String>, so every element must be a String or
     * getView fails when it reads the element.
     */
    public SearchTipAdapter(Context context, List tips) {

        super(context, tips);

        this.tips = tips;
    }

    @Override
    public int getCount() {

        return tips == null ? 0 : tips.size();
    }

    @Override
    public Object getItem(int position) {

        return getTipAt(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TipViewHolder entryViewHolder;
        // A new row is inflated only when there is no recycled view, and the holder caches its
        // TextView so findViewById runs once per row.
        if (convertView == null) {
            entryViewHolder = new TipViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_search_tip, null);
            entryViewHolder.tipView = (TextView) convertView.findViewById(R.id.tvSearchTip);
            convertView.setTag(entryViewHolder);
        } else {
            entryViewHolder = (TipViewHolder) convertView.getTag();
        }

        // Applied on every bind because a recycled row may carry gravity set earlier.
        BusinessLanguage.changeGravity4RTL(entryViewHolder.tipView);
        entryViewHolder.tipView.setText(tips.get(position));
        return convertView;
    }

    private class TipViewHolder {

        private TextView tipView;
    }

    public String getTipAt(int position) {

        return null;
    }
}
