/*
 * One value of a goods property, made Parcelable: its id, name and tip text, two image links, a
 * list of size types and a list of size rows. writeToParcel and the protected Parcel constructor
 * move the seven fields in one order. The nested lists are written element by element through
 * their own writeToParcel and rebuilt through CountrySizeTypeBean.CREATOR and
 * PropertySizeModel.CREATOR, so those classes must also read and write in matching order.
 * PropertyBean rebuilds its value list through this class's CREATOR.
 */
package com.selritix.jollychic.data.entity.goods.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;
import com.selritix.jollychic.ui.goods.sku.model.PropertySizeModel;

import java.util.List;

/**
 * <BR/>Description: 属性值实体
 */
public class PropertyValueBean extends BaseParcelableBean {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PropertyValueBean> CREATOR = new Parcelable.Creator<PropertyValueBean>() {
        // Delegates to the Parcel constructor, which is what PropertyBean's createTypedArrayList
        // calls for each element.
        @Override
        public PropertyValueBean createFromParcel(android.os.Parcel source) {
            return new PropertyValueBean(source);
        }

        @Override
        public PropertyValueBean[] newArray(int size) {
            return new PropertyValueBean[size];
        }
    };

    /** 属性值id */
    private int propValueId;
    /** 属性值名称 */
    private String propValueName;
    /** 属性值提示信息 */
    private String propValueTip;
    /**
     * Written and read right after propValueTip and before wholeImgLink; keep that slot in both
     * Parcel methods if the field moves.
     */
    private String imgUrl;
    /** 属性值大图链接 */
    private String wholeImgLink;
    /** 尺码类型列表 */
    private List<CountrySizeTypeBean> countrySizeTypeList;
    /** 尺码列表 */
    private List<PropertySizeModel> propertyList;

    public int getPropValueId() {
        return propValueId;
    }

    public void setPropValueId(int propValueId) {
        this.propValueId = propValueId;
    }

    public String getPropValueName() {
        return propValueName;
    }

    public void setPropValueName(String propValueName) {
        this.propValueName = propValueName;
    }

    public String getPropValueTip() {
        return propValueTip;
    }

    public void setPropValueTip(String propValueTip) {
        this.propValueTip = propValueTip;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public List<CountrySizeTypeBean> getCountrySizeTypeList() {
        return countrySizeTypeList;
    }

    public void setCountrySizeTypeList(List<CountrySizeTypeBean> countrySizeTypeList) {
        this.countrySizeTypeList = countrySizeTypeList;
    }

    public List<PropertySizeModel> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<PropertySizeModel> propertyList) {
        this.propertyList = propertyList;
    }

    public PropertyValueBean() {
    }

    /**
     * The primitive id goes first, then four strings, then the two typed lists; writeTypedList
     * writes -1 in place of a length for a null list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.propValueId);
        dest.writeString(this.propValueName);
        dest.writeString(this.propValueTip);
        dest.writeString(this.imgUrl);
        dest.writeString(this.wholeImgLink);
        dest.writeTypedList(this.countrySizeTypeList);
        dest.writeTypedList(this.propertyList);
    }

    /**
     * Reads in the write order; each typed list comes back null if null was written, otherwise as
     * a new ArrayList built by the element type's CREATOR.
     */
    protected PropertyValueBean(Parcel in) {
        this.propValueId = in.readInt();
        this.propValueName = in.readString();
        this.propValueTip = in.readString();
        this.imgUrl = in.readString();
        this.wholeImgLink = in.readString();
        this.countrySizeTypeList = in.createTypedArrayList(CountrySizeTypeBean.CREATOR);
        this.propertyList = in.createTypedArrayList(PropertySizeModel.CREATOR);
    }

}
