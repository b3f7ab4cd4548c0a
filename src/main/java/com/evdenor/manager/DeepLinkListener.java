package com.evdenor.manager;

/**
 * Callback listener for deeplink handling result
 */
public interface DeepLinkListener {

    /**
     * Callback after the deeplink has resolved.
     *
     * @param customUri       the custom URI received in notification tracking link
     * @param mobileDeepLinkUrl deeplink from weblink API call
     * @param webLinkUrl      web tracking link from weblink API call
     */
    void onLinkResolved(String customUri, String mobileDeepLinkUrl, String webLinkUrl);

    /**
     * Callback when we need to fall back to either recording event or opening native url.
     *
     * @param customUri the custom URI received in notification tracking link
     * @param errorReason error message for failure
     */
    void onLinkFallback(String customUri, String errorReason);
}
