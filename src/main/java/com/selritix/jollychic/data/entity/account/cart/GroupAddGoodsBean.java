/*
 * Holds how many goods can still be added directly on the page, parcelled after the base-class
 * data.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * 页面直接加入商品
 */

public class GroupAddGoodsBean
        extends BaseRemoteBean {
    /** 最多增加的商品个数 */
    private int maxGiftNum;

    /**
     * Returns the raw count; nothing here checks that it is non-negative.
     */
    public int getMaxGiftNum() {
        return maxGiftNum;
    }

    public void setMaxGiftNum(int maxGiftNum) {
        this.maxGiftNum = maxGiftNum;
    }

    public GroupAddGoodsBean() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The count is written after the base part, and the Parcel constructor reads it after
        // super(in), keeping the two sequences aligned.
        dest.writeInt(this.maxGiftNum);
    }

    protected GroupAddGoodsBean(Parcel in) {
        super(in);
        this.maxGiftNum = in.readInt();
    }

    public static final Parcelable.Creator<GroupAddGoodsBean> CREATOR = new Parcelable.Creator<GroupAddGoodsBean>() {
        @Override
        public GroupAddGoodsBean createFromParcel(Parcel source) {
            return new GroupAddGoodsBean(source);
        }

        @Override
        public GroupAddGoodsBean[] newArray(int size) {
            return new GroupAddGoodsBean[size];
        }
    };
}
