/*
 * Binds full-width image rows. Each row is given the fixed height passed to the constructor and
 * loads its ImageDataModel's URL without any image transform. It carries the model as a tag, the
 * shared click listener and, when spmParams is set, an SPM value. No impression parameters are
 * filled for these rows.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;

import java.util.List;

/**
 * 编辑版，横图
 */
public class AdapterImgDivEdtion extends EdtionBaseAdapter<AdapterImgDivEdtion.ImgDivViewHolder, ImageDataModel> {

    /**
     * Pixel height that applyHeight gives every row's image view; all rows share it.
     */
    private int imageHeight;
    private View.OnClickListener clickListener;

    public AdapterImgDivEdtion(Context context, List<ImageDataModel> items, @NonNull BiEventReporter tracker,
                               @NonNull ImpressParamsModel impressParams, int imageHeight, View.OnClickListener clickListener) {
        super(context, items, tracker, impressParams);
        this.imageHeight = imageHeight;
        this.clickListener = clickListener;
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParams, int position, @NonNull ImageDataModel item) {

    }

    @Override
    public ImgDivViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImgDivViewHolder(getInflater().inflate(R.layout.item_recycler_edtion_img_div, parent, false));
    }

    @Override
    public void onBindViewHolder(ImgDivViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // The height is applied on each bind, so a recycled holder always ends up with the
        // configured height.
        viewHolder.applyHeight();
        ImageDataModel model = getItems().get(position);
        ImageLoader.getInstance()
                .load(model.getImgUrl())
                .with(getContext())
                .options(new com.bumptech.glide.request.RequestOptions().dontTransform())
                .into(viewHolder.ivContent);
        // The tag, the listener and the SPM value sit on the image view rather than on the row
        // root, so clicks are reported for ivContent.
        viewHolder.ivContent.setTag(R.id.key_tag_glide_ad_image, model);
        viewHolder.ivContent.setOnClickListener(clickListener);
        if (spmParams != null) {
            SpmUtils.setSpmItemValue(viewHolder.ivContent, spmParams.getStoreSpm(position));
        }
    }

    class ImgDivViewHolder extends ItemViewHolder {

        @BindView(R.id.iv_edtion_img_div)
        ImageView ivContent;

        ImgDivViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void applyHeight() {
            // New layout params replace the inflated ones: full parent width and imageHeight
            // pixels tall. Plain ViewGroup.LayoutParams carry no margins, so any margins from the
            // layout file are dropped.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
            ivContent.setLayoutParams(params);
        }
    }
}
