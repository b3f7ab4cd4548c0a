/*
 * Holds one page of browsing history: the total count, the page number, an end-of-page flag and
 * the goods on that page. fastjson binds the JSON keys through the annotated accessors, so the key
 * goodsList fills the historyGoodsList field. For Android parceling, the superclass state goes
 * first, then the three ints and the typed goods list, and the Parcel constructor reads them back
 * in the same order.
 */
package com.selritix.jollychic.data.entity.account.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * Entity class, history goods list bean.
 */

public class HistoryGoodsListBean extends BaseRemoteBean {

    private int total;
    //Current page number
    private int pageNum;

    private int isLastPage;//End of the page flag

    //Goods list information
    private ArrayList<HistoryGoodsBean> historyGoodsList;

    @JSONField(name = "total")
    public int getTotal() {
        return total;
    }

    @JSONField(name = "total")
    public void setTotal(int total) {
        this.total = total;
    }

    @JSONField(name = "pageNum")
    public int getPageNum() {
        return pageNum;
    }

    @JSONField(name = "pageNum")
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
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
     * The JSON key is goodsList while the field is historyGoodsList. The annotation keeps that key
     * bound to these accessors even if they are renamed.
     */
    @JSONField(name = "goodsList")
    public ArrayList<HistoryGoodsBean> getGoodsList() {
        return historyGoodsList;
    }

    @JSONField(name = "goodsList")
    public void setGoodsList(ArrayList<HistoryGoodsBean> historyGoodsList) {
        this.historyGoodsList = historyGoodsList;
    }

    public HistoryGoodsListBean() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.total);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.historyGoodsList);
    }

    protected HistoryGoodsListBean(Parcel in) {
        super(in);
        // The list is created before readTypedList, which fills an existing list rather than
        // returning one. After unparceling the field is therefore never null, and a list written
        // as null comes back empty.
        this.historyGoodsList = new ArrayList<>();
        this.total = in.readInt();
        this.pageNum = in.readInt();
        this.isLastPage = in.readInt();
        in.readTypedList(this.historyGoodsList, HistoryGoodsBean.CREATOR);
    }

    /**
     * Rebuilds the page from a Parcel through the protected constructor. newArray only sizes typed
     * arrays.
     */
    public static final Parcelable.Creator<HistoryGoodsListBean> CREATOR = new Parcelable.Creator<HistoryGoodsListBean>() {
        public HistoryGoodsListBean createFromParcel(Parcel source) {
            return new HistoryGoodsListBean(source);
        }

        public HistoryGoodsListBean[] newArray(int size) {
            return new HistoryGoodsListBean[size];
        }
    };
}
