/*
 * Holds one payment option offered to the user as a plain data bean, and lets it cross Android
 * component boundaries through a Parcel. writeToParcel writes every field in one fixed sequence,
 * and the Parcel constructor reads them back in that same sequence, so CREATOR can rebuild an
 * equal copy on the receiving side. The two nested lists are rebuilt through the CREATOR of their
 * element type, and the COD config through readParcelable. Adding, removing or retyping a field
 * means changing both methods at the same slot, or every value after that slot is decoded from the
 * wrong bytes.
 */
package com.selritix.jollychic.data.entity.pay.method;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;
import com.selritix.jollychic.data.entity.pay.cod.CodConfigBean;

import java.util.List;

public class PaymentBean extends BaseParcelableBean {

    private int payId;
    private String payCode;
    private String payName;
    private String payImg;
    private int useBalance;
    private int isTRYInstallment;
    /**
     * May be null: writeTypedList writes a -1 count for a null list and createTypedArrayList turns
     * that back into null, so a missing list stays null after a round trip rather than becoming
     * empty.
     */
    private List<OrderAmountDetailBean> amountDetailList;
    private double paymentAmount;
    private String currency;
    /**
     * May be null: writeParcelable records a null class name for it, and readParcelable then
     * returns null.
     */
    private CodConfigBean codConfig;
    private int enabled;
    private String redirectPayUrl;
    private double additionFee;
    private double freeAdditionFee;
    private String masaFingerprintId;
    private String masaOrgId;
    //折扣率
    private double discountRate;
    //折扣金额
    private double discountAmount;

    /**
     * These three fields have the same names and types as the ones CreditCardBean carries, so a
     * saved card's values can be set here field by field.
     */
    private long authCardId;
    private String cardNumber;
    private int creditCardType;
    private String freeAdditionFeeText;
    private int validateType;
    //默认支付方式
    private int defaultPay;

    /**
     * Kept apart from discountAmount and parceled on its own, so nothing in this class keeps the
     * text and the number in step; a caller that changes one must set the other too.
     */
    private String discountAmountWithCurrency;
    /**
     * Null-safe in the parcel for the same reason as amountDetailList; its elements are rebuilt
     * through SupportCurrencyBean.CREATOR.
     */
    private List<SupportCurrencyBean> supportCurrencies;
    //支付方式说明
    private String payNote;
    //是否跳转H5支付页面
    private int redirectH5;
    //是否是JollyPay支付
    private boolean jollyPayTag;
    private String jollyPayCode;
    private String couponId;

    /**
     * Leaves numbers at 0, the flag false and every reference null, so a bean built here has no
     * lists until the setters supply them.
     */
    public PaymentBean() {
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayImg() {
        return payImg;
    }

    public void setPayImg(String payImg) {
        this.payImg = payImg;
    }

    public int getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(int useBalance) {
        this.useBalance = useBalance;
    }

    public int getIsTRYInstallment() {
        return isTRYInstallment;
    }

    public void setIsTRYInstallment(int isTRYInstallment) {
        this.isTRYInstallment = isTRYInstallment;
    }

    public List<OrderAmountDetailBean> getAmountDetailList() {
        return amountDetailList;
    }

    public void setAmountDetailList(List<OrderAmountDetailBean> amountDetailList) {
        this.amountDetailList = amountDetailList;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public CodConfigBean getCodConfig() {
        return codConfig;
    }

    public void setCodConfig(CodConfigBean codConfig) {
        this.codConfig = codConfig;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getRedirectPayUrl() {
        return redirectPayUrl;
    }

    public void setRedirectPayUrl(String redirectPayUrl) {
        this.redirectPayUrl = redirectPayUrl;
    }

    public double getAdditionFee() {
        return additionFee;
    }

    public void setAdditionFee(double additionFee) {
        this.additionFee = additionFee;
    }

    public double getFreeAdditionFee() {
        return freeAdditionFee;
    }

    public void setFreeAdditionFee(double freeAdditionFee) {
        this.freeAdditionFee = freeAdditionFee;
    }

    public String getMasaFingerprintId() {
        return masaFingerprintId;
    }

    public void setMasaFingerprintId(String masaFingerprintId) {
        this.masaFingerprintId = masaFingerprintId;
    }

    public String getMasaOrgId() {
        return masaOrgId;
    }

    public void setMasaOrgId(String masaOrgId) {
        this.masaOrgId = masaOrgId;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public long getAuthCardId() {
        return authCardId;
    }

    public void setAuthCardId(long authCardId) {
        this.authCardId = authCardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public int getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(int creditCardType) {
        this.creditCardType = creditCardType;
    }

    public String getFreeAdditionFeeText() {
        return freeAdditionFeeText;
    }

    public void setFreeAdditionFeeText(String freeAdditionFeeText) {
        this.freeAdditionFeeText = freeAdditionFeeText;
    }

    public int getValidateType() {
        return validateType;
    }

    public void setValidateType(int validateType) {
        this.validateType = validateType;
    }

    public int getDefaultPay() {
        return defaultPay;
    }

    public void setDefaultPay(int defaultPay) {
        this.defaultPay = defaultPay;
    }

    public String getDiscountAmountWithCurrency() {
        return discountAmountWithCurrency;
    }

    public void setDiscountAmountWithCurrency(String discountAmountWithCurrency) {
        this.discountAmountWithCurrency = discountAmountWithCurrency;
    }

    public List<SupportCurrencyBean> getSupportCurrencies() {
        return supportCurrencies;
    }

    public void setSupportCurrencies(List<SupportCurrencyBean> supportCurrencies) {
        this.supportCurrencies = supportCurrencies;
    }

    public String getPayNote() {
        return payNote;
    }

    public void setPayNote(String payNote) {
        this.payNote = payNote;
    }

    public int getRedirectH5() {
        return redirectH5;
    }

    public void setRedirectH5(int redirectH5) {
        this.redirectH5 = redirectH5;
    }

    public boolean isJollyPayTag() {
        return jollyPayTag;
    }

    public void setJollyPayTag(boolean jollyPayTag) {
        this.jollyPayTag = jollyPayTag;
    }

    public String getJollyPayCode() {
        return jollyPayCode;
    }

    public void setJollyPayCode(String jollyPayCode) {
        this.jollyPayCode = jollyPayCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Returning 0 declares that the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.payId);
        dest.writeString(this.payCode);
        dest.writeString(this.payName);
        dest.writeString(this.payImg);
        dest.writeInt(this.useBalance);
        dest.writeInt(this.isTRYInstallment);
        dest.writeTypedList(this.amountDetailList);
        dest.writeDouble(this.paymentAmount);
        dest.writeString(this.currency);
        // Writes the class name before the contents, which is why the read side needs a class
        // loader to resolve it.
        dest.writeParcelable(this.codConfig, flags);
        dest.writeInt(this.enabled);
        dest.writeString(this.redirectPayUrl);
        dest.writeDouble(this.additionFee);
        dest.writeDouble(this.freeAdditionFee);
        dest.writeString(this.masaFingerprintId);
        dest.writeString(this.masaOrgId);
        dest.writeDouble(this.discountRate);
        dest.writeDouble(this.discountAmount);
        dest.writeLong(this.authCardId);
        dest.writeString(this.cardNumber);
        dest.writeInt(this.creditCardType);
        dest.writeString(this.freeAdditionFeeText);
        dest.writeInt(this.validateType);
        dest.writeInt(this.defaultPay);
        dest.writeString(this.discountAmountWithCurrency);
        dest.writeTypedList(this.supportCurrencies);
        dest.writeString(this.payNote);
        dest.writeInt(this.redirectH5);
        // true is written as 1 and false as 0; the read side treats any non-zero byte as true.
        dest.writeByte(this.jollyPayTag ? (byte) 1 : (byte) 0);
        dest.writeString(this.jollyPayCode);
        dest.writeString(this.couponId);
    }

    /**
     * Reached only through CREATOR; each read mirrors the write at the same position in
     * writeToParcel, so swapping two lines here silently shifts every later field.
     */
    protected PaymentBean(Parcel in) {
        this.payId = in.readInt();
        this.payCode = in.readString();
        this.payName = in.readString();
        this.payImg = in.readString();
        this.useBalance = in.readInt();
        this.isTRYInstallment = in.readInt();
        // Depends on OrderAmountDetailBean exposing a CREATOR whose format matches what its own
        // writeToParcel produced.
        this.amountDetailList = in.createTypedArrayList(OrderAmountDetailBean.CREATOR);
        this.paymentAmount = in.readDouble();
        this.currency = in.readString();
        // Uses CodConfigBean's class loader to resolve the class name written by writeParcelable;
        // without a loader that can see that class, the nested bean cannot be rebuilt.
        this.codConfig = in.readParcelable(CodConfigBean.class.getClassLoader());
        this.enabled = in.readInt();
        this.redirectPayUrl = in.readString();
        this.additionFee = in.readDouble();
        this.freeAdditionFee = in.readDouble();
        this.masaFingerprintId = in.readString();
        this.masaOrgId = in.readString();
        this.discountRate = in.readDouble();
        this.discountAmount = in.readDouble();
        this.authCardId = in.readLong();
        this.cardNumber = in.readString();
        this.creditCardType = in.readInt();
        this.freeAdditionFeeText = in.readString();
        this.validateType = in.readInt();
        this.defaultPay = in.readInt();
        this.discountAmountWithCurrency = in.readString();
        this.supportCurrencies = in.createTypedArrayList(SupportCurrencyBean.CREATOR);
        this.payNote = in.readString();
        this.redirectH5 = in.readInt();
        // Reads back the 1 or 0 byte written for jollyPayTag.
        this.jollyPayTag = in.readByte() != 0;
        this.jollyPayCode = in.readString();
        this.couponId = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR, so renaming it or making it non-static
     * breaks unparceling; newArray lets the framework build typed arrays of this bean.
     */
    public static final Creator<PaymentBean> CREATOR = new Creator<PaymentBean>() {
        @Override
        public PaymentBean createFromParcel(Parcel source) {
            return new PaymentBean(source);
        }

        @Override
        public PaymentBean[] newArray(int size) {
            return new PaymentBean[size];
        }
    };
}
