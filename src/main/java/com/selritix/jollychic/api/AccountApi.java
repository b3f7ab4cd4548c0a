/*
 * Declares account calls for addresses, profile, phone checks, newsletter, logout, balance and
 * coupons, and each method returns Repo<a_2<String>>. Some take bare ids or flags, while others
 * take a parameter object from a request or task class.
 */
package com.selritix.jollychic.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.address.request.AddOrEditAddressTask;
import com.selritix.jollychic.address.request.AddressRegionTask;
import com.selritix.jollychic.address.request.PickupLocationRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.DefaultModelRequest;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

/**
 * <p>带参数的API接口(For Model)</p>
 */
public interface AccountApi {

    //获取用户账户信息
    Repo<a_2<String>> fetchAccount();

    //删除地址
    Repo<a_2<String>> deleteAddress(int addressId);

    /**
     * Takes AddOrEditAddressTask.Params, so any change to that type changes what this call
     * receives.
     */
    Repo<a_2<String>> updateProfile(
            AddOrEditAddressTask.Params taskParams);

    /**
     * Takes AddressRegionTask.Params as its only argument.
     */
    Repo<a_2<String>> updateAvatar(AddressRegionTask.Params params);

    //查询门店信息
    Repo<a_2<String>> fetchPickupLocation(PickupLocationRequest.PickupLocationParams params);

    //查询用户地址，分页查询
    Repo<a_2<String>> searchAddresses(DefaultModelRequest.PageQueryParam param);

    //保存地址
    Repo<a_2<String>> saveAddress(AddressModel addressModel);

    //校验手机号码是否真实
    Repo<a_2<String>> verifyPhoneCode(String phone, int resend);

    //更新订阅信息
    Repo<a_2<String>> setNewsletter(boolean subscribe);

    //退出登录
    Repo<a_2<String>> logout();

    //设置默认地址
    Repo<a_2<String>> setDefaultAddress(int addressId);

    //查询账户余额
    Repo<a_2<String>> fetchBalance();

    //查询用户所有的优惠券
    Repo<a_2<String>> fetchCoupons(int type);

    /**
     * The single int argument is named type, as in fetchCoupons.
     */
    Repo<a_2<String>> fetchAddressById(int type);
}
