/*
 * Builds an ActivityWebViewParamsModel for each of several fixed pages: conditions of use, privacy
 * policy, an agreement chosen by mode, and the pay service agreement. Each builder passes the view
 * trace and 2023 to the constructor, then sets a localized title from resources, a URL run through
 * BusinessWeb.setLoadURL, an analytics screen name and a page code.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.content.Context;
import android.support.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.ui.other.func.webview.model.ActivityWebViewParamsModel;

import ly.count.android.sdk.model.ViewTraceModel;

public class ActivityWebViewHelp {

    /**
     * The screen name and page code set here are what Activity4WebViewDisPlay reports when it is
     * given this model.
     */
    public ActivityWebViewParamsModel getConditionsParamsModel(Context context, ViewTraceModel viewTraceModel) {
        ActivityWebViewParamsModel model = new ActivityWebViewParamsModel(viewTraceModel,
                2023);

        model.setTitle(context.getString(R.string.conditions_of_use));
        model.setUrl(BusinessWeb.setLoadURL(context, UrlConstants.URL_CONDITIONS_OF_USE));
        model.setScreenName("TermsCondition");
        model.setPageCode((short) 8);

        return model;
    }

    public ActivityWebViewParamsModel getPrivacyParamsModel(Context context, ViewTraceModel viewTraceModel) {
        ActivityWebViewParamsModel model = new ActivityWebViewParamsModel(viewTraceModel,
                2023);

        model.setTitle(context.getString(R.string.privacy_policy));
        model.setUrl(BusinessWeb.setLoadURL(context, UrlConstants.URL_PRIVACY_POLICY));
        model.setScreenName("PrivacyPolicy");
        model.setPageCode((short) 5);

        return model;
    }

    /**
     * mode only picks the URL through getAgreementUrl; the title, the screen name Agreement and
     * page code 2 are the same for every mode.
     */
    public ActivityWebViewParamsModel getAgreementParamsModel(Context context, ViewTraceModel viewTraceModel, int mode) {
        ActivityWebViewParamsModel model = new ActivityWebViewParamsModel(viewTraceModel,
                2023);

        model.setTitle(context.getString(R.string.agreement_title));
        model.setUrl(getAgreementUrl(context, mode));
        model.setPageCode((short) 2);
        model.setScreenName("Agreement");

        return model;
    }

    @NonNull
    private String getAgreementUrl(Context context, int mode) {
        String url;
        // Modes 1 and 2 each pick their own URL, and any other value, including 0 or a negative,
        // falls back to the default agreement URL. For example, mode 2 gives the same URL as
        // getJollyPayParamsModel.
        switch (mode) {
            case 1:
                url = BusinessWeb.setLoadURL(context, UrlConstants.URL_AGREEMENT_MODE_1);
                break;
            case 2:
                url = BusinessWeb.setLoadURL(context, UrlConstants.URL_PAY_SERVICE_AGREEMENT);
                break;
            default:
                url = BusinessWeb.setLoadURL(context, UrlConstants.URL_AGREEMENT);
                break;
        }

        return url;
    }

    /**
     * Same URL, page code and screen name as getAgreementParamsModel with mode 2; only the title
     * string differs.
     */
    public ActivityWebViewParamsModel getJollyPayParamsModel(Context context, ViewTraceModel viewTraceModel) {
        ActivityWebViewParamsModel model = new ActivityWebViewParamsModel(viewTraceModel,
                2023);

        model.setTitle(context.getString(R.string.register_jollypay_service_agreement));
        model.setUrl(BusinessWeb.setLoadURL(context, UrlConstants.URL_PAY_SERVICE_AGREEMENT));//这个链接的协议地址
        model.setPageCode((short) 2);
        model.setScreenName("Agreement");

        return model;
    }

}
