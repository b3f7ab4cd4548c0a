/*
 * Holds one page of wishlisted goods together with its paging data, and makes it Parcelable. The
 * parcel constructor reads the base fields, then pageCount, isLastPage, total and the typed goods
 * list, in exactly the order writeToParcel writes them. The goods list is parcelled element by
 * element through WishGoodsModel.CREATOR, so each item keeps its own Parcelable layout.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * Description：收藏商品列表的列表数据模型
 */
public class WishGoodsListModel extends BaseRemoteModel {

    private int pageCount;
    /**
     * Kept as an int flag, as received from the bean, rather than a boolean. This means it is
     * parcelled with writeInt and readInt.
     */
    private int isLastPage;//判断是否为最后一页
    private int total;//总条目数
    private List<WishGoodsModel> wishGoodsModelList;//商品集合


    public WishGoodsListModel() {
        super();
    }

    protected WishGoodsListModel(Parcel in) {
        super(in);
        this.pageCount = in.readInt();
        this.isLastPage = in.readInt();
        this.total = in.readInt();
        // createTypedArrayList rebuilds each item with WishGoodsModel.CREATOR. It must stay paired
        // with writeTypedList below, and it must come last, as it does in writeToParcel.
        this.wishGoodsModelList = in.createTypedArrayList(WishGoodsModel.CREATOR);
    }

    public static final Parcelable.Creator<WishGoodsListModel> CREATOR = new Parcelable.Creator<WishGoodsListModel>() {
        @Override
        public WishGoodsListModel createFromParcel(Parcel source) {
            return new WishGoodsListModel(source);
        }

        @Override
        public WishGoodsListModel[] newArray(int size) {
            return new WishGoodsListModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first. The three ints and the list follow in the same order that the
        // parcel constructor reads them back, so inserting a field in one place requires the same
        // insertion in the other.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.total);
        dest.writeTypedList(this.wishGoodsModelList);
    }


    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<WishGoodsModel> getWishGoodsList() {
        return wishGoodsModelList;
    }

    public void setWishGoodsList(List<WishGoodsModel> wishGoodsModelList) {
        this.wishGoodsModelList = wishGoodsModelList;
    }

}
