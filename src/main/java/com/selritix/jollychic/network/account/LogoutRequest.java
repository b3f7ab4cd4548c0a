/*
 * Resets locally stored session data, then issues the AccountService signOut call with a
 * LogoutParam. process casts the request and runs logout, which does the local cleanup in a fixed
 * order before returning the sign-out repository. Local state is therefore reset before the
 * network call is made, whatever that call later returns. parseDataModel builds a
 * DefaultRemoteModel straight from the response.
 */
package com.selritix.jollychic.network.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.account.notification.FcmTokenReporter;
import com.selritix.jollychic.ui.account.notification.NotificationNoopHooks;
import com.selritix.jollychic.ui.account.profile.StartImageCache;

public class LogoutRequest extends VolleyUseCase {

    private AccountService accountService;


    public LogoutRequest(UseCaseBundle bundle, AccountService accountService) {
        super(bundle);
        this.accountService = accountService;
    }


    @Override
    protected short getTag() {
        // This value also appears as the string label "259" passed to ToolException when cleanup
        // fails.
        return 259;
    }


    @Override
    protected Object process(UseCase.Request2 request) {
        // Throws ClassCastException unless the request is a LogoutParam.
        return logout((LogoutParam) request);
    }


    //For most of requests, this method just invoke remote api;
    //Sometimes this method need to additional do some else, just like clear cache info.
    protected Repo<com.android.volley.d.a.a_2<String>> logout(LogoutParam param) {

        // An exception here skips every step after it. For example, if clearStartImageCache
        // throws, the FCM unbind and all cache and preference resets are skipped, yet the sign-out
        // call below is still made.
        try {
            StartImageCache.clearStartImageCache();

            // The same LogoutParam object is passed to both the FCM unbind and signOut.
            new FcmTokenReporter().unbindFcmToken(param);
            NotificationNoopHooks.onLogout(ToolApp.getAppContext());

            // Both cache entries are overwritten with an empty string rather than removed.
            CacheDaoManager.getInstance().saveValue("my_account_user_info", "");
            CacheDaoManager.getInstance().saveValue("my_account_order_num", "");
            AppConfigPrefs.getInstance().setCollectedGoods(null).commit();
            // Empties the login info cache, resets the count to 0 and sets the first-in-cart flag
            // back to true, then writes all three with one commit.
            UserPreferences.getInstance().setUserLoginInfoCache("").setKeySbCount(0)
                    .setFirstInCart(true).commit();
            UserPreferences.getInstance().setDataLoaded(false);

        } catch (Exception exception) {
            // Exceptions are logged and not rethrown, so cleanup failures never stop the sign-out
            // request from being returned.
            ToolException.printStackTrace("259", exception);
        } finally {
            // Security info is cleared last, and still runs if an earlier step throws.
            try {
                UserSecurityManager.getInstance().clearAllInfo();
            } catch (Exception exception) {
                ToolException.printStackTrace("259", exception);
            }
        }

        // Runs only after the local cleanup, whether or not any step of it failed.
        return accountService.signOut(param);
    }


    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity entity, Object bean) {
        // A bean that is not a DefaultRemoteBean throws ClassCastException here, even though the
        // model is then built from the response alone.
        return toDefaultRemoteModel(entity, (DefaultRemoteBean) bean);
    }


    protected DefaultRemoteModel toDefaultRemoteModel(@NonNull ResponseVolleyOkEntity<String> response,
                                                      DefaultRemoteBean remoteBean) {
        // The reply is parsed straight into a DefaultRemoteModel, with no bean-to-model mapper on
        // this path.
        return (DefaultRemoteModel) parseRemoteModel(response, DefaultRemoteModel.class);
    }


    /**
     * Holds three strings, all fixed at construction, and is passed as a whole to both the FCM
     * unbind and signOut.
     */
    public static final class LogoutParam implements UseCase.Request2 {

        private String key;
        private String value;
        private String category;


        public LogoutParam(String key, String value, String category) {

            this.key = key;
            this.value = value;
            this.category = category;
        }


        public String getKey() {
            return key;
        }


        public String getValue() {
            return value;
        }


        public String getCategory() {
            return category;
        }
    }
}
