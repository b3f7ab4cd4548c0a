/*
 * Maps between device locales, stored language IDs and app locales, applies the chosen locale to
 * contexts and resources, and adjusts views for right-to-left languages. The current language is
 * read from UserPreferences as a numeric ID. The supported languages are built lazily from the app
 * config and cached in a static list. At startup processLanguageConfig either detects the device
 * locale and saves the matching language, or reapplies the saved ID, and changeContext4Language
 * returns a context carrying the saved language's locale. The RTL helpers check for Arabic or
 * Persian on each call and flip layout direction, text gravity and drawable sides.
 */
package com.selritix.jollychic.base.manager.language;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.LocaleList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.logic.model.LanguageModel;
import com.selritix.jollychic.base.tool.ToolApp;

import java.util.ArrayList;
import java.util.Locale;

/** 多语言管理类 */
public class BusinessLanguage {

    /**
     * Numeric IDs saved in UserPreferences and matched against LanguageModel.getLanguageId; they
     * are not consecutive, so do not treat them as list indexes.
     */
    public static final int LANGUAGE_ID_ENGLISH   = 0;
    public static final int LANGUAGE_ID_ARABIC    = 1;
    public static final int LANGUAGE_ID_FRENCH    = 3;
    public static final int LANGUAGE_ID_TURKEY    = 9;
    public static final int LANGUAGE_ID_ZH_TW     = 8;
    public static final int LANGUAGE_ID_PERSIA    = 11;
    public static final int LANGUAGE_ID_JAPANESE  = 5;
    public static final int LANGUAGE_ID_POLISH    = 6;
    public static final int LANGUAGE_ID_INDONESIAN = 12;
    public static final int LANGUAGE_ID_RUSSIAN= 14;
    public static final int LANGUAGE_ID_VIETNAMESE= 15;

    /**
     * Codes passed as the last LanguageModel constructor argument; the Traditional Chinese one
     * carries a script tag rather than a plain language code.
     */
    public static final String LANGUAGE_CODE_EN         = "en";
    public static final String LANGUAGE_CODE_AR         = "ar";
    public static final String LANGUAGE_CODE_FA         = "fa";
    public static final String LANGUAGE_CODE_FR         = "fr";
    public static final String LANGUAGE_CODE_TR         = "tr";
    public static final String LANGUAGE_CODE_TW         = "zh-Hant";
    public static final String LANGUAGE_CODE_JA         = "ja";
    public static final String LANGUAGE_CODE_PL         = "pl";

    public static final String LANGUAGE_CODE_ID = "id";//印尼语
    public static final String LANGUAGE_CODE_RU = "ru";//俄语
    public static final String LANGUAGE_CODE_VI = "vi";//越南语

    /**
     * Filled on first lookup and reused afterwards for as long as it is non-empty.
     */
    private static ArrayList<LanguageModel> mSupportLanguageList;

    /** 当前语言是否需要RTL */
    public static boolean isLanguageNeedRTL() {
        //阿语环境,波斯语环境
        return isLanguageArab() || isLanguageFa();
    }

    /**
     * Each of these checks reads the saved ID on every call, so its result follows a saved change
     * at once.
     */
    public static boolean isLanguageArab() {
        return UserPreferences.getInstance().getLanguage() == LANGUAGE_ID_ARABIC;
    }

    public static boolean isLanguageFa() {
        return UserPreferences.getInstance().getLanguage() == LANGUAGE_ID_PERSIA;
    }

    public static boolean isLanguageTr() {
        return UserPreferences.getInstance().getLanguage() == LANGUAGE_ID_TURKEY;
    }

    public static boolean isLanguageId() {
        return UserPreferences.getInstance().getLanguage() == LANGUAGE_ID_INDONESIAN;
    }

    /**************************************  切换APP语言  ******************************************/

    public static void processLanguageConfig(Context context, boolean isConfigurationChanged) {
        // True reapplies the stored language without changing preferences; false detects the
        // language from the device locale and overwrites the stored one.
        if (isConfigurationChanged) {
            changeLanguageConfigById(context);
        } else {
            changeLanguageConfig4First(context);
        }
    }

    /** 进入APP第一次进入取手机配置 */
    private static void changeLanguageConfig4First(Context context) {
        LanguageModel language;

        // From API 24 the first entry of the user's locale list is the preferred locale; older
        // versions expose a single default locale.
        if (Build.VERSION.SDK_INT >= 24) {
            language = createLanguageModelByLocale(LocaleList.getDefault().get(0));
        } else {
            language = createLanguageModelByLocale(Locale.getDefault());
        }

        // An unsupported device locale has already fallen back to the config language, so that
        // language is both applied and saved.
        updateApplicationLanguageConfiguration(context, language.getLocale());

        saveLanguageConfig(language);
    }

    /** 进入APP只切换语言id对应配置的语种 */
    public static void changeLanguageConfigById(Context context) {
        // An unknown stored ID falls back to the config language, which createLanguageModelById
        // also saves back.
        updateApplicationLanguageConfiguration(context,
                createLanguageModelById(UserPreferences.getInstance().getLanguage()).getLocale());
    }

    /** 保存上下文配置的语言 */
    public static void saveLanguageConfig(LanguageModel language) {
        UserPreferences.getInstance()
                .setLanguage(language.getLanguageId())
                .setLanguageName(language.getLanguageName())
                .commit();
    }

    /** 更新当前上下文语言 */
    private static Context updateLanguageConfiguration(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        // Changes the process-wide default locale as well, so Locale-dependent formatting
        // elsewhere follows the app language.
        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);

            changeLocaleList(locale, configuration);

            // From API 17 the passed context is left unchanged and a new context with the updated
            // configuration is returned; callers must use the returned one.
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;

            // Before API 17 the resources are updated in place and the same context is returned.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return context;
    }

    /** 更新应用的语言配置 */
    private static void updateApplicationLanguageConfiguration(Context context, Locale locale) {
        // Targets the application context's resources rather than those of the context passed in.
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();

        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);

            changeLocaleList(locale, configuration);

        } else {

            configuration.locale = locale;
        }

        // Unlike updateLanguageConfiguration, resources are updated in place on every API level,
        // because no new context is returned here.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @NonNull
    private static synchronized ArrayList<LanguageModel> getSupportLanguageListOrCreateIfEmpty() {
        // Rebuilt only when null or empty; synchronized so two first callers do not build the list
        // twice.
        if (ListUtils.isEmpty(mSupportLanguageList)) {
            // The config picks the set: single language gives only the config language, dual adds
            // Arabic, otherwise the full list follows. The config language always comes first, so
            // it wins any ID or language match ahead of the fixed entries.
            if (ToolApp.getConfig().isSingleLanguage()) {
                mSupportLanguageList = new ArrayList<>(1);
                mSupportLanguageList.add(ToolApp.getConfig().getLanguageModel());
            } else if (ToolApp.getConfig().isDualLanguage()) {
                mSupportLanguageList = new ArrayList<>(2);
                mSupportLanguageList.add(ToolApp.getConfig().getLanguageModel());
                mSupportLanguageList.add(new LanguageModel(LANGUAGE_CODE_AR, null,
                        LANGUAGE_ID_ARABIC, LANGUAGE_CODE_AR));
            } else {
                mSupportLanguageList = new ArrayList<>(5);
                mSupportLanguageList.add(ToolApp.getConfig().getLanguageModel());
                mSupportLanguageList.add(new LanguageModel(LANGUAGE_CODE_AR, null,
                        LANGUAGE_ID_ARABIC, LANGUAGE_CODE_AR));
                mSupportLanguageList.add(new LanguageModel(LANGUAGE_CODE_TR, null,
                        LANGUAGE_ID_TURKEY, LANGUAGE_CODE_TR));
                // Taiwan and Hong Kong both map to LANGUAGE_ID_ZH_TW; a lookup by that ID returns
                // the Taiwan entry because it comes first.
                mSupportLanguageList.add(new LanguageModel("zh", "TW",
                        LANGUAGE_ID_ZH_TW, LANGUAGE_CODE_TW));
                mSupportLanguageList.add(new LanguageModel("zh", "HK",
                        LANGUAGE_ID_ZH_TW, LANGUAGE_CODE_TW));
                mSupportLanguageList.add(new LanguageModel(LANGUAGE_CODE_PL, null,
                        LANGUAGE_ID_POLISH, LANGUAGE_CODE_PL));
                mSupportLanguageList.add(new LanguageModel("in", null,
                        LANGUAGE_ID_INDONESIAN, LANGUAGE_CODE_ID));//Locale中印尼语码为 in
                mSupportLanguageList.add(new LanguageModel(LANGUAGE_CODE_JA, null,
                        LANGUAGE_ID_JAPANESE, LANGUAGE_CODE_JA));
                mSupportLanguageList.add(new LanguageModel(LANGUAGE_CODE_FR, null,
                        LANGUAGE_ID_FRENCH, LANGUAGE_CODE_FR));
                mSupportLanguageList.add(new LanguageModel(LANGUAGE_CODE_RU, null,
                        LANGUAGE_ID_RUSSIAN, LANGUAGE_CODE_RU));
                mSupportLanguageList.add(new LanguageModel(LANGUAGE_CODE_VI, null,
                        LANGUAGE_ID_VIETNAMESE, LANGUAGE_CODE_VI));
            }
        }

        return mSupportLanguageList;
    }

    @NonNull
    private static LanguageModel createLanguageModelByLocale(Locale locale) {
        // Returns the first entry in list order whose language matches, so list order decides
        // ties.
        for (LanguageModel model : getSupportLanguageListOrCreateIfEmpty()) {

            // 中文需要细分繁体和简体
            // 根据language,country进行匹配.TW ,HK对应繁体,其它返回预设值
            if (isMatchLanguage(locale, model)
                    && "zh".equals(locale.getLanguage())) {

				// For Chinese the country must match too: zh_TW and zh_HK pick their entries,
				// while zh_CN matches neither and ends at the config default.
				if (locale.getCountry().equals(model.getLocale().getCountry())) {
					return model;
				}

            } else {

                if (isMatchLanguage(locale, model)) {
                    return model;
                }
            }
        }

        // No supported match, so the config language is returned; unlike createLanguageModelById,
        // nothing is saved here.
        LanguageModel language = ToolApp.getConfig().getLanguageModel();
        return language;
    }

    @NonNull
    public static LanguageModel createLanguageModelById(int languageId) {
        for (LanguageModel model : getSupportLanguageListOrCreateIfEmpty()) {
            // Linear scan in list order; duplicate IDs resolve to the earliest entry.
            if (languageId == model.getLanguageId()) {
                return model;
            }
        }

        // An unknown ID, for example a stored ID outside the supported set, is replaced by the
        // config language, and that choice is persisted at once.
        LanguageModel language = ToolApp.getConfig().getLanguageModel();
        saveLanguageConfig(language);

        return language;
    }

    private static boolean isMatchLanguage(Locale locale, LanguageModel language) {
        // Compares only the language part, so en_US matches an en entry; a null locale or model
        // never matches.
        return locale != null && language != null
                && locale.getLanguage().equals(language.getLocale()
                .getLanguage());
    }

    /** 设置控件的布局方向 */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void setLayoutDirection4Language(View view) {
        // Sets an explicit direction instead of inheriting, so the view follows the app language
        // whatever its parent uses.
        if (isLanguageNeedRTL()) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    //根据语言方向设置文字对齐
    public static void changeGravity4RTL(TextView... textViews) {
        for (TextView textview : textViews) {
            if (textview != null) {
                if (isLanguageNeedRTL()) {
                    // Absolute RIGHT and LEFT gravity are used, so alignment follows the app
                    // language and not the view's own layout direction.
                    textview.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {
                    textview.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }
        }
    }

    //与changeGravity4RTL相反的对齐方式
    public static void changeGravity4SpecialRTL(TextView... textViews) {
        for (TextView textview : textViews) {
            if (textview != null) {
                // Mirror of changeGravity4RTL, for text that should sit on the opposite side.
                if (isLanguageNeedRTL()) {
                    textview.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                } else {
                    textview.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
            }
        }
    }

    public static void changeDrawablePosition4RTL(TextView textView, Drawable drawable) {
        if (textView != null) {
            if (isLanguageNeedRTL()) {
                // Puts the drawable on the reading-start side, right in RTL and left otherwise;
                // any other compound drawables on the view are cleared.
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
    }

    public static void setDrawableRight4RTL(TextView textView,
                                            @Nullable Drawable drawable) {
        if (textView != null) {
            if (isLanguageNeedRTL()) {
                // Opposite of changeDrawablePosition4RTL, placing the drawable on the trailing
                // side; a null drawable clears all compound drawables.
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else{
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        }
    }

    public static Context changeContext4Language(Context context) {
        // The stored ID is resolved first, falling back to and saving the config language, and the
        // caller must use the returned context.
        LanguageModel language = createLanguageModelById(UserPreferences.getInstance().getLanguage());
        context = BusinessLanguage.updateLanguageConfiguration(context, language.getLocale());
        return context;
    }

    private static void changeLocaleList(Locale locale, Configuration configuration) {
        // Below API 24 there is no LocaleList, so only setLocale applies; from 24 the list holds
        // just this locale, replacing the default list and the configuration's locales.
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        }
    }
}
