/*
 * Shows a store's new-arrival goods in a grid built with a VirtualLayoutManager and
 * DelegateAdapter, backed by a presenter that loads the data. The loader hooks run in order:
 * onPreLoad reads the store id and tab code, onLoadData inflates the "no more" footer, and
 * onPostLoad creates the layout manager and delegate adapter. onLazyLoad then asks the presenter
 * for goods, and the presenter answers through showGoods, getStoreId2 (which shows the failure
 * layout) and hideProcessLoading. goodsAdapter stays null until the first non-empty result, and
 * the null checks in showGoods and the click handler depend on that. storeId reaches the presenter
 * through getCatId and is also used in click tracking.
 */
package com.selritix.jollychic.ui.sale.store.newarrival;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.store.BaseStoreFragment;
import com.selritix.jollychic.ui.sale.store.model.StoreParamsModel;
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewDataModel;
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewGoodsRemoteModel;

import java.util.List;

/**
 * 类描述：店铺商品-上新
 */
public class FragmentStoreNewGoods extends BaseStoreFragment implements StoreNewGoodsContract.StoreNewGoodsView {

    /**
     * Returned by getTagClassName as this screen's tag.
     */
    private static final String logTag = "Jollychic:" + FragmentStoreNewGoods.class.getSimpleName();

    @BindView(R.id.rv_store_new_goods)
    RecyclerView rvGoods;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.cl_empty_view)
    ConstraintLayout clEmpty;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.rv_failed)
    RelativeLayout rlFailure;

    /**
     * Created once, by the first non-empty showGoods call. While it is null no list is on screen,
     * and both showGoods and onGoodsItemClick test for that.
     */
    private AdapterStoreNewGoods goodsAdapter;
    private DelegateAdapter delegateAdapter;
    /**
     * Footer row placed after the goods. It is inflated in onLoadData, so that hook must run
     * before the presenter can call showGoods.
     */
    private View noMoreView;

    /**
     * Copied from the params in onPreLoad and left at 0 when the params are missing. It is sent to
     * the presenter as getCatId and also ends up in the spm string, the click event and the
     * adapter.
     */
    private int storeId;
    private String tabCode;


    /**
     * Returns this fragment as the view contract, so the presenter can cast getView().getSub() to
     * StoreNewGoodsView.
     */
    @Override
    public BaseView.ViewMarker getSub() {
        return getPresenterProxy();
    }

    /**
     * Stores the params under getParamsKey(), and onPreLoad reads that same key back from its
     * bundle.
     */
    public static FragmentStoreNewGoods newInstance(StoreParamsModel paramsModel) {
        FragmentStoreNewGoods fragment = new FragmentStoreNewGoods();

        Bundle args = new Bundle();
        args.putParcelable(fragment.getParamsKey(), paramsModel);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Presenter<StoreNewGoodsContract.StoreNewGoodsPresenter, StoreNewGoodsContract.StoreNewGoodsView> createPresenter() {
        return new StoreNewGoodsPresenterImpl(this);
    }

    public StoreNewGoodsContract.StoreNewGoodsView getPresenterProxy() {
        return this;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_store_new;
    }

    @Override
    public short getPageCode() {
        return 120;
    }

    /**
     * Without params, storeId stays 0 and tabCode stays null, and both values still flow into the
     * request and tracking.
     */
    @Override
    public void onPreLoad(@NonNull Bundle savedInstanceState) {
        StoreParamsModel paramsModel = savedInstanceState.getParcelable(getParamsKey());
        if (paramsModel != null) {
            storeId = paramsModel.getStoreId();
            tabCode = paramsModel.getTabCode();
        }
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        noMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_store_no_more, null, false);
    }

    @Override
    public void onPostLoad(Bundle savedInstanceState) {
        // The delegate adapter is created here but is attached to rvGoods only in showGoodsList,
        // so the list has no adapter until goods arrive.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvGoods.setLayoutManager(layoutManager);
    }

    @Override
    public void onLoadExtras(@NonNull Bundle savedInstanceState) {
        // The retry button lives inside the failure layout, and its clicks reach onViewClick.
        rlFailure.findViewById(R.id.btn_retry).setOnClickListener(this);
    }

    /**
     * Issues the first request. The presenter reads the store id back through getCatId.
     */
    @Override
    public void onLazyLoad(@NonNull Bundle savedInstanceState) {
        ((StoreNewGoodsContract.StoreNewGoodsPresenter) getPresenter().getSub()).requestGoods();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                retryLoad();
                break;
        }
    }

    @Override
    public void showGoods(StoreNewGoodsRemoteModel model) {
        // A non-empty list builds the adapter only the first time, and later results are dropped
        // while goodsAdapter exists. An empty list shows the empty view instead.
        if (ListUtils.size(model.getDataList()) > 0) {
            if (goodsAdapter == null) {
                showGoodsList(model.getDataList(), model.getImgeShowType());
                noMoreView.setVisibility(View.VISIBLE);
            }
        } else {
            showEmptyView();
        }
    }

    @Override
    public void getStoreId2() {
        // Called by the presenter when the request fails. It reveals the failure layout, whose
        // retry button calls retryLoad.
        rlFailure.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProcessLoading() {
        // The null check covers calls that arrive after the Butter Knife bindings were cleared.
        if (pbLoading != null && pbLoading.getVisibility() == View.VISIBLE) {
            pbLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public String getTagGAScreenName() {
        return "StoreNew";
    }

    @Override
    public int getCatId() {
        return storeId;
    }

    /**
     * Builds a fixed two-column grid helper, wires it to a new goods adapter, adds the footer
     * adapter after it, and only then attaches the delegate to the RecyclerView.
     */
    private void showGoodsList(List<StoreNewDataModel> modelList, int imgeShowType) {
        final GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        layoutHelper.setAutoExpand(false);

        int spaces = (int) getActivity().getResources().getDimension(R.dimen.goods_list_item_spaces);
        layoutHelper.setVGap(spaces);
        layoutHelper.setHGap(spaces);
        // The same gap is applied on the left, top and right, with no bottom margin.
        layoutHelper.setMargin(spaces, spaces, spaces, 0);

        // full-span item types take the whole row, others one column
        layoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup receives positions across the whole delegate adapter, so subtracting
                // the goods adapter's start gives its own index. For example, with start 0 and
                // position 3 the lookup asks for item 3. The footer belongs to a separate adapter
                // and is not asked here.
                int viewType = goodsAdapter.getItemViewType(position - goodsAdapter.getStartPosition());
                // Full-span types return the helper's span count (2), so such an item fills the
                // row, and every other type takes one column.
                return goodsAdapter.isFullSpanType(viewType) ? layoutHelper.getSpanCount() : 1;
            }
        });

        goodsAdapter = new AdapterStoreNewGoods(getContext(),
                modelList, this, new ImpressParamsModel());
        goodsAdapter.setStoreId(storeId);
        // imgeShowType is handed to the adapter as its span count, separately from the grid
        // helper's fixed two columns.
        goodsAdapter.setSpanCount(imgeShowType);
        goodsAdapter.setLayoutHelper(layoutHelper);
        goodsAdapter.setOnItemClickListener(itemListener);
        goodsAdapter.setPageNum(tabCode);
        delegateAdapter.addAdapter(goodsAdapter);
        // Added second, so the footer sits below the last goods item.
        delegateAdapter.addAdapter(DelegateAdapter.simpleAdapter(noMoreView));

        rvGoods.setAdapter(delegateAdapter);
    }

    private void retryLoad() {
        rlFailure.setVisibility(View.GONE);
        // The progress bar shown here is hidden again by hideProcessLoading when the presenter
        // gets either result.
        pbLoading.setVisibility(View.VISIBLE);
        ((StoreNewGoodsContract.StoreNewGoodsPresenter) getPresenter().getSub()).requestGoods();
    }

    private void showEmptyView() {
        clEmpty.setVisibility(View.VISIBLE);
        ViewUtils.setText(tvEmptyTip, getResources().getString(R.string.store_new_list_empty));
    }

    private BaseRecyclerAdapter.OnItemClickListener itemListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemPreClick(ItemViewHolder holder) {
            //nothing
        }

        @Override
        public void onItemClick(ItemViewHolder holder) {
            // Sets the item spm before opening the goods. For example, storeId 15 and tabCode
            // "new" give the parts "STR15" and "Pnew".
            getViewTraceModel().setItemSpm(SpmUtils.buildSpmWithItem("STR" + storeId,
                    "P" + tabCode, null, null));
            onGoodsItemClick(holder);
        }
    };

    private void onGoodsItemClick(ItemViewHolder holder) {
        if (goodsAdapter == null) {
            return;
        }

        // A holder without a goods model ends the click with no navigation and no event.
        GoodsGeneralModel goodsModel = goodsAdapter.getGoodsModel(holder);
        if (goodsModel == null) {
            return;
        }
        // Opened before the group lookup, so the goods opens even when no event is sent.
        storeListener.openGoodsDetail(goodsModel);

        // A missing group model skips only the event, because the goods detail was already opened.
        StoreNewDataModel model = goodsAdapter.getGroupModel(holder);
        if (model == null) {
            return;
        }
        // Keys and values are matched by index, with seven of each. "prc" is the formatted
        // shop/promote price range and "lbl" is the group's date time.
        sendCountlyEvent("goods_click",
                new String[]{
                        "gid",
                        "pos",
                        "pnm",
                        "alt",
                        "prc",
                        "lbl",
                        "stid"
                },
                new String[]{
                        String.valueOf(goodsModel.getGoodsId()),
                        String.valueOf(holder.getItemPosition()),
                        tabCode,
                        goodsModel.getBiTrackingCode(),
                        GoodsHelper.formatPriceRange(goodsModel.getShopPrice(), goodsModel.getPromotePrice()),
                        String.valueOf(model.getDateTime()),
                        String.valueOf(storeId)
                });
    }


}
