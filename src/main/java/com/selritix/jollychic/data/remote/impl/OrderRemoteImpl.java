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

    /**
     * Every call delegates to this aggregate, so all methods share whatever network setup it
     * holds.
     */
    private ApiAggregate dataSource;

    /**
     * The source is stored as given, without a null check; a null source fails only on the first
     * API call.
     */
    public OrderRemoteImpl(ApiAggregate dataSource){
        super();

        this.dataSource = dataSource;
    }

    @Override
    public Repo<a_2<String>> deleteAddress(int addressId) {
        // Each method wraps the aggregate's result in Repo unchanged, adding no caching, retry or
        // parsing here.
        return Repo.<a_2<String>>of(dataSource.deleteAddress(addressId));
    }

    @Override
    public Repo<a_2<String>> fetchAccount() {
        return Repo.<a_2<String>>of(dataSource.fetchAccount());
    }

    @Override
    public Repo<a_2<String>> logout() {
        return Repo.<a_2<String>>of(dataSource.logout());
    }

    @Override
    public Repo<a_2<String>> fetchBalance() {
        return Repo.<a_2<String>>of(dataSource.fetchBalance());
    }

    @Override
    public Repo<a_2<String>> updateProfile(AddOrEditAddressTask.Params params) {
        return Repo.<a_2<String>>of(dataSource.updateProfile(params));
    }

    @Override
    public Repo<a_2<String>> setNewsletter(boolean isEffective) {
        return Repo.<a_2<String>>of(dataSource.setNewsletter(isEffective));
    }

    @Override
    public Repo<a_2<String>> setDefaultAddress(int addressId) {
        return Repo.<a_2<String>>of(dataSource.setDefaultAddress(addressId));
    }

    @Override
    public Repo<a_2<String>> verifyPhoneCode(String verifCode, int bizType) {
        return Repo.<a_2<String>>of(dataSource.verifyPhoneCode(verifCode, bizType));
    }

    @Override
    public Repo<a_2<String>> fetchCoupons(int type) {
        return Repo.<a_2<String>>of(dataSource.fetchCoupons(type));
    }

    @Override
    public Repo<a_2<String>> updateAvatar(PickupLocationRequest.PickupLocationParams params) {
        return Repo.<a_2<String>>of(dataSource.updateAvatar(params));
    }

    @Override
    public Repo<a_2<String>> fetchRegions(AddressRegionTask.Params params) {
        return Repo.<a_2<String>>of(dataSource.fetchRegions(params));
    }

    @Override
    public Repo<a_2<String>> saveAddress(AddressModel addressModel) {
        return Repo.<a_2<String>>of(dataSource.saveAddress(addressModel));
    }

    @Override
    public Repo<a_2<String>> fetchAddressById(int addressId) {
        return Repo.<a_2<String>>of(dataSource.fetchAddressById(addressId));
    }

    @Override
    public Repo<a_2<String>> fetchPage(DefaultModelRequest.PageQueryParam param) {
        return Repo.<a_2<String>>of(dataSource.fetchPage(param));
    }
}
