/*
 * Describes one flash sale tab: its time, whether it is selected, whether its group has started,
 * the countdown to the start and the group id. The parcel constructor reads back two longs and
 * three ints in the order writeToParcel writes them. No superclass state is involved.
 */
package com.selritix.jollychic.data.entity.sale.flashsale;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 *<p>Description：闪购tabbean</p>
 */

public class FlashSaleTabBean extends BaseParcelableBean {

    /**
     * Stored and parcelled as a long, as is countdown. Switching either one to int on one side
     * only would misalign every field after it.
     */
    private long tabTime;
    //是否选中：1-选中，0-未选中
    private int isSelect;
    //该分组的闪购是否已经开始：1-开始，0-未开始
    private int isStart;
    //闪购开始倒计时
    private long countdown;
    //分组id
    private int groupId;

    public FlashSaleTabBean() {
    }

    /**
     * Reads long, int, int, long, int. For example, a tab written with isSelect 1 and isStart 0
     * comes back with the same two flags only while this order matches writeToParcel.
     */
    public FlashSaleTabBean(Parcel in) {
        this.tabTime = in.readLong();
        this.isSelect = in.readInt();
        this.isStart = in.readInt();
        this.countdown = in.readLong();
        this.groupId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.tabTime);
        dest.writeInt(this.isSelect);
        dest.writeInt(this.isStart);
        dest.writeLong(this.countdown);
        dest.writeInt(this.groupId);
    }

    /**
     * Rebuilds tabs from a parcel; FlashSaleTabListBean uses it to read its typed list.
     */
    public static Creator<FlashSaleTabBean> CREATOR = new Creator<FlashSaleTabBean>() {
        @Override
        public FlashSaleTabBean createFromParcel(Parcel source) {
            return new FlashSaleTabBean(source);
        }

        @Override
        public FlashSaleTabBean[] newArray(int size) {
            return new FlashSaleTabBean[size];
        }
    };

    public long getTabTime() {
        return tabTime;
    }

    public void setTabTime(long tabTime) {
        this.tabTime = tabTime;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
