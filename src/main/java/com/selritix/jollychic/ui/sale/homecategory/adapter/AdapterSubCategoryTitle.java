/*
 * Shows sub-category title rows, built from a `NavMenuModel` given to the base delegate adapter.
 * Each bind writes the item's display name and shows or hides an "all" label according to the
 * item's `isAll` flag. The "all" label carries its model as a tag. The click listener is attached
 * only once per view, so recycled rows keep the first listener while their tag follows the current
 * item.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuModel;

/**
 * 父分类二级标题适配器
 * Adapter Sub Category Title
 */

public class AdapterSubCategoryTitle extends BaseDelegateAdapter {

    /**
     * Fixed at construction and attached to the "all" label of each row that is bound.
     */
    private View.OnClickListener clickListener25;

    public AdapterSubCategoryTitle(Context context, NavMenuModel datas, View.OnClickListener clickListener25) {
        super(context, datas);
        this.clickListener25 = clickListener25;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SubCategoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new SubCategoryViewHolder(getInflater().inflate(R.layout.item_list_home_category_sub_title, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row uses `SubCategoryViewHolder`, so this cast holds for any holder this adapter
        // created.
        bindItem((SubCategoryViewHolder) holder, position);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        // The cast selects the `SubCategoryViewHolder` overload; without it the call would resolve
        // to this same method and recurse until the stack overflows.
        bindItem((SubCategoryViewHolder) holder, position);
    }

    public void bindItem(SubCategoryViewHolder holder, int position) {
        // `super` runs the base class's item binding, not the override above, so the dispatch does
        // not loop back.
        super.bindItem(holder, position);

        NavMenuModel data = (NavMenuModel) getItems().get(position);
        // Only an `isAll` of 0 hides the label; any other value, such as 1 or -1, shows it. `GONE`
        // removes the label's space entirely.
        holder.tvSubCateAll.setVisibility(data.getIsAll() == 0 ? View.GONE : View.VISIBLE);
        holder.tvSubCateTitle.setText(data.getShowName());

        holder.tvSubCateAll.setTag(data);
        // The listener is added only if the view has none, so on a recycled view the existing one
        // stays. Updating the tag above every time is what keeps clicks tied to the current row.
        if (!holder.tvSubCateAll.hasOnClickListeners()) {
            holder.tvSubCateAll.setOnClickListener(clickListener25);
        }
    }

    class SubCategoryViewHolder extends ItemViewHolder implements ViewHolderMarker {
        @BindView(R.id.tv_item_home_category_sub_title)
        TextView tvSubCateTitle;
        @BindView(R.id.tv_item_home_category_sub_all)
        TextView tvSubCateAll;

        SubCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
