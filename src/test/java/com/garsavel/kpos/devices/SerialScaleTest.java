package com.garsavel.kpos.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.utils.ScaleManager2;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.base.AppContextHolder;

/**
 * Weighing on a serial scale (job 8): the scale chosen in the scale settings is started on the
 * port they name (here a file standing in for the serial port), the weight frames the scale sends
 * there become the readings the cashier screen is given, and a frame whose check byte is wrong is
 * dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SerialScaleTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final List<String[]> readings = new CopyOnWriteArrayList<>();
    private File port;

    @Before
    public void startTheConfiguredScale() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.context = AppContextHolder.appContext = context;
        LogUtils2.init();
        port = folder.newFile("ttyS4");
        // The scale settings as the scale page saves them: the all-in-one "currency scale" on a port.
        CallRelationBean settings = new CallRelationBean();
        settings.type = "scale_yi_ti";
        settings.machine = context.getString(R.string.label_currency_scale);
        settings.port = port.getPath();
        settings.rate = 9600;
        settings.status = "1";
        ACache.get(context).put("scale_info", settings);

        ScaleManager2.getInstance().listener = (weight, tare, stable) -> readings.add(new String[]{weight, String.valueOf(stable)});
        ScaleManager2.getInstance().init();
        assertTrue("the configured scale did not start", ScaleManager2.isScaleStarted());
    }

    @After
    public void stopTheScale() {
        ScaleManager2.getInstance().disconnect();
        ScaleManager2.instance = null;
    }

    @Test
    public void aWeightFrameBecomesTheReading() throws Exception {
        send(frame('S', '+', "01.250", "kg", false));

        assertTrue("no reading arrived", waitForReadings(1));
        assertEquals("1.250", readings.get(0)[0]);
        assertEquals("true", readings.get(0)[1]);
    }

    @Test
    public void aFrameWithAWrongCheckByteIsDropped() throws Exception {
        send(frame('S', '-', "02.000", "kg", true));
        send(frame('U', '+', "00.500", "kg", false));

        assertTrue("no reading arrived", waitForReadings(1));
        Thread.sleep(500);
        assertEquals(1, readings.size());
        assertEquals("0.500", readings.get(0)[0]);
        assertEquals("false", readings.get(0)[1]);
    }

    /**
     * One frame of the scale: 01 02, status ('S' stable), sign, six weight characters, two unit
     * characters, the XOR of those ten bytes, 03 04 and a flag byte.
     */
    private static byte[] frame(char status, char sign, String weight, String unit, boolean spoilCheck) {
        byte[] body = (status + "" + sign + weight + unit).getBytes(StandardCharsets.US_ASCII);
        int check = 0;
        for (byte b : body) {
            check ^= b & 0xFF;
        }
        if (spoilCheck) {
            check ^= 0x5A;
        }
        byte[] frame = new byte[body.length + 6];
        frame[0] = 0x01;
        frame[1] = 0x02;
        System.arraycopy(body, 0, frame, 2, body.length);
        frame[body.length + 2] = (byte) check;
        frame[body.length + 3] = 0x03;
        frame[body.length + 4] = 0x04;
        frame[body.length + 5] = 0x00;
        return frame;
    }

    private void send(byte[] frame) throws IOException {
        try (FileOutputStream out = new FileOutputStream(port, true)) {
            out.write(frame);
        }
    }

    private boolean waitForReadings(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (readings.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return readings.size() >= count;
    }
}
