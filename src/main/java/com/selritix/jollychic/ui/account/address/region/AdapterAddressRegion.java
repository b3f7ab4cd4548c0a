/*
 * Feeds a RecyclerView a flat list of RegionModel rows in which rows with parentId 0 are drawn as
 * group headers and all other rows as selectable regions. Each row is inflated into a
 * CustomViewHolder, and bindHolder chooses the header or entry style from that single parentId
 * test. findPositionByLetter scans the same list so the letter side bar can find where a group
 * starts.
 */
package com.selritix.jollychic.ui.account.address.region;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;

import java.util.List;

public class AdapterAddressRegion extends BaseRecyclerAdapter {

    public AdapterAddressRegion(Context context, List items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CustomViewHolder) holder, position);
    }

    public CustomViewHolder createHolder(ViewGroup parent, int viewType) {

        return new CustomViewHolder(getInflater().inflate(
                R.layout.item_list_address_region, parent, false));
    }

    /**
     * Each parentId test sets its value both ways (line visibility, text colour, background)
     * because holders are recycled and would otherwise keep the previous row's look. For example,
     * a header with parentId 0 shows the line and uses grey_font2 on bg_grey, while an entry with
     * parentId 7 hides the line and uses grey_font3 on the bg_feed_back drawable.
     */
    public void bindHolder(CustomViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

        RegionModel item = (RegionModel) getItems().get(position);
        holder.tvName.setText(item.getRegionName());

        ViewUtils.setVisibility(item.getParentId() == 0 ? View.VISIBLE : View.GONE,
                holder.vLine);

        int grayTextColor = item.getParentId() == 0 ? R.color.grey_font2 : R.color.grey_font3;
        holder.tvName.setTextColor(ContextCompat.getColor(getContext(), grayTextColor));
        setItemBackground(holder.getItemView(), item.getParentId() == 0);
    }

    /**
     * Returns the index of the first row whose upper-cased name starts with letter, or -1 if there
     * is none. The caller's char widens to int for the comparison. A header sits ahead of its
     * entries in the list, so a header whose name starts with the letter is found before those
     * entries.
     */
    public int findPositionByLetter(int letter) {

        int position = -1;

        for(int i = 0; i < getItemCount(); i++) {
            RegionModel item = (RegionModel) getItems().get(i);

            // 获取item的英文首字母
            if (item.getRegionName().toUpperCase().charAt(0) == letter){
                position = i;
                break;
            }
        }

        return position;
    }


    /**
     * isTitle is the parentId == 0 test from bindHolder, so headers get a flat colour and entries
     * get the drawable.
     */
    private void setItemBackground(View view, boolean isTitle) {
        //标题
        if (isTitle) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_grey));
        //item
        } else {
            view.setBackgroundResource(R.drawable.bg_feed_back);
        }
    }

    class CustomViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_item_region_name)
        TextView tvName;

        @BindView(R.id.v_item_region_line)
        View vLine;

        CustomViewHolder(View convertView) {
            super(convertView);

            // Binding must come first, because changeGravity4RTL reads tvName and tvName is null
            // until it is bound.
            ButterKnife.bind(this, convertView);

            BusinessLanguage.changeGravity4RTL(tvName);
        }
    }
}
