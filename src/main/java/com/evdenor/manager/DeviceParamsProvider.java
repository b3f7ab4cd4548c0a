/*
 * Builds the string maps of device and app parameters that go with each request kind (register,
 * unregister, engagement, conversion, crash report), and stores the device token, device id,
 * install time, retry backoff and last version through PersistenceManager. The enum's single
 * instance holds the context and prefs that every method shares. init must run first. The map
 * builders return null and log a warning while the context is missing, but the token, id and
 * backoff accessors use prefs with no check. Crash maps also carry disk sizes in megabytes and a
 * root check.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

enum DeviceParamsProvider implements ContextProvider {
    INSTANCE;
    private PersistenceManager prefs;
    private Context context;
    /**
     * toMB divides by 1,048,576 using integer division, so any fraction is dropped: 1,572,864
     * bytes becomes 1 MB.
     */
    private final int bytesPerMegabyte = (1 << 20); // 1_048_576

    DeviceParamsProvider() {
        // Default instantiation using singleton
    }

    /**
     * Replaces both the context and the PersistenceManager. Until this runs prefs is null, so
     * getDeviceToken, getDeviceId and the backoff accessors would throw a NullPointerException.
     */
    public void init(final Context context) {
        this.context = context;
        this.prefs = new PersistenceManager(this.context);
    }

    @Override
    public Map<String, String> getContext(final ContextType type) {
        // An unmatched type leaves this null, so callers must handle a null map here as well as
        // when init has not run.
        Map<String, String> context = null;

        switch (type) {
            case REGISTER:
                context = buildRegisterParams();
                break;
            case UNREGISTER:
                context = buildUnregisterParams();
                break;
            case ENGAGEMENT:
                context = buildEngagementParams();
                break;
            case CONVERSION:
                context = buildConversionParams();
                break;
            case CRASH_REPORT:
                context = buildCrashParams();
                break;
            default:
                break;
        }

        return context;
    }

    private Map<String, String> buildRegisterParams() {
        Map<String, String> queryParams = null;
        if (context == null) {
            Logger.warn("PIODP gRC Context missing.. call init");
        } else {
            TimeZone tz = TimeZone.getDefault();
            queryParams = new HashMap<String, String>();

            // Query parameters for registration: [dt, di, ins, appv, cr, l, mf, mod, osv, w, h, d, tzw, utc]
            queryParams.put("dt", getDeviceToken());
            queryParams.put("di", getDeviceId());
            // This runs after getDeviceId, so on a first call installed_at has just been stored
            // next to the new uuid. Appending "" turns the long into its decimal text.
            queryParams.put("ins", getInstalledAt() + "");

            // If the package lookup fails, "appv" is left out and the rest of the map is still
            // returned.
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                queryParams.put("appv", pi.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                ThrowableExtension.printStackTrace(e);
            }

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            queryParams.put("cr", tm.getNetworkOperator());
            queryParams.put("l", Locale.getDefault().toString());
            queryParams.put("mf", Build.MANUFACTURER);
            queryParams.put("mod", Build.MODEL);
            queryParams.put("osv", String.valueOf(Build.VERSION.SDK_INT));
            queryParams.put("w", String.valueOf(context.getResources().getDisplayMetrics().widthPixels));
            queryParams.put("h", String.valueOf(context.getResources().getDisplayMetrics().heightPixels));
            queryParams.put("d", String.valueOf(context.getResources().getDisplayMetrics().density));

            if (tz != null) {
                queryParams.put("tzw", tz.getID());
                // getOffset includes daylight saving at the current instant and returns
                // milliseconds. Dividing by 1000 gives seconds, so UTC+3 gives 10,800,000 ms and
                // is sent as "10800".
                queryParams.put("utc", String.valueOf(tz.getOffset((new Date()).getTime()) / 1000)); // offset in seconds
            }
        }

        return queryParams;
    }

    private Map<String, String> buildCrashParams() {
        Map<String, String> queryParams = null;

        if (context == null) {
            Logger.warn("PIODP gUC Context missing.. call init");
        } else {
            queryParams = new HashMap<String, String>();
            queryParams.put("deviceId", getDeviceId());
            queryParams.put("osVer", String.valueOf(Build.VERSION.SDK_INT));
            queryParams.put("jailbroken-rooted", Boolean.toString(isRooted()));
            queryParams.put("model", Build.MODEL);
            // Both disk figures are whole megabytes for the filesystem that holds the app's files
            // directory. "freeDiskSpace" gets the space available to the app and
            // "availableDiskSpace" gets the total size.
            queryParams.put("freeDiskSpace", String.valueOf(getFreeDiskSpace(context)));
            queryParams.put("availableDiskSpace", String.valueOf(getTotalDiskSpace(context)));

            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                queryParams.put("appVer", pi.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        return queryParams;
    }

    private Map<String, String> buildUnregisterParams() {
        Map<String, String> queryParams = null;

        if (context == null) {
            Logger.warn("PIODP gUC Context missing.. call init");
        } else {
            queryParams = new HashMap<String, String>();
            queryParams.put("dt", getDeviceToken());
            queryParams.put("di", getDeviceId());
        }

        return queryParams;
    }

    private Map<String, String> buildEngagementParams() {
        Map<String, String> queryParams = null;

        if (context == null) {
            Logger.warn("PIODP gEC Context missing.. call init");
        } else {
            queryParams = new HashMap<String, String>();
            queryParams.put("di", getDeviceId());
        }

        return queryParams;
    }

    private Map<String, String> buildConversionParams() {
        Map<String, String> queryParams = null;

        if (context == null) {
            Logger.warn("PIODP gEC Context missing.. call init");
        } else {
            queryParams = new HashMap<String, String>();
            // The same id is sent under two keys, "device_id" and "di".
            queryParams.put("device_id", getDeviceId());
            queryParams.put("di", getDeviceId());
        }

        return queryParams;
    }

    public String getDeviceToken() {
        Logger.debug("PIODP gDT Device token: " + prefs.getString("registration_key"));
        return prefs.getString("registration_key");
    }

    protected void setDeviceToken(final String registrationKey) {
        prefs.putString("registration_key", registrationKey);
    }

    /**
     * Synchronized on the enum instance, so concurrent callers of this method store only one
     * generated UUID. getInstalledAt is not synchronized and can also write "uuid".
     */
    public synchronized String getDeviceId() {
        String uuid = prefs.getString("uuid");
        // Null and empty strings both count as no id. On first use the new UUID and the current
        // time in seconds are stored together.
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateUuid();
            long installedAt = nowInSeconds();
            prefs.putString("uuid", uuid);
            prefs.putLong("installed_at", installedAt);
        }

        Logger.debug("PIODP gU Device Id: " + uuid);

        return uuid;
    }

    private String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }

    public long getInstalledAt() {
        long installedAt = prefs.getLong("installed_at");
        // A stored value of 0 counts as unset. The uuid is created at the same point if it is also
        // missing, so id and install time begin together. An existing uuid is left unchanged.
        if (installedAt == 0) {
            String uuid = prefs.getString("uuid");
            if (TextUtils.isEmpty(uuid)) {
                uuid = generateUuid();
                prefs.putString("uuid", uuid);
            }
            installedAt = nowInSeconds();
            prefs.putLong("installed_at", installedAt);
        }
        return installedAt;
    }

    private long nowInSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    protected void setRetryBackoffTime(long time) {
        prefs.putLong("retry_backoff_time", time);
    }

    /**
     * Returns a boxed Long built from prefs.getLong, so callers comparing values should unbox
     * rather than use ==.
     */
    protected Long getRetryBackoffTime() {
        return prefs.getLong("retry_backoff_time");
    }

    protected void setLastVersion(int version) {
        prefs.putInt("last_version", version);
    }

    /**
     * Utility method to convert bytes to megabytes
     *
     * @param bytes Given input in bytes
     * @return Output in megabytes
     */
    private long toMB(final long bytes) {
        return (bytes / bytesPerMegabyte);
    }

    /**
     * Calculates the device's free disk space
     *
     * @param context The context whose files directory is measured
     * @return Available in MB
     */
    long getFreeDiskSpace(Context context) {
        // StatFs reads the filesystem that contains the app's private files directory, not the
        // whole device.
        final StatFs stats = new StatFs(context.getFilesDir().getAbsolutePath());

        long availableMB;

        // getAvailableBytes exists only from API 18. Older versions multiply available blocks by
        // block size: 262,144 blocks × 4096 bytes = 1,073,741,824 bytes, which gives 1024 MB.
        if (Build.VERSION.SDK_INT >= 18) {
            availableMB = toMB(stats.getAvailableBytes());
        } else {
            // The int block size is widened to long before the multiplication, so the product
            // cannot overflow int on large partitions.
            final long blockSizeByte = stats.getBlockSize();
            final long availableBlockCount = stats.getAvailableBlocks();
            availableMB = toMB(availableBlockCount * blockSizeByte);
        }
        return availableMB;
    }

    /**
     * Calculates the device's total disk space
     *
     * @param context The context whose files directory is measured
     * @return Total available in MB
     */
    long getTotalDiskSpace(Context context) {
        final StatFs stats = new StatFs(context.getFilesDir().getAbsolutePath());

        long totalMB;

        // Same split as getFreeDiskSpace, but using the full block count, so the result includes
        // space reserved or already used.
        if (Build.VERSION.SDK_INT >= 18) {
            totalMB = toMB(stats.getTotalBytes());
        } else {
            final long blockSizeByte = stats.getBlockSize();
            final long totalBlockCount = stats.getBlockCount();
            totalMB = toMB(totalBlockCount * blockSizeByte);
        }

        return totalMB;
    }

    /**
     * Checks whether a device has been rooted or not.
     *
     * @return {@code true} if the device is rooted, {@code false} otherwise.
     */
    private boolean isRooted() {
        boolean status = false;

        // The checks run in order and stop at the first hit: a "test-keys" build tag, then a
        // Superuser.apk file, then three ways of running "which su".
        String tags = android.os.Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            status = true;
        } else {
            try {
                if (new File("/system/app/Superuser.apk").exists()) {
                    status = true;
                }
            } catch (Exception e) {
                // A failed file check is only logged, and the later command checks still run.
                Logger.verbose("PIODP iR " + e.getMessage());
            }

            if (!status) {
                // canExecute is true only when the command exits with status 0, so a missing which
                // binary or su counts as not rooted.
                if (canExecute("/system/xbin/which su")) {
                    status = true;
                } else if (canExecute("/system/bin/which su")) {
                    status = true;
                } else if (canExecute("which su")) {
                    status = true;
                }
            }
        }

        return status;
    }

    /**
     * Checks whether the provided command can be run by the OS.
     *
     * @param command The command to check if it could be run
     * @return {@code true} if the command can be run, {@code false} otherwise.
     */
    private boolean canExecute(final String command) {
        boolean status = false;

        try {
            // The command counts only when it exits with status 0; for "which" that means su was
            // found. The process is destroyed once it has finished.
            Process process = Runtime.getRuntime().exec(command);
            try {
                // waitFor blocks the calling thread with no timeout until the command exits. An
                // interruption or an exec failure falls to the outer catch and leaves the result
                // false.
                if (process.waitFor() == 0) {
                    status = true;
                }
            } finally {
                process.destroy();
            }
        } catch (Exception e) {
            //
            // Ignore any exception, status is already set to false.
            //
        }

        return status;
    }
}
