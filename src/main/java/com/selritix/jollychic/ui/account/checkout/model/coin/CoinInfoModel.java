/*
 * Holds one coin-deduction offer for checkout: the user's coin count, its money value, the coins
 * to deduct, an availability code, whether the user chose coins, and a success flag. The getters
 * and setters only store values. writeToParcel appends these six fields after the base model's
 * data, and the Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.account.checkout.model.coin;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class CoinInfoModel extends BaseRemoteModel {

    /**
     * These are named int codes. FLAG_COIN_OFF and FLAG_COIN_USE_SUCCESS both equal 1, so they can
     * be told apart only by the field they are compared with.
     */
    public static final int FLAG_COIN_ON = 2;
    public static final int FLAG_COIN_OFF = 1;
    public static final int FLAG_COIN_USE_SUCCESS = 1;

    private int deductCoinNum;
    private int coinNum;
    private double coinAmount;
    private int isAvailable;
    private boolean isChoosed;
    private int useCoinsSuccessFlag;

    public int getUseCoinsSuccessFlag() {
        return useCoinsSuccessFlag;
    }

    public void setUseCoinsSuccessFlag(int useCoinsSuccessFlag) {
        this.useCoinsSuccessFlag = useCoinsSuccessFlag;
    }

    public int getDeductCoinNum() {
        return deductCoinNum;
    }

    public void setDeductCoinNum(int deductCoinNum) {
        this.deductCoinNum = deductCoinNum;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public double getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(double coinAmount) {
        this.coinAmount = coinAmount;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    //region 以下是序列化必备代码
    public CoinInfoModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base model's data goes first so that super(in) in the Parcel constructor reads it
        // before this class's fields. The six values follow in an order that differs from
        // declaration order, and the reads below must match it exactly.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.coinNum);
        dest.writeDouble(this.coinAmount);
        dest.writeInt(this.isAvailable);
        // The boolean is written as one byte, 1 or 0, and read back with != 0.
        dest.writeByte(this.isChoosed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.deductCoinNum);
        dest.writeInt(this.useCoinsSuccessFlag);
    }

    protected CoinInfoModel(Parcel in) {
        super(in);
        this.coinNum = in.readInt();
        this.coinAmount = in.readDouble();
        this.isAvailable = in.readInt();
        this.isChoosed = in.readByte() != 0;
        this.deductCoinNum = in.readInt();
        this.useCoinsSuccessFlag = in.readInt();
    }

    public static final Parcelable.Creator<CoinInfoModel> CREATOR = new Parcelable.Creator<CoinInfoModel>() {
        @Override
        public CoinInfoModel createFromParcel(Parcel source) {
            return new CoinInfoModel(source);
        }

        @Override
        public CoinInfoModel[] newArray(int size) {
            return new CoinInfoModel[size];
        }
    };
    //endregion
}
