/*
 * Holds one product property (its name, id, size-guide flag and list of PropertyValueModel
 * entries) and moves it across Android Parcels. writeToParcel and the Parcel constructor must keep
 * the same field order, and the value list travels through PropertyValueModel.CREATOR.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * Property
 */
public class PropertyModel extends BaseParcelableModel {

    private String propName;
    private int propId;
    private List<PropertyValueModel> propValueList;
    private int showSizeGuide;   //Is show the size guide. 1 show，0 not show

    /**
     * Only the exact value 1 counts; 0, 2 and -1 all return false.
     */
    public boolean isNeedShowSizeGuide() {
        return showSizeGuide == 1;
    }

    public List<PropertyValueModel> getPropValueList() {
        return propValueList;
    }

    public void setPropValueList(List<PropertyValueModel> propValueList) {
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

    /**
     * The name is stored after StringUtils2.capitalize, so getPropName returns that result rather
     * than the raw input.
     */
    public void setPropName(String propName) {
        this.propName = StringUtils2.capitalize(propName);
    }

    public int getShowSizeGuide() {
        return showSizeGuide;
    }

    public void setShowSizeGuide(int showSizeGuide) {
        this.showSizeGuide = showSizeGuide;
    }

    public PropertyModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.propName);
        dest.writeInt(this.propId);
        // A typed list writes each element through its own writeToParcel; a null list is written
        // as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.propValueList);
        dest.writeInt(this.showSizeGuide);
    }

    /**
     * Assigns fields directly instead of calling setPropName, so the stored name is not passed
     * through capitalize a second time.
     */
    protected PropertyModel(Parcel in) {
        this.propName = in.readString();
        this.propId = in.readInt();
        this.propValueList = in.createTypedArrayList(PropertyValueModel.CREATOR);
        this.showSizeGuide = in.readInt();
    }

    public static final Parcelable.Creator<PropertyModel> CREATOR = new Parcelable.Creator<PropertyModel>() {
        @Override
        public PropertyModel createFromParcel(Parcel source) {
            return new PropertyModel(source);
        }

        @Override
        public PropertyModel[] newArray(int size) {
            return new PropertyModel[size];
        }
    };
}
