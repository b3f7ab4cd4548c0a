/*
 * Supplies the result an activity start would get from Facebook's login activity or Google's
 * sign-in hub: answer picks the page by the intent's component class and returns null for any
 * other activity. The signin.account system property, matched against ACCOUNT, decides between
 * signing in as that person and cancelling. facebook builds the SDK's login result through sdk,
 * which calls the SDK's non-public methods by reflection, and google builds the account from the
 * JSON form the SDK reads. Both derive the same numeric id from the email, so one person gets the
 * same id from either service.
 */
package com.selritix.jollychic;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The sign-in services' pages (Facebook's login activity, Google's sign-in intent), which can't be
 * had here, as the host answers them: the person signs in with the account in the setting
 * signin.account ("First Last &lt;email&gt;"), or, with none set, cancels. The answer is what the
 * service's page hands back, in the form the SDK reads: a Facebook access token (it carries the
 * profile that the stand-in server's Graph route answers) and a Google account.
 */
final class SignInPages {

    /**
     * Group 1 is the first word, group 2 the rest before the angle bracket (lazy and trimmed, so
     * it may be empty), and group 3 the text inside the brackets; "A B <x>" gives "A", "B" and
     * "x".
     */
    private static final Pattern ACCOUNT = Pattern.compile("(\\S+)\\s*(.*?)\\s*<(.+)>");

    /**
     * Only static members; no instances.
     */
    private SignInPages() {
    }

    /** The page's result for an activity the app starts, or null when it is not a sign-in page. */
    static Instrumentation.ActivityResult answer(Intent intent) {
        // An intent without a component (an implicit one) gives "", which matches neither page, so
        // the result is null.
        String page = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        String account = System.getProperty("signin.account");
        // With the property unset, the matcher runs on "", which never matches, so every sign-in
        // page cancels.
        Matcher person = ACCOUNT.matcher(account == null ? "" : account);
        boolean signsIn = person.matches();
        try {
            if (page.equals(FacebookActivity.class.getName())) {
                return facebook(intent, signsIn ? person : null);
            }
            if (page.equals(SignInHubActivity.class.getName())) {
                // Google: RESULT_OK with the account under "googleSignInAccount", or
                // RESULT_CANCELED with a SIGN_IN_CANCELLED status under "googleSignInStatus".
                return signsIn ? new Instrumentation.ActivityResult(Activity.RESULT_OK,
                        new Intent().putExtra("googleSignInAccount", google(person)))
                        : new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, new Intent()
                        .putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
            }
        } catch (ReflectiveOperationException | JSONException e) {
            // The reflective and JSON failures are checked exceptions; they are rethrown unchecked
            // so answer can be called without a throws clause.
            throw new IllegalStateException(e);
        }
        // null tells the caller the activity is not a sign-in page.
        return null;
    }

    /** Facebook's login: a token for the permissions asked (the request the app's intent carries), or the person's cancel. */
    private static Instrumentation.ActivityResult facebook(Intent intent, Matcher person) throws ReflectiveOperationException {
        // The login request the SDK packed into the intent; both the cancel and the token result
        // are built for that same request.
        Object request = intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The result type is loaded by name because it is not public and cannot be referred to
        // directly.
        Class<?> result = Class.forName("com.facebook.login.LoginClient$Result");
        Object outcome;
        if (person == null) {
            outcome = sdk(result, "createCancelResult", null, request, "User canceled log in.");
        } else {
            @SuppressWarnings("unchecked")
            Collection<String> permissions = (Collection<String>) sdk(request.getClass(), "getPermissions", request);
            // The unsigned decimal of the email's String.hashCode, so the same email always gives
            // the same id; google uses the same formula.
            String id = Integer.toUnsignedString(person.group(3).hashCode());
            String profile = "id=" + id + "&first_name=" + Uri.encode(person.group(1)) + "&last_name="
                    + Uri.encode(person.group(2)) + "&email=" + Uri.encode(person.group(3));
            // The token string is the profile query string in URL-safe Base64 without padding, so
            // whatever receives the token can decode the profile from it. It is issued now and
            // expires sixty days later.
            AccessToken token = new AccessToken(Base64.getUrlEncoder().withoutPadding().encodeToString(profile.getBytes(StandardCharsets.UTF_8)),
                    FacebookSdk.getApplicationId(), id, permissions, null, AccessTokenSource.WEB_VIEW,
                    new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60)), new Date(), null);
            outcome = sdk(result, "createTokenResult", null, request, token);
        }
        // The result code follows the outcome: RESULT_CANCELED for a cancel, RESULT_OK for a
        // token.
        return new Instrumentation.ActivityResult(person == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) outcome));
    }

    /** A Google account, read by the SDK from its own stored form. */
    private static GoogleSignInAccount google(Matcher person) throws JSONException {
        // expirationTime is in seconds, one hour ahead. displayName is trimmed so an empty last
        // name leaves no trailing space.
        return GoogleSignInAccount.zaa(new JSONObject()
                .put("id", Integer.toUnsignedString(person.group(3).hashCode()))
                .put("email", person.group(3))
                .put("displayName", (person.group(1) + " " + person.group(2)).trim())
                .put("givenName", person.group(1))
                .put("familyName", person.group(2))
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", Integer.toUnsignedString(person.group(3).hashCode()))
                .put("grantedScopes", new JSONArray().put("email").put("profile"))
                .toString());
    }

    /** The SDK's own member that is not public (the page's activity calls it from the SDK's package); target null: a static one. */
    private static Object sdk(Class<?> type, String name, Object target, Object... args) throws ReflectiveOperationException {
        // Only the type's own declared methods are searched, matched by name and argument count.
        // With two same-named methods of equal arity, whichever getDeclaredMethods lists first is
        // used.
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                // Needed because the member is not public and this class lies outside the SDK's
                // package.
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        }
        // Thrown when no declared method has that name and argument count.
        throw new NoSuchMethodException(name);
    }
}
