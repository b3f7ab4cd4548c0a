/*
 * Base activity for wallet screens: it applies the session's locale before the context attaches,
 * and closes itself when restored from saved state or when session init parameters are missing. It
 * also offers helpers for one shared dialog, Serializable extras, titles and the back button.
 * finish dismisses the dialog that obtainDialog created.
 */
package com.velsavik.pay.wallet.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.velsavik.pay.base.utils.PDialog;
import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.api.BaseResponse;
import com.velsavik.pay.wallet.api.MessageDialog;
import com.velsavik.pay.wallet.api.WalletSession;

import java.io.Serializable;
import java.util.Locale;

public class BaseActivity2 extends AppCompatActivity {
    /**
     * Extra key under which openActivity and openActivityForResult put their data.
     */
    protected final String dataKey = "data";
    protected Dialog dialog;

    /**
     * A non-null bundle means the system recreated the activity, so it closes at once; a fresh
     * start is locked to portrait and closes if no init parameters exist.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            finish();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (isLoggedOut()) {
                finish();
            }
        }
    }

    /**
     * Wraps the incoming context so resources use the session's locale; with no init parameters or
     * no locale, the context is attached unchanged.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        if (WalletSession.getInstance().getInitParam() == null) {
            super.attachBaseContext(newBase);
        } else {
            Locale locale = WalletSession.getInstance().getInitParam().getLocale();
            if (locale == null) {
                super.attachBaseContext(newBase);
            } else {
                Resources resources = newBase.getResources();
                Configuration configuration = resources.getConfiguration();
                Locale.setDefault(locale);
                // On API 17 and up, a new configuration context replaces newBase; older versions
                // update the shared resources in place instead.
                if (Build.VERSION.SDK_INT >= 17) {
                    configuration.setLocale(locale);
                    configuration.setLayoutDirection(locale);
                    applyLocale(locale, configuration);
                    Context localizedContext = newBase.createConfigurationContext(configuration);
                    newBase = localizedContext;
                } else {
                    configuration.locale = locale;
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
                super.attachBaseContext(newBase);
            }
        }
    }

    /**
     * Acts only on API 24 and up, making the given locale the sole entry of both the process-wide
     * default locale list and the configuration's list.
     */
    private static void applyLocale(Locale locale, Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        }
    }

    /**
     * Reuses one dialog per activity so finish can find and dismiss it.
     */
    protected Dialog obtainDialog() {
        if (dialog == null) {
            dialog = PDialog.getDialog(this);
        }
        return dialog;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            this.finish();
        }
    }

    /**
     * A null data adds no extra, so the target sees no value under dataKey.
     */
    protected <T extends Serializable> void openActivity(Class targetClass, T data) {
        Intent intent = new Intent(this, targetClass);
        if (data != null) {
            intent.putExtra(dataKey, data);
        }
        startActivity(intent);
    }

    protected <T extends Serializable> void openActivityForResult(int requestCode, Class targetClass, T data) {
        Intent intent = new Intent(this, targetClass);
        if (data != null) {
            intent.putExtra(dataKey, data);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Passing 0 hides that view instead of setting text; both views are used without a null check,
     * so the layout must contain them.
     */
    protected void setTitleTexts(@StringRes int title, @StringRes int rightTitle) {
        TextView titleTextView = (TextView) findViewById(R.id.tv_title);
        TextView rightTitleTextView = (TextView) findViewById(R.id.title_right);
        if (title != 0) {
            titleTextView.setText(getString(title));
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        if (rightTitle != 0) {
            rightTitleTextView.setText(getString(rightTitle));
        } else {
            rightTitleTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        // Super runs first, then any showing dialog is dismissed so it does not outlive the
        // activity.
        super.finish();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected boolean isLoggedOut() {
        return WalletSession.getInstance().getInitParam() == null;
    }

    /**
     * Ignores from and result and always shows the same generic message.
     */
    public void onResult(int from, BaseResponse result) {
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.buildDialog(this, getString(R.string.jpw_b_21));
        messageDialog.show();
    }
}
