package com.garsavel.kpos.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.service.WebSocketService;
import com.garsavel.kpos.ui.ShopCartActivity;
import com.google.gson.JsonObject;

import java.util.List;

import kpossrv.SessionRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 6, the back-office web page: the explorer button opens the page the service names for this
 * POS and cashier; when the page asks for the scale (the service's websocket message 2001) the
 * till sends the scale's next reading to the service for the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class BackOfficeWebJobTest {

    @Test
    public void thePageOfThisPosOpensAndGetsTheScaleWeight() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            SessionScreens.signIn(driver, "1234");
            // The till binds the service's websocket when it comes back to the foreground while the
            // local service's process runs (here its stand-in, stubs/kpossrv/libkpossrv.sh).
            driver.leaveAndReturn();
            assertTrue(driver.describe(), driver.waitFor(() -> WebSocketService.connected, 30000));
            driver.settle(500, 10000);
            ShopCartActivity home = (ShopCartActivity) driver.top();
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
            driver.settle(500, 10000);
            // The scale settles at 1.250 kg (its driver reports the reading to the home screen).
            home.onConfirm("1.250", "0.000", true);
            assertTrue(driver.describe(), driver.waitFor(
                    () -> !SessionRoutes.pageWeights(driver.server.state()).isEmpty(), 30000));
            List<JsonObject> weights = SessionRoutes.pageWeights(driver.server.state());
            assertEquals("0", weights.get(0).get("code").getAsString());
            assertEquals(1.25, weights.get(0).get("weight").getAsDouble(), 0.0005);
            assertTrue(weights.get(0).get("is_stable").getAsBoolean());
        } finally {
            driver.finish();
        }
    }
}
