/*
 * Carries a page of new-arrival goods together with a list of NewInTabBean tabs, paging info and
 * an image display type, on top of the BaseRemoteBean part. It is filled through setters and
 * parceled field by field, in the order superclass part, isLastPage, tabList, goodsList, pageInfo,
 * imgeShowType, in both directions.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;
import com.selritix.jollychic.data.entity.other.PageInfoBean;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 新品入口数据Bean
 * </pre>
 */
public class GoodsNewInListBean extends BaseRemoteBean {

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<GoodsNewInListBean> CREATOR = new Parcelable.Creator<GoodsNewInListBean>() {
        @Override
        public GoodsNewInListBean createFromParcel(Parcel source) {
            return new GoodsNewInListBean(source);
        }

        @Override
        public GoodsNewInListBean[] newArray(int size) {
            return new GoodsNewInListBean[size];
        }
    };
    /**
     * This is the first value after the superclass part in the parcel, so readers must consume it
     * before tabList.
     */
    private int isLastPage;
    private ArrayList<NewInTabBean> tabList;
    private ArrayList<GoodsGeneralBean> goodsList;
    /**
     * 分页信息
     */
    private PageInfoBean pageInfo;
    /**
     * 图片展示类型
     */
    private int imgeShowType;

    public GoodsNewInListBean() {
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public ArrayList<NewInTabBean> getTabList() {
        return tabList;
    }

    public void setTabList(ArrayList<NewInTabBean> tabList) {
        this.tabList = tabList;
    }

    public ArrayList<GoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<GoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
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
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.tabList);
        dest.writeTypedList(this.goodsList);
        // writeParcelable also records the class name, which is why the constructor passes
        // PageInfoBean's class loader to readParcelable; a null pageInfo comes back as null.
        dest.writeParcelable(this.pageInfo, flags);
        dest.writeInt(this.imgeShowType);
    }

    protected GoodsNewInListBean(Parcel in) {
        super(in);
        // tabList and goodsList are both typed lists but of different types, so reading them in
        // the wrong order would apply the wrong CREATOR to the data.
        this.isLastPage = in.readInt();
        this.tabList = in.createTypedArrayList(NewInTabBean.CREATOR);
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.pageInfo = in.readParcelable(PageInfoBean.class.getClassLoader());
        this.imgeShowType = in.readInt();
    }
}
