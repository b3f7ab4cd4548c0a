/*
 * Builds one full-size, center-cropped ImageView per advert for a banner pager and reports an
 * impression when the pager lands on an advert page. The base BannerPagerAdapter supplies the
 * pages through createView and the page changes through onPageChanged. An impression goes out only
 * when the reporting flag, read from AppConfigPrefs at construction, is set and setActive(true)
 * has been called. One ImpressParamsModel is reused for every report. The click listener must be
 * set before pages are created, because createView reads it at that moment.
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
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

public class GoodsDetailAdAdapter extends BannerPagerAdapter<HomeAdvertModel> {
    /**
     * Gate switched by the owner through setActive; it starts false, so no impression is sent
     * until it is turned on.
     */
    private boolean active;
    /**
     * Read once in the constructor, so a later change to the preference does not affect this
     * adapter.
     */
    private boolean impressionEnabled;
    private BiEventReporter eventSender;
    private ViewGroup.LayoutParams layoutParams;
    private View.OnClickListener clickListener;
    /**
     * Shared mutable parameter object; each report overwrites its position, goods id and feature
     * code before sending.
     */
    private ImpressParamsModel impressParams;
    private BaseFragment requestManager;

    public GoodsDetailAdAdapter(Context context, final ViewPager viewPager,
                                BiEventReporter eventSender, BaseFragment requestManager) {
        super(context, viewPager);
        // One LayoutParams instance is shared by every page view this adapter creates.
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        impressionEnabled = AppConfigPrefs.getInstance().isCountlyEnabled();
        impressParams = new ImpressParamsModel();
        this.eventSender = eventSender;
        this.requestManager = requestManager;
    }


    @Override
    public void onPageChanged(int index, List<HomeAdvertModel> dataList) {
        if (impressionEnabled && active) {
            HomeAdvertModel advertModel = dataList.get(index);

            // A null entry in the list skips the report for that page rather than failing.
            if (advertModel != null) {
                fillImpressParams(impressParams, index, advertModel);
                sendImpression();
            }
        }
    }


    public void setActive(boolean active) {
        this.active = active;
    }


    private void sendImpression() {
        // Sends the current contents of the shared params under the event name
        // "features_impression".
        eventSender.sendExposureEvent("features_impression", impressParams);
    }


    private void fillImpressParams(ImpressParamsModel impressParams, int position,
                                   HomeAdvertModel advertModel) {
        impressParams.setPosition(position);
        impressParams.setGoodsId(advertModel.getGoodsId());
        impressParams.setFeatureCode(advertModel.getAdCode());
    }


    @Override
    public View createView(Context context, ViewGroup container,
                           HomeAdvertModel dataBean, int index) {
        ImageView ivBanner = new ImageView(context);
        ivBanner.setLayoutParams(layoutParams);
        ivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivBanner.setId(R.id.goods_detail_ad);
        ivBanner.setBackgroundResource(R.drawable.bg_default_download);

        String imgUrl = dataBean.getImgUrl();
        imgUrl = ToolViewExt.changeUrlToWebP(imgUrl);

        ImageLoader.getInstance()
                .load(imgUrl)
                .with(requestManager)
                .into(ivBanner);
        // Keeps the advert on the view under this key, where a click handler that receives the
        // view can read it back.
        ivBanner.setTag(R.id.key_tag_glide_ad_image, dataBean);
        // Uses the listener current at creation time; a later setClickListener call does not reach
        // pages already built.
        ivBanner.setOnClickListener(clickListener);

        return ivBanner;

    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
