/*
 * Static helpers for the main activity's home screen, with no state of their own, so callers pass
 * in the activity, fragments, intents and fragment stack each time. Result, deep-link,
 * push-notification and guide-advert data are read out of intents and handed to DeepLinkManager,
 * HomeAdJumper or the home and message fragments. Several helpers work on a caller-owned Stack of
 * BaseFragment kept in step with the FragmentManager back stack, and popFragmentsByTagNames pops
 * one entry from each per match. Deferred app links reach the activity as Handler messages with
 * what set to 2 and the Uri as obj. Other helpers cover exit confirmation, version-upgrade cache
 * cleaning, WebView file-chooser answers and the ad dialog.
 */
package com.selritix.jollychic.ui.other.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.applinks.AppLinkData;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.tool.Stack;
import com.selritix.jollychic.base.tool.ToolActivity;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.tool.ToolTextExt;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.base.widget.CustomProgressDialog;
import com.selritix.jollychic.data.entity.account.notification.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.request.misc.ContextHolder;
import com.selritix.jollychic.resource.install.ResourceCacheCleaner;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.dialog.FragmentDialog4Ad;
import com.selritix.jollychic.ui.other.dialog.model.AdDialogParamsModel;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.dialog.DialogManager;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.other.HomeContainerResultModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.home.HomeContainerFragment;
import com.selritix.jollychic.ui.sale.message.FragmentMessage;
import com.selritix.jollychic.ui.sale.message.FragmentNotificationList;

import java.io.File;
import java.io.Serializable;

import static android.app.Activity.RESULT_OK;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE;

public class MainHomeHelper {

    /**
     * Does nothing unless the result is RESULT_OK with non-null data, and an empty or missing link
     * extra is also ignored; otherwise the link string is given to DeepLinkManager to store.
     */
    public static void handleDeepLinkResult(int resultCode, Intent data) {
        if (RESULT_OK != resultCode || data == null) {
            return;
        }

        String deepLinkStr = data.getStringExtra("key_deep_link_url");
        if (!TextUtils.isEmpty(deepLinkStr)) {
            DeepLinkManager.getInstance().saveDeepLinkStr4Config(deepLinkStr);
        }
    }

    /**
     * Packs the closing fragment's request code, its own page code, the given load flag and its
     * back bundle into params named after its trace view name or a placeholder, then wraps them
     * with resultCode. Returns null for a null fragment, so callers must check.
     */
    @Nullable
    public static HomeContainerResultModel buildFragmentResult(@Nullable BaseFragment fragment,
                                                               short loadFlag, int resultCode) {
        if (fragment == null) {
            return null;
        }
        String viewName = TraceModelHelper.getViewNameOrPlaceholder(fragment.getViewTraceModel());
        FragmentResultParamsModel resultParamsModel = new FragmentResultParamsModel(viewName);
        resultParamsModel.setRequestCode(fragment.getRequestPageCode())
                .setResponseCode(fragment.getPageCode())
                .setFlag(loadFlag)
                .setResult(fragment.getBackBundle());
        return new HomeContainerResultModel(resultParamsModel, resultCode);
    }

    /**
     * Acts only when the bundle's type byte is 1 and its payload is a BaseGcmReciverEntity; any
     * other shape returns quietly.
     */
    public static void changeHomeMsgFlagFromGcm(@Nullable Intent intent, @Nullable HomeContainerFragment fragmentOfHome) {
        if (null == intent || null == fragmentOfHome) {
            return;
        }

        // If the intent has no such bundle, the getByte call on null throws, and the catch below
        // logs it, so a bad intent never crashes the caller.
        try {
            Bundle bundle = intent.getBundleExtra("key_received_data_from_visitor_bundle");
            // The default of 0 for a missing key makes such intents stop at the type check below.
            byte dataType = bundle.getByte("key_received_data_from_visitor_bundle_data_type", (byte) 0);
            Serializable data = bundle.getSerializable("key_received_data_from_visitor_bundle_data");

            if (1 != dataType || !(data instanceof BaseGcmReciverEntity)) {
                return;
            }

            HomeAdJumper.handleGcmResponsys(fragmentOfHome, (BaseGcmReciverEntity) data);
        } catch (Exception e) {
            ToolException.printStackTrace(MainHomeHelper.class, "changeHomeNewMsgFlag4GcmNotificationClick()", e);
        }
    }

    /**
     * A specialFragment that is null or of another type matches neither branch, but the home
     * fragment still gets handleGcmReceived. The data may be null when the extra is absent, and a
     * wrong payload type throws in the cast and is logged by the catch.
     */
    public static void refreshHomeAndMessageOnGcm(@Nullable Intent intent, @Nullable HomeContainerFragment homeFragment,
                                                  @Nullable BaseFragment specialFragment) {
        try {
            if (null == intent || null == homeFragment) {
                return;
            }

            BaseGcmReciverEntity data = (BaseGcmReciverEntity) intent.getSerializableExtra("key_receiving_data_from_gcm_service");
            if (specialFragment instanceof FragmentMessage) {
                //刷新消息列表
                FragmentMessage fragment = (FragmentMessage) specialFragment;
                fragment.refreshMessageList();
            } else if (specialFragment instanceof FragmentNotificationList) {
                //推送界面在最前台，提示最新消息
                FragmentNotificationList fragment = (FragmentNotificationList) specialFragment;
                fragment.showNewMessageTip(data);
            }

            HomeAdJumper.handleGcmReceived(homeFragment, data);
        } catch (Exception e) {
            ToolException.printStackTrace(MainHomeHelper.class, "changeHomeAndMessageView4GcmRecieved()", e);
        }
    }

    /**
     * True only when page-back interception is off, the app is not in the foreground and the
     * launch did not come from the guide.
     */
    public static boolean isDirtyFragmentCheckNeeded(@NonNull Context context, boolean isFromGuide) {
        return !AppConfigPrefs.getInstance().isInterceptPageBack()
                && !ToolApp.isAppOnForeground(context) && !isFromGuide;
    }

    /**
     * With interception on or hasFromList false, hasFromList is returned unchanged. Otherwise the
     * result is always false, and only in the foreground is an analytics event sent off the main
     * thread, after which onPostExecute switches to the home tab on the UI thread. Example:
     * interception off, hasFromList true, app in background gives false with no event and no tab
     * change.
     */
    public static boolean checkDirtyFragmentAndSend(final MainFragmentActivity context, boolean hasFromList) {
        boolean result = hasFromList;

        if (!AppConfigPrefs.getInstance().isInterceptPageBack() && hasFromList) {
            if (ToolApp.isAppOnForeground(context)) {
                new AsyncTask<Void, Object, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            ToolsGA.sendEvent("Test", "DirtyFragment", "");
                        } catch (Exception e) {
                            ToolException.printStackTrace(MainHomeHelper.class.getSimpleName(), e);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        if (context != null) {
                            context.goToHomeTab();
                        }
                    }
                }.execute();
            }

            result = false;
        }

        return result;
    }

    /**
     * A plain commit is used only when the app is in the foreground and canBack is set; in every
     * other case commitAllowingStateLoss avoids the IllegalStateException that commit throws after
     * the activity state has been saved.
     */
    public static void commitFragmentTransaction(@NonNull Context context,
                                                 FragmentTransaction fragmentTransaction, boolean canBack) {
        if (ToolApp.isAppOnForeground(context) && canBack) {
            fragmentTransaction.commit();
        } else {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 显示退出提示
     *
     * @param context 上下文对象
     */
    public static void showExitConfirmDialog(@NonNull Context context) {
        // The cast means the context must be a MainFragmentActivity, or a ClassCastException is
        // thrown. Only the positive button kills the app; cancel just closes the dialog.
        DialogBuilder dialogBuilder = new DialogBuilder((MainFragmentActivity)context);
        dialogBuilder.showCustomHint(null, R.string.app_exit, R.string.ok, R.string.cancel,
                new SimpleDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onClick(@NonNull SimpleDialogFragment dialog, int which) {
                        if (BUTTON_POSITIVE == which) {
                            ApplicationBase.getInstance().killApp(1000);
                        }
                    }
                }, null);
    }

    /**
     * The count is read once before the loop, so exactly as many entries are popped as were
     * present at the start. popBackStack with a null name and POP_BACK_STACK_INCLUSIVE clears the
     * whole back stack; a null argument is skipped.
     */
    public static void popAllFragments(FragmentManager fragmentManager, Stack<BaseFragment> fragments) {
        if (fragments != null) {
            for (int i = 0, len = fragments.getCount(); i < len; i++) {
                fragments.pop();
            }
        }
        if (fragmentManager != null) {
            fragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Walks the names in order against the current top's tag class name and stops at the first
     * mismatch, null entry or end of array; each match pops the stack and one back-stack entry.
     * Returns the last popped name, or null if none. Example: names A,B with A on top and B
     * beneath pops both and returns B; with C on top nothing is popped. A non-empty array needs a
     * non-empty stack and a non-null manager, since peek and popBackStack are called directly.
     */
    public static String popFragmentsByTagNames(FragmentManager fragmentManager,
                                                Stack<BaseFragment> fragments, String[] arrTagName) {
        String tagName = null;
        if (arrTagName != null && arrTagName.length > 0) {
            int i = 0;
            while (i < arrTagName.length && arrTagName[i] != null) {
                if (!TextUtils.equals(arrTagName[i], fragments.peek().getTagClassName())) {
                    break;
                }
                tagName = arrTagName[i];
                fragments.pop();
                fragmentManager.popBackStack();
                i++;
            }
        }
        return tagName;
    }

    /**
     * Gives dstFragment a request code equal to srcFragment's page code, creating an arguments
     * bundle when it has none; an existing request code is left as is.
     */
    public static void passRequestCodeArgument(BaseFragment srcFragment, BaseFragment dstFragment) {
        if (srcFragment == null || dstFragment == null) {
            return;
        }
        Bundle bundle = dstFragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            dstFragment.setArguments(bundle);
        }
        if (!bundle.containsKey("key_request_code")) {
            bundle.putShort("key_request_code", srcFragment.getPageCode());
        }
    }

    /**
     * Returns null for a null or empty stack or maxSize 0. The array has maxSize slots, filled by
     * index from get(0) for the first min(count, maxSize) fragments, and any later slots keep the
     * default zero.
     */
    public static short[] getPageCodes(Stack<BaseFragment> fragments, int maxSize) {
        if (null == fragments || 0 == fragments.getCount() || 0 == maxSize) {
            return null;
        }

        int fragmentsSize = fragments.getCount();
        short[] pageCodeList = new short[maxSize];
        for (int i = 0; i < fragmentsSize && i < maxSize; i ++) {
            pageCodeList[i] = fragments.get(i).getPageCode();
        }

        return pageCodeList;
    }

    /**
     * Unlike getPageCodes, the array length is min(count, maxSize); example: five fragments with
     * maxSize 3 gives the tag names of indices 0 to 2.
     */
    public static String[] getTagClassNames(Stack<BaseFragment> fragments, int maxSize) {
        if (null == fragments || 0 == fragments.getCount() || 0 == maxSize) {
            return null;
        }

        int fragmentsSize = fragments.getCount();
        fragmentsSize = fragmentsSize < maxSize ? fragmentsSize : maxSize;
        String[] classNameList = new String[fragmentsSize];
        for (int i = 0; i < fragmentsSize && i < maxSize; i ++) {
            classNameList[i] = fragments.get(i).getTagClassName();
        }

        return classNameList;
    }

    /**
     * Matches case-insensitively and skips null entries; a null or empty stack or an empty name
     * gives false.
     */
    public static boolean containsTagClassName(Stack<BaseFragment> fragments, String tagClassName) {
        if (null == fragments || 0 == fragments.getCount() || TextUtils.isEmpty(tagClassName)) {
            return false;
        }

        int fragmentsSize = fragments.getCount();

        BaseFragment fragment;
        for (int i = 0; i < fragmentsSize; i ++) {
            fragment = fragments.get(i);
            if (fragment != null && tagClassName.equalsIgnoreCase(fragment.getTagClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * The callback only forwards non-null link data, so no message is sent when no deferred link
     * exists; the target Uri is sent with no delay.
     */
    public static void fetchDeferredAppLink(Context context, final Handler handler) {
        AppLinkData.fetchDeferredAppLinkData(context,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        if (appLinkData != null) {
                            sendUriMessage(handler, appLinkData.getTargetUri(), 0);
                        }
                    }
                }
        );
    }

    /**
     * 向handler发送携带uri的消息
     */
    public static void sendUriMessage(Handler handler, Uri uri, long delayMillis) {
        // A null handler or Uri drops the request. A positive delay uses sendMessageDelayed, while
        // zero or a negative value sends at once; what is 2 so the handler can tell Uri messages
        // apart.
        if (null == handler || uri == null) {
            return;
        }

        Message msg = new Message();
        msg.what = 2;
        msg.obj = uri;
        if (delayMillis > 0) {
            handler.sendMessageDelayed(msg, delayMillis);
        } else {
            handler.sendMessage(msg);
        }
    }

    /**
     * Checks only that the extra is present, not its type.
     */
    public static boolean hasGuideAdvert(Intent intent) {
        return intent != null && intent.hasExtra("key_received_data_from_guide_advert");
    }

    /**
     * The extra is removed even when its payload is not a HomeAdvertModel, so a later call with
     * the same intent does nothing.
     */
    public static void handleGuideAdvert(Context context, Intent intent, BaseFragment fragment) {
        if (intent != null && fragment != null && intent.hasExtra("key_received_data_from_guide_advert")) {
            Object dataObj = intent.getParcelableExtra("key_received_data_from_guide_advert");
            if (dataObj instanceof HomeAdvertModel) {
                HomeAdJumper.gotoHomeAdvertAndTrack(context, fragment, (HomeAdvertModel) dataObj);
            }
            intent.removeExtra("key_received_data_from_guide_advert");
        }
    }

    /**
     * Glide loads the image at screen width and height; when it is ready, the file is named by the
     * URL's text after its last slash under the image root, and is written only if that file does
     * not exist yet, so each image is saved once.
     */
    public static void cacheGuideAdvertImage(Context context, Intent intent) {
        if (intent != null && intent.hasExtra("key_guide_advert_image_url")) {

            final String imageUrl = intent.getStringExtra("key_guide_advert_image_url");
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>
                    (ScreenManager.getInstance().getScreenWidth(), ScreenManager.getInstance().getScreenHeight()) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource,
                              @Nullable Transition<? super Bitmap> transition) {
                    File imageFile = new File(ToolSdCardFile.createRootFile("image"), ToolTextExt.getStrForSubLastSlash(imageUrl));
                    if (!imageFile.exists()) {
                        if (resource == null) {
                            return;
                        }
                        ToolSdCardFile.saveBitmap(resource, "image", ToolTextExt.getStrForSubLastSlash(imageUrl));
                    }
                }
            };

            Glide.with(context).asBitmap()
                    .load(imageUrl)
                    .into(target);
        }
    }

    /**
     * A null Uri or a path that cannot be resolved answers the callback with null, which still
     * completes the WebView chooser.
     */
    public static void onFileChooserResult(Context context, ValueCallback<?> callbackWebkit, Uri resultUri) {
        try {
            if (resultUri == null) {
                callbackWebkit.onReceiveValue(null);
                return;
            }
            String result = ToolSdCardFile.getPathFromUri(context, resultUri);
            if (TextUtils.isEmpty(result)) {
                callbackWebkit.onReceiveValue(null);
                return;
            }

            Uri filePathCallback = Uri.fromFile(new File(result));

            // The callback's element type depends on the platform: from LOLLIPOP on it expects a
            // Uri array, before that a single Uri. Passing the wrong shape fails at runtime with a
            // ClassCastException, which the catch below logs before answering the chooser with
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((ValueCallback<Uri[]>) callbackWebkit).onReceiveValue(new Uri[]{filePathCallback});
            } else {
                ((ValueCallback<Uri>) callbackWebkit).onReceiveValue(filePathCallback);
            }
        } catch (Throwable e) {
            // The null answer sits in its own try so that a second failure from the callback is
            // only logged.
            ToolException.printStackTrace(MainHomeHelper.class, e);
            try {
                callbackWebkit.onReceiveValue(null);
            } catch (Throwable t) {
                ToolException.printStackTrace(MainHomeHelper.class, t);
            }
        }
    }

    /**
     * The stored version code is updated before cleaning starts, so the cleaner runs once per
     * upgrade. Example: stored 10, installed 11 stores 11 and runs the cleaner; the next call sees
     * 11 against 11 and skips it.
     */
    public static void checkVersionUpgrade(@NonNull Context context) {
        int currentVersionCode = ToolApp.getCurrentVerCode(context);
        if (currentVersionCode > UserPreferences.getInstance().getDeprecatedDataVersionCode()) {
            UserPreferences.getInstance().setDeprecatedDataVersionCode(currentVersionCode).commit();

            ResourceCacheCleaner useCase = new ResourceCacheCleaner();
            ContextHolder contextHolder = new ContextHolder(context);
            useCase.setRequest(contextHolder);
            UseCaseExecutor.getInstance().execute2(useCase);
        }
    }

    /**
     * True only for this exact pair of request and result codes; any other pair gives false.
     */
    public static boolean isTargetActivityResult(int requestCode, int resultCode) {
        return requestCode == 2001
                && resultCode == 1008;
    }

    /**
     * The loading dialog is shown at once, and the delayed task dismisses it and all other dialogs
     * only while the activity is not finishing. The switch to home happens only for a non-null,
     * active fragment.
     */
    public static void showLoadingThenHome(@NonNull final AppCompatActivity activity, final BaseFragment fragment) {
        final CustomProgressDialog progressDialog = new CustomProgressDialog(activity);
        progressDialog.showLoading();

        UseCaseExecutor.getInstance().postDelayed(() -> {
            if (!ToolActivity.isActivityFinishing(activity)) {
                progressDialog.dismissLoading();
                DialogManager.getInstance().dismissAllDialogs();
                if (fragment != null && fragment.isActive()) {
                    fragment.changeFragmentToHome();
                }
            }
        }, 1500);
    }

    /**
     * Returns without showing anything unless the intent carries an ad extra and the fragment is
     * resumed and has a trace model. The dialog is shown on the activity's support fragment
     * manager, tagged with its simple class name.
     */
    public static void showAdDialogFromIntent(@NonNull final MainFragmentActivity activity, @Nullable BaseFragment fragment, @Nullable Intent intent) {
        if (intent == null || intent.getParcelableExtra("key_jump_to_ad") == null
                || fragment == null || !fragment.isResumed() || fragment.getViewTraceModel() == null) {
            return;
        }
        final HomeAdvertModel adModel = intent.getParcelableExtra("key_jump_to_ad");
        FragmentDialog4Ad.newInstance(new AdDialogParamsModel(fragment.getViewTraceModel(), adModel))
                .show(activity.getSupportFragmentManager(), FragmentDialog4Ad.class.getSimpleName());
    }
}
