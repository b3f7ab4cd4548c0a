/*
 * Carries the request data for sending an SMS code: a country number, a phone number and a use
 * type, with named int constants for some use-type values. All three fields are parceled in
 * declaration order, with no superclass data.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The USER_TYPE_ constants name codes 5 to 13, 18 and 20 from the useType comment. Codes 1 to 4
 * listed there have no constant.
 */
public class SendSmsParamModel extends BaseParcelableModel {

    /**用户类型-绑定手机**/
    public static final int USER_TYPE_BIND_PHONE = 7;
    /**用户类型-已经存在的手机**/
    public static final int USER_TYPE_EXIST_PHONE = 8;
    /**用户类型-修改保险柜密码**/
    public static final int USER_TYPE_FORGOT_PAYMENT_PASSWORD = 9;
    /**用户类型-忘记密码**/
    public static final int USER_TYPE_FORGET_PASSWORD = 6;
    /**用户类型-手机号注册**/
    public static final int USER_TYPE_PHONE_REGISTER = 5;
    /**用户类型-支付密码（安全中心）**/
    public static final int USER_TYPE_SAFE = 10;
    /**用户类型-设置密码**/
    public static final int USER_TYPE_SET_PASSWORD = 13;
    /**用户类型-未注册用户结账**/
    public static final int USER_TYPE_UN_REGISTER_CHECKOUT = 12;
    /**用户类型-快捷登录**/
    public static final int USER_TYPE_SMS_QUICK_LOGIN = 11;
    /**用户类型-社交平台登录验证手机**/
    public static final int USER_TYPE_SOCIAL_LOGIN = 18;
    /**用户类型-支付-绑定手机**/
    public static final int USER_TYPE_PAYMENT_BIND = 20;

    /**初始点击次数**/
    public static final int INIT_CLICK_COUNT = 1;

    /** 国家码 **/
    private String contryNumber;
    /** 手机号 **/
    private String phone;
    /** 用户类型：1、旧手机；2、新手机 3、旧邮箱；4、新邮箱；5、手机号注册 6、forget提交接口 7、profile绑定手机 8、outCoupon绑定手机
     *  9:忘记支付密码；10:安全中心；11:快捷登录；12:未注册用户结账  13:设置密码 ;  18：社交平台登录 20：支付-绑定手机 **/
    private int useType;
    public String getContryNumber() {
        return contryNumber;
    }

    public void setContryNumber(String contryNumber) {
        this.contryNumber = contryNumber;
    }
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    /**
     * Returns whatever int was last set; 0 on a new instance, which matches none of the constants.
     */
    public int getUseType() {
        return useType;
    }

    /**
     * Takes any int without checking it against the USER_TYPE_ constants.
     */
    public void setUseType(int useType) {
        this.useType = useType;
    }



    /**
     * Returns 0 because the fields are two strings and an int, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Country number, then phone, then use type. The parcel constructor reads the same three
        // in this order, and null strings come back as null.
        dest.writeString(this.contryNumber);
        dest.writeString(this.phone);
        dest.writeInt(this.useType);
    }

    public SendSmsParamModel() {
    }

    protected SendSmsParamModel(Parcel in) {
        this.contryNumber = in.readString();
        this.phone = in.readString();
        this.useType = in.readInt();
    }

    public static final Parcelable.Creator<SendSmsParamModel> CREATOR = new Parcelable.Creator<SendSmsParamModel>() {
        @Override
        public SendSmsParamModel createFromParcel(Parcel source) {
            return new SendSmsParamModel(source);
        }

        @Override
        public SendSmsParamModel[] newArray(int size) {
            return new SendSmsParamModel[size];
        }
    };
}
