/*
 * Carries a step code, its message text and a discard flag for one stage prompt of the cart, and
 * moves the three values across a Parcel.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 购物车四个环节提示语Model
 */
public class StepInfoModel extends BaseParcelableModel {

    /** 丢弃 */
    private static final int DISCARD = 1;

    private int step;//环节状态码：1：文案；2：蓝色文案；3：金额(没有货币符号的double数值)；4：百分比(没有%的double数值)
    private String msg;//环节内容
    private int isInvalid;//因为丢弃环节或者宝贝失效模型数据

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    /**
     * True only when isInvalid is 1 (DISCARD); the default 0 or any other value counts as valid.
     */
    public boolean isInValid() {
        return this.isInvalid == DISCARD;
    }

    /**
     * Writes step, msg and isInvalid in the order the Parcel constructor reads them, so the two
     * must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.step);
        dest.writeString(this.msg);
        dest.writeInt(this.isInvalid);
    }

    public StepInfoModel() {
        super();
    }

    protected StepInfoModel(Parcel in) {
        this.step = in.readInt();
        this.msg = in.readString();
        this.isInvalid = in.readInt();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<StepInfoModel> CREATOR = new Parcelable.Creator<StepInfoModel>() {
        @Override
        public StepInfoModel createFromParcel(Parcel source) {
            return new StepInfoModel(source);
        }

        @Override
        public StepInfoModel[] newArray(int size) {
            return new StepInfoModel[size];
        }
    };
}
