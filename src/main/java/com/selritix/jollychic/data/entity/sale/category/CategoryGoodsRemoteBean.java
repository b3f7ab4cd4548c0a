/*
 * Carries one page of goods for a category along with the filter options returned with it, adding
 * these fields to what BaseRemoteBean holds. Values are set through the plain setters, and the
 * object is passed between components as a Parcelable. Parceling handles the superclass part first
 * in both directions, then the goods list, isLastPage, the two filter lists and imgeShowType. The
 * constructor has to mirror writeToParcel step for step, because a Parcel stores no field names.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;
import com.selritix.jollychic.data.entity.sale.search.FilterInfoBean;
import com.selritix.jollychic.data.entity.sale.search.SuggestFilterInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 分类下商品数据Bean
 * </pre>
 */
public class CategoryGoodsRemoteBean extends BaseRemoteBean {

    public static final Parcelable.Creator<CategoryGoodsRemoteBean> CREATOR = new Parcelable.Creator<CategoryGoodsRemoteBean>() {
        @Override
        public CategoryGoodsRemoteBean createFromParcel(Parcel source) {
            return new CategoryGoodsRemoteBean(source);
        }

        @Override
        public CategoryGoodsRemoteBean[] newArray(int size) {
            return new CategoryGoodsRemoteBean[size];
        }
    };
    /**
     * 商品列表
     */
    private List<GoodsGeneralBean> goodsList;
    /**
     * 是否是最后一页：0否，1是
     */
    private int isLastPage;
    /**
     * 选项信息集合
     */
    private ArrayList<FilterInfoBean> filterInfoList;
    /**
     * 二级选项信息集合
     */
    private ArrayList<SuggestFilterInfoBean> suggestInfoList;
    /**
     * 图片展示类型
     */
    private int imgeShowType;

    public CategoryGoodsRemoteBean() {
    }

    /**
     * The field is declared as a List, but after a trip through a parcel it is an ArrayList or
     * null, because createTypedArrayList builds one.
     */
    public List<GoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public ArrayList<FilterInfoBean> getFilterInfoList() {
        return filterInfoList;
    }

    public void setFilterInfoList(ArrayList<FilterInfoBean> filterInfoList) {
        this.filterInfoList = filterInfoList;
    }

    public ArrayList<SuggestFilterInfoBean> getSuggestInfoList() {
        return suggestInfoList;
    }

    public void setSuggestInfoList(ArrayList<SuggestFilterInfoBean> suggestInfoList) {
        this.suggestInfoList = suggestInfoList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    /**
     * Ints and lists alternate here, so reading them in another order would misread a list count
     * as isLastPage, or the reverse, and corrupt every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.filterInfoList);
        dest.writeTypedList(this.suggestInfoList);
        dest.writeInt(this.imgeShowType);
    }

    /**
     * super(in) must come first so the parent's values are consumed before this class reads its
     * own.
     */
    protected CategoryGoodsRemoteBean(Parcel in) {
        super(in);
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.isLastPage = in.readInt();
        this.filterInfoList = in.createTypedArrayList(FilterInfoBean.CREATOR);
        this.suggestInfoList = in.createTypedArrayList(SuggestFilterInfoBean.CREATOR);
        this.imgeShowType = in.readInt();
    }
}
