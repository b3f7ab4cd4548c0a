/*
 * Shows the same Boutique native edition layout as a preview page, driven by a generic
 * EdtionPresenterImpl through the EdtionContractHolder bridges. Unlike FragmentBoutique it keeps
 * no cache or scroll state, and it requests fresh data whenever it binds. The title bar gets a
 * navigation click handler from the main activity. Jumps to goods detail and store front open on
 * top of this fragment with addBackFragmentForResult. Ads and flash sales go through helpers that
 * take this fragment as host, where FragmentBoutique passes a container callback.
 */
package com.selritix.jollychic.ui.sale.boutique;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.model.normal.AdJumpParamsModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.store.FragmentStoreFront;
import com.selritix.jollychic.ui.sale.tetris.help.NativeEdtionViewHelper;
import com.selritix.jollychic.ui.sale.tetris.EdtionPresenterImpl;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionFragment;
import com.selritix.jollychic.ui.sale.tetris.EdtionContractHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.RecommendGoodsEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

/**
 * Boutique preview(native page edtion)
 */
public class FragmentBoutiquePreview extends BaseEdtionFragment
        implements EdtionContractHolder.ViewBridge {

    private static final String TAG = "Jollychic:" + FragmentBoutiquePreview.class.getSimpleName();

    @BindView(R.id.rv_native_edtion)
    RecyclerViewLoadMore rvEdtion;
    @BindView(R.id.srl_native_edtion)
    SwipeRefreshLayoutForJollyChic srlEdtion;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @Override
    public BaseView.ViewMarker getSub() {
        return shouldRebindData();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_default_native_edtion;
    }

    @Override
    public short getPageCode() {
        return 98;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "Boutique";
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, Integer.valueOf(R.string.bottom_nav_bar_middle_name), null);
        // Wires the title's navigation control to the main activity's left-title click listener,
        // whereas FragmentBoutique hides that left area.
        ToolbarHelper.setupNavigation(mFragmentView, mainActivity.titleLeftClickListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        //request data
        ((EdtionContractHolder.PresenterBridge) getPre().getSub()).requestRefresh();
    }

    @Override
    public Presenter<EdtionContractHolder.PresenterBridge, EdtionContractHolder.ViewBridge> createPresenter() {
        return new EdtionPresenterImpl(this, -2, 0);
    }

    /**
     * Returns this fragment as the ViewBridge; getSub delegates here.
     */
    public EdtionContractHolder.ViewBridge shouldRebindData() {
        return this;
    }

    @Nullable
    @Override
    public ProgressBar getLoadingBar() {
        return pbLoading;
    }

    @NonNull
    @Override
    public RecyclerViewLoadMore getRecyclerView() {
        return rvEdtion;
    }

    @NonNull
    @Override
    public SwipeRefreshLayoutForJollyChic getRefreshLayout() {
        return srlEdtion;
    }

    //***********************************************************
    //*****************open jump *******************************
    //***********************************************************
    @Override
    public void openImageAd(EdtionImageDataModel imageAdModel) {
        // Uses the HomeAdJumper variants that take this fragment as host, instead of the InPage
        // variants with a container callback that FragmentBoutique uses.
        HomeAdJumper.gotoEdtionImageAd(getActivity(), this, imageAdModel);
    }

    @Override
    protected void openAdJump(AdJumpParamsModel adJumpParamsModel) {
        HomeAdJumper.openAdJump(getActivityCtx(), this, adJumpParamsModel);
    }

    @Override
    public void openGoodsDetail(RecommendGoodsEdtionModule goodsEdtionModule) {
        // Builds a goods detail page with the source "Home", the module's goods id and its
        // tracking code, then opens it above this fragment for result.
        addBackFragmentForResult(this, GoodsDetailNavigator.createFragment(new GoodsDetailBundle.Builder("Home")
                .setGoodsId(goodsEdtionModule.getGoodsId()).setTracingCode(goodsEdtionModule.getBiTrackingCode()).build()));
    }

    @Override
    protected void openChannel(int channelType, int chooseColorId, String tracingCode) {
        addBackFragmentForResult(this, GoodsDetailNavigator.createFragment(new GoodsDetailBundle.Builder("Home")
                .setGoodsId(channelType).setChannelType(NumberUtils.toInt(Integer.valueOf(chooseColorId))).setTracingCode(tracingCode).build()));
    }

    @Override
    public void openFlashSaleGoods(Object model) {
        // Shows flash sale targets with showFlashSaleInPage and this fragment, where
        // FragmentBoutique uses showFlashSaleTarget with its container.
        new NativeEdtionViewHelper().showFlashSaleInPage(model, this);
    }

    @Override
    public void openStoreList(int storeId, @Nullable String tag) {
        // Opens the store front above this fragment for result; the tag is passed through and may
        // be null.
        addBackFragmentForResult(this, FragmentStoreFront.newInstance(storeId, tag));
    }

}
