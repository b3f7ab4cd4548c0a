/*
 * Backs a ListView of region names, rendering each item as one TextView row from listitem_region.
 * Items may be RegionModel objects, shown by region name, or strings, shown as they are.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;

import java.util.ArrayList;

public class RegionListAdapter extends BaseAdapter {

    private ArrayList<? extends Object> list;
    private Context ctx;

    /**
     * @param ctx  The context
     * @param list The list
     */
    public RegionListAdapter(Context ctx, ArrayList<? extends Object> list) {
        this.ctx = ctx;
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView txtView;
        // General ListView optimization code.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.listitem_region, parent, false);
            txtView = (TextView) convertView.findViewById(R.id.mText);
            convertView.setTag(txtView);
        } else {
            txtView = (TextView) convertView.getTag();
        }
        // initiate view
        txtView.setTextSize(16);
        // The 16 sp size and the black colour are reapplied on every bind, recycled rows included.
        txtView.setTextColor(ctx.getResources().getColor(R.color.black));

        Object item = list.get(position);
        // Items of any other type get no text set.
        if (item instanceof RegionModel) {
            txtView.setText(((RegionModel) item).getRegionName());
        } else if (item instanceof String) {
            txtView.setText(item.toString());
        }

        return convertView;
    }

}
