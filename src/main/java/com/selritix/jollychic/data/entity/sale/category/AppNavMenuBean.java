/*
 * Describes one category menu node for the category screen, with its own ids and names, a list of
 * SubCategoryBean children and two lists of SpNodeBean entries. Fastjson fills it from server
 * JSON, binding the list properties by their JSONField names, and the object is passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor form a pair that
 * must list the twelve fields in the same order and with the same read and write types. Only this
 * class's fields are written, since neither method calls a superclass method.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : all分类界面Bean
 * </pre>
 */
public class AppNavMenuBean extends BaseParcelableBean {

    /**
     * 分类编号
     */
    private String contentCode;
    /**
     * ID
     */
    private int id;
    /**
     * 是否叶子分类：0，非叶子  1，叶子
     */
    private int isLeaf;
    /**
     * 父id
     */
    private int parentId;
    /**
     * 展示名称
     */
    private String showName;
    /**
     * 类型
     */
    private int type;
    /**
     * 子分类导航菜单
     */
    private ArrayList<SubCategoryBean> subCategoryList;
    /**
     * 排序
     */
    private int sort;
    /**
     * 是否为All楼层
     */
    private int isAll;
    /**
     * 分类名称
     */
    private String categoryName;

    /**
     * This list and adSubNodeList both hold SpNodeBean and sit next to each other in the parcel,
     * so swapping their order in only one of the two parcel methods would silently exchange their
     * contents instead of failing.
     */
    private ArrayList<SpNodeBean> spNodeList;
    private ArrayList<SpNodeBean> adSubNodeList;

    public AppNavMenuBean() {
    }

    /**
     * The JSONField name matches the field name, so the JSON key subCategoryList stays bound here
     * even if the Java property is renamed, as long as the annotation is kept.
     */
    @JSONField(name = "subCategoryList")
    public ArrayList<SubCategoryBean> getSubCategoryList() {
        return subCategoryList;
    }

    @JSONField(name = "subCategoryList")
    public void setSubCategoryList(ArrayList<SubCategoryBean> subCategoryList) {
        this.subCategoryList = subCategoryList;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentCode() {
        return contentCode;
    }

    public int getId() {
        return id;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public int getParentId() {
        return parentId;
    }

    public String getShowName() {
        return showName;
    }

    public int getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsAll() {
        return isAll;
    }

    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @JSONField(name = "adSubNodeList")
    public ArrayList<SpNodeBean> getAdSubNodeList() {
        return adSubNodeList;
    }

    @JSONField(name = "adSubNodeList")
    public void setAdSubNodeList(ArrayList<SpNodeBean> adSubNodeList) {
        this.adSubNodeList = adSubNodeList;
    }

    @JSONField(name = "spNodeList")
    public ArrayList<SpNodeBean> getSpNodeList() {
        return spNodeList;
    }

    @JSONField(name = "spNodeList")
    public void setSpNodeList(ArrayList<SpNodeBean> spNodeList) {
        this.spNodeList = spNodeList;
    }

    /**
     * Zero means none of the written contents carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: contentCode, id, isLeaf, parentId, showName, type,
     * subCategoryList, sort, isAll, categoryName, spNodeList, adSubNodeList. A new field has to be
     * appended here and at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentCode);
        dest.writeInt(this.id);
        dest.writeInt(this.isLeaf);
        dest.writeInt(this.parentId);
        dest.writeString(this.showName);
        dest.writeInt(this.type);
        dest.writeTypedList(this.subCategoryList);
        dest.writeInt(this.sort);
        dest.writeInt(this.isAll);
        dest.writeString(this.categoryName);
        dest.writeTypedList(this.spNodeList);
        dest.writeTypedList(this.adSubNodeList);
    }

    /**
     * Reads values back in the writer's order; a null list that was written as -1 becomes null
     * here, not an empty list.
     */
    protected AppNavMenuBean(Parcel in) {
        this.contentCode = in.readString();
        this.id = in.readInt();
        this.isLeaf = in.readInt();
        this.parentId = in.readInt();
        this.showName = in.readString();
        this.type = in.readInt();
        this.subCategoryList = in.createTypedArrayList(SubCategoryBean.CREATOR);
        this.sort = in.readInt();
        this.isAll = in.readInt();
        this.categoryName = in.readString();
        this.spNodeList = in.createTypedArrayList(SpNodeBean.CREATOR);
        this.adSubNodeList = in.createTypedArrayList(SpNodeBean.CREATOR);
    }

    /**
     * Rebuilds instances from a parcel through the protected constructor.
     */
    public static final Parcelable.Creator<AppNavMenuBean> CREATOR = new Parcelable.Creator<AppNavMenuBean>() {
        @Override
        public AppNavMenuBean createFromParcel(Parcel source) {
            return new AppNavMenuBean(source);
        }

        @Override
        public AppNavMenuBean[] newArray(int size) {
            return new AppNavMenuBean[size];
        }
    };
}
