/*
 * Models a page of followed shops: a list of WishShopsBean under the JSON key "storeList", plus an
 * isLastPage flag, all layered on BaseRemoteBean. Parcel transfer writes the parent data, then the
 * int, then the typed list. The protected constructor reads these back in the same sequence using
 * WishShopsBean.CREATOR.
 */
package com.selritix.jollychic.data.entity.account.wishlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * 在商店心愿清单网络数据数据类
 */

public class WishShopListBean extends BaseRemoteBean{

    public static final Parcelable.Creator<WishShopListBean> CREATOR = new Parcelable.Creator<WishShopListBean>() {
        @Override
        public WishShopListBean createFromParcel(Parcel source) {
            return new WishShopListBean(source);
        }

        @Override
        public WishShopListBean[] newArray(int size) {
            return new WishShopListBean[size];
        }
    };

    private List<WishShopsBean> wishShopsListBean;

    private int isLastPage;

    @JSONField(name = "storeList")
    public List<WishShopsBean> getWishShopsListBean() {
        return wishShopsListBean;
    }

    @JSONField(name = "storeList")
    public void setWishShopsListBean(List<WishShopsBean> wishShopsListBean) {
        this.wishShopsListBean = wishShopsListBean;
    }

    @JSONField(name = "isLastPage")
    public int getIsLastPage() {
        return isLastPage;
    }

    @JSONField(name = "isLastPage")
    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * Returns 0, meaning no special objects such as file descriptors are declared for this parcel
     * content.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isLastPage is written before the list so the constructor can read the int before rebuilding
     * the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(wishShopsListBean);
    }

    public WishShopListBean() {

    }

    /**
     * createTypedArrayList returns null if the list was written as null, so wishShopsListBean may
     * be null after unparcelling.
     */
    protected WishShopListBean(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        this.wishShopsListBean = in.createTypedArrayList(WishShopsBean.CREATOR);
    }
}
