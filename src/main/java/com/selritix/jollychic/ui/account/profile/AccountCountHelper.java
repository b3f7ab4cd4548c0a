/*
 * Static helpers for the account pages; the class is never instantiated. setCount turns a number
 * into a badge, while updateCount and getLoginInfo store the login answer as JSON in
 * UserPreferences and parse it back, logging and swallowing any failure. For a new avatar,
 * resolveImageUri turns the picked image into a readable uri and startCropActivity crops it into a
 * file. When no crop page exists, startCropActivity scales the image itself through scaleInto.
 * uploadAvatar then sends that file, and createSetPasswordModel only builds page arguments from
 * the account info.
 */
package com.selritix.jollychic.ui.account.profile;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selritix.android.libs.common.util.BitmapUtils;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.network.account.UploadUserAvatarRequest;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Account page helpers: the count badges, the signed-in user's login info kept for later pages,
 * the avatar crop and upload, and the set-password page arguments.
 */
public class AccountCountHelper {

    /** Request code of the crop result; FragmentMyInfo uploads the avatar when it comes back. */
    private static final int REQUEST_CROP = 3005;
    /** SMS use type of setting a password for a phone account (the phone reset flow). */
    private static final int USE_TYPE_SET_PASSWORD = 6;
    /**
     * Edge length in pixels of the square avatar. It is used both as the crop page's output size
     * and as the decode target in scaleInto.
     */
    private static final int AVATAR_SIZE = 300;

    private AccountCountHelper() {
    }

    /**
     * Shows a count badge: hidden for zero or less, "99+" above 99.
     */
    public static void setCount(TextView textView, int count) {
        // A null view is ignored, so callers can pass an optional badge.
        if (textView == null) {
            return;
        }
        textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the badge is hidden. For example, 0 gives "0" and GONE, 99
        // gives "99", and 150 gives "99+".
        textView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * Keeps the login answer of the signed-in user (cleared again on logout).
     */
    public static void updateCount(UserLoginInfoModel data) {
        if (data == null) {
            return;
        }
        try {
            // Stored as one JSON string. Serialisation or storage errors are logged and dropped so
            // the caller carries on.
            UserPreferences.getInstance().setUserLoginInfoCache(JSON.toJSONString(data)).commit();
        } catch (Exception e) {
            ToolException.printStackTrace(AccountCountHelper.class, "updateCount()", e);
        }
    }

    /**
     * The login answer kept by {@link #updateCount(UserLoginInfoModel)}; null when signed out.
     */
    @Nullable
    public static UserLoginInfoModel getLoginInfo() {
        String json = UserPreferences.getInstance().getUserLoginInfoCache();
        // When nothing is stored, returns null without trying to parse.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Broken or outdated JSON is logged and reported as null, the same as being signed
            // out.
            return JSON.parseObject(json, UserLoginInfoModel.class);
        } catch (Exception e) {
            ToolException.printStackTrace(AccountCountHelper.class, "getLoginInfo()", e);
            return null;
        }
    }

    /**
     * Arguments of the set-password page for a phone account without a password.
     */
    public static PhoneParamModel createSetPasswordModel(@NonNull UserAccountInfoModel userInfo) {
        PhoneParamModel phoneParamModel = new PhoneParamModel();
        phoneParamModel.setCountryNumber(userInfo.getCountryNumber());
        phoneParamModel.setPhoneNum(userInfo.getPhone());
        phoneParamModel.setUserId(userInfo.getUserId());
        // Flags the number as already registered, together with the set-password use type.
        phoneParamModel.setExists(true);
        phoneParamModel.setUseType(USE_TYPE_SET_PASSWORD);
        return phoneParamModel;
    }

    /**
     * Local path of a picked image, see {@link ToolSdCardFile#getPathFromUri(Context, Uri)}.
     */
    @Nullable
    public static String getPathFromUri(Context context, Uri uri) {
        return ToolSdCardFile.getPathFromUri(context, uri);
    }

    /**
     * A picked image as a uri the crop page can read: the shared file uri when the image has a
     * local path, else the picked uri itself.
     */
    public static Uri resolveImageUri(Context context, Uri picked) {
        String path = getPathFromUri(context, picked);
        // When no path can be resolved, for example for a provider uri, the picked uri is kept as
        // it is.
        return TextUtils.isEmpty(path) ? picked : GoodsHelper.getFileUri(context, new File(path));
    }

    /**
     * Crops the image to a square avatar written to avatarFile; the result comes back to the
     * activity with request code 3005. Without a crop page on the device the image is scaled into
     * avatarFile here and the same result is delivered.
     */
    public static void startCropActivity(Activity activity, Uri source, File avatarFile) {
        if (activity == null || source == null || avatarFile == null) {
            return;
        }
        // The crop page is found by an implicit intent, and not every device has one, hence the
        // resolveActivity check below.
        Intent intent = new Intent("com.android.camera.action.CROP");
        GoodsHelper.setIntentData(intent, "image/*", source, true);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", AVATAR_SIZE);
        intent.putExtra("outputY", AVATAR_SIZE);
        intent.putExtra("scale", true);
        // With return-data false, the crop result is written to EXTRA_OUTPUT instead of being sent
        // back as a bitmap in the intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The crop page is started only when some activity answers the intent. Otherwise
        // startActivityForResult would throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CROP);
            return;
        }
        // Fallback: the source is copied and scaled into avatarFile here. If that fails, no result
        // is delivered at all.
        if (scaleInto(activity, source, avatarFile)) {
            try {
                // A one-shot pending result fired with RESULT_OK and an empty intent reaches
                // onActivityResult just as the crop page's result would, so the caller has a
                // single path for both.
                activity.createPendingResult(REQUEST_CROP, new Intent(), PendingIntent.FLAG_ONE_SHOT)
                        .send(Activity.RESULT_OK);
            } catch (PendingIntent.CanceledException e) {
                ToolException.printStackTrace(AccountCountHelper.class, "startCropActivity()", e);
            }
        }
    }

    /**
     * Uploads the avatar file; the answer (use case 258) goes to the presenter of the bundle.
     */
    public static void uploadAvatar(File avatarFile, UseCaseBundle useCaseBundle) {
        // A null or missing file is skipped silently: no request is made and no answer arrives.
        if (avatarFile == null || !avatarFile.exists()) {
            return;
        }
        UseCaseExecutor.getInstance().executeWithRequest(
                new UploadUserAvatarRequest(useCaseBundle, RepositoryProvider.getAccountService()),
                new UploadUserAvatarRequest.AvatarParam(avatarFile));
    }

    private static boolean scaleInto(Context context, Uri source, File target) {
        // read through the resolver (the app's FileProvider uri has no path), copied into target and scaled over it
        Bitmap bitmap;
        try {
            // Copies first so the decoder can read a real file path, and a failed copy yields a
            // null bitmap. Decoding samples down toward AVATAR_SIZE on each side in RGB_565.
            bitmap = ToolSdCardFile.copyFileWithResultCode(context.getContentResolver().openInputStream(source),
                    new FileOutputStream(target)) != ToolSdCardFile.COPY_OK ? null
                    : BitmapUtils.decodeSampled(target.getPath(), Bitmap.Config.RGB_565, AVATAR_SIZE, AVATAR_SIZE, 90);
        } catch (FileNotFoundException e) {
            ToolException.printStackTrace(AccountCountHelper.class, "scaleInto()", e);
            return false;
        }
        // Null here means either the copy failed or the file could not be decoded.
        if (bitmap == null) {
            return false;
        }
        // Overwrites the raw copy in target with the scaled JPEG and returns compress's own
        // success flag. try-with-resources closes the stream even if compress throws.
        try (OutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            ToolException.printStackTrace(AccountCountHelper.class, "scaleInto()", e);
            return false;
        }
    }
}
