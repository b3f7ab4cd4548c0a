/*
 * Shows one flash-sale group as a paged product list with a banner header and a countdown, and
 * handles the taps on it. Arguments are read in initVariable, and bindData logs a view event and
 * asks the presenter for page 1. The presenter calls back into showFlashList, onDataLoadFailed and
 * the other view methods. Pull-to-refresh restarts at page 1, and load-more asks for the next
 * page. One countdown item is registered with CountDownManager under the screen name
 * "SpecialFlash", and the lifecycle callbacks pause, resume and cancel it under that same key. Row
 * taps reach onViewClick, where each row view's tag holds its item index.
 */
package com.selritix.jollychic.ui.sale.flashsale.specialsale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DateUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.sku.FragmentDialogSKU;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.other.style.ToolbarThemer;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownItem;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.sale.flashsale.AdapterSpecialFlash;
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleViewHelper;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleListModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;
import com.selritix.jollychic.ui.sale.flashsale.model.SpecialFlashPrmModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.TextViewTime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentSpecialFlash extends BaseFragment
        implements SpecialFlashContract.SpecialFlashView{

    private static final String logTag = "Jollychic:" + FragmentSpecialFlash.class.getSimpleName();

    @BindView(R.id.srl_special_flash)
    SwipeRefreshLayoutForJollyChic srlSpecialFlash;

    @BindView(R.id.rv_special_flash)
    RecyclerViewLoadMore rvSpecialFlash;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.ll_empty_view)
    LinearLayout llEmpty;

    /**
     * Stays null until the first non-empty page arrives, and showFlashList uses that null to
     * decide when to build the header and adapter.
     */
    private AdapterSpecialFlash adapter;
    private int groupId;
    /**
     * Title passed in the arguments; it may be empty, in which case bindTitle takes the server
     * title.
     */
    private String titleName;
    /**
     * Feature code followed by the group id, sent with analytics events and goods-detail requests.
     */
    private String lcmCode;
    /**
     * Goods to show first in the list; it is applied only to the first page that builds the
     * adapter.
     */
    private int goodsId;
    /**
     * Wall-clock millis at which the current countdown began, where 0 means not started;
     * startCountdownTimer only fills it when it is 0, so resetCountdown clears it to restart the
     * clock.
     */
    private long startTime;
    /**
     * Countdown value from the server model, passed to the countdown item as its duration.
     */
    private int countdown;
    /**
     * This and the two day labels live inside the header view and stay null until createTitleView
     * has run.
     */
    private TextViewTime timeView;
    private TextView tvFlashDayValue;
    private TextView tvFlashDayString;
    private FragmentDialogSKU skuDialog;

    //<editor-fold desc="Fragment 属性即构造相关">
    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    public SpecialFlashContract.SpecialFlashView asView() {
        return this;
    }

    @Override
    public Presenter<SpecialFlashContract.SpecialFlashPresenter, SpecialFlashContract.SpecialFlashView> createPresenter() {
        // The presenter receives this fragment as its view and reports results back through the
        // contract methods.
        return new SpecialFlashPresenterImpl(this);
    }

    /** 创建Fragment */
    public static FragmentSpecialFlash newInstance(SpecialFlashPrmModel params) {
        Bundle args = new Bundle();
        // The key must match the one read in initVariable.
        args.putParcelable("key_special_flash_prm_model", params);
        FragmentSpecialFlash fragment = new FragmentSpecialFlash();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initVariable(@NonNull Bundle argument) {
        SpecialFlashPrmModel paramModel = argument.getParcelable("key_special_flash_prm_model");
        // Without a model every field keeps its default, so groupId is 0 and lcmCode stays null.
        if (paramModel != null) {
            groupId = paramModel.getGroupId();
            titleName = paramModel.getTitleName();
            String specialCode = paramModel.getFeatureCode();
            // A feature code "ABC" with group 12 gives "ABC12"; an empty or null code gives just
            // "12".
            lcmCode = TextUtils.isEmpty(specialCode) ? "" : specialCode;
            lcmCode = lcmCode + groupId;
            goodsId = paramModel.getGoodsId();
        }
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        srlSpecialFlash.setOnRefreshListenerForJollyChic(refreshListener);
        rvSpecialFlash.setOnLoadMoreListener(loadMoreListener);
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        ExceptionLinearLayoutManager layoutManager = new ExceptionLinearLayoutManager(getContext(), getTagGAScreenName());
        rvSpecialFlash.setLayoutManager(layoutManager);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_special_flash;
    }

    @Override
    public short getPageCode() {
        return 86;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public String getTagGAScreenName() {
        return "SpecialFlash";
    }
    //</editor-fold>

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // The back arrow uses the activity's shared back handler.
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        // The title may still be empty here; bindTitle fills it from the first page if the server
        // sends one.
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, titleName, null);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_bag, menuItemListener);
        new ToolbarThemer().applyTheme(this.getActivity(), mFragmentView);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        //Count SPM
        String specialSpm = "PFS-" + groupId;
        // Group 12 gives the segment value "PFS-12".
        TraceModelHelper.putSegment(getViewTraceModel(), "scm", specialSpm);
        // Keys and values pair by index: lcm is the feature code plus group, ref is the previous
        // screen, and fsid is the group id. The first-page request follows the event.
        sendCountlyEvent("features_view",
                new String[]{
                        "lcm",
                        "ref",
                        "fsid"
                },
                new String[]{
                        lcmCode,
                        getViewTraceModel().getPreviousViewName(),
                        String.valueOf(groupId)
                });
        ((SpecialFlashContract.SpecialFlashPresenter) getPre().getSub()).loadFirstPage(groupId);
    }

    @Override
    public void onViewClick(View v) {
        // Header and row clicks all arrive here; row views carry their item index in their tag.
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                onKeyBack();
                break;
            case R.id.llLayout:
                onItemClick(v);
                break;
            case R.id.cvAddToBag:
                onShopNowClick(v);
                break;
            case R.id.cvFlashRemind:
                onRemindClick(v);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //页面销毁时取消本页倒计时
        CountDownManager.getInstance().cancel(getTagGAScreenName());
    }

    @Override
    protected void onPauseActive() {
        // Paused both here and in onStop; onStart or a returned fragment result resumes it.
        CountDownManager.getInstance().pause(getTagGAScreenName());
    }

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

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultParams) {
        // Reached when a fragment opened for result, such as goods detail or the bag, returns, so
        // the paused countdown runs again.
        CountDownManager.getInstance().resume(getTagGAScreenName());
    }

    @Override
    public void doGlobalEvent(short eventCode, @NonNull Bundle bundle) {
        GoodsHelper.handleViewEvent(mFragmentView, eventCode);
    }

    @Override
    public int onCallback(int requestCodeParent, int requestCode, Intent attachParams) {
        // Only parent request 1 is handled, and 0 is returned whatever the codes.
        switch (requestCodeParent) {
            case 1:
                switch (requestCode) {
                    case 1:
                        SkuAddCallBackParamsModel skuCallBackParams = attachParams.getParcelableExtra("key_sku_add_call_back");
                        // Only result code 0 counts as a successful add to bag.
                        if (skuCallBackParams.getResultCode() == 0) {
                            onSkuAdded(attachParams);
                        }
                        break;
                    case 5:
                        SkuUtils.handlePicGalleryResult(this, skuDialog, attachParams);
                        break;
                    case 6:
                        // Drops the dialog reference so that later gallery results get a null
                        // dialog.
                        skuDialog = null;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        return 0;
    }

    @Override
    public void showFlashList(GoodsFlashSaleListModel flashListModel, int curPage, boolean isLastPage) {
        // The spinner is stopped on every result, including empty and overdue ones.
        srlSpecialFlash.setRefreshing(false);
        List<GoodsFlashSaleModel> list = flashListModel.getGoodsList();
        // An empty first page shows the empty view; an empty later page returns and leaves the
        // list and the load-more footer unchanged.
        if (ListUtils.isEmpty(list)) {
            if (1 == curPage) {
                showEmptyView();
            }
            return;
        }
        // An overdue flag of 1 hides the whole list even when items came back.
        if (1 == flashListModel.getOverdue()) {
            showEmptyView();
            return;
        }
        rvSpecialFlash.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        if (null == adapter) {
            // Runs only when the adapter is created, so a refresh does not reorder again.
            FlashSaleViewHelper.moveGoodsToFront(goodsId, list);
            // Creating the header also starts the countdown and fills the header fields.
            View titleView = createTitleView(flashListModel);
            adapter = new AdapterSpecialFlash(getContext(), list, titleView, this, this,
                    new ImpressParamsModel(), lcmCode, groupId);
            // The follow/remind control is shown only when the sale has started (isStart 1).
            adapter.setShowFollowing(flashListModel.getIsStart() == 1);
            adapter.setSpm(getViewTraceModel().getRootSpm());
            rvSpecialFlash.setAdapter(adapter);
            bindTitle(flashListModel);
        } else if (1 == curPage) {
            resetCountdown(flashListModel);
            adapter.setShowFollowing(flashListModel.getIsStart() == 1);
            adapter.setItems(list);
            rvSpecialFlash.getAdapter().notifyDataSetChanged();
        } else {
            // Later pages are appended to the items already shown.
            adapter.addAll(list);
            rvSpecialFlash.getAdapter().notifyDataSetChanged();
        }
        // Further load-more is allowed only while this was not the last page.
        rvSpecialFlash.loadMoreFinish(!isLastPage);
    }

    private void showEmptyView() {
        rvSpecialFlash.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        getCustomProgressDialog().dismissLoading();
        ViewUtils.hide(pbLoading);
    }

    @Override
    public void showFirstVisitNetFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    @Override
    public void onDataLoadFailed() {
        // A refresh failure is handled first; any other failure counts as a failed load-more.
        if (isRefreshing()) {
            setRefreshing(false);
            showRefreshFailed();
            return;
        }
        // The page counter is also rolled back, so a retry asks for the same page: if load-more
        // moved it from 2 to 3 and that failed, it returns to 2 and the next load-more requests 3
        // again.
        showLoadMoreFailed();
        ((SpecialFlashContract.SpecialFlashPresenter) getPre().getSub()).rollbackPage();
    }

    public boolean isRefreshing() {
        return srlSpecialFlash.isRefreshing();
    }

    public void setRefreshing(boolean refreshing) {
        srlSpecialFlash.setRefreshing(refreshing);
    }

    //Show refresh failed
    public void showRefreshFailed() {
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    //Show load more failed
    public void showLoadMoreFailed() {
        rvSpecialFlash.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }


    public View createTitleView(GoodsFlashSaleListModel flashListModel) {
        // Inflated against the list for layout params but not attached; the adapter places it as
        // the first row.
        View titleView = LayoutInflater.from(getContext()).inflate(R.layout.item_special_flash_title, rvSpecialFlash, false);
        ImageView ivImg = (ImageView) titleView.findViewById(R.id.iv_title_img);
        TextView tvEndIn = (TextView) titleView.findViewById(R.id.tv_end);
        timeView = (TextViewTime) titleView.findViewById(R.id.tvt_time);
        tvFlashDayValue = (TextView) titleView.findViewById(R.id.tv_flash_day_value);
        tvFlashDayString = (TextView) titleView.findViewById(R.id.tv_flash_day_string);
        ImageLoader.getInstance().load(flashListModel.getBannerImgUrl()).with(this).centerCrop().into(ivImg);
        // isStart 0 labels the timer "start in"; any other value labels it "end in".
        int tipsId = flashListModel.getIsStart() == 0 ? R.string.start_in : R.string.end_in;
        tvEndIn.setText(tipsId);
        countdown = flashListModel.getCountdown();
        startCountdown();

        return titleView;
    }

    private void bindTitle(GoodsFlashSaleListModel flashListModel) {
        // The server title is used only when no title came in the arguments.
        if(!TextUtils.isEmpty(flashListModel.getTitle()) && TextUtils.isEmpty(titleName) ) {
            titleName = flashListModel.getTitle();
            ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, titleName, null);
        }
    }

    private void onRemindClick(View view) {
        // Remind can be toggled only when notifications are enabled; otherwise a dialog is shown
        // and nothing changes.
        if (GcmNotificationHelper.areNotificationsEnabled2(getActivityCtx())) {
            toggleRemind(view);
        } else {
            FlashSaleViewHelper.showNotificationDialog(this);
        }
    }

    private void resetCountdown(GoodsFlashSaleListModel flashListModel) {
        countdown = flashListModel.getCountdown();
        // A zero start time makes startCountdownTimer take the current time, so the new duration
        // counts from now.
        startTime = 0;
        startCountdown();
    }

    private void startCountdown() {
        // Any item already registered under the screen name is cancelled before the new one
        // starts.
        CountDownManager.getInstance().cancel(getTagGAScreenName());
        // Paints the starting value at once, before the first tick.
        refreshCountdownTime(countdown);
        startCountdownTimer();
    }

    private void startCountdownTimer() {
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        CountDownItem countDownItem = new CountDownItem(countdown, startTime) {

            @Override
            public TextViewTime getView() {
                return timeView;
            }

            @Override
            public boolean isActive() {
                // The item counts as active only while this fragment is still valid.
                return !FragmentUtils.isFragmentInvalid((Fragment) FragmentSpecialFlash.this);
            }

            @Override
            public void onExpire() {
                // On expiry, and only while the page and adapter exist, the timer shows zero, the
                // adapter switches to max sale numbers and the list redraws.
                if (FragmentSpecialFlash.this.isActive() && null != adapter && null != getView()) {
                    getView().refreshTime(0, 0, 0);
                    adapter.setUseMaxSaleNum(true);
                    rvSpecialFlash.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onTick() {
                // Remaining time is derived from the item's duration and start time; only its day
                // part is used, to update the day labels.
                int[] countdown = DateUtils.toDayHourMinuteSecond(this.getDuration() - (System.currentTimeMillis() / 1000L - this.getStartTime()));
                FlashSaleViewHelper.bindCountdown(getContext(), tvFlashDayValue, tvFlashDayString, countdown[0]);
            }
        };
        CountDownManager.getInstance().start(getTagGAScreenName(), countDownItem);
    }

    private void refreshCountdownTime(int countdown) {
        int[] array = DateUtils.toDayHourMinuteSecond(countdown);
        // Before the header exists nothing is painted, because the time view is still null.
        if (timeView != null) {
            timeView.refreshTime(array[0], array[1], array[2], array[3]);
            FlashSaleViewHelper.bindCountdown(getContext(), tvFlashDayValue, tvFlashDayString, array[0]);
        }
    }

    private void onSkuAdded(Intent attachParams) {
        SkuUtils.handleAddToBagResult(this, attachParams);
    }

    private void onItemClick(View view) {
        // The tag holds the item index, which does not count the header row.
        int position = (int) view.getTag();
        GoodsFlashSaleModel goodsModel = (GoodsFlashSaleModel) adapter.getItems().get(position);

        if (null == goodsModel) {
            return;
        }
        String specialSpm = "PFS-" + groupId;
        // Group 12 at position 3 gives buildSpm("PFS-12", null, "L3").
        String itemSpm = SpmUtils.buildSpm(specialSpm, null, "L" + position);
        getViewTraceModel().setItemSpm(itemSpm);

        openGoodsDetail(goodsModel);
        sendCountlyEvent("goods_click", buildTrackingParams(position, goodsModel));
    }

    private void onShopNowClick(View view) {
        int position = (int) view.getTag();
        GoodsFlashSaleModel goodsModel = (GoodsFlashSaleModel) adapter.getItems().get(position);
        if (null == goodsModel) {
            return;
        }
        // This button uses the bare prefix, without the group id.
        String specialSpm = "PFS";
        String buttonSpm = SpmUtils.buildSpm(specialSpm, null, "L" + position);
        getViewTraceModel().setItemSpm(buttonSpm);

        openGoodsDetail(goodsModel);
        sendCountlyEvent("shopnow_click",
                new String[]{"gid", "lcm"},
                new String[]{String.valueOf(goodsModel.getGoodsId()), lcmCode});
    }

    private void toggleRemind(View view) {
        int position = (int) view.getTag();
        GoodsFlashSaleModel goodsModel = (GoodsFlashSaleModel) adapter.getItems().get(position);
        // A guest is sent to the login screen and no follow state changes.
        if (UserSecurityManager.getInstance().isLogin()) {
            boolean isChanged = FlashSaleViewHelper.toggleFollow(goodsModel);
            // toggleFollow flips the model's follow state and reports whether it changed; the
            // presenter then sends the new state to the server.
            if (!isChanged) return;
            ((SpecialFlashContract.SpecialFlashPresenter) getPre().getSub()).followRemind(goodsModel, groupId);
            // the list has a title header, so item positions are shifted by one
            rvSpecialFlash.getAdapter().notifyItemChanged(position + 1);
            // The toast and the event both read the state after the toggle, so 1 means a reminder
            // was just added.
            if (goodsModel.getIsFollow() == 1) {
                CustomToast.showToast(R.string.flash_sale_remind_guide);
            } else {
                CustomToast.showToast(R.string.flash_sale_cancelremind_toast);
            }
            sendCountlyEvent(goodsModel.getIsFollow() == 1 ? "reminderlist_remindme_add" : "reminderlist_remindme_del",
                    new String[]{"gid"},
                    new String[]{String.valueOf(goodsModel.getGoodsId())});
        } else {
            gotoLoginActivity(2000, 10);
        }
    }

    private void openGoodsDetail(GoodsFlashSaleModel goodsModel) {
        // Opened for result, so on return onFragmentResult resumes the countdown.
        GoodsDetailBundle bundle = new GoodsDetailBundle.Builder("SpecialFlash")
                .setGoodsId(goodsModel.getGoodsId())
                .isFlashSale(true)
                .setLcId(lcmCode)
                .setTracingCode(goodsModel.getTrackCode()).build();
        addBackFragmentForResult(this, GoodsDetailNavigator.createFragment(bundle));
    }

    private Toolbar.OnMenuItemClickListener menuItemListener = item -> {
        switch (item.getItemId()) {
            case R.id.menu_shopping_bag:
                addBackFragmentForResult(FragmentSpecialFlash.this, FragmentShoppingBag.newInstance());
                break;
        }
        // Returns false for every item, including after opening the bag.
        return false;
    };

    private Map<String, String> buildTrackingParams(int position, GoodsFlashSaleModel goodsModel) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("cid", String.valueOf(groupId));
        paramsMap.put("gid", String.valueOf(goodsModel.getGoodsId()));
        // pnm is the presenter's page counter at click time, which is the latest page requested,
        // not necessarily the clicked item's page.
        paramsMap.put("pnm", String.valueOf(((SpecialFlashContract.SpecialFlashPresenter) getPre().getSub()).getPageNo()));
        paramsMap.put("pos", String.valueOf(position));
        paramsMap.put("alt", goodsModel.getTrackCode());
        paramsMap.put("prc", GoodsHelper.formatPriceRange(goodsModel.getGoodsPrice(), goodsModel.getFlashSalePrice()));
        return paramsMap;
    }

    /**
     * A refresh resets the presenter to page 1, so showFlashList takes its page-1 branch.
     */
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            ((SpecialFlashContract.SpecialFlashPresenter) getPre().getSub()).loadFirstPage(groupId);
        }
    };

    /**
     * Each load-more moves the presenter's counter forward one page before requesting it.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            ((SpecialFlashContract.SpecialFlashPresenter) getPre().getSub()).loadNextPage(groupId);
        }
    };
}
