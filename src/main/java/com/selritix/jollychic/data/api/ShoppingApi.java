/*
 * Declares the address, region, pickup location, page query and checkout status calls plus several
 * shopping lookups. Each returns an a_2 typed with String.
 */
package com.selritix.jollychic.data.api;

import android.support.annotation.NonNull;

import com.selritix.jollychic.address.request.AddOrEditAddressTask;
import com.selritix.jollychic.address.request.AddressRegionTask;
import com.selritix.jollychic.address.request.PickupLocationRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.DefaultModelRequest;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

public interface ShoppingApi {

    com.android.volley.d.a.a_2<String> getShoppingInfo();

    com.android.volley.d.a.a_2<String> getItemDetail(int itemId);

    com.android.volley.d.a.a_2<String> submitAddressForm(@NonNull AddOrEditAddressTask.Params params);

    com.android.volley.d.a.a_2<String> requestAddressRegion(AddressRegionTask.Params params);

    com.android.volley.d.a.a_2<String> requestPickupLocations(PickupLocationRequest.PickupLocationParams params);

    com.android.volley.d.a.a_2<String> requestPageQuery(DefaultModelRequest.PageQueryParam params);

    /**
     * Takes the AddressModel itself rather than a params object, unlike submitAddressForm.
     */
    com.android.volley.d.a.a_2<String> saveAddress(AddressModel addressModel);

    /**
     * Regions are looked up by a country code string and an int parent id.
     */
    com.android.volley.d.a.a_2<String> getRegionList(String countryCode, int parentId);

    com.android.volley.d.a.a_2<String> getCheckoutStatus(boolean webCheckout);

    com.android.volley.d.a.a_2<String> getShoppingConfig();

    com.android.volley.d.a.a_2<String> getShoppingCount(int layout);

    com.android.volley.d.a.a_2<String> getShoppingTips();

    /**
     * getShoppingStatus and getShoppingDetail both take the same int order id.
     */
    com.android.volley.d.a.a_2<String> getShoppingStatus(int orderId);

    com.android.volley.d.a.a_2<String> getShoppingDetail(int orderId);

}
