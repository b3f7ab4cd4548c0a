/*
 * Wraps one page of a limited-time sale listing: the goods on the page, the sale timing, a
 * last-page flag and a status type, on top of the fields BaseRemoteBean carries. Parceling writes
 * the superclass data first, then the typed goods list, the nested timing object, type and
 * isLastPage. The Parcel constructor reads them in that same order, and CREATOR calls it to
 * restore the page.
 */
package com.selritix.jollychic.data.entity.sale.special;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * Description how to use this class:限时抢购列表
 */
public class SpecialOfferListBean extends BaseRemoteBean {

    private ArrayList<SpecialOfferGoodsBean> goodsList;//商品列表
    private SpecialOfferInfoBean specialInfo;//限时抢购时间信息
    private int isLastPage;/*是否为最后一页:0否，1是*/
    private int type;/*类型：-1限时特价已开始；1限时特价未开始；0异常情况*/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count and each item's fields without class names, so
        // reading relies on SpecialOfferGoodsBean.CREATOR. A null list is written as a count of -1
        // and reads back as null.
        dest.writeTypedList(this.goodsList);
        // writeParcelable records the class name before the contents, and a null value round-trips
        // as null.
        dest.writeParcelable(this.specialInfo, flags);
        // type is written before isLastPage, the reverse of declaration order. The constructor
        // reads them in this same order, so reorder both together or neither.
        dest.writeInt(this.type);
        dest.writeInt(this.isLastPage);
    }

    public SpecialOfferListBean() {
    }

    protected SpecialOfferListBean(Parcel in) {
        super(in);
        this.goodsList = in.createTypedArrayList(SpecialOfferGoodsBean.CREATOR);
        // The class loader is needed to resolve the class name that writeParcelable stored.
        this.specialInfo = in.readParcelable(SpecialOfferInfoBean.class.getClassLoader());
        this.type = in.readInt();
        this.isLastPage = in.readInt();
    }

    public static final Parcelable.Creator<SpecialOfferListBean> CREATOR = new Parcelable.Creator<SpecialOfferListBean>() {
        @Override
        public SpecialOfferListBean createFromParcel(Parcel source) {
            return new SpecialOfferListBean(source);
        }

        @Override
        public SpecialOfferListBean[] newArray(int size) {
            return new SpecialOfferListBean[size];
        }
    };

    public ArrayList<SpecialOfferGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<SpecialOfferGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public SpecialOfferInfoBean getSpecialInfo() {
        return specialInfo;
    }

    public void setSpecialInfo(SpecialOfferInfoBean specialInfo) {
        this.specialInfo = specialInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }
}
