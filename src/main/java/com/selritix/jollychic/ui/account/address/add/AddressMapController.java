/*
 * Manages the map part of the add-address form. It puts a MapView into a given container when
 * needed, attaches camera listeners once the GoogleMap is ready, and sends positions to the host
 * as "lat,lng" strings. Location fixes arrive through locationCallback from MapLocationHelper,
 * which also moves the camera for text addresses and for stored coordinates. A Handler delays and
 * merges work so a gesture can settle before the host is asked to handle the new centre. The owner
 * forwards lifecycle calls to resumeMap, stopMap, handleLowMemory and releaseMap, and must call
 * setContainer before updateMapVisibility first shows the map, because addMapView adds the view to
 * that container.
 */
package com.selritix.jollychic.ui.account.address.add;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.address.support.AddressFormHelper;
import com.selritix.jollychic.ui.account.address.support.MapLocationHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;

/**
 * 地址地图管理类
 */
class AddressMapController implements GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener,
        OnMapReadyCallback {

    /**
     * Created by addMapView and null until the map is first shown, which is why every lifecycle
     * forward checks it.
     */
    private MapView mapView;

    /**
     * Parent that holds mapView at index 0; updateMapVisibility switches its visibility.
     */
    private FrameLayout container;

    /**
     * Runs the delayed messages handled in initHandler; releaseMap removes both kinds so neither
     * runs after teardown.
     */
    private Handler handler;

    /**
     * Does location lookups and camera moves; it reads map and mapView back from this controller
     * through locationCallback.
     */
    private MapLocationHelper locationHelper;

    private AddressMapHost host;

    /**
     * Supplies the region-group check and the form's current lat/lng that message 3 recentres on.
     */
    private AddressFormHelper addressView;

    /**
     * Set in onMapReady and set back to null in releaseMap; it is null until the map has loaded.
     */
    private GoogleMap map;

    /**
     * Latest result from locationCallback; it is null when locating gave no fix.
     */
    private Location lastLocation;

    /**
     * Guards setupMap so the MapView is created, started and requested only on the first call.
     */
    private boolean mapInitialized;
    /**
     * Set on first setup; while true, a new fix moves the camera unless the host is searching.
     */
    private boolean shouldMoveToLocation;

    private Context context;

    /**
     * Built on first use by getMessageDialog and reused for both hint dialogs.
     */
    private DialogBuilder messageDialog;
    /**
     * True while the lat/lng error dialog is open; only that dialog's dismiss listener sets it
     * back to false.
     */
    private boolean dialogShowing;

    /**
     * Bridge given to MapLocationHelper. It receives fixes and hands back the map objects this
     * controller owns.
     */
    private MapLocationHelper.MapCallback locationCallback = new MapLocationHelper.MapCallback() {
        @Override
        public void onLocationResult(Location bean) {
            // Stored even when null, so moveToLastLocation and the location button act on the
            // latest outcome.
            lastLocation = bean;
            // A running address search blocks this automatic move, so the camera is not moved
            // under the host while it searches; the host gets trigger code 2.
            if (lastLocation != null && shouldMoveToLocation && !host.isAddressSearching()) {
                host.moveCameraToAddress(formatLatLng(lastLocation.getLatitude(), lastLocation.getLongitude()),
                        2);
            }

            // Logs res "1" for a fix and "0" for a null result.
            host.trackEvent("address_map_gps_result", new String[]{"res"},
                    new String[]{String.valueOf(lastLocation == null? 0 : 1)});

            // Rebound on every result, so the button handler is in place once any result has come
            // in.
            bindLocationButton();
        }

        @Override
        public GoogleMap getMap() {
            return map;
        }

        @Override
        public BaseFragment getHost() {
            return host.getBaseFragment();
        }

        @Override
        public MapView getMapView() {
            return mapView;
        }

        private void bindLocationButton() {
            // The listener reads lastLocation at click time, not at bind time, so a click uses the
            // fix that is current then.
            map.setOnMyLocationButtonClickListener(() -> {
                if (lastLocation != null) {
                    // Centres the map locally at zoom 15, then asks the host to handle the same
                    // point with trigger code 1.
                    moveToLastLocation();
                    host.moveCameraToAddress(formatLatLng(lastLocation.getLatitude(), lastLocation.getLongitude()),
                            1);
                }

                host.trackEvent("address_map_locationbutton_click", null, null);
                // Returning false lets the map still run its own default my-location handling
                // after this code.
                return false;
            });
        }
    };

    /**
     * 构造方法
     *
     * @param context      上下文
     * @param host         回调通道
     * @param addressView1 地址创建逻辑
     */
    AddressMapController(Context context, @NonNull AddressMapHost host, AddressFormHelper addressView1) {
        // The handler and helper are built at once, so location work can start before any MapView
        // exists; the map itself comes later from updateMapVisibility.
        this.context = context;
        addressView = addressView1;
        this.host = host;
        initHandler();
        locationHelper = new MapLocationHelper(context);
        locationHelper.setCallback(locationCallback);
    }

    /**
     * 重启地图，恢复逻辑
     */
    void resumeMap() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * 停止地图
     */
    void stopMap() {
        if (mapView != null) {
            mapView.onStop();
        }
    }

    /**
     * 释放地图，释放资源，释放handle,清空数据
     */
    void releaseMap() {
        // Pending settle and recentre messages are dropped first, so neither reaches the host or
        // helper after release.
        handler.removeMessages(1);
        handler.removeMessages(3);
        locationHelper.release();
        if (container != null) {
            container.removeAllViews();
        }

        if (mapView != null) {
            mapView.onDestroy();
        }

        // Clearing and nulling map turns any later onCameraIdle into a no-op.
        if (map != null) {
            map.clear();
            map = null;
        }
    }

    /**
     * 处理内存不足，通知google地图低内存
     */
    void handleLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    /**
     * 设置地图容器视图
     * @param container1 地图视图
     */
    void setContainer(FrameLayout container1) {
        container = container1;
    }

    /**
     * 移动地图到相应地址，锁定地址
     * @param address    锁定的地址
     */
    void moveToAddress(String address) {
        // Uses the same zoom 15 as moveToLastLocation.
        locationHelper.moveCameraToAddress(address, 15.0F);
    }

    /**
     * 更新地图视图是否可见
     */
    void updateMapVisibility(int regionGroupId) {
        // Only region group one shows the map. setupMap runs on every such call, and the same
        // check picks VISIBLE or GONE for the container.
        if (addressView.isRegionGroupOne(regionGroupId)) {
            setupMap();
        }

        ViewUtils.setVisibility(addressView.isRegionGroupOne(regionGroupId) ? View.VISIBLE : View.GONE,
                container);
    }

    /**
     * 地图加载完成回调
     *
     * @param googleMap 地图
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Listeners can only be attached here, because the GoogleMap object first exists in this
        // callback.
        map = googleMap;
        map.setOnCameraIdleListener(this);
        map.setOnCameraMoveStartedListener(this);
        // Recentres on the form's stored lat/lng after 500 ms, and meanwhile asks the helper to
        // locate again.
        handler.sendEmptyMessageDelayed(3, 500);
        locationHelper.relocate();
    }

    /**
     * 定位权限允许结果
     * @param requestCode 权限请求码
     */
    void onLocationPermissionAllowed(int requestCode) {
        // Only request code 3 is handled; any other code is ignored.
        if (requestCode == 3) {
            // Logs res "1" and then asks for the last known location.
            trackLocationPermission(String.valueOf(1));
            locationHelper.requestLastLocation();
        }
    }

    /**
     * 定位权限未允许结果
     * @param requestCode 权限请求码
     */
    void onLocationPermissionDenied(int requestCode) {
        if (requestCode == 3) {
            // Logs res "0" and shows a hint with no click listener.
            trackLocationPermission(String.valueOf(0));
            getMessageDialog().showHintWithListener(R.string.address_map_location_permission_un_allow_title,
                    R.string.address_map_location_permission_un_allow_tip, R.string.ok, null);
        }
    }

    /**
     * 移动地图到上次定位坐标
     */
    void moveToLastLocation() {
        // Without a fix nothing happens.
        if (lastLocation != null) {
            locationHelper.moveCameraToAddress(formatLatLng(lastLocation.getLatitude(), lastLocation.getLongitude()),
                    15.0F);
        }
    }

    /**
     * 发起定位请求
     */
    void requestLocation() {
        locationHelper.tryLocate();
    }

    /**
     * 获取经纬度地址错误
     */
    void showLatLngError() {
        //弹窗显示期间不重复显示
        if (!dialogShowing) {
            // The dismiss listener is the only place that sets the flag back to false, so errors
            // that arrive while the dialog is open are dropped.
            getMessageDialog().showHintWithDismissListener(R.string.address_map_get_lat_lng_address_error_title,
                    R.string.address_map_get_lat_lng_address_error_tip, R.string.ok, null,
                    (dialog) -> dialogShowing = false);
            dialogShowing = true;
        }
    }

    /**
     * 地图已选中某个点点回调
     */
    @Override
    public void onCameraIdle() {
        // Reads the camera centre when the camera settles. Only user gestures are forwarded, so
        // camera moves started by code, such as search, GPS or recentring, do not send their
        // centre back to the host.
        if (map != null) {
            LatLng center = map.getCameraPosition().target;
            if (cameraMoveReason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                host.trackEvent("address_map_gesture_click", null, null);
                // Removing message 1 before posting a new one merges gestures: two drags whose
                // idle events are 300 ms apart lead to one host call, with the second centre.
                handler.removeMessages(1);
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = formatLatLng(center.latitude, center.longitude);
                handler.sendMessageDelayed(msg, 500);
            }
        }
    }

    /**
     * Reason from the latest onCameraMoveStarted, read by onCameraIdle. Its initial 0 matches no
     * REASON_ constant, so an idle before any move start is ignored.
     */
    private int cameraMoveReason;

    /**
     * 地图开始移动
     * @param reason 地图移动原因
     */
    @Override
    public void onCameraMoveStarted(int reason) {
        cameraMoveReason = reason;
    }

    /**
     * 消息 1：手势移动后按坐标移动地址；消息 3：按当前地址经纬度定位地图
     */
    private void initHandler() {
        // The no-argument Handler binds to the looper of the thread that runs the constructor.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    String address = (String) msg.obj;
                    // Forwards the settled gesture centre to the host with trigger code 3.
                    host.moveCameraToAddress(address, 3);
                } else if (msg.what == 3) {
                    // Zoom 5 gives a wider view of the stored point than the zoom 15 used
                    // elsewhere.
                    locationHelper.moveCameraToAddress(addressView.getCurrentLatLng(),
                            5.0F);
                }
            }
        };
    }

    /**
     * 设置地图
     */
    private void setupMap() {
        // On the first call only: create the MapView, call onCreate with an empty Bundle, request
        // the map asynchronously and resume it; onMapReady follows later.
        if (!mapInitialized) {
            shouldMoveToLocation = true;
            addMapView();
            mapView.onCreate(new Bundle());
            mapView.getMapAsync(this);
            resumeMap();
        }
        // Posted on every call, including the first, so each time the map is shown it recentres on
        // the form's point; onMapReady also posts one after 500 ms.
        handler.sendEmptyMessage(3);
        mapInitialized = true;
    }

    /**
     * 添加地图视图到容器
     */
    private void addMapView() {
        // Height comes from a dimension resource, and index 0 places the map beneath the
        // container's other children.
        mapView = new MapView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.address_map_height));
        container.addView(mapView, 0, params);
    }

    /**
     * 定位权限允许
     * @param status 允许状态
     */
    private void trackLocationPermission(String status) {
        host.trackEvent("address_map_allowlocation_result", new String[]{"res"},
                new String[]{status});
    }

    /**
     * 格式化经纬度
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @return 格式化后的字符串
     */
    private String formatLatLng(double latitude, double longitude) {
        // Uses plain double-to-string conversion, for example (24.5, 46.7) gives "24.5,46.7".
        return latitude + "," + longitude;
    }

    /**
     * 获取提示弹窗
     * @return 提示弹窗对象
     */
    @NonNull
    private DialogBuilder getMessageDialog() {
        // Bound to the host's fragment, which must be available when the first dialog is shown.
        if (messageDialog == null) {
            messageDialog = new DialogBuilder(host.getBaseFragment());
        }
        return messageDialog;
    }

    /**
     * 地图回调通道
     */
    interface AddressMapHost {
        /**
         * 移动地图到地址
         * @param address 地址
         * @param what    触发开始移动的方式
         */
        void moveCameraToAddress(String address, int what);

        /**
         * Fragment宿主
         * @return Fragment宿主
         */
        BaseFragment getBaseFragment();

        /**
         * 当前是否正在搜索地址
         * @return 地址搜索正在进行
         */
        boolean isAddressSearching();

        /**
         * 埋点
         */
        void trackEvent(@NonNull String event, @Nullable String[] keys, @Nullable String[] values);
    }
}
