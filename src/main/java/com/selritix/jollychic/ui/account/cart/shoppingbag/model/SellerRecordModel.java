/*
 * Keeps page-level state rather than a single row. This covers edit mode, the countdown start
 * time, the checked cart ids, the notice and price-cut flags, the click count, the countdown tags,
 * whether invalid goods or recommendations exist, select-all, and the selected areas. It extends
 * BaseParcelableModel directly, so it writes no base fields and its Parcel layout starts with
 * isEdit. Booleans travel as single bytes, and the three lists use three different Parcel calls
 * that treat null differently.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.cart.SelectOffer.model.SelectAreaIdsParamModel;

import java.util.ArrayList;
import java.util.List;

public class SellerRecordModel extends BaseParcelableModel {

    public static final Parcelable.Creator<SellerRecordModel> CREATOR = new Parcelable.Creator<SellerRecordModel>() {
        @Override
        public SellerRecordModel createFromParcel(Parcel source) {
            return new SellerRecordModel(source);
        }

        @Override
        public SellerRecordModel[] newArray(int size) {
            return new SellerRecordModel[size];
        }
    };
    // 是否在编辑态
    private boolean isEdit;
    // 开始倒计时的时间
    private long startCountDownTime;
    // 当前被勾选中的购物车id列表
    private List<Long> checkedCartIdsList;
    // 是否显示降价提示信息
    private boolean isShowCutInfo;
    // 是否显示提示语
    private boolean isShowNotice;
    // 降价信息点击次数
    private int cutClickNum;
    // 倒计时标签列表
    private List<String> countDownTagList;
    // 是否需要翻滚提示语
    private boolean isAllowFlipping;
    // 失效商品是否不为空
    private boolean isInvalidNotEmpty;
    // 推荐位是否不为空
    private boolean isRecommendNotEmpty;
    // 是否是从其他页面返回
    private boolean isOtherPageBack;
    // 是否全选
    private boolean isSelectAll;
    // 已选地区列表
    private List<SelectAreaIdsParamModel> hadSelectedIds;

    /**
     * Leaves every field at its Java default: all flags false, the count and the time 0, and all
     * three lists null until they are set.
     */
    public SellerRecordModel() {
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public long getStartCountDownTime() {
        return startCountDownTime;
    }

    public void setStartCountDownTime(long startCountDownTime) {
        this.startCountDownTime = startCountDownTime;
    }

    /**
     * Returns the held list itself, so a caller that adds or removes ids changes this model's
     * state directly.
     */
    public List<Long> getCheckedCartIdsList() {
        return checkedCartIdsList;
    }

    public void setCheckedCartIdsList(List<Long> checkedCartIdsList) {
        this.checkedCartIdsList = checkedCartIdsList;
    }

    public boolean isShowCutInfo() {
        return isShowCutInfo;
    }

    public void setShowCutInfo(boolean showCutInfo) {
        isShowCutInfo = showCutInfo;
    }

    public boolean isShowNotice() {
        return isShowNotice;
    }

    public void setShowNotice(boolean showNotice) {
        isShowNotice = showNotice;
    }

    public int getCutClickNum() {
        return cutClickNum;
    }

    public void setCutClickNum(int cutClickNum) {
        this.cutClickNum = cutClickNum;
    }

    public List<String> getCountDownTagList() {
        return countDownTagList;
    }

    public void setCountDownTagList(List<String> countDownTagList) {
        this.countDownTagList = countDownTagList;
    }

    public boolean isAllowFlipping() {
        return isAllowFlipping;
    }

    public void setAllowFlipping(boolean allowFlipping) {
        isAllowFlipping = allowFlipping;
    }

    public boolean isInvalidNotEmpty() {
        return isInvalidNotEmpty;
    }

    public void setInvalidNotEmpty(boolean invalidNotEmpty) {
        isInvalidNotEmpty = invalidNotEmpty;
    }

    public boolean isRecommendNotEmpty() {
        return isRecommendNotEmpty;
    }

    public void setRecommendNotEmpty(boolean recommendNotEmpty) {
        isRecommendNotEmpty = recommendNotEmpty;
    }

    public boolean isOtherPageBack() {
        return isOtherPageBack;
    }

    public void setOtherPageBack(boolean otherPageBack) {
        isOtherPageBack = otherPageBack;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    public List<SelectAreaIdsParamModel> getHadSelectedIds() {
        return hadSelectedIds;
    }

    public void setHadSelectedIds(List<SelectAreaIdsParamModel> hadSelectedIds) {
        this.hadSelectedIds = hadSelectedIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as byte 1 for true and 0 for false. The constructor reads any
        // non-zero byte as true.
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeLong(this.startCountDownTime);
        // writeList stores each Long with a type tag, and readList uses that tag to rebuild the
        // values.
        dest.writeList(this.checkedCartIdsList);
        dest.writeByte(this.isShowCutInfo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowNotice ? (byte) 1 : (byte) 0);
        dest.writeInt(this.cutClickNum);
        dest.writeStringList(this.countDownTagList);
        dest.writeByte(this.isAllowFlipping ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInvalidNotEmpty ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRecommendNotEmpty ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOtherPageBack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelectAll ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.hadSelectedIds);
    }

    /**
     * Reads the thirteen values in exactly the order writeToParcel used. To add a field, put its
     * write and its read at the same position in both methods.
     */
    protected SellerRecordModel(Parcel in) {
        this.isEdit = in.readByte() != 0;
        this.startCountDownTime = in.readLong();
        // The list is created first because readList fills an existing list. If null was written,
        // readList adds nothing, so a null checkedCartIdsList comes back as an empty list rather
        // than null.
        this.checkedCartIdsList = new ArrayList<>();
        in.readList(this.checkedCartIdsList, Long.class.getClassLoader());
        this.isShowCutInfo = in.readByte() != 0;
        this.isShowNotice = in.readByte() != 0;
        this.cutClickNum = in.readInt();
        // createStringArrayList returns null when a null list was written, so countDownTagList
        // stays null after the round trip, unlike checkedCartIdsList.
        this.countDownTagList = in.createStringArrayList();
        this.isAllowFlipping = in.readByte() != 0;
        this.isInvalidNotEmpty = in.readByte() != 0;
        this.isRecommendNotEmpty = in.readByte() != 0;
        this.isOtherPageBack = in.readByte() != 0;
        this.isSelectAll = in.readByte() != 0;
        // createTypedArrayList also returns null for a null list. The creator must belong to the
        // same type that writeTypedList stored.
        this.hadSelectedIds = in.createTypedArrayList(SelectAreaIdsParamModel.CREATOR);
    }
}
