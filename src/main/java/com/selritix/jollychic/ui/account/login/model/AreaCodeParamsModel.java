/*
 * Carries an area-code list, a list of first letters and a login-page flag between screens as a
 * Parcelable, on top of the base view parameters. writeToParcel and the Parcel constructor must
 * keep the same order: base fields first, then the typed list, the string list and the flag byte.
 * Adding a field means adding it at the same position in both places.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

public class AreaCodeParamsModel extends BaseViewParamsModel {
    /**
     * Android uses CREATOR to rebuild the model from a Parcel, for example when it is read back
     * from an Intent or Bundle.
     */
    public static final Creator<AreaCodeParamsModel> CREATOR = new Creator<AreaCodeParamsModel>() {
        @Override
        public AreaCodeParamsModel createFromParcel(Parcel in) {
            return new AreaCodeParamsModel(in);
        }

        @Override
        public AreaCodeParamsModel[] newArray(int size) {
            return new AreaCodeParamsModel[size];
        }
    };

    private ArrayList<AreaCodeModel> areaCodeModelList;
    private List<String> firstLetterList;
    private boolean isLoginPage;

    /**
     * Leaves both lists null and the flag false until the setters are called.
     */
    public AreaCodeParamsModel() {}

    public AreaCodeParamsModel(ViewTraceModel viewTraceModel, int launchMode) {
        super(viewTraceModel, launchMode);
    }

    public ArrayList<AreaCodeModel> getAreaCodeModelList() {
        return areaCodeModelList;
    }

    public void setAreaCodeModelList(ArrayList<AreaCodeModel> areaCodeModelList) {
        this.areaCodeModelList = areaCodeModelList;
    }

    public List<String> getFirstLetterList() {
        return firstLetterList;
    }

    public void setFirstLetterList(List<String> firstLetterList) {
        this.firstLetterList = firstLetterList;
    }

    public boolean isLoginPage() {
        return isLoginPage;
    }

    public void setLoginPage(boolean loginPage) {
        isLoginPage = loginPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.areaCodeModelList);
        dest.writeStringList(this.firstLetterList);
        // The flag is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isLoginPage ? (byte) 1 : (byte) 0);
    }

    protected AreaCodeParamsModel(Parcel in) {
        super(in);
        // A null list written by writeTypedList reads back as null here, not as an empty list;
        // each element is rebuilt with AreaCodeModel.CREATOR.
        this.areaCodeModelList = in.createTypedArrayList(AreaCodeModel.CREATOR);
        this.firstLetterList = in.createStringArrayList();
        this.isLoginPage = in.readByte() != 0;
    }
}
