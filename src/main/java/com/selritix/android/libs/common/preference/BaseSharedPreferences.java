/*
 * Wraps one SharedPreferences file with a single editor that is created lazily and shared by all
 * setters. Each set adds to that editor. commit or apply writes everything queued and drops the
 * editor, so the next set starts a new one. Reads always go to the file, so a value set but not
 * yet written is not seen by the getters. removeKeys and clearAll also write whatever other edits
 * were pending.
 */
package com.selritix.android.libs.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file. Reads go straight to the file; writes are gathered in one
 * editor and reach the file on {@link #commit()} (synchronous) or {@link #apply()} (in the
 * background). The setters return this so writes can be chained before the commit.
 */
public class BaseSharedPreferences {

    private final SharedPreferences preferences;
    /**
     * Null when nothing is pending. getEditor creates it, commit and apply clear it, and all of
     * them hold this object's lock.
     */
    private SharedPreferences.Editor editor;

    public BaseSharedPreferences(Context context, String name, int mode) {
        preferences = context.getSharedPreferences(name, mode);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public BaseSharedPreferences setString(String key, String value) {
        getEditor().putString(key, value);
        return this;
    }

    public BaseSharedPreferences setInt(String key, int value) {
        getEditor().putInt(key, value);
        return this;
    }

    public BaseSharedPreferences setLong(String key, long value) {
        getEditor().putLong(key, value);
        return this;
    }

    public BaseSharedPreferences setBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value);
        return this;
    }

    /**
     * Removes the keys from the file at once (in the background), with any edits pending.
     */
    public synchronized void removeKeys(String... keys) {
        if (keys != null) {
            SharedPreferences.Editor e = getEditor();
            for (String key : keys) {
                e.remove(key);
            }
        }
        // Runs even when keys is null, so other pending edits are still written.
        apply();
    }

    /**
     * Empties the file, with any edits pending; sync writes it now, otherwise in the background.
     * Values set afterwards are kept.
     */
    public synchronized void clearAll(boolean sync) {
        // SharedPreferences runs clear before an editor's puts, so values set in the same batch
        // survive whether they were set before or after this call.
        getEditor().clear();
        if (sync) {
            commit();
        } else {
            apply();
        }
    }

    /**
     * Writes the pending edits now; true when they reached the file.
     */
    public synchronized boolean commit() {
        if (editor == null) {
            // Nothing pending counts as written.
            return true;
        }
        boolean written = editor.commit();
        // Dropped even when the write fails, so the next commit does not retry those edits.
        editor = null;
        return written;
    }

    /**
     * Writes the pending edits in the background.
     */
    public synchronized void apply() {
        if (editor != null) {
            editor.apply();
            // The editor is not reused after apply; the next setter opens a fresh one.
            editor = null;
        }
    }

    private synchronized SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }
}
