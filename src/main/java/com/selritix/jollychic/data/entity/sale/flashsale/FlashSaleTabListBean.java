/*
 * Wraps the list of flash sale tabs in a remote response bean and parcels it after the superclass
 * state. The superclass part must come first on both sides, since the parcel constructor calls
 * super(in) before it reads the tab list.
 */
package com.selritix.jollychic.data.entity.sale.flashsale;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 *<p>Description：闪购tablistbean</p>
 */

public class FlashSaleTabListBean extends BaseRemoteBean {

    private List<FlashSaleTabBean> tabList;

    public FlashSaleTabListBean(Parcel in) {
        super(in);
        // A null tab list written on the other side reads back as null rather than empty.
        this.tabList = in.createTypedArrayList(FlashSaleTabBean.CREATOR);
    }

    public FlashSaleTabListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.tabList);
    }

    public static Creator<FlashSaleTabListBean> CREATOR = new Creator<FlashSaleTabListBean>() {
        @Override
        public FlashSaleTabListBean createFromParcel(Parcel source) {
            return new FlashSaleTabListBean(source);
        }

        @Override
        public FlashSaleTabListBean[] newArray(int size) {
            return new FlashSaleTabListBean[size];
        }
    };

    public List<FlashSaleTabBean> getTabList() {
        return tabList;
    }

    public void setTabList(List<FlashSaleTabBean> tabList) {
        this.tabList = tabList;
    }
}
