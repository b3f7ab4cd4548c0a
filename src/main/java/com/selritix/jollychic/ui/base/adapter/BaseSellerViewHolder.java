/*
 * Base holder for shopping bag rows that carries the context, the bag's record model and the page
 * fragment for subclasses. The setters must run before binding, or the getters return null;
 * bindData forwards to bind unless a row overrides it.
 */
package com.selritix.jollychic.ui.base.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;

/**
 * Base holder of the shopping bag rows (seller titles, goods, promotions, notices...). The adapter
 * hands every holder the bag's state record and the page fragment before
 * {@link #bindData(int, BaseSellerModel)}; rows implement either bindData or {@link #bind}.
 */
public abstract class BaseSellerViewHolder extends ItemViewHolder {

    /**
     * Fixed at construction, unlike the record model and the fragment, which stay null until they
     * are set.
     */
    private final Context context;
    private SellerRecordModel recordModel;
    private Fragment fragment;

    public BaseSellerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setRecordModel(SellerRecordModel recordModel) {
        this.recordModel = recordModel;
    }

    public SellerRecordModel getRecordModel() {
        return recordModel;
    }

    /**
     * Reads the same field as getRecordModel; both names return the last value set.
     */
    public SellerRecordModel getSellerRecordModel() {
        return recordModel;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Shows the row's model; the default hands over to {@link #bind(int, BaseSellerModel)}.
     */
    public void bindData(int position, BaseSellerModel itemData) {
        // Rows that override bindData without calling super never reach bind.
        bind(position, itemData);
    }

    /**
     * See {@link #bindData}; rows without content of their own keep this empty default.
     */
    public void bind(int position, BaseSellerModel sellerModel) {
    }
}
