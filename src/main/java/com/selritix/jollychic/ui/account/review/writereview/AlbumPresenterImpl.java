/*
 * Builds the album list for the review photo picker by querying MediaStore for JPEG and PNG images
 * and grouping them by parent folder. loadAlbums walks the cursor once and keeps a set of folders
 * already emitted, so each folder yields one album. For each new folder it calls countImages and
 * findLatestImage, which both list that folder on disk. Both result callbacks return false, since
 * this presenter makes no requests.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.ui.account.review.model.PhotoAlbumModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;


public class AlbumPresenterImpl extends BasePresenter
        implements AlbumContract.AlbumPresenter {

    public AlbumPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public AlbumContract.AlbumPresenter asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        return false;
    }

    @Override
    public ArrayList<PhotoAlbumModel> loadAlbums(ContentResolver contentResolver) {
        ArrayList<PhotoAlbumModel> albums = new ArrayList<>();

        // Three OR'ed placeholders, bound in order to the three MIME types below, so a row matches
        // if it has any of them.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?";

        String[] selectionArgs = new String[] {"image/jpg", "image/jpeg", "image/png"};

        // SQL sorts ascending by default, so the last row is the most recently modified image.
        String orderBy = MediaStore.Images.Media.DATE_MODIFIED;

        // Only the DATA column is projected, which is why the loop reads the file path from column
        // 0. A null cursor leaves the empty list as the result.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA},
                selection, selectionArgs, orderBy);

        Set<String> dirPaths = new HashSet<>();

        // Folder of the app's temporary files; images found there are never offered as an album.
        String tempPath = ToolSdCardFile.getRootFileAbsolutePath("temp");

        if (cursor != null) {
            // walk from the newest image, one album per folder, skipping the app's temp folder
            if (cursor.moveToLast()) {
                albums = new ArrayList<>();
                do {
                    String path = cursor.getString(0);
                    File parentPath = new File(path).getParentFile();
                    String dirPath = parentPath.getAbsolutePath();

                    // A folder is added at its newest image; later, older rows from the same
                    // folder hit the set check and are skipped.
                    if (dirPaths.contains(dirPath) || dirPath.equals(tempPath)) {
                        continue;
                    }

                    // The count and preview come from the folder listing on disk and
                    // ToolSdCardFile.isImage, not from the cursor's MIME filter.
                    albums.add(new PhotoAlbumModel(dirPath, countImages(parentPath), findLatestImage(parentPath)));
                    dirPaths.add(dirPath);
                } while (cursor.moveToPrevious());
            }

            cursor.close();
        }

        return albums;
    }

    /**
     * Returns 0 when listFiles gives null, as java.io.File does for a missing or unreadable
     * directory.
     */
    private int countImages(File pathFile) {
        int count = 0;

        File[] files = pathFile.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (ToolSdCardFile.isImage(file.getName())) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Scans the listing backwards and returns the path of the last image in listFiles order, or
     * null when the folder has none or cannot be listed.
     */
    private String findLatestImage(File pathFile) {
        String latestImage = null;

        File[] files = pathFile.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                File file = files[i];
                if (ToolSdCardFile.isImage(file.getName())) {
                    latestImage = file.getAbsolutePath();
                    break;
                }
            }
        }

        return latestImage;
    }

}
