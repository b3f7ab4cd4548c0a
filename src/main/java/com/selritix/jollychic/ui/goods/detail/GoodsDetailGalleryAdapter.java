/*
 * Creates one full-size, fit-center ImageView per gallery image for a banner pager and loads it
 * through ImageLoader with a placeholder drawable. The image address comes from
 * GoodsHelper.buildImageName, using the item's whole image link and a suffix read from
 * AppConfigPrefs on each createView call. Each view carries a position tag and the click listener
 * stored at that moment, so setClickListener should come before pages are built.
 */
package com.selritix.jollychic.ui.goods.detail;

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
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailGallery;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

public class GoodsDetailGalleryAdapter extends BannerPagerAdapter<GoodsDetailGallery> {
    private ViewGroup.LayoutParams layoutParams;
    private View.OnClickListener clickListener;
    private BaseFragment requestManager;

    public GoodsDetailGalleryAdapter(Context context, ViewPager viewPager, BaseFragment requestManager) {
        super(context, viewPager);

        // One LayoutParams instance is shared by all page views.
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.requestManager = requestManager;
    }


    @Override
    public View createView(Context context, ViewGroup container,
                           GoodsDetailGallery dataBean, int index) {
        ImageView ivBanner = new ImageView(context);
        ivBanner.setId(R.id.gallery);
        ivBanner.setLayoutParams(layoutParams);
        ivBanner.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Tagged with the base adapter's getCurrentPosition() at creation time, rather than with
        // this page's index parameter.
        ivBanner.setTag(R.id.key_item_tag, getCurrentPosition());
        ivBanner.setOnClickListener(clickListener);

        ImageLoader.getInstance()
                .load(GoodsHelper.buildImageName(dataBean.getWholeImgLink(),
                        AppConfigPrefs.getInstance().getPicSuffix6()))
                .with(requestManager)
                .placeholder(R.drawable.bg_default_download)
                .into(ivBanner);

        return ivBanner;

    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
