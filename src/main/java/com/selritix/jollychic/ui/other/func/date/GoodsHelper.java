/*
 * Static helpers for goods list screens and related flows. They pick RecyclerView and vlayout
 * layouts and image ratios for a two-column goods list, and they build label views and badge text
 * from a goods model. They also format prices and sizes, open the camera, gallery and dialer
 * behind runtime permission checks, and pass global events to live activities and their fragments.
 * No state is kept between calls: each method reads its arguments or app-wide singletons such as
 * UserPreferences, ScreenManager, PriceManager and MyActivityManager. createLayoutHelper and
 * bindGoodsImage use the same spacing dimension, so the margins and gaps set in one match the
 * width the other computes.
 */
package com.selritix.jollychic.ui.other.func.date;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.request.misc.ContextHolder;
import com.selritix.jollychic.base.activity.GlobalEventListener;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.Stack;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolMathExt;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.startup.task.CartNumTask;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogManager;
import com.selritix.jollychic.ui.other.func.dialog.ViewTraceHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.GoodsLabelModel;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;
import com.selritix.jollychic.ui.other.setting.settinglist.model.SettingsModel;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;
import com.selritix.jollychic.ui.widget.vlayout.StaggeredGridLayoutHelperForJC;
import com.ll.lib.log.Logger;
import com.ll.lib.log.logger.model.DevEmailsModel;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class GoodsHelper {

    /**
     * Wraps a tag in fixed "!" and "#" markers, so "sale" becomes "!sale#". A null tag gives
     * "!null#" through string concatenation.
     */
    public static String wrapTag(String tag) {
        return "!" + tag + "#";
    }

    /**
     * Parses the string into DevEmailsModel with fastjson and installs it on Logger. An empty or
     * null string leaves Logger's current setting as it is.
     */
    public static void initDevEmails(String devEmailsStr) {
        if (TextUtils.isEmpty(devEmailsStr)) {
            return;
        }

        try {
            Logger.setDevEmails(JSON.parseObject(devEmailsStr, DevEmailsModel.class));
        }catch (Exception e){
            // A malformed string is only logged here and not rethrown, so Logger keeps its
            // previous setting and the caller carries on.
            ToolException.printStackTrace(GoodsHelper.class, "initDevEmail() ic_error!", e);
        }
    }

    /**
     * Returns true unless the stored welcome-shown version is exactly "0". A null or any other
     * value counts as true, so the result rests entirely on what UserPreferences returns.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.equals("0", UserPreferences.getInstance().getWelcomeShowedVersion());
    }

    /**
     * Builds a file name from an album and an optional category. For example, "banner" and "ar"
     * give "banner_ar.webp" when ToolApp.isKitKatOrLater() is true and "banner_ar.jpg" otherwise.
     * An empty album name gives "" with no extension, whatever the category.
     */
    public static String buildImageName(String albumName, String cate) {
        String name;
        if (TextUtils.isEmpty(albumName)) {
            name = "";
        }else{
            name = albumName + (TextUtils.isEmpty(cate) ? "" : ("_" + cate));

            if (ToolApp.isKitKatOrLater()) {
                name += ".webp";
            }else{
                name += ".jpg";
            }
        }

        return name;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed. The NEW_TASK flag lets a non-Activity context start it. A null number does nothing,
     * while an empty one still opens the dialer with a bare "tel:" URI.
     */
    public static void callPhone(Context context, String phone) {
        if (null != phone) {
            //用intent启动拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * get first Three Goods Ids
     * @param goodsList data list
     * */
    public static String[] getFirstThreeGoodsIds(List<? extends GoodsGeneralModel> goodsList) {
        // The array always has three slots, and slots with no goods stay null. Two goods give
        // [id0, id1, null], and a null or empty list gives three nulls.
        String[] goodsIds = new String[3];
        if (!ListUtils.isEmpty(goodsList)) {
            for (int i = 0; i < goodsList.size() && i < 3; i++) {
                GoodsGeneralModel goodsModel = goodsList.get(i);
                goodsIds[i] = String.valueOf(goodsModel.getGoodsId());
            }
        }

        return goodsIds;
    }

    /**
     * The uri argument is compared as an exact package name against each installed package. A null
     * context or empty name returns false. On Android 11 and later the list holds only packages
     * visible to this app, so an installed but hidden package reads as absent.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        boolean isInstall = false;
        List<PackageInfo> appInfoList = pm.getInstalledPackages(0);
        for (int i = 0; i < appInfoList.size(); i++) {
            if (appInfoList.get(i).packageName.equals(uri)) {
                isInstall = true;
                break;
            }
        }

        return isInstall;
    }

    public static ExceptionGridLayoutManager createGridLayoutManager(Context context, final RecyclerViewLoadMore rvContent, final int spanCount, String errorMsg) {
        ExceptionGridLayoutManager layoutManager = new ExceptionGridLayoutManager(context, spanCount, errorMsg);
        // The last adapter position spans the whole row only while load-more is enabled, so the
        // loading footer sits alone under the grid; every other cell takes one span. The adapter
        // is read on each lookup, so it may be set or swapped after this manager is built.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (rvContent.getAdapter() != null
                        && position == rvContent.getAdapter().getItemCount() - 1
                        && rvContent.isLoadMoreEnable()) {
                    return spanCount;
                }

                return 1;
            }
        });

        return layoutManager;
    }

    /**
     * @param layoutType 3: staggered grid, otherwise a two-column grid
     * */
    public static RecyclerView.LayoutManager createLayoutManager(Context context, RecyclerViewLoadMore rvContent
            , String errorMsg, int layoutType) {

        // Both layouts use two columns. The staggered branch for type 3 ignores rvContent and
        // errorMsg and gets no span lookup.
        int spanCount = 2;
        if (layoutType == 3) {
            return new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        }else{
            return createGridLayoutManager(context, rvContent, spanCount, errorMsg);
        }
    }

    @NonNull
    public static LayoutHelper createLayoutHelper(Context context, int layoutType) {
        // One spacing dimension drives the horizontal gap, the vertical gap and the left, top and
        // right margins, with no bottom margin. bindGoodsImage subtracts three of these spaces
        // from the screen width to size staggered cells.
        int space = (int) context.getResources().getDimension(R.dimen.goods_list_item_spaces);
        LayoutHelper layoutHelper;
        if (layoutType == 3) {
            StaggeredGridLayoutHelperForJC staggeredGridLayoutHelper = new StaggeredGridLayoutHelperForJC(2);
            staggeredGridLayoutHelper.setHGap(space);
            staggeredGridLayoutHelper.setVGap(space);
            staggeredGridLayoutHelper.setMargin(space, space, space, 0);
            layoutHelper = staggeredGridLayoutHelper;
        } else {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setVGap(space);
            gridLayoutHelper.setHGap(space);
            gridLayoutHelper.setMargin(space, space, space, 0);
            // With auto expand off, a lone item in the last row keeps one column's width instead
            // of stretching across both.
            gridLayoutHelper.setAutoExpand(false);
            layoutHelper = gridLayoutHelper;
        }

        return layoutHelper;
    }

    /**
     * Layout type 1 uses "1:1" and other types "3:4". Only the staggered type 3 also sets an
     * explicit pixel size, after picking its ratio by position.
     */
    public static void bindGoodsImage(ImageViewForGoodsList ivForGoods, int layoutType, int position, int layoutParamsType) {
        String ratio;
        if (layoutType == 1) {
            ratio = "1:1";
        } else {
            ratio = "3:4";
        }

        if (layoutType == 3) {
            ivForGoods.isNeedRestParams();

            // In the staggered layout only position 1 is square; every other position, including
            // 0, is 3:4.
            if (position == 1) {
                ratio = "1:1";
            } else {
                ratio = "3:4";
            }

            Context context = ivForGoods.getContext();
            int space = (int) context.getResources().getDimension(R.dimen.goods_list_item_spaces);
            // Column width is the screen width minus the left margin, middle gap and right margin,
            // halved. For a 1080 px screen and a 12 px space, w = (1080 - 36) / 2 = 522, and 3:4
            // gives h = 522 * 4 / 3 = 696. Integer division drops any remainder.
            int w = (ScreenManager.getInstance().getScreenWidth() - 3 * space) / 2;
            int[] ratios = parseRatio(ratio);
            int h = w * ratios[1] / ratios[0];

            // setImageSize acts only for layoutParamsType 100 or 101. Any other value keeps the
            // view's current size, while the ratio below is still applied.
            setImageSize(ivForGoods, w, h, layoutParamsType);
        }

        ivForGoods.setImgRatio(ratio);
    }

    /**
     * Returns null, not an empty list, when the arrays differ in length. A zero or negative slide
     * id drops its entry and its name, so slide ids {1, 0, 2} give two models named by nameIds[0]
     * and nameIds[2]. Each kept name id must be a valid string resource, since Resources.getString
     * throws for an unknown id.
     */
    public static ArrayList<SettingsModel> buildSettingsModels(Context context, short[] slideIds, int[] nameIds) {
        ArrayList<SettingsModel> settingsModels = null;

        if (slideIds.length != nameIds.length) {
            return  null;
        }else {
            settingsModels = new ArrayList<>(slideIds.length);
        }

        Resources resources = context.getResources();
        for (int i = 0; i < slideIds.length; i++) {
            if (slideIds[i] > 0) {
                SettingsModel model = new SettingsModel();
                model.setSlideId(slideIds[i]);
                model.setSettingsName(resources.getString(nameIds[i]));
                settingsModels.add(model);
            }
        }

        return settingsModels;
    }

    /**
     * In right-to-left languages the text is prefixed with U+202D, the Unicode left-to-right
     * override, so it is laid out left to right. In other languages it is returned unchanged.
     */
    public static String wrapForRtl(String wrapStr) {
        if (BusinessLanguage.isLanguageNeedRTL()) {
            wrapStr = "\u202d" + wrapStr;
        }
        return wrapStr;
    }

    @NonNull
    public static int[] parseRatio(String ratio) {
        int[] ratios;
        if (TextUtils.isEmpty(ratio)) {
            ratios = new int[0];
        }else{
            String[] strArray = ratio.split(":");

            ratios = new int[strArray.length];
            for (int i = 0; i < strArray.length; i++) {
                String item = strArray[i];
                if (NumberUtils.isNumeric(item)) {
                    ratios[i] = Integer.valueOf(strArray[i]);
                }else if (item.contains(".")){
                    int val = (int) Float.parseFloat(item);
                    ratios[i] = val == 0 ? 1 : val;
                }else{
                    ratios[i] = 1;
                }
            }
        }

        return ratios;
    }

    public static boolean isValidColumnCount(int columnCount) {
        // Accepts column counts from 1 to 3 inclusive.
        return columnCount > 0 && columnCount <= 3;
    }

    /**
     * Select photo from gallery.
     *
     * @param fragment fragment
     */
    private static void startImagePicker(Fragment fragment) {
        // Opens the system picker for images in external storage. The pick returns to the
        // fragment's onActivityResult with request code 3007. Only requestStoragePermission calls
        // this, after its permission check.
        Intent pictureIntent = new Intent(Intent.ACTION_PICK, null);
        pictureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(pictureIntent, 3007);
    }

    public static Uri getFileUri(Context context, File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context
                    , "com.markavip.app.fileprovider", file);
        }else{
            fileUri = Uri.fromFile(file);
        }

        return fileUri;
    }

    public static void setIntentData(Intent intent, String type, Uri fileUri, boolean isNeedAddWriteFlag) {
        // Data and type are set on every version. The read grant, plus the write grant when
        // requested, is added only from Android N, where getFileUri returns a content URI that
        // other apps need permission to open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(fileUri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (isNeedAddWriteFlag) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }else{
            intent.setDataAndType(fileUri, type);
        }
    }

    /**
     * With camera permission, starts the capture app with tempFile's URI from getFileUri as its
     * output and read and write grants, so the camera can write there; the result comes back with
     * request code 3006. Without permission it only asks for it with request code 0, and the
     * caller must call again once it is granted.
     */
    public static void openCameraFromActivity(Context context, Activity activity, File tempFile) {
        String perm = Manifest.permission.CAMERA;
        if (EasyPermissions.hasPermissions(context, perm)) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, GoodsHelper.getFileUri(context, tempFile));
            activity.startActivityForResult(cameraIntent, 3006);
        }else{
            EasyPermissions.requestPermissions(activity
                    , context.getString(R.string.rationale_ask_camera_permission)
                    , R.string.ok
                    , R.string.cancel
                    , 0
                    , perm);
        }
    }

    /**
     * Same flow as openCameraFromActivity, but results and permission callbacks go to the
     * fragment. A null tempFile returns before the permission check, so nothing is asked for or
     * started.
     */
    public static void openCameraFromFragment(Context context, Fragment fragment, File tempFile) {
        if (tempFile == null) {
            return;
        }

        String perm = Manifest.permission.CAMERA;
        if (EasyPermissions.hasPermissions(context, perm)) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, GoodsHelper.getFileUri(context, tempFile));
            fragment.startActivityForResult(cameraIntent, 3006);
        }else{
            EasyPermissions.requestPermissions(fragment
                    , context.getString(R.string.rationale_ask_camera_permission)
                    , R.string.ok
                    , R.string.cancel
                    , 0
                    , perm);
        }
    }

    /**
     * With read-storage permission, opens the picker at once. Otherwise it requests the permission
     * with request code 1, and this call does not start the picker.
     */
    public static void requestStoragePermission(Context context, Fragment fragment) {
        String perm = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (EasyPermissions.hasPermissions(context, perm)) {
            startImagePicker(fragment);
        }else{
            EasyPermissions.requestPermissions(fragment
                    , context.getString(R.string.rationale_ask_storage_permission)
                    , R.string.ok
                    , R.string.cancel
                    , 1
                    , perm);
        }
    }

    /**
     * Turns an array of key/value objects into a map, so [{"key":"a","value":"1"}] gives {a=1}. A
     * null or empty array returns null rather than an empty map. A missing key or value becomes ""
     * through optString, a repeated key keeps its last value, and an element that is not an object
     * makes getJSONObject throw JSONException.
     */
    public static HashMap<String, String> parseKeyValueArray(JSONArray keyValueArray) throws JSONException {
        HashMap<String, String> expandParams = null;
        if (keyValueArray != null && keyValueArray.length() > 0) {
            int length = keyValueArray.length();
            expandParams = new HashMap<>(keyValueArray.length());
            for (int i = 0; i < length; i++) {
                JSONObject object = keyValueArray.getJSONObject(i);
                expandParams.put(object.optString("key"), object.optString("value"));
            }
        }

        return expandParams;
    }

    public static void handleViewEvent(View customView, short request) {
        // Only request 2038 does anything: it calls ToolbarHelper.getBagMenuItem and discards the
        // result. Every other code is ignored.
        switch (request) {
            case 2038:
                ToolbarHelper.getBagMenuItem(customView);
                break;
            default:break;
        }
    }

    public static void registerEventHandler() {
        // Runs the cart number task with the application context.
        CartNumTask cartNumTask = new CartNumTask();
        // A new task is built on each call and queued on the shared UseCaseExecutor; the
        // application context is not tied to any one screen.
        cartNumTask.setRequest(new ContextHolder(ToolApp.getAppContext()));
        UseCaseExecutor.getInstance().execute2(cartNumTask);
    }

    public static void dispatchGlobalEvent(short gloReqCode) {
        // Passes an empty Bundle, so listeners always receive a non-null params.
        dispatchGlobalEventToActivities(gloReqCode, new Bundle());
    }

    public static void dispatchGlobalEventToActivities(short gloReqCode, @NonNull Bundle params) {
        // For each live activity the order is the activity itself first; for a
        // MainFragmentActivity it then goes to the top dialog fragment and the active fragments of
        // its stack. Destroyed activities, and activities that do not implement
        // GlobalEventListener, receive nothing. Nothing happens when no activities are tracked.
        List<Activity> activities = MyActivityManager.getInstance().getAll();
        if (ListUtils.isEmpty(activities)) {
            return;
        }

        for (Activity activity : activities) {
            if (activity.isDestroyed()) {
                continue;
            }

            if (activity instanceof GlobalEventListener) {
                GlobalEventListener eventListener = (GlobalEventListener) activity;
                eventListener.doGlobalEvent(gloReqCode, params);

                if (activity instanceof MainFragmentActivity) {
                    dispatchToMainFragments((MainFragmentActivity) activity, gloReqCode, params);
                }
            }
        }
    }

    private static void dispatchToMainFragments(MainFragmentActivity activity, short gloReqCode, @NonNull Bundle params) {
        // The fragment from DialogManager is notified once for every MainFragmentActivity that
        // reaches this method.
        BaseFragment topBaseFragment = DialogManager.getInstance().getBaseFragment();
        if (topBaseFragment != null) {
            topBaseFragment.doGlobalEvent(gloReqCode, params);
        }

        Stack<BaseFragment> baseFragmentStack = activity.getFragmentStack();
        if (baseFragmentStack.isEmpty()) {
            return;
        }

        // Walks the stack from index 0 to its count and skips fragments that report themselves
        // inactive.
        for (int i = 0; i < baseFragmentStack.getCount(); i++) {
            BaseFragment baseFragment = baseFragmentStack.get(i);
            if (baseFragment.isActive()) {
                baseFragment.doGlobalEvent(gloReqCode, params);
            }
        }
    }

    public static String formatPriceRange(double highPrice, double lowPrice) {
        // Gives "high|low" only when high exceeds a positive low; otherwise it repeats high. So
        // 20.0 and 15.5 give "20.0|15.5", while 20.0 and 0.0 give "20.0|20.0". Doubles use Java's
        // default string form, so whole values keep ".0".
        if (highPrice > lowPrice && lowPrice > 0) {
            return highPrice + "|" + lowPrice;
        }else{
            return highPrice + "|" + highPrice;
        }
    }

    /**
     * Picks the corner badge text, and a missing model, label group or top-right label gives "".
     * Checks run in order, so a flash-sale or new-user label shows its own text even if it is also
     * a discount label.
     */
    public static String getTopRightLabelText(GoodsGeneralModel goodsModel) {
        String text;
        if (goodsModel == null || goodsModel.getGoodsListLabel() == null
                || goodsModel.getGoodsListLabel().getTopRightLabel() == null) {
            text = "";
        } else {
            GoodsLabelModel topRightLabelModel = goodsModel.getGoodsListLabel().getTopRightLabel();
            if (topRightLabelModel.isFlashSaleLabel() || topRightLabelModel.isNewUserLabel()) {
                text = topRightLabelModel.getText();
            } else if (topRightLabelModel.isDiscountLabel()) {
                // getOffNum takes the promote price first, then the shop price. A zero result is
                // hidden whichever side the percent sign is on. Otherwise the minus goes after the
                // figure for Arabic and before it for other languages, so "30%" becomes "-30%".
                String offInfo = ToolMathExt.getOffNum(goodsModel.getPromotePrice(), goodsModel.getShopPrice());
                if ("0%".equals(offInfo) || "%0".equals(offInfo)) {
                    offInfo = "";
                }else{
                    if (BusinessLanguage.isLanguageArab()) {
                        offInfo = offInfo + "-";
                    }else{
                        offInfo = "-" + offInfo;
                    }
                }
                text = offInfo;
            } else if (topRightLabelModel.isCutPriceLabel()
                    && DecimalUtils.greaterThan(goodsModel.getShopPrice(), goodsModel.getPromotePrice())) {
                // This branch runs only when the shop price is greater, so the difference is
                // positive. Shop 50 and promote 35 give "-" followed by PriceManager's
                // getPriceUpWithSymbol form of 15.
                double reducePrice = goodsModel.getShopPrice() - goodsModel.getPromotePrice();
                text = "-" + PriceManager.getInstance().getPriceUpWithSymbol(reducePrice);
            } else {
                text = "";
            }
        }

        return text;

    }

    public static void addLabelViews(Context context, @NonNull List<GoodsLabelModel> labelModels, LinearLayout llLabel) {
        // Appends one view per label without clearing llLabel, so a reused row must be emptied
        // first. Text wins over image, and a label with neither is skipped. Each label after the
        // first gets a 4 dp gap on its leading side: the right margin in RTL languages, the left
        // margin otherwise.
        for (int i = 0; i < labelModels.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                    , LinearLayout.LayoutParams.MATCH_PARENT);

            if (i != 0) {
                if (BusinessLanguage.isLanguageNeedRTL()) {
                    layoutParams.rightMargin = DensityUtils.dp2px(context, 4.0F);
                }else{
                    layoutParams.leftMargin = DensityUtils.dp2px(context, 4.0F);
                }
            }

            GoodsLabelModel labelModel = labelModels.get(i);
            if (!TextUtils.isEmpty(labelModel.getText())) {
                TextView tvLabel = createLabelView(context, labelModel);
                llLabel.addView(tvLabel, layoutParams);
            }else if (!TextUtils.isEmpty(labelModel.getImgUrl())){
                ImageView ivLabel = new ImageView(context);
                // The view is added before its image loads, at wrap-content width and with height
                // matching the row.
                llLabel.addView(ivLabel, layoutParams);

                ImageLoader.getInstance()
                        .load(labelModel.getImgUrl())
                        .with(context)
                        .into(ivLabel);
            }
        }
    }

    private static TextView createLabelView(Context context, @NonNull GoodsLabelModel labelModel) {
        TextView tvLabel = new TextView(context);
        // Premium labels get the premium background with c_fde797 text. All others get the new-tag
        // background with white text, at 10 sp, centred, with 4 dp horizontal padding.
        int background = labelModel.isPremiumLabel() ? R.drawable.bg_goods_detail_premium_tag : R.drawable.bg_goods_detail_new_tag;
        tvLabel.setBackgroundResource(background);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
        tvLabel.setGravity(Gravity.CENTER);
        tvLabel.setText(labelModel.getText());
        int textColor = ContextCompat.getColor(context, labelModel.isPremiumLabel() ? R.color.c_fde797 : R.color.white);
        tvLabel.setTextColor(textColor);
        tvLabel.setPadding(DensityUtils.dp2px(context, 4.0F), 0, DensityUtils.dp2px(context, 4.0F), 0);

        return tvLabel;
    }

    public static void trackGoodsClick(ViewTraceHelper viewTraceHelper
            , GoodsGeneralModel goodsModel
            , String pageName
            , int styleId
            , int position) {
        // Sends a goods_click event whose six keys pair by index with the six values, so both
        // arrays must change together. Nothing is sent without a viewTraceHelper, but when one is
        // given goodsModel must be non-null. The prc value is formatPriceRange(shop, promote),
        // such as "20.0|15.5".
        if (viewTraceHelper != null) {
            viewTraceHelper.sendEventWithParams("goods_click"
                    , new String[]{
                            "gid"
                            , "pos"
                            , "pnm"
                            , "alt"
                            , "prc"
                            , "stid"}
                    , new String[]{String.valueOf(goodsModel.getGoodsId())
                            , String.valueOf(position)
                            , pageName
                            , goodsModel.getBiTrackingCode()
                            , GoodsHelper.formatPriceRange(goodsModel.getShopPrice(), goodsModel.getPromotePrice())
                            , String.valueOf(styleId)});
        }
    }

    public static String formatSizeInInches(double sizeInCm) {
        // Zero or negative input is returned as is with two decimals in US format, so -1.5 gives
        // "-1.50". Positive centimetres are scaled by 0.3937 through DecimalUtils.multiply2, and
        // the fractional inches are snapped to a quarter.
        if (Double.compare(sizeInCm, 0) == 0 || Double.compare(sizeInCm, 0) == -1) {
            DecimalFormat decimalFormat = new DecimalFormat("#0.00",
                    new DecimalFormatSymbols(Locale.US));
            return decimalFormat.format(sizeInCm);
        }

        Double sizeInInches = DecimalUtils.multiply2(sizeInCm, 0.3937);
        int remain = sizeInInches.intValue();
        Double sizeInInchesDecimal = sizeInInches - remain;
        DecimalFormat decimalFormat = new DecimalFormat("#0.00",
                new DecimalFormatSymbols(Locale.US));
        Double value;
        // A fraction below 0.375 gives .25, below 0.625 gives .5, below 0.875 gives .75, and
        // anything higher the next whole inch. So 7 cm is 2.7559 in with fraction 0.7559, giving
        // "2.75", and 10 cm is 3.937 in with fraction 0.937, giving "4.00".
        if (DecimalUtils.lessThan(sizeInInchesDecimal, 0.375)) {
            value = remain + 0.25;
        } else if (DecimalUtils.lessThan(sizeInInchesDecimal, 0.625)) {
            value = remain + 0.5;
        } else if (DecimalUtils.lessThan(sizeInInchesDecimal, 0.875)) {
            value = remain + 0.75;
        } else {
            value = remain + 1.0;
        }

        return decimalFormat.format(value);
    }

    public static int calculatePercent(double num, int total) {
        // Truncates toward zero, so 3 of 8 gives 37. With total 0 the double division gives
        // Infinity, which casts to Integer.MAX_VALUE for a positive num; for num 0 it gives NaN,
        // which casts to 0.
        return (int) (num / total * 100);
    }

    public static int getSwitchState() {
        // Returns 0 when the server config is enabled and 1 otherwise.
        return ToolApp.getConfig().getServerConfig().isEnabled() ? 0 : 1;
    }

    public static HashMap<String, Object> addAnalyticsIds(@NonNull HashMap<String, Object> paramsMap) {
        // Writes the Countly device id and advertising id into the given map, replacing any values
        // already under those keys. It returns the same map, so calls can be chained.
        String deviceId = ly.count.android.sdk.CountlyDeviceTracker.getInstance().getDeviceId(ToolApp.getAppContext(), false);
        String advertisingId = ly.count.android.sdk.CountlyDeviceTracker.getInstance().getAdvertisingId(ToolApp.getAppContext());
        paramsMap.put("advertisingId", advertisingId);
        paramsMap.put("deviceId", deviceId);

        return paramsMap;
    }

    private static void setImageSize(ImageView iv, int w, int h, int layoutParamsType) {
        // 100 selects FrameLayout params and 101 ConstraintLayout params, and the type has to
        // match the image's parent ViewGroup. Any other value leaves the view as it is. The new
        // params replace any margins or constraints the view had.
        if (layoutParamsType == 100) {
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.width = w;
            params2.height = h;
            iv.setLayoutParams(params2);
        }else if (layoutParamsType == 101) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = w;
            layoutParams.height = h;
            iv.setLayoutParams(layoutParams);
        }
    }
}
