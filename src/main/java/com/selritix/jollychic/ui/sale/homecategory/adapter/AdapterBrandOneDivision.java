/*
 * Shows one brand per row of the home-category list from a list of `ChildNavMenuModel` items.
 * Creation inflates one fixed layout. Both bind entry points route into `bindItem`, which runs the
 * base class's `bindHolder` and then fills the views. Each row draws either the brand image or,
 * when no image URL exists, the brand name as placeholder text. The row's clickable container
 * carries its model as a tag for the shared click listener. The `sourceType`/`sourceId` pair set
 * at construction is combined with each item id into a value attached to the image view.
 * Impression hooks from the base class cast items back to `ChildNavMenuModel` before filling
 * parameters.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.base.adapter.BaseImpressAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.homecategory.CategoryHelper;
import com.selritix.jollychic.ui.sale.homecategory.model.ChildNavMenuModel;

import java.util.List;

/**
 * 品牌分类 - 1分割适配器
 * Adapter Brand One Division
 */

public class AdapterBrandOneDivision extends BaseImpressAdapter {

    /**
     * Together with `sourceId`, fixed for the adapter's lifetime and combined with every item's id
     * in `bindBrand`.
     */
    private int sourceType;
    private int sourceId;
    /**
     * A single listener shared by all rows; it tells rows apart only through the
     * `ChildNavMenuModel` tag set on `ctlBrand`.
     */
    private View.OnClickListener clickListener;
    /**
     * Passed to `CategoryHelper.loadImage` with every image load.
     */
    private Fragment fragment;

    public AdapterBrandOneDivision(Context context, List<ChildNavMenuModel> datas, @NonNull BiEventReporter
            biEventReporter, @NonNull ImpressParamsModel impressParams, View.OnClickListener clickListener, Fragment
            fragment, int sourceType, int sourceId) {
        super(context, datas, biEventReporter, impressParams);
        this.clickListener = clickListener;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `viewType` is ignored, so every row uses the same holder class; the casts in the bind
        // methods rely on this.
        return inflateViewHolder(parent, viewType);
    }

    public OneDivisionViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing false with the parent gives the view the parent's layout params without
        // attaching it, since the `RecyclerView` adds the view itself.
        return new OneDivisionViewHolder(getInflater().inflate(R.layout
                .item_list_home_category_brand_one_division, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This entry point and `bindHolder` both end in `bindItem`, so rows look the same
        // whichever path the base class uses.
        bindItem((OneDivisionViewHolder) holder, position);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        bindItem((OneDivisionViewHolder) holder, position);
    }

    public void bindItem(OneDivisionViewHolder holder, int position) {
        // The base binding runs before the views are filled; the item list must hold
        // `ChildNavMenuModel` objects or the cast below throws.
        super.bindHolder(holder, position);

        ChildNavMenuModel data = (ChildNavMenuModel) getItems().get(position);
        bindBrand(holder, data);
    }

    @Override
    protected void trackImpress(@NonNull ImpressParamsModel basicParams, int positionAll, @NonNull Object item) {
        // The base class hands over untyped items; the cast is safe only as long as the list
        // passed to the constructor is used unchanged.
        trackItemImpress(basicParams, positionAll, (ChildNavMenuModel) item);
    }

    protected void trackItemImpress(@NonNull ImpressParamsModel basicParams, int positionAll, @NonNull ChildNavMenuModel item) {
        CategoryHelper.fillImpressParams(basicParams, item);
    }

    private void bindBrand(OneDivisionViewHolder holder, ChildNavMenuModel data) {
        // `TextUtils.isEmpty` treats both null and "" as having no image. Each branch sets both
        // visibilities because recycled holders may still show the other state. `INVISIBLE` rather
        // than `GONE` keeps the hidden view's space in the layout.
        if (TextUtils.isEmpty(data.getTargetImg())) {
            holder.ivBrand.setVisibility(View.INVISIBLE);
            holder.tvPlaceHolder.setVisibility(View.VISIBLE);
            holder.tvPlaceHolder.setText(data.getTargetName());
        } else {
            holder.tvPlaceHolder.setVisibility(View.INVISIBLE);
            holder.ivBrand.setVisibility(View.VISIBLE);
            CategoryHelper.loadImage(fragment, holder.ivBrand, data.getTargetImg(), R.drawable
                    .download_loading_brand_one_division);
        }
        // The name label is set in both cases, so with no image the name appears twice: once as
        // placeholder and once below.
        holder.tvBrand.setText(data.getTargetName());
        holder.ctlBrand.setOnClickListener(clickListener);
        // Rewriting the tag on every bind keeps a recycled container pointing at its current item,
        // not the item it showed before.
        holder.ctlBrand.setTag(data);

        // The value goes on the image view even when that view is invisible. For example,
        // `sourceType` 2, `sourceId` 10 and item id 57 all feed into one `buildCategoryCode` call.
        SpmUtils.setSpmItemValue(holder.ivBrand, CategoryHelper.buildCategoryCode(sourceType, sourceId, data
                .getId()));
    }

    class OneDivisionViewHolder extends ItemViewHolder implements ViewHolderMarker {
        @BindView(R.id.ctl_home_category_brand)
        ConstraintLayout ctlBrand;
        @BindView(R.id.iv_home_category_brand_one_division)
        ImageView ivBrand;
        @BindView(R.id.tv_home_category_brand_placeholder_one_division)
        TextView tvPlaceHolder;
        @BindView(R.id.tv_home_category_brand_one_division)
        TextView tvBrand;

        OneDivisionViewHolder(View itemView) {
            super(itemView);
            // Binding inside the constructor means the fields are ready before any bind call
            // reaches the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
