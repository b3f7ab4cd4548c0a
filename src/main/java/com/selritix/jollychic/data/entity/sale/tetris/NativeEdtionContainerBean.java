/*
 * Describes a native edition and carries it through an Android Parcel. It holds base info, a list
 * of module strings, imgeShowType and status. Base-class data is written and read first, then
 * baseInfo, modules, imgeShowType and status in that fixed order. The nested NativeEdtionInfoBean
 * is stored with its class name, so renaming or moving that class changes how it is resolved on
 * read.
 */
package com.selritix.jollychic.data.entity.sale.tetris;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * Description Native edition container: base info and module list
 */
public class NativeEdtionContainerBean extends BaseRemoteBean {

    private NativeEdtionInfoBean baseInfo;
    /**
     * Held as plain strings with no checks on their values; duplicates and an empty list pass
     * through unchanged.
     */
    private List<String>         modules;
    private int                  imgeShowType;
    private int                  status;

    public NativeEdtionContainerBean() {
    }

    public NativeEdtionInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(NativeEdtionInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<String> getModules() {
        return modules;
    }

    public void setModules(List<String> modules) {
        this.modules = modules;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.baseInfo, flags);
        // writeStringList keeps null apart from empty: createStringArrayList returns null for a
        // null list and an empty ArrayList for an empty one.
        dest.writeStringList(this.modules);
        dest.writeInt(this.imgeShowType);
        dest.writeInt(this.status);
    }

    protected NativeEdtionContainerBean(Parcel in) {
        super(in);
        // Reads the class name written by writeParcelable and resolves it with this loader; a null
        // baseInfo comes back as null.
        this.baseInfo = in.readParcelable(NativeEdtionInfoBean.class.getClassLoader());
        this.modules = in.createStringArrayList();
        this.imgeShowType = in.readInt();
        this.status = in.readInt();
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray returns an all-null array
     * of the given size.
     */
    public static final Parcelable.Creator<NativeEdtionContainerBean> CREATOR = new Parcelable.Creator<NativeEdtionContainerBean>() {
        @Override
        public NativeEdtionContainerBean createFromParcel(Parcel source) {
            return new NativeEdtionContainerBean(source);
        }

        @Override
        public NativeEdtionContainerBean[] newArray(int size) {
            return new NativeEdtionContainerBean[size];
        }
    };
}
