/*
 * Shows a two-tab special offer screen, sending tab and page requests to a SpecialOfferPresenter
 * and getting results back through the View2 callbacks. initTabs builds one
 * LayoutSpecialOfferWithType per tab and stores it in layouts at the index equal to its type, so a
 * result's type selects its layout directly. bindData fetches the header ads and the current tab's
 * page. Refresh, load-more, retry clicks, tab switches and countdown expiry each call requestPage
 * again. The two countdown keys built from TAG_PREFIX are paused, resumed and cancelled together
 * by the fragment's pause, result and destroy callbacks.
 */
package com.selritix.jollychic.ui.sale.special;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.order.list.TabPagerAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.sale.special.model.SpecialOfferGoodsModel;
import com.selritix.jollychic.ui.sale.special.model.SpecialOfferInfoModel;
import com.selritix.jollychic.ui.sale.special.model.SpecialOfferListModel;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutSpecialOfferWithType;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;
import com.ll.lib.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class FragmentSpecialOffer extends BaseFragment implements SpecialOfferContract.View2 {

    /**
     * Also the base of the two countdown keys, TAG_PREFIX + "0" and TAG_PREFIX + "1", used when
     * pausing, resuming and cancelling.
     */
    public static final String TAG_PREFIX = "Jollychic:" + FragmentSpecialOffer.class.getSimpleName();
    @BindView(R.id.tl_special_offer) TabLayout tlSpecialOffer;
    @BindView(R.id.vp_special_offer) RtlViewPager vpSpecialOffer;
    private List<LayoutSpecialOfferWithType> layouts;
    /**
     * Index into layouts of the shown tab, also passed to requestPage as the tab type; only 0 and
     * 1 are ever assigned to it.
     */
    private int currentTabPosition;
    private String traceCode;
    /**
     * First ad image from the latest ad response, kept so a tab whose data arrives later can still
     * get the header.
     */
    private String headerImgUrl;
    /**
     * Pull-to-refresh flags the current tab as refreshing, then reloads page 1 of that tab along
     * with the ads.
     */
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = () -> {
        layouts.get(currentTabPosition).setIsRefresh(true);
        requestPage(currentTabPosition, 1);

        ((SpecialOfferContract.Presenter) getPre().getSub()).requestHomeAds();
    };
    /**
     * Asks for the page after the last one shown: once page 2 has arrived, getPageNum() returns 2
     * and page 3 is requested.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = () -> {
        int pageNum = layouts.get(currentTabPosition).getPageNum();
        requestPage(currentTabPosition, pageNum + 1);
    };
    /**
     * Both tabs share this listener, and the clicked position is looked up in whichever tab is
     * current.
     */
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener = (view1, position) ->
            gotoGoodsDetail3(position);
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Positions other than 0 and 1 leave currentTabPosition unchanged, but
            // onPageSelectedLoad still gets the raw position.
            if (position == 0) {
                currentTabPosition = 0;
            } else if (position == 1) {
                currentTabPosition = 1;
            }
            onPageSelectedLoad(position);
        }
    };
    // when a countdown runs out, reload the ads and every tab that was already loaded
    private AdapterSpecialOfferGoods.OnCountdownEndListener timeOverListener = () -> {
        // The countdown can end after the fragment has stopped being active, and nothing is
        // requested then.
        if (!isActive()) {
            return;
        }
        showLoading();
        ((SpecialOfferContract.Presenter) getPre().getSub()).requestHomeAds();
        // Only tabs that requestPage has marked are reloaded, so a tab never opened stays empty
        // until it is selected.
        for (int i = 0; i < layouts.size(); i++) {
            if (layouts.get(i).hasVisitNet()) {
                requestPage(i, 1);
            }
        }
    };

    public FragmentSpecialOffer() {}

    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    /**
     * The trace code is read back under the same key in bindData and in gotoGoodsDetail3.
     */
    public static FragmentSpecialOffer newInstance(String pageTraceCode) {
        Bundle bundle = new Bundle();
        bundle.putString("key_trace_code", pageTraceCode);
        FragmentSpecialOffer fragment = new FragmentSpecialOffer();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Presenter<SpecialOfferContract.Presenter, SpecialOfferContract.View2> createPresenter() {
        return new SpecialOfferPresenter(this);
    }

    public SpecialOfferContract.View2 asView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both countdown keys, then calls removeHandler on each tab layout; layouts must
        // already have been built by initTabs.
        unregisterEvents();
        for (LayoutSpecialOfferWithType layoutSpecialOfferWithType : layouts) {
            layoutSpecialOfferWithType.removeHandler();
        }
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // Always starts on the first tab, which holds type 0.
        currentTabPosition = 0;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.special_offer, null);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_bag, menuItemClickListener);
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setElevation(mFragmentView, 0);
    }

    @Override
    protected void onPauseActive() {
        // Paused here and resumed in refreshAll when a fragment opened for result returns.
        pauseCountDowns();
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        FestivalThemeManager.getInstance().applyTabLayoutTheme(tlSpecialOffer, getActivity());

        tlSpecialOffer.setTabMode(TabLayout.MODE_FIXED);
        vpSpecialOffer.setTabNoScroll(true);
        // Must run before bindData, which reads layouts.
        initTabs();
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        vpSpecialOffer.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        traceCode = getArguments().getString("key_trace_code");
        ((SpecialOfferContract.Presenter) getPre().getSub()).requestHomeAds();
        // On first bind the tab's stored page number is requested as it is, without adding one as
        // load-more does.
        requestPage(currentTabPosition, layouts.get(currentTabPosition).getPageNum());
        sendFeaturesEvent(getViewTraceModel().getPreviousViewName(), traceCode);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_special_offer;
    }

    @Override
    public short getPageCode() {
        return 72;
    }

    @Override
    public String getTagClassName() {
        return TAG_PREFIX;
    }

    @Override
    public String getTagGAScreenName() {
        return "SpecialOffer";
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel fragmentResultModel) {
        // Any result from a fragment opened with addBackFragmentForResult, such as goods detail or
        // the shopping bag, resumes the countdowns and redraws the header rows.
        refreshAll();
    }

    @Override
    public void doGlobalEvent(short eventType, @NonNull Bundle extras) {
        GoodsHelper.handleViewEvent(mFragmentView, eventType);
    }

    /**
     * Retry buttons: action_request and action_refresh reload page 1 plus the ads, action_load
     * retries the page after the tab's stored page number.
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.action_request:
                layouts.get(currentTabPosition).showLoadingView();
                ((SpecialOfferContract.Presenter) getPre().getSub()).requestHomeAds();
                requestPage(currentTabPosition, 1);
                break;
            case R.id.action_load:
                layouts.get(currentTabPosition).showLoadMoreAgainView();
                requestPage(currentTabPosition, layouts.get(currentTabPosition).getPageNum() + 1);
                break;
            case R.id.action_refresh:
                layouts.get(currentTabPosition).showRefreshAgainView();
                ((SpecialOfferContract.Presenter) getPre().getSub()).requestHomeAds();
                requestPage(currentTabPosition, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void showHomeAd(HomeAdContainerModel result) {
        if (result == null) {
            return;
        }
        List<HomeAdvertModel> homeAdList = result.getHomeAdList();
        if (!ListUtils.isEmpty(homeAdList)) {
            // Only the first ad's image is used, and it goes on the current tab at once; the other
            // tab picks it up later in showSpecialOffers.
            headerImgUrl = homeAdList.get(0).getImgUrl();
            layouts.get(currentTabPosition).setHeaderImgUrl(headerImgUrl);
        }
    }

    @Override
    public void showSpecialOffers(SpecialOfferListModel result) {
        if (result == null) {
            return;
        }

        // type picks the layout, so it must be 0 or 1; seq is the page number the server returned.
        int type = result.getType();
        int pageNum = result.getSeq();
        List<BaseParcelableModel> list = new ArrayList<>();
        // the offer info header only goes on the first page
        if (result.getSpecialInfo() != null && pageNum == 1) {
            SpecialOfferInfoModel specialInfoModel = result.getSpecialInfo();
            // Stamped with the local receive time in whole seconds; for example, 12 345 ms gives
            // 12.
            specialInfoModel.setSeverDownRecTimeSec(System.currentTimeMillis() / 1000);
            list.add(specialInfoModel);
        }
        if (!ListUtils.isEmpty(result.getGoodsList())) {
            list.addAll(result.getGoodsList());
        }

        // The layout's page number is overwritten with the returned seq, and the next load-more
        // adds one to it.
        LayoutSpecialOfferWithType layoutSpecialOfferWithType = layouts.get(type);
        layoutSpecialOfferWithType.setPageNum(pageNum);
        layoutSpecialOfferWithType.showView(list);
        // The cached header image is copied only onto a layout that has none yet, so the other tab
        // gets the ad when its own data arrives.
        if ((!TextUtils.isEmpty(headerImgUrl))
                && (TextUtils.isEmpty(layoutSpecialOfferWithType.getHeaderImgUrl()))) {
            layoutSpecialOfferWithType.setHeaderImgUrl(headerImgUrl);
        }
    }

    @Override
    public void showNetworkError(int type) {
        LayoutSpecialOfferWithType layoutSpecialOfferWithType = layouts.get(type);
        // An error for the visible tab shows the error view at once, while for the hidden tab only
        // the tip is set.
        if (type == currentTabPosition) {
            layoutSpecialOfferWithType.showVisitNetWorkErrorView();
        } else {
            layoutSpecialOfferWithType.setVisitNetWorkErrorTip();
        }
    }

    private void requestPage(int type, int pageNum) {
        ((SpecialOfferContract.Presenter) getPre().getSub()).requestSpecialOfferList(type, pageNum);
        // The tab is marked as visited as soon as the request is sent, before any response
        // arrives, so the countdown reload and tab switching treat it as loaded even if the
        // request fails.
        layouts.get(type).setHasVisitNet(true);
    }

    private void unregisterEvents() {
        CountDownManager.getInstance().cancel(TAG_PREFIX + "1");
        CountDownManager.getInstance().cancel(TAG_PREFIX + "0");
    }

    private void pauseCountDowns() {
        CountDownManager.getInstance().pause(TAG_PREFIX + "1");
        CountDownManager.getInstance().pause(TAG_PREFIX + "0");
    }

    /**
     * Resumes both countdowns and notifies item 0, the offer info header, in each tab that has an
     * adapter.
     */
    private void refreshAll() {
        CountDownManager.getInstance().resume(TAG_PREFIX + "1");
        CountDownManager.getInstance().resume(TAG_PREFIX + "0");
        for (LayoutSpecialOfferWithType layoutSpecialOfferWithType : layouts) {
            if (layoutSpecialOfferWithType.getAdapter() != null) {
                layoutSpecialOfferWithType.getRecyclerView()
                        .getAdapter()
                        .notifyItemChanged(0);
            }
        }
    }

    /**
     * Creation order fixes the types: the first layout gets type 0 and the second type 1, which
     * matches their indexes in layouts and their ViewPager positions.
     */
    private void initTabs() {
        LayoutSpecialOfferWithType onSale = new LayoutSpecialOfferWithType(getActivity(),
                0, this, refreshListener, loadMoreListener);
        onSale.setItemClickListener(itemClickListener);
        onSale.setTimeOverListener(timeOverListener);

        LayoutSpecialOfferWithType comingSoon = new LayoutSpecialOfferWithType(getActivity(),
                1, this, refreshListener, loadMoreListener);
        comingSoon.setItemClickListener(itemClickListener);
        comingSoon.setTimeOverListener(timeOverListener);

        layouts = new ArrayList<>();
        layouts.add(onSale);
        layouts.add(comingSoon);

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.on_sale));
        titles.add(getString(R.string.coming_soon));

        vpSpecialOffer.setAdapter(new TabPagerAdapter<>(layouts, titles));
        tlSpecialOffer.setupWithViewPager(vpSpecialOffer);
    }

    private void onPageSelectedLoad(int index) {
        LayoutSpecialOfferWithType layoutSpecialOfferWithType = layouts.get(index);
        // A tab is fetched only the first time it is selected, using its stored page number; on
        // later visits showNetWorkErrorViewForPageChange is called and nothing is fetched.
        if (!layoutSpecialOfferWithType.hasVisitNet()) {
            requestPage(currentTabPosition, layoutSpecialOfferWithType.getPageNum());
        } else {
            layoutSpecialOfferWithType.showNetWorkErrorViewForPageChange();
        }
    }

    private void gotoGoodsDetail3(int position) {
        // position 0 is the offer info header
        if (position != 0) {
            LayoutSpecialOfferWithType layoutSpecialOfferWithType = layouts.get(currentTabPosition);
            if (layoutSpecialOfferWithType.getAdapter() != null
                    && layoutSpecialOfferWithType.getAdapter().getItems().size() > position) {
                // Items after position 0 are cast to SpecialOfferGoodsModel, and their goods id
                // and the trace code go into the detail page bundle.
                SpecialOfferGoodsModel entity = (SpecialOfferGoodsModel)
                        layoutSpecialOfferWithType.getAdapter().getItems().get(position);
                if (entity != null) {
                    String tagGAScreenName = getTagGAScreenName();
                    String traceCode = getBundle().getString("key_trace_code");
                    GoodsDetailBundle goodsPageBundle = new GoodsDetailBundle.Builder(tagGAScreenName)
                            .setGoodsId(entity.getGoodsId())
                            .setLcId(traceCode)
                            .build();
                    // Opened for result, so coming back triggers onFragmentResult and then
                    // refreshAll.
                    addBackFragmentForResult(FragmentSpecialOffer.this,
                            GoodsDetailNavigator.create(goodsPageBundle));
                } else {
                    Logger.log(getClass().getSimpleName(), "==gotoGoodsDetail(V), entity==null, " +
                            "position=" + position);
                }
            }
        }
    }

    private Toolbar.OnMenuItemClickListener menuItemClickListener = item -> {
        switch (item.getItemId()) {
            case R.id.menu_shopping_bag:
                addBackFragmentForResult(FragmentSpecialOffer.this, FragmentShoppingBag.newInstance());
                break;
            default:
                break;
        }
        // Returning false reports the menu click as not consumed.
        return false;
    };

    private void sendFeaturesEvent(String previousViewName, String traceCode) {
        // The event is sent only while the fragment is active and a trace code was passed to
        // newInstance.
        if (isActive() && traceCode != null) {
            sendCountlyEvent("features_view", new String[]{"lcm", "ref"},
                    new String[]{traceCode, previousViewName});
        }
    }

}
