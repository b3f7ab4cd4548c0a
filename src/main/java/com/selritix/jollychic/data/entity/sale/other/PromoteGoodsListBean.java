package com.selritix.jollychic.data.entity.sale.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;
import com.selritix.jollychic.data.entity.other.PageInfoBean;

import java.util.ArrayList;

/**
 * Data returned by API to get event message
 */
public class PromoteGoodsListBean extends BaseRemoteBean {
    private int pageCount;
    private int isLastPage;
    private ArrayList<GoodsGeneralBean> goodsList;
    private String promoteMsg;
    private PageInfoBean pageInfo;// 请求翻页相关数据，例如查询md页需要请求分页url
    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public PromoteGoodsListBean() {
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

    public ArrayList<GoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<GoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getPromoteMsg() {
        return promoteMsg;
    }

    public void setPromoteMsg(String promoteMsg) {
        this.promoteMsg = promoteMsg;
    }

    /**
     * Order is superclass fields, two ints, goods list, message string, then pageInfo; the Parcel
     * constructor repeats this order and both must change together.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.goodsList);
        dest.writeString(this.promoteMsg);
        // writeParcelable records the concrete class name, so pageInfo may be null or a subclass
        // of PageInfoBean and still read back.
        dest.writeParcelable(this.pageInfo, flags);
    }

    protected PromoteGoodsListBean(Parcel in) {
        super(in);
        this.pageCount = in.readInt();
        this.isLastPage = in.readInt();
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.promoteMsg = in.readString();
        // The class loader of PageInfoBean is passed so the recorded class can be resolved; a null
        // default loader can fail to find app classes when unparcelling.
        this.pageInfo = in.readParcelable(PageInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<PromoteGoodsListBean> CREATOR = new Parcelable.Creator<PromoteGoodsListBean>() {
        @Override public PromoteGoodsListBean createFromParcel(Parcel source) {
            return new PromoteGoodsListBean(source);
        }

        @Override public PromoteGoodsListBean[] newArray(int size) {
            return new PromoteGoodsListBean[size];
        }
    };
}
