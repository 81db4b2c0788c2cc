package com.garsavel.kpos.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.service.WebSocketService;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.ui.ChooseStudyDataActivity;
import com.garsavel.kpos.ui.SetUpHardwareActivity;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import ai.recognition.AiRecognitionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 52, AI setup and study data, on the ChangShi recognition service (a loopback stand-in for
 * its local HTTP service). From the home screen the cashier opens the settings, the scale page and
 * its AI setup tab. The device is not activated: activating it with the store code is refused by
 * the activation server, and the page says so and offers no study-data steps. Behind that check
 * (from what those steps start once a device is activated), they choose study data another till
 * uploaded, which the service sends to the tills and this one imports into the recognition
 * service, then clear the study data again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi", shadows = AiRecognitionJobTest.ShadowCataAndroid.class)
public class AiSetupJobTest {

    /** The study data the recognition service holds; null once cleared. */
    private final AtomicReference<byte[]> studyData = new AtomicReference<>("old".getBytes(StandardCharsets.UTF_8));
    private StartDriver driver;

    @Test
    public void activationIsRefusedAndStudyDataIsImportedAndCleared() throws Exception {
        HttpServer changShi = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        changShi.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] request = exchange.getRequestBody().readAllBytes();
            int status = 200;
            String body = "{}";
            if (path.equals("/register") && exchange.getRequestMethod().equals("GET")) {
                body = "{\"errorCode\":1}"; // never activated: no device id
            } else if (path.equals("/register")) {
                status = 403; // the activation server refuses every activation
                body = "{\"errorCode\":403}";
            } else if (path.equals("/dynamic-mappings/import/metadata")) {
                String multipart = new String(request, StandardCharsets.ISO_8859_1);
                int start = multipart.indexOf("\r\n\r\n") + 4;
                studyData.set(multipart.substring(start, multipart.indexOf("\r\n--", start)).getBytes(StandardCharsets.ISO_8859_1));
            } else if (path.equals("/reset-dynamic-mapping")) {
                studyData.set(null);
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        changShi.start();
        AiRecognitionJobTest.ShadowCataAndroid.started = true;
        driver = StartDriver.begin("v2_dark");
        try {
            PreferenceManager.getDefaultSharedPreferences(driver.app).edit()
                    .putString("cs_ai_base_url", "http://127.0.0.1:" + changShi.getAddress().getPort() + "/").commit();
            // What another till saved: recognition on with ChangShi ("7"), and its study data, a zip of the ChangShi database.
            post("v1/setting/ai_weigh", "operate=101&is_open=1&current=7");
            byte[] database = "cs-db: 2000003 Orange".getBytes(StandardCharsets.UTF_8);
            File zip = File.createTempFile("study", ".zip");
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                out.putNextEntry(new ZipEntry("changshi.cs_db"));
                out.write(database);
            }
            post("v1/setting/ai_upload", "ai_id=107&file_name=" + zip.getAbsolutePath());
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 60000);
            // The till binds the service's websocket, as it does coming back to the foreground while the local service runs.
            driver.leaveAndReturn();
            driver.see(() -> WebSocketService.connected);

            openAiSetup();
            driver.see(() -> driver.visibleTexts().contains("绑定"));
            driver.type(R.id.et_balance_code, "STORE-0002");
            driver.click(R.id.tv_bind_shop_code);
            driver.see(() -> driver.visibleTexts().contains(driver.app.getString(R.string.label_binding_failed))
                    && driver.visibleTexts().contains("[Local recognition service]激活失败"));
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("SetUpHardwareActivity"));
            assertFalse(driver.top().findViewById(R.id.tv_download_study_data).isShown());

            // Behind the check: the study-data screen the download button opens (AISettingFragment.onClick).
            Intent choose = new Intent(driver.top(), ChooseStudyDataActivity.class);
            choose.putExtra("extra_param_ai_type", "7");
            driver.top().startActivity(choose);
            driver.see(() -> driver.onScreen("ChooseStudyDataActivity") && driver.visibleTexts().contains("0008（7）"));
            driver.click(R.id.tv_confirm);
            driver.see(() -> driver.visibleTexts().contains("下载学习数据成功!"));
            // The service sends the chosen study data to the tills; this one imports it into the recognition service.
            driver.see(() -> Arrays.equals(database, studyData.get()));
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("SetUpHardwareActivity"));
            // And what the clear button runs, its result shown on the page.
            AISettingFragment page = ((SetUpHardwareActivity) driver.top()).scalesSettingFragment.aiSettingFragment;
            AiRecognitionManager.getInstance().setChannel("7");
            AiRecognitionManager.getInstance().setInitCallback(new AISettingFragment.AISettingCallback(page));
            driver.see(() -> driver.visibleTexts().contains(driver.app.getString(R.string.tip_clear_suc)));
            assertNull(studyData.get());
            // With the recognition service gone (nothing listens at its address), binding again fails and the page says so.
            changShi.stop(0);
            driver.type(R.id.et_balance_code, "STORE-0002");
            driver.click(R.id.tv_bind_shop_code);
            driver.see(() -> driver.visibleTexts().contains(driver.app.getString(R.string.label_binding_failed))
                    && driver.visibleTexts().contains("[Local recognition service]激活失败"));
        } finally {
            driver.finish();
            changShi.stop(0);
        }
    }

    /** Top-bar menu, settings, the scale page and its AI setup tab. */
    private void openAiSetup() {
        driver.settings();
        StartDriver.cell(driver.top().findViewById(R.id.rv_list), driver.app.getString(R.string.label_scale_about)).performClick();
        driver.settle(1000, 30000);
        String aiSetup = driver.app.getString(R.string.label_ai_setup);
        driver.see(() -> StartDriver.cell(driver.top().findViewById(R.id.singleSelectView_top), aiSetup) != null);
        StartDriver.cell(driver.top().findViewById(R.id.singleSelectView_top), aiSetup).performClick();
    }

    /** A call to the service as another till makes it, signed in as 0001. */
    private void post(String path, String form) throws Exception {
        String token = JsonParser.parseString(send("v1/user/login", "account=0001&password=1234")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("user").get("token").getAsString();
        send(path, "token=" + token + "&" + form);
    }

    private String send(String path, String form) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(driver.server.apiUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        assertEquals(body, "0", JsonParser.parseString(body).getAsJsonObject().get("code").getAsString());
        return body;
    }
}
