/*
 * Provides one static helper that removes the cached launch-screen image file and blanks its
 * stored name.
 */
package com.selritix.jollychic.ui.account.profile;

import android.text.TextUtils;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolSdCardFile;

/**
 * The start (guide advert) image that the launch screen caches under the "image" folder. Adverts
 * can be chosen for the signed-in user, so logout drops the cached one.
 */
public class StartImageCache {

    /**
     * Private so the class, which has only static members, is never instantiated.
     */
    private StartImageCache() {
    }

    /**
     * Deletes the cached start image and forgets its name, so the next launch fetches it again.
     */
    public static void clearStartImageCache() {
        String imageName = UserPreferences.getInstance().getGuideAdvertImgName();
        // With no stored name there is no file to delete, so the delete is skipped.
        if (!TextUtils.isEmpty(imageName)) {
            ToolSdCardFile.clearFile("image", imageName);
        }
        // Blanked even when nothing was deleted, so a later launch finds no cached name.
        UserPreferences.getInstance().setGuideAdvertImgName("").commit();
    }
}
