/*
 * Recycler adapter that shows second-level category entries as image-and-label cells, each with
 * impression and position-code tracking. onCreateViewHolder inflates the cell layout and the
 * holder binds its views; onBindViewHolder then fills the cell from the ChildNavMenuModel at that
 * position. Every cell shares one click listener and one fragment for image loading. The tracking
 * code combines the parent and current category ids with the entry's own id.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.ui.base.adapter.BaseImpressAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.homecategory.CategoryHelper;
import com.selritix.jollychic.ui.sale.homecategory.model.ChildNavMenuModel;

import java.util.List;

public class AdapterTwoDivision extends BaseImpressAdapter<ChildNavMenuModel, AdapterTwoDivision.TwoDivisionViewHolder> {

    private Fragment fragment;
    private View.OnClickListener clickListener;

    private int parentCategoryId;//父分类id
    private int categoryId;

    @Override
    public void onBindViewHolder(TwoDivisionViewHolder itemViewHolder, int position) {
        super.bindViewHolder(itemViewHolder, position);
        bindItem(itemViewHolder, getDataList().get(position));
    }

    @Override
    public TwoDivisionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TwoDivisionViewHolder(getLayoutInflater().inflate(
                R.layout.item_list_home_category_two_division, parent, false));
    }

    private void bindItem(TwoDivisionViewHolder itemViewHolder, ChildNavMenuModel navMenuModel) {
        CategoryHelper.loadImage(fragment, itemViewHolder.ivRecommend, navMenuModel.getTargetImg(),
                R.drawable.bg_download_loading_popular);
        // The same listener serves every cell and only receives the clicked view, so the entry
        // model is stored as the view's tag for it to read back.
        itemViewHolder.flRecommend.setTag(navMenuModel);
        itemViewHolder.tvRecommend.setText(navMenuModel.getTargetName());
        itemViewHolder.flRecommend.setOnClickListener(clickListener);

        // The tracking code is attached to the same clickable frame that carries the tag and the
        // listener.
        SpmUtils.setSpmItemValue(itemViewHolder.flRecommend, CategoryHelper.buildCategoryCode(parentCategoryId,
                categoryId, navMenuModel.getId()));
    }

    @Override
    protected void bindImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position, @NonNull ChildNavMenuModel navMenuModel) {
        CategoryHelper.fillImpressParams(impressParamsModel, navMenuModel);
    }

    /**
     * The casts select the four-argument base constructor; context, data list, reporter and
     * impression params are all passed as null.
     */
    protected AdapterTwoDivision() {
        super((Context) null, (List<ChildNavMenuModel>) null, (BiEventReporter) null, (ImpressParamsModel) null);
    }

    class TwoDivisionViewHolder extends ItemViewHolder implements ViewHolderMarker {

        @BindView(R.id.fl_item_home_category_two_division)
        View flRecommend;

        @BindView(R.id.iv_item_home_category_two_division)
        ImageView ivRecommend;

        @BindView(R.id.tv_item_home_category_two_division)
        TextView tvRecommend;

        TwoDivisionViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor so the three fields are set before bindItem reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
