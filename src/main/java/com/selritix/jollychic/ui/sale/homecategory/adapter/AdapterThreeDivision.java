/*
 * Shows sub-categories in a three-column style row, each cell built from one `ChildNavMenuModel`.
 * A single `BaseFragment` acts as context source, third base-class argument, click listener and
 * image-load owner. Both bind entry points go through `bindItem`: the base binding runs, then
 * `bindSubCategory` loads the image, sets the name, and tags the clickable container with the
 * model. A value built from the source pair plus the item's id or track code is attached to the
 * container. The impression hooks cast items back to `ChildNavMenuModel`.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.base.adapter.BaseImpressAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.homecategory.CategoryHelper;
import com.selritix.jollychic.ui.sale.homecategory.model.ChildNavMenuModel;
import com.selritix.jollychic.ui.widget.AspectRatioImageView;

import java.util.List;

/**
 * 分类 - 3分割适配器
 * Adapter Three Division
 */

public class AdapterThreeDivision extends BaseImpressAdapter {

    private int sourceType;
    private int sourceId;
    private View.OnClickListener clickListener;
    private Fragment fragment;

    public AdapterThreeDivision(BaseFragment context, List<ChildNavMenuModel> datas, @NonNull ImpressParamsModel impressParams, int sourceType, int sourceId) {
        // The fragment's context is taken at construction, so the fragment has to be attached by
        // then.
        super(context.getContext(), datas, context, impressParams);

        // The fragment doubles as the click listener for every container, and it identifies the
        // clicked item through the container's tag.
        this.clickListener = context;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.fragment = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single holder class serves every position, so both bind paths can cast without
        // checking `viewType`.
        return inflateViewHolder(parent, viewType);
    }

    public ThreeDivisionViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ThreeDivisionViewHolder(getInflater().inflate(R.layout.item_list_home_category_three_division, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ThreeDivisionViewHolder) holder, position);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        // Routing both `onBindViewHolder` and `bindHolder` through `bindItem` keeps the two paths
        // from binding rows differently.
        bindItem((ThreeDivisionViewHolder) holder, position);
    }

    public void bindItem(ThreeDivisionViewHolder holder, int position) {
        // The base binding runs even when the item turns out to be null, because the null check
        // sits later, in `bindSubCategory`.
        super.bindHolder(holder, position);

        ChildNavMenuModel data = (ChildNavMenuModel) getItems().get(position);
        bindSubCategory(holder, data);
    }

    @Override
    protected void trackImpress(@NonNull ImpressParamsModel basicParams, int positionAll, @NonNull Object item) {
        // Casting here assumes the list still holds only the `ChildNavMenuModel` items the
        // constructor accepted.
        trackItemImpress(basicParams, positionAll, (ChildNavMenuModel) item);
    }

    protected void trackItemImpress(@NonNull ImpressParamsModel basicParams, int positionAll, @NonNull ChildNavMenuModel item) {
        CategoryHelper.fillImpressParams(basicParams, item);
    }

    private void bindSubCategory(ThreeDivisionViewHolder holder, ChildNavMenuModel data) {
        // A null entry returns before anything is set, so a recycled holder keeps the image, text,
        // tag and value it last showed.
        if (data == null) {
            return;
        }

        // The URL from `getTargetImg()` is passed through without an empty check, together with
        // the category loading drawable.
        CategoryHelper.loadImage(fragment, holder.ivSubCategory, data.getTargetImg(), R.drawable.bg_download_loading_category);

        holder.tvSubCategory.setText(data.getTargetName());

        // The tag is set before the listener so that the container already holds the current item
        // when a click can reach it; rebinding replaces the old tag.
        holder.llSubContainer.setTag(data);
        holder.llSubContainer.setOnClickListener(clickListener);

        // Items without an id are tracked by their track code
        String trackCode = data.getId() != 0 ? data.getId() + "" : data.getTrackCode();
        // For example, id 310 gives the suffix "310" and id 0 gives `getTrackCode()`. Unlike the
        // brand adapter, the value goes on the whole container, not on the image.
        SpmUtils.setSpmItemValue(holder.llSubContainer, CategoryHelper.buildCategoryCodeWithSuffix(sourceType, sourceId, trackCode));
    }

    class ThreeDivisionViewHolder extends ItemViewHolder implements ViewHolderMarker {
        @BindView(R.id.item_ll_home_category_three_division)
        View llSubContainer;
        @BindView(R.id.iv_item_home_category_three_division)
        AspectRatioImageView ivSubCategory;
        @BindView(R.id.tv_item_home_category_three_division)
        TextView tvSubCategory;

        ThreeDivisionViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once, when the holder is created, so layout ids must match the
            // `@BindView` ids above or creation fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
