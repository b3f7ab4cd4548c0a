/*
 * Holds the data for one payment option: identifiers and display text, amounts, fees and
 * discounts, stored card details, int flags, a nested COD config and MaSa params, and lists of
 * amount details and supported currencies. Apart from isTRYInstallment(), every accessor just
 * reads or replaces a field, with no checks or derived values. The class is Parcelable so it can
 * be passed between Android components. writeToParcel and the Parcel constructor walk the same
 * thirty fields in the same order, and CREATOR connects that constructor to the framework.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.pay.cod.model.CodConfigModel;
import com.selritix.jollychic.ui.pay.other.model.MaSaParamsModel;

import java.util.List;

/**
 * Although it extends BaseParcelableModel, it calls neither super.writeToParcel nor super(in), so
 * only the fields declared here travel through a parcel.
 */
public class PaymentModel extends BaseParcelableModel{

    /**
     * Kept as a byte and written with writeByte, so it only holds values from -128 to 127; a wider
     * value would mean changing both this type and the two parcel calls.
     */
    private byte paymentFlag;
    private int payId;
    private String payCode;
    private String payName;

    private String payImg;
    private int useBalance;
    /**
     * Raw int flag; the boolean isTRYInstallment() treats only 1 as true.
     */
    private int isTRYInstallment;

    /**
     * May stay null; a null list survives parceling as null, while an empty list comes back empty.
     */
    private List<OrderAmountDetailModel> amountDetailList;

    private double paymentAmount;
    private String currency;

    private CodConfigModel codConfig;

    private int enabled;

    private String redirectPayUrl;

    private double additionFee;
    private double freeAdditionFee;

    private MaSaParamsModel maSaParamsModel;

    private double discountRate;
    private long authCardId;
    private String cardNumber;
    private int creditCardType;

    private double discountAmount;

    private String freeAdditionFeeText;

    //校验类型
    private int validateType;

    private int defaultPay;

    private String discountAmountWithCurrency;
    private List<SupportCurrencyModel> supportCurrencies;
    private String payNote;
    private int redirectH5;
    private String jollyPayCode;
    private String couponId;

    /**
     * Named values for validateType; the field accepts any int, and nothing in this class compares
     * it with these constants.
     */
    public static final int VALIDATE_TYPE_COD_WITHOUT_VERIFY = 10;
    public static final int VALIDATE_TYPE_COD_SMS = 11;
    public static final int VALIDATE_TYPE_FRONT_COD_WITHOUT_VERIFY = 12;

    /**
     * Leaves every number at 0 and every reference null, so a fresh instance reports
     * isTRYInstallment() as false and returns null lists until setters run.
     */
    public PaymentModel() {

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

    /**
     * Returns the stored list reference itself, so changes made through it show in this model and
     * in anything later written to a parcel.
     */
    public List<OrderAmountDetailModel> getAmountDetailList() {
        return amountDetailList;
    }

    public void setAmountDetailList(List<OrderAmountDetailModel> amountDetailList) {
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

    public CodConfigModel getCodConfig() {
        return codConfig;
    }

    public void setCodConfig(CodConfigModel codConfig) {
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

    public MaSaParamsModel getMaSaParamsModel() {
        return maSaParamsModel;
    }

    public void setMaSaParamsModel(MaSaParamsModel maSaParamsModel) {
        this.maSaParamsModel = maSaParamsModel;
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

    public byte getPaymentFlag() {
        return paymentFlag;
    }

    public void setPaymentFlag(byte paymentFlag) {
        this.paymentFlag = paymentFlag;
    }

    public String getDiscountAmountWithCurrency() {
        return discountAmountWithCurrency;
    }

    public void setDiscountAmountWithCurrency(String discountAmountWithCurrency) {
        this.discountAmountWithCurrency = discountAmountWithCurrency;
    }

    public List<SupportCurrencyModel> getSupportCurrencies() {
        return supportCurrencies;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list are visible here.
     */
    public void setSupportCurrencies(List<SupportCurrencyModel> supportCurrencies) {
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
     * Boolean view of the raw isTRYInstallment int: only an exact 1 gives true, so 0, 2 or -1 all
     * give false, while getIsTRYInstallment() still returns the raw number.
     */
    public boolean isTRYInstallment() {
        return isTRYInstallment == 1;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence of writes here is the parcel format. The constructor below must read the same
     * types in the same order, and adding, removing or reordering a field in only one of the two
     * shifts every later read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.paymentFlag);
        dest.writeInt(this.payId);
        dest.writeString(this.payCode);
        dest.writeString(this.payName);
        dest.writeString(this.payImg);
        dest.writeInt(this.useBalance);
        dest.writeInt(this.isTRYInstallment);
        // writeTypedList calls each element's own writeToParcel, and createTypedArrayList later
        // rebuilds the elements with OrderAmountDetailModel.CREATOR.
        dest.writeTypedList(this.amountDetailList);
        dest.writeDouble(this.paymentAmount);
        dest.writeString(this.currency);
        // writeParcelable also records the object's class name, or a null marker, so a null
        // codConfig is allowed and reads back as null.
        dest.writeParcelable(this.codConfig, flags);
        dest.writeInt(this.enabled);
        dest.writeString(this.redirectPayUrl);
        dest.writeDouble(this.additionFee);
        dest.writeDouble(this.freeAdditionFee);
        dest.writeParcelable(this.maSaParamsModel, flags);
        dest.writeDouble(this.discountRate);
        dest.writeLong(this.authCardId);
        dest.writeString(this.cardNumber);
        dest.writeInt(this.creditCardType);
        dest.writeDouble(this.discountAmount);
        dest.writeString(this.freeAdditionFeeText);
        dest.writeInt(this.validateType);
        dest.writeInt(this.defaultPay);
        dest.writeString(this.discountAmountWithCurrency);
        // Written as a typed list of SupportCurrencyModel, so it relies on that class keeping its
        // own write and read order consistent.
        dest.writeTypedList(this.supportCurrencies);
        dest.writeString(this.payNote);
        dest.writeInt(this.redirectH5);
        dest.writeString(this.jollyPayCode);
        dest.writeString(this.couponId);
    }

    /**
     * Rebuilds a model from a parcel produced by writeToParcel, reading the fields one by one in
     * exactly the written order; it is protected and reached through CREATOR.
     */
    protected PaymentModel(Parcel in) {
        this.paymentFlag = in.readByte();
        this.payId = in.readInt();
        this.payCode = in.readString();
        this.payName = in.readString();
        this.payImg = in.readString();
        this.useBalance = in.readInt();
        this.isTRYInstallment = in.readInt();
        this.amountDetailList = in.createTypedArrayList(OrderAmountDetailModel.CREATOR);
        this.paymentAmount = in.readDouble();
        this.currency = in.readString();
        // The class loader is used to resolve the class name that writeParcelable stored, so the
        // nested object can be instantiated.
        this.codConfig = in.readParcelable(CodConfigModel.class.getClassLoader());
        this.enabled = in.readInt();
        this.redirectPayUrl = in.readString();
        this.additionFee = in.readDouble();
        this.freeAdditionFee = in.readDouble();
        this.maSaParamsModel = in.readParcelable(MaSaParamsModel.class.getClassLoader());
        this.discountRate = in.readDouble();
        this.authCardId = in.readLong();
        this.cardNumber = in.readString();
        this.creditCardType = in.readInt();
        this.discountAmount = in.readDouble();
        this.freeAdditionFeeText = in.readString();
        this.validateType = in.readInt();
        this.defaultPay = in.readInt();
        this.discountAmountWithCurrency = in.readString();
        // Uses SupportCurrencyModel.CREATOR for each element; a list written as null reads back as
        // null, not as an empty list.
        this.supportCurrencies = in.createTypedArrayList(SupportCurrencyModel.CREATOR);
        this.payNote = in.readString();
        this.redirectH5 = in.readInt();
        this.jollyPayCode = in.readString();
        this.couponId = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when unmarshalling a PaymentModel,
     * including inside typed lists and readParcelable calls.
     */
    public static final Parcelable.Creator<PaymentModel> CREATOR = new Parcelable.Creator<PaymentModel>() {
        @Override
        public PaymentModel createFromParcel(Parcel source) {
            return new PaymentModel(source);
        }

        @Override
        public PaymentModel[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which the framework fills
            // when it reads arrays of this type.
            return new PaymentModel[size];
        }
    };
}
