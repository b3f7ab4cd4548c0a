/*
 * Gives the home page a local edition JSON by passing each request straight to one
 * HomeSaleJsonProvider. The helper creates that provider once and keeps it, so both getters use
 * the same instance.
 */
package com.selritix.jollychic.ui.sale.home;

/**
 * Local copy of the home edition, shown while the live edition loads or when it cannot be
 * loaded: the bundled payload of HomeSaleJsonProvider, one per language.
 */
public class HomeCacheHelper {

    private final HomeSaleJsonProvider jsonProvider = new HomeSaleJsonProvider();

    /** The local home edition JSON for the non-Arabic languages. */
    public String getLocalEdtion() {
        return jsonProvider.getEnglishHomeJson();
    }

    /** The local home edition JSON for Arabic. */
    public String getLocalEdtionArab() {
        return jsonProvider.getArabicHomeJson();
    }
}
