/*
 * Holds the paging data of a list answer as six ints and one boolean, and passes them through a
 * Parcel. writeToParcel and the Parcel constructor agree on the order pageNum, pageSize, size,
 * total, pages, end, isLastPage.
 */
package com.selritix.jollychic.data.entity.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Paging of a list answer: page number and size, totals and whether the last page was reached.
 */
public class PageInfoBean extends BaseParcelableBean {

    private int pageNum;
    private int pageSize;
    private int size;
    private int total;
    /**
     * Stored as sent; it is not worked out here from total and pageSize.
     */
    private int pages;
    private boolean end;
    /**
     * Set and parcelled separately from end; nothing here keeps the two in step.
     */
    private int isLastPage;

    public PageInfoBean() {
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

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * The first five fields are all ints, so a change of order would not fail. It would instead
     * put, for example, total into size, so keep this matched to writeToParcel.
     */
    protected PageInfoBean(Parcel in) {
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.size = in.readInt();
        this.total = in.readInt();
        this.pages = in.readInt();
        // end travels as a byte; true is written as 1, and any non-zero byte reads back as true.
        this.end = in.readByte() != 0;
        this.isLastPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.size);
        dest.writeInt(this.total);
        dest.writeInt(this.pages);
        dest.writeByte(this.end ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isLastPage);
    }

    public static final Parcelable.Creator<PageInfoBean> CREATOR = new Parcelable.Creator<PageInfoBean>() {
        @Override
        public PageInfoBean createFromParcel(Parcel source) {
            return new PageInfoBean(source);
        }

        @Override
        public PageInfoBean[] newArray(int size) {
            return new PageInfoBean[size];
        }
    };
}
