/*
 * Supports the address-editing form with small lookups and text transforms: it picks a phone rule
 * by country, shapes phone and ID-number text, caches region lists by sequence, and decides layout
 * and event tags for form items. Country coordinates are read from AppConfigPrefs on first use and
 * then reused. findLatLngByCountry stores its match in currentLatLng, which getCurrentLatLng
 * reads. anchorBelowLayout also calls findLatLngByCountry, so it updates the current coordinates
 * as a side effect. The region cache is likewise created on first use and keyed by each model's
 * seq.
 */
package com.selritix.jollychic.ui.account.address.support;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.contract.ViewClickHandler;
import com.selritix.jollychic.ui.account.address.add.model.DefaultCountryModel;
import com.selritix.jollychic.ui.account.address.add.model.LatLngWithCountryIdModel;
import com.selritix.jollychic.ui.account.address.book.model.DefaultAddressConfigModel;
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionListModel;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItem;

import java.util.List;

/**
 * 编辑地址页面相关处理助手.
 */
public class AddressFormHelper {

    /**
     * Size limit that trimCache checks before each insert.
     */
    private static final int REGION_CACHE_MAX_SIZE = 4;

    private List<LatLngWithCountryIdModel> latLngList;
    private SparseArray<AddressRegionListModel> regionCache;
    private LatLngWithCountryIdModel currentLatLng;

    @Nullable
    public PhoneRuleModel findPhoneRule(List<PhoneRuleModel> list, int countryId){
        // A countryId of 0 counts as no country and gives null; otherwise the first rule whose
        // country id matches wins.
        if(ListUtils.isEmpty(list) || countryId == 0){
            return null;
        }

        for(PhoneRuleModel model : list){
            if(model.getCountryId() == countryId){
                return model;
            }
        }
        return null;
    }

    @NonNull
    public RegionModel toRegionModel(DefaultCountryModel model) {
        // Copies the country's name, id and tips into a new RegionModel; the argument must not be
        // null.
        RegionModel regionModel = new RegionModel();
        regionModel.setRegionName(model.getCountryName());
        regionModel.setRegionId(model.getCountryId());
        regionModel.setTips(model.getTips());
        return regionModel;
    }

    public void cacheRegion(AddressRegionListModel model) {
        // Models with a seq of zero or below are not cached; a later model with the same seq
        // replaces the earlier one.
        if (model != null && model.getSeq() > 0) {
            trimCache();
            getRegionCache().put(model.getSeq(), model);
        }
    }

    /**
     * The argument is the seq key that cacheRegion used, not a position; returns null when nothing
     * is stored under it.
     */
    public AddressRegionListModel getCachedRegion(int index) {
        return getRegionCache().get(index);
    }

    public void openSelectStoreTypePage(BaseFragment fragment){
        // Opens the store-type web page as a child of the given fragment, which needs a context to
        // supply the title string.
        WebViewBundle webViewBundle = new WebViewBundle.Builder(UrlConstants.SELECT_STORE_TYPE_URL)
                .setWebViewTitle(fragment.getContext().getString(R.string.select_store_type)).build();
        FragmentWebViewNew fragmentWebViewNew = FragmentWebViewNew.getInstance(webViewBundle);
        fragment.addBackFragmentForResult(fragment, fragmentWebViewNew);
    }

    public void clearItemValues(LinearLayoutAddressItem... items) {
        // A null or empty argument list does nothing.
        if (items == null || items.length == 0) {
            return;
        }

        for (LinearLayoutAddressItem item : items) {
            item.clearValueText();
        }
    }

    public String truncateTo11(String phoneNumber){
        // Keeps the first 11 characters, so "123456789012345" becomes "12345678901"; null, empty
        // or shorter input comes back unchanged.
        if(!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 11){
            return phoneNumber.substring(0,11);
        }
        return phoneNumber;
    }

    public String completeToLength(String phoneHint, String phoneNumber) {
        // Only the both-empty case gives ""; when just one is empty, both are still read, so
        // neither may be null.
        if(TextUtils.isEmpty(phoneHint) && TextUtils.isEmpty(phoneNumber)){
            return "";
        }

        // Pads the typed number with the rest of the hint: hint "5XXXXXXXX" and number "512" give
        // "512XXXXXX". A number as long as the hint or longer is returned as is.
        if(phoneNumber.length() < phoneHint.length()){
            return phoneNumber + phoneHint.substring(phoneNumber.length(), phoneHint.length());
        }
        return phoneNumber;
    }

    /**
     * Merges an ID number shown masked (with "*") back with the stored original: each "*" takes
     * the original's character at that position. When the original is missing or has another
     * length, the original (or, without one, the typed value) is kept.
     */
    public String mergeIdNumber(String maskedIdNumber, String originIdNumber) {
        if (TextUtils.isEmpty(originIdNumber) || TextUtils.isEmpty(maskedIdNumber)) {
            return TextUtils.isEmpty(originIdNumber) ? maskedIdNumber : originIdNumber;
        }
        if (maskedIdNumber.length() != originIdNumber.length()) {
            return originIdNumber;
        }
        // Original "123456" with masked "12**56" gives "123456", while typed "99**56" gives
        // "993456", so edited characters survive and only the stars are filled in.
        StringBuilder merged = new StringBuilder(maskedIdNumber.length());
        for (int i = 0; i < maskedIdNumber.length(); i++) {
            char c = maskedIdNumber.charAt(i);
            merged.append(c == '*' ? originIdNumber.charAt(i) : c);
        }
        return merged.toString();
    }

    public boolean findLatLngByCountry(int countryId) {
        // Scans the stored coordinate list in order; the first entry with this country id becomes
        // currentLatLng, and a miss clears it.
        for (LatLngWithCountryIdModel model : getLatLngList()) {
            if (countryId == model.getCountryId()) {
                currentLatLng = model;
                return true;
            }
        }

        currentLatLng = null;
        return false;
    }

    @NonNull
    public String getCurrentLatLng() {
        // Empty when the last lookup found no entry for the country.
        return currentLatLng == null ? "" : currentLatLng.getLatlng();
    }

    public void anchorBelowLayout(int countryId, RelativeLayout layoutName, View layoutPhone) {
        RelativeLayout.LayoutParams phoneParams =
                (RelativeLayout.LayoutParams) layoutPhone.getLayoutParams();

        int topRuleId;

        // With stored coordinates for the country, the phone row goes under the title container;
        // otherwise it goes under the name row if that row is visible, else under the title
        // container.
        if (findLatLngByCountry(countryId)) {
            topRuleId = R.id.tb_title_container;
        } else if (layoutName.getVisibility() == View.VISIBLE) {
            topRuleId = layoutName.getId();
        } else {
            topRuleId = R.id.tb_title_container;
        }

        // addRule replaces only the BELOW rule and keeps the other rules; setLayoutParams makes
        // the view lay out again.
        phoneParams.addRule(RelativeLayout.BELOW, topRuleId);
        layoutPhone.setLayoutParams(phoneParams);
    }

    public boolean isRegionGroupOne(int countryId){
        // True for ids that AddressHelper.isSpecialIdCode accepts or that equal one of the listed
        // values.
        return AddressHelper.isSpecialIdCode(countryId)
                || countryId == 1924
                || countryId == 1868
                || countryId == 1879
                || countryId == 1863
                || countryId == 1877;
    }

    public boolean isRegionGroupTwo(int countryId){
        // Same test as isRegionGroupOne, with 1788 added to the list.
        return AddressHelper.isSpecialIdCode(countryId)
                || countryId == 1788
                || countryId == 1868
                || countryId == 1924
                || countryId == 1879
                || countryId == 1863
                || countryId == 1877;
    }

    public boolean isDefaultAddressSelected(){
        // Parses the stored default-address JSON on every call; a null model gives false.
        DefaultAddressConfigModel model = JSONObject.parseObject(AppConfigPrefs.getInstance().getDefaultAddress(),DefaultAddressConfigModel.class);
        return model != null && model.isDefaultSelect();
    }

    public void bindCountlyEvents(ViewClickHandler clickHandler, LinearLayoutAddressItem[] items, String[] eventNames) {
        // Nothing is bound unless the handler and both arrays are present and non-empty.
        if(clickHandler == null || items == null || items.length == 0 || eventNames == null || eventNames.length == 0) return;

        // Item i gets the tag eventNames[i]. With three items and two names, the third item still
        // gets the handler but no event-name tag; null items are skipped.
        for(int i = 0; i < items.length; i++) {
            LinearLayoutAddressItem item = items[i];
            if(item == null) {
                continue;
            }

            if(eventNames.length > i) {
                item.setTag(R.id.tag_id_event_name, eventNames[i]);
            }

            item.setRegisterCountlySend(clickHandler);
        }
    }

    //--------------private helpers--------------

    private void trimCache() {
        // Once the cache holds more than REGION_CACHE_MAX_SIZE entries, removes the entry stored
        // under key 0.
        if (getRegionCache().size() > REGION_CACHE_MAX_SIZE) {
            getRegionCache().remove(0);
        }
    }

    @NonNull
    private SparseArray<AddressRegionListModel> getRegionCache() {
        if (regionCache == null) {
            // Created on first use with an initial capacity of four.
            regionCache = new SparseArray<>(4);
        }
        return regionCache;
    }

    @NonNull
    private List<LatLngWithCountryIdModel> getLatLngList() {
        if (latLngList == null) {
            // A null parse result is not kept, so the next call parses again; until then an empty
            // list is returned.
            latLngList = JSON.parseArray(AppConfigPrefs.getInstance().getLatLngList(), LatLngWithCountryIdModel.class);
        }
        return latLngList == null ? ToolListExt.createEmptyArrayList() : latLngList;
    }
}
