package com.selritix.jollychic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.api.account.UserLoginInfoRequest;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.widget.SKUPropTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Goods detail → Add to Bag → SKU dialog (refused without a size, then added) → bag → checkout → cashier → cash on delivery. */
@RunWith(RobolectricTestRunner.class)
public class ShopFlowTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void goodsAddedToBagAndOrderedWithCashOnDelivery() {
        Activity screen = AppHost.follow(AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ActivityLoading.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)), 3000);
        if (screen instanceof ActivityLogin) {
            AppHost.tap(screen, "tv_login_skip");
            screen = AppHost.follow(screen, 3000);
        }
        signIn();
        int ordersBefore = orders().size();

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("markavip://goods/101"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        link.setComponent(link.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        screen = AppHost.follow(AppHost.startOnTop(screen, link), 3000);
        click(screen, "tvAddToBag");
        screen = AppHost.follow(screen, 2000);

        // the SKU dialog: props in order (colour, size); choose the colour only, then add
        List<List<SKUPropTextView>> props = propValues(screen);
        assertTrue(dump(screen), props.size() >= 2);
        if (props.get(0).stream().noneMatch(SKUPropTextView::isSelected)) {
            props.get(0).get(0).performClick();
        }
        for (SKUPropTextView size : props.get(1)) {
            if (size.isSelected()) {
                size.performClick(); // a second tap takes the choice back
            }
        }
        AppHost.runUntil(() -> false, 300);
        click(screen, "tv_sku_add_to_bag");
        AppHost.runUntil(() -> false, 500);
        String refused = String.valueOf(ShadowToast.getTextOfLatestToast());
        assertTrue(refused + "\n" + dump(screen), refused.startsWith("Please select"));

        propValues(screen).get(1).get(0).performClick();
        AppHost.runUntil(() -> false, 300);
        click(screen, "tv_sku_add_to_bag");
        screen = AppHost.follow(screen, 3000);

        click(screen, "ll_bag");
        screen = AppHost.follow(screen, 3000);
        click(screen, "tvCheckOut");
        screen = AppHost.follow(screen, 3000);
        click(screen, "tv_submit");
        screen = AppHost.follow(screen, 4000);
        // cashier: choose cash on delivery and pay
        clickText(screen, "COD");
        screen = AppHost.follow(screen, 2000);
        // the COD confirmation: a code by SMS, entered and verified
        click(screen, "cv_pay_cod_confirm_send");
        screen = AppHost.follow(screen, 2000);
        View codeBox = find(screen, "eib_pay_cod_confirm_verify_code");
        EditText code = codeBox instanceof EditText ? (EditText) codeBox : editIn(codeBox);
        code.setText("1234");
        click(screen, "cv_pay_cod_confirm_verify");
        screen = AppHost.follow(screen, 3000);
        String shown = dump(screen);
        assertTrue(shown, shown.contains("Order placed"));

        JSONArray after = orders();
        assertEquals(ordersBefore + 1, after.size());
        assertEquals("cod", after.getJSONObject(0).getString("payCode"));
    }

    private static void signIn() {
        Answers answers = new Answers();
        UseCaseExecutor.getInstance().execute(new UserLoginInfoRequest(answers.bundle(), RepositoryProvider.getAddressRepository()),
                new UserLoginInfoRequest.LoginCredentialsParams("demo@shop.test", "secret123", null));
        assertTrue(answers.await(10000));
        UserLoginInfoModel user = (UserLoginInfoModel) answers.ok.getResult();
        assertTrue(user.getMessage(), user.isServerDataOk());
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel(String.valueOf(user.getUserId()),
                user.getUserToken(), user.getToken(), user.getTokenNew()));
    }

    /** The signed-in user's orders as the server lists them, newest first. */
    private static JSONArray orders() {
        try (InputStream in = new URL(AppHost.server().baseUrl() + "/api/order/list?orderType=0&userId=" + UserSecurityManager.getInstance().getUserId()
                + "&userToken=" + UserSecurityManager.getInstance().getUserToken()).openStream()) {
            JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JSONObject data = answer.containsKey("orderList") ? answer : answer.getJSONObject("data");
            return data.getJSONArray("orderList");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity's window and the windows of the dialogs its fragments show. */
    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            dialogs(((FragmentActivity) activity).getSupportFragmentManager(), roots);
        }
        return roots;
    }

    private static void dialogs(FragmentManager manager, List<View> roots) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
            }
            if (f.isAdded()) {
                dialogs(f.getChildFragmentManager(), roots);
            }
        }
    }

    private static EditText editIn(View view) {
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

    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> roots = roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id == 0 ? null : roots.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalStateException("no view " + idName + "\n" + dump(activity));
    }

    private static void click(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> roots = roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = id == 0 ? null : roots.get(i).findViewById(id);
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new IllegalStateException("no view " + idName + "\n" + dump(activity));
    }

    private static void clickText(Activity activity, String... texts) {
        List<View> roots = roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = withText(roots.get(i), texts);
            if (v != null) {
                while (!v.isClickable() && v.getParent() instanceof View) {
                    v = (View) v.getParent();
                }
                v.performClick();
                return;
            }
        }
        throw new IllegalStateException("no view with " + String.join("/", texts) + "\n" + dump(activity));
    }

    private static View withText(View view, String[] texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            for (String t : texts) {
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

    /** The SKU dialog's property values, grouped by property in the order shown. */
    private static List<List<SKUPropTextView>> propValues(Activity activity) {
        Map<Object, List<SKUPropTextView>> byProp = new LinkedHashMap<>();
        for (View root : roots(activity)) {
            collect(root, byProp);
        }
        return new ArrayList<>(byProp.values());
    }

    private static void collect(View view, Map<Object, List<SKUPropTextView>> byProp) {
        if (view instanceof SKUPropTextView) {
            byProp.computeIfAbsent(view.getParent(), k -> new ArrayList<>()).add((SKUPropTextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), byProp);
            }
        }
    }

    private static String dump(Activity activity) {
        StringBuilder out = new StringBuilder(AppHost.describe(activity));
        List<View> roots = roots(activity);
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
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException e) {
            // no name
        }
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
