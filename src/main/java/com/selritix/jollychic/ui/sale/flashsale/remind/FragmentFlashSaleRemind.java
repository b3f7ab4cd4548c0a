/*
 * Shows a paged, swipe-refreshable list of flash-sale goods and lets the user switch a reminder on
 * or off for each one. Loading is driven by the presenter made in createPresenter: bindData asks
 * it for the first page, the refresh and load-more listeners ask it to reload or append, and it
 * calls back into the View2 methods here with the results or failures. The adapter is created on
 * the first result and reused afterwards, and row clicks find their goods by reading the clicked
 * view's tag as an index into the adapter's items. onDestroy relies on titleBar having been
 * created earlier by showTitleBarView.
 */
package com.selritix.jollychic.ui.sale.flashsale.remind;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.sku.FragmentDialogSKU;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.other.style.TitleBarHelper;
import com.selritix.jollychic.ui.other.style.ToolbarThemer;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.sale.flashsale.AdapterRemindList;
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleViewHelper;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment of 'Flash Sale Reminder List'.
 */
public class FragmentFlashSaleRemind extends BaseFragment
        implements RemindContract.View2 {

    public static final String TAG = "Jollychic:" + FragmentFlashSaleRemind.class.getSimpleName();

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.srLayout_flash_sale_goods_list)
    SwipeRefreshLayoutForJollyChic srLayoutReminderList;
    @BindView(R.id.rv_flash_sale_goods_list)
    RecyclerViewLoadMore rvReminderList;
    @BindView(R.id.ll_remind_list_empty_view)
    LinearLayout llEmptyView;

    /**
     * Stays null until the first showGoodsList call; onFragmentResult checks for that, while the
     * click handlers assume rows, and so the adapter, already exist.
     */
    private AdapterRemindList adapter;
    private TitleBarHelper titleBar;
    /**
     * Only cleared in this class, on callback code 6; its current value is handed to SkuUtils for
     * callback code 5.
     */
    private FragmentDialogSKU skuDialog;

    /**
     * Returns false for every item, including after the shopping bag has been opened for result.
     */
    private Toolbar.OnMenuItemClickListener menuListener = item ->
    {
        switch (item.getItemId()) {
            case R.id.menu_shopping_bag:
                addBackFragmentForResult(this, FragmentShoppingBag.newInstance());
                sendCountlyEvent("flashsale_cart_click");
                break;

            default:
                break;
        }

        return false;
    };

    /**
     * The presenter resets to page 1 on refresh, so the result replaces the list instead of
     * appending.
     */
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = () ->
    {
        ((RemindContract.SubPresenter) getPre().getSub()).refreshList();
    };

    /**
     * Once the presenter reports the last page, further scrolls to the end request nothing.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = () ->
    {
        if (((RemindContract.SubPresenter) getPre().getSub()).hasMorePages()) {
            ((RemindContract.SubPresenter) getPre().getSub()).loadNextPage();
        }
    };

    /**
     * The presenter casts getView().getSub() to View2, so this must keep returning this fragment.
     */
    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    public RemindContract.View2 asView() {
        return this;
    }

    @Override
    public Presenter<RemindContract.SubPresenter, RemindContract.View2> createPresenter() {
        return new RemindPresenter(this);
    }

    public static FragmentFlashSaleRemind newInstance() {
        return new FragmentFlashSaleRemind();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_remind_list;
    }

    /**
     * Redraws every row when a fragment opened for result returns; skipped while no adapter exists
     * because no list has been shown yet.
     */
    @Override
    protected void onFragmentResult(@NonNull final FragmentResultParamsModel event) {
        if (adapter != null) {
            rvReminderList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // Swipe-to-refresh stays disabled from here until the presenter calls hideLoading.
        showLoading();
        rvReminderList.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), getTagGAScreenName()));
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        srLayoutReminderList.setOnRefreshListenerForJollyChic(refreshListener);
        rvReminderList.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * Also re-run by the action_request click to retry a failed first load.
     */
    @Override
    public void bindData(@NonNull Bundle bundle) {
        ((RemindContract.SubPresenter) getPre().getSub()).loadFirstPage();
    }

    @Override
    public void onDestroy() {
        titleBar.unbind();
        super.onDestroy();
    }

    @Override
    public String getTagGAScreenName() {
        return "RemindList";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.flash_sale_remindlist, null);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_bag, menuListener);
        new ToolbarThemer().applyTheme(getActivity(), mFragmentView);
        titleBar = new TitleBarHelper(mFragmentView, (byte) 2, R.string.flash_sale_remindlist);
    }

    @Override
    public short getPageCode() {
        return 38;
    }

    /**
     * Only resultCode 1 is handled: code 1 shows the message from the add-to-bag extra and then
     * passes the data on, code 5 forwards a gallery result to the SKU dialog, code 6 drops the
     * dialog reference. Always returns 0.
     */
    @Override
    public int onCallback(int resultCode, int callBackCode, Intent data) {

        if (1 == resultCode) {
            switch (callBackCode) {
                case 1:
                    CustomToast.showToast(((SkuAddCallBackParamsModel)data.getParcelableExtra("key_sku_add_call_back")).getMessage());
                    SkuUtils.handleAddToBagResult(this, data);
                    break;

                case 5:
                    SkuUtils.handlePicGalleryResult(this, skuDialog, data);
                    break;

                case 6:
                    skuDialog = null;
                    break;

                default:
                    break;
            }
        }

        return 0;
    }

    @Override
    public void doGlobalEvent(short globalCode, @NonNull Bundle bundle) {
        GoodsHelper.handleViewEvent(mFragmentView, globalCode);
    }

    /**
     * action_request repeats the first load, action_refresh and action_load retry a failed refresh
     * or page load; llLayout and cvAddToBag both open the goods detail page.
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.action_request:
                bindData(getBundle());
                break;

            case R.id.action_refresh:
                retryRefresh();
                break;

            case R.id.action_load:
                retryLoadMore();
                break;

            case R.id.llLayout:
            case R.id.cvAddToBag:
                openGoodsDetail(view);
                break;

            case R.id.cvFlashRemind:
                onRemindClick(view);
                break;

            default:
                break;
        }
    }

    private void retryRefresh() {
        srLayoutReminderList.refreshAgainForClick();
    }

    private void retryLoadMore() {
        rvReminderList.loadMoreAgainForClick();
    }

    @Override
    public void hideLoading() {
        ViewUtils.hide(pbLoading);
        srLayoutReminderList.setEnabled(true);
    }

    /**
     * Disables swipe-to-refresh so a refresh cannot start during the initial load.
     */
    @Override
    public void showLoading() {
        ViewUtils.show(new View[]{});
        srLayoutReminderList.setEnabled(false);
    }

    @Override
    public void showLoadMoreFailed() {
        rvReminderList.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    @Override
    public void showRefreshFailed() {
        srLayoutReminderList.setRefreshing(false);
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    @Override
    public boolean isRefreshing() {
        return srLayoutReminderList.isRefreshing();
    }

    @Override
    public void stopRefreshing() {
        srLayoutReminderList.setRefreshing(false);
    }

    @Override
    public void showMessage(String msg) {
        Snackbar.make(mFragmentView, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showEmptyView() {
        srLayoutReminderList.setEnabled(false);
        srLayoutReminderList.setVisibility(View.GONE);
        llEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFirstVisitNetFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    /**
     * The first page, or any page while the adapter has no items, replaces the list; later pages
     * are appended. Example: 20 rows shown and a next page of 10 gives insertPos 20 and
     * notifyItemRangeInserted(20, 10). loadMoreFinish gets true while more pages remain.
     */
    @Override
    public void showGoodsList(List<GoodsFlashSaleModel> dataList, boolean isFirstPage, boolean isNoMore, boolean isFollowing) {
        ensureAdapter(isFollowing);

        rvReminderList.loadMoreFinish(!isNoMore);
        int insertPos;
        if (!isFirstPage && adapter.getItems() != null) {
            insertPos = adapter.getItemCount();
            adapter.addAll(dataList);
            rvReminderList.getAdapter().notifyItemRangeInserted(insertPos, dataList.size());
        } else {
            adapter.setItems(dataList);
            rvReminderList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The following flag is set on every call, so the same adapter switches between the reminder
     * list (false) and the group goods list (true).
     */
    private void ensureAdapter(boolean isFollowing) {
        if (adapter == null) {
            adapter = new AdapterRemindList(mainActivity, new ArrayList<>(), this);
            rvReminderList.setAdapter(adapter);
        }

        adapter.setFollowing(isFollowing);
    }

    /**
     * Only when notifications are enabled does a click toggle the reminder; otherwise the
     * notification dialog is shown and nothing changes.
     */
    private void onRemindClick(View view) {
        if (GcmNotificationHelper.areNotificationsEnabled2(getActivityCtx())) {
            onAddToBagClick(view);
        } else {
            FlashSaleViewHelper.showNotificationDialog(this);
        }
    }

    /**
     * Toggles the reminder for the row whose index is the view's tag. A user who is not logged in
     * is sent to login with codes 2000 and 10 and the item is left as is.
     */
    private void onAddToBagClick(View view) {
        int pos = (int)view.getTag();
        GoodsFlashSaleModel item = (GoodsFlashSaleModel) adapter.getItems().get(pos);

        if (!UserSecurityManager.getInstance().isLogin()) {
            gotoLoginActivity(2000, 10);
            return;
        }

        // Only when toggleFollow returns true is the request sent, the row redrawn, and the toast
        // and event fired; all of these read isFollow after the toggle.
        if (FlashSaleViewHelper.toggleFollow(item)) {
            ((RemindContract.SubPresenter) getPre().getSub()).toggleRemind(item);
            // the adapter shows an extra leading item while following
            int targetPos = adapter.isFollowing() ? pos + 1 : pos;
            // Example: tag 3 while following redraws adapter row 4.
            rvReminderList.getAdapter().notifyItemChanged(targetPos);
            showRemindToast(item.getIsFollow() == 1);
            sendRemindEvent(item);
        }
    }

    private void showRemindToast(boolean isOn) {
        if (isOn) {
            CustomToast.showToast(R.string.flash_sale_remind_guide, Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
        } else {
            CustomToast.showToast(R.string.flash_sale_cancelremind_toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
        }
    }

    private void sendRemindEvent(GoodsFlashSaleModel item) {
        // isFollow 1 after the toggle means the reminder was added; the goods id is sent as the
        // single value with an empty key.
        String eventName = item.getIsFollow() == 1 ? "reminderlist_remindme_add" : "reminderlist_remindme_del";
        sendCountlyEvent(eventName, new String[]{""}, new String[]{String.valueOf(item.getGoodsId())});
    }

    /**
     * Items that are null are ignored; the detail page is opened for result, so returning from it
     * triggers onFragmentResult and a full redraw.
     */
    private void openGoodsDetail(View view) {
        int pos = (int)view.getTag();
        GoodsFlashSaleModel item = (GoodsFlashSaleModel) adapter.getItems().get(pos);
        if (item != null) {
            addBackFragmentForResult(this, GoodsDetailNavigator.createFragment(new GoodsDetailBundle.Builder("RemindList")
                    .setGoodsId(item.getGoodsId())
                    .isFlashSale(true)
                    .build()));
        }
    }
}
