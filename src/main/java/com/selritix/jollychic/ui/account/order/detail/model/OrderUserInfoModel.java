/*
 * Carries the receiver and address of an order: thirteen strings, three ints and a nullable
 * district id, passed between screens as a Parcelable. writeToParcel writes the fields in one
 * fixed order and the Parcel constructor reads them back in the same order, so the two must change
 * together. The convenience-store flag is kept as the raw int and is also offered as a boolean
 * through isConvenientStoreAddress(). Apart from that helper the class has no logic, only getters
 * and setters.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Consignee, contact and shipping address of an order.
 */
public class OrderUserInfoModel extends BaseParcelableModel {

    private String consignee;
    private String address;
    private String cityName;
    private String countryName;
    private String provinceName;
    private String post;
    private String mobile;
    private String email;
    /** Tax id type, e.g. CPF */
    private String tariffType;
    /** Tax id */
    private String tariff;
    /** Remarks of the buyer */
    private String marks;
    private String districtName;
    private String landMark;
    /**
     * A raw int passed through unchanged; nothing in this class reads a meaning into its values.
     */
    private int locationType;
    /** 1 when the goods go to a convenience store */
    private int isConvenientStoreAddress;
    /** Pick-up point id, 0 for a home address */
    private int convenientStoreId;
    /** District id; null when the address has no district */
    private Integer district;

    public OrderUserInfoModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings come first, then the three ints, then district last. The constructor reads them
        // back in this exact order, and any mismatch would shift every later field.
        dest.writeString(this.consignee);
        dest.writeString(this.address);
        dest.writeString(this.cityName);
        dest.writeString(this.countryName);
        dest.writeString(this.provinceName);
        dest.writeString(this.post);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.tariffType);
        dest.writeString(this.tariff);
        dest.writeString(this.marks);
        dest.writeString(this.districtName);
        dest.writeString(this.landMark);
        dest.writeInt(this.locationType);
        dest.writeInt(this.isConvenientStoreAddress);
        dest.writeInt(this.convenientStoreId);
        // writeValue is used instead of writeInt because writeInt cannot carry null. writeValue
        // records the type with the value, so null survives the round trip.
        dest.writeValue(this.district);
    }

    protected OrderUserInfoModel(Parcel in) {
        this.consignee = in.readString();
        this.address = in.readString();
        this.cityName = in.readString();
        this.countryName = in.readString();
        this.provinceName = in.readString();
        this.post = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.tariffType = in.readString();
        this.tariff = in.readString();
        this.marks = in.readString();
        this.districtName = in.readString();
        this.landMark = in.readString();
        this.locationType = in.readInt();
        this.isConvenientStoreAddress = in.readInt();
        this.convenientStoreId = in.readInt();
        // readValue returns Object, hence the cast. When null was written it gives null, and the
        // Integer class loader is enough because only a boxed int is written here.
        this.district = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderUserInfoModel> CREATOR = new Parcelable.Creator<OrderUserInfoModel>() {
        @Override
        public OrderUserInfoModel createFromParcel(Parcel source) {
            return new OrderUserInfoModel(source);
        }

        @Override
        public OrderUserInfoModel[] newArray(int size) {
            return new OrderUserInfoModel[size];
        }
    };

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTariffType() {
        return tariffType;
    }

    public void setTariffType(String tariffType) {
        this.tariffType = tariffType;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public int getIsConvenientStoreAddress() {
        return isConvenientStoreAddress;
    }

    public void setIsConvenientStoreAddress(int isConvenientStoreAddress) {
        this.isConvenientStoreAddress = isConvenientStoreAddress;
    }

    /**
     * True only for exactly 1, so 0, 2 or any other value gives false. Code that needs the raw
     * number uses getIsConvenientStoreAddress instead.
     */
    public boolean isConvenientStoreAddress() {
        return isConvenientStoreAddress == 1;
    }

    public int getConvenientStoreId() {
        return convenientStoreId;
    }

    public void setConvenientStoreId(int convenientStoreId) {
        this.convenientStoreId = convenientStoreId;
    }

    public Integer getDistrict() {
        return district;
    }

    public void setDistrict(Integer district) {
        this.district = district;
    }
}
