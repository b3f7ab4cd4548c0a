/*
 * Copies the server's user-info bean into UserAccountInfoModel through the BaseServerMapper hooks,
 * mostly field for field. Two values are derived instead of copied. The phone number is the whole
 * number with its country prefix removed. The set-password flag is a boolean from an int code.
 * Everything else, including the whole number and country number themselves, passes through
 * unchanged.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.profile.UserInfoBean;

/**
 * Get user info mapper.
 */
public class GetUserInfoMapper extends BaseServerMapper<UserInfoBean, UserAccountInfoModel> {

    /** Create a data model. */
    @Override
    @NonNull
    protected UserAccountInfoModel createModel() {
        return new UserAccountInfoModel();
    }


    /** Transform self model. */
    @Override
    protected void transformSelf(@NonNull UserInfoBean bean, @NonNull UserAccountInfoModel model) {
        model.setUserId(bean.getUserId());
        model.setUserName(bean.getUserName());
        model.setBalance(bean.getBalance());
        model.setCountry(bean.getCountry());
        model.setBirth(bean.getBirth());
        model.setGender(bean.getGender());
        model.setUserPic(bean.getUserPic());
        model.setAlias(bean.getAlias());
        model.setSignature(bean.getSignature());
        model.setCareer(bean.getCareer());
        model.setIsMembership(bean.getIsMembership());
        model.setChicCoins(bean.getChicCoins());
        model.setEmail(bean.getEmail());
        model.setWholeMobilePhone(bean.getWholeMobilePhone());
        model.setCountryNumber(bean.getCountryNumber());

        // Uses the bean's own whole number and country number, not the model's copies set above.
        model.setPhone(getPhone4WholeMobilePhone(bean));
        // Only an exact 1 sets the flag; 0 or any other value leaves it false.
        model.setShowSetPassword(bean.getIsSetPassword() == 1);
        model.setRefundAccount(bean.getRefundAccount());
        model.setShowRefundAccount(bean.getShowRefundAccount());
    }

    /** Phone number = whole mobile phone without the leading country number. */
    private String getPhone4WholeMobilePhone(UserInfoBean remote) {
        String wholeMobilePhone = remote.getWholeMobilePhone();
        String countryPhoneCode = remote.getCountryNumber();

        // Both strings must be non-empty, or phone becomes null even when a whole number exists.
        if (!TextUtils.isEmpty(wholeMobilePhone) && !TextUtils.isEmpty(countryPhoneCode)) {
            // Example: whole "44123" with country "44" gives "123"; with country "33" the whole
            // number comes back unchanged.
            return wholeMobilePhone.startsWith(countryPhoneCode)
                    ? wholeMobilePhone.substring(countryPhoneCode.length()) : wholeMobilePhone;
        }

        return null;
    }


}
