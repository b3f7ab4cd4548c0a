/*
 * Carries a list of ExchangeRateModel entries on top of the fields of BaseRemoteModel, and makes
 * the whole object Parcelable so it can be put into a Bundle or Intent.
 */
package com.selritix.jollychic.ui.other.currency.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.logic.model.ExchangeRateModel;

import java.util.List;

/**
 * 类描述：币种列表Model
 */
public class CurrencyListModel extends BaseRemoteModel {

    private List<ExchangeRateModel> currencyList;

    public CurrencyListModel() {}

    /**
     * Reads in the same order that writeToParcel writes: the parent's fields through super first,
     * then the typed list. Changing one side without the other would misalign the parcel.
     */
    protected CurrencyListModel(Parcel in) {
        super(in);
        currencyList = in.createTypedArrayList(ExchangeRateModel.CREATOR);
    }

    public List<ExchangeRateModel> getCurrencyList() {
        return currencyList;
    }

    public void setCurrencyList(List<ExchangeRateModel> currencyList) {
        this.currencyList = currencyList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList also accepts a null list, and createTypedArrayList reads that back as
        // null, so an unset list stays null after a round trip.
        dest.writeTypedList(this.currencyList);
    }

    public static final Parcelable.Creator<CurrencyListModel> CREATOR = new Parcelable.Creator<CurrencyListModel>() {
        @Override
        public CurrencyListModel createFromParcel(Parcel source) {
            return new CurrencyListModel(source);
        }

        @Override
        public CurrencyListModel[] newArray(int size) {
            return new CurrencyListModel[size];
        }
    };

}
