package com.garsavel.kpos.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garsavel.kpos.R;
import com.google.gson.JsonObject;

import java.util.List;

import kpossrv.SessionRoutes;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 6, the back-office web page: the explorer button opens the page the service names for this
 * POS and cashier; when the page asks for the scale (the service's websocket message 2001) the
 * till sends the scale's weight to the service for the page, here that no scale answered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class BackOfficeWebJobTest {

    @BeforeClass
    public static void theScreensAreInTheBuild() {
        SessionScreens.assumeInBuild("com.garsavel.kpos.ui.LoginActivity", "com.garsavel.kpos.ui.ShopCartActivity",
                "com.garsavel.kpos.ui.WebViewActivity", "com.garsavel.kpos.service.WebSocketService");
    }

    @Test
    public void thePageOfThisPosOpensAndGetsTheScaleWeight() throws Exception {
        SessionDriver driver = SessionDriver.begin("v2_dark");
        try {
            SessionScreens.signIn(driver, "1234");
            driver.click(R.id.iv_explorer);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("WebViewActivity"), 30000));
            WebView page = driver.top().findViewById(R.id.webView);
            assertEquals("https://erp.harbourfoods.example/pos?branch_no=0101&pos_code=0008&oper_no=0001",
                    shadowOf(page).getLastLoadedUrl());

            JsonObject weigh = new JsonObject();
            weigh.addProperty("cmd", "2001");
            weigh.addProperty("type", 1);
            weigh.add("data", new JsonObject());
            driver.server.push(weigh);
            assertTrue(driver.describe(), driver.waitFor(
                    () -> !SessionRoutes.pageWeights(driver.server.state()).isEmpty(), 30000));
            List<JsonObject> weights = SessionRoutes.pageWeights(driver.server.state());
            assertEquals("500", weights.get(0).get("code").getAsString());
            assertEquals(driver.app.getString(R.string.tip_scale_startup_fail), weights.get(0).get("message").getAsString());
        } finally {
            driver.finish();
        }
    }
}
