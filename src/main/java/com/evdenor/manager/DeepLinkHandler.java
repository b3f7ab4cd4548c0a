package com.evdenor.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The single point where the deeplink is resolved after it is parsed from tracking url.
 * <p>
 * It uses the webkit user agent to resolve a pub-web url (if needed). It then either forwards
 * the deeplink to the listeners (if web url execution is enabled) or opens the link directly.
 * <p>
 */
public enum DeepLinkHandler implements StringCallback {

    INSTANCE;

    private Context context;
    private PersistenceManager storage;

    private List<DeepLinkListener> listeners;

    private String customUri;

    private String mobileDeepLinkUrl;

    private String webLinkUrl;

    /**
     * Error reason to fallback on.
     */
    private String errorReason;

    /**
     * Initialize the handler.
     */
    public void init(Context context) {
        this.context = context;
        this.storage = new PersistenceManager(context);
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        WebLinkRequest.getInstance().init(context);
    }

    /**
     * Entry point to the tracking Url.
     * <p>
     * Callback: onLinkResolved or onLinkFallback depending on the parsing result.
     *
     * @param url Responsys Url
     */
    public void handleUri(String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.error("PIORHH fDFWU Url is empty");
        } else {
            // Stored before branching so fallback callbacks report the originally received link.
            customUri = url;
            mobileDeepLinkUrl = null;
            webLinkUrl = null;
            errorReason = null;
            if (isCustomUri(url)) {
                Logger.debug("PIORHH fDUFW custom uri: " + url);
                // When web URL execution is enabled, listeners decide what to open instead of this
                // handler.
                if (isResponsysEnabled()) {
                    notifyListeners(true);
                } else {
                    openUri(url);
                }
            } else {
                Logger.debug("PIORHH fDUFW non-custom uri: " + url);
                resolveWebUrl(url);
            }
        }
    }

    /**
     * Resolves Responsys WeblinkURL in advance to determine if it needs to be opened.
     */
    private void resolveWebUrl(final String url) {
        if (isPubWebUrl(url)) {
            Logger.debug("PIORHH fDFWU Resolving pub-web url: " + url);
            // Registered only for the duration of this resolution; both callbacks remove it.
            WebLinkRequest.getInstance().addListener(this);
            WebLinkRequest.getInstance().resolveUrl(url);
        } else {
            Logger.debug("PIORHH fDFWU " + url + " is not a Responsys pub-web Url");
            if (isResponsysEnabled()) {
                notifyListeners(false);
            } else {
                openUri(url);
            }
        }
    }

    /**
     * Opens the uri
     */
    public void openUri(String uri) {
        Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK is needed because the context may not be an Activity.
        openUrl.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            openUrl.addFlags(Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS);
        }

        try {
            context.startActivity(openUrl);
        } catch (ActivityNotFoundException exception) {
            Logger.error("Incorrect Custom URI link: " + uri);
            Logger.debug("PIORHH oU No application found to handle " + uri);
            Logger.debug("PIORHH oU " + exception.getMessage());
        }
    }

    /**
     * Checks whether the url path is /pub/pacc or /pub/pcc.
     */
    private boolean isPubWebUrl(String urlString) {
        boolean isPubWebUrl = false;
        Uri uri = Uri.parse(urlString);
        Logger.debug("PIORHH iPWU url: " + urlString);
        if (uri != null) {
            String path = uri.getPath();
            Logger.debug("PIORHH iPWU url path: " + path);
            // Path must match exactly, ignoring case; a trailing slash or extra segments do not
            // match.
            isPubWebUrl = !TextUtils.isEmpty(path) && ("/pub/pacc".equalsIgnoreCase(path) ||
                    "/pub/pcc".equalsIgnoreCase(path));
        }
        return isPubWebUrl;
    }

    private boolean isCustomUri(String urlString) {
        boolean isCustomUri = false;
        Uri uri = Uri.parse(urlString);
        if (uri != null) {
            String scheme = uri.getScheme();
            Logger.debug("PIORHH iCU uri: " + uri + ", scheme: " + scheme);
            // No scheme, http or https means a web URL; anything else, such as "myapp", is custom.
            isCustomUri = !(TextUtils.isEmpty(scheme) ||
                    "http".equalsIgnoreCase(scheme) ||
                    "https".equalsIgnoreCase(scheme));
        }

        return isCustomUri;
    }

    /**
     * Checks whether Responsys web url execution is enabled.
     */
    public boolean isResponsysEnabled() {
        // Throws NullPointerException if init was not called before handling a link.
        return storage.getBoolean("executeRsysWebUrl");
    }

    /**
     * Last step to notify the callback with actual substitution of values back with the received
     * Url.
     */
    private void notifyListeners(boolean isDeepLinkProcessed) {
        Logger.verbose("PIORHH nL success: " + isDeepLinkProcessed);
        if (listeners == null) {
            Logger.error("PIORHH nL call init first");
        } else {
            Logger.verbose("PIORHH nL listener count: " + listeners.size());
            for (DeepLinkListener listener : listeners) {
                Logger.verbose("PIORHH nL listener: " + listener);
                if (isDeepLinkProcessed) {
                    listener.onLinkResolved(customUri, mobileDeepLinkUrl, webLinkUrl);
                } else {
                    listener.onLinkFallback(customUri, errorReason);
                }
            }
        }
    }

    /**
     * Callback for WebLink request success.
     */
    @Override
    public void onSuccess(String response) {
        WebLinkRequest.getInstance().removeListener(this);
        if (TextUtils.isEmpty(response)) {
            Logger.debug("PIORHH oS empty response received");
            errorReason = "Empty Response Payload";
            if (isResponsysEnabled()) {
                notifyListeners(false);
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                mobileDeepLinkUrl = PushUtils.optString(jsonObject, "mobileDeepLinkUrl");
                webLinkUrl = PushUtils.optString(jsonObject, "webLinkUrl");
                Logger.verbose("PIORHH oS Deeplink: " + mobileDeepLinkUrl + ", Weblink: "
                        + webLinkUrl);
                if (isResponsysEnabled()) {
                    notifyListeners(true);
                } else {
                    // The mobile deep link is preferred; the web link is opened only when it is
                    // empty, and nothing opens if both are.
                    if (!TextUtils.isEmpty(mobileDeepLinkUrl)) {
                        openUri(mobileDeepLinkUrl);
                    } else if (!TextUtils.isEmpty(webLinkUrl)) {
                        openUri(webLinkUrl);
                    }
                }
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
                errorReason = e.getMessage();
                if (isResponsysEnabled()) {
                    notifyListeners(false);
                }
            }
        }
    }

    /**
     * Callback for error during WebLink request.
     */
    @Override
    public void onFailure(String error) {
        Logger.debug("PIORHH oF reason: " + error);
        WebLinkRequest.getInstance().removeListener(this);
        errorReason = error;
        if (isResponsysEnabled()) {
            notifyListeners(false);
        }
    }
}
