/*
 * Defines the callbacks an account item uses to reach its host: the context, page and fragment
 * navigation, event tracking, config preferences, the shared click listener, and the invite, image
 * and advert actions.
 */
package com.selritix.jollychic.ui.account.profile.accountitem;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;

import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;

public interface AccountItemNavigator {
    @NonNull
    Context getContext();

    void showPageById(int id);

    void showPage(int page, int index);

    /**
     * In AccountOtherItem every call passes module 10, with an action code such as 2018, 2020 or
     * 2037, alongside the fragment to open.
     */
    void startFragment(int module, int action, BaseFragment fragment);

    void addFragment(BaseFragment fragment);

    void trackEvent(String event);

    void trackEventWithProperties(String event, String[] targets, String[] properties);

    @NonNull
    AppConfigPrefs getPresenter();

    void openInvite();

    /**
     * 获得事件的监听器
     * */
    @NonNull
    View.OnClickListener getClickListener();

    void showImage(Bitmap bitmap);

    void openAdvert(HomeAdvertModel model);
}
