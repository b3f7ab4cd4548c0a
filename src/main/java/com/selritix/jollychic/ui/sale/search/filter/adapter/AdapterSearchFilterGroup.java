/*
 * Expandable list adapter for filter groups: each item is a FilterInfoModel shown as a group row,
 * and its SubFilterInfoModel entries are shown as child rows under it. The open state is read from
 * and written back to the model, so expansion is kept on the data rather than in the views.
 * ExpandableAdapter uses getChildCount and the view-type checks to map list positions to group and
 * child rows. A group row shows either an expand arrow or a clear icon together with the checked
 * children's names, and setMaxVisibleCount can cap how many rows are shown.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.base.adapter.ExpandableAdapter;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;

import java.util.List;

public class AdapterSearchFilterGroup extends ExpandableAdapter {
    /**
     * Group and child rows are told apart only by these two values, so they must stay different.
     */
    private final int groupViewType = 1000;
    private final int childViewType = 1001;

    private View.OnClickListener clickListener;
    /**
     * -1 means no cap; getVisibleItemCount ignores any value that is not positive.
     */
    private int maxVisibleCount = -1;

    public AdapterSearchFilterGroup(Context context, List items) {
        super(context, items);
    }

    @Override
    protected boolean isHeaderEnabled() {
        return false;
    }

    @Override
    protected boolean isGroupOpened(Object item) {
        // Every item must be a FilterInfoModel; any other type fails this cast.
        FilterInfoModel group = (FilterInfoModel) item;
        return group.isOpened();
    }

    @Override
    protected void setGroupOpened(int groupPosition, boolean isExpanded) {
        // The base class updates its own state first, then the model stores the same state as 1 or
        // 0 so later isGroupOpened calls agree.
        super.setGroupOpened(groupPosition, isExpanded);
        FilterInfoModel group = (FilterInfoModel) getItems().get(groupPosition);
        group.setOpened(isExpanded?1:0);
    }

    /**
     * 可见item数
     * @return maxVisibleCount 在 (0, 总数) 之间时返回 maxVisibleCount, 否则返回总数
     */
    @Override
    protected int getVisibleItemCount() {
        // Example: 10 rows with a cap of 5 gives 5; a cap of 12 or 0 gives 10.
        int itemCount = super.getVisibleItemCount();
        if(maxVisibleCount > 0 && maxVisibleCount < itemCount){
            return maxVisibleCount;
        }

        return itemCount;
    }

    @Override
    protected int getChildCount(Object parentItem) {
        FilterInfoModel parent = (FilterInfoModel) parentItem;
        // A group's child count is the size of its sub-filter list.
        return ListUtils.size(parent.getSubFilterInfoList());
    }

    @Override
    protected int getGroupViewType(Object parentItem) {
        return groupViewType;
    }

    @Override
    protected int getChildViewType(Object parentItem, int position) {
        return childViewType;
    }

    @Override
    protected boolean isGroupViewType(int viewType) {
        return viewType == groupViewType;
    }

    @Override
    protected boolean isChildViewType(int viewType) {
        return viewType == childViewType;
    }

    @Override
    protected GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    @Override
    protected ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    @Override
    protected void onBindGroupViewHolder(ItemViewHolder viewHolder, Position position) {
        bindGroupViewHolder((GroupViewHolder) viewHolder, position);
    }

    @Override
    protected void onBindChildViewHolder(ItemViewHolder viewHolder, Position position) {
        bindChildViewHolder((ChildViewHolder) viewHolder, position);
    }

    protected GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType){
        // Inflating with a null root drops the layout root's XML layout params, which is why the
        // holder constructor sets its own.
        return new GroupViewHolder(getInflater().inflate(R.layout.item_search_filter_group, null));
    }

    protected ChildViewHolder createChildViewHolder(ViewGroup parent, int viewType){
        return new ChildViewHolder(getInflater().inflate(R.layout.item_search_filter_child, null));
    }

    protected void bindGroupViewHolder(GroupViewHolder holder, Position position){
        FilterInfoModel item = (FilterInfoModel)getItems().get(position.getGroupPosition());

        // Deport and promote-activity groups show only their name: no arrow, no clear icon and no
        // selected text.
        boolean isSpecialFilter = item.isDeportType() || item.isPromoteActivityType();

        // For other groups the arrow and the clear icon are never shown together: the arrow
        // appears while unchecked, and the clear icon plus the selected text appear once checked.
        holder.ivExpandIcon.setVisibility(!isSpecialFilter && !item.isChecked() ? View.VISIBLE:View.GONE);
        holder.ivClear.setVisibility(!isSpecialFilter && item.isChecked() ? View.VISIBLE:View.GONE);
        holder.tvSelectContent.setVisibility(!isSpecialFilter && item.isChecked() ? View.VISIBLE:View.GONE);
        BusinessLanguage.changeGravity4SpecialRTL(holder.tvSelectContent);

        // The tag tells the shared click listener which group's clear icon was tapped.
        holder.ivClear.setTag(item);
        holder.ivClear.setOnClickListener(clickListener);

        holder.tvGroupName.setText(item.getName());
        holder.tvSelectContent.setText(buildSelectedText(item));
    }

    protected void bindChildViewHolder(ChildViewHolder holder, Position position){
        FilterInfoModel item = (FilterInfoModel)getItems().get(position.getGroupPosition());
        // The child position indexes into the group's own sub-filter list, not into the adapter's
        // items.
        SubFilterInfoModel childItem = item.getSubFilterInfoList().get(position.getChildPosition());
        holder.tvChildName.setText(childItem.getName());
        holder.ivSelect.setVisibility(childItem.isChecked() ? View.VISIBLE:View.GONE);
    }

    private String buildSelectedText(FilterInfoModel item){
        StringBuilder selectedText = new StringBuilder("");
        for (int i = 0; i < ListUtils.size(item.getSubFilterInfoList()); i++) {
            SubFilterInfoModel childItem = item.getSubFilterInfoList().get(i);
            // Each checked child adds its name followed by a comma, and unchecked children add
            // nothing.
            selectedText.append(childItem.isChecked() ? childItem.getName() + "," : "");
        }
        String SelectedString;
        // This strips the trailing comma. Example: A checked, B not, C checked gives "A,C," and
        // then "A,C". When nothing is checked the result is "".
        if(selectedText.toString().length() > 1){
            SelectedString = selectedText.toString().substring(0, selectedText.toString().length()-1);
        } else {
            SelectedString = "";
        }

        return SelectedString;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMaxVisibleCount(int maxVisibleCount) {
        this.maxVisibleCount = maxVisibleCount;
        // Refreshing at once makes the new cap take effect without waiting for the next data
        // change.
        refresh();
    }

    public class GroupViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_search_filter_group_name)
        TextView tvGroupName;
        @BindView(R.id.iv_search_filter_expand_down)
        ImageView ivExpandIcon;
        @BindView(R.id.iv_search_filter_clear)
        ImageView ivClear;
        @BindView(R.id.tv_search_filter_select_content)
        TextView tvSelectContent;

        public GroupViewHolder(View itemView) {
            super(itemView);
            // Explicit full-width, wrap-height params stand in for the ones lost by inflating
            // without a parent.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setId(R.id.layContent);
            // Fills the @BindView fields through the generated GroupViewHolder binding.
            ButterKnife.bind(this, itemView);
        }
    }

    public class ChildViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_search_filter_child_name)
        TextView tvChildName;
        @BindView(R.id.iv_search_filter_select)
        ImageView ivSelect;

        public ChildViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Fills tvChildName and ivSelect through the generated ChildViewHolder binding.
            ButterKnife.bind(this, itemView);
        }
    }

}
