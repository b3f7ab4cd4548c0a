/*
 * Shows the pickup points of the order address's city as markers on a Google map, lets the user
 * pick one and accept the terms, then passes the chosen point to the presenter. initVariable reads
 * the address and builds the helpers, initView posts a delayed message that creates the MapView,
 * and bindData asks the presenter for the city's points. The presenter's answer
 * (setPickupLocations) and onMapReady can come in either order, so the list is stored on arrival
 * and replayed once the map is ready. Marker taps, the city picker result and the point list
 * result all change one shared selection (selectedLocation, selectedMarker), which drives the
 * bottom detail card; the card's slide animations also resize the map container.
 */
package com.selritix.jollychic.ui.account.address.pickup;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.add.model.LatLngWithCountryIdModel;
import com.selritix.jollychic.ui.account.address.contract.PickupSelectContract;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationListParamsModel;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationModel;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.account.address.support.MapLocationHelper;
import com.selritix.jollychic.ui.account.address.support.PickupLocationHelper;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the pickup-select view, the marker click listener and the map-ready callback; getSub
 * and asPickupView both return this same instance.
 */
public class FragmentPickupLocations extends BaseFragment<PickupSelectContract.PickupSelectPresenterContract, PickupSelectContract.PickupSelectViewContract> implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback,
        PickupSelectContract.PickupSelectViewContract {

    private static final String logTag = "ShopApp:" + FragmentPickupLocations.class.getSimpleName();

    @BindView(R.id.fl_pickup_locations_loading)
    FrameLayout flLoading;
    @BindView(R.id.tv_pickup_locations_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_pickup_locations_city)
    TextView tvCityName;
    @BindView(R.id.tv_pickup_locations_detail)
    TextView tvDetail;
    @BindView(R.id.cv_pickup_locations_bottom)
    CardView cvBottom;
    @BindView(R.id.btn_pickup_locations_bottom_choose)
    Button btnChoose;

    @BindView(R.id.fl_pickup_locations_map)
    FrameLayout flMapContainer;
    @BindView(R.id.tv_pickup_locations_bottom_name)
    TextView tvBottomName;
    @BindView(R.id.tv_pickup_locations_bottom_detail)
    TextView tvBottomDetail;
    @BindView(R.id.tv_pickup_locations_bottom_tel)
    TextView tvBottomTel;
    @BindView(R.id.tv_pickup_locations_bottom_time)
    TextView tvBottomTime;
    @BindView(R.id.cb_pickup_locations_bottom_agreement)
    AppCompatCheckBox cbAgreement;
    @BindView(R.id.tv_pickup_locations_bottom_agreement)
    TextView tvAgreement;
    /**
     * Stays null until handler message 2 runs initMapView, which is why every lifecycle method
     * checks it first.
     */
    private MapView mapView;
    /**
     * Null until onMapReady; setPickupLocations uses this to put off drawing markers.
     */
    private GoogleMap googleMap;
    /**
     * 定位地图地址服务
     */
    private MapLocationHelper mapController;
    /**
     * 自提点文本数据格式化对象
     */
    private PickupLocationHelper textFormatter;
    /**
     * 地图中的标注
     */
    private List<Marker> markers;
    /**
     * 位置列表
     */
    private List<PickupLocationModel> pickupLocations;
    /**
     * 订单地址
     */
    private AddressModel addressModel;
    /**
     * 页面展示功能控制
     */
    private Handler messageHandler;
    /**
     * 当前位置
     */
    private Location currentLocation;
    /**
     * 选中的位置
     */
    private PickupLocationModel selectedLocation;
    /**
     * 当前选中的标注
     */
    private Marker selectedMarker;
    /**
     * Played when the bottom card appears; when it ends, its listener pins the map's bottom edge
     * to the top of the card.
     */
    private Animation slideInAnimation;
    /**
     * Played when the card hides; when it ends, its listener puts back the map container's layout
     * params captured at setup.
     */
    private Animation slideOutAnimation;
    //参数、数据结束*******************************************************************************************

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_pickup_locations;
    }

    @Override
    public short getPageCode() {
        return 110;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public String getTagGAScreenName() {
        return "PickupLocation";
    }

    @Override
    public PickupSelectContract.PickupSelectViewContract getSub() {
        return asPickupView();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle args) {
        // Passes this fragment as the left button listener; onViewClick handles that click under
        // rlTitleLeft.
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.pickup_locations_title, null);
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
    }

    @Override
    public void initVariable(@NonNull Bundle args) {
        // Later methods use addressModel without null checks, so the "key_address" argument must
        // be present.
        addressModel = args.getParcelable("key_address");
        mapController = new MapLocationHelper(getActivity());
        // The callback must be set before any locate call, because the helper reaches the map, the
        // map view and the host fragment through it.
        mapController.setCallback(mapCallback);
        markers = new ArrayList<>();
        textFormatter = new PickupLocationHelper(getActivity());
        // The handler must exist before initView, which posts message 2 to it, and the animations
        // before any showBottomCard call.
        initHandler();
        initAnimations();
    }

    @Override
    public void initView(@NonNull Bundle args) {
        tvCityName.setText(addressModel.getCityName());
        tvAddressName.setText(textFormatter.buildShipToText(addressModel.getConsignee(), addressModel.getMobile()));
        // Message 2 builds the map view 100 ms after the other views are set up, not inline.
        messageHandler.sendEmptyMessageDelayed(2, 100);
        // The agreement text holds links; initListener sets LinkMovementMethod so they respond to
        // taps.
        tvAgreement.setText(textFormatter.buildAgreementText(this));
    }

    @Override
    public void initListener(@NonNull Bundle args) {
        ViewUtils.setOnClickListener(this, btnChoose, tvDetail, tvCityName);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The checkbox only toggles the button's enabled state; onViewClick still checks isChecked
        // before going on.
        cbAgreement.setOnCheckedChangeListener(agreementCheckListener);
    }

    @Override
    public void bindData(@NonNull Bundle args) {
        // Loads the points for the original address's city; the list comes back through
        // setPickupLocations.
        getPre().getSub().selectLocation(addressModel.getCityId());
    }
    //初始化数据结束*******************************************************************************************

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        // The location helper is released before the map view is destroyed.
        mapController.release();
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pickup_locations_bottom_choose:
                //选中了位置且勾上了条款才可以下一步操作
                if (selectedLocation == null || !cbAgreement.isChecked()) {
                    return;
                }
                //上报确认事件
                reportConfirmLocation();
                // With a selection and the terms accepted, the presenter decides the next step.
                getPre().getSub().choosePickupLocation(selectedLocation);
                break;
            case R.id.rlTitleLeft:
                goBack();
                break;
            case R.id.tv_pickup_locations_city:
                // The chosen city comes back in onFragmentResult under flag 2010.
                addBackFragmentForResult(this, FragmentPickupCity.newInstance(
                        addressModel.getCountryId(), addressModel.getProvinceId()));
                break;
            case R.id.tv_pickup_locations_detail:
                // The list page gets the current points, the checked id and the user's
                // coordinates; its pick comes back under flag 2000.
                addBackFragmentForResult(this, FragmentPickupLocationList.newInstance(buildListParams()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onKeyBack() {
        goBack();
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> allEventNames) {
        // Only these two clicks get event names here; the choose and back actions send their own
        // events in code.
        allEventNames.put(R.id.tv_pickup_locations_city, "pickup_citylist_click");
        allEventNames.put(R.id.tv_pickup_locations_detail, "pickup_locationlist_click");
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultParams) {
        // A result without a bundle is ignored, whatever its flag.
        if (resultParams.getResult() == null) {
            return;
        }
        if (resultParams.getFlag() == 2010) {//选中了城市后
            RegionModel state = resultParams.getResult().getParcelable("key_sel_state_city");
            if (state == null) {
                return;
            }
            // showRegion clears the current selection; the old markers stay until the new list
            // arrives and setPickupLocations removes them.
            showRegion(state);
            showProcessLoading();
            getPre().getSub().selectLocation(state.getRegionId());
        } else if (resultParams.getFlag() == 2000) {//位置列表页持有的位置信息
            selectedLocation = resultParams.getResult().getParcelable("key_pickup_location_list_params");
            if (selectedLocation == null) {
                return;
            }
            //定位到列表页选中的自提点
            focusPreselectedLocation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3010 starts another locate attempt, whatever the result code.
        if (requestCode == 3010) {
            mapController.tryLocate();
        }
    }
    //页面跳转、回调处理结束*******************************************************************************************

    @Override
    public Presenter<PickupSelectContract.PickupSelectPresenterContract, PickupSelectContract.PickupSelectViewContract> createPresenter() {
        return new PickupAddressPresenter(this);
    }
    //创建P层、V层对象处理结束*******************************************************************************************

    public PickupSelectContract.PickupSelectViewContract asPickupView() {
        return this;
    }

    @Override
    public void hideProcessLoading() {
        ViewUtils.hide(flLoading);
    }

    @Override
    public void showProcessLoading() {
        ViewUtils.show(flLoading);
    }
    //显示/影藏ProcessDialog结束*******************************************************************************************

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 3 is handled, and only while the fragment is active.
        if (!isActive() || requestCode != 3) {
            return;
        }
        // The last known location comes back through mapCallback.onLocationResult.
        mapController.requestLastLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (!isActive() || requestCode != 3) {
            return;
        }
        new DialogBuilder(this).showHintWithListener(
                R.string.address_map_location_permission_un_allow_title,
                R.string.address_map_location_permission_un_allow_tip,
                R.string.ok, null);
    }
    //地图权限接口回调处理结束*******************************************************************************************

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first, because setPickupLocations below returns early while googleMap is null.
        this.googleMap = googleMap;
        this.googleMap.setOnMarkerClickListener(this);
        //移动视图到国家所在位置，预处理定位情况
        messageHandler.sendEmptyMessageDelayed(3, 500);
        mapController.relocate();
        // Draws a list that arrived before the map was ready; if none has arrived yet,
        // pickupLocations is null and nothing is drawn.
        setPickupLocations(pickupLocations);
    }

    @Override
    public void showMessage(String message) {
        // Cancels the pending country fallback and treats the message text as an address, moving
        // the camera there at zoom 10.
        messageHandler.removeMessages(3);
        mapController.moveCameraToAddress(message, 10f);
    }

    @Override
    public void setPickupLocations(@Nullable List<PickupLocationModel> pickupLocations) {
        // Kept even when the map is not ready, so onMapReady can draw it later.
        this.pickupLocations = pickupLocations;
        //setPickupLocations是请求接口返回的，map可能还没有准备就绪
        if (googleMap == null) {
            return;
        }
        //刷新列表标注
        if (ListUtils.isNotEmpty(markers)) {
            // Each old marker is removed from the map before the list is emptied, so a refresh
            // never leaves stale pins.
            for (Marker item : markers) {
                item.remove();
            }
            markers.clear();
        }
        if (ListUtils.isEmpty(pickupLocations)) {
            return;
        }
        //刷新地图标注
        for (PickupLocationModel location : pickupLocations) {
            // An empty array marks an unusable lat/lng; such points get no marker, so markers can
            // be shorter than pickupLocations, and lookups match by isSameLocation, not by index.
            double[] latLng = AddressHelper.parseLatLng(location.getLatlng());
            if (latLng.length == 0) {
                continue;
            }
            Marker marker = googleMap.addMarker(new MarkerOptions().position(new LatLng(latLng[0], latLng[1]))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_un_select)));
            markers.add(marker);
        }
    }

    @NonNull
    @Override
    public AddressModel getSelectedAddress() {
        return addressModel;
    }

    @Override
    public void setSelectedIndex(int index) {
        // The index is stored as the address id, and the address is returned to the previous page
        // under "key_sel_addr" with flag 2037.
        addressModel.setAddressId(index);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_sel_addr", addressModel);
        popBackForResult((short) 2037, bundle);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (selectedMarker != null) {//如果点击了选中的，取消选中，否则，切换了选中
            // The old marker always gets the unselected icon first. Tapping it again clears the
            // selection and hides the card, while tapping another marker moves the selection. The
            // card is only shown when nothing was selected before.
            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_un_select));
            if (selectedMarker.equals(marker)) {
                clearSelection();
            } else {
                focusMarker(marker, true);
            }
        } else {//无选中则直接设为选中，并且显示详情
            focusMarker(marker, true);
            showBottomCard();
        }
        // Returning true consumes the tap, so the map skips its default marker behaviour.
        return true;
    }
    //地图事件处理结束*******************************************************************************************

    private void reportConfirmLocation() {
        // The distance is 0 when there is no current location; otherwise it comes from
        // distanceMeters between the user and the chosen point.
        int distance = currentLocation != null
                ? AddressHelper.distanceMeters(
                currentLocation.getLatitude(), currentLocation.getLongitude(),
                selectedLocation.getLatitude(), selectedLocation.getLongitude()) : 0;
        // The empty key is paired with the location id and "dst" with the distance.
        sendCountlyEvent("pickup_confirm_location_click",
                new String[]{"", "dst"},
                new String[]{String.valueOf(selectedLocation.getLocationId()), String.valueOf(distance)});
    }

    private void initHandler() {
        // A Handler built without a Looper binds to the looper of the thread that runs
        // initVariable.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 3 is the country fallback camera move; message 2 builds the map view.
                if (msg.what == 3) {
                    mapController.moveCameraToAddress(findCountryLatLng(), 5);
                } else if (msg.what == 2) {
                    initMapView();
                }
            }
        };
    }

    private void initMapView() {
        mapView = new MapView(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 puts the map beneath the container's other children.
        flMapContainer.addView(mapView, 0, params);
        // The fragment arguments are passed as the map's saved state bundle.
        mapView.onCreate(getArguments());
        mapView.getMapAsync(this);
        // Called directly, because the fragment's onResume only forwards to mapView once mapView
        // exists.
        mapView.onResume();
    }

    @NonNull
    private PickupLocationListParamsModel buildListParams() {
        // The builder gets the current list as is, which may be null before the presenter has
        // answered.
        PickupLocationListParamsModel.Builder listParams =
                new PickupLocationListParamsModel.Builder(pickupLocations);
        // The checked id is set only when something is selected, and the coordinates only when a
        // location fix exists.
        if (selectedLocation != null) {
            listParams.setCheckedLocationId(selectedLocation.getLocationId());
        }
        if (currentLocation != null) {
            listParams
                    .setLatitude(currentLocation.getLatitude())
                    .setLongitude(currentLocation.getLongitude());
        }
        return listParams.build();
    }

    private void initAnimations() {
        slideInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_map_in);
        slideOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_map_out);
        slideInAnimation.setAnimationListener(new MapSlideListener(true));
        slideOutAnimation.setAnimationListener(new MapSlideListener(false));
    }

    /**
     * callMapEvent is false when focus comes from the list page, so only real pin taps report
     * pinselect.
     */
    private void selectMarker(Marker marker, boolean callMapEvent) {
        selectedLocation = findLocationByMarker(marker);
        if (selectedLocation == null) {
            return;
        }
        //填充位置明细数据
        showLocationDetail();
        //触发选中事件
        if (callMapEvent) {
            sendCountlyEvent("pickup_map_pinselect_click",
                    new String[]{""},
                    new String[]{String.valueOf(selectedLocation.getLocationId())});
        }
    }

    private void showLocationDetail() {
        // Requires selectedLocation to be non-null; every caller sets it or checks it first.
        tvBottomName.setText(selectedLocation.getLocationName());
        tvBottomDetail.setText(selectedLocation.getLocationAddress());
        // The helper builds "label: value" text, with the value tinted grey_font3.
        tvBottomTel.setText(textFormatter.buildColoredText(
                R.string.tel, selectedLocation.getMobile(), R.color.grey_font3));
        tvBottomTime.setText(textFormatter.buildColoredText(
                R.string.working_hours, selectedLocation.getBusinessHours(), R.color.grey_font3));
        tvDetail.setText(textFormatter.formatLocationName(selectedLocation));
        // tvDetail turns grey_font3 once a point is chosen; showRegion sets it back to grey_font1
        // with the tip text.
        tvDetail.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_font3));
    }

    @Nullable
    private PickupLocationModel findLocationByMarker(Marker marker) {
        // A linear scan by isSameLocation; it returns null when the list is empty or no point
        // matches.
        if (!ListUtils.isEmpty(pickupLocations)) {
            for (PickupLocationModel location : pickupLocations) {
                if (textFormatter.isSameLocation(location, marker)) {
                    return location;
                }
            }
        }
        return null;
    }

    private void focusMarker(Marker marker, boolean callMapClickEvent) {
        // Order: the selection state is updated first, then the icon switches to selected and the
        // camera zooms to 15 on the marker.
        selectMarker(marker, callMapClickEvent);
        selectedMarker = marker;
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_select));
        mapController.moveCamera(marker.getPosition().latitude, marker.getPosition().longitude, 15f);
    }

    private void showBottomCard() {
        // clearAnimation cancels a slide still running, so a quick toggle starts the new animation
        // cleanly.
        cvBottom.clearAnimation();
        cvBottom.startAnimation(slideInAnimation);
        cvBottom.setVisibility(View.VISIBLE);
    }

    private void hideBottomCard() {
        cvBottom.clearAnimation();
        cvBottom.startAnimation(slideOutAnimation);
        cvBottom.setVisibility(View.GONE);
    }

    /**
     * The marker's icon is not reset here; onMarkerClick resets it before calling this.
     */
    private void clearSelection() {
        hideBottomCard();
        selectedLocation = null;
        selectedMarker = null;
    }

    private void showRegion(RegionModel state) {
        tvCityName.setText(state.getRegionName());
        tvDetail.setText(R.string.pickup_locations_choose_pickup_tip);
        tvDetail.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_font1));
        if (selectedMarker != null) {
            clearSelection();
        }
    }

    private void focusPreselectedLocation() {
        // With no markers yet, the card and detail are still shown for the point from the list,
        // without a camera move.
        if (ListUtils.isEmpty(markers)) {
            showBottomCard();
            showLocationDetail();
            return;
        }
        for (Marker marker : markers) {
            // The loop stops at the first matching marker; if none matches, the map and card are
            // left unchanged.
            if (!textFormatter.isSameLocation(selectedLocation, marker)) {
                continue;
            }
            //定位到自提点位置
            mapController.moveCamera(marker.getPosition().latitude, marker.getPosition().longitude, 15f);
            // The card is shown only when nothing was selected, since otherwise it is already
            // visible.
            if (selectedMarker != null) {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_un_select));
            } else {
                showBottomCard();
            }
            // focusMarker moves the camera again; false suppresses the pinselect event.
            focusMarker(marker, false);
            break;
        }

    }

    private void goBack() {
        // The back navigation runs before the back event is sent.
        this.processBack();
        sendCountlyEvent("pickup_back_click");
    }

    @NonNull
    private String findCountryLatLng() {
        // Reads a JSON list of country coordinates from config; returns "" when the list is empty
        // or has no entry for the address's country, and moveCameraToAddress receives that value.
        String json = AppConfigPrefs.getInstance().getLatLngList();
        List<LatLngWithCountryIdModel> list = JSON.parseArray(json, LatLngWithCountryIdModel.class);
        if (ListUtils.isEmpty(list)) {
            return "";
        }
        for (LatLngWithCountryIdModel item : list) {
            if (addressModel.getCountryId() == item.getCountryId()) {
                return item.getLatlng();
            }
        }
        return "";
    }

    /**
     * MapLocationHelper reads the map, the map view and the host through this object and reports
     * fixes to it; the getters return null until the map exists.
     */
    private MapLocationHelper.MapCallback mapCallback = new MapLocationHelper.MapCallback() {
        @Override
        public void onLocationResult(Location location) {
            // location may be null; the "res" value is 1 when a fix exists, else 0.
            currentLocation = location;
            sendCountlyEvent("pickup_map_locate_result",
                    new String[]{"res"}, new String[]{String.valueOf(currentLocation == null ? 0 : 1)});
            // Installs the button listener on every result, replacing the last one; googleMap is
            // dereferenced here without a check.
            initLocateListener();
        }

        @Override
        public GoogleMap getMap() {
            return googleMap;
        }

        @Override
        public BaseFragment getHost() {
            return FragmentPickupLocations.this;
        }

        @Override
        public MapView getMapView() {
            return mapView;
        }

        private void initLocateListener() {
            // Returning false lets the map also run its default my-location behaviour after the
            // custom camera move.
            googleMap.setOnMyLocationButtonClickListener(() -> {
                // 定位结果可能为空
                if (currentLocation != null) {
                    mapController.moveCamera(currentLocation.getLatitude(), currentLocation.getLongitude(), 15f);
                }
                sendCountlyEvent("pickup_map_locatebutton_click");
                return false;
            });
        }
    };

    private CompoundButton.OnCheckedChangeListener agreementCheckListener =
            (buttonView, isChecked) -> btnChoose.setEnabled(isChecked);

    /**
     * One instance per animation; showing decides whether the end docks the map above the card or
     * restores the saved params.
     */
    private class MapSlideListener implements Animation.AnimationListener {

        private boolean showing;
        private ConstraintLayout.LayoutParams originalParams;

        MapSlideListener(boolean showing) {
            this.showing = showing;
            // Captured when the listener is built in initVariable.
            originalParams = (ConstraintLayout.LayoutParams) flMapContainer.getLayoutParams();
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (showing) {
                ConstraintLayout.LayoutParams params =
                        (ConstraintLayout.LayoutParams) flMapContainer.getLayoutParams();
                // With its bottom constrained to the card's top, the map is not covered by the
                // card.
                params.bottomToTop = cvBottom.getId();
                flMapContainer.setLayoutParams(params);
            } else {
                flMapContainer.setLayoutParams(originalParams);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
    //功能处理结束*******************************************************************************************

}
