/*
 * Shows one full-width advert image per row from a list of `ChildNavMenuModel` items. A single
 * `BaseFragment` supplies the context, the base class's third argument, the click listener and the
 * owner for image loading. Both bind entry points go through `bindItem`, which runs the base
 * binding and then loads the image. Each image view then gets the item under a keyed tag, the
 * shared listener, and a value built from the adapter's source pair plus the item's id or track
 * code. The impression hooks cast items back to `ChildNavMenuModel`.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

import java.util.List;

/**
 * 分类 - 1分割适配器
 * Adapter One Division
 */

public class AdapterOneDivision extends BaseImpressAdapter {

    private int sourceType;
    private int sourceId;
    private View.OnClickListener clickListener;
    private Fragment fragment;

    public AdapterOneDivision(BaseFragment fragment, List<ChildNavMenuModel> datas, @NonNull ImpressParamsModel impressParams, int sourceType, int sourceId) {
        // `fragment.getContext()` is read once here, so the fragment must already be attached when
        // the adapter is built.
        super(fragment.getContext(), datas, fragment, impressParams);
        // The same fragment object is stored as listener and as image-load owner, so clicks and
        // image requests both go back to the hosting fragment.
        this.clickListener = fragment;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row type exists, so `viewType` plays no part; the bind methods cast every
        // holder to `OneDivisionViewHolder`.
        return inflateViewHolder(parent, viewType);
    }

    public OneDivisionViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new OneDivisionViewHolder(getInflater().inflate(R.layout.item_list_home_category_one_division, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((OneDivisionViewHolder) holder, position);
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        bindItem((OneDivisionViewHolder) holder, position);
    }

    public void bindItem(OneDivisionViewHolder holder, int position) {
        // The base binding runs first. `getItems()` must hold `ChildNavMenuModel` objects for the
        // cast that follows.
        super.bindHolder(holder, position);

        ChildNavMenuModel data = (ChildNavMenuModel) getItems().get(position);
        bindAdvert(holder, data);
    }

    @Override
    protected void trackImpress(@NonNull ImpressParamsModel basicParams, int positionAll, @NonNull Object item) {
        // The untyped item from the base class is narrowed to the model type this adapter was
        // built with.
        trackItemImpress(basicParams, positionAll, (ChildNavMenuModel) item);
    }

    protected void trackItemImpress(@NonNull ImpressParamsModel basicParams, int positionAll, @NonNull ChildNavMenuModel item) {
        CategoryHelper.fillImpressParams(basicParams, item);
    }

    private void bindAdvert(OneDivisionViewHolder holder, ChildNavMenuModel data) {
        // No empty check is made here: whatever `getTargetImg()` returns, including null, goes
        // straight to `loadImage` with the loading drawable.
        CategoryHelper.loadImage(fragment, holder.ivAdvert, data.getTargetImg(), R.drawable.bg_download_loading_one_division);
        // The item is stored under `key_tag_glide_ad_image` rather than the plain tag, leaving the
        // image view's plain tag slot free. The click listener must read this key to find the
        // item.
        holder.ivAdvert.setTag(R.id.key_tag_glide_ad_image, data);
        holder.ivAdvert.setOnClickListener(clickListener);

        // Items without an id are tracked by their track code
        String trackCode = data.getId() != 0 ? data.getId() + "" : data.getTrackCode();
        // For example, id 57 becomes "57", while id 0 falls back to `getTrackCode()`. The chosen
        // string is appended through `buildCategoryCodeWithSuffix`, not `buildCategoryCode`.
        SpmUtils.setSpmItemValue(holder.ivAdvert, CategoryHelper.buildCategoryCodeWithSuffix(sourceType, sourceId, trackCode));
    }

    class OneDivisionViewHolder extends ItemViewHolder implements ViewHolderMarker {
        @BindView(R.id.iv_home_category_one_division)
        ImageView ivAdvert;

        OneDivisionViewHolder(View itemView) {
            super(itemView);
            // Field binding happens once per holder, so recycling rebinds data but never looks the
            // views up again.
            ButterKnife.bind(this, itemView);
        }
    }
}
