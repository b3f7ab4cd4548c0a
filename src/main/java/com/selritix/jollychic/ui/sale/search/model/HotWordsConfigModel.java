/*
 * Wraps the list of hot words so it can be passed across a Parcel as a single object. The list is
 * the only field written: writeToParcel stores it as a typed list, and the Parcel constructor
 * rebuilds it with HotWordsModel.CREATOR. A null list is therefore restored as null and an empty
 * one as empty.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

public class HotWordsConfigModel extends BaseParcelableModel {

    private ArrayList<HotWordsModel> hotWords;

    public HotWordsConfigModel() {
    }

    public ArrayList<HotWordsModel> getHotWords() {
        return hotWords;
    }

    public void setHotWords(ArrayList<HotWordsModel> hotWords) {
        this.hotWords = hotWords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.hotWords);
    }

    protected HotWordsConfigModel(Parcel in) {
        this.hotWords = in.createTypedArrayList(HotWordsModel.CREATOR);
    }

    public static final Parcelable.Creator<HotWordsConfigModel> CREATOR = new Parcelable.Creator<HotWordsConfigModel>() {
        @Override
        public HotWordsConfigModel createFromParcel(Parcel source) {
            return new HotWordsConfigModel(source);
        }

        @Override
        public HotWordsConfigModel[] newArray(int size) {
            return new HotWordsConfigModel[size];
        }
    };
}
