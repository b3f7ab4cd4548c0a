/*
 * Shows a store edtion page as one RecyclerView built from stacked sub-adapters, one or two per
 * module sent by the server. The fragment reads the store id, edtion id and title from its
 * arguments, asks StoreEdtionPresenter to load the edtion in bindData, and receives the module
 * list in showModules. buildAdapters maps each module code to an adapter with its own layout
 * helper and places them in order in a vlayout DelegateAdapter. Goods clicks open the goods detail
 * page, image clicks go to HomeAdJumper, and adapters' auto scroll pauses when the page pauses or
 * its view is destroyed and resumes on a fragment result.
 */
package com.selritix.jollychic.ui.sale.store.edtion;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.a.m;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.store.FragmentStoreFront;
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterCarouselEdtion;
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterGoodsRecommendEdtion;
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterImgDivEdtion;
import com.selritix.jollychic.ui.sale.store.home.adapter.EdtionBaseAdapter;
import com.selritix.jollychic.ui.sale.store.home.adapter.RecommendTitleAdapter;
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.CarouselEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.GoodsRecommendEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.ImgDivEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <br> Description: store edtion page
 */

public class FragmentStoreEdtion extends BaseFragment
        implements StoreEdtionContract.View2 {

    private static final String TAG = "Jollychic:" + FragmentStoreFront.class.getSimpleName();

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.rv_store_edtion)
    RecyclerView rvContent;

    /**
     * Created in initAdapter but attached to the RecyclerView only in showModules, and only once a
     * non-empty module list arrives.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Ordered adapters currently shown. It is null until the first non-empty showModules, which is
     * why pauseAdapters and resumeAdapters check it with ListUtils.isEmpty before looping.
     */
    private List<DelegateAdapter.Adapter> adapterList;
    private int storeId;
    private int edtionId;

    public FragmentStoreEdtion() {
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return self();
    }

    /**
     * These argument keys are read back by initVariable and by showTitleBarView, so the names must
     * match on both sides.
     */
    public static FragmentStoreEdtion newInstance(int storeId, int edtionId, String title) {
        Bundle args = new Bundle();
        args.putInt("key_store_id", storeId);
        args.putInt("key_store_edtion_id", edtionId);
        args.putString("key_title", title);

        FragmentStoreEdtion fragment = new FragmentStoreEdtion();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stops adapters' auto scroll while the page is not active.
     */
    @Override
    protected void onPauseActive() {
        super.onPauseActive();
        pauseAdapters();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_store_edtion;
    }

    @Override
    public short getPageCode() {
        return 121;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "StoreEdtion";
    }

    public StoreEdtionContract.View2 self() {
        return this;
    }

    @Override
    public Presenter<StoreEdtionContract.Presenter, StoreEdtionContract.View2> createPresenter() {
        return new StoreEdtionPresenter(this);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, and that 0 is then passed on to loadEdtion.
        storeId = bundle.getInt("key_store_id");
        edtionId = bundle.getInt("key_store_edtion_id");
    }

    @Override
    public void initAdapter(Bundle savedInstance) {
        // The same VirtualLayoutManager backs both the DelegateAdapter and the RecyclerView, so
        // each adapter's layout helper is laid out by the manager the list uses.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvContent.setLayoutManager(layoutManager);
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, bundle.getString("key_title"), null);
    }

    /**
     * Starts the page's single load. Its result arrives later through showModules.
     */
    @Override
    public void bindData(@NonNull Bundle bundle) {
        ((StoreEdtionContract.Presenter) getPre().getSub()).loadEdtion(storeId, edtionId);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.click_id_item_goods_container:
                // The goods model is read from the clicked view's tag, and its id and tracking
                // code go into the detail page bundle.
                GoodsGeneralModel goods = (GoodsGeneralModel) view.getTag(R.id.key_tag_glide_goods_image);
                GoodsDetailBundle gdBundle = new GoodsDetailBundle.Builder(getTagGAScreenName())
                        .setGoodsId(goods.getGoodsId()).setTracingCode(goods.getBiTrackingCode()).build();
                // The detail page is added with this fragment as the result target.
                // onFragmentResult below then resumes auto scroll.
                addBackFragmentForResult(this, GoodsDetailNavigator.createFragment(gdBundle));
                break;
            // Image-division clicks and native ad clicks share one handler. Both read an
            // ImageDataModel from the view's ad image tag.
            case R.id.iv_edtion_img_div: //img
            case R.id.native_edtion_ad:
                HomeAdJumper.gotoImageDataAd(getActivity(), this, (ImageDataModel) view.getTag(R.id.key_tag_glide_ad_image));
                break;
            default:
                break;
        }

    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel model) {
        //resume banner image auto scroll
        resumeAdapters();
    }

    @Override
    public void hideProcessLoading() {
        ViewUtils.hide(pbLoading);
    }

    @Override
    public void showModules(@Nullable List<BaseEdtionModel> modules) {
        // A null or empty list returns early. Any adapters already shown stay in place, and on a
        // first result the delegate adapter is never attached.
        if (ListUtils.isEmpty(modules)) {
            return;
        }

        // buildAdapters replaces adapterList with a fresh list. setAdapters then swaps in the
        // whole set and the delegate adapter is set on the RecyclerView again.
        buildAdapters(modules);
        delegateAdapter.setAdapters(adapterList);
        rvContent.setAdapter(delegateAdapter);

    }

    private void buildAdapters(List<BaseEdtionModel> modules) {
        adapterList = new ArrayList<>();

        for (BaseEdtionModel baseModule : modules) {
            EdtionBaseAdapter adapter = null;
            // Module codes are matched exactly, and the cast assumes each code comes with its
            // matching model subclass. Unknown codes produce no adapter and are skipped, so the
            // known modules keep the server's order.
            if ("storeDivision".equals(baseModule.getCode())) {
                adapter = createImgDivAdapter((ImgDivEdtionModel) baseModule);
            }
            else if ("storeSlideShow".equals(baseModule.getCode())) {
                adapter = createCarouselAdapter((CarouselEdtionModel) baseModule);
            }
            else if ("storeGoodsRecommend".equals(baseModule.getCode())) {
                GoodsRecommendEdtionModel commendModule = (GoodsRecommendEdtionModel) baseModule;
                String moduleTitle = commendModule.getModuleTitle();
                // A recommend module with a non-empty title gets a separate one-item title
                // adapter, placed directly before its goods grid.
                if (!TextUtils.isEmpty(moduleTitle)) {
                    adapterList.add(createTitleAdapter(moduleTitle));
                }
                adapter = createGoodsRecommendAdapter(commendModule);
            }

            if (adapter != null) {
                adapterList.add(adapter);
            }

        }

    }

    private EdtionBaseAdapter createImgDivAdapter(ImgDivEdtionModel imgModule) {
        // The grid gets one column per entry that GoodsHelper.parseRatio returns for the module's
        // divType.
        int[] divRatio = GoodsHelper.parseRatio(imgModule.getDivType());
        GridLayoutHelper adapterHelper = new GridLayoutHelper(divRatio.length);
        // With auto expand off, a short last row keeps its normal cell width instead of being
        // stretched across the row.
        adapterHelper.setAutoExpand(false);

        int[] whRatio = GoodsHelper.parseRatio(imgModule.getWhRatio());
        // Item height comes from the screen width and the parsed width-to-height ratio,
        // multiplying before dividing. For example, a width of 1080 with a ratio of [2, 1] gives
        // 1080 * 1 / 2 = 540.
        int whScale = ScreenManager.getInstance().getScreenWidth() * whRatio[1] / whRatio[0];

        EdtionBaseAdapter adapter = new AdapterImgDivEdtion(getActivity(),
                imgModule.getDataList(), this, new ImpressParamsModel(), whScale, this);
        adapter.setLayoutHelper(adapterHelper);

        return adapter;
    }

    @Override
    public void onDestroyView() {
        // Auto scroll is paused when the view goes away, so adapters no longer shown stop
        // scrolling.
        super.onDestroyView();
        //pause carousel.
        pauseAdapters();
    }

    private EdtionBaseAdapter createTitleAdapter(@NonNull String title) {
        m adapterHelper = new m();
        // The single title is wrapped in a one-element list, which is the form the adapter takes.
        List<String> list = new ArrayList<>();
        list.add(title);

        EdtionBaseAdapter adapter = new RecommendTitleAdapter(getActivity(), list, this, new ImpressParamsModel());
        adapter.setLayoutHelper(adapterHelper);

        return adapter;
    }

    private EdtionBaseAdapter createGoodsRecommendAdapter(GoodsRecommendEdtionModel commendModule) {
        // Recommended goods use two columns. One dimension value serves as the vertical gap, the
        // horizontal gap and the left and right margins, with no top or bottom margin.
        int spanCount = 2;
        GridLayoutHelper adapterHelper = new GridLayoutHelper(spanCount);

        int margin = (int) getActivity().getResources().getDimension(R.dimen.goods_list_item_spaces);
        adapterHelper.setVGap(margin);
        adapterHelper.setHGap(margin);
        adapterHelper.setMargin(margin, 0, margin, 0);
        adapterHelper.setAutoExpand(false);

        EdtionBaseAdapter adapter = new AdapterGoodsRecommendEdtion(getActivity(),
                commendModule.getGoodsList(), this, new ImpressParamsModel(), this);
        adapter.setLayoutHelper(adapterHelper);

        return adapter;
    }

    private EdtionBaseAdapter createCarouselAdapter(CarouselEdtionModel module) {
        m adapterHelper = new m();
        // Unlike the other adapters, this one gets null as its item list, and the slides come in
        // as the module's data list together with its whRatio string.
        EdtionBaseAdapter adapter = new AdapterCarouselEdtion(getActivity(), null, this, new ImpressParamsModel(),
                module.getDataList(), module.getWhRatio(), this);
        adapter.setLayoutHelper(adapterHelper);

        return adapter;
    }

    /**
     * Only EdtionBaseAdapter entries are told to pause, and every adapter built in buildAdapters,
     * the title adapter included, is one.
     */
    private void pauseAdapters() {
        if (!ListUtils.isEmpty(adapterList)) {
            for (DelegateAdapter.Adapter adapterItem : adapterList) {
                if (adapterItem instanceof EdtionBaseAdapter) {
                    ((EdtionBaseAdapter) adapterItem).onPauseAutoScroll();
                }
            }
        }

    }

    /**
     * Counterpart of pauseAdapters, called from onFragmentResult to restart auto scroll on every
     * EdtionBaseAdapter in the list.
     */
    private void resumeAdapters() {
        if (!ListUtils.isEmpty(adapterList)) {
            for (DelegateAdapter.Adapter adapterItem : adapterList) {
                if (adapterItem instanceof EdtionBaseAdapter) {
                    ((EdtionBaseAdapter) adapterItem).onResumeAutoScroll();
                }
            }
        }

    }

}
