/*
 * Declares the select-all, delete and retry callbacks for the wish-shop screen.
 */
package com.selritix.jollychic.ui.account.wishlist.stores;

public interface WishShopActionListener {

    void onSelectAll();

    void onDeleteClick();

    void onRetry();
}
