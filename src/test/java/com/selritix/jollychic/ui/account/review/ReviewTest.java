package com.selritix.jollychic.ui.account.review;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.R;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.ui.widget.brith.WheelView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stub.server.ShopStore;

/** Order detail → Write a review → the order's goods → a review with rating, size, tags and photos (an empty one refused); the goods' review list. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void reviewWrittenWithRatingSizeTagsAndPhotos() throws Exception {
        Activity screen = Screens.launch();
        signIn();
        screen = Screens.openLink(screen, "markavip://order/5001");
        click(screen, "tv_order_detail_review");
        screen = AppHost.follow(screen, 3000);
        ImageView goodsPicture = (ImageView) find(screen, "iv_review_goods"); // the goods' picture loaded under the server's picture root, not the grey placeholder
        assertTrue(dump(screen), AppHost.runUntil(() -> goodsPicture.getDrawable() instanceof BitmapDrawable, 5000));
        clickText(screen, "Write a review");
        screen = AppHost.follow(screen, 3000);
        // saved with no stars: refused
        click(screen, "menu_save");
        AppHost.runUntil(() -> false, 500);
        assertEquals("Please choose a star rating", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // five stars (a tap at the bar's end), two tags, a few words
        View stars = find(screen, "rb_review_rate");
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() - 1, stars.getHeight() / 2f, 0));
        assertTrue(dump(screen), dump(screen).contains("tv_review_rate_tip AppCompatTextView \"Excellent\""));
        clickText(screen, "True to size");
        AppHost.runUntil(() -> false, 400); // the app drops a second tap on the same kind of view within 350 ms
        clickText(screen, "Nice colour");
        type(screen, "et_review_content", "Lovely dress, fits well");

        // a photo from the camera: the camera's part writes the picture where the app asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AdapterView<?> photos = (AdapterView<?>) find(screen, "gv_review_photo");
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        AppHost.runUntil(() -> false, 300);
        clickText(screen, screen.getString(R.string.take_photo));
        AppHost.runUntil(() -> false, 300);
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(providerFile(output))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppHost.runUntil(() -> false, 3000);
        // my measurements: the size rows, a height picked on the wheel
        click(screen, "cb_review_user_size");
        AppHost.runUntil(() -> false, 500);
        click(screen, "tv_size_value");
        AppHost.runUntil(() -> false, 800);
        ((WheelView) find(screen, "wv_size")).setCurrentItem(25); // 140 + 25 = 165 cm
        click(screen, "tv_done");
        AppHost.runUntil(() -> false, 800);
        String filled = dump(screen);
        assertTrue(filled, filled.contains("165 cm") && filled.contains("iv_item_img_del"));

        click(screen, "menu_save");
        screen = AppHost.follow(screen, 3000);
        String saved = dump(screen);
        assertTrue(saved, saved.contains("Reviewed"));

        // the goods' review list: the new review beside the seed's two
        screen = Screens.openLink(screen, "markavip://goods/101");
        RecyclerView detail = (RecyclerView) find(screen, "rvGoodsDetail");
        View more = null;
        for (int i = 0; i < detail.getAdapter().getItemCount() && more == null; i++) {
            detail.scrollToPosition(i);
            AppHost.runUntil(() -> false, 150);
            more = detail.findViewById(R.id.rlComment) != null ? detail.findViewById(R.id.rlComment) : detail.findViewById(R.id.cl_goods_detail_review_more);
        }
        assertTrue(dump(screen), more != null);
        more.performClick();
        screen = AppHost.follow(screen, 3000);
        String reviews = dump(screen);
        assertEquals(3, call("review/list", "goodsId=101&pageNum=1").getJSONArray("comments").size());
        assertTrue(reviews, reviews.contains("Demo") && reviews.contains("Lovely dress, fits well") && reviews.contains("iv_review_image"));

        // what the server keeps: five stars, the two tags, the height and the photo
        JSONObject review = newestReview();
        assertEquals(5, review.getIntValue("star"));
        assertEquals("[1,3]", String.valueOf(review.get("tagIds")));
        assertEquals(165.0, review.getJSONArray("userSizeInfoList").getJSONObject(0).getDoubleValue("size"), 0.01);
        assertEquals(1, review.getJSONArray("imgList").size());
        assertTrue(review.toString(), review.getJSONArray("imgList").getString(0).matches("http.*/img/f\\d+")); // the uploaded file's own address
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures read as on a device: a file that holds none gives none
    public void photosThatCannotBeReadEndTheirLoading() throws Exception {
        // the gallery: a picture and a file no picture can be read from (a broken download)
        File folder = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera");
        folder.mkdirs();
        File picture = new File(folder, "dress.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File broken = new File(folder, "broken.jpg");
        try (OutputStream out = new FileOutputStream(broken)) {
            out.write("not a picture".getBytes());
        }
        Gallery.pictures = new String[]{broken.getPath(), picture.getPath()};
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        Activity screen = PermissionAskTest.writeReview(); // the camera is granted below
        AdapterView<?> photos = (AdapterView<?>) find(screen, "gv_review_photo");
        // the camera hands back OK without having written its picture: the loading ends
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        AppHost.runUntil(() -> false, 300);
        clickText(screen, screen.getString(R.string.take_photo));
        AppHost.runUntil(() -> false, 300);
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppHost.runUntil(() -> false, 1500);
        assertFalse("the loading still shows", ShadowDialog.getLatestDialog().isShowing());

        photos.performItemClick(photos.getChildAt(0), 0, 0);
        AppHost.runUntil(() -> false, 300);
        clickText(screen, screen.getString(R.string.choose_from_photo));
        Activity picker = AppHost.follow(screen, 3000);
        // both picked (cell 0 is the camera), then Done
        AdapterView<?> grid = (AdapterView<?>) find(picker, "gv_photo");
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        AppHost.runUntil(() -> false, 400);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        AppHost.runUntil(() -> false, 400);
        click(picker, "tv_done");
        screen = AppHost.follow(picker, 3000);
        // back on the review with the picture that could be read
        assertTrue(dump(screen), screen != picker && dump(screen).contains("iv_item_img_del"));
    }

    @Test
    public void secondPhotoTakenWhileTheFirstUploadsKeepsEachItsOwnFile() throws Exception {
        Activity screen = PermissionAskTest.writeReview(); // the camera is granted below
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AdapterView<?> photos = (AdapterView<?>) find(screen, "gv_review_photo");
        synchronized (AppHost.server().store()) { // a slow server: the first photo's upload is answered only after the second is taken
            takePhoto(screen, photos);
            ShadowDialog.getLatestDialog().onBackPressed(); // the back key closes the spinner
            AppHost.runUntil(() -> false, 400);
            takePhoto(screen, photos);
        }
        AppHost.runUntil(() -> photos.getAdapter().getCount() == 3, 5000);
        assertEquals(3, photos.getAdapter().getCount()); // two photos and the camera cell
        assertTrue(photos.getAdapter().getItem(0) + " twice", !photos.getAdapter().getItem(0).equals(photos.getAdapter().getItem(1)));
    }

    /** Photo (the camera cell, the grid's first while it holds none) → Take photo; the camera writes a picture where the app asked. */
    private static void takePhoto(Activity screen, AdapterView<?> photos) throws Exception {
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        AppHost.runUntil(() -> false, 400);
        clickText(screen, screen.getString(R.string.take_photo));
        AppHost.runUntil(() -> false, 300);
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        try (OutputStream out = new FileOutputStream(providerFile(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppHost.runUntil(() -> false, 1500);
    }

    /** The system's media store: the pictures it lists (their paths), as the gallery pages read them. */
    public static class Gallery extends ContentProvider {
        static String[] pictures = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : pictures) {
                rows.addRow(new Object[]{path});
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The file behind a uri of the app's file provider (its paths: cache, files, external), as the camera app would open it. */
    static File providerFile(Uri uri) {
        String root = uri.getPathSegments().get(0);
        String rest = uri.getPath().substring(root.length() + 2);
        File base = "cache".equals(root) ? RuntimeEnvironment.getApplication().getCacheDir()
                : "files".equals(root) ? RuntimeEnvironment.getApplication().getFilesDir() : android.os.Environment.getExternalStorageDirectory();
        return new File(base, rest);
    }

    /** The last review the stand-in server stored (its state, read as the test's check). */
    static JSONObject newestReview() throws ReflectiveOperationException {
        java.lang.reflect.Field reviews = ShopStore.class.getDeclaredField("reviews");
        reviews.setAccessible(true);
        JSONArray all = (JSONArray) reviews.get(AppHost.server().store());
        return JSON.parseObject(JSON.toJSONString(all.get(all.size() - 1)));
    }
}
