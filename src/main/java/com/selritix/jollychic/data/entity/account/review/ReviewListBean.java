/*
 * Holds one page of a goods' reviews with the average score, paging counts and tag totals, on top
 * of its BaseRemoteBean base state. The Parcel constructor lets the base read first, then reads
 * the review list, the numbers and the tag list in writeToParcel's order. Each ReviewBean and
 * ReviewTagBean inside is written and read by that class's own parcel code.
 */
package com.selritix.jollychic.data.entity.account.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * A page of reviews of a goods, with the average score and the tags.
 */
public class ReviewListBean extends BaseRemoteBean {

    private List<ReviewBean> comments;
    /**
     * Stored as a double exactly as sent; it is not computed from the comments here.
     */
    private double avg;
    private int pageCount;
    private int rowsCount;
    /**
     * An int, not a boolean; it is passed on unchanged and this class gives its values no meaning.
     */
    private int isLastPage;
    private List<ReviewTagBean> tagList;

    public ReviewListBean() {
    }

    public List<ReviewBean> getComments() {
        return comments;
    }

    public void setComments(List<ReviewBean> comments) {
        this.comments = comments;
    }

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<ReviewTagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<ReviewTagBean> tagList) {
        this.tagList = tagList;
    }

    protected ReviewListBean(Parcel in) {
        super(in);
        // Reading the reviews with ReviewBean.CREATOR uses up each review's full nested data,
        // including its own lists, before avg is read; a null list written comes back null.
        this.comments = in.createTypedArrayList(ReviewBean.CREATOR);
        this.avg = in.readDouble();
        this.pageCount = in.readInt();
        this.rowsCount = in.readInt();
        this.isLastPage = in.readInt();
        this.tagList = in.createTypedArrayList(ReviewTagBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.comments);
        dest.writeDouble(this.avg);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.rowsCount);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.tagList);
    }

    public static final Parcelable.Creator<ReviewListBean> CREATOR = new Parcelable.Creator<ReviewListBean>() {
        @Override
        public ReviewListBean createFromParcel(Parcel source) {
            return new ReviewListBean(source);
        }

        @Override
        public ReviewListBean[] newArray(int size) {
            return new ReviewListBean[size];
        }
    };
}
