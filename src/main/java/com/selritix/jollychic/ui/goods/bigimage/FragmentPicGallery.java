/*
 * Full-screen picture gallery that pages through a list of image URLs, opens at a chosen index and
 * returns the viewed position to the caller when closed. newInstance stores the URLs and the start
 * index in the arguments. bindData reads them back and feeds them to the PicGalleryAdapter built
 * in initAdapter, which also draws page indicators into llGalleryNum. Taps on the image or the
 * background, and the back key, all end in finishWithResult. Its result bundle carries the
 * one-based position and also shows the SKU dialog if a listener was set; the adapter is released
 * when the view is destroyed.
 */
package com.selritix.jollychic.ui.goods.bigimage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.sku.DialogShower;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;
import com.polites.android.GestureImageView;

import java.util.ArrayList;

public class FragmentPicGallery extends BaseFragment {

    private static final String TAG = "ShopApp:" + FragmentPicGallery.class.getSimpleName();

    @BindView(R.id.ll_gallery)
    LinearLayout llGallery;
    @BindView(R.id.vpGoodsGallery)
    RtlViewPager vpGoodsGallery;
    @BindView(R.id.llGalleryNum)
    LinearLayout llGalleryNum;
    private DialogShower skuListener;

    private PicGalleryAdapter adapter;
    private ArrayList<String> pictureUrls;

    public static FragmentPicGallery newInstance(ArrayList<String> pictureUrls, int pictureIndex) {
        FragmentPicGallery fragment = new FragmentPicGallery();

        Bundle bundle = new Bundle();
        // These argument keys must match the ones read back in bindData.
        bundle.putStringArrayList("key_picture_big", pictureUrls);
        bundle.putInt("key_picture_item", pictureIndex);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundleData) {

    }

    @Override
    public void initView(@NonNull Bundle bundleData) {
        vpGoodsGallery.setFocusable(true);
        vpGoodsGallery.setFocusableInTouchMode(true);
        vpGoodsGallery.requestFocus();
    }

    @Override
    public void initAdapter(@NonNull Bundle bundleData) {
        if (getActivity() == null) {
            return;
        }

        adapter = new PicGalleryAdapter(getActivity(), vpGoodsGallery, this);
        vpGoodsGallery.setAdapter(adapter);
    }

    @Override
    public void initListener(@NonNull Bundle bundleData) {
        llGallery.setOnClickListener(this);
    }

    @Override
    public void bindData(@NonNull Bundle bundleData) {
        pictureUrls = bundleData.getStringArrayList("key_picture_big");
        // bindData relies on the adapter created in initAdapter, and the fragment itself serves as
        // the click listener for every page.
        adapter.setClickListener(this);
        adapter.setDataWithIndicatorsAt(pictureUrls, llGalleryNum, R.drawable.ic_detail_gallery_select, R.drawable.ic_detail_gallery_normal,
                bundleData.getInt("key_picture_item"));

        // Sends the number of pictures, as text, as the event label.
        ToolsGA.sendEvent(getTagGAScreenName(), "Click", String.valueOf(ListUtils.getSize(pictureUrls)));
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_pic_gallery;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        recycleAdapter();
    }

    public void finishWithResult() {
        popBackForResult((short) 2007, getBackBundle());
    }

    @Override
    public String getTagGAScreenName() {
        return "GoodsDetailGallery";
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivGesturePic:
                GestureImageView image = (GestureImageView) v;
                // When h() returns false the gallery closes and releases its adapter; otherwise
                // f() is called on the image and the gallery stays open.
                if (!image.h()) {
                    finishWithResult();
                    recycleAdapter();
                } else {
                    image.f();
                }
                break;
            // Any other clicked view, such as the llGallery container, closes the gallery.
            default:
                finishWithResult();
                break;
        }
    }

    @Override
    public void onKeyBack() {
        finishWithResult();
    }

    @Override
    public Bundle getBackBundle() {
        Bundle bundle = new Bundle();
        if (adapter != null) {
            // Adds one to the adapter's current position, so a current position of 2 is returned
            // as 3.
            bundle.putInt("key_picture_pos", adapter.getCurrentPosition() + 1);
        }
        if (skuListener != null) {
            // Building the back bundle also shows the SKU dialog, so every close path through
            // finishWithResult triggers it.
            skuListener.show();
        }
        return bundle;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 32;
    }

    private void recycleAdapter() {
        if (adapter != null) {
            adapter.release();
        }
    }

    public void setSkuListener(DialogShower skuListener) {
        this.skuListener = skuListener;
    }
}
