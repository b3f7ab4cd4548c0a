/*
 * Downloads an image on a background thread and hands the decoded Bitmap to a listener on the UI
 * thread. doInBackground uses only the first URL passed to execute, and onPostExecute forwards to
 * deliverBitmap, which logs and then calls the listener if one is set. A malformed URL, a
 * connection failure or an undecodable stream all lead to null being delivered.
 */
package com.evdenor.manager.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.evdenor.manager.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

    public interface BitmapListener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * May be null; it must be set before the download finishes, because deliverBitmap reads it
     * only at that point.
     */
    private BitmapListener listener;

    @Override
    protected Bitmap doInBackground(String... urls) {
        return downloadBitmap(urls);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        deliverBitmap(bitmap);
    }

    public void setListener(BitmapListener listener) {
        this.listener = listener;
    }

    protected Bitmap downloadBitmap(String... urls) {
        // Open connection to given URL
        try {
            URL url = new URL(urls[0]);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            // Only connection setup is bounded at 5000 ms; no read timeout is set, so a stalled
            // response can block the background thread.
            conn.setConnectTimeout(5000);
            conn.connect();
            return BitmapFactory.decodeStream(conn.getInputStream());
        } catch (MalformedURLException muex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(muex);
        } catch (IOException ioex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ioex);
        }
        return null;
    }

    protected void deliverBitmap(Bitmap image) {
        super.onPostExecute(image);
        Logger.verbose("PIOGIT oPE Image: " + image);
        Logger.verbose("PIOGIT oPE DL: " + listener);
        if (listener != null) {
            listener.onBitmapLoaded(image);
        }
    }
}
