/*
 * Drives the address add/edit form on top of the country, state and city kept by
 * BaseAddressFormPresenter, adding the chosen district, location type, lat-lng record and the
 * latest address found for a lat-lng. Use-case results arrive in onResultOk: tag 269 stores that
 * address and refreshes the form, and tag 276 hands a lat-lng to the view. showFieldError starts
 * the lookup and records its key by use case id, so fillAddressFields can later rebuild the
 * lat-lng record from the answer. Before saving, onBeforeSubmit copies the lat-lng, id number,
 * district and location type into the AddressModel.
 */
package com.selritix.jollychic.ui.account.address.add;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.address.request.AddressByLatLngTask;
import com.selritix.jollychic.address.request.AddressLatLngTask;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.contract.AddressEditContract;
import com.selritix.jollychic.ui.account.address.contract.BaseAddressFormPresenter;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel;
import com.selritix.jollychic.ui.account.address.add.model.AddressDetailByLatLngModel;
import com.selritix.jollychic.ui.account.address.add.model.AddressLatLngModel;
import com.selritix.jollychic.ui.account.address.add.model.LatLngForSaveModel;
import com.selritix.jollychic.ui.account.address.region.FragmentAddressRegion;
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionListModel;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;

import java.util.List;

/**
 * 地址添加编辑页面 Presenter
 */
class FragmentAddressAddEditPresenter extends BaseAddressFormPresenter
        implements AddressEditContract.AddressEditPresenterContract{
    /**
     * District for the selected city. It stays null until one is loaded, picked or auto-filled; if
     * still null at submit, it is written as id 0 with an empty name.
     */
    private RegionModel district;
    /**
     * The values 1 and 2 map to the home and business labels in getCountryCode and in the dialog.
     * Any other value, such as 0 before an address loads, gives an empty label.
     */
    private int locationType;
    /**
     * Latest answer to the lat-lng lookup. refreshCityUi does nothing until both this and a
     * selected country exist.
     */
    private AddressDetailByLatLngModel addressDetail;
    /**
     * Lat-lng to save with the address. It is cleared when the city view is reset, or when a
     * district it was tied to is replaced.
     */
    private LatLngForSaveModel latLngRecord;
    /**
     * Set by submitForm. Once true, validateFormAndShowDetail returns false whenever the view is
     * attached, so the fill and clear steps always go ahead.
     */
    private boolean detailRequested;
    //请求序号对应的经纬度
    private SparseArray<String> pendingAddressKeys;

    @Override
    public PresenterMarker getSub() {
        return getPresenterContract();
    }

    FragmentAddressAddEditPresenter(@NonNull BaseView viewContract) {
        super(viewContract);
    }

    public AddressEditContract.AddressEditPresenterContract getPresenterContract() {
        return this;
    }

    /**
     * Only two tags are handled in the switch, but every result, handled or not, is still passed
     * on to the parent.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        switch (resultOkModel.getUseCaseTag()) {
            case 269:
                addressDetail = (AddressDetailByLatLngModel)resultOkModel.getResult();
                refreshCityUi();
                break;
            case 276:
                AddressLatLngModel latLngModel = (AddressLatLngModel)resultOkModel.getResult();
                // The lat-lng reaches the view only when the server reported success; otherwise
                // the result is ignored.
                if (latLngModel.isServerDataOk()) {
                    ((AddressEditContract.AddressEditViewContract) getView().getSub()).setMobile(latLngModel.getLatlng());
                }
                break;
            default:
                break;
        }
        return super.onResultOk(resultOkModel);
    }

    /**
     * Errors from any use case only hide the loading indicator. They are marked handled and never
     * reach the parent handler.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        getView().hideProcessLoading();
        return true;
    }

    @Override
    public void onRegionSelected(@NonNull RegionModel region) {
        ((AddressEditContract.AddressEditViewContract) getView().getSub()).showRegion(region);
    }

    @Override
    public int getSceneType() {
        return 1;
    }

    @Override
    public void onAddressPrepared(@NonNull AddressModel address) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_sel_addr", address);
        AddressHelper.saveAddressPref(getActivityCtx(), address.getCountryCode());
        ((AddressEditContract.AddressEditViewContract) getView().getSub()).restoreState(bundle);
    }

    @Override
    public void onFragmentResult(@NonNull FragmentResultParamsModel resultParamsModel) {
        super.onFragmentResult(resultParamsModel);
        // Only results flagged 2025 with a non-null bundle count as a district pick. The parcel
        // under "key_sel_district" may be null, in which case selectCountry falls back to the
        // placeholder region.
        if (resultParamsModel.getResult() != null && resultParamsModel.getFlag() == 2025) {
            selectCountry((RegionModel)resultParamsModel.getResult().getParcelable("key_sel_district"));
        }
    }

    /**
     * Rebuilds presenter state after the parent loads a saved address. A district name plus a
     * lat-lng gives a record flagged as tied to a district. An empty district name keeps the
     * previous district and gives a record with the flag off.
     */
    @Override
    public void onAddressLoaded(@NonNull AddressModel address) {
        super.onAddressLoaded(address);
        locationType = address.getLocationType();
        if (!TextUtils.isEmpty(address.getDistrictName())) {
            district = new RegionModel(address.getDistrictId(), address.getDistrictName());
        }
        if (!TextUtils.isEmpty(address.getLatLng())) {
            latLngRecord = new LatLngForSaveModel(address.getLatLng());
            latLngRecord.setIsRelationDistrict(!TextUtils.isEmpty(address.getDistrictName()));
        }
    }

    @Override
    public void resetStateView() {
        district = null;
        ((AddressEditContract.AddressEditViewContract) getView().getSub()).showLoading2();
    }

    @Nullable
    @Override
    public BaseFragment createFragment(byte regionLevel) {
        BaseFragment fragment = null;
        switch (regionLevel) {
            case 3:
                if (selectedCity == null) {
                    getView().showMsg(getApplicationCtx().getString(R.string.address_detail_add_edit_no_sel_city));
                } else {
                    String city = ((AddressEditContract.AddressEditViewContract) getView().getSub()).getPhone2();
                    if (!getApplicationCtx().getString(R.string.address_district_no_district).equals(city) &&
                            !getApplicationCtx().getString(R.string.address_block_no_block).equals(city)) {
                        RegionModel parentRegion = selectedCity;
                        AddressRegionListModel regionList = addressRegionHelper.getCachedRegion(parentRegion.getRegionId());
                        fragment = FragmentAddressRegion.newInstance(
                                parentRegion.getRegionId(), regionLevel, regionList, selectedCountry.getRegionId());
                    } else {
                        fragment = super.createFragment(regionLevel);
                    }
                }
                break;
        }
        return fragment;
    }

    /**
     * Responses whose seq differs from the selected city's id are dropped, so a late answer for an
     * earlier city cannot overwrite the district. A one-item list picks that item, an empty list
     * picks the placeholder region, and a null list leaves the district unchanged. In every
     * accepted case the current district name is then pushed to the view.
     */
    @Override
    public void onRegionLoaded(AddressRegionListModel regionModel) {
        if (selectedCity == null || regionModel.getSeq() != selectedCity.getRegionId()) {
            return;
        }
        List<RegionModel> regionList = regionModel.getRegionList();
        //没有选择区域，自动设置
        if (regionList != null && regionList.size() == 1) {
            district = regionList.get(0);
        } else if (regionList != null && ListUtils.isEmpty(regionList)) {
            district = loadDefaultAddress();
        }
        collectAddressForm();
    }

    /**
     * Runs only when a city is chosen and its country is in the district switch list. A cached
     * region list is applied at once through onRegionLoaded; otherwise the children are requested.
     * Either way the lat-lng record is cleared afterwards, so a lat-lng from before the reset is
     * not saved.
     */
    @Override
    public void resetCityView() {
        if (selectedCity == null || !AddressHelper.isSwitchCountryDistrict(selectedCountry.getRegionId())) {
            return;
        }
        shouldShowState();
        AddressRegionListModel model = addressRegionHelper.getCachedRegion(selectedCity.getRegionId());
        if (model == null) {
            loadRegionChildren(selectedCity.getRegionId());
        } else {
            onRegionLoaded(model);
        }
        clearLatLngRecord();
    }

    @Override
    public void setResultCallback(DialogBuilder builder) {
        // Business is preselected only when locationType is 2, so both 0 and 1 preselect home.
        // Choosing index 0 sets 1 and any other index sets 2. The new label then goes to the
        // view's setFirstName if the view is still attached.
        builder.showSingleChoice(R.string.address_add_edit_location_type_title,
                new String[]{getApplicationCtx().getString(R.string.address_add_edit_location_type_home),
                        getApplicationCtx().getString(R.string.address_add_edit_location_type_business)},
                locationType == 2 ? 1 : 0, true, (dialog, which) -> {
                    locationType = (which == 0) ? 1 : 2;
                    if (getView().getSub() != null) {
                        ((AddressEditContract.AddressEditViewContract) getView().getSub()).setFirstName(getCountryCode());
                    }
                });
    }

    /**
     * Returns null when there is no country, for country 1868, or for countries AddressHelper
     * marks as special tax code. Otherwise it creates a new IdNumberIntroFragment on each call.
     */
    @Nullable
    @Override
    public IdNumberIntroFragment getAddressForm() {
        if (selectedCountry == null ||
                (selectedCountry.getRegionId() == 1868) ||
                AddressHelper.isSpecialTaxCode(selectedCountry.getRegionId())) {
            return null;
        }
        return IdNumberIntroFragment.newInstance();
    }

    @Override
    public String getCountryCode() {
        String code = "";
        if (locationType == 1) {
            code = getApplicationCtx().getResources().getString(R.string.address_add_edit_location_type_home);
        } else if (locationType == 2) {
            code = getApplicationCtx().getResources().getString(R.string.address_add_edit_location_type_business);
        }
        return code;
    }

    /**
     * The field string is stored under the use case's id before execution. fillAddressFields later
     * looks it up by the answer's request seq, and an unknown seq gives null from the SparseArray.
     */
    @Override
    public void showFieldError(String field, int seq) {
        AddressByLatLngTask.Params params = new AddressByLatLngTask.Params(field, seq);
        AddressByLatLngTask useCase = new AddressByLatLngTask(createUseCaseBundle(), RepositoryProvider.getRepository());
        getPendingAddressKeys().put(useCase.getUseCaseId(), field);
        executeUseCase(useCase, params);
    }

    /**
     * Marks the detail as requested. It then fills the form from the last lookup when that lookup
     * succeeded with a non-zero country id, and clears the city fields otherwise.
     */
    @Override
    public void submitForm() {
        detailRequested = true;
        if (addressDetail != null && addressDetail.isServerDataOk() && (!addressDetail.isServerDataOk() || (addressDetail.getAddressModel().getCountryId() != 0))) {
            fillAddressFields();
        } else {
            clearAddressFields();
        }
    }

    /**
     * Shows the first entry whose id equals the selected country's id. Nothing happens without a
     * selected country or without a match.
     */
    @Override
    public void onRegionReady(@NonNull AddressRegionListModel regionListModel) {
        if (selectedCountry == null) {
            return;
        }
        for (RegionModel item : regionListModel.getRegionList()) {
            if (item.getRegionId() == selectedCountry.getRegionId()) {
                ((AddressEditContract.AddressEditViewContract) getView().getSub()).showSelectedCountry(item);
                return;
            }
        }
    }

    /**
     * Loading stays visible here only in skip-detail cases, and refreshCityUi hides it once both
     * the lookup answer and the country are present.
     */
    @Override
    public void onDefaultCountryApplied() {
        if (!shouldSkipDetail()) {
            getView().hideProcessLoading();
        }
        refreshCityUi();
    }

    /**
     * Writes in this order: lat-lng (empty when there is no record), the id number taken from the
     * view's getZipcode value, district id and name, then location type.
     */
    @Override
    public void onBeforeSubmit(@NonNull AddressModel address) {
        address.setLatLng(latLngRecord == null ? "" : latLngRecord.getLatLng());
        applyIdNumber(address, ((AddressEditContract.AddressEditViewContract) getView().getSub()).getZipcode());
        submitAddress(address);
        address.setLocationType(locationType);
    }

    @Override
    public void onAddressSaved(AddOrEditAddressModel response) {
        ((AddressEditContract.AddressEditViewContract) getView().getSub()).setPhone(response.isServerDataOk() ? "success" : "failed");
    }

    /**
     * Applies only to countries in the id number switch list, and for those idNumber must be
     * non-null because contains is called on it. An unmasked value such as "123456" also becomes
     * the origin. A value containing "*", such as "12**56", is merged by addressRegionHelper with
     * the origin already on the address.
     */
    private void applyIdNumber(@NonNull AddressModel address, String idNumber) {
        if (AddressHelper.isSwitchCountryIdNum(address.getCountryId())) {
            address.setIdNumber(idNumber);
            if (!idNumber.contains("*")) {
                address.setIdNumberOrigin(idNumber);
            } else {
                address.setIdNumberOrigin(
                        addressRegionHelper.mergeIdNumber(idNumber, address.getIdNumberOrigin()));
            }
        }
    }

    private void submitAddress(@NonNull AddressModel address) {
        address.setDistrictId(district == null ? 0 : district.getRegionId());
        address.setDistrictName(district == null ? "" : district.getRegionName());
    }

    /**
     * Needs both a country and a lookup answer before doing anything. A success with a non-zero
     * country id reports status "1" and fills the form only if the answer's country matches the
     * selected one; an answer with seq 2 also hides the keyboard. Otherwise, and only when
     * shouldSkipDetail holds, it reports "0" and clears both the fields and the form.
     */
    private void refreshCityUi() {
        if (selectedCountry == null || addressDetail == null) {
            return;
        }
        getView().hideProcessLoading();
        if (addressDetail.isServerDataOk() && (!addressDetail.isServerDataOk() || (addressDetail.getAddressModel().getCountryId() != 0))) {
            reportAddressStatus(addressDetail, String.valueOf(1));
            AddressModel addressModel = addressDetail.getAddressModel();
            if (selectedCountry.getRegionId() == addressModel.getCountryId()) {
                fillAddressFields();
                if (addressDetail.getSeq() == 2) {
                    ((AddressEditContract.AddressEditViewContract) getView().getSub()).hideKeyboard();
                }
            }
        } else if (shouldSkipDetail()) {
            reportAddressStatus(addressDetail, String.valueOf(0));
            clearAddressFields();
            ((AddressEditContract.AddressEditViewContract) getView().getSub()).clearForm();
        }
    }

    /**
     * Returns true when the view is gone, and false when the form is invalid or a detail was
     * requested. In any other case it shows the detail and returns true. Callers do their work
     * only on false.
     */
    private boolean validateFormAndShowDetail() {
        if (getView() == null || getView().getSub() == null) {
            return true;
        }
        if (!((AddressEditContract.AddressEditViewContract) getView().getSub()).isFormValid() || detailRequested) {
            return false;
        }
        ((AddressEditContract.AddressEditViewContract) getView().getSub()).showDetail();
        return true;
    }

    /**
     * Reports only when shouldSkipDetail holds. The answer's seq maps to a status (1 gives "2", 3
     * gives "1", anything else "0"), which is sent to setConsignee together with the given code.
     */
    private void reportAddressStatus(@NonNull AddressDetailByLatLngModel addressDetail, String statusCode) {
        if (shouldSkipDetail()) {
            String status = "0";
            if (addressDetail.getSeq() == 1) {
                status = "2";
            } else if (addressDetail.getSeq() == 3) {
                status = "1";
            }
            ((AddressEditContract.AddressEditViewContract) getView().getSub()).setConsignee(statusCode, status);
        }
    }

    /**
     * True when no country is selected or when the selected country is 1876.
     */
    private boolean shouldSkipDetail() {
        return (selectedCountry == null || (selectedCountry.getRegionId() == 1876));
    }

    /**
     * Resets the district, city, state and the view's zipcode only when validateFormAndShowDetail
     * returns false.
     */
    private void clearAddressFields() {
        if (!validateFormAndShowDetail()) {
            resetStateView();
            clearCity();
            clearState();
            ((AddressEditContract.AddressEditViewContract) getView().getSub()).setZipcode("");
        }
    }

    /**
     * Copies the lookup's province, city, district, zipcode and address into the view and the
     * presenter state; empty city or district names become null selections. The lat-lng record is
     * rebuilt from the key stored by showFieldError and flagged as tied to a district when the
     * answer has one.
     */
    private void fillAddressFields() {
        if (validateFormAndShowDetail() || addressDetail == null) {
            return;
        }
        AddressModel address = addressDetail.getAddressModel();
        ((AddressEditContract.AddressEditViewContract) getView().getSub()).showStateName(address.getProvinceName());
        ((AddressEditContract.AddressEditViewContract) getView().getSub()).showCityName(TextUtils.isEmpty(address.getCityName()) ? "" : address.getCityName());
        ((AddressEditContract.AddressEditViewContract) getView().getSub()).setLastName(TextUtils.isEmpty(address.getDistrictName()) ? "" : address.getDistrictName());
        ((AddressEditContract.AddressEditViewContract) getView().getSub()).setAddressLine(TextUtils.isEmpty(address.getZipcode()) ? "" : address.getZipcode());
        ((AddressEditContract.AddressEditViewContract) getView().getSub()).setZipcode(TextUtils.isEmpty(address.getAddress()) ? "" : address.getAddress());
        selectedState = new RegionModel(address.getProvinceId(), address.getProvinceName());
        selectedCity = TextUtils.isEmpty(address.getCityName())
                ? null : new RegionModel(address.getCityId(), address.getCityName());
        district = TextUtils.isEmpty(address.getDistrictName())
                ? null : new RegionModel(address.getDistrictId(), address.getDistrictName());
        latLngRecord = new LatLngForSaveModel(getPendingAddressKeys().get(addressDetail.getRequestSeq()));
        latLngRecord.setIsRelationDistrict(!TextUtils.isEmpty(address.getDistrictName()));
    }

    /**
     * Receives the district picked in the region list. selectState runs first so it can compare
     * the old district with the new one before district is overwritten; a null pick becomes the
     * placeholder region.
     */
    private void selectCountry(RegionModel region) {
        selectState(region);
        district = region;
        if (district == null) {
            district = loadDefaultAddress();
        }
        collectAddressForm();
    }

    /**
     * Clears the lat-lng record only when a different district replaces one the record was tied
     * to. For example, old id 10 replaced by 12 on a tied record clears it, while the same id 10
     * or an untied record keeps it.
     */
    private void selectState(RegionModel region) {
        if (district == null || region == null || district.getRegionId() == region.getRegionId() ||
                latLngRecord == null || !latLngRecord.isRelationDistrict()) {
            return;
        }
        clearLatLngRecord();
    }

    private void clearLatLngRecord() {
        if (latLngRecord != null) {
            latLngRecord.clearRecord();
        }
    }

    /**
     * Builds a placeholder region with only a name: the no-block label for countries AddressHelper
     * marks special, and the no-district label otherwise. It requires a selected country.
     * createFragment compares the view's text against these same labels.
     */
    private RegionModel loadDefaultAddress() {
        RegionModel region = new RegionModel();
        region.setRegionName(AddressHelper.isSpecialCode(selectedCountry.getRegionId())
                ? getApplicationCtx().getString(R.string.address_block_no_block)
                : getApplicationCtx().getString(R.string.address_district_no_district));
        return region;
    }

    private void collectAddressForm() {
        if (district != null) {
            ((AddressEditContract.AddressEditViewContract) getView().getSub()).setLastName(district.getRegionName());
        }
    }

    /**
     * Starts a lat-lng request for the selected city only when the country has lat-lng data; the
     * result comes back through onResultOk.
     */
    private void shouldShowState() {
        if (addressRegionHelper.findLatLngByCountry(selectedCountry.getRegionId())) {
            AddressLatLngTask.Params params = new AddressLatLngTask.Params(selectedCity.getRegionId());
            executeUseCase(new AddressLatLngTask(createUseCaseBundle(), RepositoryProvider.getRepository()), params);
        }
    }

    /**
     * Created on first use, so the map exists only once an address lookup has been started.
     */
    @NonNull
    private SparseArray<String> getPendingAddressKeys() {
        if (pendingAddressKeys == null) {
            pendingAddressKeys = new SparseArray<>();
        }
        return pendingAddressKeys;
    }

}
