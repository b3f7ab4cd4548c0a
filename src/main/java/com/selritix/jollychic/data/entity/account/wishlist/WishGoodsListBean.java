/*
 * Models one page of wish-list goods from the server: a goods list plus four integer paging and
 * flag values. fastjson maps the "goods", "total", "pageCount", "isLastPage" and "isFlashsale"
 * keys through the annotated accessors. For Parcel transfer, the superclass data comes first, then
 * the four ints in a fixed order, and the list is written last.
 */
package com.selritix.jollychic.data.entity.account.wishlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏商品列表数据解析对象
 *
 * */
public class WishGoodsListBean extends BaseRemoteBean {

    public static final Parcelable.Creator<WishGoodsListBean> CREATOR = new Parcelable.Creator<WishGoodsListBean>() {
        @Override
        public WishGoodsListBean createFromParcel(Parcel source) {
            return new WishGoodsListBean(source);
        }

        @Override
        public WishGoodsListBean[] newArray(int size) {
            return new WishGoodsListBean[size];
        }
    };

    private List<WishGoodsBean> wishGoodsList;

    private int pageCount;
    private int isLastPage;
    private int isFlashsale;
    private int total;

    public WishGoodsListBean() {
    }

    /**
     * The read order matches writeToParcel: parent data, then pageCount, isLastPage, isFlashsale
     * and total, then the list. This keeps each value aligned with its written position.
     */
    protected WishGoodsListBean(Parcel parcel) {
        super(parcel);
        // readList adds elements into an existing list, so the list has to be created before the
        // call. As a result, a list written as null comes back as an empty list.
        wishGoodsList = new ArrayList<>();
        pageCount = parcel.readInt();
        isLastPage = parcel.readInt();
        isFlashsale = parcel.readInt();
        total = parcel.readInt();
        // writeList stores each element together with its class. The class loader passed here is
        // used to find those classes when they are rebuilt.
        parcel.readList(wishGoodsList, GoodsGeneralBean.class.getClassLoader());
    }

    /**
     * The server key is "goods", which differs from the field name. Without this annotation,
     * fastjson would look for a key matching the accessor name.
     */
    @JSONField(name = "goods")
    public List<WishGoodsBean> getWishGoodsList() {
        return wishGoodsList;
    }

    @JSONField(name = "goods")
    public void setWishGoodsList(List<WishGoodsBean> wishGoodsList) {
        this.wishGoodsList = wishGoodsList;
    }

    @JSONField(name = "total")
    public int getTotal() {
        return total;
    }

    @JSONField(name = "total")
    public void setTotal(int total) {
        this.total = total;
    }

    @JSONField(name = "pageCount")
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @JSONField(name = "pageCount")
    public int getPageCount() {
        return pageCount;
    }

    @JSONField(name = "isLastPage")
    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    @JSONField(name = "isLastPage")
    public int getIsLastPage() {
        return isLastPage;
    }

    @JSONField(name = "isFlashsale")
    public void setIsFlashsale(int isFlashsale) {
        this.isFlashsale = isFlashsale;
    }

    @JSONField(name = "isFlashsale")
    public int getIsFlashsale() {
        return isFlashsale;
    }

    /**
     * The list is written last, after the four ints, so it matches the final readList in the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.isFlashsale);
        dest.writeInt(this.total);
        dest.writeList(this.wishGoodsList);
    }
}
