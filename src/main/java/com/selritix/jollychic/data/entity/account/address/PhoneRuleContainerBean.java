/*
 * Wraps a server-returned list of PhoneRuleBean phone rules and parcels it after the
 * BaseRemoteBean fields, rebuilding each element through PhoneRuleBean.CREATOR.
 */
package com.selritix.jollychic.data.entity.account.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.account.cart.PhoneRuleBean;

import java.util.List;

/**
 * <p>Description:</p>
 * 电话规则相关bean，对象类型--容器
 */
public class PhoneRuleContainerBean extends BaseRemoteBean {

    private List<PhoneRuleBean> phoneRuleList;

    public List<PhoneRuleBean> getPhoneRuleList() {
        return phoneRuleList;
    }

    public void setPhoneRuleList(List<PhoneRuleBean> phoneRuleList) {
        this.phoneRuleList = phoneRuleList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count and then each element; a null list is written as
        // count -1, which the reading side turns back into null.
        dest.writeTypedList(this.phoneRuleList);
    }

    public PhoneRuleContainerBean() {
    }

    protected PhoneRuleContainerBean(Parcel in) {
        super(in);
        // createTypedArrayList must be given the CREATOR of the same element type that was
        // written, and it returns null when the stored count is -1.
        this.phoneRuleList = in.createTypedArrayList(PhoneRuleBean.CREATOR);
    }

    public static final Parcelable.Creator<PhoneRuleContainerBean> CREATOR = new Parcelable.Creator<PhoneRuleContainerBean>() {
        @Override
        public PhoneRuleContainerBean createFromParcel(Parcel source) {
            return new PhoneRuleContainerBean(source);
        }

        @Override
        public PhoneRuleContainerBean[] newArray(int size) {
            return new PhoneRuleContainerBean[size];
        }
    };

}
