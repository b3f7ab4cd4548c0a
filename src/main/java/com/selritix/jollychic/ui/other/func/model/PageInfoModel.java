/*
 * Holds the paging data of one list answer and parcels it, so a screen can decide whether to ask
 * for another page. Five ints and two booleans travel, and each flag is stored as one byte.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分页信息: page number and size, item and page totals of a paged list answer.
 */
public class PageInfoModel implements Parcelable {

    /**
     * pageNum, pageSize, size, total and pages are plain ints that default to 0. Nothing here
     * checks that they agree, for example that pages equals total divided by pageSize rounded up.
     */
    private int pageNum;
    private int pageSize;
    private int size;
    private int total;
    private int pages;
    /**
     * end and lastPage are separate flags, and nothing here derives one from the other or from
     * pageNum and pages.
     */
    private boolean end;
    private boolean lastPage;

    public PageInfoModel() {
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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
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

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.size);
        dest.writeInt(this.total);
        dest.writeInt(this.pages);
        // true becomes byte 1 and false byte 0; the constructor turns any non-zero byte back into
        // true.
        dest.writeByte(this.end ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lastPage ? (byte) 1 : (byte) 0);
    }

    protected PageInfoModel(Parcel in) {
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.size = in.readInt();
        this.total = in.readInt();
        this.pages = in.readInt();
        this.end = in.readByte() != 0;
        this.lastPage = in.readByte() != 0;
    }

    public static final Creator<PageInfoModel> CREATOR = new Creator<PageInfoModel>() {
        @Override
        public PageInfoModel createFromParcel(Parcel source) {
            return new PageInfoModel(source);
        }

        @Override
        public PageInfoModel[] newArray(int size) {
            return new PageInfoModel[size];
        }
    };
}
