/*
 * Shows a store's categories as an expandable two-column grid and opens a category when one is
 * picked. Store parameters arrive in the fragment arguments, and storeId is read from them before
 * the presenter is asked to load. onPostLoad installs an empty DelegateAdapter on the
 * RecyclerView. showCategories later pads the child lists and builds the category adapter with a
 * grid helper. Clicks on groups either toggle expansion or open the category. Clicks on children
 * open the sub-category, after recording a tracking string built from store, tab, group and child
 * ids.
 */
package com.selritix.jollychic.ui.sale.store.homecategory;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.base.adapter.BaseExpandableAdapter;
import com.selritix.jollychic.ui.base.adapter.BaseExpandableAdapter.ExpandablePosition;
import com.selritix.jollychic.ui.sale.store.BaseStoreFragment;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryChildModel;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryListModel;
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryModel;
import com.selritix.jollychic.ui.sale.store.model.StoreParamsModel;

public class FragmentStoreCategory extends BaseStoreFragment implements StoreCategoryContract.StoreCategoryView {

    public static final String TAG = "ShopApp:" + FragmentStoreCategory.class.getSimpleName();

    @BindView(R.id.rv_store_category)
    RecyclerView rvCategory;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    private AdapterStoreCategory categoryAdapter;
    private DelegateAdapter delegateAdapter;
    /**
     * Stays 0 when the fragment has no params, and a load then requests store 0.
     */
    private int storeId;

    @Override
    public BaseView.ViewMarker getSub() {
        return getPresenterProxy();
    }

    public static FragmentStoreCategory newInstance(StoreParamsModel paramsModel) {
        FragmentStoreCategory fragment = new FragmentStoreCategory();
        Bundle bundle = new Bundle();
        // The key comes from getParamsKey, the same key getParams reads back from the arguments.
        bundle.putParcelable(fragment.getParamsKey(), paramsModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Presenter<StoreCategoryContract.StoreCategoryPresenter, StoreCategoryContract.StoreCategoryView> createPresenter() {
        return new StoreCategoryPresenterImpl(this);
    }

    public StoreCategoryContract.StoreCategoryView getPresenterProxy() {
        return this;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_store_category;
    }

    @Override
    public short getPageCode() {
        return 117;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "StoreCategory";
    }

    @Override
    public void onPreLoad(@NonNull Bundle savedInstanceState) {
        if (getParams() != null) {
            storeId = getParams().getStoreId();
        }
    }

    @Override
    public void onLazyLoad(@NonNull Bundle savedInstanceState) {
        // The presenter hides the progress bar on both success and error, so nothing here needs to
        // hide it.
        showLoading();
        ((StoreCategoryContract.StoreCategoryPresenter) getPresenter().getSub()).loadCategories(storeId);
    }

    @Override
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void onPostLoad(Bundle savedInstanceState) {
        // showCategories adds to delegateAdapter, so this setup must have run before results
        // arrive.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        rvCategory.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        rvCategory.setAdapter(delegateAdapter);
    }

    /**
     * 展示分类数据
     * @param model     商店分类数据Model
     */
    @Override
    public void showCategories(StoreCategoryListModel model) {
        // An empty or missing list adds no adapter, leaving the list empty. The presenter has
        // already hidden the loader.
        if (ListUtils.isNotEmpty(model.getCatList())) {
            ((StoreCategoryContract.StoreCategoryPresenter) getPresenter().getSub()).padChildLists(model.getCatList());
            categoryAdapter = new AdapterStoreCategory(getActivity(), model.getCatList());
            // The grid has two columns, and auto-expand is turned off so a cell keeps its width
            // rather than being stretched to fill its row.
            final GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            layoutHelper.setAutoExpand(false);
            layoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // i counts across the whole helper range, so header rows are subtracted to get
                    // the adapter's own position. Groups span both columns and children span one.
                    // For example, a group with two children yields spans 2, 1, 1.
                    int viewType = categoryAdapter.getItemViewType(i - categoryAdapter.getHeaderCount());
                    return categoryAdapter.isGroupViewType(viewType) ? layoutHelper.getSpanCount() : 1;
                }
            });
            categoryAdapter.setLayoutHelper(layoutHelper);
            categoryAdapter.setClickListener(new BaseExpandableAdapter.ExpandableClickListener() {
                @Override
                public void onGroupClicked(ExpandablePosition position) {
                    FragmentStoreCategory.this.onGroupClicked(position);
                }

                @Override
                public void onChildClicked(ExpandablePosition position) {
                    FragmentStoreCategory.this.onChildClicked(position);
                }
            });
            delegateAdapter.addAdapter(categoryAdapter);
        }
    }

    private void onChildClicked(ExpandablePosition position) {
        // Positions come from the adapter's click, so the group is read back from the same data
        // list the adapter renders.
        StoreCategoryModel groupModel = (StoreCategoryModel) categoryAdapter.getData().get(position.getGroupPosition());
        if (groupModel == null) {
            return;
        }
        StoreCategoryChildModel childModel = groupModel.getChildrenList().get(position.getChildPosition());
        // Clicks on padding entries, which have empty ids, do nothing.
        if (childModel == null || TextUtils.isEmpty(childModel.getCatId())) {
            return;
        }
        // The tracking string combines the store id, tab code, group id and child id, each with
        // its own prefix.
        getViewTraceModel().setItemSpm(SpmUtils.buildSpmWithItem("STR" + getParams().getStoreId(), "P" + getParams().getTabCode(), "M" + groupModel.getCatId(), "L" + childModel.getCatId()));
        storeListener.openCategory(childModel.getCatId(), ((StoreCategoryContract.StoreCategoryPresenter) getPresenter().getSub()).getChildTitle(childModel, groupModel));
    }

    private void onGroupClicked(ExpandablePosition position) {
        StoreCategoryModel model = (StoreCategoryModel) categoryAdapter.getData().get(position.getGroupPosition());
        if (model == null) {
            return;
        }
        if (ListUtils.isNotEmpty(model.getChildrenList())) {
            // The model flag must flip before toggleGroup, because the adapter reads expansion
            // from the model when it recomputes rows.
            model.setExpand(!model.isExpand());
            categoryAdapter.toggleGroup(position.getGroupPosition(), position.getFlatPosition(), false);
        } else {
            // A group with no children opens directly. It is tracked with no child part and titled
            // with its own name.
            getViewTraceModel().setItemSpm(SpmUtils.buildSpmWithItem("STR" + getParams().getStoreId(), "P" + getParams().getTabCode(), "M" + model.getCatId(), null));
            storeListener.openCategory(model.getCatId(), model.getCatName());
        }
    }
}
