/*
 * Holds one page of store goods from a remote response: the goods, a last-page flag, the sort
 * options the list supports and an image display rule, added to BaseRemoteBean's fields.
 * writeToParcel writes the superclass part first and then goodsList, isLastPage, sortTypeList and
 * imgeShowType. The Parcel constructor mirrors that order, and CREATOR calls it to restore the
 * object.
 */
package com.selritix.jollychic.data.entity.sale.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;
import com.selritix.jollychic.ui.sale.store.category.model.StoreSortModel;

import java.util.List;

@SuppressWarnings({"SimplifiableIfStatement", "NullableProblems"})
public class StoreGoodsRemoteBean extends BaseRemoteBean {

    // Declared as a List, but after unparceling it holds the ArrayList built by
    // createTypedArrayList.
    private List<GoodsGeneralBean> goodsList;
    /**
     * 是否为最后一页：0否，1是
     */
    private int isLastPage;
    /**
     * 商品列表支持的排序方式
     */
    private List<StoreSortModel> sortTypeList;
    /**
     * 商品图片展示规则
     1-商品图1
     2-商品图1+2+3
     3-商品图5+6
     4-商品图7+8
     5-商品图9+10
     */
    private int imgeShowType;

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

    public List<StoreSortModel> getSortTypeList() {
        return sortTypeList;
    }

    public void setSortTypeList(List<StoreSortModel> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public StoreGoodsRemoteBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each typed list is written as a count followed by the items' fields. The element types
        // must match the CREATORs used when reading: GoodsGeneralBean for goods and StoreSortModel
        // for sort options.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.sortTypeList);
        dest.writeInt(this.imgeShowType);
    }

    protected StoreGoodsRemoteBean(Parcel in) {
        super(in);
        // A list written as null reads back as null, so callers of getGoodsList and
        // getSortTypeList must allow for it.
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.isLastPage = in.readInt();
        this.sortTypeList = in.createTypedArrayList(StoreSortModel.CREATOR);
        this.imgeShowType = in.readInt();
    }

    public static final Parcelable.Creator<StoreGoodsRemoteBean> CREATOR = new Parcelable.Creator<StoreGoodsRemoteBean>() {
        @Override
        public StoreGoodsRemoteBean createFromParcel(Parcel source) {
            return new StoreGoodsRemoteBean(source);
        }

        @Override
        public StoreGoodsRemoteBean[] newArray(int size) {
            return new StoreGoodsRemoteBean[size];
        }
    };
}
