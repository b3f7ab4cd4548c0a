/*
 * Drives the app's screens from a test the way a person would, using resource id names and visible
 * texts rather than view references. launch and openLink start activities through AppHost and take
 * the screen it follows to as the current one. find, click, clickText and type search the activity
 * window and every showing dialog window that roots collects. dump and describe render the visible
 * view tree as indented text, which waitFor polls and which every lookup failure message carries.
 * signIn stores the user's id and token in UserSecurityManager, and api reads them back, so signIn
 * must run before api.
 */
package com.selritix.jollychic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.api.account.UserLoginInfoRequest;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.activity.ActivityLoading;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** For tests: a person's side of the screens (start from the launcher, sign in, open a link, find, tap and read views in the activity and its dialogs). */
public final class Screens {

    private Screens() {
    }

    /** The launcher as the system starts it; a first start's sign-in page is skipped. Returns the main screen. */
    public static Activity launch() {
        // The MAIN action with the LAUNCHER category makes the loading activity start as it does
        // from the home screen, and the screen AppHost.follow reaches from it becomes the current
        // one.
        Activity screen = AppHost.follow(AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ActivityLoading.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)), 3000);
        // Only a first start can land on the sign-in page, so this check lets launch serve both a
        // fresh start and a later one; skipping needs a second follow to reach the main screen.
        if (screen instanceof ActivityLogin) {
            AppHost.tap(screen, "tv_login_skip");
            screen = AppHost.follow(screen, 3000);
        }
        return screen;
    }

    /** A deep link handed to the app as the system would, on top of the screen shown. */
    public static Activity openLink(Activity screen, String uri) {
        // setPackage limits the resolution to this app, and resolveActivity picks whichever of its
        // activities accepts the link's scheme and host; the result is set as the component, so
        // the intent is explicit before it is started on top.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        link.setComponent(link.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        return AppHost.follow(AppHost.startOnTop(screen, link), 3000);
    }

    /** Back pressed as on a device: the BACK key down and up, dispatched through the activity. */
    public static void back(Activity screen) {
        // Both events are needed because the activity's default handling starts tracking BACK on
        // key down and acts on it only at the matching key up; either one alone does nothing.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Types into the edit text with this id (or the first one inside it). */
    public static void type(Activity activity, String idName, String text) {
        View box = find(activity, idName);
        // When the id belongs to a wrapper layout, the first EditText found depth-first inside it
        // is typed into; if there is none, edit is null and setText throws.
        EditText edit = box instanceof EditText ? (EditText) box : editIn(box);
        edit.setText(text);
    }

    /**
     * Runs the login use case with fixed credentials, waits up to 10000 for its answer and asserts
     * the server accepted it. It then stores the user id and tokens in UserSecurityManager, which
     * later api calls and the app's own requests read.
     */
    public static void signIn() {
        Answers answers = new Answers();
        UseCaseExecutor.getInstance().execute(new UserLoginInfoRequest(answers.bundle(), RepositoryProvider.getAddressRepository()),
                new UserLoginInfoRequest.LoginCredentialsParams("demo@shop.test", "secret123", ""));
        assertTrue(answers.await(10000));
        UserLoginInfoModel user = (UserLoginInfoModel) answers.ok.getResult();
        assertTrue(user.getMessage(), user.isServerDataOk());
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel(String.valueOf(user.getUserId()),
                user.getUserToken(), user.getToken(), user.getTokenNew()));
    }

    /** The activity's window and the windows of the dialogs its fragments show. */
    public static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        // The decor view goes first, so index 0 is always the activity's own window; dump relies
        // on this and starts its dialog sections at index 1.
        roots.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            dialogs(((FragmentActivity) activity).getSupportFragmentManager(), roots);
        }
        return roots;
    }

    public static void dialogs(FragmentManager manager, List<View> roots) {
        for (Fragment f : manager.getFragments()) {
            // A dialog counts only while it is showing; a dismissed DialogFragment that still has
            // a dialog is left out.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
            }
            // Child managers are walked only for added fragments, so dialogs nested in fragments
            // come after their parents' dialogs and later roots are the more deeply nested ones.
            if (f.isAdded()) {
                dialogs(f.getChildFragmentManager(), roots);
            }
        }
    }

    /**
     * Depth-first, in child order: returns the view itself if it is an EditText, else the first
     * EditText among its descendants, or null when there is none.
     */
    public static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View find(Activity activity, String idName) {
        // getIdentifier returns 0 for an unknown name; then no root is searched and the lookup
        // fails with the dump.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> roots = roots(activity);
        // Roots are searched from the last one back, so a dialog wins over a view with the same id
        // in the window below it; with roots [window, dialog] the dialog is tried first.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id == 0 ? null : roots.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalStateException("no view " + idName + "\n" + dump(activity));
    }

    public static void click(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> roots = roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            // Same lookup and root order as find, so a click always lands on the view that find
            // would return.
            View v = id == 0 ? null : roots.get(i).findViewById(id);
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new IllegalStateException("no view " + idName + "\n" + dump(activity));
    }

    public static void clickText(Activity activity, String... texts) {
        List<View> roots = roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = withText(roots.get(i), texts);
            if (v != null) {
                // The matched text usually sits in a non-clickable TextView inside a clickable
                // row, so the click climbs to the nearest clickable ancestor; if none exists, the
                // topmost view is clicked.
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                return;
            }
        }
        throw new IllegalStateException("no view with " + String.join("/", texts) + "\n" + dump(activity));
    }

    public static View withText(View view, String[] texts) {
        // Any view that is not VISIBLE, GONE or INVISIBLE alike, hides its whole subtree from the
        // match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            for (String t : texts) {
                // The whole text must equal one of the given texts, ignoring case: "cart" matches
                // "Cart" but not "Cart (2)".
                if (((TextView) view).getText().toString().equalsIgnoreCase(t)) {
                    return view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), texts);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A call to the stand-in server as the signed-in user (to set up or read back its state); the answer as JSON. */
    public static JSONObject api(String path, String query) {
        // The user's id and token come from UserSecurityManager, so signIn has to run first; with
        // an empty query the URL ends in "?&userId=…".
        return call(path, query + "&userId=" + UserSecurityManager.getInstance().getUserId()
                + "&userToken=" + UserSecurityManager.getInstance().getUserToken());
    }

    /** A call to the stand-in server with just this query (a guest's, or one that names no user); the answer as JSON. */
    public static JSONObject call(String path, String query) {
        // The query is used as given, so callers pass it already encoded, as in "3+Dune+Road". Any
        // I/O or parse failure becomes an IllegalStateException, so tests need not declare checked
        // exceptions.
        try (InputStream in = new URL(AppHost.server().baseUrl() + "/api/" + path + "?" + query).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app run until the screen (with its dialogs) shows all these texts, or the time is up; returns what it shows. */
    public static String waitFor(Activity activity, long ms, String... texts) {
        // The screen is dumped again on every check, so texts that appear in a dialog opened later
        // are found too.
        AppHost.runUntil(() -> {
            String shown = dump(activity);
            for (String text : texts) {
                if (!shown.contains(text)) {
                    return false;
                }
            }
            return true;
        }, ms);
        // Returned whether or not every text appeared before the time ran out; the caller must
        // assert on it.
        return dump(activity);
    }

    /** A link to the page's own host (own) opens in it; one to an outside site opens in the browser, away from the page's bridge. */
    public static void checkLinks(WebView page, String own) {
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, own);
        // An own-host link must load in the same page.
        assertEquals(own, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://outside.example/offer.html");
        // The outside link must leave the page's URL unchanged and start an activity whose data is
        // that URL; getNextStartedActivity takes it off the queue of started intents.
        assertEquals(own, shadowOf(page).getLastLoadedUrl());
        assertEquals("https://outside.example/offer.html", String.valueOf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData()));
    }

    public static String dump(Activity activity) {
        StringBuilder out = new StringBuilder(AppHost.describe(activity));
        List<View> roots = roots(activity);
        // Index 0 is already covered by AppHost.describe, so only the dialog roots are added here,
        // each under its own "-- dialog" header at depth 1.
        for (int i = 1; i < roots.size(); i++) {
            out.append("-- dialog\n");
            describe(roots.get(i), 1, out);
        }
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        String id = "";
        try {
            // getResourceEntryName throws for ids that are not in the resources, such as ids
            // generated at run time; such a view is then treated as having no id name.
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException e) {
            // no name
        }
        // A line is written only for a view with an id name or text, but children are always
        // visited one level deeper. At depth 2, an unnamed view showing "Cart" gives `    -
        // TextView "Cart"`, the quoted form that tests search for.
        if (!id.isEmpty() || (text != null && text.length() > 0)) {
            out.append("  ".repeat(depth)).append(id.isEmpty() ? "-" : id).append(' ').append(view.getClass().getSimpleName())
                    .append(text != null && text.length() > 0 ? " \"" + text + "\"" : "").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
    }
}
