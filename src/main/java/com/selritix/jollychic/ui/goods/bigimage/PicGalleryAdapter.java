/*
 * Creates one zoomable page per image URL for the gallery pager, loads each image with Glide and
 * hides a default placeholder once the image arrives. Clicks on the image and on the page
 * background both go to the listener set through setClickListener.
 */
package com.selritix.jollychic.ui.goods.bigimage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BannerPagerAdapter;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.polites.android.GestureImageView;

class PicGalleryAdapter extends BannerPagerAdapter<String> {
    private BaseFragment fragment;
    private View.OnClickListener clickListener;

    PicGalleryAdapter(Context context, ViewPager viewPager, BaseFragment fragment) {
        super(context, viewPager);
        this.fragment = fragment;
    }

    @Override
    public View createView(Context context, ViewGroup container, String item, int position) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.listitem_image_big, container, false);
        final GestureImageView imageView = (GestureImageView) layout.findViewById(R.id.ivGesturePic);
        final ImageView ivDefault = (ImageView) layout.findViewById(R.id.iv_default);
        // The listener is read when the page is built, so it must be set before pages are created;
        // later calls to setClickListener do not reach existing pages.
        imageView.setOnClickListener(clickListener);
        layout.setOnClickListener(clickListener);

        // Binding the request to the fragment ties it to the fragment's lifecycle, and the
        // override caps the decoded size at the screen dimensions.
        Glide.with(fragment).load(item).apply(new RequestOptions().override(ScreenManager.getInstance().getScreenWidth(),
                ScreenManager.getInstance().getScreenHeight())).into(new ImageViewTarget<Drawable>(imageView) {
            @Override
            protected void setResource(@Nullable Drawable resource) {
                view.setImageDrawable(resource);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);

                // The placeholder is hidden only on success; if loading fails it stays visible.
                ivDefault.setVisibility(View.GONE);
            }
        });
        return layout;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
