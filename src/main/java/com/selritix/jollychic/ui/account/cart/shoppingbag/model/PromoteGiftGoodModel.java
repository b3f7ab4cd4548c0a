/*
 * Describes one gift card in the gift picker: the goods detail, a message, and four independent
 * boolean flags for the selected, first-of-step, checked and grey states. It extends
 * BaseParcelableModel and writes only its own fields. The Parcel constructor reads them in exactly
 * the write order: goodModel, then msg, then the four flag bytes. Adding or moving a field
 * therefore means changing both places the same way.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class PromoteGiftGoodModel extends BaseParcelableModel {

    /** 商品详情信息 */
    private ShoppingGoodModel goodModel;
    /**
     * 提示信息
     * */
    private String msg;
    /**
     * 卡片是否选中
     * */
    private boolean isSelected;
    /**
     * 阶梯赠品的第一个赠品
     * */
    private boolean isStepFirstOne;
    /**
     * 商品点击选中
     * */
    private boolean isChecked;
    /**
     * 商品不为灰色
     * */
    private boolean isNotGrey;

    public PromoteGiftGoodModel() {
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isStepFirstOne() {
        return isStepFirstOne;
    }

    public void setStepFirstOne(boolean stepFirstOne) {
        isStepFirstOne = stepFirstOne;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public ShoppingGoodModel getGoodModel() {
        return goodModel;
    }

    public void setGoodModel(ShoppingGoodModel goodModel) {
        this.goodModel = goodModel;
    }

    public boolean isNotGrey() {
        return isNotGrey;
    }

    public void setNotGrey(boolean notGrey) {
        isNotGrey = notGrey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.goodModel, flags);
        dest.writeString(this.msg);
        // Each boolean becomes one byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isStepFirstOne ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNotGrey ? (byte) 1 : (byte) 0);
    }

    protected PromoteGiftGoodModel(Parcel in) {
        // ShoppingGoodModel's class loader is passed so that readParcelable can locate that
        // class's CREATOR for the nested model.
        this.goodModel = in.readParcelable(ShoppingGoodModel.class.getClassLoader());
        this.msg = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isStepFirstOne = in.readByte() != 0;
        this.isChecked = in.readByte() != 0;
        this.isNotGrey = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PromoteGiftGoodModel> CREATOR = new Parcelable.Creator<PromoteGiftGoodModel>() {
        @Override
        public PromoteGiftGoodModel createFromParcel(Parcel source) {
            return new PromoteGiftGoodModel(source);
        }

        @Override
        public PromoteGiftGoodModel[] newArray(int size) {
            return new PromoteGiftGoodModel[size];
        }
    };
}
