/*
 * Holds one page of an edition's goods listing from a remote response and moves it between Android
 * components as a Parcel. Superclass state is written and read first. After it come the edition
 * info, the goods list, the page info, the category tab list and the last-page flag. The parcel
 * constructor and writeToParcel walk these fields in the same fixed order.
 */
package com.selritix.jollychic.data.entity.sale.edition;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;
import com.selritix.jollychic.ui.sale.edition.model.EditionInfoModel;
import com.selritix.jollychic.ui.sale.edition.model.EditionPageInfoModel;
import com.selritix.jollychic.ui.sale.edition.model.EditionTabModel;

import java.util.ArrayList;
import java.util.List;

public class EditionGoodsRemoteBean extends BaseRemoteBean {

    private EditionInfoModel editionInfo;
    private List<GoodsGeneralBean> edtionGoodsList;
    private EditionPageInfoModel pageInfo;
    private ArrayList<EditionTabModel> edtionCatTabList;
    /**
     * Kept as an int flag rather than a boolean, so it travels through the parcel with writeInt
     * and readInt.
     */
    private int isLastPage;

    public EditionGoodsRemoteBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Inserting or reordering a field
     * on one side only would shift every later read onto the wrong bytes.
     */
    public EditionGoodsRemoteBean(Parcel in) {
        super(in);
        this.editionInfo = in.readParcelable(EdtionInfoEntity.class.getClassLoader());
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.edtionGoodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.pageInfo = in.readParcelable(EdtionInfoEntity.class.getClassLoader());
        this.edtionCatTabList = in.createTypedArrayList(EditionTabModel.CREATOR);
        this.isLastPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.editionInfo, flags);
        dest.writeTypedList(this.edtionGoodsList);
        dest.writeParcelable(this.pageInfo, flags);
        dest.writeTypedList(this.edtionCatTabList);
        dest.writeInt(this.isLastPage);
    }

    /**
     * Rebuilds beans from a parcel by handing it to the parcel constructor; newArray only
     * allocates an array filled with nulls.
     */
    public static Creator<EditionGoodsRemoteBean> CREATOR = new Creator<EditionGoodsRemoteBean>() {
        @Override
        public EditionGoodsRemoteBean createFromParcel(Parcel source) {
            return new EditionGoodsRemoteBean(source);
        }

        @Override
        public EditionGoodsRemoteBean[] newArray(int size) {
            return new EditionGoodsRemoteBean[size];
        }
    };

    public EditionInfoModel getEditionInfo() {
        return editionInfo;
    }

    public void setEditionInfo(EditionInfoModel editionInfo) {
        this.editionInfo = editionInfo;
    }

    public List<GoodsGeneralBean> getEdtionGoodsList() {
        return edtionGoodsList;
    }

    public void setEdtionGoodsList(List<GoodsGeneralBean> edtionGoodsList) {
        this.edtionGoodsList = edtionGoodsList;
    }

    public EditionPageInfoModel getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(EditionPageInfoModel pageInfo) {
        this.pageInfo = pageInfo;
    }

    public ArrayList<EditionTabModel> getEdtionCatTabList() {
        return edtionCatTabList;
    }

    public void setEdtionCatTabList(ArrayList<EditionTabModel> edtionCatTabList) {
        this.edtionCatTabList = edtionCatTabList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }
}
