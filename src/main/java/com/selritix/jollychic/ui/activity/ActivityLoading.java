/*
 * Startup screen that leaves only after three gates open: the loading animation (mainTaskReady),
 * the server properties answer (dataReady) and the launch advert answer (adReady). bindData has
 * LoadingPresenter start both requests, then runs initApp once the window is ready, which starts
 * services and the animation. Each presenter callback and the end of the animation call
 * tryProceed. That method sends a logged-out user to the gender or login page, opens the guide
 * advert page when its image is cached, or waits up to 3 seconds for the advert. finishLoading
 * opens MainFragmentActivity with visitor, deep link and advert extras, then closes this page.
 */
package com.selritix.jollychic.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import bolts.AppLinks;
import butterknife.BindView;

import com.facebook.appevents.AppEventsLogger;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.tool.ToolTextExt;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.receiver.ScreenReceiver;
import com.selritix.jollychic.startup.task.NotificationTask;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.account.login.model.LoginParamsModel;
import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper;
import com.selritix.jollychic.ui.account.notification.NotificationNoopHooks;
import com.selritix.jollychic.ui.activity.loading.LoadingAnimator;
import com.selritix.jollychic.ui.activity.loading.LoadingHelper;
import com.selritix.jollychic.ui.base.activity.BaseActivity;
import com.selritix.jollychic.ui.other.ActivityGuideAdvertisement;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.appsflyer.AppsFlyerTracker;
import com.selritix.jollychic.ui.other.func.countly.CountlyAnalytics;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;
import com.selritix.jollychic.ui.sale.other.ActivitySelectGender;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Welcome page
 */
public class ActivityLoading extends BaseActivity implements LoadingContract.View2 {

    public static final String TAG = "StoreApp:" + ActivityLoading.class.getSimpleName();

    @BindView(R.id.pbLoading) ProgressBar pbLoading;

    private UserPreferences sharedPrefs;

    /**
     * Set when the loading animation ends or is not needed; tryProceed does nothing until it is
     * true.
     */
    private boolean mainTaskReady;
    private boolean dataReady;
    private boolean adReady;
    /**
     * Set from the guide advert page's result; when true, attachExtras also passes the first
     * advert to the main screen.
     */
    private boolean jumpToAdvertLanding;
    /**
     * File name derived from the first advert's image URL; it is empty for an empty advert list
     * and null until an advert arrives.
     */
    private String advertImageKey;
    /**
     * Set by the presenter only when server properties are not ok, and shown as a toast just
     * before the main screen opens.
     */
    private String toastMessage;
    private List<HomeAdvertModel> homeAdverts;
    /**
     * Carries message 0, the advert-wait timeout.
     */
    private Handler handler;

    /**
     * True while a page opened by checkAndRedirect is showing; it blocks tryProceed and
     * finishLoading until resumeAfterRedirect clears it.
     */
    private boolean loginRequired;
    private LoadingHelper loadingHelper;

    @Override
    public Presenter<LoadingContract.Presenter, LoadingContract.View2> createPresenter() {
        return new LoadingPresenter(this);
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return getLoadingView();
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        sharedPrefs = UserPreferences.getInstance();
        ScreenManager.getInstance().initScreenInfo(this);
        // The handler must exist before bindData starts the requests, because their callbacks can
        // post the timeout.
        createHandler();
        addSpmSegment();
    }

    @Override
    protected View createActivityView() {
        View view = getLayoutInflater().inflate(R.layout.activity_loading, null);

        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; // hide navigation bar

        view.setSystemUiVisibility(uiOptions);
        return view;
    }

    @Override
    protected boolean isReverseView() {
        return false;
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        ((LoadingContract.Presenter)getPre().getSub()).requestStartupData();

        // The requests start before window setup, so presenter callbacks can arrive before
        // mainTaskReady is set; tryProceed just returns until all gates are open.
        runWhenWindowReady();
    }

    @Override
    public void bindData4NoNet(Bundle savedInstanceState) {
        // Without a network the same path runs, and request errors still open the data and advert
        // gates through LoadingPresenter.onResultError.
        bindData(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Log the app activation event to Facebook
        if (ToolApp.getEnvHome().isTrackingEnabled()){
            AppEventsLogger.newLogger(ToolApp.getAppContext()).logEvent("fb_mobile_activate_app");
        }
    }

    @Override
    protected void onActivityResultInner(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode rather than requestCode; any other code, including a cancelled
        // page, leaves the screen where it is.
        switch (resultCode) {
            // returned from a page opened by checkAndRedirect
            case 1005:
            case 1003:
            case 1007:
                resumeAfterRedirect();
                break;
            // returned from the guide advert page
            case 1004:
                // A missing result intent counts as no jump.
                boolean extras = data != null && data.getBooleanExtra("key_jump_to_advert_landing_page", false);
                jumpToAdvertLanding = extras;
                finishLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public String getTagGAScreenName() {
        return "Loading";
    }

    @Override
    public short getPageCode() {
        return 1;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    public LoadingContract.View2 getLoadingView(){
        return this;
    }

    @Override
    public void onServerPropertiesFinished() {
        markDataReady();
    }

    @Override
    public void showHomeAdvert(HomeAdContainerModel homeAdContainerModel) {
        homeAdverts = homeAdContainerModel.getHomeAdList();
        // The image key must be set before markAdvertReady, because tryProceed may check the cache
        // immediately.
        cacheAdvertImage();
        markAdvertReady();
    }

    @Override
    public void onHomeAdFinished() {
        // On a failed advert request the gate opens with homeAdverts still null, so no guide
        // advert is shown.
        markAdvertReady();
    }

    @Override
    public void setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
    }


    @NonNull
    private LoadingHelper getLoadingHelper() {
        if (loadingHelper == null){
            loadingHelper = new LoadingHelper();
        }
        return loadingHelper;
    }

    private void addSpmSegment(){
        Map<String, String> segmentMap = getViewTraceModel().getSegments();
        if (segmentMap == null){
            // Capacity 1 fits the single entry added below; the map is set back in case a new one
            // was created here.
            segmentMap = new HashMap<>(1);
        }

        segmentMap.put("spm", "APP.MISSING");

        getViewTraceModel().setSegments(segmentMap);
    }

    private void startLoginActivity(){
        LoginParamsModel loginParamsModel = new LoginParamsModel(getViewTraceModel(), getPageCode(), 0);
        loginParamsModel.setOriginType(0);

        startActivity4Result(ActivityLogin.class, loginParamsModel);
    }

    /**
     * Opens the gender selection or login page when the user is not logged in.
     *
     * @return whether a redirect is pending
     */
    private boolean checkAndRedirect(){
        // tryProceed checks !loginRequired before calling this, so the redirect starts at most
        // once until resumeAfterRedirect clears the flag.
        if (!GoodsHelper.isLoggedIn()){
            loginRequired = true;
            //Gender rule type 2 opens the gender selection page, otherwise the login page is opened
            if (AppConfigPrefs.getInstance().getUserGenderRuleType() == 2){
                startActivity4Result(ActivitySelectGender.class);
            } else {
                startLoginActivity();
            }
        }
        //Remember the shown welcome version
        sharedPrefs.setWelcomeShowedVersion("51").commit();

        // False for a logged-in user, which lets tryProceed continue.
        return loginRequired;
    }

    private void resumeAfterRedirect(){
        // Goes straight to the main screen after the redirect page returns, skipping the advert
        // step.
        loginRequired = false;
        finishLoading();
    }

    private void markDataReady(){
        this.dataReady = true;
        tryProceed();
    }

    private void markAdvertReady(){
        this.adReady = true;
        tryProceed();
    }

    private void tryProceed() {
        // Runs only when all gates are met and the page has not left yet (an advert answering after
        // its wait timed out finds it finishing); checkAndRedirect is evaluated last, so a redirect
        // starts only after the animation and server data are ready.
        if (mainTaskReady && !loginRequired && dataReady && !isFinishing() && !checkAndRedirect()) {
            if (adReady) {
                // The advert answered in time, so any pending timeout message is dropped.
                handler.removeMessages(0);
                //Show the guide advert only when its image is already cached
                if (isAdvertImageCached()) {
                    // The guide advert page reports back with result code 1004, handled in
                    // onActivityResultInner.
                    startActivity4Result(ActivityGuideAdvertisement.class);
                } else {
                    finishLoading();
                }
            } else {
                //Wait at most 3 seconds for the advert
                handler.sendEmptyMessageDelayed(0, 3000L);
            }
        }
    }

    private void finishLoading(){
        // Reached from the timeout, the advert page and the redirect return; it does nothing while
        // a redirect is pending or before server data is ready.
        if(!loginRequired && dataReady) {
            if (!TextUtils.isEmpty(toastMessage)) {
                CustomToast.showToast(toastMessage);
            }
            launchMainActivity();
        }
    }

    private void attachExtras(@NonNull Intent i){
        if (getIntent() != null) {
            try {
                // Pass received visitor data along to the home screen
                Bundle bundle = getIntent().getBundleExtra("key_received_data_from_visitor_bundle");
                if (bundle != null) {
                    i.putExtra("key_received_data_from_visitor_bundle", bundle);
                    // Removed from this intent after copying, so the bundle is forwarded only
                    // once.
                    getIntent().removeExtra("key_received_data_from_visitor_bundle");
                } else {
                    // If there is external Deeplink, pass to the Home screen along with proper extras
                    Uri uri = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
                    if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("jy_url_app"))) {
                        // An inbound app link whose jy_url_app query parameter is non-empty
                        // becomes a deep link bundle built with (byte) 2 and that value.
                        i.putExtra("key_received_data_from_visitor_bundle", GcmNotificationHelper.createDeepLinkBundle((byte) 2, uri.getQueryParameter("jy_url_app")));
                    }
                }
            } catch (Exception e){
                // Errors while reading the inbound intent are logged, and the main screen still
                // opens, without those extras.
                ToolException.printStackTrace(ActivityLoading.class.getSimpleName(), e);
            }
        }
        //jump on advert or not
        if (!ListUtils.isEmpty(homeAdverts)) {
            // Only the first advert is used: its image URL is passed whenever the list is
            // non-empty, and the advert itself only when jumpToAdvertLanding is set.
            i.putExtra("key_guide_advert_image_url", homeAdverts.get(0).getImgUrl());
            if (jumpToAdvertLanding) i.putExtra("key_received_data_from_guide_advert", homeAdverts.get(0));
        }
    }

    private void launchMainActivity(){
        Intent i = new Intent(this, MainFragmentActivity.class);

        attachExtras(i);

        startActivity(i);
        // This page finishes so that Back from the main screen does not return to it.
        finish();
    }

    private void cacheAdvertImage(){
        if(homeAdverts == null) return;
        
        // An empty advert list gives an empty key rather than null.
        advertImageKey = ListUtils.isEmpty(homeAdverts) ? "" : ToolTextExt.getStrForSubLastSlash(homeAdverts.get(0).getImgUrl());

        // In these cases isAdvertImageCached returns early and never stores the key, so it is
        // stored here instead.
        if ((getIntent() != null && getIntent().hasExtra("key_received_data_from_visitor_bundle")) || UserPreferences.getInstance().isHandled()){
            sharedPrefs.setGuideAdvertImgName(advertImageKey).commit();
        }
    }

    private boolean isAdvertImageCached() {
        //No guide advert when opened with visitor data or when already handled
        if ((getIntent() != null && getIntent().hasExtra("key_received_data_from_visitor_bundle")) || UserPreferences.getInstance().isHandled()){
            return false;
        }

        if (ListUtils.isEmpty(homeAdverts) || advertImageKey == null){
            return false;
        }

        String tempImgName = sharedPrefs.getGuideAdvertImgName();
        File tempImageFile = new File(ToolSdCardFile.createRootFile("image"), tempImgName);
        // For example, with a stored name of old.jpg and a new key of new.jpg, the stored name
        // becomes new.jpg, image/old.jpg is deleted if present, and false is returned, so this
        // launch skips the guide advert.
        if (!tempImgName.equals(advertImageKey)){
            //A new advert image replaces the stored one
            sharedPrefs.setGuideAdvertImgName(advertImageKey).commit();
            if (tempImageFile.exists()){
                //noinspection ResultOfMethodCallIgnored
                tempImageFile.delete();
            }
            return false;
        } else {
            // Same image as last time: the advert shows only if its file is present in the image
            // folder.
            return tempImageFile.exists();
        }
    }

    private void runWhenWindowReady() {
        //Initialize after the decor view has been posted to, when a window is available
        if (getWindow() == null || getWindow().getDecorView() == null) {
            // With no decor view available, initialization runs at once.
            initApp();
        } else {
            postWhenDecorViewReady();
        }
    }

    private void postWhenDecorViewReady() {
        // Posting defers initApp to a later turn of the UI thread, after the current setup
        // finishes.
        getWindow().getDecorView().post(() -> {
            //Skip when the activity is no longer active
            if (ActivityLoading.this.isActive()) {
                initApp();
            }
        });
    }

    private void initApp() {
        GcmNotificationHelper.resetBadgeCount();

        initAppServices();

        ScreenReceiver.register(ToolApp.getAppContext(), new ScreenReceiver());

        checkLoadingAnimation();

        AppsFlyerTracker.getInstance().trackOpen(getApplicationContext());
        //send countly
        sendCountlyEvent("key_app_open");
        reportAppOpen();
    }

    //Run the loading animation if needed, otherwise mark the main task as ready
    private void checkLoadingAnimation() {
        // When no animation runs, only the flag is set here; a later markDataReady or
        // markAdvertReady call does the proceeding.
        if (!getLoadingHelper().isAnimationNeeded(pbLoading)) {
            mainTaskReady = true;
        } else {
            runLoadingAnimation();
        }
    }

    private void runLoadingAnimation(){
        // The animation's end callback opens the main-task gate and rechecks the others.
        new LoadingAnimator(this).start(() -> {
            mainTaskReady = true;
            tryProceed();
        });
    }

    private void createHandler(){
        // Created in initVariable on the UI thread, so it uses that thread's Looper and
        // finishLoading runs there.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Message 0 is the advert-wait timeout posted by tryProceed.
                if (msg.what == 0){
                    finishLoading();
                }
            }
        };
    }

    private void initAppServices(){
        CountlyAnalytics.onActivityStart(this);
        AppsFlyerTracker.getInstance();
        NotificationNoopHooks.onLaunch(this);
    }

    private void reportAppOpen() {
        NotificationTask dataTask = new NotificationTask();
        // Passes the isHandled preference along with the request and runs the task through
        // UseCaseExecutor.
        dataTask.setRequest(new NotificationTask.TaskValues(getApplicationContext(), UserPreferences.getInstance().isHandled()));
        UseCaseExecutor.getInstance().execute(dataTask);
    }

}
