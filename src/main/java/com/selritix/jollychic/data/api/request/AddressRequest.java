/*
 * Builds request objects for the address, region, checkout and shopping endpoints by turning
 * method arguments into a parameter map. Most methods pair a name array with a value array in the
 * same order, convert them with toParamsMap keyed by the endpoint constant, and hand the map to
 * buildFormRequest. Endpoints that take no arguments go through buildSimpleRequest instead. The
 * two address-writing methods, submitAddressForm and saveAddress, first put their own fields and
 * then share fillAddressParams, which adds the optional and fallback fields to the same map. The
 * class declares no fields of its own, so each call builds a fresh map.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.d.a.a_2;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.ShoppingApi;
import com.selritix.jollychic.address.request.AddOrEditAddressTask;
import com.selritix.jollychic.address.request.AddressRegionTask;
import com.selritix.jollychic.address.request.PickupLocationRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.DefaultModelRequest;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

import java.util.HashMap;

public class AddressRequest extends BaseApiRequest implements ShoppingApi {

    public AddressRequest(@NonNull RequestBuilder builder) {
        super(builder);
    }

    @Override
    public a_2<String> getItemDetail(int itemId) {
        // The timestamp query is added only to the URL given to buildFormRequest, so a call made
        // at millisecond 123456 targets URL_REGION_BY_PARENT + "?123456". toParamsMap still gets
        // the bare constant. The same itemId fills both parentId and seq.
        return buildFormRequest(UrlConstants.URL_REGION_BY_PARENT + "?" + System.currentTimeMillis(),
                toParamsMap(UrlConstants.URL_REGION_BY_PARENT, toStringArray("parentId", "seq"), toObjectArray(itemId, itemId)));
    }

    @Override
    public a_2<String> getShoppingInfo() {
        return buildSimpleRequest(UrlConstants.URL_SHOPPING_INFO);
    }

    @Override
    public a_2<String> getShoppingConfig() {
        return buildSimpleRequest(UrlConstants.URL_SHOPPING_CONFIG);
    }

    @Override
    public a_2<String> getShoppingTips() {
        return buildSimpleRequest(UrlConstants.URL_SHOPPING_TIPS);
    }

    @Override
    public a_2<String> submitAddressForm(@NonNull AddOrEditAddressTask.Params params) {
        AddressModel address = params.getAddress();
        // Names and values are matched by position, so both arrays must keep the same length and
        // order. Adding a field to one array without the other would shift every later value onto
        // the wrong key.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_ADD_OR_EDIT_ADDRESS, toStringArray("firstName", "lastName", "address", "email", "countryId",
                "mobile", "isDefault", "opType", "locationType", "addressType"),
                toObjectArray(address.getFirstName(), address.getLastName(), address.getAddress(), address.getEmail(),
                        address.getCountryId(), address.getMobile(), address.getIsDefault(),
                        params.getPageSize(), address.getLocationType(), params.getPageIndex()));
        // fillAddressParams gets the same getPageSize() value that was put under opType above. It
        // only adds keys, and any key it repeats replaces the one put here.
        fillAddressParams(pamasMap, address, params.getPageSize());
        return buildFormRequest(UrlConstants.URL_ADD_OR_EDIT_ADDRESS, pamasMap);
    }

    @Override
    public a_2<String> getCheckoutStatus(boolean isSupportPickupLocation) {
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_CHECKOUT_STATUS, toStringArray("enablePickup"),
                toObjectArray(isSupportPickupLocation));
        return buildFormRequest(UrlConstants.URL_CHECKOUT_STATUS, pamasMap);
    }

    @Override
    public a_2<String> getShoppingCount(int addressId) {
        // The single argument fills both slots, so addressId 42 gives addressId=42 and seq=42.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_SHOPPING_COUNT, toStringArray("addressId", "seq"),
                toObjectArray(addressId, addressId));
        return buildFormRequest(UrlConstants.URL_SHOPPING_COUNT, pamasMap);
    }

    @Override
    public a_2<String> getRegionList(String latlng, int cityId) {
        // Here seq takes cityId instead of repeating the first value, unlike the methods that send
        // one id twice.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_REGION_BY_LATLNG, toStringArray("latlng", "seq"),
                toObjectArray(latlng, cityId));
        return buildFormRequest(UrlConstants.URL_REGION_BY_LATLNG, pamasMap);
    }

    @Override
    public a_2<String> getShoppingStatus(int cityId) {
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_SHOPPING_STATUS, toStringArray("cityId"),
                toObjectArray(cityId));
        return buildFormRequest(UrlConstants.URL_SHOPPING_STATUS, pamasMap);
    }

    @Override
    public a_2<String> requestPickupLocations(PickupLocationRequest.PickupLocationParams pickupParams) {
        // The cityId key is filled from getLocationId() of the pickup params.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_PICKUP_LOCATION, toStringArray("cityId"),
                toObjectArray(pickupParams.getLocationId()));
        return buildFormRequest(UrlConstants.URL_PICKUP_LOCATION, pamasMap);
    }

    @Override
    public a_2<String> requestAddressRegion(AddressRegionTask.Params params) {
        // By position, countryId takes getParentId() and provinceId takes getPageIndex().
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_ADDRESS_REGION, toStringArray("countryId", "provinceId"),
                toObjectArray(params.getParentId(), params.getPageIndex()));
        return buildFormRequest(UrlConstants.URL_ADDRESS_REGION, pamasMap);
    }

    @Override
    public a_2<String> saveAddress(AddressModel address) {
        // zipcode is put here unconditionally, even when null or empty. fillAddressParams may put
        // it again, and HashMap.put then simply replaces the value.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_SAVE_ADDRESS, toStringArray("firstName", "lastName", "address",
                "zipcode", "email", "countryId", "mobile", "convenientStoreId"),
                toObjectArray(address.getFirstName(), address.getLastName(), address.getAddress(), address.getZipcode(),
                        address.getEmail(), address.getCountryId(), address.getMobile(), address.getConvenientStoreId()));
        // A fixed opType of 1 means fillAddressParams never adds addressId on this path.
        fillAddressParams(pamasMap, address, 1);
        return buildFormRequest(UrlConstants.URL_SAVE_ADDRESS, pamasMap);
    }

    @Override
    public a_2<String> getShoppingDetail(int parentId) {
        // parentId is sent as both addressId and seq.
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_SHOPPING_DETAIL, toStringArray("addressId", "seq"),
                toObjectArray(parentId, parentId));
        return buildFormRequest(UrlConstants.URL_SHOPPING_DETAIL, pamasMap);
    }

    @Override
    public a_2<String> requestPageQuery(DefaultModelRequest.PageQueryParam params) {
        // By position, countryId takes getPageIndex(), addressId takes getPageSize() and idNumber
        // takes getKeyword().
        HashMap<String, Object> pamasMap = toParamsMap(UrlConstants.URL_ID_NUMBER_DETAIL, toStringArray("countryId", "addressId", "idNumber"),
                toObjectArray(params.getPageIndex(), params.getPageSize(), params.getKeyword()));
        return buildFormRequest(UrlConstants.URL_ID_NUMBER_DETAIL, pamasMap);
    }


    /**
     * Adds the fields shared by both address-writing requests to a map the caller has already
     * filled. Optional text fields are added only when TextUtils.isEmpty reports them non-null and
     * non-empty, so blank values are left out rather than sent as empty strings.
     */
    private void fillAddressParams(HashMap<String, Object> pamasMap, AddressModel address, int opType) {
        if (!TextUtils.isEmpty(address.getAddressLine2())) {
            pamasMap.put("addressLine2", address.getAddressLine2());
        }
        // A cityId of 0 sends the typed cityName instead, plus an explicit cityId of 0. For
        // example, id 0 with name "X" yields cityName=X and cityId=0, while id 7 yields only
        // cityId=7. Provinces follow the same rule below.
        if (address.getCityId() != 0) {
            pamasMap.put("cityId", address.getCityId());
        } else {
            pamasMap.put("cityName", address.getCityName());
            pamasMap.put("cityId", 0);
        }
        if (address.getProvinceId() != 0) {
            pamasMap.put("provinceId", address.getProvinceId());
        } else {
            pamasMap.put("provinceName", address.getProvinceName());
            pamasMap.put("provinceId", 0);
        }
        if (!TextUtils.isEmpty(address.getMarks())) {
            pamasMap.put("marks", address.getMarks());
        }
        // op type 2 sends the id of the address being edited
        if (opType == 2) {
            pamasMap.put("addressId", address.getAddressId());
        }
        if (!TextUtils.isEmpty(address.getTariff())) {
            pamasMap.put("tariff", address.getTariff());
        }
        if (!TextUtils.isEmpty(address.getTariffType())) {
            pamasMap.put("tariffType", address.getTariffType());
        }
        // districtId is sent only with a non-empty districtName, so an id without a name is
        // dropped.
        if (!TextUtils.isEmpty(address.getDistrictName())) {
            pamasMap.put("districtName", address.getDistrictName());
            pamasMap.put("districtId", address.getDistrictId());
        }
        if (!TextUtils.isEmpty(address.getIdNumberOrigin())) {
            pamasMap.put("idNumber", address.getIdNumberOrigin());
        }
        if (!TextUtils.isEmpty(address.getLandMark())) {
            pamasMap.put("landMark", address.getLandMark());
        }
        if (!TextUtils.isEmpty(address.getMiddleName())) {
            pamasMap.put("middleName", address.getMiddleName());
        }
        // This check uses StringUtils2.isNotEmpty rather than TextUtils. In saveAddress it may
        // overwrite the zipcode already in the map.
        if (StringUtils2.isNotEmpty(address.getZipcode())) {
            pamasMap.put("zipcode", address.getZipcode());
        }
        // latlng and phone are always present: a null or empty value is sent as "" so both keys
        // always reach the request.
        pamasMap.put("latlng", TextUtils.isEmpty(address.getLatLng()) ? "" : address.getLatLng());
        pamasMap.put("phone", TextUtils.isEmpty(address.getPhone()) ? "" : address.getPhone());
    }

}
