/*
 * Holds the paging state of an edition goods list and carries it in a Parcel as four ints followed
 * by one byte for lastPage. No field is derived from another: total, pages and lastPage are stored
 * as given. Code that pages by them relies on the sender keeping them consistent, for example
 * pageNum 3 of pages 3 with lastPage true.
 */
package com.selritix.jollychic.ui.sale.edition.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Paging of an edition goods list: which page this is, its size and whether it is the last one.
 */
public class EditionPageInfoModel extends BaseParcelableModel {

    /**
     * pageNum and pageSize start at 0 in a new instance, and no check here keeps them positive.
     */
    private int pageNum;
    private int pageSize;
    private int total;
    private int pages;
    private boolean lastPage;

    public EditionPageInfoModel() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.total);
        dest.writeInt(this.pages);
        // The flag is written with writeByte: true becomes 1 and false becomes 0.
        dest.writeByte(this.lastPage ? (byte) 1 : (byte) 0);
    }

    protected EditionPageInfoModel(Parcel in) {
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.total = in.readInt();
        this.pages = in.readInt();
        // Any non-zero byte reads as true, so the 1 written by writeToParcel restores true and the
        // 0 restores false.
        this.lastPage = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EditionPageInfoModel> CREATOR = new Parcelable.Creator<EditionPageInfoModel>() {
        @Override
        public EditionPageInfoModel createFromParcel(Parcel source) {
            return new EditionPageInfoModel(source);
        }

        @Override
        public EditionPageInfoModel[] newArray(int size) {
            return new EditionPageInfoModel[size];
        }
    };
}
