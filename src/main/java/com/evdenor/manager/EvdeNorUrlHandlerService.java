/*
 * Runs as a JobIntentService. onHandleWork reads the stored action URI from the intent on the
 * worker thread, makes sure the SDK is set up, and posts the real work to the main thread. There
 * it either builds an in-app message from the URI's query with toMessage and shows it, or passes
 * the whole text on for deep-link handling.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;

import com.evdenor.manager.iam.IamMessage;
import com.evdenor.manager.iam.IamStyle;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Carries out the action URI a push stored for an event ("evdenor_uri"): an in-app message URI
 * (pio-&lt;app id&gt;://show_iam?content=..&amp;url=..&amp;style=ALERT|FULLSCREEN|BANNER) shows the
 * message; any other URI is handed to the {@link DeepLinkHandler}.
 */
public class EvdeNorUrlHandlerService extends JobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        final Context context = getApplicationContext();
        String uriText = intent.getStringExtra("evdenor_uri");
        Logger.debug("PIOUHS " + intent.getStringExtra("evdenor_event_type") + ": " + uriText);
        // An intent without a URI does nothing, not even SDK setup.
        if (TextUtils.isEmpty(uriText)) {
            return;
        }
        EvdeNorManager.getInstance(context);
        final String link = uriText;
        final Uri uri = Uri.parse(uriText);
        // Both paths start activities, the presenter may start an AsyncTask and link resolution
        // reads the WebView user agent, so they run on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (PushUtils.isIamViewUri(context, uri)) {
                    new InAppMessagePresenter(context).showMessage(toMessage(uri));
                } else {
                    DeepLinkHandler.INSTANCE.handleUri(link);
                }
            }
        });
    }

    static IamMessage toMessage(Uri uri) {
        // A missing or malformed url parameter leaves url null; the message is still built from
        // its content.
        URL url = null;
        String link = uri.getQueryParameter("url");
        if (!TextUtils.isEmpty(link)) {
            try {
                url = new URL(link);
            } catch (MalformedURLException e) {
                Logger.warn("PIOUHS bad message url: " + link);
            }
        }
        String style = uri.getQueryParameter("style");
        // Without a style the message is shown as an ALERT; any other value is mapped by
        // PushUtils.toIamStyle.
        IamStyle iamStyle = TextUtils.isEmpty(style) ? IamStyle.ALERT : PushUtils.toIamStyle(style);
        return new IamMessage(uri.getQueryParameter("content"), url, iamStyle);
    }
}
