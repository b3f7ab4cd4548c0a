/*
 * Carries the options for the edit-SKU guide dialog and makes them Parcelable so they can travel
 * in a Bundle or Intent. It adds a left and top margin and a list of brief SKU maps to the base
 * dialog parameters. writeToParcel and the Parcel constructor must keep the same order: base
 * fields, marginLeft, marginTop, then the list. CREATOR calls that constructor when the object is
 * read back.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.DefaultDialogParamsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ly.count.android.sdk.model.ViewTraceModel;

public class EditSkuGuideParamModel extends DefaultDialogParamsModel {

    private int marginLeft;
    private int marginTop;
    List<Map<String, Object>> briefSkuList;


    public EditSkuGuideParamModel(ViewTraceModel vtm) {
        super(vtm);
    }


    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public List<Map<String, Object>> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<Map<String, Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.marginLeft);
        dest.writeInt(this.marginTop);
        // Each map and every value in it must be a type Parcel.writeValue can write, or writing
        // throws a RuntimeException.
        dest.writeList(this.briefSkuList);
    }

    protected EditSkuGuideParamModel(Parcel in) {
        super(in);
        this.marginLeft = in.readInt();
        this.marginTop = in.readInt();
        // The list is created before readList fills it, so after unparcelling briefSkuList is not
        // null even when it holds no maps.
        this.briefSkuList = new ArrayList<>();
        in.readList(this.briefSkuList, Map.class.getClassLoader());
    }

    public static final Parcelable.Creator<EditSkuGuideParamModel> CREATOR = new Parcelable.Creator<EditSkuGuideParamModel>() {
        @Override
        public EditSkuGuideParamModel createFromParcel(Parcel source) {
            return new EditSkuGuideParamModel(source);
        }

        @Override
        public EditSkuGuideParamModel[] newArray(int size) {
            return new EditSkuGuideParamModel[size];
        }
    };
}
