/*
 * init validates the configuration and sets up the shared context, the HTTP transport and optional
 * location collection. doProfileRequest then builds a form of device and app values on a worker
 * thread and posts it, and an XML answer from the server replaces the stored policy. doPackageScan
 * later checks that policy's package names against the installed apps and posts the result with
 * the latest session id. State shared between the caller's thread and the workers sits in volatile
 * fields, which each task reads once at its start.
 */
package com.dalsalio.TrustDefender.internal;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.dalsalio.TrustDefender.Config;
import com.dalsalio.TrustDefender.EndNotifier;
import com.dalsalio.TrustDefender.Profile;
import com.dalsalio.TrustDefender.ProfilingOptions;
import com.dalsalio.TrustDefender.THMStatusCode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Does the work behind {@link com.dalsalio.TrustDefender.TrustDefender}: collects the device
 * profile into a form and posts it, gzipped, to the configured server on a worker thread. The
 * server may answer with a policy (XML read by {@link PolicyParser}), whose package list the
 * package scan checks.
 */
public final class ProfileEngine {

    private static final String logTag = TrustLog.getTag(ProfileEngine.class);
    /**
     * Upper bound, in milliseconds, for waiting on the advertising id; the configured timeout is
     * used when it is smaller.
     */
    private static final int AD_ID_TIMEOUT_MS = 2000;

    @Nullable
    private volatile Config config;
    @Nullable
    private volatile Protocol2.ContextHolder contextHolder;
    @Nullable
    private volatile HttpTransport transport;
    @Nullable
    private volatile PolicyParser policy;
    /**
     * Session id of the most recent profile request, sent with package scans to tie them to it.
     */
    @Nullable
    private volatile String lastSessionId;
    /**
     * One collector per engine, so location updates are started at most once however often init is
     * called.
     */
    private final LocationCollector locationCollector = new LocationCollector();

    @Nonnull
    public THMStatusCode init(@Nullable Config newConfig) {
        // All four values are required. A refusal changes nothing, so an earlier successful init
        // stays in effect.
        if (newConfig == null || newConfig.getContext() == null || !NetworkUtils.isNotEmpty(newConfig.getOrgId())
                || newConfig.getServerUrl() == null) {
            TrustLog.log(logTag, "init refused: context, org id and server are needed");
            return THMStatusCode.THM_ConfigurationError;
        }
        // The application context is preferred so the engine's long-lived state does not hold on
        // to a passed Activity; the given context is used when it has none.
        Context context = newConfig.getContext().getApplicationContext() != null
                ? newConfig.getContext().getApplicationContext() : newConfig.getContext();
        Config2.appContext = context;
        HttpTransport newTransport = new HttpTransport(Collections.singletonList(newConfig.getServerUrl()));
        // The client is built before the transport is published, and SSLv3 is always filtered.
        newTransport.createClient(newConfig.getTimeoutMs(), true);
        // The user agent may arrive later on the main thread, so a profile started right after
        // init can go out without it.
        readWebViewUserAgent(context, newTransport);
        // The holder and transport are published first and config last; a task that finds any of
        // the three still null reports a configuration error.
        contextHolder = new Protocol2.ContextHolder(context);
        transport = newTransport;
        config = newConfig;
        if (newConfig.isRegisterForLocationServices()) {
            locationCollector.start(context);
        }
        TrustLog.log(logTag, "initialised for " + newConfig.getServerUrl());
        return THMStatusCode.THM_OK;
    }

    @Nonnull
    public Profile.Handle doProfileRequest(@Nullable ProfilingOptions options, @Nullable final EndNotifier notifier) {
        // Without a caller session id, a random UUID with its dashes removed is used, which gives
        // 32 hex characters.
        final String sessionId = options != null && NetworkUtils.isNotEmpty(options.getSessionID())
                ? options.getSessionID() : UUID.randomUUID().toString().replace("-", "");
        // The fields are read once here, so the task keeps this configuration even if init runs
        // again meanwhile.
        final Config currentConfig = config;
        final Protocol2.ContextHolder holder = contextHolder;
        final HttpTransport currentTransport = transport;
        final StoppableTask task = new StoppableTask() {
            @Override
            public void run() {
                THMStatusCode status;
                if (currentConfig == null || holder == null || currentTransport == null) {
                    status = THMStatusCode.THM_ConfigurationError;
                } else {
                    status = profile(sessionId, currentConfig, holder, currentTransport, controller);
                }
                // A cancel overrides whatever status the work produced, success included.
                if (controller.isCancelled()) {
                    status = THMStatusCode.THM_Interrupted_Error;
                }
                TrustLog.log(logTag, "profile " + sessionId + ": " + status);
                if (notifier != null) {
                    // A failing notifier is only logged, so the worker still ends normally.
                    try {
                        notifier.complete(new Profile.Result(sessionId, status));
                    } catch (RuntimeException e) {
                        TrustLog.error(logTag, "end notifier failed", e);
                    }
                }
            }
        };
        final TaskThread thread = new TaskThread(task);
        thread.setName("TDProfile");
        thread.start();
        // Set right after the worker starts, so a package scan begun now already uses this id even
        // before the profile is sent.
        lastSessionId = sessionId;
        return new Profile.Handle() {
            @Override
            public String getSessionID() {
                return sessionId;
            }

            @Override
            public void cancel() {
                // Interrupts the worker thread; the task reports an interrupted status once its
                // controller shows the cancellation.
                thread.interrupt();
            }
        };
    }

    public void doPackageScan() {
        final PolicyParser currentPolicy = policy;
        final Protocol2.ContextHolder holder = contextHolder;
        final HttpTransport currentTransport = transport;
        final Config currentConfig = config;
        // A scan needs a completed init and a policy with packages, and only a successful profile
        // response can supply that policy.
        if (currentPolicy == null || currentPolicy.packageNames.isEmpty() || holder == null
                || currentTransport == null || currentConfig == null) {
            TrustLog.log(logTag, "package scan skipped: no policy with packages from the server");
            return;
        }
        TaskThread thread = new TaskThread(new StoppableTask() {
            @Override
            public void run() {
                PackageManager pm = holder.context.getPackageManager();
                List<String> installed = new ArrayList<>();
                for (String name : currentPolicy.packageNames) {
                    try {
                        // Flags 0 only asks whether the package exists. NameNotFoundException
                        // means not installed, while other failures are logged and the package is
                        // counted as absent.
                        pm.getPackageInfo(name, 0);
                        installed.add(name);
                    } catch (PackageManager.NameNotFoundException ignored) {
                        // not installed
                    } catch (RuntimeException e) {
                        TrustLog.debug(logTag, "package check failed: " + e);
                    }
                }
                ParameterMap form = new ParameterMap();
                form.putValue("org_id", currentConfig.getOrgId(), false);
                form.putValue("session_id", lastSessionId, false);
                // The server gets the number of names checked and the comma-joined installed ones,
                // e.g. 3 checked with "a,b" installed.
                form.putValue("checked", String.valueOf(currentPolicy.packageNames.size()), false);
                form.putValue("installed", join(installed), false);
                BaseHttpConnection connection = currentTransport.newCall(null);
                // The connection is attached to the controller while the post runs and detached
                // afterwards.
                controller.attach(connection);
                THMStatusCode status = connection.post(Protocol2.SCAN_PATH, form);
                controller.attach(null);
                TrustLog.log(logTag, "package scan: " + installed.size() + " of "
                        + currentPolicy.packageNames.size() + " installed, sent: " + status);
            }
        });
        thread.setName("TDScan");
        thread.start();
    }

    @Nonnull
    private THMStatusCode profile(@Nonnull String sessionId, @Nonnull Config currentConfig,
                                  @Nonnull Protocol2.ContextHolder holder, @Nonnull HttpTransport currentTransport,
                                  @Nonnull StoppableTask.Controller controller) {
        ParameterMap form;
        try {
            // A failed collection becomes an internal error, and no request is sent.
            form = collect(sessionId, currentConfig, holder, currentTransport);
        } catch (RuntimeException e) {
            TrustLog.error(logTag, "profile collection failed", e);
            return THMStatusCode.THM_Internal_Error;
        }
        // Cancellation is checked again after collection, which may wait on a DNS lookup and the
        // advertising id, so a cancelled request posts nothing.
        if (controller.isCancelled()) {
            return THMStatusCode.THM_Interrupted_Error;
        }
        BaseHttpConnection connection = currentTransport.newCall(new RequestListener() {
            @Override
            public void onRequestComplete(@Nonnull BaseHttpConnection connection, @Nonnull THMStatusCode status,
                                          @Nullable InputStream body) throws IOException {
                // Only a successful response with a body can carry a policy; any other answer
                // leaves the stored one in place.
                if (status == THMStatusCode.THM_OK && body != null) {
                    readPolicy(body);
                }
            }
        });
        controller.attach(connection);
        try {
            return connection.post(Protocol2.PROFILE_PATH, form);
        } finally {
            controller.attach(null);
        }
    }

    /**
     * Gathers the profile: device and OS, display, SIM cards, screen, storage, encryption,
     * keyguard, DNS, location, WebView, advertising id, app signature and network addresses.
     */
    @Nonnull
    private ParameterMap collect(@Nonnull String sessionId, @Nonnull Config currentConfig,
                                 @Nonnull Protocol2.ContextHolder holder, @Nonnull HttpTransport currentTransport) {
        Context context = holder.context;
        ParameterMap form = new ParameterMap();
        form.putValue("org_id", currentConfig.getOrgId(), false);
        form.putValue("session_id", sessionId, false);
        form.putValue("os", "android", false);
        form.putValue("os_version", Build.VERSION.RELEASE, false);
        form.putValue("sdk_int", String.valueOf(Build.VERSION.SDK_INT), false);
        form.putValue("manufacturer", Build.MANUFACTURER, false);
        form.putValue("model", Build.MODEL, false);
        form.putValue("locale", Locale.getDefault().toString(), false);
        form.putValue("tz", TimeZone.getDefault().getID(), false);
        form.putValue("app", context.getPackageName(), false);
        form.putValue("push", currentConfig.isRegisterForPush() ? "1" : "0", false);

        DisplaySize display = new DisplaySize(holder);
        form.putValue("screen_w", String.valueOf(display.getWidth()), false);
        form.putValue("screen_h", String.valueOf(display.getHeight()), false);
        form.putValue("screen_on", ScreenState.isInteractive2(context) ? "1" : "0", false);

        @SuppressWarnings("unchecked")
        Map<Object, Object> sim = SimInfoCollector.getSimInfo(context, true);
        for (Map.Entry<Object, Object> entry : sim.entrySet()) {
            form.putValue(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()), false);
        }

        StatFsWrapper storage = new StatFsWrapper(Environment.getDataDirectory().getPath());
        // Total bytes of the data partition, the block count times the block size: 1000000 blocks
        // of 4096 bytes give 4096000000.
        form.putValue("storage_total", String.valueOf(storage.getBlockCount() * storage.getBlockSize()), false);
        // The free block count is read by reflection, first through availableBlocksLongMethod and,
        // if that gives null, through availableBlocksMethod; only a Number result is recorded.
        Object available = ReflectionBase.invokeMethod(storage.statFs, StatFsWrapper.availableBlocksLongMethod);
        if (available == null) {
            available = ReflectionBase.invokeMethod(storage.statFs, StatFsWrapper.availableBlocksMethod);
        }
        if (available instanceof Number) {
            form.putValue("storage_free", String.valueOf(((Number) available).longValue() * storage.getBlockSize()), false);
        }

        form.putValue("encryption", String.valueOf(EncryptionStatus.getEncryptionStatus(context)), false);
        Object keyguard = context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguard instanceof KeyguardManager) {
            form.putValue("keyguard_secure", ((KeyguardManager) keyguard).isKeyguardSecure() ? "1" : "0", false);
        }

        // Only the host of the first base URL is timed.
        String host = hostOf(currentTransport.urls.isEmpty() ? null : currentTransport.urls.get(0));
        if (host != null) {
            long start = System.currentTimeMillis();
            // The lookup runs on this thread, so dns_ms is the wall-clock time of one resolution
            // of the server host.
            new DnsLookupTask(host).run();
            form.putValue("dns_ms", String.valueOf(System.currentTimeMillis() - start), false);
        }

        if (currentConfig.isRegisterForLocationServices()) {
            // Coordinates are added only when location registration is on and a location is
            // available.
            Location location = locationCollector.getLocation(context);
            if (location != null) {
                form.putValue("lat", String.valueOf(location.getLatitude()), false);
                form.putValue("lng", String.valueOf(location.getLongitude()), false);
                form.putValue("loc_acc", String.valueOf(location.getAccuracy()), false);
            }
        }

        form.putValue("webview_ua", currentTransport.getUserAgent(), false);
        // The wait is capped at 2000 ms: a 10000 ms timeout gives 2000, a 1000 ms timeout gives
        // 1000.
        form.putValue("ad_id", AdvertisingIdHelper.getAdvertisingId(holder,
                Math.min(AD_ID_TIMEOUT_MS, currentConfig.getTimeoutMs())), false);
        form.putValue("app_sig", appSignature(context), false);

        // Its address fields are read right after construction, with no further call.
        NetworkIdentity network = new NetworkIdentity();
        form.putValue("ipv4", network.ipv4Names, false);
        form.putValue("ipv6", network.ipv6Names, false);
        form.putValue("mac", network.macNames, false);
        return form;
    }

    /**
     * The app's package, the hash of its signing certificate and the permissions it was granted.
     */
    @Nullable
    @SuppressWarnings("deprecation")
    private static String appSignature(@Nonnull Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
            // Only the first signing certificate is hashed; with none, the certificate part is
            // empty.
            String certificate = info.signatures != null && info.signatures.length > 0
                    ? NetworkUtils.sha256(info.signatures[0].toByteArray()) : "";
            List<String> granted = new ArrayList<>();
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    // Requested permissions are kept only when the check finds them granted to
                    // this process.
                    if (Config2.Capabilities.hasPermission(permission)) {
                        granted.add(permission);
                    }
                }
            }
            // Permissions travel as sorted short codes from the shared table rather than as names.
            short[] codes = HashLookup.getInstance().lookupCodes(granted.toArray(new String[0]));
            return new DeviceSignature(context.getPackageName(), certificate, codes,
                    System.currentTimeMillis(), 1).toString();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            TrustLog.debug(logTag, "no app signature: " + e);
            return null;
        }
    }

    private void readPolicy(@Nonnull InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        // The whole body is read into memory before parsing; a read result of -1 (or 0) ends the
        // loop.
        while ((n = body.read(chunk)) > 0) {
            bytes.write(chunk, 0, n);
        }
        String text = bytes.toString("UTF-8").trim();
        // Answers that do not start like XML are ignored and the previous policy is kept.
        if (!text.startsWith("<")) {
            return;
        }
        PolicyParser parsed = new PolicyParser();
        // The field is replaced only after a complete parse; if parse throws, the old policy
        // stays.
        parsed.parse(new ByteArrayInputStream(text.getBytes("UTF-8")));
        policy = parsed;
        TrustLog.log(logTag, "policy " + parsed.version + " with " + parsed.packageNames.size() + " packages");
    }

    /**
     * The WebView's user agent goes with every request and into the profile. A WebView can only be
     * made on the main thread, so from elsewhere the read is posted there.
     */
    private static void readWebViewUserAgent(@Nonnull final Context context, @Nonnull final BaseTransport target) {
        Runnable read = new Runnable() {
            @Override
            public void run() {
                try {
                    WebView webView = WebViewCache.getWebView(context);
                    // When no WebView is obtained, the transport keeps a null user agent and the
                    // client's own is used.
                    if (webView != null) {
                        target.setUserAgent(webView.getSettings().getUserAgentString());
                        // The WebView is released only after its user agent has been read.
                        WebViewCache.releaseWebView();
                    }
                } catch (RuntimeException e) {
                    TrustLog.debug(logTag, "no WebView user agent: " + e);
                }
            }
        };
        // On the main thread the read runs at once; from any other thread it is posted, and init
        // returns before it happens.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            read.run();
        } else {
            new Handler(Looper.getMainLooper()).post(read);
        }
    }

    @Nullable
    private static String hostOf(@Nullable String url) {
        if (url == null) {
            return null;
        }
        try {
            return new URI(url).getHost();
        } catch (Exception e) {
            return null;
        }
    }

    @Nonnull
    private static String join(@Nonnull List<String> values) {
        // An empty list gives "", and the values are joined with commas without escaping.
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(value);
        }
        return builder.toString();
    }
}
