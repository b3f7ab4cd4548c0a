// Stand-in for the font library's configuration (not served by any registry): the default font
// (setUrl: an asset path such as "font/Lato-Regular.ttf") and the view attribute that names a
// font per view (setFontPath: an attr id such as R.attr.fontPath). ContextWrapperHelper applies
// them to the text views an activity inflates.
package config;

import android.support.annotation.AttrRes;

public final class ConfigInitializer {

    private static volatile ConfigInitializer config;

    private final String url;
    private final int fontPathAttrId;

    private ConfigInitializer(Builder builder) {
        url = builder.url;
        fontPathAttrId = builder.fontPathAttrId;
    }

    public static void setConfig(ConfigInitializer newConfig) {
        config = newConfig;
    }

    /** The configuration set last, or null when none is. */
    public static ConfigInitializer get() {
        return config;
    }

    /** Asset path of the default font; null or empty for none. */
    public String getUrl() {
        return url;
    }

    /** Attribute whose value (an asset path) names a view's own font; 0 for none. */
    public int getFontPathAttrId() {
        return fontPathAttrId;
    }

    public static class Builder {

        private String url;
        private int fontPathAttrId;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setFontPath(@AttrRes int fontPathAttrId) {
            this.fontPathAttrId = fontPathAttrId;
            return this;
        }

        public ConfigInitializer build() {
            return new ConfigInitializer(this);
        }
    }
}
