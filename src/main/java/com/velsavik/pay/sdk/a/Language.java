/*
 * Supported language constants, each holding its uppercase two-letter code string.
 */
package com.velsavik.pay.sdk.a;

public enum Language {

    AR("AR"), EN("EN"), FR("FR"), RU("RU"), ID("ID");


    public String language;

    Language(String v) {

        language = v;
    }
}
