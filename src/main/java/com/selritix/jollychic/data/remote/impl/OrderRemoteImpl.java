/*
 * Implements AccountApi by passing each argument unchanged to a shared ApiAggregate and wrapping
 * the return value with Repo.of, giving an explicit type argument on every call. The methods cover
 * address lookup, saving, paging and defaults, account and balance fetches, a boolean setting, a
 * code check and a coupon fetch by type. Apart from the aggregate set at construction, nothing is
 * kept between calls.
 */
package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.AccountApi;
import com.selritix.jollychic.address.request.AddOrEditAddressTask;
import com.selritix.jollychic.address.request.AddressRegionTask;
import com.selritix.jollychic.address.request.PickupLocationRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.DefaultModelRequest;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

/**
 * api查询远程数据实现-OrderRemoteImpl
 */
public class OrderRemoteImpl implements AccountApi {

    private ApiAggregate dataSource;

    public OrderRemoteImpl(ApiAggregate dataSource){
        super();

        this.dataSource = dataSource;
    }

    @Override
    public Repo<a_2<String>> deleteAddress(int addressId) {
        // Repo.<a_2<String>>of states the type argument outright instead of leaving it to
        // inference; since it matches the declared return type, the result type is the same either
        // way.
        return Repo.<a_2<String>>of(dataSource.getShoppingCount(addressId));
    }

    @Override
    public Repo<a_2<String>> fetchAccount() {
        return Repo.<a_2<String>>of(dataSource.getShoppingInfo());
    }

    @Override
    public Repo<a_2<String>> logout() {
        return Repo.<a_2<String>>of(dataSource.getShoppingConfig());
    }

    @Override
    public Repo<a_2<String>> fetchBalance() {
        return Repo.<a_2<String>>of(dataSource.getShoppingTips());
    }

    @Override
    public Repo<a_2<String>> updateProfile(AddOrEditAddressTask.Params params) {
        return Repo.<a_2<String>>of(dataSource.submitAddressForm(params));
    }

    @Override
    public Repo<a_2<String>> setNewsletter(boolean isEffective) {
        // The boolean is forwarded untouched to getCheckoutStatus, and no other state changes
        // here.
        return Repo.<a_2<String>>of(dataSource.getCheckoutStatus(isEffective));
    }

    @Override
    public Repo<a_2<String>> setDefaultAddress(int addressId) {
        return Repo.<a_2<String>>of(dataSource.getShoppingStatus(addressId));
    }

    @Override
    public Repo<a_2<String>> verifyPhoneCode(String verifCode, int bizType) {
        // The code and bizType go through in this order; the code string is not trimmed or checked
        // for empty.
        return Repo.<a_2<String>>of(dataSource.getRegionList(verifCode, bizType));
    }

    @Override
    public Repo<a_2<String>> fetchCoupons(int type) {
        return Repo.<a_2<String>>of(dataSource.getItemDetail(type));
    }

    @Override
    public Repo<a_2<String>> fetchPickupLocation(PickupLocationRequest.PickupLocationParams params) {
        return Repo.<a_2<String>>of(dataSource.requestPickupLocations(params));
    }

    @Override
    public Repo<a_2<String>> updateAvatar(AddressRegionTask.Params params) {
        return Repo.<a_2<String>>of(dataSource.requestAddressRegion(params));
    }

    @Override
    public Repo<a_2<String>> saveAddress(AddressModel addressModel) {
        // saveAddress sends a whole AddressModel, while updateProfile above sends
        // AddOrEditAddressTask.Params to submitAddressForm. The two take different types and reach
        // different aggregate methods.
        return Repo.<a_2<String>>of(dataSource.saveAddress(addressModel));
    }

    @Override
    public Repo<a_2<String>> fetchAddressById(int addressId) {
        return Repo.<a_2<String>>of(dataSource.getShoppingDetail(addressId));
    }

    @Override
    public Repo<a_2<String>> searchAddresses(DefaultModelRequest.PageQueryParam param) {
        // The paging values live inside PageQueryParam and are not read or checked here.
        return Repo.<a_2<String>>of(dataSource.requestPageQuery(param));
    }
}
