/*
 * Carries one native module page: its base info, the parsed module list, an image show type and an
 * on/off status. EdtionContainerMapper fills everything except the modules, which are set
 * separately through setModules. As a Parcelable, writeToParcel and the Parcel constructor must
 * list the same fields in the same order, after the base class's own data.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionInfoModel;

import java.util.List;

/**
 *
 * <b>功能描述：</b> 模块列表 <br />
 *
 */
public class EdtionContainerModel extends BaseRemoteModel {
    /**
     * 基本信息
     */
    private NativeEdtionInfoModel baseInfo;
    /**
     * 模块列表
     */
    private List<BaseEdtionModel> modules;
    /**
     * 前台图片展示方式
     */
    private int imgeShowType;
    /**
     * 状态：1为启用
     */
    private int status;

    /**
     * 模块是否允许被使用
     */
    public boolean isEnable() {
        // Only the exact value 1 counts as enabled. A status of 0, 2 or anything else gives false.
        return status == 1;
    }

    public NativeEdtionInfoModel getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(NativeEdtionInfoModel baseInfo) {
        this.baseInfo = baseInfo;
    }

    public List<BaseEdtionModel> getModules() {
        return modules;
    }

    public void setModules(List<BaseEdtionModel> modules) {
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

    public EdtionContainerModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order here is base info, modules, show type, then status, and the Parcel
        // constructor reads in that order. Adding a field in only one place would shift every
        // later read.
        dest.writeParcelable(this.baseInfo, flags);
        dest.writeTypedList(this.modules);
        dest.writeInt(this.imgeShowType);
        dest.writeInt(this.status);
    }

    protected EdtionContainerModel(Parcel in) {
        super(in);
        // The info class's own class loader is passed so its CREATOR can be found when the object
        // is unparceled.
        this.baseInfo = in.readParcelable(NativeEdtionInfoModel.class.getClassLoader());
        this.modules = in.createTypedArrayList(BaseEdtionModel.CREATOR);
        this.imgeShowType = in.readInt();
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<EdtionContainerModel> CREATOR = new Parcelable.Creator<EdtionContainerModel>() {
        @Override
        public EdtionContainerModel createFromParcel(Parcel source) {
            return new EdtionContainerModel(source);
        }

        @Override
        public EdtionContainerModel[] newArray(int size) {
            return new EdtionContainerModel[size];
        }
    };
}
