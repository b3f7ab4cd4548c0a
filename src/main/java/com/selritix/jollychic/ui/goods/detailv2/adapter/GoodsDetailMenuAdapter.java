/*
 * Fills a list view with menu rows built from GoodsDetailMenuModel items. Each row shows the
 * model's string-resource title and drawable-resource icon. Its layout carries the model's type as
 * the tag and the fragment as the click listener, so that single listener can tell rows apart by
 * the tag.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMenuModel;

import java.util.List;

public class GoodsDetailMenuAdapter extends BaseListAdapter<GoodsDetailMenuModel> {

    private View.OnClickListener clickListener;

    public GoodsDetailMenuAdapter(BaseFragment fragment, List<GoodsDetailMenuModel> data) {
        super(fragment.getActivityCtx(), data);
        this.clickListener = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItemHolder holder;
        // Views are inflated and looked up only when no recycled row is given. The holder is
        // stored under a keyed tag on the row view, kept apart from the type tag set on the inner
        // layout.
        if (convertView == null) {
            holder = new MenuItemHolder();
            convertView = getInflater().inflate(R.layout.item_list_goods_detail_more, parent, false);
            holder.titleView = ((TextView) convertView.findViewById(R.id.tv_title));
            holder.iconView = ((ImageView) convertView.findViewById(R.id.iv_icon));
            holder.menuLayout = ((LinearLayout) convertView.findViewById(R.id.ll_goods_detail_menu));
            convertView.setTag(R.id.key_item_tag, holder);
        } else {
            holder = (MenuItemHolder) convertView.getTag(R.id.key_item_tag);
        }
        // Every field is set again on each call, because a recycled row still shows the previous
        // item's title, icon, listener and tag.
        GoodsDetailMenuModel model = getItems().get(position);
        holder.titleView.setText(model.getTitleResId());
        holder.menuLayout.setOnClickListener(clickListener);
        holder.menuLayout.setTag(model.getType());
        holder.iconView.setBackground(ContextCompat.getDrawable(getContext(),
                                                                model.getImgResId()));
        return convertView;
    }

    private class MenuItemHolder {
        TextView titleView;
        ImageView iconView;
        LinearLayout menuLayout;
    }
}
