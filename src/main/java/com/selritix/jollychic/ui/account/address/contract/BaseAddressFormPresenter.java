/*
 * Shared presenter logic for address forms: it tracks a chosen country, state and city, loads
 * region lists and phone rules through use cases, and submits the completed form. onViewCreated
 * starts the requests and results return through onResultOk, keyed by use case tag, where they are
 * cached and fed into the cascade: picking a country clears state and city and loads its children,
 * and a level with exactly one child is chosen automatically. onSubmit validates and sends one
 * request at a time, guarded by the submitting flag, and a successful save is merged into an
 * AddressModel handed to onAddressPrepared. Subclasses supply getSceneType and onRegionSelected
 * and may override the empty hooks.
 */
package com.selritix.jollychic.ui.account.address.contract;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolMathExt;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.api.AccountApi;
import com.selritix.jollychic.cache.db.CacheSaver;
import com.selritix.jollychic.address.request.AddOrEditAddressTask;
import com.selritix.jollychic.address.request.DefaultCountryTask;
import com.selritix.jollychic.address.request.PhoneRuleTask;
import com.selritix.jollychic.address.request.RegionListAllTask;
import com.selritix.jollychic.address.request.RegionListTask;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel;
import com.selritix.jollychic.ui.account.address.add.model.DefaultCountryModel;
import com.selritix.jollychic.ui.account.address.add.model.PhoneRuleContainerModel;
import com.selritix.jollychic.ui.account.address.contract.AddressFormContract.AddressFormPresenterContract;
import com.selritix.jollychic.ui.account.address.contract.AddressFormContract.AddressFormViewContract;
import com.selritix.jollychic.ui.account.address.support.AddressFormHelper;
import com.selritix.jollychic.ui.account.address.region.FragmentAddressRegion;
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionListModel;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;

import java.util.List;

/**
 * 地址表单顶层实现（ 关于地址的Presenter顶层实现 ）
 */
@SuppressWarnings("unused")
public abstract class BaseAddressFormPresenter<SubP extends AddressFormPresenterContract, SubV extends AddressFormViewContract>
                extends BasePresenter<SubP, SubV> implements AddressFormPresenterContract {

    // caches region lists and looks up phone rules
    protected AddressFormHelper addressRegionHelper = new AddressFormHelper();

    /**
     * Set from the tag 271 result and returned by getRegionListModel; null until that result
     * arrives.
     */
    private AddressRegionListModel regionList;
    /**
     * Phone rules for all countries, filled from a non-null tag 146 result or a successful
     * PhoneRuleContainerModel; findPhoneRule picks the one for a country id.
     */
    private List<PhoneRuleModel> phoneRules;

    /**
     * Rule matched to the selected country by refreshPhoneRule; keeps its last value while no rule
     * list is loaded.
     */
    private PhoneRuleModel phoneRule;
    /**
     * Limit used by trimToMaxLength: 0 until refreshPhoneRule runs, which means no trimming, then
     * 20 when no rule matches or the longest allowed length of the matched rule.
     */
    private int phoneMaxLength;

    /**
     * The three selections form a chain in which choosing a higher level clears the lower ones;
     * fillRegionFields, buildMobile and buildPhone read them without null checks, so all three
     * must be set before submitting.
     */
    protected RegionModel selectedCountry;
    protected RegionModel selectedState;
    protected RegionModel selectedCity;

    /**
     * True while a save request is outstanding; set in onSubmit and reset by both the success and
     * the error result for tag 270, so repeated taps cannot send duplicates.
     */
    private boolean submitting;

/*-------------------------------------------------------------------------------------------------
 *                          Initialization
 *-------------------------------------------------------------------------------------------------*/
    public BaseAddressFormPresenter(BaseView<SubP, SubV> view) {
        super(view);
    }

    /**
     * Requests are started in this order but their results may arrive in any order, which is why
     * each handler checks what is already selected.
     */
    @Override
    public void onViewCreated() {
        loadCountryList();
        loadInitialData();
        // The default country is only requested for a form without an address, since a loaded
        // address brings its own country.
        if (getView().getSub().getAddress() == null) {
            loadDefaultAddress();
        }
    }

/*-------------------------------------------------------------------------------------------------
 *                          Fragment Events
 *-------------------------------------------------------------------------------------------------*/
    @Override
    public void onFragmentResult(@NonNull FragmentResultParamsModel params) {

        // Without a result Bundle there is nothing to read, so the current selection stays as it
        // is.
        if (params.getResult() == null) {
            return;
        }

        // 2008: country picked, 2009: state picked, 2010: city picked
        if (params.getFlag() == 2008) {

            RegionModel region = params.getResult().getParcelable("key_sel_country");
            if (region != null) {
                selectCountry(region);
            }
        } else if(params.getFlag() == 2009) {

            // State and city pickers return their choice under the same key, so only the flag
            // tells which level to update.
            RegionModel region = params.getResult().getParcelable("key_sel_state_city");
            if (region != null) {
                selectState(region);
            }
        } else if(params.getFlag() == 2010) {

            RegionModel region = params.getResult().getParcelable("key_sel_state_city");
            if (region != null) {
                selectCity(region);
            }
        }
    }

    @Override
    public BaseFragment createRegionFragment(byte type) {

        BaseFragment fragment;
        // Type 1 opens a picker under the selected country, type 2 under the selected state; any
        // other type goes to createFragment, which returns null unless a subclass overrides it.
        switch (type) {
            case 1:
                fragment = createCountryFragment();
                break;
            case 2:
                fragment = createStateFragment();
                break;
            default:
                fragment = createFragment(type);
                break;
        }

        return fragment;
    }

    public BaseFragment createFragment(byte type) {
        return null;
    }

    /**
     * Returns null and shows a hint when no country is chosen. Otherwise the country id is passed
     * both as the parent and as the last argument, with the country's cached children, which may
     * be null, so the picker can reuse them.
     */
    @Nullable
    private BaseFragment createCountryFragment() {

        BaseFragment fragment;
        if (selectedCountry == null) {
            fragment = null;
            getView().showMsg(getApplicationCtx().getResources().getString(R.string.addressDetailAddedit_no_sel_coutry));
        } else {

            int parentId = selectedCountry.getRegionId();
            AddressRegionListModel cacheData = addressRegionHelper.getCachedRegion(parentId);
            fragment = FragmentAddressRegion.newInstance(parentId, (byte) 1, cacheData, parentId);
        }
        
        return fragment;
    }

    /**
     * Needs a chosen state; the parent is the state id while the last argument is the country id,
     * and the state's cached children go along when present.
     */
    @Nullable
    private BaseFragment createStateFragment() {

        BaseFragment fragment;
        if (selectedState == null) {

            fragment = null;
            getView().showMsg(getApplicationCtx().getResources().getString(R.string.addressDetailAddedit_no_sel_state));
        } else {

            int bizId = selectedCountry.getRegionId(), selectedStateId = selectedState.getRegionId();
            AddressRegionListModel cacheData = addressRegionHelper.getCachedRegion(selectedStateId);
            fragment = FragmentAddressRegion.newInstance(selectedStateId, (byte) 2, cacheData, bizId);
        }

        return fragment;
    }

/*-------------------------------------------------------------------------------------------------
 *                           UseCase Events
 *-------------------------------------------------------------------------------------------------*/
    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {

        // Dispatches on the use case tag: 271 stores the region list and calls onRegionReady, 278
        // caches and routes a child list only on server success, 270 finishes a save, 275 applies
        // the default country, 277 handles fresh phone rules and 146 stores a rule list when
        // non-null. Every tag, known or not, returns true.
        switch (result.getUseCaseTag()) {
            case 271:
                regionList = (AddressRegionListModel) result.getResult();
                onRegionReady(regionList);
                break;
            case 278:
                AddressRegionListModel regionListModel = (AddressRegionListModel) result.getResult();
                if (regionListModel.isServerDataOk()) {
                    onRegionListLoaded(regionListModel);
                }
                break;
            case 270:
                AddOrEditAddressModel resultSubmit = (AddOrEditAddressModel) result.getResult();
                // The guard and the loading state are reset before branching so a failed save can
                // be tried again, and onAddressSaved sees every outcome, successful or not.
                submitting = false;
                getView().hideLoading();
                onAddressSaved(resultSubmit);
                if (resultSubmit.isServerDataOk()) {
                    fillAddressFromResult(resultSubmit);
                } else {
                    getView().showMsg(resultSubmit.getMessage());
                }
                break;
            case 275:
                DefaultCountryModel resultDefault = (DefaultCountryModel) result.getResult();
                if (resultDefault.isServerDataOk()) {
                    applyDefaultCountry(resultDefault);
                    onDefaultCountryApplied();
                }
                break;
            case 277:
                onPhoneRuleLoaded((PhoneRuleContainerModel) result.getResult());
                break;
            case 146:
                if (result.getResult() != null) {
                    phoneRules = (List<PhoneRuleModel>)result.getResult();
                }
                break;
        }

        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {

        // Only a failed save needs cleanup: releasing the guard and hiding loading lets the user
        // submit again. Other failures are consumed with true and change nothing.
        switch (result.getUseCaseTag()) {
            case 270:
                getView().hideLoading();
                submitting = false;
                break;
        }

        return true;
    }
    
    /**
     * Starts from the view's address or, when there is none, a model rebuilt from the form; a
     * non-zero id from the server replaces the stored one. Mobile and phone are rebuilt with a '|'
     * between code and number, e.g. code 44 and mobile 7700900123 give 44|7700900123, while the
     * submitted form used no separator.
     */
    private void fillAddressFromResult(AddOrEditAddressModel resultSubmit) {

        AddressModel addressResult = getView().getSub().getAddress();
        if (addressResult == null) {
            addressResult = collectAddressForm();
        }

        if (resultSubmit.getAddressId() != 0) {
            addressResult.setAddressId(resultSubmit.getAddressId());
        }

        // Consignee is the first name, one space, then the last name.
        addressResult.setConsignee(addressResult.getFirstName() + " " + addressResult.getLastName());
        addressResult.setMobile(buildMobile("|"));
        addressResult.setPhone(buildPhone("|"));
        addressResult.setCountryCode(resultSubmit.getCountryCode());

        onAddressPrepared(addressResult);
    }

    /**
     * The hooks here have empty bodies for subclasses to override. This one runs after every
     * successful default country result, even when the view already held an address and the
     * selection did not change.
     */
    public void onDefaultCountryApplied() {

    }

    public void onAddressSaved(AddOrEditAddressModel model) {

    }

    /**
     * Called with the collected model before the network check, so it also runs when a missing
     * connection then stops the submit.
     */
    public void onBeforeSubmit(@NonNull AddressModel addressModel) {

    }

    /**
     * Receives the merged address only after a save the server reported as successful.
     */
    public abstract void onAddressPrepared(@NonNull AddressModel addressModel);

/*-------------------------------------------------------------------------------------------------
 *                           Format Phone
 *-------------------------------------------------------------------------------------------------*/
    @Override
    public String formatRegionText(String regionName) {
        // Takes the second part from AddressHelper.getPairSecond and trims it to the current phone
        // length limit.
        String result = AddressHelper.getPairSecond(regionName);
        return trimToMaxLength(result);
    }

    /**
     * Null or empty input becomes an empty string. Longer input keeps only its last phoneMaxLength
     * characters: with a limit of 10, 1234567890123 becomes 4567890123. A limit of 0 leaves the
     * input untouched.
     */
    private String trimToMaxLength(String phone) {

        if (TextUtils.isEmpty(phone)) {
            phone = "";
        } else if (phoneMaxLength > 0 && phone.length() > phoneMaxLength) {
            phone = phone.substring(phone.length() - phoneMaxLength, phone.length());
        }

        return phone;
    }
/*-------------------------------------------------------------------------------------------------
 *                           Submit Event
 *-------------------------------------------------------------------------------------------------*/
    @Override
    public void onSubmit() {

        // The keyboard is hidden before validation, so it closes even when validation fails;
        // passing false checks the form without showing tips.
        KeyboardUtils.hideKeyboard(getActivityCtx());
        if (!getView().getSub().validateForm(false)) {
            return;
        }


        if (submitting) {
            return;
        }

        AddressModel addressModel = collectAddressForm();
        onBeforeSubmit(addressModel);
        if (!NetworkUtils.isConnected(getActivityCtx())) {
            getView().showMsg(getApplicationCtx().getResources().getString(R.string.net_error_tip));
            return;
        }
        // Set only after every early return, so no path leaves the guard stuck at true before a
        // request is actually sent.
        submitting = true;
        getView().showLoading();
        submitAddress(addressModel);
    }

    /**
     * Asks the view for a form model, adds region ids and names, and builds mobile and phone with
     * no separator, e.g. code 44 and mobile 7700900123 give 447700900123.
     */
    private AddressModel collectAddressForm() {

        AddressModel addressResult = getView().getSub().getAddressForm();

        fillRegionFields(addressResult);
        addressResult.setMobile(buildMobile(""));
        addressResult.setPhone(buildPhone(""));

        return addressResult;
    }

    /**
     * Reads all three selected regions, so each must be non-null at this point.
     */
    private void fillRegionFields(@NonNull AddressModel address) {

        address.setCountryId(selectedCountry.getRegionId());
        address.setCountryName(selectedCountry.getRegionName());

        address.setProvinceId(selectedState.getRegionId());
        address.setProvinceName(selectedState.getRegionName());

        address.setCityId(selectedCity.getRegionId());
        address.setCityName(selectedCity.getRegionName());
    }

    /**
     * Prefixes the view's mobile number with the matched rule's ISO code and the separator; with
     * no matching rule the bare number is returned.
     */
    private String buildMobile(String split) {

        String phone = null;
        PhoneRuleModel phoneRule = addressRegionHelper.findPhoneRule(phoneRules, selectedCountry.getRegionId());
        String mobileNumber = getView().getSub().getMobile();
        if (phoneRule != null) {
            phone = phoneRule.getIsoCode() + split + mobileNumber;
        } else {
            phone = mobileNumber;
        }

        return phone;
    }

    /**
     * Unlike buildMobile, an empty phone stays empty rather than receiving a prefix, so no lone
     * code is produced.
     */
    private String buildPhone(String split){

        String phone = null;
        PhoneRuleModel phoneRule = addressRegionHelper.findPhoneRule(phoneRules, selectedCountry.getRegionId());
        phone = getView().getSub().getPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        } else if (phoneRule != null) {
            phone = phoneRule.getIsoCode() + split + phone;
        }

        return phone;
    }

    /**
     * Scene value from the subclass, sent with each save request.
     */
    public abstract int getSceneType();

/*-------------------------------------------------------------------------------------------------
 *                          Getters And Setters
 *-------------------------------------------------------------------------------------------------*/
    @Nullable
    @Override
    public AddressRegionListModel getRegionListModel() {
        return regionList;
    }

    @Override
    public PhoneRuleModel getPhoneRule() {
        return phoneRule;
    }

    @NonNull
    @Override
    public AddressFormHelper getAddressHelper() {
        return addressRegionHelper;
    }

    /**
     * The state row is shown unless AddressHelper.isSpecialIdCode flags the country id; requires a
     * selected country.
     */
    private boolean shouldShowState() {
        return !AddressHelper.isSpecialIdCode(selectedCountry.getRegionId());
    }

/*-------------------------------------------------------------------------------------------------
 *                          Country
 *-------------------------------------------------------------------------------------------------*/
    @Override
    public void onAddressLoaded(@NonNull AddressModel addressModel) {
        // selectCountry clears state and city, so the address's province and city are assigned
        // only after it; in the opposite order they would be wiped, along with any state
        // auto-selected from cached data.
        selectedCountry = new RegionModel(addressModel.getCountryId(), addressModel.getCountryName());
        selectCountry(selectedCountry);
        selectedState = new RegionModel(addressModel.getProvinceId(), addressModel.getProvinceName());
        selectedCity = new RegionModel(addressModel.getCityId(), addressModel.getCityName());
    }

    /**
     * Stores the country, passes the helper's isRegionGroupTwo result to the view's loading state,
     * rebuilds the dependent UI and only then notifies the subclass.
     */
    private void selectCountry(@NonNull RegionModel region) {

        selectedCountry = region;

        int parentId = selectedCountry.getRegionId();
        getView().getSub().setLoading(addressRegionHelper.isRegionGroupTwo(parentId));
        refreshRegionUi();
        onRegionSelected(selectedCountry);
    }

    public abstract void onRegionSelected(@NonNull RegionModel region);

/*-------------------------------------------------------------------------------------------------
 *                          Default Country
 *-------------------------------------------------------------------------------------------------*/
    private void applyDefaultCountry(DefaultCountryModel defaultCountry) {
        // A country is applied only when the view holds no address, so an address being edited
        // keeps its own country.
        if (getView().getSub().getAddress() == null && defaultCountry != null) {
            RegionModel region = addressRegionHelper.toRegionModel(defaultCountry);
            selectCountry(region);
        }
    }

/*-------------------------------------------------------------------------------------------------
 *                          State
 *-------------------------------------------------------------------------------------------------*/
    private void selectState(@NonNull RegionModel region) {
        // Refreshing the state clears the city and loads that state's cities.
        selectedState = region;
        refreshStateUi();
    }

/*-------------------------------------------------------------------------------------------------
 *                          City
 *-------------------------------------------------------------------------------------------------*/
    private void selectCity(@NonNull RegionModel region) {
        selectedCity = region;
        refreshCityUi();
    }

/*-------------------------------------------------------------------------------------------------
 *                          Refresh UI
 *-------------------------------------------------------------------------------------------------*/
    public void onRegionReady(@NonNull AddressRegionListModel model) {

    }

    /**
     * Clearing city and state happens before loadStateList, because cached data can auto-select a
     * state synchronously there and a later clear would wipe it.
     */
    private void refreshRegionUi() {

        if (selectedCountry == null) {
            return;
        }

        getView().getSub().showRegionName(selectedCountry.getRegionName());
        getView().getSub().showRegionLimit(shouldShowState(), selectedCountry.getRegionId());

        clearCity();
        clearState();
        resetStateView();

        refreshPhoneRule();
        loadStateList();
    }

    private void refreshPhoneRule() {

        // Needs both the rule list and a country; rules and regions load separately, so this runs
        // again from onPhoneRuleLoaded when rules arrive later.
        if (ListUtils.isEmpty(phoneRules) || selectedCountry == null) {
            return;
        }

        phoneRule = addressRegionHelper.findPhoneRule(phoneRules, selectedCountry.getRegionId());
        // 20 is the fallback when no rule matches; otherwise the longest allowed length wins, e.g.
        // lengths 9 and 10 give 10.
        phoneMaxLength = 20;
        String countryName = "";
        if (phoneRule != null) {
            // Right-to-left languages put the code first, giving "+code name" instead of "name
            // +code".
            if (BusinessLanguage.isLanguageNeedRTL()){
                countryName = "+" + phoneRule.getIsoCode() + " " + phoneRule.getShortCountryName();
            } else {
                countryName = phoneRule.getShortCountryName() + " +" + phoneRule.getIsoCode();
            }
            phoneMaxLength = ToolMathExt.getMaxNumberForList(phoneRule.getPhoneLengths());
        }
        List<Integer> phoneLengths = phoneRule == null ? null : phoneRule.getPhoneLengths();
        getView().getSub().showPhoneRule(countryName, phoneLengths, phoneMaxLength);
    }

    /**
     * Reuses cached children of the country when present; otherwise requests them and waits for
     * the result to come back through onResultOk.
     */
    private void loadStateList(){

        if (selectedCountry == null) {
            return;
        }

        AddressRegionListModel regionListModel = addressRegionHelper.getCachedRegion(selectedCountry.getRegionId());
        if (regionListModel == null) {
            loadRegionChildren(selectedCountry.getRegionId());
        } else {
            onStateListLoaded(regionListModel);
        }
    }

    /**
     * Shows the state, clears the city and loads or reuses that state's cities.
     */
    private void refreshStateUi() {

        if (selectedState == null) {
            return;
        }

        getView().getSub().showStateName(selectedState.getRegionName());
        clearCity();
        resetStateView();
        loadCityList();
    }

    private void loadCityList() {

        if (selectedState == null) {
            return;
        }

        AddressRegionListModel regionListModel = addressRegionHelper.getCachedRegion(selectedState.getRegionId());
        if (regionListModel == null) {
            loadRegionChildren(selectedState.getRegionId());
        } else {
            onCityListLoaded(regionListModel);
        }
    }

    /**
     * Needs both state and city; a city is only shown together with a chosen state.
     */
    private void refreshCityUi() {

        if (selectedState == null || selectedCity == null) {
            return;
        }

        getView().getSub().showCityName(selectedCity.getRegionName());
        resetStateView();
        resetCityView();
    }

    /**
     * Clears the field and the view together so the two stay in step; subclasses may call it too.
     */
    @SuppressWarnings("WeakerAccess")
    protected void clearCity() {
        selectedCity = null;
        getView().getSub().clearCity();
    }

    @SuppressWarnings("WeakerAccess")
    protected void clearState() {
        selectedState = null;
        getView().getSub().clearState();
    }

    /**
     * Empty hooks: resetStateView runs after country, state and city changes, resetCityView only
     * after a city is shown.
     */
    public void resetStateView() {

    }

    public void resetCityView() {

    }

/*-------------------------------------------------------------------------------------------------
 *                           Sync With BackEnd
 *-------------------------------------------------------------------------------------------------*/
    private void saveCache(String tag, Object obj) {

        // Saving runs as a use case through the same executeUseCase path as the network requests.
        CacheSaver.CacheSaveParams<Object> params = new CacheSaver.CacheSaveParams<>(tag, obj);
        CacheSaver useCase = new CacheSaver(CacheDaoManager.getInstance());
        executeUseCase(useCase, params);
    }

    private void loadInitialData() {

        // Reads rules cached under the same key onPhoneRuleLoaded writes, then requests fresh
        // rules from the server.
        executeUseCase(RequestFactory.createCacheListReader(createUseCaseBundle(), "key_country_phone_rule", PhoneRuleModel.class));
        AccountApi mAccountApi = RepositoryProvider.getAccountRepository();
        PhoneRuleTask useCase3 = new PhoneRuleTask(createUseCaseBundle(), mAccountApi);
        executeUseCase(useCase3);
    }

    private void loadCountryList() {

        AccountApi mAccountApi3 = RepositoryProvider.getAccountRepository();
        RegionListAllTask useCase = new RegionListAllTask(createUseCaseBundle(), mAccountApi3);
        executeUseCase(useCase);
    }

    private void loadDefaultAddress() {

        AccountApi mAccountApi2 = RepositoryProvider.getAccountRepository();
        DefaultCountryTask useCase = new DefaultCountryTask(createUseCaseBundle(), mAccountApi2);
        executeUseCase(useCase);
    }

    private void onPhoneRuleLoaded(PhoneRuleContainerModel model) {

        // Only a successful result replaces the list; it is then cached for later reads and the
        // current country's rule is refreshed.
        if (!model.isServerDataOk()) {
            return;
        }

        phoneRules = model.getPhoneRuleList();
        saveCache("key_country_phone_rule", phoneRules);
        refreshPhoneRule();
    }

    /**
     * Caches the list, then treats getSeq as the parent id: children of the selected country
     * become states, children of the selected state become cities, anything else goes to
     * onRegionLoaded. The country is checked first, so if both ids matched the country branch
     * wins.
     */
    private void onRegionListLoaded(AddressRegionListModel region) {
        addressRegionHelper.cacheRegion(region);
        int parentId = region.getSeq();
        if (selectedCountry != null && parentId == selectedCountry.getRegionId()) {
            onStateListLoaded(region);
        } else if (selectedState != null && parentId == selectedState.getRegionId()) {
            onCityListLoaded(region);
        } else {
            onRegionLoaded(region);
        }
    }

    public void onRegionLoaded(AddressRegionListModel region) {

    }

    /**
     * Requests the children of parentId from the server; the answer comes back through onResultOk.
     */
    @SuppressWarnings("WeakerAccess")
    protected void loadRegionChildren(int parentId) {
        AccountApi mAccountApi4 = RepositoryProvider.getAccountRepository();
        RegionListTask.Params params = new RegionListTask.Params(parentId);
        RegionListTask useCase = new RegionListTask(createUseCaseBundle(), mAccountApi4);
        executeUseCase(useCase, params);
    }

    /**
     * Exactly one state is chosen automatically and its cities are loaded; with zero or several
     * states the user has to pick.
     */
    private void onStateListLoaded(AddressRegionListModel stateList) {

        List<RegionModel> list = stateList.getRegionList();
        if (list != null && list.size() == 1) {
            selectedState = list.get(0);
            refreshStateUi();
        }
    }

    /**
     * One city is chosen automatically; an empty list yields a placeholder city with only the
     * no-city text as its name; a null list or several cities leave the selection alone, and
     * refreshCityUi shows nothing while no city is set.
     */
    private void onCityListLoaded(AddressRegionListModel stateList) {

        List<RegionModel> list = stateList.getRegionList();
        if (ListUtils.size(list) == 1) {
            selectedCity = list.get(0);
        } else if (list != null && ListUtils.isEmpty(list)) {
            selectedCity = new RegionModel();
            selectedCity.setRegionName(getApplicationCtx().getResources().getString(R.string.addressDetailAddedit_no_city));
        }
        refreshCityUi();
    }

    /**
     * The last parameter is 2 when the model already has a non-zero address id and 1 otherwise,
     * e.g. id 0 gives 1.
     */
    private void submitAddress(@NonNull AddressModel addressModel) {
        AccountApi mAccountApi5 = RepositoryProvider.getAccountRepository();
        AddOrEditAddressTask.Params params = new AddOrEditAddressTask.Params(addressModel, getSceneType(),
                addressModel.getAddressId() != 0 ? 2 : 1);
        AddOrEditAddressTask useCase = new AddOrEditAddressTask(createUseCaseBundle(), mAccountApi5);
        executeUseCase(useCase, params);
    }
}
