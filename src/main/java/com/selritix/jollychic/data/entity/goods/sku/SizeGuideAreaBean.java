/*
 * One size label with its list of measurement rows for a size guide, made Parcelable. The size
 * string is written first and the list second, and the Parcel constructor reads them back in that
 * order.
 */
package com.selritix.jollychic.data.entity.goods.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;
import java.util.List;

public class SizeGuideAreaBean extends BaseParcelableBean {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SizeGuideAreaBean> CREATOR = new Parcelable.Creator<SizeGuideAreaBean>() {
        @Override
        public SizeGuideAreaBean createFromParcel(Parcel source) {
            return new SizeGuideAreaBean(source);
        }

        @Override
        public SizeGuideAreaBean[] newArray(int size) {
            return new SizeGuideAreaBean[size];
        }
    };

    private String size;
    private List<SizePropertyBean> sizePropertyList;

    public List<SizePropertyBean> getSizePropertyList() {
        return sizePropertyList;
    }

    public void setSizePropertyList(List<SizePropertyBean> sizePropertyList) {
        this.sizePropertyList = sizePropertyList;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * writeList stores each SizePropertyBean through Parcel.writeValue, which also records the
     * element's class name, unlike the typed-list form used by the other beans here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.size);
        dest.writeList(this.sizePropertyList);
    }

    public SizeGuideAreaBean() {
    }

    /**
     * readList fills the list created here and uses the class loader to resolve those class names;
     * a list written as null comes back as an empty list, not null.
     */
    protected SizeGuideAreaBean(Parcel in) {
        this.size = in.readString();
        this.sizePropertyList = new ArrayList<SizePropertyBean>();
        in.readList(this.sizePropertyList, SizePropertyBean.class.getClassLoader());
    }

}
