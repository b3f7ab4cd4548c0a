/*
 * Holds a recommendation position's image link and message and moves them through an Android
 * Parcel as two strings in fixed order. EdtionRecommendGoodsListBean embeds this bean with
 * writeParcelable.
 */
package com.selritix.jollychic.data.entity.sale.tetris;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Description Recommend position info of a recommendation module
 */
public class RecommendPositionInfoBean extends BaseParcelableBean {

    private String wholeImgLink;
    private String msg;

    public RecommendPositionInfoBean() {
    }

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
        // Both fields are strings, so swapping their order on one side throws no error. It only
        // swaps wholeImgLink with msg when the bean is read back. Null values stay null.
        dest.writeString(this.wholeImgLink);
        dest.writeString(this.msg);
    }


    protected RecommendPositionInfoBean(Parcel in) {
        this.wholeImgLink = in.readString();
        this.msg = in.readString();
    }

    /**
     * createFromParcel calls the protected constructor; newArray returns an all-null array of the
     * given size.
     */
    public static final Parcelable.Creator<RecommendPositionInfoBean> CREATOR = new Parcelable.Creator<RecommendPositionInfoBean>() {
        @Override
        public RecommendPositionInfoBean createFromParcel(Parcel source) {
            return new RecommendPositionInfoBean(source);
        }

        @Override
        public RecommendPositionInfoBean[] newArray(int size) {
            return new RecommendPositionInfoBean[size];
        }
    };

}
