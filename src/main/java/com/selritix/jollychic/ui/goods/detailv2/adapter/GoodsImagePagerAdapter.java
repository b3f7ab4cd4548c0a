/*
 * Supplies the pages of a goods image banner. For each image name it builds a full-size ImageView,
 * loads the URL made from that name plus the configured picture suffix, and tags the view with its
 * position. Image loading is tied to the fragment given at construction. Each page takes the click
 * listener current when it is created, so setClickListener has to be called before pages are
 * built.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BannerPagerAdapter;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

public class GoodsImagePagerAdapter extends BannerPagerAdapter<String> {
    private BaseFragment loaderContext;
    private View.OnClickListener clickListener;
    private ViewGroup.LayoutParams layoutParams;

    public GoodsImagePagerAdapter(Context context, ViewPager viewPager, BaseFragment loaderContext) {
        super(context, viewPager);
        // A single MATCH_PARENT params object is shared by every page this adapter creates.
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                  ViewGroup.LayoutParams.MATCH_PARENT);
        this.loaderContext = loaderContext;
    }

    @Override
    public View createView(Context context, ViewGroup container, String item, int position) {
        ImageView galleryImg = new ImageView(context);
        galleryImg.setId(R.id.gallery);
        galleryImg.setLayoutParams(layoutParams);
        galleryImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The position tag lets the shared click listener tell which image was tapped.
        galleryImg.setTag(R.id.key_item_tag, position);
        galleryImg.setOnClickListener(clickListener);

        String imageUrl = GoodsHelper.buildImageName(item,
            AppConfigPrefs.getInstance().getPicSuffix6());
        ImageLoader.getInstance()
                   .load(imageUrl)
                   .with(loaderContext)
                   .placeholder(R.drawable.bg_default_download)
                   .into(galleryImg);
        return galleryImg;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
