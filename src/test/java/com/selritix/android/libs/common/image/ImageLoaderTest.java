/*
 * Loads images served by ShopServer into an ImageView through ImageLoader's builder, passing a
 * placeholder and an error drawable, and checks what the view ends up showing. load() builds,
 * attaches and lays out the view before into() runs. Each test then drives the main looper with
 * AppHost.runUntil until the drawable changes. The drawables are told apart by type and colour:
 * GradientDrawable colours for the placeholder and the error, and a pixel of a BitmapDrawable for
 * the loaded image.
 */
package com.selritix.android.libs.common.image;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.ShopServer;

/** The libs job: an image from the server loads into an ImageView with the placeholder and error the caller passes. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private static ShopServer server;

    @BeforeClass
    public static void startServer() {
        // AppHost.server() starts one server per JVM and sets the properties the app reads, so it
        // runs in @BeforeClass, before any test builds an activity.
        server = AppHost.server();
    }

    /** A sized ImageView on a screen, loaded as callers do. */
    private static ImageView load(String url) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        // The view is measured and laid out at exactly 120 by 120 px before the load, so into()
        // gets a view with a non-zero size.
        view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 120, 120);
        ImageLoader.getInstance().load(url).with(activity).placeholder(R.drawable.bg_default_download).error(R.drawable.ic_error).into(view);
        return view;
    }

    private static int colourOf(Drawable drawable) {
        // The cast throws ClassCastException for any other drawable type, so a wrong drawable
        // fails the test instead of yielding a colour.
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    @Test
    public void anImageFromTheServerReplacesThePlaceholder() {
        ImageView view = load(server.baseUrl() + "/img/g101a");
        // This is read straight after load(), before the looper has run, so the placeholder must
        // already be set synchronously by into().
        assertEquals(0xFFF5F5F5, colourOf(view.getDrawable())); // the placeholder while it loads

        assertTrue(AppHost.runUntil(() -> view.getDrawable() instanceof BitmapDrawable, 10000));
        // The pixel at (10, 10) of the decoded bitmap must equal the served colour exactly, alpha
        // included.
        assertEquals(Color.parseColor("#d81b60"), ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(10, 10));
    }

    @Test
    public void anImageThatCannotBeHadShowsTheErrorDrawable() {
        ImageView view = load(server.baseUrl() + "/api/no-such-image.png");

        // Both type and colour are required, because the placeholder is also a GradientDrawable;
        // only the 0xFFCCCCCC colour tells the error drawable apart.
        assertTrue(AppHost.runUntil(() -> view.getDrawable() instanceof GradientDrawable && colourOf(view.getDrawable()) == 0xFFCCCCCC, 10000));
    }
}
