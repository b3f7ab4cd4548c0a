/*
 * Manages files in the app's storage area. getRoot picks the base folder again on every call, so a
 * change in external storage state moves later paths. createRootFile is the shared way in: it
 * makes the named folder before any path, file, bitmap or delete call uses it. The other helpers
 * measure and format sizes, copy streams, check image names and resolve uris to paths. Failures
 * are logged through ToolException and come back as null or COPY_FAILED rather than being thrown.
 */
package com.selritix.jollychic.base.tool;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The app's own file area: named folders ("resource", "image", "temp", "cache") under one root,
 * the app's external files folder when external storage is mounted, else its internal files
 * folder.
 */
public class ToolSdCardFile {

    /** {@link #copyFileWithResultCode} result: everything was copied. */
    public static final int COPY_OK = 1;
    /** {@link #copyFileWithResultCode} result: the copy failed. */
    public static final int COPY_FAILED = 0;

    private ToolSdCardFile() {
    }

    /**
     * Whether files can be written under the root now.
     */
    public static boolean isExternalStorageWriteable() {
        File root = getRoot();
        // mkdirs creates a missing root first, so a fresh install reports true as soon as the
        // folder can be made and written.
        return root != null && (root.isDirectory() || root.mkdirs()) && root.canWrite();
    }

    /**
     * The named folder under the root, created when missing.
     */
    @NonNull
    public static File createRootFile(@NonNull String dirName) {
        File dir = new File(getRoot(), dirName);
        if (!dir.exists()) {
            // The result of mkdirs is not checked, so the folder returned may not exist; later
            // file calls then fail on their own.
            dir.mkdirs();
        }
        return dir;
    }

    @NonNull
    public static String getRootFileAbsolutePath(@NonNull String dirName) {
        return createRootFile(dirName).getAbsolutePath();
    }

    /**
     * Absolute path of path inside the named folder (the file need not exist).
     */
    @NonNull
    public static String getFileAbsolutePath(@NonNull String dirName, @NonNull String path) {
        // path may name subfolders, and those are not created here.
        return new File(createRootFile(dirName), path).getAbsolutePath();
    }

    /**
     * The file fileName in the named folder, created empty when missing; null when it cannot be
     * created.
     */
    @Nullable
    public static File createFile(@NonNull String dirName, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        File file = new File(createRootFile(dirName), fileName);
        try {
            File parent = file.getParentFile();
            // fileName may itself contain '/', so its own subfolders are made before the file is
            // created.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // An existing file is returned as it is, without being emptied.
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
            return file;
        } catch (IOException e) {
            ToolException.printStackTrace(ToolSdCardFile.class, "createFile() " + file, e);
            return null;
        }
    }

    /**
     * Deletes name (file or folder) from the named folder; with a null name, everything in the
     * folder. The folder itself stays.
     */
    public static void clearFile(@NonNull String dirName, @Nullable String name) {
        File dir = createRootFile(dirName);
        // null empties the folder instead of deleting it, so the folder does not have to be made
        // again.
        if (name == null) {
            deleteChildren(dir);
        } else {
            deleteRecursively(new File(dir, name));
        }
    }

    /**
     * Empties the "cache" and "temp" folders.
     */
    public static void clearCache() {
        clearFile("cache", null);
        clearFile("temp", null);
    }

    /**
     * Empties the "resource" folder (the installed H5 package and its zips).
     */
    public static void clearResource() {
        clearFile("resource", null);
    }

    /**
     * Bytes taken by a file or everything inside a folder.
     */
    public static long calculateFileSize(@Nullable File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for an unreadable folder, which then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += calculateFileSize(child);
            }
        }
        return size;
    }

    /**
     * Readable size, e.g. 0B, 512B, 1.5KB, 12.3MB, 1.02GB.
     */
    @NonNull
    public static String getFileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        if (size < 1024) {
            return size + "B";
        }
        // 1536 bytes give 1.5KB, 1023 give 1023B, 1048576 give 1.0MB and 1073741824 give 1.00GB;
        // Locale.US keeps '.' as the decimal mark.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }

    /**
     * Copies everything from in to out and closes both.
     *
     * @return {@link #COPY_OK} or {@link #COPY_FAILED}
     */
    public static int copyFileWithResultCode(@Nullable InputStream in, @Nullable OutputStream out) {
        if (in == null || out == null) {
            // Whichever stream is present is still closed, because this method takes ownership of
            // both.
            closeQuietly(in);
            closeQuietly(out);
            return COPY_FAILED;
        }
        try {
            // An 8 KB buffer is reused for every read; only -1, the end of the stream, stops the
            // loop.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return COPY_OK;
        } catch (IOException e) {
            ToolException.printStackTrace(ToolSdCardFile.class, "copyFileWithResultCode()", e);
            return COPY_FAILED;
        } finally {
            // The finally block closes both streams on success and on failure; a failing close is
            // ignored, so it cannot turn COPY_OK into a failure.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Whether the name ends with an image extension (jpg, jpeg, png, gif, webp, bmp).
     */
    public static boolean isImage(@Nullable String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Locale.US makes letters such as 'I' lower the same way on every device language, so
        // "PHOTO.JPG" matches.
        String lower = name.toLowerCase(Locale.US);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".webp") || lower.endsWith(".bmp");
    }

    /**
     * Local path of a file:// uri, or of a content:// uri that the media store knows; null otherwise.
     */
    @Nullable
    public static String getPathFromUri(Context context, @Nullable Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri with no scheme is read as a plain path.
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(scheme) && context != null) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // try-with-resources closes the cursor, and a null cursor returned by query is allowed
            // there and simply skipped.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                // Runtime failures, such as a SecurityException for a uri the app may not read,
                // are logged and end in null.
                ToolException.printStackTrace(ToolSdCardFile.class, "getPathFromUri() " + uri, e);
            }
        }
        return null;
    }

    /**
     * Writes the bitmap to the named folder (PNG for a .png name, else JPEG at quality 90).
     *
     * @return the file written, or null
     */
    @Nullable
    public static File saveBitmap(@Nullable Bitmap bitmap, @NonNull String dirName, String fileName) {
        if (bitmap == null || TextUtils.isEmpty(fileName)) {
            return null;
        }
        File file = new File(createRootFile(dirName), fileName);
        // The format follows the file name, so a .png name keeps transparency.
        boolean png = fileName.toLowerCase(Locale.US).endsWith(".png");
        // An existing file with that name is overwritten. Unlike createFile, this does not make
        // subfolders named in fileName, so for such a name the stream fails and null is returned.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 90 affects only JPEG; PNG is lossless and ignores it.
            boolean written = bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            // When compress returns false the result is null, but the file the stream created
            // stays on disk.
            return written ? file : null;
        } catch (IOException e) {
            ToolException.printStackTrace(ToolSdCardFile.class, "saveBitmap() " + file, e);
            return null;
        }
    }

    //==============================================================================================

    private static File getRoot() {
        Context context = ToolApp.getAppContext();
        File root = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir can return null even when storage is mounted, which is why the
            // internal folder is the fallback.
            root = context.getExternalFilesDir(null);
        }
        return root != null ? root : context.getFilesDir();
    }

    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
    }

    private static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are deleted first because File.delete fails on a folder that is not empty;
        // delete results are ignored, so anything that cannot be deleted stays without notice.
        if (file.isDirectory()) {
            deleteChildren(file);
        }
        file.delete();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
                // nothing left to do
            }
        }
    }
}
