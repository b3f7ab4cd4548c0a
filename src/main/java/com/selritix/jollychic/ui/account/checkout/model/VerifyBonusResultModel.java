/*
 * Carries the result of a bonus check as the inherited base-model state plus one integer result,
 * and moves it through an Android Parcel with the base class's state written and read before
 * couponResult.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class VerifyBonusResultModel extends BaseRemoteModel {

    public static final Creator<VerifyBonusResultModel> CREATOR = new Creator<VerifyBonusResultModel>() {
        @Override
        public VerifyBonusResultModel createFromParcel(Parcel in) {
            return new VerifyBonusResultModel(in);
        }

        @Override
        public VerifyBonusResultModel[] newArray(int size) {
            return new VerifyBonusResultModel[size];
        }
    };
    /**
     * Marks a successful check when couponResult equals it; this class leaves that comparison to
     * code that reads getCouponResult.
     */
    public static final int VERIFY_RESULT_CODE_SUCCESS = 1;
    private int couponResult;

    public int getCouponResult() {
        return couponResult;
    }

    public void setCouponResult(int couponResult) {
        this.couponResult = couponResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.couponResult);
    }

    public VerifyBonusResultModel() {
    }

    protected VerifyBonusResultModel(Parcel in) {
        super(in);
        this.couponResult = in.readInt();
    }
}
