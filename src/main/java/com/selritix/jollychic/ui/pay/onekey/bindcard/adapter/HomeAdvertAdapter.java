/*
 * Builds each advert page of a banner pager as a full-size, center-cropped ImageView. The image is
 * loaded from the model's URL, with a placeholder and an error drawable. Each page carries its
 * model as a tag, so the single click listener given to the constructor can tell which advert was
 * tapped.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BannerPagerAdapter;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;

public class HomeAdvertAdapter extends BannerPagerAdapter<HomeAdvertModel> {

    /**
     * One instance is shared by every page this adapter creates.
     */
    private ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private View.OnClickListener clickListener;

    public HomeAdvertAdapter(Context context, ViewPager viewPager, View.OnClickListener clickListener) {
        super(context, viewPager);
        this.clickListener = clickListener;
    }

    @Override
    public View createView(Context context, ViewGroup viewPager, HomeAdvertModel model, int position) {

        ImageView image = new ImageView(context);
        image.setLayoutParams(layoutParams);
        // The fixed id iv_ad lets the click listener or other code recognize an advert image view.
        image.setId(R.id.iv_ad);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageLoader.getInstance().load(model.getImgUrl()).with(context).placeholder(R.drawable.bg_download_loading_credit_card).error(R.drawable.ic_error).into(image);
        image.setOnClickListener(clickListener);
        // The tag key keeps the model apart from any other tag on the view, including the
        // loader's.
        image.setTag(R.id.key_tag_glide_ad_image, model);

        return image;
    }
}
