/*
 * Holds one page of gift options for a cart promotion: a list of promotion steps, the gift goods
 * on offer, and two paging values. It extends BaseRemoteBean and travels between components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, with the
 * superclass data first, because the reader consumes values strictly in sequence.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartGoodBean;

import java.util.List;

/*
 * 前台赠送购物车赠品列表返回结果
 *
 */
public class PromoteGiftListBean extends BaseRemoteBean {
    /**
     * Android rebuilds instances from a Parcel through this creator, which hands the Parcel to the
     * protected constructor.
     */
    public static final Parcelable.Creator<PromoteGiftListBean> CREATOR =
            new Parcelable.Creator<PromoteGiftListBean>() {
                @Override
                public PromoteGiftListBean createFromParcel(Parcel source) {
                    return new PromoteGiftListBean(source);
                }

                @Override
                public PromoteGiftListBean[] newArray(int size) {
                    return new PromoteGiftListBean[size];
                }
            };

    private List<StepInfoBean> promoteList;

    private List<CartGoodBean> goodsList;

    private int pageCount;

    /**
     * Stored as an int rather than a boolean, and nothing in this class gives its values a
     * meaning.
     */
    private int isLastPage;

    public PromoteGiftListBean() {

    }

    public List<StepInfoBean> getPromoteList() {
        return promoteList;
    }

    public void setPromoteList(List<StepInfoBean> promoteList) {
        this.promoteList = promoteList;
    }

    public List<CartGoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CartGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its own fields first, and the constructor calls super(in) first,
        // so both sides meet at the same position before the lists.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.promoteList);
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.isLastPage);
    }

    protected PromoteGiftListBean(Parcel in) {
        super(in);
        // A list written as null by writeTypedList comes back as null from createTypedArrayList,
        // so consumers must null-check both lists after unparcelling.
        this.promoteList = in.createTypedArrayList(StepInfoBean.CREATOR);
        this.goodsList = in.createTypedArrayList(CartGoodBean.CREATOR);
        this.pageCount = in.readInt();
        this.isLastPage = in.readInt();
    }
}
