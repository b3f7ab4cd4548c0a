package com.evdenor.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.evdenor.manager.iam.IamStyle;

public final class PushUtils {

    public static String readStream(InputStream iStream) throws IOException {

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(iStream));

        StringBuilder sb = new StringBuilder();

        String line;

        while ((line = bufferedReader.readLine()) != null) {

            // Every line, including the last, gets a trailing newline, and the original line
            // endings are normalized.
            sb.append(line + "\n");
        }

        // The stream is closed only on success; if readLine throws, it stays open.
        iStream.close();

        return sb.toString();
    }

    /**
     * Converts a given query map into a URL query string. If
     * <code>includeEmpty</code> is true, the properties with null or empty
     * values are also appended into the query string.
     *
     * Example: param1=val1&param2=val2
     *
     * @param query The raw query object.
     * @param includeEmpty If true, even the empty values are appended.
     *
     * @return Query String that can be appended directly to url base.
     */
    public static String toUrlQuery(Map<String, ? extends Object> query,
                                    boolean includeEmpty) {

        if (query == null) {

            return null;
        }

        StringBuilder builder = new StringBuilder();

        for (Map.Entry<String, ? extends Object> entry : query.entrySet()) {

            Object value = entry.getValue();

            // When includeEmpty is true, null and empty values are written as "key=".
            if (includeEmpty ||
                    (value != null) &&
                            !TextUtils.isEmpty(value.toString())) {

                if (builder.length() > 0) {

                    builder.append("&");
                }

                try {

                    //empty by default
                    String strVal = "";

                    //if value is not null, assign it
                    if (value != null &&
                            !TextUtils.isEmpty(value.toString())) {

                        strVal = URLEncoder.encode(value.toString(), "UTF-8");
                    }

                    //append it to string query
                    builder.append(
                            String.format("%s=%s",
                                    URLEncoder.encode(entry.getKey(), "UTF-8"),
                                    strVal));
                } catch (UnsupportedEncodingException e) {

                    ThrowableExtension.printStackTrace(e);
                }
            }
        }

        Logger.verbose("PIOCU mTUQS  extra: " + builder.toString());

        return builder.toString();
    }

    /**
     * a=1&b=2 -> {a:1, b:2}
     * @param str The query string
     */
    public static Map<String, Object> parseQuery(String str) {

        Map<String, Object> map = new HashMap<String, Object>();

        // Each pair must contain "=". Pairs without it, including an empty query string, are
        // skipped.
        for (String s : str.split("&")) {

            String key = "";

            int idx = s.indexOf("=");

            if (idx < 0) {

                continue;
            }

            try {

                //key
                key = URLDecoder.decode(s.substring(0, idx), "UTF-8");

                //string value
                String rVal = null; //raw string value

                // check if value present
                if (s.endsWith("=")) {

                    // "a=" maps a to null, which then falls through every type check and is stored
                    // as a null value.
                    rVal = null;
                }
                else {

                    rVal = URLDecoder.decode(s.substring(idx + 1), "UTF-8");
                }

                //convert numeric and boolean values
                if (isNumeric(rVal)) {

                    Number number = parseNumber(rVal);

                    if (number != null) {

                        map.put(key, number);
                    }
                    else {

                        //number but couldnt format, put as string
                        map.put(key, rVal);
                    }
                }
                else if (isBoolean(rVal)) {

                    // Matches case-insensitively, so "TRUE" becomes Boolean.TRUE.
                    map.put(key, Boolean.parseBoolean(rVal));
                }
                else {

                    //keep as string
                    map.put(key, rVal);
                }

            } catch (UnsupportedEncodingException e) {

                ThrowableExtension.printStackTrace(e);
            }
        }

        return map;
    }

    private static boolean isDefaultLocaleRtl() {

        return isRtl(Locale.getDefault());
    }

    private static boolean isRtl(Locale locale) {

        // This assumes a non-empty display name; an empty one would throw on charAt(0).
        final int directionality
                = Character.getDirectionality(
                locale.getDisplayName().charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    private static boolean isNumeric(String str) {

        // On RTL default locales up to API 22, a plain ASCII '-' is used as the minus sign instead
        // of the locale's symbol.
        final boolean isMysteriousCase = isDefaultLocaleRtl()
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;

        final DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        final char MINUS_SIGN = isMysteriousCase ? '-' : decimalFormatSymbols.getMinusSign();

        if (TextUtils.isEmpty(str) ||
                (!Character.isDigit(str.charAt(0)) && str.charAt(0) != MINUS_SIGN)) {

            return false;
        }

        final char DECIMAL_SEPARATOR = decimalFormatSymbols.getDecimalSeparator();

        // The first character was already checked above, so only the rest is scanned. At most one
        // decimal separator is allowed, for example "-3.5" under a locale that uses '.'.
        char[] charArray = str.substring(1).toCharArray();
        boolean decimalSeparatorFound = false;

        for (char c : charArray) {

            if (!Character.isDigit(c)) {

                // if we find a decimal separator let's check that is only one
                if (c == DECIMAL_SEPARATOR && !decimalSeparatorFound) {

                    decimalSeparatorFound = true;
                }
                else {

                    return false;
                }
            }
        }

        return true;
    }

    private static Number parseNumber(String s) {

        try {

            // Parses with the default locale so it matches the separator isNumeric accepted. The
            // result is a Long for whole values and a Double otherwise.
            return NumberFormat.getInstance(Locale.getDefault()).parse(s);
        } catch (ParseException e) {

            ThrowableExtension.printStackTrace(e);
        }

        return null;
    }

    private static boolean isBoolean(String str) {

        return !TextUtils.isEmpty(str) && ("true".equalsIgnoreCase(str) ||
                "false".equalsIgnoreCase(str));
    }

    /**
     * Scheme format: pio-<app_id>[://<context>].
     *              e.g., pio-YOUR_APP_ID://deliver
     *
     * @param context The instance of application context.
     * @param scheme The scheme to check for.
     */
    public static boolean isPioScheme(Context context, String scheme) {

        boolean result = false;

        try {

            // A NullPointerException from a null scheme is caught below and gives false.
            if (scheme.startsWith("pio-")
                    && scheme.length() > "pio-".length()) {

                String schemeAppId = scheme
                        .substring(scheme.indexOf("pio-")
                                + "pio-".length());

                Logger.verbose("CU schemeAppId: " + schemeAppId);

                if (!TextUtils.isEmpty(schemeAppId)
                        && matchesAppId(context, schemeAppId)) {

                    result = true;
                }
            }

        } catch (NullPointerException e) {

            Logger.warn("CU Invalid scheme: " + scheme);
            Logger.warn("CU " + e.getMessage());
        }

        return result;
    }

    private static boolean matchesAppId(Context context, String schemeAppId) {

        EvdeNorManager manager = EvdeNorManager.getInstance(context);

        String apiKey = manager.getUuid();
        Logger.verbose("CU apiKey: " + apiKey);

        if (TextUtils.isEmpty(apiKey)) {

            // If no UUID is set, the API key is loaded from the configuration file instead.
            ConfigManager.INSTANCE.init(context);
            ConfigManager.INSTANCE.loadConfigFile(context);

            //fallback
            apiKey = ConfigManager.INSTANCE.getApiKey();
        }

        String appId = apiKey;

        // Without a project id, only the prefix before the single underscore is compared, so
        // "abc_xyz" compares as "abc".
        if (TextUtils.isEmpty(manager.getProjectId())) {

            appId = getAppIdPrefix(appId);
        }

        Logger.verbose("CU appId: " + appId);

        return !TextUtils.isEmpty(schemeAppId)
                && !TextUtils.isEmpty(appId)
                && appId.equals(schemeAppId);
    }

    public static boolean isIamViewUri(Context context, Uri uri) {

        Logger.verbose("CU iVAU: " + uri);

        boolean result = false;

        if (null != uri) {

            String scheme = uri.getScheme();
            Logger.verbose("CU scheme: " + scheme);

            if (isPioScheme(context, scheme)) {

                Logger.verbose("CU iSV");

                String uriAsStr = uri.toString();
                String authority = uri.getAuthority();
                Logger.verbose("CU uri_auth: " + authority);

                if (!TextUtils.isEmpty(authority) &&
                        authority.equals("show_iam")) {

                    if (!TextUtils.isEmpty(uriAsStr)) {

                        result = true;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns just the app id part from given key. The key is of
     * the format <app_id>_<other_specifier> You'd need just
     * the app_id prefix in most cases.
     */
    public static String getAppIdPrefix(String apiKey) {

        String prefix = null;
        String[] keyParts = apiKey.split("_");

        // Any key without exactly one underscore yields null, which makes matchesAppId fail.
        if (keyParts.length == 2) {

            prefix = keyParts[0];
        }

        return prefix;
    }

    /**
     * Attempts to find the package info of the services that
     * implements GCM receive service or device messaging service.
     *
     * @param context The application context.
     * @param intent The intent used initially to find the service.
     *
     * @return The Intent instance, or null if the service cannot be identified.
     */
    public static Intent findPushService(Context context, Intent intent) {

        PackageManager packageManager = context.getPackageManager();
        int flags = 0;
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentServices(intent, flags);

        ResolveInfo resolveInfo;
        ServiceInfo serviceInfo;
        String packageName;
        String className;

        if (resolveInfoList != null && resolveInfoList.size() >= 1) {

            for (int i = 0; i < resolveInfoList.size(); i++) {

                resolveInfo = resolveInfoList.get(i);

                serviceInfo = resolveInfo.serviceInfo;
                packageName = serviceInfo.packageName;

                // Only Google Play services or Amazon device messaging are accepted; the first
                // match in the resolve order wins.
                if (packageName != null && (packageName.equals("com.google.android.gms")
                        || packageName.equals("com.amazon.device.messaging"))) {

                    className = serviceInfo.name;

                    ComponentName componentName = new ComponentName(packageName, className);

                    Intent found = new Intent(intent);

                    found.setComponent(componentName);

                    return found;
                }
            }
        }

        return null;
    }

    public static int dpToPx(Context context, int dp) {

        final float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 1.5 gives 15 px.
        return (int) (dp * scale + 0.5);
    }

    public static IamStyle toIamStyle(String text) {

        IamStyle style = null;

        // Unknown text gives null, and null text throws.
        if (text.equalsIgnoreCase(IamStyle.ALERT.toString())) {

            style = IamStyle.ALERT;
        }
        else if (text.equalsIgnoreCase(IamStyle.FULLSCREEN.toString())) {

            style = IamStyle.FULLSCREEN;
        }
        else if (text.equalsIgnoreCase(IamStyle.BANNER.toString())) {

            style = IamStyle.BANNER;
        }

        return style;
    }

    public static Date parseDate(String strDate, String format) throws ParseException {

        Date date = new SimpleDateFormat(format, Locale.getDefault()).parse(strDate);
        Logger.verbose("PIOCU gD dt: " + date.getTime());

        return date;
    }

    /**
     * Returns the current date formatted according to
     * the given format.
     *
     * @return The date as string.
     */
    static String currentDateString(String format) {

        Date date = new Date();

        String strDate = formatDate(date, format);
        Logger.verbose("PIOCU gCDS dt: " + strDate);

        return strDate;
    }

    /**
     * Formats the date according to default timezone using
     * the given format.
     *
     * @param date The instance of Date object
     * @return Formatted date as string
     */
    static String formatDate(Date date, String dateFormat) {

        TimeZone tz = TimeZone.getDefault();
        DateFormat dFormat = new SimpleDateFormat(
                dateFormat,
                Locale.getDefault());
        dFormat.setTimeZone(tz);
        String strDate = dFormat.format(date);
        Logger.verbose("PIOCU gDAS dt: " + strDate);

        return strDate;
    }

    public static Integer compareTimestamps(String ts1, String ts2) {

        Integer diff = null;

        try {

            // This format has no milliseconds, unlike the sent_at format. A parse failure returns
            // null rather than throwing.
            Date date1 = PushUtils.parseDate(ts1, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            Date date2 = PushUtils.parseDate(ts2, "yyyy-MM-dd'T'HH:mm:ssZZZZZ");

            diff = date1.compareTo(date2);

        } catch (ParseException e) {

            ThrowableExtension.printStackTrace(e);
        }

        return diff;
    }

    public static Integer compareDates(Date date1, Date date2) {

        Integer diff = null;

        diff = date1.compareTo(date2);

        return diff;
    }

    public static void dumpIntent(Intent intent) {

        if (intent == null) {

            return;
        }

        Bundle bundle = intent.getExtras();

        if (bundle == null) {

            return;
        }

        Iterator<String> iterator = bundle.keySet().iterator();

        Logger.verbose("PIOCU dI " +
                "dumping intent data...");

        while (iterator.hasNext()) {

            String key = iterator.next();

            Logger.verbose("PIOCU dI [" + key + " = " +
                    bundle.get(key) + "]");
        }
    }

    static <K, V> void dumpMap(Map<K, V> mapData) {

        if (mapData == null) {

            return;
        }

        Logger.verbose("PIOCU dM dumping map...");

        for (Map.Entry<K, V> entry : mapData.entrySet()) {

            Logger.verbose("PIOCU dM " + entry.getKey()
                    + " : " + entry.getValue());
        }
    }

    static void dumpArray(Object[] arrData) {

        if (arrData == null) {

            return;
        }

        Logger.verbose("PIOCU dA dumping array...");

        for (int i = 0; i < arrData.length; i++) {

            Logger.verbose("PIOCU dA " + arrData[i]);
        }
    }

    /**
     * Checks if the permission is granted to the app.
     *
     * More information: {@link android.Manifest.permission}
     *
     * @param context The application context
     * @param permission The name of the permission in AndroidManifest.xml
     * @return True if the permission is granted, else false
     */
    static boolean hasPermission(Context context, String permission) {

        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Prints long logs with {@link Logger#debug(String)} in chunks of
     * 1000 characters. This breaks down properly constructed JSON
     * and the printed output may be hard to follow.
     *
     * @param str - logs to print
     */
    static void logLong(String str) {

        int maxLogSize = 1000;

        // Splits by UTF-16 char count; a length of 2500 prints chunks of 1000, 1000 and 500.
        for (int i = 0; i < str.length(); i += maxLogSize) {

            Logger.debug(str.substring(i, Math.min(str.length(), i + maxLogSize)));
        }
    }

    public static String optString(JSONObject json, String name) {

        return optStringOr(json, name, null);
    }

    static String optStringOr(JSONObject json, String name, String defaultValue) {

        if (json != null && !json.isNull(name)) {

            // A JSON null, or a missing key, returns the default rather than the string "null".
            return json.optString(name, null);
        }
        else {

            return defaultValue;
        }
    }

    static long diff(Date start, Date end, TimeUnit desired) {

        // -1 signals a missing date, but it cannot be told apart from a real negative duration.
        long delta = -1;

        if (start != null && end != null) {

            long durationInMS = end.getTime() - start.getTime();
            // TimeUnit.convert truncates, so 1999 ms is 1 second.
            delta = desired.convert(durationInMS, TimeUnit.MILLISECONDS);
        }

        return delta;
    }
}
