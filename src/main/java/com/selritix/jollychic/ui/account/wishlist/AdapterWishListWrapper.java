/*
 * Merges two adapters into one RecyclerView list: wished products from AdapterWishList, then a
 * header and the similar goods from WishGoodsAdapter. Each position maps to a view type, and
 * creation and binding are forwarded to the adapter owning that type after shifting the position.
 * In edit mode an extra top row shows a message when no products are wished, shifting every row
 * below by one. The shop section, header included, appears only when the shop adapter holds goods.
 */
package com.selritix.jollychic.ui.account.wishlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.wishlist.products.AdapterWishList;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsModel;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.other.func.GoodsListViewHolder;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 愿望清单的包装Adapter
 *
 */
public class AdapterWishListWrapper extends BaseRecyclerAdapter {

    /**
     * setEditing only flips this flag; no change is signalled to the list.
     */
    private boolean editing;
    private AdapterWishList wishListAdapter;
    private WishGoodsAdapter wishShopAdapter;

    public AdapterWishListWrapper(Context context, List<GoodsGeneralModel> goodsList,
                                  @NonNull BiEventReporter biEventReporter,
                                  @NonNull ImpressParamsModel impressParamsModel, View.OnClickListener clickListener) {
        super(context, goodsList, biEventReporter, impressParamsModel);
        this.wishListAdapter = new AdapterWishList(context, new ArrayList<WishGoodsModel>(),
                biEventReporter, impressParamsModel, clickListener);
        this.wishShopAdapter = new WishGoodsAdapter(context, new ArrayList<GoodsGeneralModel>(),
                biEventReporter, impressParamsModel, clickListener);
    }

    /**
     * Product goods come first and shop goods after, the order getDataPosition indexes into.
     */
    @Override
    public List<GoodsGeneralModel> getAllGoods() {
        List<GoodsGeneralModel> list = new ArrayList<>();
        list.addAll(wishListAdapter.getAllGoods());
        list.addAll(wishShopAdapter.getAllGoods());
        return list;
    }

    /**
     * With 3 products and 2 shop rows the count is 3 + 2 + 1 header = 6, or 7 in edit mode; with
     * no shop goods the header goes too, giving 3 or 4.
     */
    @Override
    public int getItemCount() {
        int count;
        if (ListUtils.isNotEmpty(wishShopAdapter.getAllGoods())) {
            count = wishListAdapter.getItemCount() + wishShopAdapter.getItemCount() + 1;
        } else {
            count = wishListAdapter.getItemCount();
        }
        return editing ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a product row, 2 a shop row, 3 the similar goods header, 4 the edit-mode empty
        // header. With 3 products in edit mode, 0 is type 4, 1 to 3 products, 4 the header, 5 on
        // shop rows.
        int viewType = 3;
        if (editing) {
            // While editing, wish items follow the empty header at position 0, then the shop
            // header and shop rows.
            if (position == 0) {
                viewType = 4;
            } else if (position <= wishListAdapter.getItemCount()) {
                viewType = 1;
            } else if (position == wishListAdapter.getItemCount() + 1) {
                viewType = 3;
            } else {
                viewType = 2;
            }
        } else {
            if (position < wishListAdapter.getItemCount()) {
                viewType = 1;
            } else if (position == wishListAdapter.getItemCount()) {
                viewType = 3;
            } else {
                viewType = 2;
            }
        }
        return viewType;
    }

    /**
     * Types 1 and 2 come from the owning adapters; 4 gets the empty header and any other type a
     * plain ItemViewHolder over the similar goods header layout.
     */
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return wishListAdapter.onCreateViewHolder(parent, viewType);
        } else if (viewType == 2) {
            return wishShopAdapter.onCreateViewHolder(parent, viewType);
        } else if (viewType == 4) {
            return new EmptyViewHolder(getLayoutInflater().inflate(R.layout.item_wish_list_wish_empty_header, parent, false));
        } else {
            return new ItemViewHolder(getLayoutInflater().inflate(R.layout.item_wish_list_similar_goods_header, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Product positions drop the empty header in edit mode and shop positions go through
        // toShopPosition; the type 3 header has nothing to bind.
        if (getItemViewType(position) == 1) {
            wishListAdapter.onBindViewHolder((AdapterWishList.WishListViewHolder) holder, editing ? position - 1 : position);
        } else if (getItemViewType(position) == 2) {
            wishShopAdapter.bindGoodsViewHolder((GoodsListViewHolder) holder, toShopPosition(position));
        } else if (getItemViewType(position) == 4) {
            bindEmptyHeader((EmptyViewHolder) holder);
        }
    }

    /**
     * Inverse of toWrapperPosition: with 3 products, row 4 is shop index 0 outside edit mode (4 -
     * 3 - 1) and row 5 is index 0 in edit mode (5 - 3 - 2).
     */
    public int toShopPosition(int position) {
        return editing ? position - wishListAdapter.getItemCount() - 2 : position - wishListAdapter.getItemCount() - 1;
    }

    public int toWrapperPosition(int position) {
        return editing ? position + wishListAdapter.getItemCount() + 2 : position + wishListAdapter.getItemCount() + 1;
    }

    @Override
    protected int getDataPosition(int position) {
        // Maps a row to its index in getAllGoods by removing header rows before it: with 3
        // products, shop row 4 becomes 3, or row 5 becomes 3 in edit mode; header rows keep their
        // position.
        if (getItemViewType(position) == 2) {
            return editing ? position - 2 : position - 1;
        } else {
            return editing && getItemViewType(position) == 1 ? position - 1 : position;
        }
    }

    private void bindEmptyHeader(EmptyViewHolder holder) {
        // The empty message shows only when there are no product rows.
        if (wishListAdapter.getItemCount() == 0) {
            holder.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            holder.tvEmpty.setVisibility(View.GONE);
        }
    }

    public AdapterWishList getWishListAdapter() {
        return wishListAdapter;
    }

    public WishGoodsAdapter getWishShopAdapter() {
        return wishShopAdapter;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isEditing() {
        return editing;
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel params, int position, @NonNull Object item) {
        // Indexes below the product count belong to the product adapter; the rest shift down by
        // that count, so with 3 products index 4 becomes shop index 1.
        if (position < wishListAdapter.getItemCount()) {
            wishListAdapter.fillImpressParams(params, position, (WishGoodsModel) item);
        } else {
            wishShopAdapter.fillImpressParamsFromGoods(params, position - wishListAdapter.getItemCount(), (GoodsGeneralModel) item);
        }
    }

    public class EmptyViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_wishlist_empty)
        TextView tvEmpty;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewCompat.setElevation(itemView, 2.0F);
        }
    }

}
