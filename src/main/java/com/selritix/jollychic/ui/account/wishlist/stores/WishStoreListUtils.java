/*
 * Static list helpers for the wish-shop selection: toggling an id, removing the selected shops
 * from a list, and joining ids into the text sent with the delete request.
 */
package com.selritix.jollychic.ui.account.wishlist.stores;

import android.text.TextUtils;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopModel;

import java.util.ArrayList;
import java.util.List;

class WishStoreListUtils {

    /**
     * The list behaves as a set: an absent id is added at the end, and a present one has its first
     * matching entry removed.
     */
    static void toggleSelection(List<String> list, String id) {
        if(list.contains(id)) {
            int index = -1;
            int size = list.size();
            for (int idx = 0; idx < size; idx++) {
                String str = list.get(idx);
                if (!TextUtils.isEmpty(str) && str.equals(id)) {
                    index = idx;
                    break;
                }
            }
            if (index != -1) {
                list.remove(index);
            }
        } else {
            list.add(id);
        }
    }

    static void removeSelectedShops(List<WishShopModel> shops, List<String> selectedIds) {
        // Looping over a copy keeps index j valid while matching shops are removed from the real
        // list.
        List<WishShopModel> shopsCopy = new ArrayList<>();
        shopsCopy.addAll(shops);
        if (ListUtils.isNotEmpty(shops)) {
            for (int i = 0; i < selectedIds.size(); i++) {
                String id = selectedIds.get(i);
                for (int j = 0; j < shopsCopy.size(); j++) {
                    if(!TextUtils.isEmpty(id)) {
                        WishShopModel shop = shopsCopy.get(j);
                        if (shop != null && id.equals(shop.getStoreId())) {
                            shops.remove(shopsCopy.get(j));
                            // Stops at the first shop with that id, so one selected id removes at
                            // most one shop.
                            break;
                        }
                    }
                }
            }
            // The selection is cleared only when shops was non-empty.
            selectedIds.clear();
        }
    }

    static String joinIds(List<String> selectedStoreIds) {
        String joinIds = "";
        // Example: ["12", "34", "56"] gives "12,34,56" and a single id gives itself, while null or
        // empty input gives an empty string.
        if(selectedStoreIds != null && selectedStoreIds.size() > 0){
            StringBuilder stringBuilder = new StringBuilder("");
            if(selectedStoreIds.size() == 1){
                joinIds = stringBuilder.append(selectedStoreIds.get(0)).toString();
            }else{
                for (int i = 0; i < selectedStoreIds.size(); i++) {
                    stringBuilder.append(selectedStoreIds.get(i));
                    if(i != selectedStoreIds.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
                joinIds = stringBuilder.toString();
            }
        }
        return joinIds;
    }
}
