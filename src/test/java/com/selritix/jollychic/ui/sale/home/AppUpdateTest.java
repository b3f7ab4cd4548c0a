package com.selritix.jollychic.ui.sale.home;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** A newer version of the app on the server (the seed's appVersion above the app's 1.0.0): the home offers it in the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/data/shop.json")), StandardCharsets.UTF_8), Feature.OrderedField);
        seed.put("appVersion", JSON.parseObject("{\"versionCode\":2,\"versionName\":\"4.7.2\",\"upgradeNote\":\"Faster checkout\"}"));
        Path file = Paths.get("target/update-shop.json");
        Files.write(file, seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("shop.data", file.toAbsolutePath().toString());
        AppHost.server();
    }

    @Test
    public void homeOffersTheNewerVersion() {
        Activity screen = Screens.launch();
        String shown = waitFor(screen, 3000, "tv_app_update_content");
        assertTrue(shown, shown.contains("tv_app_update_content AppCompatTextView \"Faster checkout\"") && shown.contains("iv_dialog_close")); // not forced: it can be closed
    }
}
