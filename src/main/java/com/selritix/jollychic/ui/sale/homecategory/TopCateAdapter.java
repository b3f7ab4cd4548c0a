/*
 * RecyclerView adapter for the first-level category list. Each row shows a menu's show name, the
 * selection state compared against selectedPosition, and an optional corner icon. The icon is
 * loaded through ImageLoader with the fragment and rotated 90 degrees when the language needs
 * right-to-left layout. Rows read FirstNavMenuModel items from the base adapter's list.
 */
package com.selritix.jollychic.ui.sale.homecategory;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuModel;
import com.selritix.jollychic.ui.widget.transform.RotateTransformation;

import java.util.List;

public class TopCateAdapter extends BaseRecyclerAdapter{

    private Fragment fragment;
    /**
     * -1 means no row is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;


    public TopCateAdapter(Context context, List<FirstNavMenuModel> topCateList, Fragment fragment) {
        super(context, topCateList);
        this.fragment = fragment;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTopCateViewHolder(parent, viewType);
    }

    public TopCateViewHolder createTopCateViewHolder(ViewGroup parent, int viewType) {
        View layout = getInflater().inflate(R.layout.item_list_categories_top_nav, parent, false);
        return new TopCateViewHolder(layout, getContext2());
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTopCateViewHolder((TopCateViewHolder) holder, position);
    }

    public void bindTopCateViewHolder(TopCateViewHolder holder, int position) {
        // The base bind runs before the null check on the holder.
        super.onBindViewHolder(holder, position);
        if (holder == null) {
            return;
        }
        //Reset...
        holder.ivHot.setImageDrawable(null);
        //Update view...
        holder.updateSelection(position, selectedPosition);
        FirstNavMenuModel categoryModel = (FirstNavMenuModel)getItems().get(position);
        // Only a null icon hides the view; any other value is shown and loaded.
        if (categoryModel.getCornerMarkIcon() == null) {
            holder.ivHot.setVisibility(View.GONE);
        } else {
            holder.ivHot.setVisibility(View.VISIBLE);
            loadCornerIcon(holder.ivHot, categoryModel.getCornerMarkIcon());
        }
        holder.tvTopCateName.setText(categoryModel.getShowName());
    }

    private void loadCornerIcon(ImageView imageView, String iconUrl) {
        // The rotation is 0 normally and 90 under right-to-left languages.
        float rotateDegrees = 0;
        if (BusinessLanguage.isLanguageNeedRTL()) {
            rotateDegrees = 90;
        }
        ImageLoader.getInstance().load(iconUrl).with(fragment)
                .transform(new Transformation[]{new RotateTransformation(rotateDegrees)}).into(imageView);
    }


    /**
     * Only stores the value; rows use it the next time they are bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Nullable
    public FirstNavMenuModel getItemModel(int position) {
        // Out-of-range positions such as -1 or the list size return null instead of throwing.
        if (position >= 0 && position < getItems().size()) {
            return (FirstNavMenuModel) getItems().get(position);
        } else {
            return null;
        }
    }

}
