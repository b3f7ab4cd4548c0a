/*
 * Represents one step of a cart threshold-discount promotion: a step id, its message and a flag
 * saying whether the returned data had a step matching the requested promotion. Its three fields
 * are parcelled in a fixed order, and isValid converts the int flag into a boolean.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/*
 * 购物车满减活动Step
 *
 */
public class StepInfoBean extends BaseParcelableBean {

    /**
     * The only flag value that means valid; any other number counts as invalid.
     */
    private static final int IS_VALID = 0;

    public static final Parcelable.Creator<StepInfoBean> CREATOR =
            new Parcelable.Creator<StepInfoBean>() {
                @Override
                public StepInfoBean createFromParcel(Parcel source) {
                    return new StepInfoBean(source);
                }

                @Override
                public StepInfoBean[] newArray(int size) {
                    return new StepInfoBean[size];
                }
            };

    /**
     * Step ID
     */
    private int step;

    /**
     * 满减信息
     */
    private String msg;

    /**
     * 是否有效（返回数据与请求活动SN是否有对应档级）
     *
     * @see #IS_VALID
     */
    private int isInvalid;

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public StepInfoBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.step);
        dest.writeString(this.msg);
        dest.writeInt(this.isInvalid);
    }

    protected StepInfoBean(Parcel in) {
        this.step = in.readInt();
        this.msg = in.readString();
        this.isInvalid = in.readInt();
    }

    /**
     * Returns true only when isInvalid equals 0. A value of 0 gives true, and 1 or any other value
     * gives false, so the field reads inverted relative to its name.
     */
    public boolean isValid() {
        return isInvalid == IS_VALID;
    }
}
