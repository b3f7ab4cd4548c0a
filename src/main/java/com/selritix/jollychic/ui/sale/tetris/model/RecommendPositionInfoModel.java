/*
 * Parcelable holder for two strings, an image link and a message, with getters and setters and
 * nothing derived from them. Both values are stored as they are set, including null.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Recommend position information model
 */

public class RecommendPositionInfoModel extends BaseParcelableModel{

    /**
     * Android rebuilds instances through this static creator, which calls the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RecommendPositionInfoModel> CREATOR =
            new Parcelable.Creator<RecommendPositionInfoModel>() {
                @Override
                public RecommendPositionInfoModel createFromParcel(Parcel in) {
                    return new RecommendPositionInfoModel(in);
                }

                @Override
                public RecommendPositionInfoModel[] newArray(int size) {
                    return new RecommendPositionInfoModel[size];
                }
            };

    private String wholeImgLink;

    private String msg;


    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // wholeImgLink is written before msg, and the Parcel constructor must read them in that
        // same order; no superclass state is written or read here.
        dest.writeString(this.wholeImgLink);
        dest.writeString(this.msg);
    }

    public RecommendPositionInfoModel() {
        super();
    }

    protected RecommendPositionInfoModel(Parcel in) {
        this.wholeImgLink = in.readString();
        this.msg = in.readString();
    }
}
