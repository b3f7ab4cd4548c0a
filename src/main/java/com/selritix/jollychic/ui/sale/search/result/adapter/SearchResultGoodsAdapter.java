/*
 * Feeds the search result grid with two row kinds: goods cards (view type 1) and a nav-property
 * cell (view type 2) that holds a nested RecyclerView of SearchPropertyAdapter chips.
 * onBindViewHolder dispatches by type. Goods rows get a fixed-size description block, the current
 * layoutMode and their model. The nav-property row gets one SearchPropertyAdapter, built on its
 * first bind and rebuilt only after setNavPropPending(true). itemWidth is computed once from the
 * screen width and used both by goods rows and for the nav-property cell's size, and only goods
 * rows count as impressions.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.base.adapter.BaseImpressAdapter;
import com.selritix.jollychic.ui.other.func.GoodsListViewHolder;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchAlternateNavPropModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultGoodModel;
import com.selritix.jollychic.ui.widget.decoration.SearchResultNavPropDecoration;

import java.util.List;

/**
 * <b>Function:</b> 搜索结果列表 adapter
 */

public class SearchResultGoodsAdapter extends BaseImpressAdapter<SearchResultGoodModel, ItemViewHolder> {

    /**
     * Passed to each goods holder on bind and read by resizeContainer, where 1 means square
     * images; a change shows only after rows rebind.
     */
    private int layoutMode;
    private String keyword;
    private SearchPropertyAdapter navPropAdapter;
    /**
     * Set by the caller before a rebind to force a fresh property adapter; bindNavPropAdapter
     * clears it after any bind that has a non-null model.
     */
    private boolean navPropPending;
    private int itemWidth;

    private View.OnClickListener itemClickListener;
    /**
     * Handed to the nested SearchPropertyAdapter as its click listener and not used for goods
     * rows.
     */
    private BaseRecyclerAdapter.OnItemClickListener impressionListener;

    public SearchResultGoodsAdapter(Context context, List<SearchResultGoodModel> goodModelList,
            @NonNull BiEventReporter eventReporter, @NonNull ImpressParamsModel impressParamsModel,
            View.OnClickListener listener, BaseRecyclerAdapter.OnItemClickListener propertyClickListener, String keyword) {
        super(context, goodModelList, eventReporter, impressParamsModel);
        itemClickListener = listener;
        impressionListener = propertyClickListener;
        this.keyword = keyword;
        // Two columns share the screen with three gaps: a 1080 screen with spacing 24 gives (1080
        // - 72) / 2 = 504 per item.
        int spaces = (int) getContext().getResources().getDimension(R.dimen.goods_list_item_spaces);
        // 单个 item 的宽
        this.itemWidth = (ScreenManager.getInstance().getScreenWidth() - (spaces * 3)) / 2;
    }

    @Override
    public int getItemViewType(int position) {
        SearchResultGoodModel listModel = getItems().get(position);
        // Any row not flagged as a nav-property becomes a goods row, so the else branch of
        // onCreateViewHolder handles type 2.
        return listModel.isSearchNavProp() ? 2 : 1;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View itemView = getInflater().inflate(R.layout.item_list_goods, parent, false);
            return new GoodsListViewHolder(itemView, itemClickListener);
        } else {
            View view = getInflater().inflate(R.layout.layout_search_result_nav_prop,
                    parent, false);
            return new NavPropViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchResultGoodModel goodModel = getItems().get(position);
        if (getItemViewType(position) == 1) {
            GoodsListViewHolder mHolder = (GoodsListViewHolder) holder;
            bindGoodsLayout(mHolder);
            mHolder.setListStyle(layoutMode);
            mHolder.bindModel(goodModel.getGoodsGeneralModel(), position);
            // Tags the card's item view with the full result model, not just the goods model, so
            // whoever holds the view can get it back.
            mHolder.getItemView().setTag(goodModel);
        } else if (getItemViewType(position) == 2) {
            NavPropViewHolder navHolder = (NavPropViewHolder) holder;
            bindNavPropAdapter(navHolder, goodModel.getAlternateNavProperty());
        }
    }

    @Nullable
    public SearchPropertyAdapter getPropertyAdapter() {
        // Null until the first nav-property row with a non-null model is bound.
        return navPropAdapter;
    }

    /** The search key (sort, filters and price) the goods were loaded for. */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Call this before rebinding the nav-property row, for example after setKeyword, because an
     * existing property adapter keeps the keyword it was created with.
     */
    public void setNavPropPending(boolean refreshPending) {
        navPropPending = refreshPending;
    }

    private void bindGoodsLayout(GoodsListViewHolder holder) {
        // Expects the description container to sit in a LinearLayout; other params would fail this
        // cast.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.getLlDescContainer().getLayoutParams();
        lp.width = itemWidth;
        int textHeight = (int) getContext().getResources().getDimension(R.dimen.search_result_list_text_container_height);
        lp.height = textHeight;
        holder.getLlDescContainer().setLayoutParams(lp);
    }

    private void bindNavPropAdapter(NavPropViewHolder navHolder, SearchAlternateNavPropModel navPropModel) {
        // Without a model nothing changes, and navPropPending stays set for a later bind.
        if (navPropModel == null) {
            return;
        }
        // The old adapter is emptied and notified before it is dropped, so the nested list stops
        // showing its stale chips.
        if (navPropPending && navPropAdapter != null) {
            navPropAdapter.clear();
            navPropAdapter.notifyDataSetChanged();
            navPropAdapter = null;
        }
        // Sizing and setAdapter happen only when a new adapter is made, so a rebind with an
        // existing adapter leaves the nested list as it is.
        if (navPropAdapter == null) {
            navHolder.resizeContainer();
            navPropAdapter = new SearchPropertyAdapter(getContext(), navPropModel.getPropertyList(),
                    getEventReporter(), new ImpressParamsModel(), keyword);
            navPropAdapter.setClickListener(impressionListener);
            navHolder.navPropList.setAdapter(navPropAdapter);
        }
        navPropPending = false;
    }

    @Override
    protected boolean isImpressable(@Nullable SearchResultGoodModel impressModel, int position) {
        // Nav-property rows and null models never report impressions.
        return impressModel != null && !impressModel.isSearchNavProp();
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position,
            @NonNull SearchResultGoodModel impressModel) {
        GoodsGeneralModel goodsGeneralModel = impressModel.getGoodsGeneralModel();
        // A goods row without a general model leaves the impression record untouched.
        if (goodsGeneralModel != null) {
            impressParamsModel.setGoodsId(goodsGeneralModel.getGoodsId());
            impressParamsModel.setPosition(position);
            impressParamsModel.setAlgorithm(goodsGeneralModel.getBiTrackingCode());
            impressParamsModel.setPrice(GoodsHelper.formatPriceRange(goodsGeneralModel.getShopPrice(), goodsGeneralModel.getPromotePrice()));
        }
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    class NavPropViewHolder extends ItemViewHolder {

        RecyclerView navPropList;

        NavPropViewHolder(View itemView) {
            super(itemView);
            navPropList = (RecyclerView) itemView.findViewById(R.id.rv_nav_prop);
            FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
            manager.d(1);
            manager.c(0);
            manager.f(4);
            manager.e(0);
            navPropList.addItemDecoration(new SearchResultNavPropDecoration());
            navPropList.setLayoutManager(manager);
        }

        /**
         * Makes the nav-property cell as tall as a goods card: the text block height plus an image
         * height tied to itemWidth.
         */
        void resizeContainer() {
            float textHeight = getContext().getResources().getDimension(R.dimen.search_result_list_text_container_height);
            float imgHeight;
            if (layoutMode == 1) {
                imgHeight = itemWidth;
            } else {
                // Integer math truncates first: an itemWidth of 500 gives 500 * 4 / 3 = 666, so a
                // text height of 100 yields a cell 766 tall.
                imgHeight = itemWidth * 4 / 3;
            }
            int itemHeight = (int) (textHeight + imgHeight);
            ViewGroup.LayoutParams navPropParams = new ViewGroup.LayoutParams(itemWidth,
                    itemHeight);
            getItemView().setLayoutParams(navPropParams);
        }
    }
}
