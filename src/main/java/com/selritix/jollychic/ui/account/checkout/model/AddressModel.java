/*
 * Models one address-book entry: the recipient's names and contact numbers, the country, province,
 * city and district chain as id and name pairs, the street lines, the ID number and store data.
 * The integer flags are decoded only by the boolean helpers, and each helper tests for one exact
 * value, so any unknown code reads as false in all of them. The whole object is parceled field by
 * field after the base-class fields, and the protected Parcel constructor reads them back in the
 * same order for the CREATOR.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.address.AddressHelper;

/**
 * A shipping address of the user's address book, as the server sends it and as the address form
 * submits it. mobile and phone hold "code|number" pairs. isConvenientStoreAddress: 0 a normal
 * address, 1 a convenience store, 2 a pickup point; isDefault 1 marks the default address.
 */
public class AddressModel extends BaseRemoteModel {

    private int addressId;
    private String consignee;
    private String firstName;
    private String middleName;
    private String lastName;
    private String email;
    /**
     * Code and number share one string, so anything that edits either part has to rebuild the
     * whole pair.
     */
    private String mobile;
    private String phone;
    /**
     * Compared against 1876 in isSaudi; the region ids and names below are separate fields, so
     * changing an id does not update its name.
     */
    private int countryId;
    private String countryName;
    private String countryCode;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    /**
     * Each level stores an id next to a display name, and the setters update one without the
     * other.
     */
    private int districtId;
    private String districtName;
    private String address;
    private String addressLine2;
    private String zipcode;
    private String marks;
    private String landMark;
    /**
     * tariff and tariffType are kept as opaque strings; this class neither validates nor
     * interprets them.
     */
    private String tariff;
    private String tariffType;
    /**
     * idNumber and idNumberOrigin are parceled as two separate strings and are never derived from
     * each other here.
     */
    private String idNumber;
    private String idNumberOrigin;
    /**
     * Only the value 1 marks the default; isDefaultAddress returns false for 0 and for any other
     * value such as 2.
     */
    private int isDefault;
    private int locationType;
    /**
     * The setter stores the text unchecked; whether it is valid is decided later by hasLatLng from
     * the parser's output.
     */
    private String latLng;
    /**
     * Read as true only when it equals 1.
     */
    private int showLatLngTip;
    /**
     * One field encodes three address kinds, and each of the three predicates below tests one
     * code, so a value of 3 would make all of them false.
     */
    private int isConvenientStoreAddress;
    /**
     * Left at 0 unless set; nothing here ties it to the address kind code.
     */
    private int convenientStoreId;
    /**
     * Only the value 1 counts as enabled; 0 or any other value reads as disabled.
     */
    private int convenientStoreEnable;

    /**
     * Leaves every int at 0 and every string null, so a fresh object is a normal, non-default
     * address with country id 0.
     */
    public AddressModel() {
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getTariffType() {
        return tariffType;
    }

    public void setTariffType(String tariffType) {
        this.tariffType = tariffType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdNumberOrigin() {
        return idNumberOrigin;
    }

    public void setIdNumberOrigin(String idNumberOrigin) {
        this.idNumberOrigin = idNumberOrigin;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getLatLng() {
        return latLng;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

    public int getShowLatLngTip() {
        return showLatLngTip;
    }

    public void setShowLatLngTip(int showLatLngTip) {
        this.showLatLngTip = showLatLngTip;
    }

    public int getIsConvenientStoreAddress() {
        return isConvenientStoreAddress;
    }

    public void setIsConvenientStoreAddress(int isConvenientStoreAddress) {
        this.isConvenientStoreAddress = isConvenientStoreAddress;
    }

    public int getConvenientStoreId() {
        return convenientStoreId;
    }

    public void setConvenientStoreId(int convenientStoreId) {
        this.convenientStoreId = convenientStoreId;
    }

    public int getConvenientStoreEnable() {
        return convenientStoreEnable;
    }

    public void setConvenientStoreEnable(int convenientStoreEnable) {
        this.convenientStoreEnable = convenientStoreEnable;
    }

    /** Saudi Arabia (country id 1876): its ID number has exactly 10 digits. */
    public boolean isSaudi() {
        // Only an exact match on the id counts; countryName and countryCode are not consulted.
        return countryId == 1876;
    }

    public boolean isDefaultAddress() {
        return isDefault == 1;
    }

    public boolean isNormalAddress() {
        // Codes 0, 1 and 2 exclude each other, so at most one of this predicate and the next two
        // is true for any address.
        return isConvenientStoreAddress == 0;
    }

    public boolean isConvenientStoreAddress() {
        return isConvenientStoreAddress == 1;
    }

    public boolean isPickupStoreAddress() {
        return isConvenientStoreAddress == 2;
    }

    /** Whether the convenience store of this address still takes parcels. */
    public boolean isConvenientStoreEnable() {
        // Checks the store flag alone and ignores the address kind, so a normal address whose flag
        // is 1 also returns true.
        return convenientStoreEnable == 1;
    }

    /** Whether the page shows the map marker telling if the address has a position. */
    public boolean isShowLatLngTip() {
        // Any value other than 1, including the default 0, hides the tip.
        return showLatLngTip == 1;
    }

    /** Whether latLng holds a usable "lat,lng" pair. */
    public boolean hasLatLng() {
        // Counts as present only when the parser returns exactly two parts; one part, three parts
        // or an empty result all make this false.
        return AddressHelper.parseLatLng(latLng).length == 2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class fields are written first because the Parcel constructor passes the parcel to
        // super before it reads this class's fields.
        super.writeToParcel(dest, flags);
        // The 33 fields follow in declaration order, and the Parcel constructor reads them in that
        // same order, so a new field needs a write here and a read there in matching positions.
        dest.writeInt(this.addressId);
        dest.writeString(this.consignee);
        dest.writeString(this.firstName);
        dest.writeString(this.middleName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.phone);
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeString(this.countryCode);
        dest.writeInt(this.provinceId);
        dest.writeString(this.provinceName);
        dest.writeInt(this.cityId);
        dest.writeString(this.cityName);
        dest.writeInt(this.districtId);
        dest.writeString(this.districtName);
        dest.writeString(this.address);
        dest.writeString(this.addressLine2);
        dest.writeString(this.zipcode);
        dest.writeString(this.marks);
        dest.writeString(this.landMark);
        dest.writeString(this.tariff);
        dest.writeString(this.tariffType);
        dest.writeString(this.idNumber);
        dest.writeString(this.idNumberOrigin);
        dest.writeInt(this.isDefault);
        dest.writeInt(this.locationType);
        dest.writeString(this.latLng);
        dest.writeInt(this.showLatLngTip);
        dest.writeInt(this.isConvenientStoreAddress);
        dest.writeInt(this.convenientStoreId);
        dest.writeInt(this.convenientStoreEnable);
    }

    protected AddressModel(Parcel in) {
        super(in);
        // Each read must match the type of its write: reading an int where a string was written
        // misaligns every field after it.
        this.addressId = in.readInt();
        this.consignee = in.readString();
        this.firstName = in.readString();
        this.middleName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.phone = in.readString();
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.provinceId = in.readInt();
        this.provinceName = in.readString();
        this.cityId = in.readInt();
        this.cityName = in.readString();
        this.districtId = in.readInt();
        this.districtName = in.readString();
        this.address = in.readString();
        this.addressLine2 = in.readString();
        this.zipcode = in.readString();
        this.marks = in.readString();
        this.landMark = in.readString();
        this.tariff = in.readString();
        this.tariffType = in.readString();
        this.idNumber = in.readString();
        this.idNumberOrigin = in.readString();
        this.isDefault = in.readInt();
        this.locationType = in.readInt();
        this.latLng = in.readString();
        this.showLatLngTip = in.readInt();
        this.isConvenientStoreAddress = in.readInt();
        this.convenientStoreId = in.readInt();
        this.convenientStoreEnable = in.readInt();
    }

    /**
     * Rebuilds an address from a parcel through the protected constructor; newArray returns a
     * null-filled array of the given size.
     */
    public static final Parcelable.Creator<AddressModel> CREATOR = new Parcelable.Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel source) {
            return new AddressModel(source);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };
}
