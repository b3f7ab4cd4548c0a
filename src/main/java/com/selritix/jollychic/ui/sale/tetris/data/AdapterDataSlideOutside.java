/*
 * Shows each image data model as one clickable image row. The base class's bindViewHolder and
 * RecyclerView's onBindViewHolder both funnel into bindDataItem. It lets the base class bind
 * first, then sizes the image, loads the model's URL after changeUrlToWebP rewrites it, and
 * attaches the listener, the model tag and an spm value from spmPosition. fillImpressParams casts
 * the base class's untyped data object to the image model and copies its ad and module fields.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

import java.util.List;

/**
 * Slide adapter showing one image per data item; an optional fixed width is applied to each image.
 */
public class AdapterDataSlideOutside extends BaseRecyclerAdapter {

    /**
     * Attached to every image; since all images also share one id, the tagged model and spm value
     * are what differ between rows.
     */
    private View.OnClickListener clickListener;

    /**
     * Passed to each model's getSpmValue at bind time, so setSpmPosition only affects rows bound
     * after the call.
     */
    private int spmPosition;

    /**
     * Width in pixels forced on every image; zero or a negative value leaves the layout's own
     * width.
     */
    private int imageWidth;

    public AdapterDataSlideOutside(Context context, List<EdtionImageDataModel> dataList
            , @NonNull BiEventReporter biEventReporter, @NonNull ImpressParamsModel impressParamsModel, View.OnClickListener clickListener
            , int spmPosition, int imageWidth) {
        super(context, dataList, biEventReporter, impressParamsModel);
        this.clickListener = clickListener;
        this.spmPosition = spmPosition;
        this.imageWidth = imageWidth;
    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, int position) {
        bindDataItem((DataViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindDataItem((DataViewHolder) viewHolder, position);
    }

    public DataViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; inflating against parent
        // still gives the root its layout params.
        return new DataViewHolder(getLayoutInflater().inflate(R.layout.item_outside_img_data, parent, false));
    }

    /**
     * Shared by both binding entry points, so the base class's own bind step always runs before
     * the image is sized, loaded and tagged.
     */
    public void bindDataItem(DataViewHolder viewHolder, int position) {
        super.bindViewHolder(viewHolder, position);
        viewHolder.applyWidth();
        // Every image is given the same id, replacing the layout id that ButterKnife already used
        // to find the view.
        viewHolder.ivData.setId(R.id.native_edtion_ad);
        viewHolder.ivData.setOnClickListener(clickListener);
        ImageLoader.getInstance().load(ToolViewExt.changeUrlToWebP(((EdtionImageDataModel) getDataList().get(position)).getImgUrl()))
                .with(getContext()).into(viewHolder.ivData);
        // The model stored under this key is what the click listener can read back from the
        // clicked view.
        viewHolder.ivData.setTag(R.id.key_tag_glide_ad_image, getDataList().get(position));
        EdtionImageDataModel edtionImageDataModel = (EdtionImageDataModel) getDataList().get(position);
        SpmUtils.setSpmItemValue(viewHolder.ivData, edtionImageDataModel.getSpmValue(spmPosition));
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position, @NonNull Object dataObj) {
        fillImpressParams(impressParamsModel, position, (EdtionImageDataModel) dataObj);
    }

    /**
     * The position argument is not used; the reported position comes from the model's own data
     * position, and category and area are the module id and module position as strings.
     */
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position
            , @NonNull EdtionImageDataModel dataModel) {
        impressParamsModel.setFeatureCode(dataModel.getAdCode());
        impressParamsModel.setCategoryId(String.valueOf(dataModel.getModuleId()));
        impressParamsModel.setArea(String.valueOf(dataModel.getModulePosition()));
        impressParamsModel.setPosition(dataModel.getDataPosition());
        impressParamsModel.setAlgorithm(dataModel.getBiTrackingCode());
        impressParamsModel.setEventName("features_impression");
    }

    public void setSpmPosition(int spmPosition) {
        this.spmPosition = spmPosition;
    }

    /**
     * Inner (non-static) so applyWidth can read the adapter's imageWidth.
     */
    class DataViewHolder extends ItemViewHolder implements ViewHolderMarker {

        @BindView(R.id.iv_outside_data_Img)
        ImageView ivData;

        DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void applyWidth() {
            // For example imageWidth 300 gives a 300-pixel-wide image filling the row's height,
            // while 0 keeps whatever width the layout declares.
            if (imageWidth > 0) {
                ViewGroup.LayoutParams layoutParams
                        = new ViewGroup.LayoutParams(imageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                ivData.setLayoutParams(layoutParams);
            }
        }

    }

}
