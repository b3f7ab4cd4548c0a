/*
 * Shows a two-pane category browser: a left list of top-level menus and a right virtual-layout
 * list of child menus whose sub-adapters come from HomeCategoryAdapterFactory. The fragment is its
 * own presenter sub-view, so bindData asks the presenter for the search hint and top menus,
 * showFirstNavMenu fills the left list, and choosing an entry clears the right list and requests
 * that menu's children, which come back through showChildNavMenu. The selected position and both
 * scroll offsets are tracked by listeners, read from HomeDataCache in initVariable and written
 * back in onDestroy. Child-item clicks go through onViewClick to category, brand, web or deep-link
 * pages pushed through the container callback.
 */
package com.selritix.jollychic.ui.sale.homecategory;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.common.cache.HomeDataCache;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.base.dialog.RetryDataFragment;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.sale.brand.FragmentBrandGoods;
import com.selritix.jollychic.ui.sale.category.category.FragmentCategoryGoods;
import com.selritix.jollychic.ui.sale.category.category.model.BrandBundle;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryGoodsBundle;
import com.selritix.jollychic.ui.sale.home.HomeContainerFragment;
import com.selritix.jollychic.ui.sale.homecategory.model.ChildNavMenuContainerModel;
import com.selritix.jollychic.ui.sale.homecategory.model.ChildNavMenuModel;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuListModel;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuModel;
import com.selritix.jollychic.ui.sale.homecategory.model.HomeCategoryDataModel;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuListModel;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuModel;
import com.selritix.jollychic.ui.sale.search.SearchUtils;
import com.selritix.jollychic.ui.widget.WordsNavigation;

import java.util.List;

/**
 * Classify fragment
 */
public class FragmentHomeCategories extends RetryDataFragment<HomeCategoryContract.HomeCategoryView, HomeCategoryContract.NavMenuView>
        implements HomeCategoryContract.NavMenuView {

    private static final String TAG = "Jollychic:" + FragmentHomeCategories.class.getSimpleName();
    @BindView(R.id.tvMenuSearch)
    TextView tvSearchValue;
    @BindView(R.id.cvMenuSearch)
    LinearLayout llMenuSearch;
    @BindView(R.id.rvCategoriesFirstClassify)
    RecyclerView rvLeftCategory;
    @BindView(R.id.rvCategoriesSecondClassify)
    RecyclerView rvRightCategory;
    @BindView(R.id.ll_home_categories_container)
    LinearLayout llCateContainer;
    @BindView(R.id.rl_search_bar)
    RelativeLayout rlSearchBar;
    @BindView(R.id.fl_brand)
    FrameLayout flBrand;
    @BindView(R.id.wn_brand)
    WordsNavigation wnBrand;
    /** Container callback object*/
    private HomeContainerFragment.ContainerCallback navigator;
    /**
     * Created lazily by getDataProvider on the first child menu shown, then reused.
     */
    private HomeCategoryAdapterFactory dataProvider;
    /**
     * One instance for the whole fragment life; each child menu clears it and refills it with new
     * sub-adapters.
     */
    private DelegateAdapter delegateAdapter;
    private TopCateAdapter firstNavAdapter;
    private VirtualLayoutManager layoutManager;
    /**
     * Last child menu list accepted by showChildNavMenu; scrollToLetter searches it for the letter
     * index.
     */
    private NavMenuListModel navMenuModel;
    /** Record the position of the selected menu*/
    private int selectedPosition;
    /** Scroll offset of the left list*/
    private int leftScrollY;
    /** Scroll offset of the right list*/
    private int rightScrollY;
    /** Whether the right-side menu list is displayed for the first time*/
    private boolean firstLoad = true;
    
    /** 一级menu click*/
    BaseRecyclerAdapter.OnItemClickListener firstNavClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Tapping the entry that is already selected does nothing, so the right list is
            // neither reloaded nor scrolled.
            if (selectedPosition != position) {
                FirstNavMenuModel menuModel = firstNavAdapter.getItemModel(position);
                if (menuModel != null) {
                    firstNavAdapter.setSelectedPosition(position);
                    // Both the old and the new rows are redrawn so the old one drops its
                    // highlight; selectedPosition is updated only afterwards because this line
                    // still needs the old value.
                    rvLeftCategory.getAdapter().notifyItemChanged(selectedPosition);
                    rvLeftCategory.getAdapter().notifyItemChanged(position);

                    selectedPosition = position;
                    // Measured height and top relative to the list give scrollLeftToCenter the
                    // row's center.
                    int height = view.getMeasuredHeight();
                    int top = view.getTop();
                    scrollLeftToCenter(height, top);
                    //Change right-side menus, scroll to top
                    rvRightCategory.scrollToPosition(0);
                    // Reset by hand so the saved offset matches the jump to the top rather than
                    // relying on listener deltas.
                    rightScrollY = 0;
                    //显示right侧二级menu
                    refreshSecondMenu(menuModel);
                    //countly event for top category
                    sendCountlyEvent("categories_recommend_click", new String[]{"lbl"}, new String[]{menuModel.getId() + ""});
                }
            }
        }
    };
    /**
     * Adds each vertical delta, so the value is the total offset from the top: scrolling 120 down
     * then 40 up leaves 80, which onDestroy caches.
     */
    RecyclerView.OnScrollListener leftScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
            super.onScrolled(recyclerView, dX, dY);
            leftScrollY += dY;
        }
    };
    RecyclerView.OnScrollListener rightScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
            super.onScrolled(recyclerView, dX, dY);
            rightScrollY += dY;
        }
    };

    /**
     * Sets the container callback that every navigation method uses to push pages or open links.
     */
    public static FragmentHomeCategories newInstance(HomeContainerFragment.ContainerCallback cb) {
        FragmentHomeCategories fragmentHomeCategories = new FragmentHomeCategories();
        fragmentHomeCategories.setNavigator(cb);
        return fragmentHomeCategories;
    }

    @Override
    public short getPageCode() {
        return 60;
    }

    @Override
    public String getTagGAScreenName() {
        return "HomeCategories";
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {

    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // State cached by a previous instance; it is handed to the presenter even when null.
        HomeCategoryDataModel dataModel = HomeDataCache.getInstance().getCategoryData();
        getPre().getSub().setData(dataModel);

        if (dataModel == null) {
            return;
        }
        // Only restored when cached data exists; otherwise position and offsets stay at 0.
        selectedPosition = dataModel.getCurSelectedPos();
        leftScrollY = dataModel.getLeftScrollY();
        rightScrollY = dataModel.getRightScrollY();
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // mutate() gives this view its own drawable state, so changing it does not affect other
        // users of the same resource.
        llMenuSearch.setBackground(ContextCompat.getDrawable(getContext(), FestivalThemeManager.getInstance().getWhiteBackgroundId()).mutate());
        rlSearchBar.setBackgroundResource(FestivalThemeManager.getInstance().getSearchBackgroundId());

        rvLeftCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        ((DefaultItemAnimator)rvLeftCategory.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        //初始化右侧二三级menu
        layoutManager = new VirtualLayoutManager(getContext());
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        rvRightCategory.setLayoutManager(layoutManager);
        rvRightCategory.setAdapter(delegateAdapter);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        setViewsOnClickListener(llMenuSearch);
        rvLeftCategory.addOnScrollListener(leftScrollListener);
        rvRightCategory.addOnScrollListener(rightScrollListener);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        super.bindData(bundle);
        // Online binding loads content, search hint and top menus; the no-network variant below
        // skips the top menus.
        getPre().getSub().refreshContent();
        getPre().getSub().loadSearchHint();
        getPre().getSub().loadFirstNavMenus();
    }

    @Override
    public void bindData4NoNet(@NonNull Bundle bundle) {
        super.bindData4NoNet(bundle);
        getPre().getSub().refreshContent();
        getPre().getSub().loadSearchHint();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_home_categories_new;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * Returns this fragment as the presenter's sub-view; getSub delegates here.
     */
    @SuppressWarnings("unchecked")
    public HomeCategoryContract.NavMenuView shouldRebindData() {
        return this;
    }

    @Override
    public HomeCategoryContract.NavMenuView getSub() {
        return shouldRebindData();
    }

    @Override
    public Presenter<HomeCategoryContract.HomeCategoryView, HomeCategoryContract.NavMenuView> createPresenter() {
        return new HomeCategoryPresenter(this);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_category_one_division:
                // This image view carries its model under a keyed tag, while the other item views
                // below use the plain tag.
                onChildMenuClick((ChildNavMenuModel) view.getTag(R.id.key_tag_glide_ad_image));
                break;
            case R.id.cvMenuSearch:
                // Sets the trace code before the search page opens so the visit is attributed to
                // this screen.
                SpmUtils.setNonhereditarySpm2(getViewTraceModel(), "SRCH.CAT.X");
                SearchUtils.provideSearchFragment(navigator);
                break;
            case R.id.ctl_home_category_brand:
            case R.id.fl_item_home_category_two_division:
            case R.id.item_ll_home_category_three_division:
                onChildMenuClick((ChildNavMenuModel) view.getTag());
                break;
            case R.id.tv_item_home_category_sub_all:
                openNavCategory((NavMenuModel) view.getTag());
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void putBiEventNames(@NonNull SparseArray sparseArray) {
        sparseArray.put(R.id.cvMenuSearch, "search_column_click");
    }

    @Override
    public void onDestroy() {
        //Save current status category
        HomeCategoryDataModel dataModel = getPre().getSub().getData();
        // Saving to the cache lets the next instance's initVariable restore the same menu and
        // scroll offsets.
        dataModel.setCurSelectedPos(selectedPosition);
        dataModel.setLeftScrollY(leftScrollY);
        dataModel.setRightScrollY(rightScrollY);
        HomeDataCache.getInstance().setCategoryData(dataModel);

        super.onDestroy();
    }

    /**
     * display search words
     * @param hint
     */
    @Override
    public void showSearchLabel(String hint) {
        // An empty hint keeps whatever text the label already shows.
        if (!TextUtils.isEmpty(hint)) {
            tvSearchValue.setText(hint);
        }
    }

    /**
     * Display first level menu
     * @param menuModel 一级menu集合
     */
    @Override
    public synchronized void showFirstNavMenu(@NonNull FirstNavMenuListModel menuModel) {
        List<FirstNavMenuModel> menuList = menuModel.getNavMenuList();
        // White is the default; a value such as "#F5F5F5" replaces it, and an unparsable value is
        // reported through ToolException.
        int bgColor = ContextCompat.getColor(getContext(), R.color.white);
        if (!TextUtils.isEmpty(menuModel.getBgColor())) {
            try {
                bgColor = Color.parseColor(menuModel.getBgColor());
            } catch (Exception e) {
                ToolException.throwIllegalStateExceptionError(TAG, e.toString());
            }
        }
        rvLeftCategory.setBackgroundColor(bgColor);

        // The adapter is created on the first call and later calls only swap its items.
        if (firstNavAdapter == null) {
            firstNavAdapter = new TopCateAdapter(getContext(), menuList, this);
            rvLeftCategory.setAdapter(firstNavAdapter);
        } else {
            firstNavAdapter.setItems(menuList);
            rvLeftCategory.getAdapter().notifyDataSetChanged();
        }
        //Fall back to the first option when the saved position is out of range
        int selected = selectedPosition;
        // Guards a cached position against a shorter list: a saved 5 with 3 menus, or any value
        // with an empty list, becomes 0.
        if (selected < 0 || selected >= ListUtils.size(menuList)) {
            selected = selectedPosition = 0;
        }
        firstNavAdapter.setSelectedPosition(selected);
        //Callback when clicking the first level menu
        firstNavAdapter.setClickListener(firstNavClickListener);
        //Restore last left list scroll position
        restoreLeftScroll();
    }

    /**
     * Display child menu content
     * @param model
     */
    @Override
    public void showChildNavMenu(NavMenuListModel model) {
        //Ignore data that does not belong to the selected first level menu
        FirstNavMenuModel menuModel = firstNavAdapter.getItemModel(selectedPosition);
        // Child data arriving after the user moved to another top menu has a different parent id
        // and is dropped.
        if (menuModel == null || model == null || menuModel.getId() != model.getParentId()) {
            return;
        }
        // Brand lists show the letter index beside the right list; other lists hide it.
        setBrandNavVisible(model.isBrand());
        List<DelegateAdapter.Adapter> adapters = getDataProvider().buildAdapters(this, model);
        navMenuModel = model;
        delegateAdapter.clear();
        delegateAdapter.addAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        //Restore last right list scroll position
        if (firstLoad) {
            restoreRightScroll();
            firstLoad = false;
        }
    }

    @Override
    public int getCurrentFirstNavPosition() {
        return selectedPosition;
    }

    private HomeCategoryAdapterFactory getDataProvider() {
        if (dataProvider == null) {
            dataProvider = new HomeCategoryAdapterFactory();
        }
        return dataProvider;
    }

    private void setNavigator(HomeContainerFragment.ContainerCallback navigator) {
        this.navigator = navigator;
    }

    /**
     * Click on a second or third level menu item
     * @param menuModel 二级menu
     */
    private void onChildMenuClick(ChildNavMenuModel menuModel) {
        // Target type 1 opens category goods, 2 a link and 3 a brand page; only types 1 and 2 send
        // the analytics event, and other values do nothing.
        switch (menuModel.getTargetType()) {
            case 1:
                openCategoryGoods(menuModel);
                sendCountlyEvent("categories_thirdrecommend_click",
                        new String[]{"lbl", "alt", "cid"},
                        new String[]{menuModel.getId() + "", menuModel.getBiTrackingCode(), menuModel.getTargetId()});
                break;
            case 2:
                openLink(menuModel);
                sendCountlyEvent("categories_thirdrecommend_click",
                        new String[]{"lcm"},
                        new String[]{menuModel.getTrackCode()});
                break;
            case 3:
                openBrandGoods(menuModel);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when the link is non-empty and its type is 1 (in-app web page) or 2 (deep
     * link); openBrandGoods falls back to the brand page on false.
     */
    private boolean openLink(ChildNavMenuModel menuModel) {
        String url = menuModel.getTargetLink();
        if (!TextUtils.isEmpty(url)) {
            int linkType = menuModel.getLinkType();
            if (linkType == 1) {
                WebViewBundle bundle = new WebViewBundle.Builder(menuModel.getTargetLink())
                        .setWebViewCode(menuModel.getTrackCode())
                        .setWebViewTitle(menuModel.getLandPageName())
                        .build();
                navigator.pushFragment(FragmentWebViewNew.getInstance(bundle));
                return true;
            } else if (linkType == 2) {
                navigator.openDeepLink(url);
                return true;
            }
        }
        return false;
    }

    /**
     * Open category goods page, menu type targetType=1
     * @param menuModel 二级menu或三级menu
     */
    private void openCategoryGoods(ChildNavMenuModel menuModel) {
        // The target id string is turned into the int category id by NumberUtils.toInt.
        CategoryGoodsBundle bundle = new CategoryGoodsBundle.Builder(NumberUtils.toInt((Object) menuModel.getTargetId()))
                .setCategoryName(menuModel.getTargetName()).setCountlyId(menuModel.getTrackCode())
                .setGoodsId(menuModel.getGoodsId()).build();
        navigator.pushFragment(FragmentCategoryGoods.newInstance(bundle));
    }

    private void openBrandGoods(ChildNavMenuModel menuModel) {
        if (!openLink(menuModel)) {
            BrandBundle bundle = new BrandBundle.Builder(NumberUtils.toInt((Object) menuModel.getTargetId()))
                    .setCategoryName(menuModel.getTargetName()).setCountlyId(menuModel.getTrackCode())
                    .setGoodsId(menuModel.getGoodsId()).build();
            navigator.pushFragment(FragmentBrandGoods.newInstance(bundle));
        }
    }

    /**
     * Open category goods page of a menu
     * @param menuModel 二级menu
     */
    private void openNavCategory(NavMenuModel menuModel) {
        // Uses the menu's content code as the category id and its own id as the tracking id.
        CategoryGoodsBundle bundle = new CategoryGoodsBundle.Builder(NumberUtils.toInt((Object) menuModel.getContentCode()))
                .setCategoryName(menuModel.getShowName()).setCountlyId(String.valueOf(menuModel.getId()))
                .build();
        navigator.pushFragment(FragmentCategoryGoods.newInstance(bundle));
    }
    
    private void setBrandNavVisible(boolean visible) {
        // Acts only on a change of visibility; the letter listener is attached each time the index
        // is shown.
        if (visible && flBrand.getVisibility() == View.GONE) {
            flBrand.setVisibility(View.VISIBLE);
            wnBrand.setOnTouchingLetterChangedListener((String letter) -> scrollToLetter(letter));
        } else if (!visible && flBrand.getVisibility() == View.VISIBLE) {
            flBrand.setVisibility(View.GONE);
        }
    }
    
    private void scrollToLetter(@NonNull String letter) {
        if (navMenuModel == null || !ListUtils.isNotEmpty(navMenuModel.getNavMenuList())) {
            return;
        }
        // Counts right-list rows before the matching menu: each earlier menu adds the children of
        // all its containers plus one header row if its show name is not empty. With menus "A"
        // (containers of 3 and 2) and "B", letter "b" gives 3+2+1 = 6.
        int position = 0;
        List<NavMenuModel> navMenuModels = navMenuModel.getNavMenuList();
        for (int i = 0; i < navMenuModels.size(); i++) {
            NavMenuModel navMenuModel = navMenuModels.get(i);
            if (letter.equalsIgnoreCase(navMenuModel.getShowName())) {
                layoutManager.scrollToPositionWithOffset(position, 0);
                // Read after the jump is laid out, replacing the accumulated offset with the
                // layout manager's own value.
                rvRightCategory.post(() -> {
                    if (null != layoutManager) {
                        rightScrollY = layoutManager.getOffsetToStart();
                    }
                });
                break;
            } else {
                if (ListUtils.isNotEmpty(navMenuModel.getChildNavMenuList())) {
                    for (ChildNavMenuContainerModel containerModel : navMenuModel.getChildNavMenuList()) {
                        position += containerModel.getChildNavMenuList().size();
                    }
                }
                position += TextUtils.isEmpty(navMenuModel.getShowName()) ? 0 : 1;
            }
        }
    }

    /**
     * 刷新right侧二级menu
     */
    private void refreshSecondMenu(@NonNull FirstNavMenuModel menuModel) {
        // Clearing at once keeps the previous menu's children from showing while the presenter
        // loads the new ones.
        delegateAdapter.clear();
        rvRightCategory.getAdapter().notifyDataSetChanged();
        getPre().getSub().selectNavMenu(menuModel.getId());
    }

    /**
     * Scroll the clicked item towards the center of the list
     * @param itemHeight item height
     * @param top item y coordinate
     */
    private void scrollLeftToCenter(int itemHeight, int top) {
        // With a list 800 high and an item at top 500 and 100 high, distance is 400 - 550 = -150,
        // so the list scrolls 150 down and the item's center lands at 400.
        int distanceY = (rvLeftCategory.getMeasuredHeight() / 2) - (top + itemHeight / 2);
        rvLeftCategory.smoothScrollBy(0, -distanceY);
    }

    private void restoreLeftScroll() {
        // Posted so the scroll runs after layout, and skipped if the fragment is no longer active.
        rvLeftCategory.post(new Runnable() {
            @Override
            public void run() {
                if (isActive()) {
                    int dY = leftScrollY;
                    // scrollBy fires the scroll listener, which adds the delta again; writing back
                    // the saved value keeps the offset equal to the restored one instead of
                    // doubled.
                    rvLeftCategory.scrollBy(0, leftScrollY);
                    leftScrollY = dY;
                }
            }
        });
    }

    private void restoreRightScroll() {
        rvRightCategory.post(new Runnable() {
            @Override
            public void run() {
                if (isActive()) {
                    int dY = rightScrollY;
                    // As on the left, the listener adds the scroll again, so the saved offset is
                    // written back afterwards.
                    rvRightCategory.scrollBy(0, dY);
                    rightScrollY = dY;
                }
            }
        });
    }
}
