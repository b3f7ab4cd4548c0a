/*
 * Shows one of three row kinds in a RecyclerView: a login prompt when logged out, an empty-state
 * header, or one row per wish-listed shop. Row count and kind come from login state, the
 * emptyState flag and the shops list, which is the very list object passed to the constructor.
 * Edit mode switches each shop row between a checkbox and an arrow, and the selected id list
 * decides which checkboxes are ticked.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopModel;

import java.util.List;

public class AdapterWishShop extends BaseRecyclerAdapter {

    private final Context context;
    /**
     * Set by setEmptyState and reset to false whenever a shop row is bound.
     */
    private boolean emptyState;
    private View.OnClickListener goLoginClickListener;
    private boolean editMode;
    private final List<WishShopModel> shops;
    private List<String> selectedIds;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is handed to bindSpmTrace, which runs the base class's onBindViewHolder first.
        bindSpmTrace((ItemViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AdapterWishShop(Context context, List<WishShopModel> models, View.OnClickListener goLoginClickListener) {
        super(context, models);
        this.context = context;
        this.shops = models;
        this.goLoginClickListener = goLoginClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is the login prompt, 1 the empty header and 0 a shop row. Login state is checked
        // first, so a logged-out user never gets shop rows.
        if (!UserSecurityManager.getInstance().isLogin()) {
            return 2;
        } else {
            if (emptyState || shops.isEmpty()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: logged out with no shops gives one row, the login prompt. Logged in with
        // emptyState set and no shops gives one empty-header row. Otherwise there is one row per
        // shop, and zero rows when emptyState is false and shops is empty.
        if (!UserSecurityManager.getInstance().isLogin()) {
            return shops.size() + 1;
        } else {
            if (emptyState && shops.isEmpty()) {
                return shops.size() + 1;
            }
        }
        return shops.size();
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType){
        ItemViewHolder holder;
        View view;
        // Each type inflates its own item layout, and any type other than 2 or 1 falls through to
        // a shop row.
        if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_wish_store_not_login_layout, parent, false);
            holder = new NotLoginHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_wish_store_empty_header, parent, false);
            holder = new EmptyHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_wish_store, parent, false);
            holder = new WishShopHolder(view);
        }
        return holder;
    }

    public void bindSpmTrace(ItemViewHolder holder, int position){
        super.onBindViewHolder(holder, position);
        // The instanceof checks keep a holder of another kind from being cast.
        int type = getItemViewType(position);
        if(type == 2){
            if(holder instanceof NotLoginHolder){
                NotLoginHolder notLoginHolder = (NotLoginHolder)holder;
                notLoginHolder.tvGoLogin.setOnClickListener(goLoginClickListener);
            }
        }else if (type == 1) {
            if(holder instanceof EmptyHolder){
                EmptyHolder emptyHolder = (EmptyHolder)holder;
                emptyHolder.tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // Binding a real shop row means the list is not empty, so the flag is cleared.
            emptyState = false;
            bindWishShopHolder(holder, position);
        }
    }

    public void setEditMode(boolean editMode){
        this.editMode = editMode;
    }

    /**
     * The list is kept by reference, so changes to it show in the checkboxes once rows are
     * rebound.
     */
    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public void setEmptyState(boolean emptyState) {
        this.emptyState = emptyState;
    }

    private void bindWishShopHolder(ItemViewHolder holder, int position){
        if(holder instanceof WishShopHolder){
            WishShopHolder customHolder = (WishShopHolder)holder;
            // Edit mode swaps the arrow for the checkbox, so one is gone whenever the other is
            // visible.
            ViewUtils.setVisibility(editMode ? View.VISIBLE : View.GONE, customHolder.cbWishStoreCheck);
            ViewUtils.setVisibility(editMode ? View.GONE : View.VISIBLE, customHolder.ivArrowRight);
            WishShopModel wishShopModel = shops.get(position);
            customHolder.tvWishShopName.setText(wishShopModel.getStoreName());
            String storeId = wishShopModel.getStoreId();
            String imageUrl = wishShopModel.getStoreLogoImage();
            if(position == shops.size() - 1){
                customHolder.storeLine.setVisibility(View.GONE);
            }else{
                customHolder.storeLine.setVisibility(View.VISIBLE);
            }
            if (wishShopModel.getStatus() == 0) { //status为0时灰色蒙层
                customHolder.tvWishShopName.setAlpha(0.6f);
                customHolder.ivShopLogo.setAlpha(0.6f);
            } else {
                // Alpha is reset to full here because holders are reused and may still be dimmed.
                customHolder.tvWishShopName.setAlpha(1f);
                customHolder.ivShopLogo.setAlpha(1f);
            }

            // The default store icon covers both loading and failed loads, and dontAnimate skips
            // the fade when a reused row swaps logos.
            Glide.with(getContext()).load(imageUrl).apply(new RequestOptions().placeholder(R.drawable.ic_store_icon_default)
                    .error(R.drawable.ic_store_icon_default).dontAnimate()).into(customHolder.ivShopLogo);

            // Each branch sets the checkbox explicitly so that a reused holder never keeps the
            // previous row's tick.
            if (ListUtils.isNotEmpty(selectedIds)) {
                if (selectedIds.contains(storeId)) {
                    customHolder.cbWishStoreCheck.setChecked(true);
                } else {
                    customHolder.cbWishStoreCheck.setChecked(false);
                }
            } else {
                customHolder.cbWishStoreCheck.setChecked(false);
            }
        }
    }

    final class WishShopHolder extends ItemViewHolder {
        @BindView(R.id.tv_wish_shop_name)
        AppCompatTextView tvWishShopName;
        @BindView(R.id.cb_wish_store_check_item)
        AppCompatCheckBox cbWishStoreCheck;
        @BindView(R.id.iv_wish_shop)
        AppCompatImageView ivShopLogo;
        @BindView(R.id.iv_wish_shop_arrow_right)
        AppCompatImageView ivArrowRight;
        @BindView(R.id.view_wish_store_line)
        View storeLine;

        private WishShopHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields, so each id must exist in the inflated
            // layout.
            ButterKnife.bind(this, view);
        }
    }

    final class EmptyHolder extends ItemViewHolder {
        @BindView(R.id.tv_wish_store_empty)
        TextView tvEmpty;
        private EmptyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    final class NotLoginHolder extends ItemViewHolder {
        @BindView(R.id.tv_wish_shop_go_login)
        AppCompatTextView tvGoLogin;
        private NotLoginHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
