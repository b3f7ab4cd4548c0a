/*
 * Adapts a list of store categories to a two-level expandable list, with groups as full rows and
 * sub-categories as cells. The base adapter calls the overridden hooks with raw objects and
 * positions. Each hook casts to StoreCategoryModel and forwards to a protected method that
 * subclasses can replace. Group binding sets the name, margins, arrow and divider. Child binding
 * hides padding entries whose id is empty and gives each visible cell a side margin that depends
 * on its column and the layout direction. Expansion state lives on each model's isExpand flag, not
 * in the adapter.
 */
package com.selritix.jollychic.ui.sale.store.homecategory;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.base.adapter.BaseExpandableAdapter;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryChildModel;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterStoreCategory extends BaseExpandableAdapter{

    /**
     * There are only two view types. isGroupViewType and isChildViewType compare against these
     * values, and the fragment's span lookup uses the group value to give groups the full row
     * width.
     */
    private final int groupViewType = 1000;
    private final int childViewType = 1001;

    @Override
    protected int getChildViewType(Object object, int viewType) {
        // The base passes the group object, so the data list must hold StoreCategoryModel
        // instances or this cast fails.
        return resolveChildViewType((StoreCategoryModel) object, viewType);
    }

    @Override
    protected void bindGroupViewHolder(ItemViewHolder holder, ExpandablePosition expandablePosition) {
        bindGroupData((GroupViewHolder) holder, expandablePosition);
    }

    @Override
    protected int getChildCount(Object object) {
        return countChildren((StoreCategoryModel) object);
    }

    @Override
    protected ItemViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    @Override
    protected void bindChildViewHolder(ItemViewHolder holder, ExpandablePosition expandablePosition) {
        bindChildData((ChildViewHolder) holder, expandablePosition);
    }

    @Override
    protected int getGroupViewType(Object object) {
        return resolveGroupViewType((StoreCategoryModel) object);
    }

    @Override
    protected ItemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    @Override
    protected boolean isExpandable() {
        return true;
    }

    @Override
    protected boolean isGroupExpanded(Object object) {
        return isModelExpanded((StoreCategoryModel) object);
    }

    protected int countChildren(StoreCategoryModel storeCategoryModel){
        // This counts the list as the presenter left it after padding, so a group that arrives
        // with 3 children reports 4.
        return ListUtils.size(storeCategoryModel.getChildrenList());
    }

    protected boolean isModelExpanded(StoreCategoryModel storeCategoryModel){
        // The adapter asks the model each time, so toggling the model's flag is what actually
        // changes expansion.
        return storeCategoryModel.isExpand();
    }

    protected int resolveGroupViewType(StoreCategoryModel storeCategoryModel){
        return groupViewType;
    }

    protected int resolveChildViewType(StoreCategoryModel storeCategoryModel, int childPosition){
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

    public AdapterStoreCategory(Context context, List data) {
        super(context, data);
    }

    protected GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its root layout params are not applied from
        // XML. The bind methods therefore set layout params explicitly.
        View contentView = getLayoutInflater().inflate(R.layout.item_store_category, null);
        return new GroupViewHolder(contentView);
    }

    protected ChildViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        View contentView = getLayoutInflater().inflate(R.layout.item_store_sub_category, null);
        return new ChildViewHolder(contentView);
    }

    protected void bindGroupData(GroupViewHolder viewHolder, ExpandablePosition position) {
        // Groups are looked up by group position in the flat data list. A null entry leaves the
        // holder unbound.
        StoreCategoryModel categoryModel = (StoreCategoryModel)getData().get(position.getGroupPosition());
        if (categoryModel == null){
            return;
        }
        viewHolder.tvCatName.setText(categoryModel.getCatName());
        // setGroupMargins may show the divider, so updateGroupIndicator must run after it to have
        // the final say on vLine.
        setGroupMargins(viewHolder, categoryModel);
        updateGroupIndicator(viewHolder, categoryModel, position.getGroupPosition());
    }

    protected void bindChildData(ChildViewHolder viewHolder, ExpandablePosition position) {
        StoreCategoryModel categoryModel = (StoreCategoryModel)getData().get(position.getGroupPosition());
        ArrayList<StoreCategoryChildModel> childList = categoryModel.getChildrenList();
        // The group's child list must be non-empty. The child position is then used as a direct
        // index into it.
        if (!ListUtils.isNotEmpty(childList)){
            return;
        }

        StoreCategoryChildModel childModel = childList.get(position.getChildPosition());
        // Padding entries added by the presenter are hidden rather than drawn, which keeps the
        // two-column grid rows even.
        if (TextUtils.isEmpty(childModel.getCatId())){
            viewHolder.tvSubCatName.setVisibility(View.GONE);
            return;
        }
        // Holders are recycled, so a cell hidden for a padding entry must be made visible again
        // here.
        viewHolder.tvSubCatName.setVisibility(View.VISIBLE);
        viewHolder.tvSubCatName.setText(childModel.getCatName());
        setChildMargins(viewHolder, position.getChildPosition());
    }

    private void setChildMargins(ChildViewHolder viewHolder, int childPosition){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Even child positions open a row, odd ones close it. The 2dp margin is applied on the
        // outer edge of the cell. In left-to-right layouts child 0 gets a left margin and child 1
        // a right margin. In right-to-left layouts this is mirrored.
        if (childPosition%2 == 0) {
            if (BusinessLanguage.isLanguageNeedRTL()) {
                layoutParams.setMargins(0, 0, DensityUtils.dp2px(getContext(), 2), 0);
            } else {
                layoutParams.setMargins(DensityUtils.dp2px(getContext(), 2), 0, 0, 0);
            }
        } else {
            if (BusinessLanguage.isLanguageNeedRTL()) {
                layoutParams.setMargins(DensityUtils.dp2px(getContext(), 2), 0, 0, 0);
            } else {
                layoutParams.setMargins(0, 0, DensityUtils.dp2px(getContext(), 2), 0);
            }
        }
        viewHolder.tvSubCatName.setLayoutParams(layoutParams);
    }

    private void setGroupMargins(GroupViewHolder viewHolder, StoreCategoryModel categoryModel){
        // New params on every bind ensure a recycled card does not keep margins from a different
        // category.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A group whose id is "0" gets 6dp above and below. Every other group is flush and shows
        // its divider, which the indicator step may still hide.
        if ("0".equals(categoryModel.getCatId())) {
            layoutParams.setMargins(0, DensityUtils.dp2px(getContext(), 6), 0, DensityUtils.dp2px(getContext(), 6));
        } else {
            viewHolder.vLine.setVisibility(View.VISIBLE);
            layoutParams.setMargins(0, 0, 0, 0);
        }
        viewHolder.cvCategory.setLayoutParams(layoutParams);
    }

    /**
     * With children, an expanded group shows the up arrow and hides its divider, and a collapsed
     * one shows the down arrow and the divider. Without children, it shows the right arrow, and
     * its divider is hidden only for id "0". The last group hides its divider in every case; for
     * example, with 5 groups this applies at position 4.
     */
    private void updateGroupIndicator(GroupViewHolder viewHolder, StoreCategoryModel categoryModel, int position){
        if (ListUtils.isNotEmpty(categoryModel.getChildrenList())){
            if (isModelExpanded(categoryModel)) {
                viewHolder.ivRow.setBackgroundResource(R.drawable.ic_category_arrow_up_gray);
                viewHolder.vLine.setVisibility(View.GONE);
            } else {
                viewHolder.ivRow.setBackgroundResource(R.drawable.ic_category_arrow_down_gray);
                viewHolder.vLine.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.ivRow.setBackgroundResource(R.drawable.ic_category_arrow_right_gray);

            if ("0".equals(categoryModel.getCatId())) {
                viewHolder.vLine.setVisibility(View.GONE);
            } else {
                viewHolder.vLine.setVisibility(View.VISIBLE);
            }
        }

        if (position == getData().size() - 1) {
            viewHolder.vLine.setVisibility(View.GONE);
        }
    }


    /**
     * Fields are package-private so the binding class in this package can assign them.
     * ButterKnife.bind fills them when the holder is built.
     */
    class GroupViewHolder extends ItemViewHolder {
        @BindView(R.id.cv_store_category)
        CardView cvCategory;
        @BindView(R.id.tv_cat_name)
        TextView tvCatName;
        @BindView(R.id.iv_row)
        ImageView ivRow;
        @BindView(R.id.v_line)
        View vLine;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ChildViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_sub_cat_name)
        TextView tvSubCatName;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
