/*
 * Bundles a Locale with the two identifiers the app keeps for a language; all three fields are
 * final, set once in the constructor and only read afterwards.
 */
package com.selritix.jollychic.base.logic.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Locale;

/**
 * One language the app can switch to: the Locale it sets (language plus optional country), the
 * id stored in UserPreferences and the code sent to the server.
 */
public class LanguageModel {

    private final Locale locale;
    private final int languageId;
    private final String languageName;

    /**
     * @param language     locale language code, e.g. "ar" or "in"
     * @param country      locale country, or null for none
     * @param languageId   id stored in the preferences (BusinessLanguage.LANGUAGE_ID_*)
     * @param languageName code sent to the server (BusinessLanguage.LANGUAGE_CODE_*)
     */
    public LanguageModel(@NonNull String language, @Nullable String country, int languageId, String languageName) {
        // TextUtils.isEmpty treats null and "" alike, so ("ar", null) and ("ar", "") both give the
        // language-only locale ar, while ("ar", "SA") gives ar_SA.
        this.locale = TextUtils.isEmpty(country) ? new Locale(language) : new Locale(language, country);
        this.languageId = languageId;
        this.languageName = languageName;
    }

    @NonNull
    public Locale getLocale() {
        return locale;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    @Override
    public String toString() {
        // Prints, for example, LanguageModel{locale=ar_SA, languageId=1, languageName='ar'}.
        return "LanguageModel{locale=" + locale + ", languageId=" + languageId + ", languageName='" + languageName + "'}";
    }
}
