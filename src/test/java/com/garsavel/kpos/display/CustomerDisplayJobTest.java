package com.garsavel.kpos.display;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplayManager;

/**
 * Job 49, the customer display: on a till with a second (presentation) display and the customer
 * display switched on in the POS settings, the customer sees the cart the cashier builds: its
 * lines, the number of pieces and what is to pay. Through the real screens and the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomerDisplayJobTest {

    @Test
    public void theSecondScreenMirrorsATwoLineCartAndItsTotal() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        // The till's second display, and leave to draw over other apps.
        int second = ShadowDisplayManager.addDisplay("w1024dp-h600dp", Display.TYPE_EXTERNAL);
        shadowOf(((DisplayManager) driver.app.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(second))
                .setFlags(Display.FLAG_PRESENTATION);
        shadowOf(driver.app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
        try {
            // The customer display switched on in the POS settings, showing the cart (no pictures).
            ServiceCalls service = new ServiceCalls(driver.server.apiUrl());
            service.logIn("0001", "1234");
            service.post("v1/setting/pos", "operate", "200", "req_data", "{\"pos_code\":\"0008\",\"is_dual_screen\":\"1\"}");
            service.post("v1/setting/dual_screen", "operate", "200", "req_data", "{\"is_loop_play\":\"0\"}");

            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0001", "1234");
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
            driver.settle(2000, 30000);

            // The cashier keys in a baguette (1.80) and two bottles of orange juice (2.75 each).
            sell(driver, "6901001");
            sell(driver, "6902002");
            sell(driver, "6902002");
            driver.settle(2000, 30000);

            View screen = secondScreen();
            assertTrue("no customer display was shown", screen != null);
            List<String> texts = visibleTexts(screen);
            String shown = String.join(" | ", texts);
            assertTrue(shown, texts.stream().anyMatch(text -> text.startsWith("Baguette")));
            assertTrue(shown, texts.stream().anyMatch(text -> text.startsWith("Orange Juice 1L")));
            // 1.80 + 2 x 2.75 to pay, and three pieces in all.
            assertTrue(shown, texts.contains("7.30"));
            assertTrue(shown, texts.contains("3"));
        } finally {
            driver.finish();
        }
    }

    /** A goods code keyed into the till's input box and confirmed with Enter. */
    static void sell(StartDriver driver, String code) {
        driver.type(R.id.ibv_input, code);
        driver.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        driver.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        driver.settle(1000, 30000);
    }

    /** The view the till put on the second display, laid out at that display's size. */
    static View secondScreen() throws Exception {
        Class<?> helper = Class.forName("display.SecondaryDisplayHelper");
        Object instance = helper.getField("instance").get(null);
        if (instance == null || !helper.getField("isShowing").getBoolean(instance)) {
            return null;
        }
        View view = (View) helper.getField("displayView").get(instance);
        view.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /** The texts shown on the view, as the customer reads them. */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
                texts.add(((TextView) view).getText().toString().trim());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
