/*
 * Reports a promotion code that was not used, together with an error code and message. The three
 * fields are written to the Parcel as an int, a String and a String, and the protected constructor
 * reads them back in that same order. No superclass state is written. Nothing here interprets
 * errorCode, so its meaning is left to the callers that read it.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/*
 * 未使用的优惠码对象
 *
 */
public class UnUsedPromoteCodeBean extends BaseParcelableBean {
    /**
     * Android rebuilds instances through this creator, which delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<UnUsedPromoteCodeBean> CREATOR =
            new Parcelable.Creator<UnUsedPromoteCodeBean>() {
                @Override
                public UnUsedPromoteCodeBean createFromParcel(Parcel source) {
                    return new UnUsedPromoteCodeBean(source);
                }

                @Override
                public UnUsedPromoteCodeBean[] newArray(int size) {
                    return new UnUsedPromoteCodeBean[size];
                }
            };

    /**
     *  错误代码
     */
    private int errorCode;

    /**
     *  错误信息
     */
    private String errorMessage;

    /**
     *  优惠码
     */
    private String promoteCode;

    /**
     * Leaves errorCode at 0 and both strings null until the setters run.
     */
    public UnUsedPromoteCodeBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMessage);
        dest.writeString(this.promoteCode);
    }

    protected UnUsedPromoteCodeBean(Parcel in) {
        // Reads must follow the write order. Swapping the two readString calls would silently
        // exchange the message and the code, because both are Strings and no error is raised.
        this.errorCode = in.readInt();
        this.errorMessage = in.readString();
        this.promoteCode = in.readString();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getPromoteCode() {
        return promoteCode;
    }

    public void setPromoteCode(String promoteCode) {
        this.promoteCode = promoteCode;
    }
}
