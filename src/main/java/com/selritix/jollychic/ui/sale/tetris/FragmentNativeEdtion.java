package com.selritix.jollychic.ui.sale.tetris;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.AdJumpParamsModel;
import com.selritix.jollychic.ui.sale.edition.model.OriginalAdBundle;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.store.FragmentStoreFront;
import com.selritix.jollychic.ui.sale.tetris.help.NativeEdtionViewHelper;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionFragment;
import com.selritix.jollychic.ui.sale.tetris.model.module.RecommendGoodsEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

/**
 * 原生-活动页，跟H5差不多布置
 * 但是一些页面跳转，需要通过fragment的方式实现，在Presnter中谨慎使用
 */

public class FragmentNativeEdtion extends BaseEdtionFragment
        implements EdtionContractHolder.ViewBridge {

    private static final String logTag = "Jollychic:" + FragmentNativeEdtion.class.getSimpleName();

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.rv_native_edtion)
    RecyclerViewLoadMore rvEdtion;
    @BindView(R.id.srl_native_edtion)
    SwipeRefreshLayoutForJollyChic srlEdtion;

    private Toolbar.OnMenuItemClickListener menuItemClickListener = item -> {

        switch (item.getItemId()) {
            case R.id.menu_shopping_bag:
                addBackFragmentForResult(FragmentNativeEdtion.this, FragmentShoppingBag.newInstance());
                break;
        }

        return false;
    };
    //网页，跳转使用
    private OriginalAdBundle adBundle;

    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    public static FragmentNativeEdtion newInstance(OriginalAdBundle adBundle) {
        FragmentNativeEdtion fragmentEdtion = new FragmentNativeEdtion();

        Bundle bundle = new Bundle();
        if (adBundle != null) {
            bundle.putSerializable("key_edtion_entity", adBundle);
        }
        fragmentEdtion.setArguments(bundle);

        return fragmentEdtion;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_default_native_edtion;
    }

    @Override
    public short getPageCode() {
        return 80;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public String getTagGAScreenName() {
        return "NativeEdtion";
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                adBundle == null ? "" : adBundle.getEditionTitle(), null);
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_bag, menuItemClickListener);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        super.initVariable(savedInstanceState);

        adBundle = (OriginalAdBundle) getArguments().getSerializable("key_edtion_entity");

        //按edition code生成页面追踪细分
        String editionCode = adBundle == null ? null : "" + adBundle.getEditionCode();
        String viewCodeSegment = TraceModelHelper.withPrefix(editionCode);
        TraceModelHelper.putSegment( getViewTraceModel(), "", viewCodeSegment);
        TraceModelHelper.putSegment( getViewTraceModel(), "", editionCode);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((EdtionContractHolder.PresenterBridge)getPre().getSub()).requestRefresh();
    }

    @Override
    public Presenter<EdtionContractHolder.PresenterBridge, EdtionContractHolder.ViewBridge> createPresenter() {
        // Runs on attach, before initVariable sets adBundle: the edition is read from the arguments.
        OriginalAdBundle edition = (OriginalAdBundle) getArguments().getSerializable("key_edtion_entity");
        return new EdtionPresenterImpl(this, edition == null ? -1 :
                edition.getEditionId(), 1);
    }

    public EdtionContractHolder.ViewBridge asView() {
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

    @Override
    public void openImageAd(EdtionImageDataModel model) {
        HomeAdJumper.gotoEdtionImageAd(getActivityCtx(), this, model);
    }

    @Override
    protected void openAdJump(AdJumpParamsModel pagerTraceModel) {
        HomeAdJumper.openAdJump(getActivityCtx(), this, pagerTraceModel);
    }

    @Override
    public void openGoodsDetail(RecommendGoodsEdtionModule model) {
        addBackFragmentForResult(FragmentNativeEdtion.this, GoodsDetailNavigator.newInstance(new GoodsDetailBundle.Builder("Home")
                .setGoodsId(model.getGoodsId())
                .setTracingCode(model.getBiTrackingCode())
                .build()));
    }

    @Override
    protected void openChannel(int goodsId, int channelType, String trackingCode) {
        addBackFragmentForResult(FragmentNativeEdtion.this, GoodsDetailNavigator.newInstance(new GoodsDetailBundle.Builder("Home")
                .setGoodsId(goodsId)
                .setChannelType(NumberUtils.toInt(channelType))
                .setTracingCode(trackingCode)
                .build()));
    }

    @Override
    public void openFlashSaleGoods(Object data) {
        new NativeEdtionViewHelper().showFlashSaleInPage(data, FragmentNativeEdtion.this);
    }

    @Override
    public void openStoreList(int storeId, @Nullable String shopAlias) {
        addBackFragmentForResult(FragmentNativeEdtion.this, FragmentStoreFront.newInstance(storeId, shopAlias));
    }

    @Override
    public void doGlobalEvent(short what, @NonNull Bundle data) {

        GoodsHelper.handleViewEvent(mFragmentView, what);
    }
}
