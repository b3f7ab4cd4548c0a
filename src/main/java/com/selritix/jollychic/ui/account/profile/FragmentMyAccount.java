/*
 * Runs the account tab as one grid RecyclerView. Positions 0 and 1 are full-width header rows: an
 * inflated content view holding the head, ad, wishlist, order and other sections, then a bottom
 * advert. Recommended goods are appended after them page by page. AccountProfilePresenter fetches
 * the data and pushes it back through the ProfileContract.View2 methods, which hand it to the
 * section helper objects. The base class calls initVariable, initView, initListener and bindData
 * in that order, and each step relies on fields set by the one before. Clicks arrive at
 * onViewClick, and results from the login activity or child fragments trigger presenter refreshes.
 */
package com.selritix.jollychic.ui.account.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.bonus.FragmentMyBonus;
import com.selritix.jollychic.ui.account.history.FragmentHistory;
import com.selritix.jollychic.ui.account.login.password.set.FragmentSetPhonePassword;
import com.selritix.jollychic.ui.account.order.list.FragmentMyOrder;
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel;
import com.selritix.jollychic.ui.account.other.reload.FragmentReloadCard;
import com.selritix.jollychic.ui.account.profile.accountitem.AccountAdItem;
import com.selritix.jollychic.ui.account.profile.accountitem.AccountHeadItem;
import com.selritix.jollychic.ui.account.profile.accountitem.AccountItemNavigator;
import com.selritix.jollychic.ui.account.profile.accountitem.AccountOrderItem;
import com.selritix.jollychic.ui.account.profile.accountitem.AccountOtherItem;
import com.selritix.jollychic.ui.account.profile.model.MyAccountInfoModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.account.profile.wallet.FragmentMyWallet;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishEventModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.base.dialog.RetryDataFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.GoodsListDecorationHelper;
import com.selritix.jollychic.ui.other.func.dialog.StatusBarManager;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.home.HomeContainerFragment;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * "我的" Tab 页
 */
public class FragmentMyAccount extends RetryDataFragment implements ProfileContract.View2 {
    /**
     * Returned by getTagClassName as this page's class tag.
     */
    private static final String TAG = "ShopApp:" + FragmentMyAccount.class.getSimpleName();

    /**
     * Tag values that the section helpers put on their views, so the fallback branch of
     * onViewClick can route a click to the right helper; they must stay distinct and constant to
     * serve as switch labels.
     */
    private final int typeHead = 0;
    private final int typeOrder = 1;
    private final int typeOther = 2;
    private final int typeAd = 3;

    /**
     * Header layout inflated in initVariable and handed to the adapter, which places it in the
     * list itself.
     */
    private View contentView;
    @BindView(R.id.rv_account)
    RecyclerViewLoadMore rvAccount;
    @BindView(R.id.my_account_arrival_history_and_back_to_top)
    LayoutGo2TopAndHistory mLayoutGo2TopAndHistory;

    private AdapterAccount adapter;
    private AccountHeadItem headItem;
    private AccountOrderItem orderItem;
    private AccountOtherItem otherItem;
    private RelativeLayout setPasswordLayout;
    private TextView setPasswordText;
    private AccountAdItem adItem;
    private HomeContainerFragment.ContainerCallback fragmentHost;

    /**
     * Order tab remembered by openOrderList, so that after a login for request 2003
     * handleRequestCode reopens the same tab.
     */
    private int orderPosition;
    /**
     * Gates loadMoreListener; showGoodsList clears it when a load-more page comes back empty and
     * sets it again once a page is shown.
     */
    private boolean canLoadMore;
    /**
     * Running sum of vertical scroll deltas, used in place of asking the list for its offset;
     * scrollToTop resets it to 0.
     */
    private int scrollOffset;
    /**
     * Header fade progress from 0 to 1 that was last applied to headItem.
     */
    private float scrollRatio;
    /**
     * Scroll distance over which the header fades; read from resources in initView, before the
     * scroll listener is attached in initListener.
     */
    private float topScrollHeight;

    /**
     * Asks the presenter for the next recommendation page only while canLoadMore is set.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (canLoadMore) {
                ((ProfileContract.Presenter)getPre().getSub()).loadNextRecommendPage();
            }
        }
    };
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Ignores scroll events once the fragment is no longer active.
            if (!isActive()) {
                return;
            }
            // The ratio is offset divided by the fade height: with a height of 200 and an offset
            // of 50, the alpha is 0.25. Past 200 it is clamped to 1, and the != 1 check applies it
            // only once instead of on every further scroll event.
            scrollOffset += dy;
            if (scrollOffset <= topScrollHeight) {
                scrollRatio = scrollOffset / topScrollHeight;
                headItem.applyScrollAlpha(scrollRatio);
            } else {
                if (scrollRatio != 1) {
                    scrollRatio = 1;
                    headItem.applyScrollAlpha(scrollRatio);
                }
            }
        }
    };
    /**
     * Callback object given to every section helper, so they can get the context, navigate, send
     * analytics and upload the avatar without holding the fragment directly.
     */
    private AccountItemNavigator itemNavigator = new AccountItemNavigator() {

        @Override
        @NonNull
        public Context getContext() {
            return FragmentMyAccount.this.getContext();
        }

        @Override
        @NonNull
        public AppConfigPrefs getPresenter() {
            return AppConfigPrefs.getInstance();
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return FragmentMyAccount.this;
        }

        @Override
        public void addFragment(BaseFragment f) {
            fragmentHost.pushFragment(f);
        }

        @Override
        public void showPage(int source, int requestCode) {
            // The navigator receives (source, requestCode), while gotoLoginActivity takes the
            // request code first, as in gotoLoginActivity(2007, 10) elsewhere.
            gotoLoginActivity(requestCode, source);
        }

        @Override
        public void startFragment(int source, int requestCode, BaseFragment f) {
            showOrLogin(source, requestCode, f);
        }

        @Override
        public void showPageById(int orderId) {
            // Does nothing if the fragment is already detached or invalid.
            if (FragmentUtils.isFragmentInvalid((Fragment) FragmentMyAccount.this)) return;
            openOrderList(((ProfileContract.Presenter)getPre().getSub()).isLoggedIn(), orderId);
        }

        @Override
        public void openInvite() {
            // Opens the invite web page, then records the click.
            openInvitePage();
            trackEvent("myaccount_invite_click");
        }

        @Override
        public void trackEvent(String event) {
            sendCountlyEvent(event);
        }

        @Override
        public void trackEventWithProperties(String event, String[] key, String[] value) {
            sendCountlyEvent(event, key, value);
        }

        @Override
        public void openAdvert(HomeAdvertModel advert) {
            HomeAdJumper.gotoHomeAdvertInPage(getActivityCtx(), fragmentHost, advert, getTagGAScreenName());
        }

        @Override
        public void showImage(Bitmap bitmap) {
            // Uploads a picked avatar only while the fragment is active.
            if (isActive()) {
                ((ProfileContract.Presenter)getPre().getSub()).uploadAvatar(bitmap);
            }
        }

    };

    @Override
    public ViewMarker getSub() {
        // Returns this fragment as the view marker, through shouldRebindData.
        return shouldRebindData();
    }

    /**
     * Creates a new instance of this fragment that opens its pages through the given host.
     */
    public static FragmentMyAccount newInstance(HomeContainerFragment.ContainerCallback fragmentHost) {
        // The host is stored in a field through setFragmentHost, not in the fragment arguments.
        FragmentMyAccount fragment = new FragmentMyAccount();
        fragment.setFragmentHost(fragmentHost);
        return fragment;
    }

    @Override
    public Presenter<ProfileContract.Presenter, ProfileContract.View2> createPresenter() {
        // The presenter receives this fragment as its View2.
        return new AccountProfilePresenter(this);
    }

    public ProfileContract.View2 shouldRebindData() {
        return this;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle rootBundle) {
        // this page has no title bar
    }

    /**
     * Runs before initView: sets up the grid, inflates the header layout and builds the section
     * helpers that initView then uses.
     */
    @Override
    public void initVariable(@NonNull Bundle rootBundle) {
        ((ProfileContract.Presenter)getPre().getSub()).initCategory();

        final int spanCount = getResources().getInteger(R.integer.account_recommend_column);
        final GridLayoutManager layoutManager = new ExceptionGridLayoutManager(getContext(), spanCount, getTagGAScreenName());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Span rule: with spanCount 2, positions 0 and 1 take 2 spans, each goods cell
                // takes 1, and the last row takes the full width while load-more is enabled. Until
                // the adapter is attached, every position gets 1.
                int result = 1;
                if (rvAccount == null || rvAccount.getAdapter() == null) {
                    return result;
                }
                if (position == 0 || position == 1) {
                    result = spanCount;
                } else if (position == rvAccount.getAdapter().getItemCount() - 1 &&
                        rvAccount.isLoadMoreEnable()) {
                    result = layoutManager.getSpanCount();
                }
                return result;
            }
        });
        rvAccount.setLayoutManager(layoutManager);
        // Change animations are turned off so that notifyItemChanged, used for the wishlist toggle
        // and the ad row, redraws the row without a cross-fade. The cast expects the list's
        // default animator.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator)rvAccount.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        // Inflated with rvAccount only as the layout parent and not attached, because the adapter
        // adds this view as a row.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_my_account_content, rvAccount, false);
        final View headView = contentView.findViewById(R.id.ll_my_account_head);
        final View adView = contentView.findViewById(R.id.ll_my_account_ad);
        final View wishlistView = contentView.findViewById(R.id.ll_my_account_wishlist);
        final View orderView = contentView.findViewById(R.id.ll_my_account_order);
        final View otherView = contentView.findViewById(R.id.ll_my_account_other);
        setPasswordLayout = (RelativeLayout) contentView.findViewById(R.id.rl_set_password);
        setPasswordText = (TextView) setPasswordLayout.findViewById(R.id.tv_set_password);

        //设置阴影
        float elevation = getResources().getDimension(R.dimen.account_elevation);
        // Gives the order, other and wishlist cards a shadow of the configured elevation.
        ViewCompat.setElevation(orderView, elevation);
        ViewCompat.setElevation(otherView, elevation);
        ViewCompat.setElevation(wishlistView, elevation);

        // The head helper also receives the whole fragment view, besides its own section view.
        headItem = new AccountHeadItem(getContext(), headView, mFragmentView, itemNavigator);
        orderItem = new AccountOrderItem(orderView, itemNavigator);
        otherItem = new AccountOtherItem(otherView, itemNavigator);
        adItem = new AccountAdItem(adView, itemNavigator, typeAd);
    }

    @Override
    public void initView(@NonNull Bundle rootBundle) {
        // Draws the header for the current login state before any account data arrives.
        headItem.refreshView(((ProfileContract.Presenter)getPre().getSub()).isLoggedIn(), 0);
        // These two calls tag the section views with typeOrder and typeOther, which the fallback
        // switch in onViewClick relies on.
        orderItem.updateCounts(typeOrder);
        otherItem.setViewsTag(typeOther);

        ArrayList<GoodsGeneralModel> goodsList = new ArrayList<>();
        // The adapter starts with an empty goods list, which showGoodsList fills; the fragment
        // serves as its click listener.
        adapter = new AdapterAccount(getContext(), goodsList,this, contentView, this, new ImpressParamsModel());
        adapter.setFragment(this);
        rvAccount.setAdapter(adapter);
        new GoodsListDecorationHelper().addDecoration(rvAccount, 2, false);

        topScrollHeight = getResources().getDimension(R.dimen.account_top_scroll_height);
    }

    @Override
    public void initListener(@NonNull Bundle rootBundle) {
        // The set-password text is wired here because it lives in the header layout, outside the
        // adapter's view holders.
        ViewUtils.setOnClickListener(this, setPasswordText);
        rvAccount.addOnScrollListener(scrollListener);
        rvAccount.setOnLoadMoreListener(loadMoreListener);
        // The back-to-top button calls back into onViewClick (R.id.fab_top) and is tied to
        // rvAccount.
        mLayoutGo2TopAndHistory.setListener(this, rvAccount);
    }

    @Override
    public void bindData(@NonNull Bundle rootBundle) {
        // With network available, the presenter loads the full profile page.
        super.bindData(rootBundle);
        ((ProfileContract.Presenter)getPre().getSub()).loadProfilePage();
    }

    @Override
    public void bindData4NoNet(@NonNull Bundle rootBundle) {
        // Without network, only the account data is requested.
        super.bindData4NoNet(rootBundle);
        ((ProfileContract.Presenter)getPre().getSub()).loadAccountData();
    }

    @Override
    public void onPause() {
        super.onPause();
        headItem.onResume();
    }

    @Override
    protected boolean isShowStatusBar() {
        return false;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_my_account;
    }

    @Override
    public short getPageCode() {
        return 33;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "MyAccount";
    }

    @Override
    public void onViewClick(View widget) {
        // Known ids are handled first. Any other view is routed by its tag, which must then be an
        // Integer set by a section helper, because the cast unboxes it.
        switch (widget.getId()) {
            case R.id.cv_ad_survey:
                openAdvert(widget);
                break;
            case R.id.fab_top:
                scrollToTop();
                break;
            case R.id.tv_set_password:
                openSetPassword();
                break;
            case R.id.iv_my_account_login_header_icon:
                headItem.onClick(widget);
                break;
            case R.id.iv_account_item:
            case R.id.ll_item_goods_container:
                openGoodsDetail(widget);
                break;
            case R.id.click_id_item_goods_like:
                toggleWishlist(widget);
                break;
            default:
                switch((int)widget.getTag()){
                    case typeHead:
                        headItem.onClick(widget);
                        break;
                    case typeOrder:
                        orderItem.onClick(widget);
                        break;
                    case typeOther:
                        otherItem.onViewClick(widget);
                        break;
                    case typeAd:
                        adItem.onContainerClick(widget);
                        break;
                }
                break;
        }
    }

    /**
     * Stops any fling before jumping, and resets the running offset so the header fade is computed
     * from the top again.
     */
    private void scrollToTop(){
        scrollOffset = 0;
        rvAccount.stopScroll();
        rvAccount.scrollToPosition(0);
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray eventNames) {
        eventNames.put(R.id.tvTitleLeft, "myaccount_setting_click");
        eventNames.put(R.id.tv_my_account_login_register, "myaccount_loginorcreateaccount_click");
        eventNames.put(R.id.tv_my_account_help_center, "myaccount_helpcenter_click");
        eventNames.put(R.id.tv_my_account_support, "myaccount_support_click");
        eventNames.put(R.id.ll_my_account_bonus, "myaccount_bonus_click");
        eventNames.put(R.id.iv_my_account_login_header_icon, "myaccount_myicon_click");
        eventNames.put(R.id.tv_my_account_user_name, "myaccount_myinfo_click");
        eventNames.put(R.id.tv_my_account_user_edit, "myaccount_myinfo_click");
        eventNames.put(R.id.iv_my_account_edit, "myaccount_myinfo_click");
        eventNames.put(R.id.tv_my_account_all_orders, "myaccount_allorders_click");
        eventNames.put(R.id.ll_my_account_orders_un_paid, "myaccount_unpaid_click");
        eventNames.put(R.id.tv_my_account_orders_un_shipped, "myaccount_unshipped_click");
        eventNames.put(R.id.tv_my_account_shipped, "myaccount_shipped_click");
        eventNames.put(R.id.tv_my_account_wish_list, "myaccount_wishlist_click");
        eventNames.put(R.id.tv_my_account_history, "myaccount_history_click");
        eventNames.put(R.id.tv_my_account_integral, "myaccount_mychiccoin_click");
        eventNames.put(R.id.tv_set_password, "myaccount_setpassword_click");
    }

    @Override
    public int onCallback(int what, int arg, Intent data) {
        // Forwards the message tip to the header only while the fragment is valid; the base class
        // always receives the callback afterwards.
        if (!FragmentUtils.isFragmentInvalid((Fragment) this)) {
            headItem.showMessageTip(what, arg == 11);
        }

        return super.onCallback(what, arg, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips all handling once the activity is gone.
        if (!isActive()) {//判断Activity是否失效
            return;
        }

        ((ProfileContract.Presenter)getPre().getSub()).loadLoginFlagRefresh();
        StatusBarManager.getInstance().setPlaceholderVisible(false);

        // 2007 is the login request started from onFragmentResult; any other outcome of it counts
        // as a logout. For other request codes, RESULT_OK leads to handleRequestCode, and result
        // code 22 reloads the account info.
        if(2007 == requestCode){
            if(resultCode== Activity.RESULT_OK){
                ((ProfileContract.Presenter)getPre().getSub()).onLoginSuccess();
            }else{
                ((ProfileContract.Presenter)getPre().getSub()).onLogoutSuccess();
            }
        } else if(resultCode== Activity.RESULT_OK){
            handleRequestCode(requestCode);
        } else if(resultCode == 22){
            ((ProfileContract.Presenter)getPre().getSub()).loadAccountInfo();
        }
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultParams) {
        super.onFragmentResult(resultParams);
        ((ProfileContract.Presenter)getPre().getSub()).loadLoginFlagRefresh();

        // The branches are checked in order and the first match wins. A login state that disagrees
        // with UserSecurityManager is tested before the 33, 68, 63, 58 and 123 response codes, so
        // a response of 68 with mismatched state leads to onLoginSuccess, not loadAccountInfo.
        if (40 == resultParams.getResponseCode()) {
            // Flag 2030 resets the header, the labels, the password row and the avatar to
            // logged-out defaults, then opens login with request 2007, whose result returns to
            // onActivityResult.
            if(resultParams.getFlag() == 2030){
                headItem.showDefaultUserInfo();
                otherItem.resetLabels();
                setPasswordLayout.setVisibility(View.GONE);
                ((ProfileContract.Presenter)getPre().getSub()).uploadDefaultAvatar();
                gotoLoginActivity(2007, 10);
            } else if (40 == resultParams.getFlag() && null != resultParams.getResult()) {
                handleFragmentResult(resultParams);
            }
        } else if(2012 == resultParams.getFlag() && resultParams.getResult() != null){
            ((ProfileContract.Presenter)getPre().getSub()).fetchOrderNum();
        } else if (((ProfileContract.Presenter)getPre().getSub()).isLoggedIn() != UserSecurityManager.getInstance().isLogin()) {
            ((ProfileContract.Presenter)getPre().getSub()).onLoginSuccess();
        } else if (33 == resultParams.getResponseCode() && 2022 == resultParams.getFlag()) {
            ((ProfileContract.Presenter)getPre().getSub()).onLoginSuccess();
        } else if (68 == resultParams.getResponseCode()) {
            ((ProfileContract.Presenter)getPre().getSub()).loadAccountInfo();
        } else if (63 == resultParams.getResponseCode()) {
            ((ProfileContract.Presenter)getPre().getSub()).reloadIfLoggedIn();
        } else if (58 == resultParams.getResponseCode()) {
            ((ProfileContract.Presenter)getPre().getSub()).loadUnreadMessages();
        } else if(123==resultParams.getResponseCode()){
            ((ProfileContract.Presenter)getPre().getSub()).loadAccountInfo();
        }
    }

    /**
     * Drops references to the host, adapter, helpers and header view when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentHost = null;
        adapter = null;
        headItem = null;
        orderItem = null;
        otherItem = null;
        itemNavigator = null;
        adItem = null;
        contentView = null;
    }

    private void setFragmentHost(HomeContainerFragment.ContainerCallback fragmentHost) {
        this.fragmentHost = fragmentHost;
    }

    /**
     * {@link ProfileContract.View2}
     */

    @Override
    public void showUserAccountInfo(UserAccountInfoModel userAccountInfo) {
        // Both helpers receive the model even when it is null; only the set-password row needs it
        // to be non-null, and on null that row keeps its earlier visibility.
        headItem.bindUserInfo(userAccountInfo);
        otherItem.setUserAccountInfo(userAccountInfo);

        if (userAccountInfo != null) {
            setPasswordLayout.setVisibility(userAccountInfo.isShowSetPassword() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showMyAccountInfo(MyAccountInfoModel accountInfo) {
        headItem.showBonusCount(accountInfo);
        orderItem.bindOrderCounts(accountInfo);
        otherItem.setAccountInfo(accountInfo);
    }

    @Override
    public void showHomeAdTop(HomeAdContainerModel adContainer) {
        adItem.bindAdContainer(adContainer);
    }

    @Override
    public void setLoggedIn(boolean isLoggedIn) {
        headItem.updateLoginState(isLoggedIn);

        // Logging in resets the labels of the other section; logging out hides the order counts.
        if (isLoggedIn) {
            otherItem.resetLabels();
        } else {
            orderItem.hideCounts();
        }
    }

    @Override
    public void showGoodsList(List<GoodsGeneralModel> goodsList, boolean isLoadingMore) {
        // An empty page during load-more blocks user-triggered loading and asks right away for the
        // following page, leaving the footer in place. Any other page finishes the footer and
        // allows loading again.
        if (ListUtils.isEmpty(goodsList) && isLoadingMore) {
            canLoadMore = false;
            ((ProfileContract.Presenter)getPre().getSub()).loadNextRecommendPage();
        } else {
            rvAccount.loadMoreFinish(isLoadingMore);
            canLoadMore = true;
        }

        if (!ListUtils.isEmpty(goodsList)) {
            // New goods are inserted after the current last item: with an item count of 12 and 6
            // new goods, positions 12 to 17 are announced.
            int pos = adapter.getItemCount();
            adapter.addGoodsList(goodsList);
            rvAccount.getAdapter().notifyItemRangeInserted(pos, goodsList.size());
        }
    }

    @Override
    public void showHomeAdBottom(HomeAdContainerModel adContainer) {
        // Only the first advert of the container is used, and it fills the row at position 1.
        if (adContainer != null && !ListUtils.isEmpty(adContainer.getHomeAdList())) {
            adapter.setAdvertModel(adContainer.getHomeAdList().get(0));
            rvAccount.getAdapter().notifyItemChanged(1);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        CustomToast.showToast(message);
    }

    @Override
    public void setAccountVisible(boolean isVisible) {
        // Before initView has created the adapter, the call has no effect.
        if(null != adapter){
            headItem.setHeaderVisible(isVisible);
        }
    }

    @Override
    public void showMember(ShowMemberModel member) {
        // Member visibility drives both the header and the member and contact-us entries of the
        // other section.
        headItem.onVisibilityChanged(member.isShowMember());
        otherItem.setShowMember(member);
        otherItem.setContactUsVisible(member);
    }

    @Override
    public void showMemberBanner(ShowMemberModel member) {
        // Opens the add-card flow only when getCurrFragment() returns this fragment's parent.
        if (getCurrFragment() == getParentFragment()) {
            otherItem.openAddCard(member);
        }
    }

    /**
     * Runs for each RESULT_OK other than 2007: it first records the login, then opens the page
     * whose request code asked for login. Unlisted codes stop after the login refresh.
     */
    private void handleRequestCode(int requestCode){
        ((ProfileContract.Presenter)getPre().getSub()).onLoginSuccess();

        switch(requestCode){
            case 2002:
                fragmentHost.pushFragment(FragmentMyBonus.newInstance());
                break;
            case 2003:
                // Reuses the tab saved by openOrderList before the login started.
                openOrderList(true,orderPosition);
                break;
            case 2005:
                fragmentHost.pushFragment(FragmentHistory.newInstance());
                break;
            case 2020:
                fragmentHost.pushFragment(FragmentMyWallet.newInstance());
                break;
            case 2018:
                fragmentHost.pushFragment(FragmentReloadCard.newInstance());
                break;
            case 2037:
                // Clears the member state, shows loading and marks the presenter to refresh later.
                otherItem.setShowMember(null);
                showLoading();
                ((ProfileContract.Presenter)getPre().getSub()).setPendingRefresh(true);
                break;
        }
    }

    private void openSetPassword() {
        UserAccountInfoModel userInfo = headItem.getUserInfo();
        // The set-password page needs the cached user's country number and phone; without either,
        // the tap is ignored.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getCountryNumber())
                || TextUtils.isEmpty(userInfo.getPhone())) {
            return;
        }
        fragmentHost.pushFragment(FragmentSetPhonePassword.newInstance(AccountCountHelper.createSetPasswordModel(userInfo)));
    }

    private void handleFragmentResult(FragmentResultParamsModel resultParams) {
        // Account info is reloaded only if a user is logged in. The local avatar is reloaded when
        // the result bundle sets "key_picture_item" and the fragment is still active.
        if (UserSecurityManager.getInstance().isLogin()) {
            ((ProfileContract.Presenter)getPre().getSub()).loadAccountInfo();
        }
        boolean refresh = resultParams.getResult().getBoolean("key_picture_item");
        if (refresh && isActive()) {
            headItem.loadLocalAvatar();
        }
    }

    private void openAdvert(View view) {
        // The advert travels as the view tag; the instanceof check also rejects a null tag.
        if(view == null || !(view.getTag() instanceof HomeAdvertModel)){
            return;
        }
        HomeAdvertModel advert = (HomeAdvertModel)view.getTag();
        sendCountlyEvent("question_click");
        HomeAdJumper.gotoHomeAdvertInPage(getActivityCtx(), fragmentHost, advert, getTagGAScreenName());
    }

    private void toggleWishlist(View view){
        if(view == null || adapter == null){
            return;
        }
        // The tag holds the index into the adapter's goods list. The adapter position is that
        // index plus 2 because of the two header rows, so index 0 refreshes position 2.
        int index = (int)view.getTag();
        GoodsGeneralModel goods = adapter.getGoodsList().get(index);
        if(goods == null){
            return;
        }
        // Animates first, then flips the wish state, reports it, updates the local wish ids and
        // syncs with the presenter, and finally redraws the cell.
        WishListHelper.startZoomAnimation(getContext(), view);

        boolean isWished = WishListHelper.toggleWished(goods);
        sendWishEvent(goods, isWished);
        WishListHelper.updateWishId(isWished, goods.getGoodsId());
        ((ProfileContract.Presenter)getPre().getSub()).syncWishState(goods.getGoodsId(), isWished);

        // goods items come after the two header rows
        int position = index + 2;
        rvAccount.getAdapter().notifyItemChanged(position);
    }

    private void sendWishEvent(GoodsGeneralModel goods, boolean isWished) {
        WishEventModel event = new WishEventModel.Builder(isWished).build();
        event.setGid(goods.getGoodsId());
        // Read after the toggle, so the event carries the new wish state.
        event.setWished(goods.isWished());
        event.setLbl("1");
        WishListHelper.reportWishEvent(getCountlyHelperOrCreateIfNull(), event);
    }

    private void openGoodsDetail(View view) {
        // The goods index is stored under the R.id.key_tag_glide_ad_image tag key, not in the
        // plain tag that toggleWishlist reads.
        int index = (int)view.getTag(R.id.key_tag_glide_ad_image);
        GoodsGeneralModel goods = adapter.getGoodsList().get(index);
        if (goods == null) {
            return;
        }

        // The detail page is opened with "MyAccount" as the source name and the goods' tracking
        // code.
        GoodsDetailBundle bundle = new GoodsDetailBundle.Builder("MyAccount")
                .setGoodsId(goods.getGoodsId())
                .setTracingCode(goods.getBiTrackingCode()).build();
        fragmentHost.pushFragment(GoodsDetailNavigator.newFragment(bundle));

        String[] countlyKey = {""};
        String[] countlyValue = {String.valueOf(goods.getGoodsId())};
        sendCountlyEvent("goods_click", countlyKey, countlyValue);
    }

    private void openOrderList(boolean isLoggedIn, int position) {
        if (isLoggedIn) {
            // The position is saved even when login is needed, so handleRequestCode(2003) can open
            // the same tab after login.
            fragmentHost.pushFragment(FragmentMyOrder.newInstance(position));
        } else {
            gotoLoginActivity(2003, 10);
        }
        orderPosition = position;
    }

    private void showOrLogin(int source, int requestCode, BaseFragment f) {
        // Pushes the page if the user is logged in; otherwise starts login with the given request
        // code, which handleRequestCode later matches to reopen the page.
        if (((ProfileContract.Presenter)getPre().getSub()).isLoggedIn()) {
            fragmentHost.pushFragment(f);
        } else {
            gotoLoginActivity(requestCode, source);
        }
    }

    private void openInvitePage() {
        // Opens the invite-friends URL in the web view page, titled with the localized invite
        // text.
        WebViewBundle bundle = new WebViewBundle.Builder(UrlConstants.URL_INVITE_FRIENDS)
                                                .setWebViewTitle(getString(R.string.my_account_txt_invite_friends))
                                                .build();

        fragmentHost.pushFragment(FragmentWebViewNew.getInstance(bundle));
    }

}
