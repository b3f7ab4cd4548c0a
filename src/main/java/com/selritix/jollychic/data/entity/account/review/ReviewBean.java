/*
 * Holds one review with its author, text, rating and four attached lists, and sends the whole tree
 * through a Parcel. The Parcel constructor reads the single values first and then the lists,
 * rebuilding each list with the CREATOR of its element type, in the order writeToParcel writes
 * them. Nested items are written by their own writeToParcel, so a change to ImageUrlBean,
 * ReviewOptionResultBean, ReplyBean or ReviewUserSizeInfoModel also changes this parcel's layout.
 */
package com.selritix.jollychic.data.entity.account.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel;

import java.util.List;

/**
 * One review of a goods.
 */
public class ReviewBean extends BaseParcelableBean {

    private int commentId;
    private String userName;
    private String avatar;
    private String addTime;
    private String content;
    /**
     * A raw int; nothing here limits its range.
     */
    private int star;
    private String goodsAttr;
    /**
     * Set and parcelled apart from goodsAttr; this class never derives one from the other.
     */
    private List<String> goodsAttrList;
    private List<ImageUrlBean> imgList;
    private List<ReviewOptionResultBean> optionList;
    private List<ReplyBean> replyList;
    private List<ReviewUserSizeInfoModel> userSizeInfoList;

    public ReviewBean() {
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getGoodsAttr() {
        return goodsAttr;
    }

    public void setGoodsAttr(String goodsAttr) {
        this.goodsAttr = goodsAttr;
    }

    public List<String> getGoodsAttrList() {
        return goodsAttrList;
    }

    public void setGoodsAttrList(List<String> goodsAttrList) {
        this.goodsAttrList = goodsAttrList;
    }

    public List<ImageUrlBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageUrlBean> imgList) {
        this.imgList = imgList;
    }

    public List<ReviewOptionResultBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<ReviewOptionResultBean> optionList) {
        this.optionList = optionList;
    }

    public List<ReplyBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyBean> replyList) {
        this.replyList = replyList;
    }

    public List<ReviewUserSizeInfoModel> getUserSizeInfoList() {
        return userSizeInfoList;
    }

    public void setUserSizeInfoList(List<ReviewUserSizeInfoModel> userSizeInfoList) {
        this.userSizeInfoList = userSizeInfoList;
    }

    protected ReviewBean(Parcel in) {
        this.commentId = in.readInt();
        this.userName = in.readString();
        this.avatar = in.readString();
        this.addTime = in.readString();
        this.content = in.readString();
        this.star = in.readInt();
        this.goodsAttr = in.readString();
        // createStringArrayList returns null when a null list was written, so a review sent
        // without attributes comes back with a null list, not an empty one.
        this.goodsAttrList = in.createStringArrayList();
        // Each typed list is rebuilt with its element's CREATOR. That CREATOR must match the type
        // written at the same position, or the items are read with the wrong layout and every
        // later list is misread.
        this.imgList = in.createTypedArrayList(ImageUrlBean.CREATOR);
        this.optionList = in.createTypedArrayList(ReviewOptionResultBean.CREATOR);
        this.replyList = in.createTypedArrayList(ReplyBean.CREATOR);
        this.userSizeInfoList = in.createTypedArrayList(ReviewUserSizeInfoModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commentId);
        dest.writeString(this.userName);
        dest.writeString(this.avatar);
        dest.writeString(this.addTime);
        dest.writeString(this.content);
        dest.writeInt(this.star);
        dest.writeString(this.goodsAttr);
        // writeStringList and writeTypedList accept null and mark it in the parcel, so these lists
        // may be left unset before parcelling; they come back as null.
        dest.writeStringList(this.goodsAttrList);
        dest.writeTypedList(this.imgList);
        dest.writeTypedList(this.optionList);
        dest.writeTypedList(this.replyList);
        dest.writeTypedList(this.userSizeInfoList);
    }

    /**
     * Rebuilds a review, nested lists included, through the protected Parcel constructor; newArray
     * returns null slots of the given size.
     */
    public static final Parcelable.Creator<ReviewBean> CREATOR = new Parcelable.Creator<ReviewBean>() {
        @Override
        public ReviewBean createFromParcel(Parcel source) {
            return new ReviewBean(source);
        }

        @Override
        public ReviewBean[] newArray(int size) {
            return new ReviewBean[size];
        }
    };
}
