/*
 * One goods property, made Parcelable: its id and name, its list of values and a flag for showing
 * the size guide. writeToParcel and the protected Parcel constructor move the four fields in the
 * same order: name, id, value list, flag. Neither method touches the superclass, so the two stay
 * symmetric.
 */
package com.selritix.jollychic.data.entity.goods.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * <BR/>Description: 属性实体
 */
public class PropertyBean extends BaseParcelableBean {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PropertyBean> CREATOR = new Parcelable.Creator<PropertyBean>() {
        @Override
        public PropertyBean createFromParcel(Parcel source) {
            return new PropertyBean(source);
        }

        @Override
        public PropertyBean[] newArray(int size) {
            return new PropertyBean[size];
        }
    };

    /** 属性 id */
    private int propId;
    /** 属性名称 */
    private String propName;
    /** 属性值集合 */
    private List<PropertyValueBean> propValueList;
    /** 是否显示SizeGuide */
    private int showSizeGuide;

    public List<PropertyValueBean> getPropValueList() {
        return propValueList;
    }

    public void setPropValueList(List<PropertyValueBean> propValueList) {
        this.propValueList = propValueList;
    }

    public int getPropId() {
        return propId;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public int getShowSizeGuide() {
        return showSizeGuide;
    }

    public void setShowSizeGuide(int showSizeGuide) {
        this.showSizeGuide = showSizeGuide;
    }

    public PropertyBean() {
    }

    /**
     * writeTypedList writes the list length and then each PropertyValueBean through its own
     * writeToParcel; a null list is written as a length of -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.propName);
        dest.writeInt(this.propId);
        dest.writeTypedList(this.propValueList);
        dest.writeInt(this.showSizeGuide);
    }

    /**
     * createTypedArrayList turns a length of -1 back into null, and otherwise builds each element
     * through PropertyValueBean.CREATOR, so the read order must match writeToParcel exactly.
     */
    protected PropertyBean(Parcel in) {
        this.propName = in.readString();
        this.propId = in.readInt();
        this.propValueList = in.createTypedArrayList(PropertyValueBean.CREATOR);
        this.showSizeGuide = in.readInt();
    }

}
