package com.garsavel.kpos.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonParser;
import com.lorviria.cataandroid.CataAndroid;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * AI produce recognition at the scale, ChangShi channel ("7"): the store has recognition open, the
 * cashier puts an orange on the scale and taps manual identification on the home screen; the
 * recognition service (a loopback stand-in for the SDK's local HTTP service) names the sku, and
 * the preset area shows the store's goods for it instead of the first tab's goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi", shadows = AiRecognitionJobTest.ShadowCataAndroid.class)
public class AiRecognitionJobTest {

    /**
     * The ChangShi SDK's native part (libcata_android, not on this host), already started on the
     * terminal: its local HTTP service is the test's loopback server.
     */
    @Implements(CataAndroid.class)
    public static class ShadowCataAndroid {
        static volatile boolean started;

        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected static boolean isStarted() {
            return started;
        }

        @Resetter
        public static void reset() {
            started = false;
        }
    }

    @Test
    public void aRecognisedSkuBecomesThePresetGoodsShown() throws Exception {
        AtomicInteger predictions = new AtomicInteger();
        HttpServer changShi = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        changShi.createContext("/", exchange -> {
            String body = "{}";
            if (exchange.getRequestURI().getPath().equals("/predict-product-simple")) {
                predictions.incrementAndGet();
                body = "{\"products\":[{\"sku\":\"2000003\",\"name\":\"Orange\"}],\"errorCode\":0,\"hasPrediction\":true}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        changShi.start();
        ShadowCataAndroid.started = true;
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            PreferenceManager.getDefaultSharedPreferences(driver.app).edit()
                    .putString("cs_ai_base_url", "http://127.0.0.1:" + changShi.getAddress().getPort() + "/").commit();
            // The store's AI weighing settings, as the scale settings page of another till saves them.
            HttpClient http = HttpClient.newHttpClient();
            String login = post(http, driver.server.apiUrl() + "v1/user/login", "account=0001&password=1234");
            String token = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("user").get("token").getAsString();
            post(http, driver.server.apiUrl() + "v1/setting/ai_weigh", "token=" + token + "&operate=101&is_open=1&current=7");

            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
            driver.settle(3000, 60000);
            // The first preset tab's goods show before anything is recognised.
            assertTrue(driver.describe(), driver.visibleTexts().contains("Red Apple"));
            assertEquals(View.VISIBLE, driver.top().findViewById(R.id.tv_ai_manual_identification).getVisibility());

            driver.click(R.id.tv_ai_manual_identification);
            assertTrue(driver.describe(), driver.waitFor(
                    () -> driver.visibleTexts().contains("Orange") && !driver.visibleTexts().contains("Red Apple"), 30000));
            driver.settle(1000, 30000);
            assertEquals(1, predictions.get());
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(text -> text.endsWith("2.40/kg")));
        } finally {
            driver.finish();
            changShi.stop(0);
        }
    }

    private static String post(HttpClient http, String url, String form) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        String body = http.send(request, HttpResponse.BodyHandlers.ofString()).body();
        assertEquals(body, "0", JsonParser.parseString(body).getAsJsonObject().get("code").getAsString());
        return body;
    }
}
