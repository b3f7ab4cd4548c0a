/*
 * Parcelable pair of a goods id and a review id. The parcel holds just the two ints, goodsId first
 * and reviewId second, and the protected Parcel constructor reads them in that order. Nothing from
 * BaseParcelableModel is written.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ReviewDetailModel extends BaseParcelableModel{

    private int goodsId;

    private int reviewId;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getReviewId() {
        return reviewId;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsId);
        dest.writeInt(this.reviewId);
    }

    /**
     * Leaves both ids at 0 until the setters run.
     */
    public ReviewDetailModel() {
    }

    protected ReviewDetailModel(Parcel in) {
        this.goodsId = in.readInt();
        this.reviewId = in.readInt();
    }

    public static final Parcelable.Creator<ReviewDetailModel> CREATOR = new Parcelable.Creator<ReviewDetailModel>() {
        @Override
        public ReviewDetailModel createFromParcel(Parcel source) {
            return new ReviewDetailModel(source);
        }

        @Override
        public ReviewDetailModel[] newArray(int size) {
            return new ReviewDetailModel[size];
        }
    };
}
