/*
 * Holds one response of home advertisements, made of a list of HomeAdvertBean entries, a
 * background image and paging info, on top of whatever BaseRemoteBean carries. Fastjson fills it
 * through the setters, and the object travels between Android components as a Parcelable. The
 * Parcel constructor must read values in exactly the order writeToParcel writes them: the
 * superclass part first, then the ad list, the image string and the page info.
 */
package com.selritix.jollychic.data.entity.sale.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.other.PageInfoBean;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 广告
 * </pre>
 */
public class HomeAdContainerBean extends BaseRemoteBean {

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<HomeAdContainerBean> CREATOR = new Parcelable.Creator<HomeAdContainerBean>() {
        @Override
        public HomeAdContainerBean createFromParcel(Parcel source) {
            return new HomeAdContainerBean(source);
        }

        @Override
        public HomeAdContainerBean[] newArray(int size) {
            return new HomeAdContainerBean[size];
        }
    };
    private ArrayList<HomeAdvertBean> homeAdList;
    private String bgImage;
    private PageInfoBean pageInfo;

    public HomeAdContainerBean() {
    }

    protected HomeAdContainerBean(Parcel in) {
        super(in);
        this.homeAdList = in.createTypedArrayList(HomeAdvertBean.CREATOR);
        this.bgImage = in.readString();
        this.pageInfo = in.readParcelable(PageInfoBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a count of -1 and comes back as null, while an empty list
        // comes back as an empty list.
        dest.writeTypedList(this.homeAdList);
        dest.writeString(this.bgImage);
        dest.writeParcelable(this.pageInfo, flags);
    }

    @JSONField(name = "homeAdList")
    public ArrayList<HomeAdvertBean> getHomeAdList() {
        return homeAdList;
    }

    @JSONField(name = "homeAdList")
    public void setHomeAdList(ArrayList<HomeAdvertBean> homeAdList) {
        this.homeAdList = homeAdList;
    }

    @JSONField(name = "pageInfo")
    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    @JSONField(name = "pageInfo")
    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }
}
