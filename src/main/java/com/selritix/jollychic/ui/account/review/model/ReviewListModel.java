/*
 * Holds one page of a goods' review list as received and carries it between components as a
 * Parcelable. writeToParcel and the Parcel constructor mirror each other field for field, with the
 * base class's fields first. Both nested lists go through the typed creators of ReviewModel and
 * ReviewTagModel, so those classes' own write and read order is part of this parcel too.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * One page of the review list of a goods: the reviews, the average rating, paging data (isLastPage
 * is 1 on the last page) and the tags with their review counts.
 */
public class ReviewListModel extends BaseRemoteModel {

    private List<ReviewModel> comments;
    /**
     * Stays 0.0 until set.
     */
    private double avg;
    /**
     * pageCount and rowsCount are kept as sent; nothing here checks that they agree with the size
     * of comments.
     */
    private int pageCount;
    private int rowsCount;
    /**
     * An int, not a boolean, so callers compare it with 1 instead of testing it as a flag.
     */
    private int isLastPage;
    private List<ReviewTagModel> tagList;

    public ReviewListModel() {
        super();
    }

    /**
     * Reads in the order writeToParcel wrote: the base fields first, then this class's fields.
     */
    protected ReviewListModel(Parcel in) {
        super(in);
        // createTypedArrayList returns null when writeTypedList was given null, so comments and
        // tagList can be null after a round trip, as well as before it.
        this.comments = in.createTypedArrayList(ReviewModel.CREATOR);
        this.avg = in.readDouble();
        this.pageCount = in.readInt();
        this.rowsCount = in.readInt();
        this.isLastPage = in.readInt();
        this.tagList = in.createTypedArrayList(ReviewTagModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.comments);
        dest.writeDouble(this.avg);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.rowsCount);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.tagList);
    }

    /**
     * Rebuilds a page through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ReviewListModel> CREATOR = new Parcelable.Creator<ReviewListModel>() {
        @Override
        public ReviewListModel createFromParcel(Parcel source) {
            return new ReviewListModel(source);
        }

        @Override
        public ReviewListModel[] newArray(int size) {
            return new ReviewListModel[size];
        }
    };

    public List<ReviewModel> getComments() {
        return comments;
    }

    public void setComments(List<ReviewModel> comments) {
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

    public List<ReviewTagModel> getTagList() {
        return tagList;
    }

    public void setTagList(List<ReviewTagModel> tagList) {
        this.tagList = tagList;
    }
}
