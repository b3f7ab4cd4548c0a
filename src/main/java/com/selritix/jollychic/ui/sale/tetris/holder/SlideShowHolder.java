/*
 * Binds a slide-show module to a horizontal image list inside a SlideShowOutsideEdtionView.
 * bindModule sizes the outer view from the module's width/height ratio and gives the inner
 * RecyclerView top and bottom margins of half the module values. It then hands the data list to an
 * adapter, which is created on the first non-empty bind and refreshed on later binds. The image
 * height passed to that adapter is computed once per holder by calcImageHeight from the same ratio
 * and margins. The top line view is shown only when the module has a top border.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.data.AdapterDataSlideOutside;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.SlideShowOutsideEdtionView;

/**
 * 轮播图
 *
 */
public class SlideShowHolder extends BaseEdtionHolder {

    /**
     * The item view itself, cast in the constructor; a holder built from any other view type fails
     * there with a ClassCastException.
     */
    private SlideShowOutsideEdtionView slideShowView;
    /**
     * Null until the first bind with a non-empty list, then reused so the RecyclerView keeps a
     * single adapter across rebinds.
     */
    private AdapterDataSlideOutside adapter;

    /**
     * Image height in pixels; 0 means not yet computed, and once it is non-zero it is kept for the
     * life of the holder.
     */
    private int imageHeight;

    public SlideShowHolder(Context context, View itemView) {
        super(context, itemView);
        slideShowView = (SlideShowOutsideEdtionView) itemView;
        // Stops the inner list from dispatching nested-scroll events to its scrolling parent.
        slideShowView.getRecyclerView().setNestedScrollingEnabled(false);
        slideShowView.getRecyclerView().setFocusableInTouchMode(false);
        slideShowView.getRecyclerView().requestFocus();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule moduleModel) {
        // Modules of any other type are ignored, and the view keeps whatever it showed from the
        // last bind.
        if (!(moduleModel instanceof SlideShowEdtionModule)) {
            return;
        }

        SlideShowEdtionModule model = (SlideShowEdtionModule)moduleModel;
        //设置View layoutParams
        setLayoutParamsByRatio(slideShowView, model.getWhRatio());
        //设置RecycleView layoutParams
        setupRecyclerLayout(model);
        // Runs before updateAdapter, so the list reaches the adapter only after positions have
        // been assigned.
        assignDataPositions(model.getDataList(), model);
        updateAdapter(model);

        int visibility = model.hasTopBorder() ? View.VISIBLE : View.GONE;
        ViewUtils.setVisibility(visibility, slideShowView.getLineView());
    }

    private void setupRecyclerLayout(SlideShowEdtionModule model) {
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the module margin, taken as dp and converted to px, so a margin of 20 gives 10 dp.
        // calcImageHeight repeats this arithmetic, and the two must change together or the image
        // height will not match the list height.
        int topMargin = DensityUtils.dpToPx(getContext(), (float) (model.getMarginTop() / 2));
        layoutParams.topMargin = topMargin;
        int bottomMargin = DensityUtils.dpToPx(getContext(), (float) (model.getMarginBottom() / 2));
        layoutParams.bottomMargin = bottomMargin;
        slideShowView.getRecyclerView().setLayoutParams(layoutParams);
    }

    /**
     * 加载列表数据
     */
    private void updateAdapter(SlideShowEdtionModule model) {
        // A null or empty list returns here, leaving the current adapter and its items untouched.
        if (ListUtils.isEmpty(model.getDataList())) {
            return;
        }

        calcImageHeight(model);

        if (adapter == null) {
            // Impression parameters are built only on first creation: the module id becomes the
            // category id and the id becomes the area, both as strings.
            ImpressParamsModel impressParamsModel = new ImpressParamsModel();
            impressParamsModel.setCategoryId(String.valueOf(model.getModuleId()));
            impressParamsModel.setArea(String.valueOf(model.getId()));

            adapter = new AdapterDataSlideOutside(
                    getContext(),
                    model.getDataList(),
                    getImpressHelper(),
                    impressParamsModel,
                    getClickListener(),
                    getPageId(),
                    imageHeight);
            slideShowView.getRecyclerView().setAdapter(adapter);
        } else {
            // Later binds swap items on the existing adapter and refresh the first size positions;
            // the image height given at creation is not passed again.
            adapter.setSpmPosition(getPageId());
            adapter.setItems(model.getDataList());
            adapter.notifyItemRangeChanged(0, model.getDataList().size());
        }
    }

    private void calcImageHeight(SlideShowEdtionModule model) {
        // Cached, so a holder rebound with a different ratio keeps the height from its first
        // successful calculation.
        if (imageHeight != 0) {
            return;
        }

        int itemLayoutHeight = calcHeightByRatio(model.getWhRatio());
        int topMargin = DensityUtils.dpToPx(getContext(), (float) (model.getMarginTop() / 2));
        int bottomMargin = DensityUtils.dpToPx(getContext(), (float) (model.getMarginBottom() / 2));
        // The list's height is the height calcHeightByRatio derives from the module ratio, minus
        // the same two margins setupRecyclerLayout applies.
        int recyclerHeight = itemLayoutHeight - topMargin - bottomMargin;

        int[] temp = GoodsHelper.parseRatio(model.getImgWhRatio());
        // If the parsed ratio does not have exactly two parts, imageHeight stays 0 and the next
        // bind tries again. Example: recyclerHeight 300 and parts {3, 4} give 300 * 3 / 4 = 225
        // px, using integer division.
        if (temp.length == 2) {
            imageHeight = recyclerHeight * temp[0] / temp[1];
        }
    }
}
