/*
 * Parcelable model of one flash-sale time tab, filled by FlashSaleTabListMapper and used by the
 * presenter to pick and match tabs.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class FlashSaleTabModel extends BaseParcelableModel {

    /**
     * The presenter matches the requested tab, the checked button's fragment and the title text by
     * this value.
     */
    private long tabTime;
    /**
     * A value of 1 marks the server's default tab, used when no tab time was requested.
     */
    private int isSelect;
    private int isStart;
    private long countdown;
    /**
     * Becomes the tab id of the fragment built for this tab.
     */
    private int groupId;

    public FlashSaleTabModel() {
    }

    /**
     * Reads tabTime, isSelect, isStart, countdown and groupId in the order writeToParcel writes
     * them; a new field must go in the same place in both methods.
     */
    public FlashSaleTabModel(Parcel in) {
        tabTime = in.readLong();
        isSelect = in.readInt();
        isStart = in.readInt();
        countdown = in.readLong();
        groupId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(tabTime);
        dest.writeInt(isSelect);
        dest.writeInt(isStart);
        dest.writeLong(countdown);
        dest.writeInt(groupId);
    }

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

    public static Parcelable.Creator<FlashSaleTabModel> CREATOR = new Parcelable.Creator<FlashSaleTabModel>() {

        @Override
        public FlashSaleTabModel createFromParcel(Parcel source) {
            return new FlashSaleTabModel(source);
        }

        @Override
        public FlashSaleTabModel[] newArray(int size) {
            return new FlashSaleTabModel[size];
        }
    };

}
