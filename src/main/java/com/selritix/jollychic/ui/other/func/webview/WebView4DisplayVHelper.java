/*
 * Builds Jump2WebViewDisplayModel values for the app's static web pages, each with a title string,
 * page code, analytics screen name and URL. Most getters pass a base URL through setLoadUrl, which
 * appends client query parameters. getNoticeModel assembles its own parameter list, and
 * getJollyPayAgreementModel uses the given URL unchanged. Every getter fills and returns the
 * single model field, so successive calls on one helper return the same object, overwritten by the
 * latest call.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.content.Context;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.data.config.ServerConfig;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.ui.other.func.webview.model.Jump2WebViewDisplayModel;

public class WebView4DisplayVHelper {

    private static final String TAG = "Jollychic:" + WebView4DisplayVHelper.class.getSimpleName();
    //公告详情链接地址
    private static final String URL_NOTICE_DETAIL  = ServerConfig.URL_H5_BASE + "/noticeDetail20170116.html";
    //申请售后，退款示例图片url
    private static final String URL_PHOTO_EXAMPLE  = ServerConfig.URL_H5_BASE + "/photoExample20170613.html";
    //标识当前的终端类型 1:android
    private static final byte   VALUE_TERMINAL_TYPE = 1;

    /**
     * Reused by every getter; a caller holding a model from one getter sees its values replaced
     * after calling another.
     */
    private Jump2WebViewDisplayModel model = new Jump2WebViewDisplayModel();

    public Jump2WebViewDisplayModel getTermConditionModel(Context context){
        model.setTitle(context.getString(R.string.term_and_conditions));
        model.setUrl(setLoadUrl(context, UrlConstants.URL_TERM_AND_CONDITIONS));
        model.setTagGAScreenName("TermsCondition");
        model.setPageCode((short) 8);
        return model;
    }

    public Jump2WebViewDisplayModel getReturnPolicyModel(Context context){
        model.setTitle(context.getString(R.string.return_policy));
        model.setUrl(setLoadUrl(context, UrlConstants.URL_RETURN_POLICY));
        model.setTagGAScreenName("ReturnPolicy");
        model.setPageCode((short) 6);
        return model;
    }

    public Jump2WebViewDisplayModel getPrivacyPolicyModel(Context context){
        model.setTitle(context.getString(R.string.privacy_policy));
        model.setUrl(setLoadUrl(context, UrlConstants.URL_PRIVACY_POLICY));
        model.setTagGAScreenName("PrivacyPolicy");
        model.setPageCode((short) 5);
        return model;
    }

    public Jump2WebViewDisplayModel getContactUsModel(Context context){
        model.setTitle(context.getString(R.string.contact_us));
        model.setUrl(setLoadUrl(context, UrlConstants.URL_CONTACT_US));
        model.setTagGAScreenName("ContactsUs");
        model.setPageCode((short) 2);
        return model;
    }

    public Jump2WebViewDisplayModel getAboutNotificationModel(Context context){
        model.setTitle(context.getString(R.string.about_notifications));
        model.setUrl(setLoadUrl(context, UrlConstants.URL_ABOUT_NOTIFICATION));
        model.setTagGAScreenName("About Notification");
        model.setPageCode((short) 3);
        return model;
    }

    public Jump2WebViewDisplayModel getNoticeModel(Context context){
        model.setTitle(context.getString(R.string.notice));
        model.setPageCode((short) 78);
        model.setTagGAScreenName("Notice");
        int appTypeId = (int) ToolApp.getEnvHome().getAppTypeId();
        // Opens the query with "?loading=1" and then adds lang, channel, appTypeId, countryCode,
        // currency and appVersion; unlike setLoadUrl it adds no terminalType or appChannel.
        StringBuilder url = new StringBuilder(URL_NOTICE_DETAIL).append("?loading=1")
                .append("&lang=").append(UserPreferences.getInstance().getLanguage())
                .append("&channel=").append(ToolApp.getEnvHome().getChannel())
                .append("&appTypeId=").append(appTypeId)
                .append("&countryCode=").append(AppConfigPrefs.getInstance().getCountryCode())
                .append("&currency=").append(ExchangeRateManager.getInstance().getCurrentCurrency())
                .append("&appVersion=").append(ToolApp.getCurrentVerName(context));
        model.setUrl(url.toString());
        return model;
    }

    /*申请售后中显示示例图片*/
    public Jump2WebViewDisplayModel getPhotoExampleModel(Context context, int reasonId){
        model.setTitle(context.getString(R.string.photo_example));
        model.setPageCode((short) 75);
        model.setTagGAScreenName("order refund example image");
        // setLoadUrl has already opened the query with "?", so these parameters join with "&";
        // with a reasonId of 3, for example, the URL ends in
        // "&appChannel=<channel>&loading=1&reasonId=3".
        StringBuilder url = new StringBuilder(setLoadUrl(context, URL_PHOTO_EXAMPLE))
                .append("&loading=1").append("&reasonId=").append(reasonId);
        model.setUrl(url.toString());
        return model;
    }

    public Jump2WebViewDisplayModel getJollyPayAgreementModel(Context context, String url){
        model.setTitle(context.getString(R.string.bind_credit_card_agreement_title));
        model.setPageCode((short) 99);
        model.setTagGAScreenName("bindCreditCard");
        // The caller's URL is used as is, with no client parameters appended.
        model.setUrl(url);
        return model;
    }

    /**
     * 加载活动页面：在url的基础上，拼接上客户端的基本信息，例如版本号，语言id，渠道号等
     * @param context 应用程序上下文
     * @param url 活动页面url，不包含基本信息
     */
    private String setLoadUrl(Context context, String url){
        // Always starts the query with "?", so the base URL must not have a query of its own; for
        // example, "X" becomes
        // "X?appVersion=<ver>&terminalType=1&lang=<lang>&channel=<ch>&appTypeId=<id>&appChannel=<ch>".
        StringBuilder resultUrl = new StringBuilder(url);
        //拼接参数，标记当前客户端的版本号
        resultUrl.append("?appVersion=").append(ToolApp.getCurrentVerName(context));
        //标识当前的终端类型 1:android
        resultUrl.append("&terminalType=").append(VALUE_TERMINAL_TYPE);
        //拼接当前语言对应的id
        resultUrl.append("&lang=").append(UserPreferences.getInstance().getLanguage());
        //拼接当前渠道号
        resultUrl.append("&channel=").append(ToolApp.getEnvHome().getChannel());
        //拼接子渠道id
        byte appTypeId = ToolApp.getEnvHome().getAppTypeId();
        // The byte is appended as its decimal value.
        resultUrl.append("&appTypeId=").append(appTypeId);
        //拼接appChannel，取值与channel相同
        resultUrl.append("&appChannel=").append(ToolApp.getEnvHome().getChannel());
        return resultUrl.toString();
    }

}
