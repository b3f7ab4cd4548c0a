/*
 * Hosts the wishlist screen as two pager tabs, products at index 0 and stores at index 1, and owns
 * the toolbar's edit and shopping bag actions. editMode mirrors the edit state of the child on the
 * current tab: menu toggles and tab switches copy it from that child, and the shared shop listener
 * can clear it or change the edit item's visibility. refreshTabState applies it by locking the
 * pager swipe and disabling the tabs. Pushed-fragment results go to the child on the current tab,
 * and one activity request code reloads the store child.
 */
package com.selritix.jollychic.ui.account.wishlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.wishlist.products.FragmentWishlist;
import com.selritix.jollychic.ui.account.wishlist.stores.FragmentWishShop;
import com.selritix.jollychic.ui.account.wishlist.stores.WishShopActionListener;
import com.selritix.jollychic.ui.account.wishlist.stores.adapter.WishShopPagerAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.sale.home.HomeContainerFragment;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ViewpagerNotScroll;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 愿望清单Fragment
 * 1.商品Fragment #{@link FragmentWishlist}
 * 2.店铺Fragment #{@link FragmentWishShop}
 *
 */
public class FragmentWishContainer extends BaseFragment {

    private static final String TAG = "Jollychic:" + FragmentWishContainer.class.getSimpleName();

    @BindView(R.id.tl_wish_list)
    TabLayout tlWishList;
    @BindView(R.id.vp_wish_list)
    ViewpagerNotScroll vpWishList;

    /**
     * Kept in step by the tab listener; 0 means products and any other value is treated as stores
     * by onFragmentResult.
     */
    private int currentTab = 0;
    private boolean editMode;

    private FragmentWishlist wishlistFragment;
    private FragmentWishShop shopFragment;
    /**
     * Set only through the callback factory; when present the back button is hidden and pushed
     * fragments go through it.
     */
    private HomeContainerFragment.ContainerCallback contentListener;

    public static FragmentWishContainer newInstance() {
        return new FragmentWishContainer();
    }

    public static FragmentWishContainer newInstance(HomeContainerFragment.ContainerCallback callback) {
        FragmentWishContainer fragment = new FragmentWishContainer();
        fragment.setContentListener(callback);
        return fragment;
    }

    private void setContentListener(HomeContainerFragment.ContainerCallback contentListener) {
        this.contentListener = contentListener;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle arguments) {
        // The edit item starts hidden until a tab shows a non-empty list, and the left button is
        // hidden when embedded through a container callback.
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                R.string.my_wish_list, null);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_edit_bag, menuClickListener);
        ToolbarHelper.setMenuItemVisible(mFragmentView, R.id.menu_edit, false);
        ToolbarHelper.setElevation((View) mFragmentView,
                (float) FestivalThemeManager.getInstance().getNavItemCountRes());
        ToolbarHelper.setViewVisibility(mFragmentView, R.id.rlTitleLeft, contentListener != null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initVariable(@NonNull Bundle arguments) {
        // Titles and fragments are added in the same order, so tab 0 is products and tab 1 stores.
        List<String> title = new ArrayList<>();
        title.add(getContext().getString(R.string.wish_products));
        title.add(getContext().getString(R.string.wish_stores));
        wishlistFragment = FragmentWishlist.newInstance();
        shopFragment = FragmentWishShop.newInstance();

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(wishlistFragment);
        fragments.add(shopFragment);

        // Each child needs an arguments bundle by this point, or attachTraceModel reports an
        // error.
        attachTraceModel(wishlistFragment);
        attachTraceModel(shopFragment);

        WishShopPagerAdapter adapter = new WishShopPagerAdapter(getChildFragmentManager(), title, fragments);
        vpWishList.setAdapter(adapter);
        tlWishList.setupWithViewPager(vpWishList);

        // Both children share one shop listener, so either can end edit mode or change the edit
        // item's visibility.
        shopFragment.setActionListener(shopListener);
        wishlistFragment.setStoreListener(shopListener);
    }

    @Override
    public void initView(@NonNull Bundle arguments) {
        super.initView(arguments);

        FestivalThemeManager.getInstance().applyTabLayoutTheme(tlWishList, this.getActivity());
        tlWishList.setTabMode(TabLayout.MODE_FIXED);
        vpWishList.setScanScroll(true);

        ToolViewExt.resetViewLTRForLowKitKat(tlWishList);
    }

    @Override
    public void initListener(@NonNull Bundle arguments) {
        super.initListener(arguments);
        tlWishList.addOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_wish;
    }

    @Override
    public short getPageCode() {
        return 37;
    }

    @Override public String getTagClassName() {
        return TAG;
    }

    @Override public String getTagGAScreenName() {
        return "Wishlist";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the listener fields; the lambda and anonymous classes each hold a reference to
        // this fragment.
        if (tabSelectedListener != null) {
            tabSelectedListener = null;
        }
        if (menuClickListener != null) {
            menuClickListener = null;
        }
        if (shopListener != null) {
            shopListener = null;
        }
    }

    /**
     * Toggling runs in two steps: editMode is flipped and the tabs locked or unlocked first, then
     * the current child toggles itself and updateEditMode copies the child's actual state back
     * into editMode, which also picks the event name sent.
     */
    Toolbar.OnMenuItemClickListener menuClickListener = item -> {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                editMode = !editMode;
                refreshTabState();
                if (currentTab == 0) {
                    wishlistFragment.toggleEditMode();
                    updateEditMode(wishlistFragment.isEditing());
                } else if (currentTab == 1) {
                    shopFragment.toggleEditMode();
                    updateEditMode(shopFragment.isEditModeActive());
                }
                sendCountlyEvent(editMode ? "wishlist_edit_click" : "wishlist_done_click");
                break;
            case R.id.menu_shopping_bag:
                CustomSnackBar.dismiss();
                pushFragment(FragmentShoppingBag.newInstance());
                break;
            default:
                break;
        }
        return false;
    };

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            CustomSnackBar.dismiss();
            // Switching tabs reloads the store list on its first visit and copies that tab's edit
            // state; the edit item's visibility changes only when the tab's list is non-null, and
            // a null list keeps the previous setting.
            currentTab = tab.getPosition();
            if (currentTab == 0) {
                if (wishlistFragment.getWishGoods() != null) {
                    setEditMenuVisible(ListUtils.isNotEmpty(wishlistFragment.getWishGoods()));
                }
                editMode = wishlistFragment.isEditing();
                updateEditMode(editMode);
            } else if (currentTab == 1) {
                shopFragment.reloadIfFirstVisit();
                if (shopFragment.getShopList() != null) {
                    setEditMenuVisible(ListUtils.isNotEmpty(shopFragment.getShopList()));
                }
                editMode = shopFragment.isEditModeActive();
                updateEditMode(shopFragment.isEditModeActive());
            }
            // Runs last so the lock matches the state just copied.
            refreshTabState();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * 商店操作监听器
     */
    private WishShopActionListener shopListener = new WishShopActionListener() {
        @Override
        public void onSelectAll() {
            // onSelectAll leaves edit mode through action 2; the other two pass action 3 with a
            // flag used directly as the edit item's visibility, so delete hides it and retry shows
            // it.
            editMode = false;
            handleShopCallback(2, false);
        }

        @Override
        public void onDeleteClick() {
            handleShopCallback(3, false);
        }

        @Override
        public void onRetry() {
            handleShopCallback(3, true);
        }
    };

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel params) {
        // Any tab other than 0 routes the result to the store child.
        if (currentTab == 0) {
            wishlistFragment.onFragmentResultFacade(params);
        } else {
            shopFragment.onFragmentResultFacade(params);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2000 makes the store child show loading and reload, whichever tab is
        // selected.
        if (requestCode == 2000) {
            shopFragment.showLoading();
            shopFragment.onPullRefresh();
        }
    }

    @Override public void doGlobalEvent(short eventCode, @NonNull Bundle paramsBundle) {
        GoodsHelper.handleViewEvent(mFragmentView, eventCode);
    }

    private void attachTraceModel(BaseFragment fragment) {
        // The trace model is stored in the child's own arguments; a child without arguments gets
        // none and an error is reported instead.
        if (fragment.getArguments() != null) {
            ViewTraceModel viewTraceModel = getViewTraceModel();
            fragment.getArguments().putParcelable("key_view_trace_model", viewTraceModel);
        } else {
            ToolException.throwIllegalStateExceptionError(FragmentWishContainer.class.getSimpleName(),
                "changeViewTraceModel() 数据异常");
        }
    }

    private void handleShopCallback(int action, boolean isEmpty) {
        // Action 2 ends edit mode and resets the icon, action 3 sets the edit item's visibility,
        // and every call ends by reapplying the tab lock.
        if (action == 2) {
            editMode = false;
            updateEditMode(false);
        }
        if (action == 3) {
            setEditMenuVisible(isEmpty);
        }
        refreshTabState();
    }

    private void updateEditMode(boolean edit) {
        // Also stores the state in editMode, which is how toggles and tab switches keep it in step
        // with the child; the icon shows done while editing.
        editMode = edit;
        Toolbar toolbar = mFragmentView.findViewById(R.id.tb_title_container);
        toolbar.getMenu()
                .findItem(R.id.menu_edit)
                .setIcon(edit ? R.drawable.ic_address_done : R.drawable.ic_address_title_edit);
    }

    private void setEditMenuVisible(boolean visible) {
        ToolbarHelper.setMenuItemVisible(mFragmentView, R.id.menu_edit, visible);
    }

    private void refreshTabState() {
        if (editMode) {
            vpWishList.setScanScroll(false);
        } else {
            vpWishList.setScanScroll(true);
        }
        // The first child of the TabLayout is taken as the strip holding one view per tab; each is
        // disabled while editing so tabs cannot be tapped.
        LinearLayout linearLayout = (LinearLayout) tlWishList.getChildAt(0);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View vTabItem = linearLayout.getChildAt(i);
            if (vTabItem != null) {
                if (editMode) {
                    vTabItem.setEnabled(false);
                } else {
                    vTabItem.setEnabled(true);
                }
            }
        }
    }

    private void pushFragment(BaseFragment fragment) {
        // Embedded screens push through the container callback; otherwise the new fragment is
        // added for a result back to this one.
        if (contentListener != null) {
            contentListener.pushFragment(fragment);
        } else {
            addBackFragmentForResult(this, fragment);
        }
    }
}
