package com.selritix.jollychic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.okhttp.HttpHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import com.selritix.jollychic.ui.activity.ActivityLoading;

import stub.server.ShopServer;

/**
 * The host's part for runs and tests under Robolectric: one stand-in server for the JVM, the
 * settings that point the app and its SDKs at it, and the system's side of the screens (starting
 * the activities the app asks for, letting its threads and main looper run, reading the screen).
 * It holds no logic of the app.
 */
public final class AppHost {

    private static ShopServer server;
    /** The activities below the one on top, and the intents that started them (the back stack). */
    private static final Deque<Activity> below = new ArrayDeque<>();
    private static final Deque<Intent> intents = new ArrayDeque<>();
    /** The application whose process is started (its content providers created). */
    private static Application providersOf;

    private AppHost() {
    }

    /** Starts the stand-in server once and points the settings at it; call before the Application is created (@BeforeClass). */
    public static synchronized ShopServer server() {
        if (server == null) {
            server = ShopServer.start(Integer.getInteger("shop.port", 0));
            routeGraphHost();
        }
        // set on each call: test classes run in other sandboxes have their own server in the same JVM
        String base = server.baseUrl();
        System.setProperty("shop.server", base + "/"); // read by ApplicationMain
        System.setProperty("velsavik.pay.host", base + "/");
        System.setProperty("velsavik.pay.walletHost", base);
        System.setProperty("evdenor.server", base);
        System.setProperty("trustdefender.server", base);
        return server;
    }

    /** Starts the stand-in server on the default seed as the test changes it (written to target/NAME-shop.json, named by shop.data). */
    public static ShopServer server(String name, Consumer<JSONObject> change) throws IOException {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/data/shop.json")), StandardCharsets.UTF_8), Feature.OrderedField);
        change.accept(seed);
        Path file = Paths.get("target/" + name + "-shop.json");
        Files.write(file, seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("shop.data", file.toAbsolutePath().toString());
        return server();
    }

    /**
     * Google Play services as a device has them, installed before the app starts (@BeforeClass, after
     * {@link #server()}): the Play Store and Play services packages, signed with Google's certificate
     * (the first of those the Play services library checks against) and of the library's version.
     */
    public static void playServices() {
        try {
            Field certificates = Class.forName("com.google.android.gms.common.zzh").getDeclaredField("zzx");
            Method bytes = Class.forName("com.google.android.gms.common.zze").getDeclaredMethod("getBytes");
            certificates.setAccessible(true);
            bytes.setAccessible(true);
            Signature google = new Signature((byte[]) bytes.invoke(((Object[]) certificates.get(null))[0]));
            for (String name : new String[] {"com.android.vending", "com.google.android.gms"}) {
                PackageInfo info = new PackageInfo();
                info.packageName = name;
                info.versionCode = com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                info.signatures = new Signature[] {google};
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = name;
                info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
                info.applicationInfo.enabled = true;
                new ShadowPackageManager().addPackageNoDefaults(info);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Facebook's Graph API (https://graph.facebook.com) goes to the stand-in server's /graph route
     * (shop.server, read when a request is made) over the platform's own http handler, as on a device
     * (the JDK's refuses the SDK's GET in chunked mode); other https addresses go as they would.
     */
    private static void routeGraphHost() {
        try {
            URL plain = new URL("https://localhost/"); // holds the JDK's own https handler
            // made here, not in the factory: a class loaded while the JDK looks up a handler can deadlock with the class loader
            URLStreamHandler https = new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return "graph.facebook.com".equals(url.getHost())
                            ? new URL(null, System.getProperty("shop.server") + "graph" + url.getFile(), new HttpHandler()).openConnection()
                            : new URL(plain, url.toExternalForm()).openConnection();
                }
            };
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : https);
        } catch (IOException | Error setBefore) {
            // the JVM has its factory from another sandbox's server(): it reads shop.server too
        }
    }

    /**
     * The network as a person may meet it: requests whose path ends with one of {@code paths} (every
     * request, when none is given) go to {@code to} instead, until the returned handle is closed. To a
     * port nobody listens on ({@link #nobody()}) they fail; to a socket that never answers they wait.
     */
    public static AutoCloseable network(SocketAddress to, String... paths) {
        ProxySelector network = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return paths.length == 0 || Arrays.stream(paths).anyMatch(uri.getPath()::endsWith)
                        ? Collections.singletonList(new Proxy(Proxy.Type.HTTP, to)) : network.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException failure) {
            }
        });
        return () -> ProxySelector.setDefault(network);
    }

    /** A local address that nobody listens on. */
    public static SocketAddress nobody() throws IOException {
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return new InetSocketAddress(InetAddress.getLoopbackAddress(), free.getLocalPort());
        }
    }

    /** Lets the main looper and the app's threads run until the condition holds or the time is up. */
    public static boolean runUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // the app's clock moves with the wall clock, so its delayed posts run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Frames as on a device: one each 16 ms of the app's clock (Robolectric's default runs the next
     * frame at once, so a screen that asks for a layout on every frame never lets the looper idle).
     * Robolectric resets this after each test.
     */
    public static void framesAtDevicePace() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Starts an activity from an intent as the system would, and brings it to the resumed state. */
    public static Activity start(Intent intent) {
        startProcess();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What the system does when the app's process starts: the manifest's content providers are
     * created (Robolectric creates one on its first use only). This device has no Google Play
     * services: binding its advertising id service fails (Robolectric would bind it and never connect).
     */
    private static void startProcess() {
        Application app = RuntimeEnvironment.getApplication();
        if (app == providersOf) {
            return;
        }
        providersOf = app;
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        try {
            // a new process: FileProvider's cache of paths is empty (the sandbox keeps statics from the test before)
            Field paths = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
            for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts an activity from outside the app (e.g. a deep link) on top of the one shown, which stays below it. */
    public static Activity startOnTop(Activity current, Intent intent) {
        below.push(current);
        intents.push(current.getIntent());
        return start(intent);
    }

    /**
     * Follows the app as the system would: each activity it starts is started in turn; when the
     * top one finishes, the one below it is back on top and gets the result it asked for. Ends when
     * nothing has changed for the time given and the stand-in server has been idle a moment; returns the activity on top.
     */
    public static Activity follow(Activity current, long quietMs) {
        Intent currentIntent = current.getIntent();
        long quietUntil = System.currentTimeMillis() + quietMs;
        long hardEnd = quietUntil + 15000;
        // a person waits while the launcher's loading screen shows (it waits up to 3 s for its start advert)
        while (System.currentTimeMillis() < quietUntil || current instanceof ActivityLoading && System.currentTimeMillis() < hardEnd) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Instrumentation.ActivityResult signIn = next == null ? null : SignInPages.answer(next);
            if (signIn != null) { // a sign-in service's page: it answers the activity that asked
                shadowOf(current).receiveResult(next, signIn.getResultCode(), signIn.getResultData());
                quietUntil = System.currentTimeMillis() + quietMs;
            } else if (next != null && next.getComponent() != null) {
                below.push(current);
                intents.push(currentIntent);
                current = start(next);
                currentIntent = next;
                quietUntil = System.currentTimeMillis() + quietMs;
            } else if (current.isFinishing() && !below.isEmpty()) {
                Activity caller = below.pop();
                Intent callerIntent = intents.pop();
                while (caller.isFinishing() && !below.isEmpty()) { // finished ones are no longer in the task
                    caller = below.pop();
                    callerIntent = intents.pop();
                }
                try {
                    shadowOf(caller).receiveResult(currentIntent, shadowOf(current).getResultCode(),
                            shadowOf(current).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // it was not started for a result
                }
                current = caller;
                currentIntent = callerIntent;
                quietUntil = System.currentTimeMillis() + quietMs;
            }
            runUntil(() -> false, 100);
            if (server != null && server.busy(300) && System.currentTimeMillis() < hardEnd) {
                // the app is still talking to the server: what it asked for is not on the screen yet
                quietUntil = Math.max(quietUntil, System.currentTimeMillis() + 300);
            }
        }
        return current;
    }

    /** A person's tap on the visible view with this id name (e.g. tv_login_skip). */
    public static void tap(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        if (view == null) {
            throw new IllegalStateException("no view " + idName + " on " + activity.getClass().getSimpleName());
        }
        view.performClick();
    }

    /** The visible views of the activity, one a line: view id, class and text. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getName()).append('\n');
        describe(activity.getWindow().getDecorView(), 1, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() > 0) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = Integer.toHexString(view.getId());
            }
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (!id.isEmpty() || (text != null && text.length() > 0)) {
            out.append("  ".repeat(depth)).append(id.isEmpty() ? "-" : id).append(' ')
                    .append(view.getClass().getSimpleName());
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePng(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
