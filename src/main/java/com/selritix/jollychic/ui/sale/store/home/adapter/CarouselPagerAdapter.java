/*
 * Builds one page for each carousel image. Each page is a plain ImageView that fills the page,
 * crops the picture to fit and loads it from the model's URL with a placeholder. It carries the
 * model as a tag along with the shared click listener. createView is the per-page hook this class
 * supplies to BannerPagerAdapter.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BannerPagerAdapter;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.sale.store.model.StoreSpmParamsModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;

/**
 * 轮播图页面适配器
 */
public class CarouselPagerAdapter extends BannerPagerAdapter<ImageDataModel> {

    /**
     * A single layout params instance, match parent in both directions, is shared by every page
     * view.
     */
    private ViewGroup.LayoutParams itemLayoutParams;

    private View.OnClickListener clickListener;
    private StoreSpmParamsModel spmParams;

    public CarouselPagerAdapter(Context context, ViewPager vpMain, View.OnClickListener clickListener,
                                StoreSpmParamsModel spmParams) {
        super(context, vpMain);
        itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.clickListener = clickListener;
        this.spmParams = spmParams;
    }

    @Override
    public View createView(Context context, ViewGroup container, ImageDataModel data, int position) {
        ImageView imageView = new ImageView(context);

        imageView.setLayoutParams(itemLayoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every page gets the same id, so a click on any carousel image reports this id.
        imageView.setId(R.id.native_edtion_ad);
        ImageLoader.getInstance()
                .load(data.getImgUrl())
                .with(context)
                .placeholder(R.drawable.bg_trending_item)
                .into(imageView);
        imageView.setTag(R.id.key_tag_glide_ad_image, data);
        imageView.setOnClickListener(clickListener);
        if (spmParams != null) {
            // The SPM value uses the position that was passed into createView.
            SpmUtils.setSpmItemValue(imageView, spmParams.getStoreSpm(position));
        }

        return imageView;
    }
}
