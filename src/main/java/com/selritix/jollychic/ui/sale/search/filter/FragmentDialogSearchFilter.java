/*
 * Shows a full-screen dialog where the user narrows a search by filter groups and a price range,
 * and hands the selection back when it closes. The request and result models arrive in the
 * fragment arguments. A checkbox, a child option, the price fields or the reset button edits the
 * shared parameter model's filter list or price and then calls getPromoteModel2, which asks the
 * presenter to reload. The presenter answers through updateResult, which rebuilds every
 * sub-adapter of the list from the new result and refreshes the total, while openedFilterId
 * carries the group the user last added an option in across that rebuild so it shows opened.
 * Apply, close and the back key all end in returnResult.
 */
package com.selritix.jollychic.ui.sale.search.filter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.a.i;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.base.adapter.ExpandableListeners;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.sale.search.SearchResultHelper;
import com.selritix.jollychic.ui.sale.search.SearchUtils;
import com.selritix.jollychic.ui.sale.search.filter.adapter.AdapterSearchFilterGroup;
import com.selritix.jollychic.ui.sale.search.filter.adapter.AdapterSearchFilterRadio;
import com.selritix.jollychic.ui.sale.search.filter.adapter.AdapterSearchFilterViewMore;
import com.selritix.jollychic.ui.sale.search.filter.model.DialogSearchFilterParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * search filter
 */
public class FragmentDialogSearchFilter extends BaseDialogFragment<DialogSearchFilterParamModel, SearchFilterContract.Presenter, SearchFilterContract.View2> implements View.OnLayoutChangeListener, SearchFilterContract.View2{


    public static final String TAG = "Storefront:" + FragmentDialogSearchFilter.class.getSimpleName();

    @BindView(R.id.rv_search_result_filter) RecyclerView rvSearchResultFilter;
    @BindView(R.id.tv_search_filter_apply) TextView tvApply;
    @BindView(R.id.tv_search_filter_reset) TextView tvReset;
    @BindView(R.id.tvTitleLeft) TextView tvTitleLeft;
    @BindView(R.id.rlTitleLeft) RelativeLayout rlTitleLeft;
    @BindView(R.id.tvTitleCenter) TextView tvTitleCenter;
    @BindView(R.id.rl_search_filter_bottom) RelativeLayout rlSearchFilterBottom;
    @BindView(R.id.et_min_price) EditText etMinPrice;
    @BindView(R.id.et_max_price) EditText etMaxPrice;
    @BindView(R.id.tv_search_filter_total_num) TextView tvTotal;

    /**
     * One third of the screen height, set in onReadArguments; a jump of the root view's bottom
     * edge larger than this is taken as the soft keyboard opening or closing.
     */
    private int keyboardThreshold;//键盘高度判断值
    private SearchResultHelper filterHelper;
    private DelegateAdapter adapter;
    private VirtualLayoutManager layoutManager;
    private View categoryTitleView;
    private AdapterSearchFilterGroup categoryAdapter;//展开分类adapter
    private AdapterSearchFilterGroup otherAdapter;//其他组adapter
    /**
     * Id of the group to mark opened on the next buildFilterItems; child clicks set it, and each
     * build resets it to -1, so it takes effect on one rebuild only.
     */
    private int openedFilterId;//当前点击展开组的id

    /**
     * Latest result on screen; replaced by updateResult and setSearchResult and handed back to the
     * caller on exit.
     */
    private SearchResultModel searchResult;
    /**
     * Request parameters shared with the presenter; its filter list is the user's current
     * selection and is what returnResult returns.
     */
    private GetSearchResultParamModel paramModel;
    private AdapterSearchFilterViewMore viewMoreAdapter;

    /**
     * Only the keyboard's Done action commits the price: it drops focus, writes the min-max range
     * into the parameter model and reloads; returning true consumes the action, any other action
     * is left to the default handling.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            //点击软键盘完成
            clearPriceFocus();
            applyPriceRange();
            getPromoteModel2();
            handled = true;
        }
        //其余情况都属于未处理，返回false
        return handled;
    };

    /**
     * Clears price focus at the start of any touch on the filter list; onInterceptTouchEvent
     * returns false so the touch still reaches the rows.
     */
    RecyclerView.OnItemTouchListener itemTouchListener=new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                clearPriceFocus();
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    /**
     * Both the down and the up event of the back key are consumed, so the dialog's default back
     * handling never runs, but only the up event returns the result, so it fires once per press.
     */
    DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                returnResult(searchResult);
            }
            handled = true;
        }
        return handled;
    };

    @Override
    public SearchFilterContract.View2 getSub() {
        // applySkin returns this fragment, so the view side of the contract is this class itself.
        return applySkin();
    }

    /**
     * Packs the request parameters and current result into the argument model that newInstance
     * stores in the Bundle.
     */
    public static DialogSearchFilterParamModel buildParamModel(ViewTraceModel pageViewTrace, GetSearchResultParamModel paramModel, SearchResultModel searchResultModel) {
        DialogSearchFilterParamModel model = new DialogSearchFilterParamModel(pageViewTrace);
        model.setParamModel(paramModel);
        model.setSearchResultModel(searchResultModel);
        return model;
    }

    public static FragmentDialogSearchFilter newInstance(DialogSearchFilterParamModel paramModel){
        FragmentDialogSearchFilter fragment = new FragmentDialogSearchFilter();
        Bundle b = new Bundle();
        // Stored as a Parcelable under the fragment's params key; onReadArguments casts
        // getParamsModel back to this type.
        b.putParcelable(fragment.getParamsKey(), paramModel);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame and a light Holo theme; the layout supplies its own title and bottom bar.
        setStyle(DialogFragment.STYLE_NO_FRAME,android.R.style.Theme_Holo_Light);
    }

    @Override
    public void onReadArguments(@NonNull Bundle arguments) {
        // Example: a 1920-pixel-high display gives a threshold of 640.
        keyboardThreshold = getActivity().getWindowManager().getDefaultDisplay().getHeight() / 3;
        paramModel = ((DialogSearchFilterParamModel)getParamsModel()).getParamModel();
        // The selection list starts empty on every open, whatever the incoming parameters held, so
        // only choices made in this dialog are returned.
        paramModel.setFilterInfoList(new ArrayList<>());
        searchResult = ((DialogSearchFilterParamModel)getParamsModel()).getSearchResultModel();
        updateTotal(searchResult);
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        tvTitleLeft.setBackgroundResource(R.drawable.ic_clear_white_md);
        tvTitleCenter.setText(getActivity().getResources().getString(R.string.filter));
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        setOnClickListeners(tvApply, tvReset, rlTitleLeft);
        etMaxPrice.setOnEditorActionListener(editorActionListener);
        etMinPrice.setOnEditorActionListener(editorActionListener);
        getDialog().setOnKeyListener(keyListener);
        // Layout changes of the root view drive the keyboard check in onLayoutChange.
        rootView.addOnLayoutChangeListener(this);
        rvSearchResultFilter.addOnItemTouchListener(itemTouchListener);
    }

    @Override
    public void onInitListener(@NonNull Bundle savedInstanceState) {
        layoutManager = new VirtualLayoutManager(activity);
        adapter = new DelegateAdapter(layoutManager, true);
        rvSearchResultFilter.setLayoutManager(layoutManager);
        rvSearchResultFilter.setAdapter(adapter);
    }

    @Override
    public Presenter<SearchFilterContract.Presenter, SearchFilterContract.View2> createPresenter() {
        return new SearchFilterPresenter(this);
    }

    public SearchFilterContract.View2 applySkin() {
        return this;
    }

    @Override
    public void onViewClick(View v) {
        // Routes clicks from the title bar, the bottom bar and rows of the sub-adapters; the row
        // cases read their FilterInfoModel from the view's tag.
        switch (v.getId()){
            case R.id.tv_search_filter_apply:
                // Apply sends no request itself: each change was already sent as it was made, so
                // it only returns the latest result.
                returnResult(searchResult);
                trackEvent("search_filter_apply_click");
                break;
            case R.id.tv_search_filter_reset:
                KeyboardUtils.hideKeyboard(getActivity());
                // Reset clears the price fields, the selection list and the price, then reloads.
                showNoCoupon();
                break;
            case R.id.cb_search_filter:
                onFilterChecked(v);
                break;
            case R.id.rlTitleLeft:
                returnResult(searchResult);
                trackEvent("search_filter_close_click");
                break;
            case R.id.iv_search_filter_clear:
                FilterInfoModel filterInfoModel = (FilterInfoModel) v.getTag();
                clearFilterGroup(filterInfoModel);
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> eventNames) {
        eventNames.put(R.id.tv_search_filter_reset, "search_filter_reset_click");
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_search_result_filter;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void getParamsModel2() {
        // Contract callback; here it only hides the keyboard.
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void updateResult(SearchResultModel searchResult) {
        // Stores the new result, rebuilds every sub-adapter from it and updates the total.
        this.searchResult = searchResult;
        bindFilterList(this.searchResult);
        updateTotal(this.searchResult);
    }

    private void getPromoteModel2() {
        showLoading(false);
        // Each reload starts again from the first page, since the filter set has changed.
        paramModel.setCurrentPageNum(1);
        getPresenter().getSub().loadFilters(paramModel);
    }

    private void bindFilterList(SearchResultModel searchResult) {
        // Replaces all sub-adapters at once instead of patching them, so a group's open state
        // comes from its model and openedFilterId.
        adapter.setAdapters(buildFilterItems(searchResult));
        adapter.notifyDataSetChanged();
    }

    private void updateTotal(SearchResultModel searchResult){
        // Without page info the label shows the literal 0; otherwise the total, as a string, fills
        // the text_total format, e.g. a total of 42 gives "42" in its placeholder.
        tvTotal.setText(searchResult.getPageInfo() == null ? "0":
                String.format(getActivity().getResources().getString(R.string.text_total), searchResult.getPageInfo().getTotal()+""));
    }

    private void returnResult(SearchResultModel searchResult) {
        KeyboardUtils.hideKeyboard(getActivity());
        Intent intent = new Intent();
        // The result and the selected filter list both go back to the caller; every exit path
        // passes Activity.RESULT_CANCELED.
        intent.putExtra("key_search_result_data", searchResult);
        intent.putParcelableArrayListExtra("key_search_filter_select", paramModel.getFilterInfoList());
        finishWithResult(Activity.RESULT_CANCELED, intent);
    }

    private void showNoCoupon() {
        showReceiveSuccess();
        ListUtils.clear(paramModel.getFilterInfoList());
        // An empty price string replaces any range set by applyPriceRange.
        paramModel.setPrice("");
        getPromoteModel2();
    }

    private void showReceiveSuccess() {
        etMinPrice.setText("");
        etMaxPrice.setText("");
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        super.onLoadData(savedInstanceState);
        // Fills the list from the result that arrived in the arguments, before any reload.
        adapter.setAdapters(buildFilterItems(searchResult));
    }

    private void finishWithResult(int resultCode, Intent data) {
        // hide keeps the dialog and the fragment alive; the callback then delivers the code and
        // data.
        getDialog().hide();
        super.notifyCallback(resultCode, data);
    }

    private void reloadResults() {
        getPromoteModel2();
    }

    public void setSortType(int sortType) {
        // Changes only the parameter model; nothing reloads until the next filter change.
        paramModel.setSort(sortType);
    }

    public void setSearchResult(SearchResultModel searchResult) {
        // Unlike updateResult, the total label is left as it was.
        this.searchResult = searchResult;
        bindFilterList(this.searchResult);
    }

    private void applyPriceRange() {
        String minPrice = StringUtils2.trimToNull(etMinPrice.getText().toString());
        String maxPrice = StringUtils2.trimToNull(etMaxPrice.getText().toString());
        // Blank fields fall back to 0 and 999999999.99, so one bound is enough: min 10 with max
        // empty gives "10-999999999.99", and both empty give "0-999999999.99".
        minPrice = TextUtils.isEmpty(minPrice) ? "0" : minPrice;
        maxPrice = TextUtils.isEmpty(maxPrice) ? "999999999.99" : maxPrice;
        paramModel.setPrice(minPrice + "-" + maxPrice);
    }

    private void clearFilterGroup(FilterInfoModel group) {
        // Removes each sub-filter of the group from the selection, then reloads once; a group with
        // no sub-filters still triggers a reload.
        for (int i = 0, size = ListUtils.size(group.getSubFilterInfoList()); i < size; i++) {
            getFilterHelper().removeFilter(paramModel.getFilterInfoList(), group.getSubFilterInfoList().get(i));
        }
        reloadResults();
    }

    public void onFilterChecked(View v) {
        FilterInfoModel filter = (FilterInfoModel) v.getTag();
        // The flag is flipped first, as 1 or 0, and the new state decides whether the filter is
        // added to or removed from the selection.
        filter.setChecked(!filter.isChecked() ? 1 : 0);
        FilterInfoParamModel filterParam = SearchUtils.toFilterParam(filter);
        if (filter.isChecked()) {
            paramModel.getFilterInfoList().add(filterParam);
        } else {
            getFilterHelper().removeFilter(paramModel.getFilterInfoList(), filter);
        }
        getPromoteModel2();
    }

    private void trackEvent(String eventKey) {
        // Sends nothing before the adapter exists or while there is no result.
        if (adapter != null && searchResult != null) {
            ArrayList<FilterInfoModel> filterList = searchResult.getFilterInfoList();
            int subCategoryNum = 0;
            for (int i = 0, size = ListUtils.size(filterList); i < size; i++) {
                subCategoryNum += ListUtils.size(filterList.get(i).getSubFilterInfoList());
            }
            // res is the group count and the total sub-filter count joined by a dot: 3 groups with
            // 4, 2 and 5 options give "3.11"; lbl carries the selected ids and key the search
            // text.
            sendCountlyEvent(eventKey, 
                    new String[]{"lbl", "key", "res"}, 
                    new String[]{SearchUtils.joinFilterIds(paramModel.getFilterInfoList()), paramModel.getSearchValue(), 
                            ListUtils.size(filterList)+"." + subCategoryNum});
        }
    }

    private SearchResultHelper getFilterHelper() {
        // Created on first use and kept for the fragment's life.
        if (filterHelper == null) {
            filterHelper = new SearchResultHelper();
        }
        return filterHelper;
    }

    private void clearPriceFocus() {
        // The null checks allow for calls before the views are bound or after unbind; only a field
        // that has focus gets its keyboard hidden.
        if (etMinPrice != null && etMinPrice.hasFocus()) {
            KeyboardUtils.hideKeyboard(etMinPrice);
            etMinPrice.clearFocus();
        }
        if (etMaxPrice != null && etMaxPrice.hasFocus()) {
            KeyboardUtils.hideKeyboard(etMaxPrice);
            etMaxPrice.clearFocus();
        }

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //键盘弹起时隐藏 应用按钮栏
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {
            // Zero bottoms mean a first or detached layout and are skipped. A shrink beyond the
            // threshold counts as the keyboard opening: with a threshold of 640 and the bottom
            // going from 1920 to 1100, the drop of 820 sets the bar to 1 px.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSearchFilterBottom.getLayoutParams();
            params.height = 1;
            rlSearchFilterBottom.setLayoutParams(params);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {
            // A growth beyond the threshold counts as the keyboard closing and restores the bar to
            // 52 dp, converted to pixels for this display.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlSearchFilterBottom.getLayoutParams();
            params.height = DensityUtils.dp2px(getActivity(), 52.0F);
            rlSearchFilterBottom.setLayoutParams(params);
        }
    }

    private List<DelegateAdapter.Adapter> buildFilterItems(SearchResultModel searchResultModel) {
        // The order of the returned list is the display order: radio groups, then the category
        // section, then the other groups; a null result gives an empty list.
        LinkedList<DelegateAdapter.Adapter> filterList = new LinkedList<DelegateAdapter.Adapter>();
        if (searchResultModel != null) {
            ArrayList<FilterInfoModel> filterInfoList = searchResultModel.getFilterInfoList();

            List<FilterInfoModel> extList = new ArrayList<>();//拓展类组
            List<FilterInfoModel> categoryList = new ArrayList<>();//分类组
            List<FilterInfoModel> otherFilterList = new ArrayList<>();//其他组

            for (int i = 0, size = ListUtils.size(filterInfoList); i < size; i++) {
                FilterInfoModel filterInfoModel = filterInfoList.get(i);
                // The group the user last added an option in is marked opened so it shows expanded
                // after the reload.
                if (filterInfoModel.getId() == openedFilterId){
                    filterInfoModel.setOpened(1);
                }
                //分为扩展，分类，其他几组
                int type = filterInfoModel.getType();
                // Any type other than EXT and NAV_CAT goes to the other groups.
                if (type == FilterInfoModel.EXT){
                    extList.add(filterInfoModel);
                }else if (type == FilterInfoModel.NAV_CAT){
                    categoryList.add(filterInfoModel);
                }else{
                    otherFilterList.add(filterInfoModel);
                }
            }

            //重置展开组标记
            openedFilterId = -1;

            addRadioGroups(filterList, extList);
            addCategoryGroups(filterList, categoryList);
            addOtherGroups(filterList, otherFilterList);

        }
        return filterList;
    }

    private void addOtherGroups(List<DelegateAdapter.Adapter> filterList, List<FilterInfoModel> otherFilterList) {
        // With no other groups nothing is added, and otherAdapter keeps whatever instance an
        // earlier build left in it.
        if ( !ListUtils.isEmpty(otherFilterList)) {
            i layoutHelper = new i();
            otherAdapter = new AdapterSearchFilterGroup(activity, otherFilterList);
            otherAdapter.setLayoutHelper(layoutHelper);
            otherAdapter.setClickListener(this);

            otherAdapter.setGroupListener(new ExpandableListeners.GroupListener() {
                @Override
                public void onGroupExpand(int groupPosition, int sectionGroupIndex) {
                    // An opened category group is redrawn when a group here expands; the list then
                    // scrolls so the expanded group sits at the top, at this adapter's offset in
                    // the combined list plus the group's index, e.g. offset 5 and index 2 give
                    // position 7.
                    if (categoryAdapter != null && categoryAdapter.isOpened()){
                        categoryAdapter.notifyDataSetChanged();
                    }
                    int position = otherAdapter.getOffset() + sectionGroupIndex;
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }

                @Override
                public void onGroupCollapse(int groupPosition, int sectionGroupIndex) {

                }
            });

            otherAdapter.setChildListener(new ExpandableListeners.ChildListener() {
                @Override
                public void onChildSelected(ExpandableListeners.ChildItem childItem) {
                    // Only redraws the child as selected; the selection list changes in
                    // onChildClick.
                    otherAdapter.updateChild(childItem.getGroupPosition(), childItem.getItemPosition(), true);
                }

                @Override
                public void onChildClick(ExpandableListeners.ChildItem childItem) {
                    // A click is dropped with a toast when offline, and without notice when the
                    // presenter refuses a new request.
                    if (!NetworkUtils.isConnected(getActivity())) {
                        CustomToast.showToast(R.string.net_error_tip);
                    } else if (getPresenter().getSub().isRequestAllowed()) {
                        FilterInfoModel parentFilterInfo = (FilterInfoModel) otherAdapter.getFilterInfoList().get(childItem.getGroupPosition());
                        SubFilterInfoModel filter = (SubFilterInfoModel) parentFilterInfo.getSubFilterInfoList().get(childItem.getChildPosition());

                        // The state is read before any change: an unchecked option is added and
                        // its group remembered for reopening, a checked one is removed and no
                        // group is reopened.
                        boolean checked = filter.isChecked();
                        FilterInfoParamModel filterParam = SearchUtils.toFilterParam(filter);
                        if (!checked) {//add
                            paramModel.getFilterInfoList().add(filterParam);
                            //标记展开组
                            openedFilterId = parentFilterInfo.getId();
                        } else {//remove
                            getFilterHelper().removeFilter(paramModel.getFilterInfoList(), filter);
                            //标记无展开组
                            openedFilterId = -1;
                        }
                        getPromoteModel2();
                    }
                }
            });

            filterList.add(otherAdapter);
        }

    }

    private void addCategoryGroups(List<DelegateAdapter.Adapter> filterList, List<FilterInfoModel> categoryList) {
        if ( !ListUtils.isEmpty(categoryList)){
            // The title view is inflated once and reused by every later build.
            if (categoryTitleView == null){
                categoryTitleView = getLayoutInflater().inflate(R.layout.layout_filter_category_title, null);
                categoryTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            filterList.add(DelegateAdapter.simpleAdapter(categoryTitleView, new com.alibaba.android.vlayout.a.m()));
            i layoutHelper1 = new i();
            categoryAdapter = new AdapterSearchFilterGroup(activity, categoryList);
            categoryAdapter.setLayoutHelper(layoutHelper1);
            // The visible count comes from the result model, so a view-more change stored there
            // carries over to rebuilds.
            categoryAdapter.setMaxVisibleCount(searchResult.getCatViewMoreNum());
            categoryAdapter.setGroupListener(new ExpandableListeners.GroupListener() {
                @Override
                public void onGroupExpand(int groupPosition, int sectionGroupIndex) {
                    // Same expand handling as the other groups, with the roles of the two adapters
                    // swapped.
                    if (otherAdapter != null && otherAdapter.isOpened()) {
                        otherAdapter.notifyDataSetChanged();
                    }
                    int position = categoryAdapter.getOffset() + sectionGroupIndex;
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
                /**
                 * 收起状态
                 *
                 * @param groupPosition group position
                 */
                @Override
                public void onGroupCollapse(int groupPosition, int sectionGroupIndex) {

                }
            });

            categoryAdapter.setClickListener(this);
            categoryAdapter.setChildListener(new ExpandableListeners.ChildListener() {
                @Override
                public void onChildSelected(ExpandableListeners.ChildItem childItem) {
                    categoryAdapter.updateChild(childItem.getGroupPosition(), childItem.getItemPosition(), true);
                }

                @Override
                public void onChildClick(ExpandableListeners.ChildItem childItem) {
                    // Same add-or-remove flow as the other groups' child click.
                    if (!NetworkUtils.isConnected(getActivity())) {
                        CustomToast.showToast(R.string.net_error_tip);
                    } else if (getPresenter().getSub().isRequestAllowed()) {
                        FilterInfoModel parentFilterInfo = (FilterInfoModel) categoryAdapter.getFilterInfoList().get(childItem.getGroupPosition());
                        SubFilterInfoModel filter = (SubFilterInfoModel) parentFilterInfo.getSubFilterInfoList().get(childItem.getChildPosition());

                        boolean checked = filter.isChecked();
                        FilterInfoParamModel filterParam = SearchUtils.toFilterParam(filter);
                        if (!checked) {//add
                            paramModel.getFilterInfoList().add(filterParam);

                            openedFilterId = parentFilterInfo.getId();
                        } else {//remove
                            getFilterHelper().removeFilter(paramModel.getFilterInfoList(), filter);

                            openedFilterId = -1;
                        }
                        getPromoteModel2();
                    }
                }
            });
            filterList.add(categoryAdapter);

            //展开分类
            viewMoreAdapter = new AdapterSearchFilterViewMore(getActivity(), searchResult, view -> {
                sendCountlyEvent("filter_morecat_click");
                searchResult.setIsCatViewMore(0);
                searchResult.setCatViewMoreNum(-1) ;
                categoryAdapter.setMaxVisibleCount(-1);
                categoryAdapter.notifyDataSetChanged();
            }, this);
            viewMoreAdapter.setLayoutHelper(new i());
            viewMoreAdapter.setForcedViewType(10000);
            filterList.add(viewMoreAdapter);

        }
    }

    private void addRadioGroups(List<DelegateAdapter.Adapter> filterList, List<FilterInfoModel> filterInfoList) {
        // EXT groups get a radio adapter with only the click listener set; it is a local, so
        // nothing else refers to it after the build.
        if ( ListUtils.isNotEmpty (filterInfoList)) {
            i layoutHelper1 = new i();
            AdapterSearchFilterRadio adapter = new AdapterSearchFilterRadio(activity,filterInfoList);
            adapter.setLayoutHelper(layoutHelper1);
            adapter.setClickListener(this);
            filterList.add(adapter);
        }
    }
}
