/*
 * Binds an image-grid module with an optional top border and optional inner split lines to a
 * holder whose item view is the grid itself. bindModule ignores other module types, sizes the item
 * from the module's width/height ratio, assigns data positions and toggles both kinds of line. It
 * then loads one image per image view, sized to that slot's width and the computed height.
 * onImpressBound hands the same data list to the base impression sync, and onRefreshEnd reloads
 * every image view through the base class.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.edtion.ImageDivisionEdtionView;

import java.util.List;

/**
 * Description：图片含分割线的item
 */
public class ImageDivisionEdtionHolder extends BaseEdtionHolder implements ViewHolderMarker {
    /**
     * The item view cast to the grid type; it supplies the image views, their slot widths and the
     * line views.
     */
    private ImageDivisionEdtionView divisionView;
    /**
     * Created lazily on the first image load and reused for every image of every later bind.
     */
    private RequestOptions requestOptions;

    public ImageDivisionEdtionHolder(Context context, View itemView) {
        super(context, itemView);

        // The item view must be an ImageDivisionEdtionView, or this cast throws
        // ClassCastException.
        divisionView = (ImageDivisionEdtionView) itemView;
    }

    @Override
    public void bindModule(BaseNativeEdtionModule edtionModule) {
        // Any other module type returns here, so the view keeps whatever the previous bind left in
        // it.
        if (!(edtionModule instanceof ImageDivisionEdtionModule)) {
            return;
        }

        ImageDivisionEdtionModule divisionModule = (ImageDivisionEdtionModule) edtionModule;
        ViewUtils.setVisibility(divisionModule.hasTopBorder() ? View.VISIBLE : View.GONE, divisionView.getLineView());

        // One height serves both the item layout and each image's requested load size.
        int divisionHeight = calcHeightByRatio(divisionModule.getWhRatio());
        setItemLayoutParams(divisionView, divisionHeight);

        // This runs before bindImages, so the data models tagged onto the image views have already
        // passed through assignDataPositions.
        assignDataPositions(divisionModule.getDataList(), divisionModule);
        divisionView.showInSideLine(divisionModule.isShowSplitLine());

        bindImages(divisionModule, divisionHeight);
    }

    @Override
    public void onImpressBound(@NonNull List<ImpressParamsModel> paramsModels, BaseNativeEdtionModule edtionModel) {
        if (edtionModel instanceof ImageDivisionEdtionModule) {
            syncImpressParams(((ImageDivisionEdtionModule) edtionModel).getDataList(), paramsModels);
        }
    }

    @Override
    public void onRefreshEnd() {
        //重新加载图片。
        for (ImageView imageView : divisionView.getImageViewList()) {
            loadImages(imageView);
        }
    }

    private void bindImages(@NonNull ImageDivisionEdtionModule divisionModule, int divisionHeight) {
        List<EdtionImageDataModel> dataList = divisionModule.getDataList();

        // The loop is driven by the image views, not the data. For example, with 3 views and 2
        // data items the third view takes the empty branch.
        for (int i = 0; i < divisionView.getImageViewList().size(); i++) {
            ImageView imageView = divisionView.getImageViewList().get(i);
            // This covers a data list shorter than the views and null entries inside it.
            if (ListUtils.size(dataList) <= i || dataList.get(i) == null) {
                // An empty URL is loaded so that a recycled view drops the image from its previous
                // bind.
                ImageLoader.getInstance().load("").with(getContext()).into(imageView);
                imageView.setOnClickListener(null);
            } else {
                // The width list is read at the same index as the image list, so it must hold at
                // least as many entries.
                ImageLoader.getInstance().load(dataList.get(i).getImgUrl()).with(getContext()).options(buildRequestOptions(divisionView.getViewWidthList().get(i), divisionHeight)).into(imageView);
                imageView.setOnClickListener(getClickListener());
                // The data model is stored under this tag key for the shared click listener.
                imageView.setTag(R.id.key_tag_glide_ad_image, dataList.get(i));

                //添加spm信息
                SpmUtils.setSpmItemValue(imageView, buildTrackingCode(divisionModule.getModuleId(), i));
            }
        }
    }

    /**
     * Every call sets the shared options object's override size to the slot passed in, here the
     * slot width by the computed height.
     */
    private RequestOptions buildRequestOptions(int width, int height) {
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
        }
        return requestOptions.override(width, height);
    }
}
