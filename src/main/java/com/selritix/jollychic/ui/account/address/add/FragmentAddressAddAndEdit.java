/*
 * Runs an address add/edit form and hands its logic to a presenter reached through
 * getPre().getSub(). The presenter pushes region, phone and zip rules back through the
 * view-contract methods. An optional address in the arguments switches the form to edit mode,
 * which changes the title, prefills the items and picks the result code on success. initVariable
 * must build the map controller before initView attaches its container, and bindData installs
 * validators before the presenter's onViewCreated and the prefill run. Saving goes from the
 * toolbar menu to the presenter, which reads validateForm and getAddressForm and ends in
 * restoreState, where the fragment pops back with a result.
 */
package com.selritix.jollychic.ui.account.address.add;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.FragmentAddressStoreShipping;
import com.selritix.jollychic.ui.account.address.contract.AddressEditContract;
import com.selritix.jollychic.ui.account.address.contract.ViewClickHandler;
import com.selritix.jollychic.ui.account.address.country.FragmentCountry;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.account.address.support.AddressFormHelper;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.unregister.FragmentUnRegisterVerification;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.main.MainHomeHelper;
import com.selritix.jollychic.ui.sale.search.SearchUtils;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressBase;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItem;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItemIdNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址添加和编辑页面
 */
public class FragmentAddressAddAndEdit extends BaseFragment<AddressEditContract.AddressEditPresenterContract, AddressEditContract.AddressEditViewContract> implements AddressEditContract.AddressEditViewContract {

	public static final String TAG = "Jollychic:" + FragmentAddressAddAndEdit.class.getSimpleName();

	/**
	 * Form rows bound by view id from fragment_address_add_edit; validateForm, getAddressForm and
	 * fillAddressData each walk their own subset of these rows.
	 */
	@BindView(R.id.ll_adr_add_edit_country) LinearLayoutAddressItem llCountry;
	@BindView(R.id.ll_adr_add_edit_state) LinearLayoutAddressItem llState;
	@BindView(R.id.ll_adr_add_edit_city) LinearLayoutAddressItem llCity;
	@BindView(R.id.ll_adr_add_edit_district) LinearLayoutAddressItem llDistrictOrBlock;
	@BindView(R.id.ll_adr_add_edit_line1) LinearLayoutAddressItem llLine1;
	@BindView(R.id.ll_adr_add_edit_line2) LinearLayoutAddressItem llLine2;
	@BindView(R.id.ll_adr_add_edit_zip) LinearLayoutAddressItem llZip;
	@BindView(R.id.ll_adr_add_edit_id_number) LinearLayoutAddressItemIdNumber llIdNumber;
	@BindView(R.id.ll_adr_add_edit_phone_area) LinearLayoutAddressItem llPhoneArea;
	@BindView(R.id.ll_adr_add_edit_phone) LinearLayoutAddressItem llPhone;
	@BindView(R.id.ll_adr_add_edit_alternate_phone_area) LinearLayoutAddressItem llAlternatePhoneArea;
	@BindView(R.id.ll_adr_add_edit_alternate_phone) LinearLayoutAddressItem llAlternatePhone;
	@BindView(R.id.ll_adr_add_edit_shipping) LinearLayoutAddressItem llShipping;
	@BindView(R.id.ll_adr_add_edit_nearest) LinearLayoutAddressItem llNearest;
	@BindView(R.id.ll_adr_add_edit_location) LinearLayoutAddressItem llLocation;
	@BindView(R.id.ll_adr_add_edit_cpf_label) LinearLayoutAddressItem llCpfLabel;
	@BindView(R.id.ll_adr_add_edit_cpf_value) LinearLayoutAddressItem llCpfValue;
	@BindView(R.id.ll_adr_add_edit_first_name) LinearLayoutAddressItem llFirstName;
	@BindView(R.id.ll_adr_add_edit_parental_name) LinearLayoutAddressItem llParentalName;
	@BindView(R.id.ll_adr_add_edit_last_name) LinearLayoutAddressItem llLastName;
	@BindView(R.id.fl_adr_add_edit_map_container) FrameLayout flMapContainer;
	@BindView(R.id.btn_adr_add_store_address) Button btnAddStoreAdr;
	@BindView(R.id.tv_adr_add_edit_default_address) TextView tvDefaultAddress;
	@BindView(R.id.sc_adr_add_edit_switch) SwitchCompat scAddressSwitch;
	@BindView(R.id.sv_adr_add_edit) NestedScrollView svContainer;
	@BindView(R.id.cl_adr_add_edit_container) CoordinatorLayout clContainer;
	@BindView(R.id.cv_adr_add_store_container) CardView cvAddStoreAdr;
	@BindView(R.id.rl_adr_add_edit_edit_tip) RelativeLayout rlEditTip;
	@BindView(R.id.tv_adr_add_edit_edit_tip) TextView tvEditTip;
	@BindView(R.id.iv_adr_add_edit_edit_tip_clear) ImageView ivEditTipClear;
	@BindView(R.id.fl_adr_add_edit_loading) FrameLayout flLoading;

	/**
	 * Null in add mode until getAddressForm creates one; after that the same instance is filled
	 * again on each call.
	 */
	private AddressModel addressModel;
	private ListPopupWindow cpfLabelPopup;
	/**
	 * Created in initVariable, then released and set to null in onDestroy; lifecycle, permission
	 * and location callbacks are forwarded to it.
	 */
	private AddressMapController mapHelper;
	/**
	 * Fixed in initVariable by whether an address arrived; isFormValid and the map host's
	 * isAddressSearching both return it.
	 */
	private boolean isEditMode;
	/**
	 * Set while the replace dialog is up, so showDetail cannot stack a second dialog; the dismiss
	 * listener clears it.
	 */
	private boolean replaceTipShown;
	/**
	 * Records a confirm press so the dismiss listener, which also runs after confirm, can report
	 * "1" and then reset it.
	 */
	private boolean replaceConfirmed;
	/**
	 * Read from the arguments; when it is 1 and a saved address comes back, restoreState opens the
	 * verification page instead of popping back.
	 */
	private int originType;
	/**
	 * Tax-id type passed to the tax-id validators and written into the address only while the CPF
	 * label row is visible.
	 */
	private String cpfType;
	/**
	 * Built lazily by initCpfLabels; its indexes match the positions tested in
	 * cpfLabelItemClickListener.
	 */
	private ArrayList<String> cpfLabelItems;
	private AddressFormHelper addressHelper;

	private final int requestAddCode = 11;
	private final int requestCheckoutCode = 14;

	//「保存」 Listener
	private Toolbar.OnMenuItemClickListener menuClickListener = item -> {
		switch (item.getItemId()) {
			case R.id.menu_save:
				sendCountlyEvent("address_save_click", new String[]{""}, new String[]{addressModel == null? "" : String.valueOf(addressModel.getAddressId())});
				getPre().getSub().onSubmit();
				break;
			default:
				break;
		}
		return false;
	};
	/**
	 * Position 0 runs the current value through truncateTo11 and caps input at 11; position 1 caps
	 * input at 14 and keeps the text.
	 */
	private AdapterView.OnItemClickListener cpfLabelItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (position == 0) {
				cpfType = "";
				llCpfValue.setValueText(addressHelper.truncateTo11(llCpfValue.getValueText()));
				llCpfValue.setLimitEditView(11);
			} else if (position == 1) {
				cpfType = "";
				llCpfValue.setLimitEditView(14);
			}

			llCpfLabel.setHintText(cpfLabelItems.get(position));
			// Validators are rebuilt after cpfType is set so that they see the type just chosen.
			llCpfValue.setCheckFilters(AddressHelper.getTaxIdValidators(getActivity(), cpfType));
			cpfLabelPopup.dismiss();
		}
	};

	//地图主机回调
	private AddressMapController.AddressMapHost mapCallback = new AddressMapController.AddressMapHost() {
		@Override
		public void moveCameraToAddress(String country, int animated) {
			showProcessLoading();
			getPre().getSub().showFieldError(country, animated);
		}

		@Override
		public boolean isAddressSearching() {
			return FragmentAddressAddAndEdit.this.isFormValid();
		}

		@Override
		public void trackEvent(@NonNull String eventId, @Nullable String[] keys, @Nullable String[] values) {
			// If either array is null the event is sent without parameters, so keys and values are
			// only used as a pair.
			if (keys == null || values == null) {
				sendCountlyEvent(eventId);
			} else {
				sendCountlyEvent(eventId, keys, values);
			}
		}

		@Override
		public BaseFragment getBaseFragment() {
			return FragmentAddressAddAndEdit.this;
		}
	};

	/**
	 * Forwards the event-name tag stored on the clicked view; sendEventByName drops any tag that
	 * is not a String.
	 */
	private ViewClickHandler eventClickListener = view -> sendEventByName(view.getTag(R.id.tag_id_event_name));


	@Override
	public AddressEditContract.AddressEditViewContract getSub() {
		return getContractView();
	}

	/**
	 * The address is stored only when non-null, so initVariable reads null and starts add mode.
	 */
	public static FragmentAddressAddAndEdit newInstance(@Nullable AddressModel addressModel) {
		Bundle bundle = new Bundle();
		if (addressModel != null) {
			bundle.putParcelable("key_address", addressModel);
		}

		FragmentAddressAddAndEdit fragment = new FragmentAddressAddAndEdit();
		fragment.setArguments(bundle);
		return fragment;
	}

	//---添加地址
	public static FragmentAddressAddAndEdit newInstance() {
		return newInstance(null);
	}

	/**
	 * Carries no address, so the form always opens in add mode; origin type 1 later routes the
	 * save result to verification.
	 */
	public static FragmentAddressAddAndEdit newInstanceWithOriginType(int originType) {
		Bundle bundle = new Bundle();
		bundle.putInt("key_address_origin_type", originType);

		FragmentAddressAddAndEdit fragment = new FragmentAddressAddAndEdit();
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * Map lifecycle follows the fragment: resume, low memory, stop and destroy are each forwarded
	 * to mapHelper.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mapHelper.resumeMap();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mapHelper.handleLowMemory();
	}

	@Override
	public void onStop() {
		super.onStop();
		mapHelper.stopMap();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapHelper.releaseMap();
		// Cleared after release, so any later use of mapHelper must happen before onDestroy.
		mapHelper = null;
	}

	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_address_add_edit;
	}

	@Override
	public short getPageCode() {
		return 41;
	}

	@Override
	public String getTagClassName() {
		return TAG;
	}

	/**
	 * The request code defaults to 0. 14 picks the checkout names and 11 picks the plain ones,
	 * split by whether an address is present; any other code gives "AddressAdd". Example: code 11
	 * with an address gives "AddressEdit", and without arguments the result is "".
	 */
	@Override
	public String getTagGAScreenName() {
		String resultVal = "";
		if (getArguments() != null) {
			short requestCode = getArguments().getShort("key_request_code", (short) 0);
			if (requestCode == 14) {
				Parcelable addressModel = getArguments().getParcelable("key_address");
				resultVal = (addressModel == null)? "Address_Checkout_Add" : "Address_Checkout_Edit";
			} else if (requestCode == 11) {
				Parcelable addressModel = getArguments().getParcelable("key_address");
				resultVal = (addressModel == null)? "AddressAdd" : "AddressEdit";
			} else {
				resultVal = "AddressAdd";
			}
		}

		return resultVal;
	}

	@Override
	protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
		// The title starts as "add"; initView replaces it with the edit title when an address is
		// present.
		ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.add_new_address, null);
		ToolbarHelper.setLeftClickListener(mFragmentView, this);
		ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_save, menuClickListener);
	}

	@Override
	public void initVariable(@NonNull Bundle savedInstanceState) {
		// The helper comes from the presenter first because the map controller constructor below
		// needs it.
		addressHelper = getPre().getSub().getAddressHelper();
		// Reads the same keys that the newInstance methods write; a missing address leaves edit
		// mode off.
		addressModel = savedInstanceState.getParcelable("key_address");
		originType = savedInstanceState.getInt("key_address_origin_type");

		isEditMode = addressModel != null;
		cpfType = "";
		mapHelper = new AddressMapController(getActivity(), mapCallback, addressHelper);
	}

	@Override
	public void initView(@NonNull Bundle savedInstanceState) {
		// The loading overlay is hidden at start and shown again only by the map host or
		// showProcessLoading.
		hideProcessLoading();
		mapHelper.setContainer(flMapContainer);
		// Each row prepared here with processEditForJump has a case in onViewClick that opens a
		// picker page or popup.
		llCountry.processEditForJump();
		llCity.processEditForJump();
		llState.processEditForJump();
		llDistrictOrBlock.processEditForJump();
		llLocation.processEditForJump();
		llCpfLabel.processEditForJump();
		llLine1.setMaxLine(2);
		llPhoneArea.processEditForEnabled();
		llAlternatePhoneArea.processEditForEnabled();
		//init switch
		scAddressSwitch.setChecked(addressHelper.isDefaultAddressSelected());
		//title name
		if (addressModel != null) {
			ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.edit_address, null);
		}
	}

	@Override
	public void initListener(@NonNull Bundle savedInstanceState) {
		// Clicks on these views arrive in onViewClick; the id-number row routes its tip click
		// there too.
		setViewsOnClickListener(llCountry, llState, llCity, llDistrictOrBlock, llShipping, llLocation,
				scAddressSwitch, llCpfLabel, btnAddStoreAdr, ivEditTipClear);

		llIdNumber.setIdNumberTipClick(this);
		// Rows and event names are paired by index, so both arrays must keep the same length and
		// order.
		addressHelper.bindCountlyEvents(
				eventClickListener,
				new LinearLayoutAddressItem[]{llFirstName, llLastName, llLine1, llLine2, llZip, llNearest, llPhone, llAlternatePhone, llIdNumber, llShipping},
				new String[]{"address_firstname_click", "address_lastname_click", "address_address1_click", "address_address2_click",
						"address_zipcode_click", "address_landmark_click", "address_mobile_click", "address_alternativemobile_click",
						"address_nationalid_click", "address_shippingnote_click"}
		);
	}

	@Override
	public void bindData(@NonNull Bundle savedInstanceState) {
		// Validators go in first so that presenter callbacks and the prefill's validateForm(true)
		// check against them.
		applyInputFilters();
		getPre().getSub().onViewCreated();
		fillAddressData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 3010 is handled: the map asks for a location again. Every other result is
		// ignored here.
		if (requestCode == 3010) {
			mapHelper.requestLocation();
		}
	}

	@Override
	protected void onFragmentResult(@NonNull FragmentResultParamsModel params) {
		// Results from the country and region pickers opened in onViewClick reach the presenter
		// here.
		getPre().getSub().onFragmentResult(params);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List perms) {
		// The request code is forwarded unchanged so the map controller can tell which permission
		// request answered.
		mapHelper.onLocationPermissionAllowed(requestCode);
	}

	@Override
	public void onPermissionsDenied(int requestCode, List perms) {
		mapHelper.onLocationPermissionDenied(requestCode);
	}

	@Override
	public void processBack() {
		sendCountlyEvent("address_back_click", new String[]{""}, new String[]{addressModel == null? "" : String.valueOf(addressModel.getAddressId())});
		super.processBack();
	}

	@Override
	public void onViewClick(View v) {
		// Runs for every click before the switch, so any open keyboard closes even on cases that
		// do nothing else.
		KeyboardUtils.hideKeyboard(getActivity());
		switch (v.getId()) {
			case R.id.rlTitleLeft:
				processBack();
				break;

			case R.id.sc_adr_add_edit_switch:
				// The switch has already toggled when the click arrives, so the logged value is
				// the new state.
				sendCountlyEvent("address_setdefault_click", new String[]{""}, new String[]{(scAddressSwitch.isChecked())? "1" : "0"});
				break;

			case R.id.ll_adr_add_edit_country:
				sendEventByName("address_country_select");
				addBackFragmentForResult(this, FragmentCountry.newInstance(getPre().getSub().getRegionListModel()));
				break;

			case R.id.ll_adr_add_edit_state:
				sendEventByName("address_state_select");
				// The presenter builds the region picker for the given level: 1 state, 2 city, 3
				// district in these three cases.
				addBackFragmentForResult(this, getPre().getSub().createRegionFragment((byte) 1));
				break;

			case R.id.ll_adr_add_edit_city:
				sendEventByName("address_city_select");
				addBackFragmentForResult(this, getPre().getSub().createRegionFragment((byte) 2));
				break;

			case R.id.ll_adr_add_edit_district:
				sendEventByName("address_district_select");
				addBackFragmentForResult(this, getPre().getSub().createRegionFragment((byte) 3));
				break;

			case R.id.btn_adr_add_store_address:
				addressHelper.openSelectStoreTypePage(this);
				break;

			case R.id.tv_address_add_edit_item_tip:
				// Reached through the id-number row's tip, registered in initListener with
				// setIdNumberTipClick(this).
				addBackFragmentForResult(this, getPre().getSub().getAddressForm());
				break;

			case R.id.ll_adr_add_edit_location:
				sendEventByName("address_locationtype_select");
				getPre().getSub().setResultCallback(new DialogBuilder(this));
				break;

			case R.id.ll_adr_add_edit_cpf_label:
				showCpfLabelPopup();
				break;

			case R.id.iv_adr_add_edit_edit_tip_clear:
				ViewUtils.hide(rlEditTip);
				// Re-anchoring with id 0 after hiding the tip lets the layout below move back up.
				addressHelper.anchorBelowLayout(0, rlEditTip, clContainer);
				break;

			default:
				break;
		}
	}

	@Override
	public void hideProcessLoading() {
		ViewUtils.hide(flLoading);
	}

	@Override
	public void showProcessLoading() {
		ViewUtils.show(flLoading);
	}

	@Override
	public Presenter<AddressEditContract.AddressEditPresenterContract, AddressEditContract.AddressEditViewContract> createPresenter() {
		return new FragmentAddressAddEditPresenter(this);
	}

	public AddressEditContract.AddressEditViewContract getContractView() {
		return this;
	}

	@Override
	public void showLoading2() {
		// Clears the district row's value.
		llDistrictOrBlock.clearValueText();
	}

	@Override
	public void showRegionName(String name) {
		llCountry.setValueText(name);
	}

	@Override
	public void showStateName(String name) {
		llState.setValueText(name);
	}

	@Override
	public void showCityName(String name) {
		llCity.setValueText(name);
	}

	@Override
	public void setFirstName(String firstName) {
		llLocation.setValueText(firstName);
	}

	@Override
	public void setLastName(String lastName) {
		llDistrictOrBlock.setValueText(lastName);
	}

	@Override
	public void showPhoneRule(String phoneCode, List<Integer> regularList, int maxLen) {
		// With an empty phone code both area rows get "" and the main area row is hidden;
		// otherwise both show the code.
		ViewUtils.setVisibility((TextUtils.isEmpty(phoneCode))? View.GONE : View.VISIBLE, llPhoneArea);

		llPhoneArea.setValueText((TextUtils.isEmpty(phoneCode))? "" : phoneCode);
		llPhone.setCheckFilters(AddressHelper.getPhoneValidators(getActivity(), regularList));
		llPhone.setLimitEditView(maxLen);
		// Re-checks text already typed against the new rules right away; alternate phone gets the
		// short-number validators.
		llPhone.checkValueText(false);
		llAlternatePhoneArea.setValueText((TextUtils.isEmpty(phoneCode))? "" : phoneCode);
		llAlternatePhone.setCheckFilters(AddressHelper.getShortPhoneValidators(getActivity(), regularList));
		llAlternatePhone.setLimitEditView(maxLen);
		llAlternatePhone.checkValueText(false);
	}

	@Override
	public void setAddressLine(String country) {
		llLine1.clearValueText();
		mapHelper.moveToAddress(country);
	}

	@Override
	public void setZipcode(String zipcode) {
		llZip.setValueText(zipcode);
	}

	@Override
	public void setMobile(String line1) {
		llLine1.setValueText(line1);
	}

	@Override
	public void clearForm() {
		mapHelper.moveToLastLocation();
	}

	@Override
	public void clearState() {
		llState.clearValueText();
	}

	@Override
	public void clearCity() {
		llCity.clearValueText();
	}

	@Override
	public void showRegionLimit(boolean isShow, int code) {
		// Region code 1812 limits the zip to 4 characters with edit type 2; any other code gives
		// 20 and type 1. The validators always come from the code.
		ViewUtils.setVisibility((isShow)? View.VISIBLE : View.GONE, llZip);
		llZip.setLimitEditView((code == 1812)? 4 : 20);
		llZip.setEditType((code == 1812)? 2 : 1);
		llZip.setCheckFilters(AddressHelper.getZipValidators(getActivity(), code));
	}

	@Nullable
	@Override
	public AddressModel getAddress() {
		return addressModel;
	}

	/**
	 * Rows are checked in list order. checkValueText(true) runs before ignoreInvalid is tested, so
	 * each row is validated even when ignoreInvalid is true, but then none can fail and the result
	 * is true.
	 */
	@Override
	public boolean validateForm(boolean ignoreInvalid) {
		for (LinearLayoutAddressBase item : AddressHelper.nonNullList(llFirstName, llLastName,
				llCountry, llState, llCity, llDistrictOrBlock, llLine1, llZip, llPhone, llAlternatePhone, llIdNumber,
				llCpfValue, llParentalName)) {
			if (item.checkValueText(true) || ignoreInvalid) {
				continue;
			}
			//滚动到第一个未通过校验的输入项
			int[] location = new int[2];
			item.getLocationOnScreen(location);
			// Offset equals the row's screen y minus title height and status bar. Example: y 900,
			// title 150, status bar 60 scrolls down a further 690 pixels.
			int scrollY = location[1] - (int) getActivity().getResources().getDimension(R.dimen.title_height)
					- ScreenManager.getInstance().getStatusBarHeight();
			svContainer.scrollTo(location[0], svContainer.getScrollY() + scrollY);
			return false;
		}
		return true;
	}

	@Override
	@NonNull
	public AddressModel getAddressForm() {
		if (addressModel == null) {
			addressModel = new AddressModel();
		}
		addressModel.setFirstName(llFirstName.getValueText());
		addressModel.setMiddleName(llParentalName.getValueText());
		addressModel.setLastName(llLastName.getValueText());
		addressModel.setAddress(llLine1.getValueText());
		addressModel.setAddressLine2(llLine2.getValueText());
		addressModel.setZipcode(llZip.getValueText());
		addressModel.setMarks(llShipping.getValueText());
		addressModel.setLandMark(llNearest.getValueText());
		// The tax-id type is stored only while the CPF label row is visible; otherwise it is
		// stored as "".
		addressModel.setTariffType((llCpfLabel.getVisibility() == View.VISIBLE) ? cpfType : "");
		addressModel.setTariff(llCpfValue.getValueText());
		// A hidden switch counts as default. fillAddressData hides it for an address that is
		// already default, so that flag stays 1.
		addressModel.setIsDefault((scAddressSwitch.isChecked() || scAddressSwitch.getVisibility() == View.GONE)?
				1 : 0);

		return addressModel;
	}

	@Override
	public String getPhone2() {
		// Returns the district row's text.
		return llDistrictOrBlock.getValueText();
	}

	@Override
	public String getMobile() {
		return llPhone.getValueText();
	}

	@Override
	public String getPhone() {
		return llAlternatePhone.getValueText();
	}

	@Override
	public String getZipcode() {
		// Returns the id-number row's text.
		return llIdNumber.getValueText();
	}

	@Override
	public boolean isFormValid() {
		// Returns the edit-mode flag set in initVariable.
		return isEditMode;
	}

	@Override
	public void setLoading(boolean b) {
		llLine1.setHintText(getString(b? R.string.address_add_edit_street : R.string.checkout_addr_err_tip_address_line1));
		llLine1.setTipValueText(b? "" : getResources().getString(R.string.address_add_edit_address_line1_hint));

		llLine2.setHintText(getString(b? R.string.address_add_edit_detail_address : R.string.address_add_edit_label_line2));
		llLine2.setTipValueText(b? getString(R.string.address_add_edit_detail_address_hint) : getString(R.string.address_add_edit_address_line2_hint));

		llLine1.setCheckFilters((b)? AddressHelper.getStreetValidators(getActivity()) : AddressHelper.getAddress1Validators(getActivity()));
	}

	@Override
	public void showDetail() {
		// replaceTipShown blocks a second dialog until the first is dismissed.
		if (!replaceTipShown) {
			replaceTipShown = true;
			new DialogBuilder(this)
					.showCustomHintFull(R.string.address_add_edit_replace_tip_title,
							R.string.address_add_edit_replace_tip_content,
							R.string.confirm, R.string.cancel, (dialog, which) -> {
								// The flag is set before submitting so the dismiss listener
								// reports success.
								replaceConfirmed = true;
								getPre().getSub().submitForm();
							}, null, null, dialog -> {
								replaceTipShown = false;
								sendReplaceResult(replaceConfirmed);
								replaceConfirmed = false;
							});
		}
	}

	@Override
	public void restoreState(Bundle data) {
		// The address the presenter returns after saving, under "key_sel_addr".
		AddressModel addressModel = data.getParcelable("key_sel_addr");
		// Origin type 1 wins over edit and add: the saved address and the presenter's phone rule
		// go to the verification page.
		if (originType == 1 && addressModel != null) {
			addBackFragmentForResult(this, FragmentUnRegisterVerification.newInstance(
					addressModel, getPre().getSub().getPhoneRule()));
		} else if (isEditMode) {
			//编辑地址成功
			popBackForResult((short) 2011, data);
			CustomToast.showToast(R.string.text_address_edit_success);
		} else {
			CustomToast.showToast(R.string.text_address_add_success);
			//添加地址成功
			if (MainHomeHelper.containsTagClassName(mainActivity.getFragmentStack(), FragmentAddressStoreShipping.logTag)) {
				popBackJumpForResult((short) 2003, data, FragmentAddressStoreShipping.logTag);
			} else {
				popBackForResult((short) 2003, data);
			}
		}
	}

	@Override
	public void showSelectedCountry(@NonNull RegionModel regionModel) {
		// The tip bar shows only when the region has tip text, then is anchored using the region
		// id.
		ViewUtils.setVisibility((TextUtils.isEmpty(regionModel.getTips()))? View.GONE : View.VISIBLE, rlEditTip);
		ViewUtils.setText(tvEditTip, regionModel.getTips());
		addressHelper.anchorBelowLayout(regionModel.getRegionId(), rlEditTip, clContainer);
	}

	@Override
	public void hideKeyboard() {
		// Calls the map controller's showLatLngError.
		mapHelper.showLatLngError();
	}

	@Override
	public void setConsignee(@NonNull String result, @NonNull String reason) {
		// Logs the map locate outcome and its reason as event values.
		sendCountlyEvent("address_map_locate_result", new String[]{"res", ""}, new String[]{result, reason});
	}

	@Override
	public void showRegion(@NonNull RegionModel regionModel) {
		// Region-dependent inputs are cleared first so that values typed for the old country are
		// not checked against the new rules.
		addressHelper.clearItemValues(llLine1, llLine2, llNearest, llPhone, llAlternatePhone, llZip, llIdNumber);
		showSelectedCountry(regionModel);
		updateFieldVisibility(regionModel.getRegionId());
		updateDistrictFields(regionModel.getRegionId());
		updateCpfVisibility(regionModel.getRegionId());
		updateIdNumberFields(regionModel.getRegionId());
		updateTwFields(regionModel);
		// Map visibility is set last, from the same region id.
		mapHelper.updateMapVisibility(regionModel.getRegionId());
	}

	@Override
	public void setPhone(@NonNull String result) {
		// The address id is sent only when an address exists with a non-zero id.
		sendCountlyEvent("address_save_result", new String[]{"res", ""}, new String[]{result, (addressModel != null && addressModel.getAddressId() != 0)? String.valueOf(addressModel.getAddressId()) : ""});
	}

	/**
	 * Does nothing in add mode. The presenter receives the address first, then each row is filled
	 * and checked once without scrolling.
	 */
	private void fillAddressData() {
		if (addressModel != null) {
			getPre().getSub().onAddressLoaded(addressModel);
			llFirstName.setValueText(addressModel.getFirstName());
			llParentalName.setValueText(addressModel.getMiddleName());
			llLastName.setValueText(addressModel.getLastName());
			llLine1.setValueText(addressModel.getAddress());
			llLine2.setValueText(addressModel.getAddressLine2());
			llCountry.setValueText(addressModel.getCountryName());
			llState.setValueText(addressModel.getProvinceName());
			llCity.setValueText(addressModel.getCityName());
			llDistrictOrBlock.setValueText(addressModel.getDistrictName());
			llZip.setValueText(addressModel.getZipcode());
			llIdNumber.setValueText(addressModel.getIdNumber());
			// Both phone numbers go through the presenter's formatRegionText before display.
			llPhone.setValueText(getPre().getSub().formatRegionText(addressModel.getMobile()));
			llAlternatePhone.setValueText(getPre().getSub().formatRegionText(addressModel.getPhone()));
			applyCpfType(addressModel.getTariffType());
			llCpfValue.setValueText(addressModel.getTariff());
			llShipping.setValueText(addressModel.getMarks());
			llNearest.setValueText(addressModel.getLandMark());
			// The switch is hidden for an address that is already default, which keeps isDefault
			// at 1 in getAddressForm.
			ViewUtils.setVisibility((addressModel.getIsDefault() == 1)? View.GONE : View.VISIBLE, scAddressSwitch);
			ViewUtils.setVisibility((addressModel.getIsDefault() == 1)? View.VISIBLE : View.GONE);
			scAddressSwitch.setChecked(addressModel.getIsDefault() == 1);
			updateDistrictFields(addressModel.getCountryId());
			validateForm(true);
		}
	}

	private void applyCpfType(String tariffType) {
		// An empty tariff type leaves cpfType and the validators unchanged.
		if (!TextUtils.isEmpty(tariffType)) {
			cpfType = tariffType;
			if ("".equals(tariffType)) {
				llCpfLabel.setHintText(getString(R.string.address_add_edit_label_cpf));
			} else if ("".equals(tariffType)) {
				llCpfLabel.setHintText(getString(R.string.address_add_edit_label_cnpj));
				llCpfValue.setLimitEditView(14);
			}
			llCpfValue.setCheckFilters(AddressHelper.getTaxIdValidators(getActivityCtx(), cpfType));
		}
	}

	private void sendReplaceResult(boolean success) {
		sendCountlyEvent("address_map_confirmreplace_result", new String[]{"res"}, new String[]{(success)? "1" : "0"});
	}

	private void updateFieldVisibility(int countryId) {
		// Parental name shows only for region group one.
		ViewUtils.setVisibility((addressHelper.isRegionGroupOne(countryId))? View.VISIBLE : View.GONE, llParentalName);
		ViewUtils.setVisibility((addressHelper.isRegionGroupTwo(countryId))? View.VISIBLE : View.GONE);
		ViewUtils.setVisibility((AddressHelper.isSpecialTaxCode(countryId))? View.VISIBLE : View.GONE);
	}

	private void updateCpfVisibility(int countryId) {
		// The CPF label and value rows show only for region id 1824.
		ViewUtils.setVisibility((countryId == 1824)? View.VISIBLE : View.GONE, llCpfLabel, llCpfValue);
	}

	private void updateDistrictFields(int countryId) {
		ViewUtils.setVisibility((AddressHelper.isSwitchCountryDistrict(countryId))? View.VISIBLE : View.GONE, llDistrictOrBlock);
		// isSpecialCode picks block hint and validators; any other country uses the district ones.
		if (AddressHelper.isSpecialCode(countryId)) {
			llDistrictOrBlock.setHintText(getString(R.string.checkout_addr_err_tip_block));
			llDistrictOrBlock.setCheckFilters(AddressHelper.getBlockValidators(getActivityCtx()));
		} else {
			llDistrictOrBlock.setHintText(getString(R.string.checkout_addr_err_tip_district));
			llDistrictOrBlock.setCheckFilters(AddressHelper.getDistrictValidators(getActivityCtx()));
		}
	}

	private void updateIdNumberFields(int countryId) {
		ViewUtils.setVisibility((AddressHelper.isSwitchCountryIdNum(countryId))? View.VISIBLE : View.GONE, llIdNumber);
		// Validators, tip, length limit and edit type all come from the country id;
		// isSpecialTaxCode gives edit type 1, others 2.
		llIdNumber.setCheckFilters(AddressHelper.getIdNumberValidators(countryId, getActivityCtx()));
		llIdNumber.setTipText(addressHelper, countryId);
		llIdNumber.setLimitEditViewByCountryId(countryId);
		llIdNumber.setEditType((AddressHelper.isSpecialTaxCode(countryId))? 1 : 2);
	}

	private void updateTwFields(RegionModel regionModel) {
		// For region id 1957 the form scrolls to the top and the name rows get a tip; other
		// regions clear it.
		boolean isTaiwan = regionModel.getRegionId() == 1957;
		ViewUtils.setVisibility((isTaiwan)? View.VISIBLE : View.GONE);
		if (isTaiwan) {
			svContainer.fullScroll(View.FOCUS_UP);
		}
		String tipText = (isTaiwan)? getString(R.string.tw_name_tip_text) : "";
		llLastName.setTipValueText(tipText);
		llFirstName.setTipValueText(tipText);
	}

	private void applyInputFilters() {
		// Defaults until region data arrives; setLoading, updateDistrictFields and CPF choices
		// replace some of them later.
		llFirstName.setCheckFilters(AddressHelper.getFirstNameValidators(getActivityCtx()));
		llParentalName.setCheckFilters(AddressHelper.getParentalNameValidators(getActivityCtx()));
		llLastName.setCheckFilters(AddressHelper.getLastNameValidators(getActivityCtx()));
		llLine1.setCheckFilters(AddressHelper.getAddress1Validators(getActivityCtx()));
		llCountry.setCheckFilters(AddressHelper.getCountryValidators(getActivityCtx()));
		llState.setCheckFilters(AddressHelper.getStateValidators(getActivityCtx()));
		llCity.setCheckFilters(AddressHelper.getCityValidators(getActivityCtx()));
		llDistrictOrBlock.setCheckFilters(AddressHelper.getDistrictValidators(getActivityCtx()));
		llCpfValue.setCheckFilters(AddressHelper.getTaxIdValidators(getActivityCtx(), cpfType));
	}

	private void showCpfLabelPopup() {
		// Built once on first use and shown again later; its width is measured from the adapter's
		// items.
		if (cpfLabelPopup == null) {
			initCpfLabels();
			cpfLabelPopup = new ListPopupWindow(getActivityCtx());
			ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.search_result_sort_list_item, cpfLabelItems);
			cpfLabelPopup.setAdapter(adapter);
			cpfLabelPopup.setAnchorView(llCpfLabel);
			cpfLabelPopup.setContentWidth(SearchUtils.measureAdapterWidth(getActivity(), adapter));
			cpfLabelPopup.setModal(true);
			cpfLabelPopup.setOnItemClickListener(cpfLabelItemClickListener);
		}
		cpfLabelPopup.show();
	}

	private void initCpfLabels() {
		// Index 0 is the CPF label and index 1 the CNPJ label, matching the positions in
		// cpfLabelItemClickListener.
		if (cpfLabelItems == null) {
			cpfLabelItems = new ArrayList<>();
			cpfLabelItems.add(getString(R.string.address_add_edit_label_cpf));
			cpfLabelItems.add(getString(R.string.address_add_edit_label_cnpj));
		}
	}

	private void sendEventByName(Object eventId) {
		// Non-String tags are dropped. In edit mode addressModel is non-null, so its id is
		// attached; add mode sends "".
		if (eventId instanceof String) {
			sendCountlyEvent((String)eventId, new String[]{""}, new String[]{(isEditMode)? String.valueOf(addressModel.getAddressId()) : ""});
		}
	}
}
