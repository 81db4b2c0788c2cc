package com.garsavel.kpos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.KeyEvent;
import android.view.View;

import android_serialport_api.SerialPortFinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.utils.ScaleManager2;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import kpossrv.SettingsRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 45, scale setup: on the scale page of the settings the cashier picks the serial "currency
 * scale" and the port it hangs on (two serial ports here, files standing in for them) and saves;
 * on the business settings tab they turn continuous weighing on, which the service stores. Back on
 * the cashier screen, a weight frame the scale sends on the chosen port shows there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ScaleSetupJobTest {

    @Test
    public void theChosenSerialScaleIsSavedAndWeighs() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        File other = File.createTempFile("ttyS", "");
        File port = File.createTempFile("ttyS", "");
        try {
            // The serial ports this till has (the finder's list of /proc/tty/drivers' nodes).
            ScaleManager2.getInstance().portFinder = new SerialPortFinder() {
                @Override
                public String[] getAllDevicesPath() {
                    return new String[]{other.getPath(), port.getPath()};
                }
            };
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.settings();
            StartDriver.cell(driver.top().findViewById(R.id.rv_list), driver.app.getString(R.string.label_scale_about)).performClick();
            driver.see(() -> driver.top().findViewById(R.id.ddsv_machine_model) != null);
            pick(driver, R.id.ddsv_machine_model, driver.app.getString(R.string.label_currency_scale));
            driver.see(() -> driver.top().findViewById(R.id.ddsv_port).isShown());
            pick(driver, R.id.ddsv_port, port.getPath());
            driver.click(R.id.tv_save);
            String saved = driver.app.getString(R.string.tip_save_suc);
            driver.see(() -> driver.visibleTexts().contains(saved) || driver.popupTexts().contains(saved));
            CallRelationBean scale = ACache.get(driver.app).getAsObject("scale_info", CallRelationBean.class);
            assertEquals(port.getPath(), scale.port);
            assertEquals(driver.app.getString(R.string.label_currency_scale), scale.machine);

            // Business settings: continuous weighing, which needs the scale just saved.
            StartDriver.cell(driver.top().findViewById(R.id.singleSelectView_top), driver.app.getString(R.string.bt_business_settings)).performClick();
            driver.see(() -> driver.top().findViewById(R.id.sb_continuous_scale) != null && driver.top().findViewById(R.id.sb_continuous_scale).isShown());
            driver.click(R.id.sb_continuous_scale);
            String warning = driver.app.getString(R.string.tip_continuous_weight_warning);
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity") && driver.visibleTexts().contains(warning));
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("SetUpHardwareActivity"));
            driver.click(R.id.tv_save);
            driver.see(() -> "1".equals(SettingsRoutes.weighSettings(driver.server.state()).get("is_continuous_weighing").getAsString()));
            assertEquals("0", SettingsRoutes.weighSettings(driver.server.state()).get("is_round_up").getAsString());
            driver.see(() -> "1".equals(SpUtils.getString("continuous_weight_setting")));

            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(1000, 30000);
            // The scale on the chosen port settles at 1.250 kg.
            send(port, "01.250");
            driver.see(() -> driver.visibleTexts().contains("1.250"));
        } finally {
            driver.finish();
            ScaleManager2.getInstance().disconnect();
            ScaleManager2.instance = null;
            other.delete();
            port.delete();
        }
    }

    /** Opens a drop-down of the scale page and picks the row labelled label. */
    private static void pick(StartDriver driver, int dropDownId, String label) {
        driver.top().findViewById(dropDownId).findViewById(R.id.ll_select).performClick();
        driver.step();
        View row = StartDriver.cell(driver.popupContent(), label);
        assertNotNull("no row " + label + "\n" + driver.describe(), row);
        row.performClick();
        driver.step();
    }

    /** One stable frame of the scale: 01 02, 'S', '+', weight, "kg", XOR, 03 04, flag. */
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
