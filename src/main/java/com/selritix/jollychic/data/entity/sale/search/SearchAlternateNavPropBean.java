package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * Search display property pager related product
 */
public class SearchAlternateNavPropBean extends BaseParcelableBean {
    private List<SearchPropertyBean> propertyList;

    public List<SearchPropertyBean> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<SearchPropertyBean> propertyList) {
        this.propertyList = propertyList;
    }

    /**
     * Writes only the property list; the constructor below reads exactly this one entry.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.propertyList);
    }

    public SearchAlternateNavPropBean() {
    }

    /**
     * SearchPropertyBean.CREATOR rebuilds each element; a null list comes back as null, while a
     * declared List is restored as an ArrayList.
     */
    protected SearchAlternateNavPropBean(Parcel in) {
        this.propertyList = in.createTypedArrayList(SearchPropertyBean.CREATOR);
    }

    public static final Parcelable.Creator<SearchAlternateNavPropBean> CREATOR = new Parcelable.Creator<SearchAlternateNavPropBean>() {
        @Override public SearchAlternateNavPropBean createFromParcel(Parcel source) {
            return new SearchAlternateNavPropBean(source);
        }

        @Override public SearchAlternateNavPropBean[] newArray(int size) {
            return new SearchAlternateNavPropBean[size];
        }
    };
}
