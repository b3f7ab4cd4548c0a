/*
 * Drives an expandable filter list in which each FilterInfoModel is a group row and its
 * SubFilterInfoModel list supplies the child rows. A group whose type is 0 renders as a single
 * checkbox row. Any other group renders as an expandable header that shows either the names of its
 * checked children or an up/down arrow. getGroupView asks resolveGroupType which layout to use.
 * The create methods then inflate a row, bind a holder through ButterKnife and copy the checked
 * flags (1 means checked) into the views. The clear icon on an expandable header carries its group
 * position as a tag and reports clicks to the listener passed in.
 */
package com.selritix.jollychic.ui.sale.category.category;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;

import java.util.ArrayList;

public class AdapterNewCategoryFilter extends BaseExpandableListAdapter {

    /**
     * The number of group layouts reported to the list view: checkbox rows and expandable headers.
     */
    private final int groupTypeCount = 2;
    private Context context;
    /**
     * The constructor, setFilterList and getFilterList all share this same list reference, so the
     * adapter sees changes made through it the next time it builds views.
     */
    private ArrayList<FilterInfoModel> filterList;
    /**
     * Set on every expandable header's clear icon, whose tag holds the group position.
     */
    private View.OnClickListener clickListener;

    public AdapterNewCategoryFilter(Context context, ArrayList<FilterInfoModel> filterList, View.OnClickListener clickListener) {
        this.context = context;
        this.filterList = filterList;
        this.clickListener = clickListener;
    }

    @Override
    public int getGroupCount() {
        // The group count follows the length of filterList. The other methods index this list
        // directly by groupPosition.
        return ListUtils.size(filterList);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of that group's sub-filter list, so a group without children
        // reports a count from ListUtils.size.
        return ListUtils.size(filterList.get(groupPosition).getSubFilterInfoList());
    }

    @Override
    public Object getGroup(int groupPosition) {
        return filterList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return filterList.get(groupPosition).getSubFilterInfoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a group's id is its index in filterList.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; for example, the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Type 1 gets the checkbox row. Every other result, including the one for a position past
        // the end of the list, gets the expandable header.
        if (1 == getGroupType(groupPosition)) {
            return createNormalGroupView(groupPosition, convertView, parent);
        } else {
            return createExpandGroupView(groupPosition, isExpanded, convertView, parent);
        }
    }

    @NonNull
    private View createNormalGroupView(int groupPosition, View convertView, ViewGroup parent) {
        // Each call inflates a new row and binds a new holder to it.
        View normalView = LayoutInflater.from(context).inflate(R.layout.listitem_category_filter_noraml, parent, false);
        CheckboxHolder checkboxHolder = new CheckboxHolder(normalView);
        FilterInfoModel filterInfoModel = filterList.get(groupPosition);
        checkboxHolder.tvCheckboxName.setText(filterInfoModel.getName());
        // Only a getChecked value of exactly 1 ticks the box. Any other value, such as 0, leaves
        // it unchecked.
        boolean isChecked = 1 == filterInfoModel.getChecked();
        checkboxHolder.cbCheckbox.setChecked(isChecked);
        return normalView;
    }

    @NonNull
    private View createExpandGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View groupView;
        groupView = LayoutInflater.from(context).inflate(R.layout.listitem_category_filter_group, parent, false);
        ExpandGroupHolder expandGroupHolder = new ExpandGroupHolder(groupView);
        // Tagging the clear icon with groupPosition lets the one shared clickListener tell which
        // group was tapped.
        expandGroupHolder.ivClear.setTag(groupPosition);
        expandGroupHolder.ivClear.setOnClickListener(clickListener);
        FilterInfoModel filterInfoModel = filterList.get(groupPosition);
        // The name is lower-cased before it is passed to StringUtils2.capitalize. A null name
        // would throw a NullPointerException at toLowerCase.
        expandGroupHolder.tvContentDesc.setText(StringUtils2.capitalize(filterInfoModel.getName().toLowerCase()));
        ArrayList<SubFilterInfoModel> subFilterInfoList = filterList.get(groupPosition).getSubFilterInfoList();
        // If the group has children, the header may list the checked ones. If it has none, the
        // header always falls back to the plain arrow state.
        if (ListUtils.size(subFilterInfoList) > 0) {
            bindFilterContent(expandGroupHolder, isExpanded, subFilterInfoList);
        } else {
            bindExpandState(isExpanded, expandGroupHolder);
        }
        return groupView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return resolveGroupType(groupPosition);
    }

    @Override
    public int getChildTypeCount() {
        return 1;
    }

    @Override
    public int getGroupTypeCount() {
        return groupTypeCount;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return createChildView(groupPosition, childPosition, convertView, parent);
    }

    @NonNull
    private View createChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        View childView;
        childView = LayoutInflater.from(context).inflate(R.layout.listitem_category_filter_child, parent, false);
        ExpandChildHolder expandChildHolder = new ExpandChildHolder(childView);
        // Reads the child straight from filterList by both positions, so childPosition must be
        // below that group's child count.
        SubFilterInfoModel subFilterModel = (SubFilterInfoModel) filterList.get(groupPosition).getSubFilterInfoList().get(childPosition);
        expandChildHolder.tvContent.setText(subFilterModel.getName());
        // The select mark shows only when getChecked is 1. Otherwise it is GONE and takes no
        // space.
        boolean isSetSelectView = 1 == subFilterModel.getChecked();
        expandChildHolder.ivSelect.setVisibility(isSetSelectView ? View.VISIBLE : View.GONE);
        return childView;
    }

    // Type 1: checkbox group (filter type 0); type 2: expandable group
    private int resolveGroupType(int groupPosition) {
        // A position at or beyond the list size returns 2 without indexing the list.
        return ListUtils.size(filterList) > groupPosition ?
                (0 == filterList.get(groupPosition).getType() ? 1 : 2) : 2;
    }

    /**
     * Shows the plain header: the arrow is visible and the clear icon and filter text are hidden.
     * The arrow uses ic_expand_up when the group is open and ic_expand_down when it is closed.
     */
    private void bindExpandState(boolean isExpanded, ExpandGroupHolder expandGroupHolder) {
        expandGroupHolder.ivDetail.setVisibility(View.VISIBLE);
        ViewUtils.hide(expandGroupHolder.ivClear, expandGroupHolder.tvFilterContent);
        if (isExpanded) {
            expandGroupHolder.ivDetail.setImageResource(R.drawable.ic_expand_up);
        } else {
            expandGroupHolder.ivDetail.setImageResource(R.drawable.ic_expand_down);
        }
    }

    /**
     * Joins the names of checked children with commas. If any child is checked, the header shows
     * that text and the clear icon in place of the arrow.
     */
    private void bindFilterContent(ExpandGroupHolder expandGroupHolder, boolean isExpanded, ArrayList<SubFilterInfoModel> subFilterInfoList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < subFilterInfoList.size(); i++) {
            SubFilterInfoModel subFilterInfoModel = subFilterInfoList.get(i);
            if (1 == subFilterInfoModel.getChecked()) {
                sb.append(subFilterInfoModel.getName()).append(",");
            }
        }
        // An empty builder means no child had getChecked equal to 1.
        if (sb.length() > 0) {
            ViewUtils.show(expandGroupHolder.ivClear, expandGroupHolder.tvFilterContent);
            ViewUtils.hide(expandGroupHolder.ivDetail);
            // Dropping the last character removes the trailing comma; for example, "Red,Blue,"
            // becomes "Red,Blue".
            expandGroupHolder.tvFilterContent.setText(sb.substring(0, sb.length() - 1));
        } else {
            // With no checked child, the header looks the same as that of a group without
            // children.
            bindExpandState(isExpanded, expandGroupHolder);
        }
    }

    /**
     * Only swaps the reference. It does not notify the list view.
     */
    public void setFilterList(ArrayList<FilterInfoModel> filterList) {
        this.filterList = filterList;
    }

    public ArrayList<FilterInfoModel> getFilterList() {
        return filterList;
    }

    /**
     * Holds one child row's name text and select mark, both bound from the row by the constructor.
     */
    class ExpandChildHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ivSelect)
        ImageView ivSelect;

        ExpandChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the checkbox and label of a type-0 group row.
     */
    class CheckboxHolder {
        @BindView(R.id.cb_checkbox)
        AppCompatCheckBox cbCheckbox;
        @BindView(R.id.tv_checkbox_name)
        TextView tvCheckboxName;

        CheckboxHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the four views of an expandable header, bound in the constructor from the inflated
     * row.
     */
    class ExpandGroupHolder {
        @BindView(R.id.tvContentDesc)
        TextView tvContentDesc;
        @BindView(R.id.ivDetail)
        ImageView ivDetail;
        @BindView(R.id.tvFilterContent)
        TextView tvFilterContent;
        @BindView(R.id.ivClear)
        ImageView ivClear;

        ExpandGroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
