/*
 * Bundles a grouped list of country dialing codes with one separately held code, and carries both
 * across a Parcel after the BaseRemoteBean fields.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class AllAreaCodeBean extends BaseRemoteBean {

    private List<AreaCodeListBean> countryCodeList;
    /**
     * A single AreaCodeBean kept apart from the grouped list. It is written with writeParcelable,
     * which also accepts null.
     */
    private AreaCodeBean current;

    public List<AreaCodeListBean> getCountryCodeList() {
        return countryCodeList;
    }

    public void setCountryCodeList(List<AreaCodeListBean> countryCodeList) {
        this.countryCodeList = countryCodeList;
    }

    public AreaCodeBean getCurrent() {
        return current;
    }

    public void setCurrent(AreaCodeBean current) {
        this.current = current;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.countryCodeList);
        dest.writeParcelable(this.current, flags);
    }

    public AllAreaCodeBean() {
    }

    /**
     * The list is rebuilt through AreaCodeListBean.CREATOR. current is read by readParcelable,
     * which uses the class name stored by writeParcelable and the AreaCodeBean class loader to
     * find its creator.
     */
    protected AllAreaCodeBean(Parcel in) {
        super(in);
        this.countryCodeList = in.createTypedArrayList(AreaCodeListBean.CREATOR);
        this.current = in.readParcelable(AreaCodeBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<AllAreaCodeBean> CREATOR = new Parcelable.Creator<AllAreaCodeBean>() {
        public AllAreaCodeBean createFromParcel(Parcel source) {
            return new AllAreaCodeBean(source);
        }

        public AllAreaCodeBean[] newArray(int size) {
            return new AllAreaCodeBean[size];
        }
    };


}
