/*
 * Holds the COD settings and audit fields returned for a selected shipping address, and moves them
 * through a Parcel. writeToParcel and the Parcel constructor handle all twelve fields in the same
 * fixed order, so adding, removing or reordering a field means changing both methods together. The
 * two boxed fields keep null apart from zero, while the plain int fields default to 0 when never
 * set.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * Function:根据所选收货地址返回COD防诈信息
 */

public class CodInfoBean extends BaseParcelableBean {

    /**
     * Boxed Integer so that an absent value stays null instead of becoming 0.
     */
    private Integer codCheckStatus;         //是否允许COD 0:不允许；1:允许
    /**
     * Boxed for the same reason; a null price survives the Parcel round trip through writeValue
     * and readValue.
     */
    private Double codShippingPrice;       // 处理COD费用
    private String codCurrency;           // COD当前货币币种
    private int codEnabled;              //cod开关状态      0 不显示cod 1 显示灰色的cod 2 显示cod
    private String codUnabledText;      //cod禁用提示文字
    private String codEnabledText;      //cod禁用文字描述

    /**
     * A null list is written by writeStringList and comes back from createStringArrayList as null,
     * not as an empty list, so readers must check for both null and empty.
     */
    private ArrayList<String> codEnabledNoteTextArray;   // 需要防诈信息提示数组,数组为空则不提示

    private String codAuditTitle;        // 提交按钮上面提示标题
    private String codAuditContent;      // 提交按钮上面提示内容
    private int codAuditStatus;     // 未输入口令或未提交口令是0,提交口令未审核是1,口令已审核是2,点 击提交口令按钮结果:1成功;2失败;3:口令位数错误.页面上自己进行保存

    private int sourceOrderId;         //订单号
    private int isShowAuditButton;      //是否显示提交口令按钮0,不显示,1显示(如果订单已成功创建订单,则提交口令按钮还显示,点击按钮,弹出Toast(some tips of payment method),跳转订单列表页面,1显示提交按钮,否则为0

    /**
     * Returns 0 because none of the fields written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value. Null is written as a null tag alone, and
        // Integer 1 is written as an integer tag followed by 1. readValue in the Parcel
        // constructor uses the tag to return either null or an Integer.
        dest.writeValue(this.codCheckStatus);
        dest.writeValue(this.codShippingPrice);
        dest.writeString(this.codCurrency);
        dest.writeInt(this.codEnabled);
        dest.writeString(this.codUnabledText);
        dest.writeString(this.codEnabledText);
        dest.writeStringList(this.codEnabledNoteTextArray);
        dest.writeString(this.codAuditTitle);
        dest.writeString(this.codAuditContent);
        dest.writeInt(this.codAuditStatus);
        dest.writeInt(this.sourceOrderId);
        dest.writeInt(this.isShowAuditButton);
    }

    public CodInfoBean() {
    }

    protected CodInfoBean(Parcel in) {
        // The cast matches what writeToParcel puts in the first slot, an Integer or null. Any
        // other type written there would fail here with ClassCastException.
        this.codCheckStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.codShippingPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.codCurrency = in.readString();
        this.codEnabled = in.readInt();
        this.codUnabledText = in.readString();
        this.codEnabledText = in.readString();
        this.codEnabledNoteTextArray = in.createStringArrayList();
        this.codAuditTitle = in.readString();
        this.codAuditContent = in.readString();
        this.codAuditStatus = in.readInt();
        this.sourceOrderId = in.readInt();
        // The three ints are read in the same order writeToParcel writes them, after the audit
        // title and content strings.
        this.isShowAuditButton = in.readInt();
    }

    public static final Parcelable.Creator<CodInfoBean> CREATOR = new Parcelable.Creator<CodInfoBean>() {
        @Override
        public CodInfoBean createFromParcel(Parcel source) {
            return new CodInfoBean(source);
        }

        @Override
        public CodInfoBean[] newArray(int size) {
            return new CodInfoBean[size];
        }
    };


    /**
     * Returns null if the field was never set or if null was parcelled. Unboxing the result into
     * an int would then throw NullPointerException.
     */
    public Integer getCodCheckStatus() {
        return codCheckStatus;
    }

    public void setCodCheckStatus(Integer codCheckStatus) {
        this.codCheckStatus = codCheckStatus;
    }

    /**
     * Follows the same null rule as getCodCheckStatus, so a caller doing arithmetic on the price
     * needs a null check first.
     */
    public Double getCodShippingPrice() {
        return codShippingPrice;
    }

    public void setCodShippingPrice(Double codShippingPrice) {
        this.codShippingPrice = codShippingPrice;
    }

    public String getCodCurrency() {
        return codCurrency;
    }

    public void setCodCurrency(String codCurrency) {
        this.codCurrency = codCurrency;
    }

    public int getCodEnabled() {
        return codEnabled;
    }

    public void setCodEnabled(int codEnabled) {
        this.codEnabled = codEnabled;
    }

    public String getCodUnabledText() {
        return codUnabledText;
    }

    public void setCodUnabledText(String codUnabledText) {
        this.codUnabledText = codUnabledText;
    }

    public String getCodEnabledText() {
        return codEnabledText;
    }

    public void setCodEnabledText(String codEnabledText) {
        this.codEnabledText = codEnabledText;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list also change this
     * bean.
     */
    public ArrayList<String> getCodEnabledNoteTextArray() {
        return codEnabledNoteTextArray;
    }

    public void setCodEnabledNoteTextArray(ArrayList<String> codEnabledNoteTextArray) {
        this.codEnabledNoteTextArray = codEnabledNoteTextArray;
    }

    public String getCodAuditTitle() {
        return codAuditTitle;
    }

    public void setCodAuditTitle(String codAuditTitle) {
        this.codAuditTitle = codAuditTitle;
    }

    public String getCodAuditContent() {
        return codAuditContent;
    }

    public void setCodAuditContent(String codAuditContent) {
        this.codAuditContent = codAuditContent;
    }

    public int getCodAuditStatus() {
        return codAuditStatus;
    }

    public void setCodAuditStatus(int codAuditStatus) {
        this.codAuditStatus = codAuditStatus;
    }

    public int getSourceOrderId() {
        return sourceOrderId;
    }

    public void setSourceOrderId(int sourceOrderId) {
        this.sourceOrderId = sourceOrderId;
    }

    public int getIsShowAuditButton() {
        return isShowAuditButton;
    }

    public void setIsShowAuditButton(int isShowAuditButton) {
        this.isShowAuditButton = isShowAuditButton;
    }
}
