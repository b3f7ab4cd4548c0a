// Stand-in for Twitter Kit's TweetComposer (not served by any registry): builds a share intent
// with the text (and image) for the Twitter app when it is installed, otherwise for any app that
// takes ACTION_SEND, through the system chooser.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TweetComposer {

    private static final String TWITTER_PACKAGE = "com.twitter.android";

    public static class Builder {

        private final Context context;
        private String text;
        private Uri imageUri;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context;
        }

        public Builder text(String text) {
            if (text == null) {
                throw new IllegalArgumentException("text must not be null.");
            }
            this.text = text;
            return this;
        }

        public Builder image(Uri imageUri) {
            if (imageUri == null) {
                throw new IllegalArgumentException("imageUri must not be null.");
            }
            this.imageUri = imageUri;
            return this;
        }

        public Intent createIntent() {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
            if (imageUri != null) {
                send.putExtra(Intent.EXTRA_STREAM, imageUri);
                send.setType("image/*");
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                send.setType("text/plain");
            }
            Intent toTwitter = new Intent(send).setPackage(TWITTER_PACKAGE);
            if (toTwitter.resolveActivity(context.getPackageManager()) != null) {
                return toTwitter;
            }
            // Twitter Kit falls back to its web tweet page in a browser here, not to a chooser.
            return Intent.createChooser(send, null);
        }
    }
}
