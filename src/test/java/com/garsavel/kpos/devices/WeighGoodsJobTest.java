package com.garsavel.kpos.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.utils.ScaleManager2;
import com.google.gson.JsonObject;
import com.welterex.common.commonutils.ACache;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import kpossrv.SellingRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Weighing goods: with a serial scale chosen in the scale settings, the cashier puts goods sold by
 * weight on the scale and keys their code; the cart line's quantity is the scale's stable weight,
 * its amount the weight times the price, and the service's order holds that quantity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class WeighGoodsJobTest {

    @Test
    public void theStableWeightIsTheQuantitySold() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        File port = File.createTempFile("ttyS", "");
        try {
            // The scale page's choice: the all-in-one "currency scale" on a port (a file here), 9600 baud.
            CallRelationBean scale = new CallRelationBean();
            scale.type = "scale_yi_ti";
            scale.machine = driver.app.getString(R.string.label_currency_scale);
            scale.port = port.getPath();
            scale.rate = 9600;
            scale.status = "1";
            ACache.get(driver.app).put("scale_info", scale);

            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            // Red Apple (2000001, 3.20 a kg) lies on the scale, which settles at 1.250 kg.
            send(port, "01.250");
            driver.see(() -> driver.visibleTexts().contains("1.250"));
            driver.type(R.id.ibv_input, "2000001");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Red Apple"));
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.visibleTexts().contains("4.00"));

            List<JsonObject> lines = SellingRoutes.cartLines(driver.server.state());
            assertEquals(1, lines.size());
            assertEquals("2000001", lines.get(0).get("item_code").getAsString());
            assertEquals("1.25", lines.get(0).get("qty").getAsString());
            assertEquals("4.00", lines.get(0).get("amount").getAsString());

            // On continuous output the scale sends reading after reading; seven of them (105
            // bytes) wait on the port at once as the apples come off, and the till shows the last.
            sendAll(port, "01.000", "00.900", "00.800", "00.700", "00.600", "00.550", "00.500");
            driver.see(() -> driver.visibleTexts().contains("0.500"));
        } finally {
            driver.finish();
            ScaleManager2.getInstance().disconnect();
            ScaleManager2.instance = null;
            port.delete();
        }
    }

    /** Stable frames written to the port in one go. */
    private static void sendAll(File port, String... weights) throws Exception {
        File burst = File.createTempFile("burst", "");
        for (String weight : weights) {
            send(burst, weight);
        }
        try (FileOutputStream out = new FileOutputStream(port, true)) {
            out.write(Files.readAllBytes(burst.toPath()));
        }
        burst.delete();
    }

    /** One stable frame of the scale (see SerialScaleTest): 01 02, 'S', '+', weight, "kg", XOR, 03 04, flag. */
    private static void send(File port, String weight) throws Exception {
        byte[] body = ("S+" + weight + "kg").getBytes(StandardCharsets.US_ASCII);
        int check = 0;
        for (byte b : body) {
            check ^= b & 0xFF;
        }
        try (FileOutputStream out = new FileOutputStream(port, true)) {
            out.write(new byte[]{0x01, 0x02});
            out.write(body);
            out.write(new byte[]{(byte) check, 0x03, 0x04, 0x00});
        }
    }
}
