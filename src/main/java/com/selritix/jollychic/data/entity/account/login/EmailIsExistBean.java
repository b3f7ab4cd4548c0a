/*
 * Carries one integer result from a remote response on top of the BaseRemoteBean fields.
 * writeToParcel lets the base class write first and then adds isExists, and the Parcel constructor
 * reads them back in that same order.
 */
package com.selritix.jollychic.data.entity.account.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * Function:用户输入邮箱后是否存在的结果 Bean
 */

public class EmailIsExistBean extends BaseRemoteBean {

    private int isExists;

    public int getIsExists() {
        return isExists;
    }

    public void setIsExists(int isExists) {
        this.isExists = isExists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, so it must be read last in the Parcel constructor too;
        // swapping the order would make each side read the other's bytes.
        dest.writeInt(this.isExists);
    }

    public EmailIsExistBean() {
    }

    protected EmailIsExistBean(Parcel in) {
        super(in);
        this.isExists = in.readInt();
    }

    public static final Parcelable.Creator<EmailIsExistBean> CREATOR = new Parcelable.Creator<EmailIsExistBean>() {
        @Override
        public EmailIsExistBean createFromParcel(Parcel source) {
            return new EmailIsExistBean(source);
        }

        @Override
        public EmailIsExistBean[] newArray(int size) {
            return new EmailIsExistBean[size];
        }
    };
}
