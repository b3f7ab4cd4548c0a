/*
 * Groups three lists returned by the server (tags, options and user size feedback) under
 * BaseRemoteBean and makes them Parcelable. After the superclass data, the three lists are written
 * and read in a fixed order: tagList, then optionList, then userSizeInfoList. Each list is rebuilt
 * with its element type's own CREATOR. The static CREATOR can be swapped at runtime through
 * setCREATOR, which changes how every later caller builds instances.
 */
package com.selritix.jollychic.data.entity.account.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionModel;
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel;

import java.util.List;

/**
 * 评论开关配置
 *
 * */
public class ReviewOptionRemoteBean extends BaseRemoteBean {

    /**
     * This field is not final, so setCREATOR can replace it. getCREATOR and any direct use of
     * CREATOR see whichever creator was assigned most recently.
     */
    public static Parcelable.Creator<ReviewOptionRemoteBean> CREATOR = new Parcelable.Creator<ReviewOptionRemoteBean>() {
        @Override
        public ReviewOptionRemoteBean createFromParcel(Parcel source) {
            return new ReviewOptionRemoteBean(source);
        }

        @Override
        public ReviewOptionRemoteBean[] newArray(int size) {
            return new ReviewOptionRemoteBean[size];
        }
    };

    /**
     * Each list may be null, both after JSON parsing and after unparcelling, because
     * writeTypedList records null and createTypedArrayList restores it as null.
     */
    private List<ReviewTagBean> tagList;
    private List<ReviewOptionModel> optionList;
    /**User's size feedback information list**/
    private List<ReviewUserSizeInfoModel> userSizeInfoList;

    public List<ReviewTagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<ReviewTagBean> tagList) {
        this.tagList = tagList;
    }

    public List<ReviewOptionModel> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<ReviewOptionModel> optionList) {
        this.optionList = optionList;
    }

    public List<ReviewUserSizeInfoModel> getUserSizeInfoList() {
        return userSizeInfoList;
    }

    public void setUserSizeInfoList(List<ReviewUserSizeInfoModel> userSizeInfoList) {
        this.userSizeInfoList = userSizeInfoList;
    }

    public ReviewOptionRemoteBean() {
    }

    /**
     * The three typed lists must be read in the same order as writeTypedList in writeToParcel,
     * because each list's bytes sit directly after the previous one.
     */
    public ReviewOptionRemoteBean(Parcel parcel) {
        super(parcel);
        tagList = parcel.createTypedArrayList(ReviewTagBean.CREATOR);
        optionList = parcel.createTypedArrayList(ReviewOptionModel.CREATOR);
        userSizeInfoList = parcel.createTypedArrayList(ReviewUserSizeInfoModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.tagList);
        dest.writeTypedList(this.optionList);
        dest.writeTypedList(this.userSizeInfoList);
    }

    public static Parcelable.Creator<ReviewOptionRemoteBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Replaces the shared static creator for all instances, not just one object.
     */
    public static void setCREATOR(Parcelable.Creator<ReviewOptionRemoteBean> creator) {
        CREATOR = creator;
    }

}
