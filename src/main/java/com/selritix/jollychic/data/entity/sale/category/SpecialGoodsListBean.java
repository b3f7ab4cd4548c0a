/*
 * Holds one page of a goods listing from a remote call, with counts, a page flag, the
 * GoodsGeneralBean list and an image display mode, and carries it across an Android Parcel. The
 * base class writes and reads its own data first. This class then follows with its five values in
 * a fixed order.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;

import java.util.List;

public class SpecialGoodsListBean extends BaseRemoteBean {

    private int count;
    /**
     * Kept as an int rather than a boolean; this class does not decide which values mark the last
     * page.
     */
    private int isLastPage;
    private int pageCount;
    private List<GoodsGeneralBean> goodsList;
    private int imgeShowType;//图片显示方式

    public SpecialGoodsListBean() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<GoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.count);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.pageCount);
        // writeTypedList records the list size before the items, or -1 for a null list, so
        // createTypedArrayList in the constructor gives back null rather than an empty list.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.imgeShowType);
    }

    /**
     * Must read count, isLastPage, pageCount, the list and imgeShowType in exactly the order
     * writeToParcel wrote them.
     */
    protected SpecialGoodsListBean(Parcel in) {
        super(in);
        this.count = in.readInt();
        this.isLastPage = in.readInt();
        this.pageCount = in.readInt();
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.imgeShowType = in.readInt();
    }

    public static final Creator<SpecialGoodsListBean> CREATOR = new Creator<SpecialGoodsListBean>() {
        @Override
        public SpecialGoodsListBean createFromParcel(Parcel source) {
            return new SpecialGoodsListBean(source);
        }

        @Override
        public SpecialGoodsListBean[] newArray(int size) {
            return new SpecialGoodsListBean[size];
        }
    };
}
