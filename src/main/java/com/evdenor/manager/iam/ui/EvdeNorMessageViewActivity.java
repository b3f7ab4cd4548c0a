/*
 * Builds its whole layout in code from three intent extras: the content, an optional URL and a
 * style name. onCreate picks the style, adds the content view and the button row, sets the content
 * view and then resizes the window to fit the style. Open passes the URL to whatever app handles
 * it and closes the message; Close only closes it.
 */
package com.evdenor.manager.iam.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdenor.manager.Logger;
import com.evdenor.manager.PushUtils;
import com.evdenor.manager.iam.IamStyle;

/**
 * Shows an in-app message (extras "content", "url", "type") in its style: an ALERT in the middle
 * of the screen, a BANNER at the top, or FULLSCREEN. HTML content goes into a WebView, plain text
 * into a TextView. Its buttons: "Open" (when the message has a URL) opens the URL, "Close" closes
 * the message.
 */
public class EvdeNorMessageViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before any content is set, which setContentView below does; asking afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        final String url = intent.getStringExtra("url");
        String type = intent.getStringExtra("type");
        // An empty type is not parsed, and a null from toIamStyle also falls back to ALERT below.
        IamStyle style = TextUtils.isEmpty(type) ? null : PushUtils.toIamStyle(type);
        if (style == null) {
            style = IamStyle.ALERT;
        }
        Logger.verbose("PIOMVA show " + style + ": " + content);

        int padding = PushUtils.dpToPx(this, 16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        // Content counts as HTML only when its first non-blank character is '<', as in "
        // <b>Hi</b>"; anything else, null included, is shown as plain text.
        boolean html = content != null && content.trim().startsWith("<");
        if (html) {
            WebView webView = new WebView(this);
            // The URL serves as the base that relative links and resources in the HTML resolve
            // against.
            webView.loadDataWithBaseURL(url, content, "text/html", "UTF-8", null);
            // For FULLSCREEN the view gets height 0 and weight 1, so it fills all space above the
            // button row; other styles wrap their content.
            root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    style == IamStyle.FULLSCREEN ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                    style == IamStyle.FULLSCREEN ? 1f : 0f));
        } else {
            TextView text = new TextView(this);
            text.setText(content == null ? "" : content);
            text.setTextColor(Color.BLACK);
            text.setTextSize(16);
            root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    style == IamStyle.FULLSCREEN ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                    style == IamStyle.FULLSCREEN ? 1f : 0f));
        }

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        // An empty or absent URL gets no Open button, so openUrl never sees an empty string.
        if (!TextUtils.isEmpty(url)) {
            Button open = new Button(this);
            open.setText("Open");
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(url);
                    finish();
                }
            });
            buttons.addView(open);
        }
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buttons.addView(close);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // Changed after setContentView on the existing window: every style is full width, and only
        // height and gravity differ.
        WindowManager.LayoutParams window = getWindow().getAttributes();
        switch (style) {
            case FULLSCREEN:
                window.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.height = ViewGroup.LayoutParams.MATCH_PARENT;
                break;
            case BANNER:
                window.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.gravity = Gravity.TOP;
                break;
            // Reached only by ALERT, the one style not handled above.
            default:
                window.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.gravity = Gravity.CENTER;
                break;
        }
        getWindow().setAttributes(window);
    }

    private void openUrl(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starts the viewer in its own task, since this activity finishes right after the call.
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(view);
        } catch (ActivityNotFoundException e) {
            Logger.error("PIOMVA no application found to open " + url);
        }
    }
}
