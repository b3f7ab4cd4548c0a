/*
 * Shows a paged goods list under an optional ad banner and countdown row, all stacked in one
 * recycler view through a delegate adapter whose sub-adapters are created, updated or removed as
 * results arrive. The presenter drives it: reloadData asks for ads and page one of goods, and for
 * a first page the presenter calls showHeadAds before showGoodsList, so the banner adapter already
 * exists when the countdown row picks its insert position. Pull-to-refresh, load-more and the
 * snackbar actions all go through the presenter, whose results come back through the View2
 * callbacks. A shared countdown manager is keyed by the screen name and paused, resumed or
 * cancelled with the fragment lifecycle.
 */
package com.selritix.jollychic.ui.sale.group.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.a.m;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment2;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.sale.group.FragmentGroupListContainer;
import com.selritix.jollychic.ui.sale.group.list.model.GroupGoodsListModel;
import com.selritix.jollychic.ui.sale.group.list.model.GroupGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.base.ActionCallback;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;

public class FragmentGroupGoodsList extends BaseFragment2 implements GroupGoodsListContract.View2 {

    private static final String logTag = "Jollychic:" + FragmentGroupGoodsList.class.getSimpleName();

    @BindView(R.id.srl_group_list)
    SwipeRefreshLayoutForJollyChic srlGroupList;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rv_group_goods_list)
    RecyclerViewLoadMore rvGroupGoodsList;
    @BindView(R.id.cl_empty_view)
    ConstraintLayout clEmptyView;

    private DelegateAdapter delegateAdapter;
    /**
     * Each sub-adapter is null while its section is absent, and the show methods test for null to
     * choose between creating a section and updating it.
     */
    private AdapterGroupGoodsView goodsAdapter;
    private AdapterGroupTimeView timeAdapter;
    private AdapterGroupHeadView headAdapter;

    /**
     * Returns false for every item, including the help item after it opens the FAQ and sends its
     * analytics event.
     */
    private Toolbar.OnMenuItemClickListener menuItemListener = menuItem -> {

        switch (menuItem.getItemId()) {

            case R.id.menu_help:
                ((FragmentGroupListContainer.GroupContainerCallback) getPagerCallback()).openFaq();
                sendCountlyEvent("groupfaq_click");
                break;
        }

        return false;
    };

    /**
     * Does nothing when isActive is false; otherwise it turns the spinner on itself before asking
     * for ads and goods again.
     */
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = () -> {

        if (!isActive()) {
            return;
        }

        srlGroupList.setRefreshing(true);

        reloadData();
    };

    /**
     * Each load-more trigger advances the presenter's page index by one; the presenter rolls it
     * back if that page fails.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = () ->
            ((GroupGoodsListContract.Presenter) getPresenter().getSub()).loadMoreGoods();

    /**
     * Handed to the countdown row adapter; when it fires on a fragment that is still valid, goods
     * are fetched again from page one, but ads are not refetched.
     */
    private ActionCallback countdownListener = () -> {

        if (!FragmentUtils.isFragmentInvalid(this)) {
            ((GroupGoodsListContract.Presenter) getPresenter().getSub()).refreshGoods();
        }
    };

    /**
     * The group type goes into the arguments under the key that getGroupGaScreenName reads, so the
     * screen name used by analytics and the countdown manager depends on it.
     */
    public static FragmentGroupGoodsList newInstance(FragmentGroupListContainer.GroupContainerCallback pagerCallback, int groupType) {

        Bundle args = new Bundle();
        args.putInt("key_group_type", groupType);

        FragmentGroupGoodsList fragment = new FragmentGroupGoodsList();
        fragment.setPagerCallback(pagerCallback);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Presenter<GroupGoodsListContract.Presenter, GroupGoodsListContract.View2> createPresenter() {
        return new GroupGoodsListPresenter(this);
    }

    /**
     * Returns this fragment as the View2 contract that the presenter casts to.
     */
    @Override
    public BaseView.ViewMarker getSub() {
        return readArguments();
    }

    public GroupGoodsListContract.View2 readArguments() {
        return this;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_group_goods_list;
    }

    @Override
    protected void onInitView(@NonNull Bundle savedInstanceState) {

        ToolbarHelper.setLeftClickListener(rootView, this);
        ToolbarHelper.setupCenterTitle(rootView, (byte) 2, R.string.group_list_title, null);
        ToolbarHelper.inflateToolbarMenu(rootView, R.menu.menu_help, menuItemListener);
    }

    @Override
    public short getPageCode() {
        return 124;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public String getTagGAScreenName() {
        return getGroupGaScreenName();
    }

    /**
     * Maps the group type to a screen name: 2 gives the name ending in 1, 1 gives the one ending
     * in 2, and any other value, including a missing key read as 0, gives the plain name.
     */
    private String getGroupGaScreenName() {

        String gaScreenName;
        int groupType = getArguments().getInt("key_group_type");

        switch (groupType) {
            case 2:
                gaScreenName = "Groupbuyingpage1";
                break;
            case 1:
                gaScreenName = "Groupbuyingpage2";
                break;
            default:
                gaScreenName = "Groupbuyingpage";
                break;
        }

        return gaScreenName;
    }

    /**
     * Cancels whatever the countdown manager holds under this screen name, the same key the time
     * adapter is given.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownManager.getInstance().cancel(getTagGAScreenName());
    }

    /**
     * Paired with onResultReceived, which restarts the banner auto-scroll and the countdown paused
     * here.
     */
    @Override
    protected void onPageRefresh() {

        if (headAdapter != null) {
            headAdapter.stopAutoScroll();
        }

        CountDownManager.getInstance().pause(getTagGAScreenName());
    }

    @Override
    protected void onResultReceived(@NonNull FragmentResultParamsModel resultParams) {

        if (headAdapter != null) {
            headAdapter.startAutoScroll();
        }

        CountDownManager.getInstance().resume(getTagGAScreenName());
    }

    /**
     * onStop and onStart pause and resume the same keyed countdown.
     */
    @Override
    public void onStop() {
        super.onStop();
        CountDownManager.getInstance().pause(getTagGAScreenName());
    }

    @Override
    public void onStart() {
        super.onStart();
        CountDownManager.getInstance().resume(getTagGAScreenName());
    }

    /**
     * Passes the saved-state bundle to the presenter, which reads the group type from it; the
     * goods request and the type label in click events depend on that value.
     */
    @Override
    public void onPreInit(@NonNull Bundle savedInstanceState) {
        ((GroupGoodsListContract.Presenter) getPresenter().getSub()).initArguments(savedInstanceState);
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState) {

        srlGroupList.setOnRefreshListenerForJollyChic(refreshListener);
        rvGroupGoodsList.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * The delegate adapter is created once here; later sections are added to it in order: banner
     * at 0, countdown at 0 or 1, and goods appended at the end.
     */
    @Override
    public void onInitWidgets(@NonNull Bundle savedInstanceState) {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        rvGroupGoodsList.setLayoutManager(layoutManager);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        rvGroupGoodsList.setAdapter(delegateAdapter);
    }

    @Override
    public void onLazyLoad(@NonNull Bundle savedInstanceState) {
        reloadData();
    }

    @Override
    public void hideProcessLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProcessLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The success path stops the pull spinner in showGoodsList; this failure path has to stop it
     * too.
     */
    @Override
    public void onRefreshFailed() {
        srlGroupList.setRefreshing(false);
        CustomSnackBar.showSnackForRefreshFailed(rootView, this);
    }

    @Override
    public void onLoadMoreFailed() {
        rvGroupGoodsList.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(rootView, this);
    }

    @Override
    public void showHeadAds(ArrayList<HomeAdvertModel> homeAdList) {

        // An empty or missing list drops the banner section, and headAdapter is cleared so a later
        // non-empty list builds it again.
        if (ListUtils.isEmpty(homeAdList)) {

            delegateAdapter.removeAdapter(headAdapter);
            headAdapter = null;

            return;
        }

        // First list: build the adapter and place it at index 0, above any countdown and goods
        // sections.
        if (headAdapter == null) {

            m layoutHelper = new m();

            headAdapter = new AdapterGroupHeadView(getContext(), homeAdList, this);
            headAdapter.setForcedViewType(AdapterGroupHeadView.viewTypeHead);
            headAdapter.setLayoutHelper(layoutHelper);

            delegateAdapter.addAdapterAt(0, headAdapter);
        } else {

            // Later lists replace the items in place, with setNeedRefresh set before notifying.
            headAdapter.setItems(homeAdList);
            headAdapter.setNeedRefresh(true);
            headAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The countdown is handled first so its row is positioned against the banner; the refreshing
     * flag is cleared only after bindGoodsPage because updateLoadMoreState reads it.
     */
    @Override
    public void showGoodsList(GroupGoodsListModel model) {

        showCountdown(model);
        bindGoodsPage(model);

        srlGroupList.setRefreshing(false);
    }

    /**
     * One click handler shared with the adapters, the toolbar and the snackbars, dispatched by
     * view id; the two action ids re-request goods through the presenter.
     */
    @Override
    public void onViewClick(View view) {

        switch (view.getId()) {

            case R.id.cv_goods_container:
                onGoodsClick(view);
                break;

            case R.id.rlTitleLeft:
                onPageRecycle();
                break;

            case R.id.iv_ad:
                onAdClick(view);
                break;

            case R.id.action_load:
                ((GroupGoodsListContract.Presenter) getPresenter().getSub()).loadMoreGoods();
                break;

            case R.id.action_refresh:
                ((GroupGoodsListContract.Presenter) getPresenter().getSub()).refreshGoods();
                break;
        }
    }

    /**
     * The two requests run independently; for page one the presenter waits for both before showing
     * anything.
     */
    private void reloadData() {

        //load ads
        ((GroupGoodsListContract.Presenter) getPresenter().getSub()).loadHeadAds();

        //load goods
        ((GroupGoodsListContract.Presenter) getPresenter().getSub()).refreshGoods();
    }

    /**
     * The goods id and position come from the clicked view's tags and must be Integers, since a
     * missing tag fails on unboxing. An id of 0 opens no detail page and sends no event.
     */
    private void onGoodsClick(View view) {

        int goodsId = (int) view.getTag();
        int position = (int) view.getTag(R.id.key_item_position);

        if (goodsId != 0) {

            GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder(getTagGAScreenName())
                    .setGoodsId(goodsId)
                    .build();
            ((FragmentGroupListContainer.GroupContainerCallback) getPagerCallback()).bindPage(GoodsDetailNavigator.createPage(goodsDetailBundle));

            sendCountlyEvent("goods_click", new String[]{"gid", "pos", "type"},
                    new String[]{String.valueOf(goodsId), String.valueOf(position),
                            ((GroupGoodsListContract.Presenter) getPresenter().getSub()).getGaScreenName()});
        }
    }

    /**
     * A click on a view with no ad model under the image tag is ignored.
     */
    private void onAdClick(View view) {

        HomeAdvertModel advertModel = (HomeAdvertModel) view.getTag(R.id.key_tag_glide_ad_image);

        if (advertModel != null) {

            ((FragmentGroupListContainer.GroupContainerCallback) getPagerCallback()).openAdvert(advertModel);

            sendCountlyEvent("groupad_click", new String[]{"lcm"}, new String[]{advertModel.getAdCode()});
        }
    }

    /**
     * Non-empty pages are shown and hide the empty view; an empty first page, when the empty view
     * is not already visible, removes the goods section and shows it; an empty later page changes
     * only the load-more state. Example: seq 1 with no items after a list was shown removes the
     * goods adapter, so the next non-empty page builds a new one.
     */
    private void bindGoodsPage(GroupGoodsListModel model) {

        ArrayList<GroupGoodsModel> groupInfoList = model.getGroupInfoList();

        if (ListUtils.isNotEmpty(groupInfoList)) {

            showGoodsItems(groupInfoList, model.getSeq());
            clEmptyView.setVisibility(View.GONE);
        } else if (model.getSeq() == 1 && clEmptyView.getVisibility() == View.GONE) {

            removeGoodsAdapter();
            clEmptyView.setVisibility(View.VISIBLE);
        }

        updateLoadMoreState(model.getIsLastPage());
    }

    /**
     * isLastPage equal to 1 means no further pages; any other value, such as 0, keeps load-more
     * on. During a pull refresh the enable flag is set directly, otherwise the load-more footer is
     * finished with it.
     */
    private void updateLoadMoreState(int isLastPage) {

        boolean hasMore = isLastPage != 1;

        if (srlGroupList.isRefreshing()) {
            rvGroupGoodsList.setLoadMoreEnable(hasMore);
        } else {
            rvGroupGoodsList.loadMoreFinish(hasMore);
        }
    }

    /**
     * A layout helper is built on every call but used only when the adapter is first created. With
     * an existing adapter, seq 1 replaces the items and any later seq appends them, so seq 3 adds
     * its items after those of pages 1 and 2.
     */
    private void showGoodsItems(ArrayList<GroupGoodsModel> infoList, int seq) {

        com.alibaba.android.vlayout.a.i layoutHelper = new com.alibaba.android.vlayout.a.i();

        if (goodsAdapter == null) {

            goodsAdapter = new AdapterGroupGoodsView(getContext(), infoList, this, this,
                    new ImpressParamsModel(), ((GroupGoodsListContract.Presenter) getPresenter().getSub()).getGaScreenName());

            goodsAdapter.setForcedViewType(AdapterGroupGoodsView.viewTypeGoods);
            goodsAdapter.setLayoutHelper(layoutHelper);

            delegateAdapter.addAdapter(goodsAdapter);
        } else if(seq == 1){

            goodsAdapter.setItems(infoList);
            goodsAdapter.notifyDataSetChanged();
        }else {

            goodsAdapter.addAll(infoList);
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A positive countdown creates the row once, inserting it at 1 when a banner exists so it sits
     * below it, else at 0; later first pages only reset its end time and later pages leave it
     * unchanged. A countdown of 0 or less removes the row.
     */
    private void showCountdown(GroupGoodsListModel model) {

        if (model.getCountdown() > 0) {

            if (timeAdapter == null) {

                m layoutHelper = new m();

                timeAdapter = new AdapterGroupTimeView(getContext(), model.getCountdown(),
                        countdownListener, getTagGAScreenName());

                timeAdapter.setForcedViewType(AdapterGroupTimeView.viewTypeTime);
                timeAdapter.setLayoutHelper(layoutHelper);

                if (headAdapter == null) {
                    delegateAdapter.addAdapterAt(0, timeAdapter);
                } else {
                    delegateAdapter.addAdapterAt(1, timeAdapter);
                }
            } else if (model.getSeq() == 1) {
                timeAdapter.setEndTime(model.getCountdown());
                timeAdapter.notifyDataSetChanged();
            }
        } else if (timeAdapter != null) {

            delegateAdapter.removeAdapter(timeAdapter);
            timeAdapter = null;
        }
    }

    private void removeGoodsAdapter() {

        if (goodsAdapter != null) {

            delegateAdapter.removeAdapter(goodsAdapter);
            goodsAdapter = null;
        }
    }
}
