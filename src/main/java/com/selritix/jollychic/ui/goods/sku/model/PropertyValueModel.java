/*
 * Holds one selectable value of a product property and moves it across Android Parcels: its ids,
 * names, tip, position, local enable flag, size-guide flag, image links and nested size lists. The
 * two image setters rewrite their input using AppConfigPrefs before storing it, while the Parcel
 * constructor copies stored values back unchanged, so a round trip through a Parcel keeps the
 * already rewritten links. The nested country size types and size properties travel through their
 * own CREATORs, in the same order they are written.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

import java.util.List;

/**
 * Property value
 */
public class PropertyValueModel extends BaseParcelableModel {

    private int propValueId;
    private String propValueName;
    private String propValueTip;
    private int position;
    /**
     * A plain flag with no link to showSizeGuide; it is the only boolean field and crosses the
     * Parcel as a single byte.
     */
    private boolean enableLocal;
    private int propId;
    private String propName;
    //1: has size guide，0: no size guide
    private int showSizeGuide;
    private String imgUrlForGallery;
    private String wholeImgLink;
    private List<CountrySizeTypeModel> countrySizeTypeList;
    private List<PropertySizeModel> propertyList;


    public boolean isShowSizeGuide() {
        return showSizeGuide == 1;
    }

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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isEnableLocal() {
        return enableLocal;
    }

    public void setEnableLocal(boolean enableLocal) {
        this.enableLocal = enableLocal;
    }

    public int getPropId() {
        return propId;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public String getImgUrlForGallery() {
        return imgUrlForGallery;
    }

    public void setImgUrlForGallery(String imgUrlForGallery) {
        // TextUtils.isEmpty treats both null and "" as empty, and those are stored unchanged. Any
        // other value gets the picture URL prefix from AppConfigPrefs, so "a.jpg" becomes that
        // prefix followed by "a.jpg". The prefix is added on every call, so a value read back from
        // getImgUrlForGallery and set again carries it twice.
        if (!TextUtils.isEmpty(imgUrlForGallery)) {
            this.imgUrlForGallery = AppConfigPrefs.getInstance().getPicUrl() + imgUrlForGallery;
        } else {
            this.imgUrlForGallery = imgUrlForGallery;
        }
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        // Unlike the gallery setter, there is no empty check here; the raw link and the third
        // picture suffix from AppConfigPrefs both go to GoodsHelper.buildImageName, and whatever
        // it returns is stored.
        AppConfigPrefs prefs = AppConfigPrefs.getInstance();
        this.wholeImgLink = GoodsHelper.buildImageName(wholeImgLink, prefs.getPicSuffix3());
    }

    public List<CountrySizeTypeModel> getCountrySizeTypeList() {
        return countrySizeTypeList;
    }

    public void setCountrySizeTypeList(List<CountrySizeTypeModel> countrySizeTypeList) {
        this.countrySizeTypeList = countrySizeTypeList;
    }

    public List<PropertySizeModel> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<PropertySizeModel> propertyList) {
        this.propertyList = propertyList;
    }

    public int getShowSizeGuide() {
        return showSizeGuide;
    }

    public void setShowSizeGuide(int showSizeGuide) {
        this.showSizeGuide = showSizeGuide;
    }

    public PropertyValueModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.propValueId);
        dest.writeString(this.propValueName);
        dest.writeString(this.propValueTip);
        dest.writeInt(this.position);
        // Booleans are written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.enableLocal ? (byte) 1 : (byte) 0);
        dest.writeInt(this.propId);
        dest.writeString(this.propName);
        dest.writeInt(this.showSizeGuide);
        dest.writeString(this.imgUrlForGallery);
        dest.writeString(this.wholeImgLink);
        dest.writeTypedList(this.countrySizeTypeList);
        dest.writeTypedList(this.propertyList);
    }

    /**
     * Reads in exactly the order writeToParcel writes, and assigns the image fields directly so
     * the AppConfigPrefs rewriting in their setters is not applied again.
     */
    protected PropertyValueModel(Parcel in) {
        this.propValueId = in.readInt();
        this.propValueName = in.readString();
        this.propValueTip = in.readString();
        this.position = in.readInt();
        this.enableLocal = in.readByte() != 0;
        this.propId = in.readInt();
        this.propName = in.readString();
        this.showSizeGuide = in.readInt();
        this.imgUrlForGallery = in.readString();
        this.wholeImgLink = in.readString();
        this.countrySizeTypeList = in.createTypedArrayList(CountrySizeTypeModel.CREATOR);
        this.propertyList = in.createTypedArrayList(PropertySizeModel.CREATOR);
    }

    public static final Parcelable.Creator<PropertyValueModel> CREATOR = new Parcelable.Creator<PropertyValueModel>() {
        @Override
        public PropertyValueModel createFromParcel(Parcel source) {
            return new PropertyValueModel(source);
        }

        @Override
        public PropertyValueModel[] newArray(int size) {
            return new PropertyValueModel[size];
        }
    };
}
