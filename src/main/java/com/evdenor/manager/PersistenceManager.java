/*
 * Stores library settings in its own preference file and copies selected values from the app's
 * package-named preference file the first time a store is built. Every instance runs migrateData
 * in its constructor, but a stored flag limits the copy to one run per preference file. Reads
 * return fixed defaults for missing keys, so containsKey is the only way to tell an absent key
 * from a stored zero, false or null. The file helpers read, write, list and delete files in the
 * app's files directory through a weakly held context, and give false or null once that context
 * has been collected.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A thin wrapper over the "evdenor_store" shared preferences. One editor is shared across calls,
 * and every write commits synchronously.
 */
class PersistenceManager {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * The editor is created once here and reused by every put and remove. migrateData runs last
     * because it writes through that editor.
     */
    public PersistenceManager(Context context) {

        prefs = context.getSharedPreferences("evdenor_store", Context.MODE_PRIVATE);
        editor = prefs.edit();

        migrateData(context);
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    /**
     * Returns the result of commit, which is false when the write did not reach disk.
     */
    public boolean putString(String key, String value) {
        editor.putString(key, value);
        return editor.commit();
    }

    public boolean putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public boolean putLong(String key, long value) {
        editor.putLong(key, value);
        return editor.commit();
    }

    public boolean putInt(String key, int value) {
        editor.putInt(key, value);
        return editor.commit();
    }

    public boolean putStringSet(String key, Set<String> value) {
        editor.putStringSet(key, value);
        return editor.commit();
    }

    /**
     * The boxed value is unboxed by putFloat, so a null argument throws NullPointerException.
     */
    public boolean putFloat(String key, Float value) {
        editor.putFloat(key, value);
        return editor.commit();
    }

    /**
     * Missing keys give null here, 0 from getLong and getInt, and false from getBoolean.
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * Reads the long stored under the key and reinterprets its bits as a double; a missing key
     * yields bits 0, which is 0.0.
     */
    public double getDouble(String key) {
        return Double.longBitsToDouble(getLong(key));
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public boolean remove(String key) {
        editor.remove(key);
        return editor.commit();
    }

    /*
    Migrate selected shared prefs key-values from the prefs file named after the package, once
     */
    public void migrateData(Context context) {

        // The flag lives in the new store, so clearing evdenor_store makes the next construction
        // run the copy again.
        boolean isDataMigrated = getBoolean("evdenor_data_migrated");

        if (isDataMigrated) {

            Logger.verbose(" DATA ALREADY MIGRATED");

        } else {

            SharedPreferences oldPrefs = context.getSharedPreferences(context.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);

            // Old values are copied only when the key is in the list or starts with "category." or "publisher.".
            // The type checks keep each value's original preference type.
            if (oldPrefs.getAll() != null) {

                Set<? extends Map.Entry<String, ?>> entries = oldPrefs.getAll().entrySet();

                // Entries of types other than the six handled below are skipped, and the flag is
                // set after the loop even when nothing was copied.
                for (Map.Entry<String, ?> entry : entries) {

                    Object value = entry.getValue();
                    String key = entry.getKey();

                    // The "publisher." entry is also treated as a prefix, so keys with a suffix
                    // after it are copied as well.
                    if (getMigrationKeys().contains(key) || key.startsWith("category.") || key.startsWith("publisher.")) {

                        if (value instanceof String) {

                            // Each copied value is committed separately and overwrites any
                            // existing value under the same key.
                            putString(key, (String) value);

                        } else if (value instanceof Set) {

                            // The set is cast without checking its element type; SharedPreferences
                            // store only string sets.
                            putStringSet(key, (Set<String>) value);

                        } else if (value instanceof Integer) {

                            putInt(key, ((Integer) value).intValue());

                        } else if (value instanceof Long) {

                            putLong(key, ((Long) value).longValue());

                        } else if (value instanceof Float) {

                            putFloat(key, (Float) value);

                        } else if (value instanceof Boolean) {

                            putBoolean(key, ((Boolean) value).booleanValue());

                        }
                    }
                }
            }

            // Set only after the loop, so an exception during copying leaves the flag unset and
            // the next constructor call retries the copy.
            putBoolean("evdenor_data_migrated", true);

        }
    }

    /*
    Returns the list of keys to be migrated
     */
    private List<String> getMigrationKeys() {

        // A new list is built on every call, and migrateData calls this once per old entry.
        List<String> migrationKeys = new ArrayList<>();
        migrationKeys.add("publisher.");
        migrationKeys.add("uuid");
        migrationKeys.add("installed_at");
        migrationKeys.add("registration_key");
        migrationKeys.add("last_version");
        migrationKeys.add("project_id");
        migrationKeys.add("evdenor_eid");
        migrationKeys.add("user_id");
        migrationKeys.add("pio_verified_user_id");
        migrationKeys.add("retry_backoff_time");
        migrationKeys.add("broadcast_registered_key");
        migrationKeys.add("last_update");
        migrationKeys.add("small_icon_res");
        migrationKeys.add("large_icon_res");
        migrationKeys.add("notification_service");
        migrationKeys.add("stack_notifications");
        migrationKeys.add("notification_count");

        return migrationKeys;
    }

    /**
     * Write to the specified file in files dir
     *
     * @param weakCtx  weak context
     * @param pFile    file
     * @param pContent content
     * @return true if the file exists after writing, false on empty content or write failure
     */
    boolean writeFile(WeakReference<Context> weakCtx, String pFile, String pContent) {

        Context c;
        BufferedWriter fos = null;
        FileWriter fw = null;

        try {

            // Empty or null content returns false before any file is touched.
            if (!TextUtils.isEmpty(pContent)) {
                if (weakCtx != null) {
                    c = weakCtx.get();
                } else {
                    c = null;
                }

                if (c != null) {
                    File pFileObj = new File(c.getFilesDir(), pFile);

                    // Whitespace-only content writes nothing, and the method still reports whether
                    // the file already existed. For example, content of three spaces with an
                    // existing file returns true.
                    if (!TextUtils.isEmpty(pContent) && TextUtils.getTrimmedLength(pContent) > 0) {
                        Logger.verbose("PIOPerM wTF writing content:\n " + pContent);
                        // A FileWriter without append replaces the file's previous content.
                        fw = new FileWriter(pFileObj);
                        fos = new BufferedWriter(fw);
                        fos.write(pContent);
                        fos.flush();
                    }
                } else {
                    Logger.debug("PIOPerM Not saving file [" + pFile + "]" + " weak ref context is null ");
                }
            } else {
                return false;
            }
        } catch (IOException ioe) {
            Logger.debug("PIOPerM Failed to write value to " + pFile, ioe);
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ioe) {
                    Logger.verbose("PIOPerM error writing file: " + ioe.getMessage());
                }
            }
        }

        // The result reports existence, not a successful write. When the context has been
        // collected, fileExists also returns false.
        return fileExists(weakCtx, pFile);
    }

    /**
     * Delete the specified file from files dir.
     *
     * @param weakCtx weak context
     * @param pFile   file
     * @return true if the file was deleted
     */
    boolean deleteFile(WeakReference<Context> weakCtx, String pFile) {
        Context c;

        if (weakCtx != null) {
            c = weakCtx.get();
        } else {
            c = null;
        }

        // False when the reference is null, the context has been collected or Context.deleteFile
        // fails.
        return c != null && c.deleteFile(pFile);
    }

    /**
     * Verify if file exists in files dir.
     */
    private boolean fileExists(WeakReference<Context> weakCtx, final String pFile) {

        boolean isExists = false;
        Context c;

        try {

            if (weakCtx != null) {
                c = weakCtx.get();
            } else {
                c = null;
            }

            if (c != null) {

                File fileDir;
                fileDir = c.getFilesDir();

                if (fileDir != null) {
                    Logger.debug(" PIOPerM iFA Searching for file " + pFile);

                    // A missing files directory is created; if creation fails, the method returns
                    // false.
                    if (!fileDir.exists() && !fileDir.mkdir()) {
                        // dir doesn't exist and cant create it, return false
                    } else {
                        String[] matchedFiles = fileDir.list(new FilenameFilter() {

                            @Override
                            public boolean accept(File dir, String fileName) {
                                // Matching ignores case, and exactly one match counts as existing,
                                // so two names differing only by case yield false.
                                return fileName.equalsIgnoreCase(pFile);
                            }
                        });

                        if (matchedFiles != null) {
                            if (matchedFiles.length == 1) {
                                isExists = true;
                            }
                        }
                    }
                } else {
                    Logger.debug("PIOCLM fFWE file path is null.");
                }
            }
        } catch (Exception e) {
            // Any exception is logged and reported as not existing.
            Logger.verbose("PIOPerM iFA error: " + e.getMessage());
        }

        return isExists;
    }

    /**
     * Lists the files in files dir that match the filter.
     */
    String[] listFiles(WeakReference<Context> weakCtx, FilenameFilter pFileNameFilter) {
        Context c;
        File fileDir;

        if (weakCtx != null) {
            c = weakCtx.get();
        } else {
            c = null;
        }

        if (c != null) {
            fileDir = c.getFilesDir();

            if (fileDir != null) {
                Logger.debug(" PIOPerM fFWE Searching for logs in: " + fileDir.getAbsolutePath());
                // Returns an empty array when the directory cannot be created, and null when the
                // context is gone or the directory is null.
                if (!fileDir.exists() && !fileDir.mkdir()) {
                    // dir doesn't exist and cant create it, return an empty list
                    return new String[]{};
                } else {
                    // File.list may itself return null on an I/O error.
                    return fileDir.list(pFileNameFilter);
                }
            } else {
                Logger.debug("PIOCLM fFWE file path is null.");
            }
        }

        return null;
    }

    /**
     * Read the content of specified file
     *
     * @param weakCtx   weak context
     * @param pFileName name of the file
     * @return the file content, or null if the file does not exist
     */
    String readFile(WeakReference<Context> weakCtx, String pFileName) {

        Context c;
        File file;
        String fileContent = null;
        BufferedReader reader = null;

        if (weakCtx != null) {
            c = weakCtx.get();
        } else {
            c = null;
        }

        if (c != null) {
            file = c.getFileStreamPath(pFileName);

            // Null is returned only when the context is gone or the file is absent; an empty file
            // gives an empty string.
            if (file != null && file.exists()) {

                StringBuilder stringBuilder = new StringBuilder();
                String line;

                try {
                    reader = new BufferedReader(new InputStreamReader(
                            c.openFileInput(pFileName)));

                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                        // Each line gets the platform separator appended, so the result ends with
                        // one even if the file did not. For example, a file holding ab without a
                        // newline reads back as ab plus a separator.
                        stringBuilder.append(System.getProperty("line.separator"));
                    }

                } catch (IOException ioe) {
                    // After a read error, the text read so far is still returned rather than null.
                    Logger.verbose("PIOPerM rFF Failed to read content from " + pFileName + " : " + ioe.getMessage());

                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ioe) {
                        }
                    }
                }

                fileContent = stringBuilder.toString();
            }
        }

        return fileContent;
    }
}
