/*
 * Builds the pages of a swipeable image banner for one page module and reports an impression
 * whenever a page is shown. The base adapter calls createView with each banner model and gets back
 * a centre-cropped ImageView that loads the model's image as WebP, carries the model as a tag and
 * its spm value, and sends clicks to the listener given at construction. On each page change,
 * onPageChanged refills one reused ImpressParamsModel from the current model and hands it to the
 * reporter. An adapter being replaced is detached with disableBinding, and its views are released
 * with clearViews.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BannerPagerAdapter;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;

import java.util.List;

public class NativeEdtionImagePagerAdapter extends BannerPagerAdapter<EdtionImageDataModel> {

    /**
     * One layout params object, MATCH_PARENT in both directions, is shared by every page view, so
     * each image fills the pager.
     */
    private ViewGroup.LayoutParams imageLayoutParams;
    private View.OnClickListener clickListener;
    private int moduleIndex;
    private BiEventReporter exposureSender;
    /**
     * Created once and overwritten on every page change, so the reporter always receives the same
     * object, holding the values of the latest page.
     */
    private ImpressParamsModel impressParams;
    /**
     * Kept so that disableBinding can remove this adapter as a page-change listener from the same
     * pager that was handed to the base class.
     */
    private final ViewPager pager;

    public NativeEdtionImagePagerAdapter(Context context, ViewPager viewPager,
                                         View.OnClickListener clickListener, int moduleIndex,
                                         BiEventReporter exposureSender) {
        super(context, viewPager);
        this.pager = viewPager;

        imageLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.clickListener = clickListener;
        this.moduleIndex = moduleIndex;
        this.exposureSender = exposureSender;
        impressParams = new ImpressParamsModel();
    }

    @Override
    public View createView(Context context, ViewGroup container, EdtionImageDataModel bannerModel, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(imageLayoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Every page view gets the same id, so the id alone does not tell which banner a view
        // shows.
        imageView.setId(R.id.native_edtion_ad);
        imageView.setOnClickListener(clickListener);
        ImageLoader.getInstance().load(ToolViewExt.changeUrlToWebP(bannerModel.getImgUrl()))
                .with(context).placeholder(R.drawable.bg_trending_item).into(imageView);

        // A click listener receives only the view, so storing the model under this tag key is how
        // the shared listener can reach the data of the clicked banner.
        imageView.setTag(R.id.key_tag_glide_ad_image, bannerModel);

        //spm
        SpmUtils.setSpmItemValue(imageView, bannerModel.getSpmValue(moduleIndex));

        return imageView;
    }

    @Override
    public void onPageChanged(int position, List<EdtionImageDataModel> list) {
        // position must be a valid index into list, or get throws.
        EdtionImageDataModel bannerModel = list.get(position);
        fillImpressParams(bannerModel);
        //Exposure
        exposureSender.sendExposureEvent("features_impression", impressParams);
    }

    private void fillImpressParams(EdtionImageDataModel bannerModel) {
        impressParams.setFeatureCode(bannerModel.getAdCode());
        impressParams.setCategoryId(String.valueOf(bannerModel.getModuleId()));
        impressParams.setArea(String.valueOf(bannerModel.getModulePosition()));
        impressParams.setPosition(bannerModel.getDataPosition());
        impressParams.setAlgorithm(bannerModel.getBiTrackingCode());
        impressParams.setLabel(bannerModel.getSpmValue(moduleIndex));
        //banner bi
        impressParams.setBannerBIType(bannerModel.getBannerBIType());
        impressParams.setBannerGoodsId(bannerModel.getBannerGoodsId());
    }

    /**
     * Stops following the pager, so an adapter that is being replaced sends no more page events.
     */
    public void disableBinding() {
        pager.removeOnPageChangeListener(this);
    }

    /**
     * Removes the pages and indicators this adapter put on screen.
     */
    public void clearViews() {
        release();
    }
}
