/*
 * Shows a store's home tab as a vertical stack of modules, each drawn by its own vlayout adapter
 * under one DelegateAdapter on a RecyclerView. The module list comes from the StoreHomeParamsModel
 * put into the arguments by newInstance. onPreLoad reads it, onPostLoad installs the layout
 * manager and creates the DelegateAdapter, and onLazyLoad builds the adapters and attaches them.
 * Clicks on goods and banner views go to storeListener, and goods clicks also send a tracking
 * event. Auto-scrolling adapters pause on refresh and when the view is destroyed, and resume when
 * results arrive.
 */
package com.selritix.jollychic.ui.sale.store.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.a.m;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.store.BaseStoreFragment;
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterCarouselEdtion;
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterGoodsRecommendEdtion;
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterImgDivEdtion;
import com.selritix.jollychic.ui.sale.store.home.adapter.EdtionBaseAdapter;
import com.selritix.jollychic.ui.sale.store.home.adapter.RecommendTitleAdapter;
import com.selritix.jollychic.ui.sale.store.home.adapter.SpacerAdapter;
import com.selritix.jollychic.ui.sale.store.model.StoreSpmParamsModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.CarouselEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.GoodsRecommendEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.ImgDivEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:Store home ui
 */
public class FragmentStoreHome
        extends BaseStoreFragment<StoreHomeParamsModel, Presenter.PresenterMarker, SubViewHolder.SubViewMarker> {

    private static final String TAG = "Jollychic:" + FragmentStoreHome.class.getSimpleName();

    @BindView(R.id.rv_store_home) RecyclerView rvContent;

    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> layoutAdapters;
    private List<BaseEdtionModel> modules;

    /**
     * Passes params through the fragment arguments, under the key getParamsKey() returns, rather
     * than through a constructor, because Android recreates fragments through their no-argument
     * constructor.
     */
    public static FragmentStoreHome newInstance(StoreHomeParamsModel params) {
        FragmentStoreHome fragment = new FragmentStoreHome();
        Bundle bundle = new Bundle();
        bundle.putParcelable(fragment.getParamsKey(), params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_store_home;
    }

    @Override
    public short getPageCode() {
        return 119;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "StoreHome";
    }

    @Override
    public void onPreLoad(@NonNull Bundle savedInstanceState) {
        modules = getParams().getModules();
    }

    @Override
    public void onPostLoad(Bundle savedInstanceState) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvContent.setLayoutManager(layoutManager);
    }

    /**
     * Relies on onPostLoad having already created delegateAdapter and on onPreLoad having set
     * modules; layoutAdapters is rebuilt from scratch on each call.
     */
    @Override
    public void onLazyLoad(@NonNull Bundle savedInstanceState) {
        buildLayoutAdapters();
        delegateAdapter.setAdapters(layoutAdapters);
        rvContent.setAdapter(delegateAdapter);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Goods item views carry the goods model and the list position as tags; the position
            // tag is unboxed to int, so an item without it would fail here.
            case R.id.click_id_item_goods_container:
                Object objectGoods = v.getTag(R.id.key_tag_glide_goods_image);
                int position = (int) v.getTag(R.id.key_item_position);
                GoodsGeneralModel goods = (GoodsGeneralModel) objectGoods;
                storeListener.openGoodsDetail(goods);
                // Keys and values are parallel arrays (goods id, position, tab code, tracking
                // code, formatted price range, store id), so both must keep the same order and
                // length.
                sendCountlyEvent("goods_click",
                        new String[]{"gid", "pos", "pnm",
                                "alt", "prc", "stid"}, new String[]{String.valueOf(goods.getGoodsId()), String.valueOf(position), getParams().getTabCode(), goods.getBiTrackingCode(),
                                GoodsHelper.formatPriceRange(goods.getShopPrice(), goods.getPromotePrice()), String.valueOf(getParams().getStoreId())});
                break;
            // Image-division and ad views take the same path: each carries an ImageDataModel tag
            // that is opened as a banner.
            case R.id.iv_edtion_img_div:
            case R.id.native_edtion_ad:
                ImageDataModel image = (ImageDataModel) v.getTag(R.id.key_tag_glide_ad_image);
                storeListener.openBanner(image);
                break;
            default:
                break;
        }
    }

    /**
     * Pauses auto-scrolling while a refresh runs; onResultDone resumes it once results arrive.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        pauseAdapters();
    }

    @Override
    protected void onResultDone() {
        super.onResultDone();
        resumeAdapters();
    }

    /**
     * Stops auto-scrolling so carousels do not keep scrolling after their view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pauseAdapters();
    }

    /** Builds a leading spacer, then one adapter per known store module */
    private void buildLayoutAdapters() {
        layoutAdapters = new ArrayList<>();
        layoutAdapters.add(createSpacerAdapter());
        EdtionBaseAdapter basedAdapter;
        // Module order is kept, and codes other than the three known ones are skipped; each cast
        // assumes the model has the subtype that matches its code.
        for (BaseEdtionModel edtion : modules) {
            basedAdapter = null;
            if ("storeDivision".equals(edtion.getCode())) {
                basedAdapter = createImgDivAdapter((ImgDivEdtionModel) edtion);
            } else if ("storeSlideShow".equals(edtion.getCode())) {
                basedAdapter = createCarouselAdapter((CarouselEdtionModel) edtion);
            } else if ("storeGoodsRecommend".equals(edtion.getCode())) {
                GoodsRecommendEdtionModel goodsEdtionModel = (GoodsRecommendEdtionModel) edtion;
                // A recommend module with a non-empty title gets a separate title row placed just
                // before its goods grid.
                if (!TextUtils.isEmpty(goodsEdtionModel.getModuleTitle())) {
                    layoutAdapters.add(createTitleAdapter(goodsEdtionModel.getModuleTitle()));
                }
                basedAdapter = createGoodsRecommendAdapter(goodsEdtionModel);
            }
            // A null adapter means the module is dropped, for example an image division whose
            // width-height ratio did not parse into two numbers.
            if (basedAdapter != null) {
                layoutAdapters.add(basedAdapter);
            }
        }
    }

    private SpacerAdapter createSpacerAdapter() {
        m helper = new m();
        SpacerAdapter spacerAdapter = new SpacerAdapter(getActivity(), null);
        spacerAdapter.setLayoutHelper(helper);
        return spacerAdapter;
    }

    /**
     * The column count is the number of parts parsed from divType, and the row height follows the
     * width-height ratio applied to the screen width. With a 1080 px screen and ratio parts [2,
     * 1], height = 1080 * 1 / 2 = 540. A ratio that does not parse into exactly two parts returns
     * null.
     */
    private EdtionBaseAdapter createImgDivAdapter(ImgDivEdtionModel edtion) {
        int[] nums = GoodsHelper.parseRatio(edtion.getDivType());
        GridLayoutHelper helper = new GridLayoutHelper(nums.length);
        // Keeps cells at their column width even when a row has fewer items than columns.
        helper.setAutoExpand(false);
        EdtionBaseAdapter baseAdapter = null;
        nums = GoodsHelper.parseRatio(edtion.getWhRatio());
        if (nums.length == 2) {
            int height = ScreenManager.getInstance().getScreenWidth() * nums[1] / nums[0];
            baseAdapter = new AdapterImgDivEdtion(getActivity(), edtion.getDataList(), this, new ImpressParamsModel(), height, this);
            baseAdapter.setLayoutHelper(helper);
            baseAdapter.setSpmParams(createSpmParams(edtion));
        }
        return baseAdapter;
    }

    /**
     * The title is wrapped in a one-item list so it renders as a single row.
     */
    private EdtionBaseAdapter createTitleAdapter(@NonNull String title) {
        m helper = new m();
        List<String> temps = new ArrayList<>();
        temps.add(title);
        RecommendTitleAdapter titleAdapter = new RecommendTitleAdapter(getActivity(), temps, this, new ImpressParamsModel());
        titleAdapter.setLayoutHelper(helper);
        return titleAdapter;
    }

    /**
     * Both the grid layout helper and the image width are chosen from the tab position carried in
     * the params.
     */
    private EdtionBaseAdapter createGoodsRecommendAdapter(GoodsRecommendEdtionModel edtion) {
        AdapterGoodsRecommendEdtion baseAdapter = new AdapterGoodsRecommendEdtion(getActivity(), edtion.getGoodsList(), this, new ImpressParamsModel(), this);
        baseAdapter.setLayoutHelper(GoodsHelper.createLayoutHelper(getActivity(), getParams().getTabPosition()));
        baseAdapter.setSpmParams(createSpmParams(edtion));
        baseAdapter.setImageWidth(getParams().getTabPosition());
        return baseAdapter;
    }

    /**
     * The carousel gets a null item list; its images and width-height ratio are passed as separate
     * arguments instead.
     */
    private EdtionBaseAdapter createCarouselAdapter(CarouselEdtionModel edtion) {
        m helper = new m();
        AdapterCarouselEdtion carouselAdapter = new AdapterCarouselEdtion(getActivity(), null, this, new ImpressParamsModel(), edtion.getDataList(), edtion.getWhRatio(), this);
        carouselAdapter.setLayoutHelper(helper);
        carouselAdapter.setSpmParams(createSpmParams(edtion));
        return carouselAdapter;
    }

    /**
     * Tracking params tie each adapter to the store id, the tab code and its own module id.
     */
    private StoreSpmParamsModel createSpmParams(BaseEdtionModel edtion) {
        return new StoreSpmParamsModel.Builder(getParams().getStoreId(),
                getParams().getTabCode()).setModuleId(edtion.getModuleId()).build();
    }

    /**
     * Only EdtionBaseAdapter instances handle auto-scroll, so other adapters in the list are
     * passed over; nothing happens when no adapters have been built.
     */
    private void pauseAdapters() {
        if (!ListUtils.isEmpty(layoutAdapters)) {
            for (DelegateAdapter.Adapter layoutAdapter : layoutAdapters) {
                if (layoutAdapter instanceof EdtionBaseAdapter) {
                    ((EdtionBaseAdapter) layoutAdapter).onPauseAutoScroll();
                }
            }
        }
    }

    private void resumeAdapters() {
        if (!ListUtils.isEmpty(layoutAdapters)) {
            for (DelegateAdapter.Adapter layoutAdapter : layoutAdapters) {
                if (layoutAdapter instanceof EdtionBaseAdapter) {
                    ((EdtionBaseAdapter) layoutAdapter).onResumeAutoScroll();
                }
            }
        }
    }
}
