package com.garsavel.kpos.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.self.BaseSelfDisplay;
import com.garsavel.kpos.self.SelfMainDisplay;
import com.garsavel.kpos.self.SelfPaySuccessDisplay;
import com.garsavel.kpos.self.SelfSettleDisplay;
import com.garsavel.kpos.self.SelfShopCartDisplay;
import com.garsavel.kpos.self.dialog.SelfCommonDialog;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.ui.SelfServiceOpenAction;
import com.garsavel.kpos.ui.ShopCartActivity;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.google.gson.JsonObject;

import auth.StrongNotifyHelper;
import display.SelfDisplayHelper;

import java.util.List;

import kpossrv.CheckoutRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplayManager;

/**
 * Job 50, the self-service checkout: on a till with a second (presentation) display the cashier
 * opens self-service from the workbench; it is not authorised (a paid activation the service
 * provider grants), so the till sends them to its settings, where switching it on is refused.
 * Behind that check the cashier starts it and the till comes up as a self checkout. On the
 * second screen the customer scans two goods, pays by presenting a payment code and sees the
 * payment succeed; the service holds the paid order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class SelfServiceJobTest {

    @Test
    public void theCustomerScansTwoGoodsAndPaysByPaymentCodeOnTheSelfCheckout() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        int second = ShadowDisplayManager.addDisplay("w1024dp-h600dp", Display.TYPE_EXTERNAL);
        shadowOf(((DisplayManager) driver.app.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(second))
                .setFlags(Display.FLAG_PRESENTATION);
        shadowOf(driver.app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            // Self-service is not authorised for this POS (a paid activation by the service
            // provider): the till says so and offers its settings, where switching it on is refused.
            driver.workbench("Self-service");
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity") && driver.visibleTexts().containsAll(List.of(
                    "Self-service is not authorised for this POS. Contact the service provider.", "Go to settings")));
            driver.click(R.id.bt2_notify);
            driver.see(() -> driver.onScreen("SetUpHardwareActivity") && driver.top().findViewById(R.id.sb_self) != null);
            driver.settle(1000, 30000);
            driver.click(R.id.sb_self);
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity") && driver.visibleTexts().contains(
                    driver.app.getString(R.string.tip_contact_the_service_provider_to_activate_the_authorization)));
            driver.click(R.id.bt1_notify);
            driver.see(() -> driver.onScreen("SetUpHardwareActivity"));
            assertFalse(((V2SwitchButton) driver.top().findViewById(R.id.sb_self)).checked);
            assertFalse(driver.top().findViewById(R.id.ll_self_contain).isShown());
            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            // Behind the check: the notice the till shows once the service lets self-service start
            // (ShopCartActivity.secondarySelfLoaded); confirmed, the till logs out, and logged in
            // again it is the self checkout.
            NotifyConfigBean start = new NotifyConfigBean();
            start.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            start.iconResId = R.drawable.v2_ic_notify_warn;
            start.title = driver.app.getString(R.string.label_start_self_service);
            start.btCount = 2;
            start.bt1Str = driver.app.getString(R.string.bt_cancel);
            start.bt2Str = driver.app.getString(R.string.bt_ok);
            start.commonStrongCallBack = new SelfServiceOpenAction((ShopCartActivity) driver.top());
            StrongNotifyHelper.showStrongNotify(driver.top(), start);
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity") && driver.visibleTexts().contains("Start self service"));
            driver.click(R.id.bt2_notify);
            driver.see(() -> driver.onScreen("LoginActivity"));
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity") && top() instanceof SelfMainDisplay);

            // The customer starts shopping, scans a baguette (1.80) and an orange juice (2.75).
            top().findViewById(R.id.tv_go_to_shopping).performClick();
            driver.see(() -> top() instanceof SelfShopCartDisplay);
            scan(driver, "6901001");
            scan(driver, "6902002");
            driver.see(() -> selfTexts().containsAll(List.of("Baguette/pc", "Orange Juice 1L/btl", "4.55")));

            // A code the shop doesn't sell: the second screen says so and the cart stays as it was.
            scan(driver, "6909999");
            driver.see(() -> top() instanceof SelfCommonDialog && selfTexts().contains("Scan goods failed"));
            press(top(), "Rescan");
            driver.see(() -> top() instanceof SelfShopCartDisplay && selfTexts().contains("4.55"));

            // Pay: the customer holds their payment code to the scanner and sees the sale paid.
            int before = CheckoutRoutes.paidOrders(driver.server.state()).size();
            top().findViewById(R.id.lr_tv_to_pay).performClick();
            driver.see(() -> top() instanceof SelfSettleDisplay && selfTexts().contains("4.55"));
            scan(driver, "134567890123456789");
            driver.see(() -> top() instanceof SelfPaySuccessDisplay);
            assertTrue(selfTexts().toString(), selfTexts().containsAll(List.of("Goods count 2", "¥4.55")));

            List<JsonObject> orders = CheckoutRoutes.paidOrders(driver.server.state());
            assertEquals(before + 1, orders.size());
            JsonObject paid = orders.get(before);
            assertEquals("4.55", paid.get("total_amount").getAsString());
            assertEquals(2, paid.getAsJsonArray("lines").size());
            JsonObject pay = paid.getAsJsonArray("pays").get(0).getAsJsonObject();
            assertEquals("WeChat Pay 4.55", pay.get("pay_name").getAsString() + " " + pay.get("amount").getAsString());
        } finally {
            driver.finish();
        }
    }

    /** The customer taps the button on the second screen whose label starts so. */
    static void press(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(label)) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            press(((ViewGroup) view).getChildAt(i), label);
        }
    }

    /** What the second screen shows on top. */
    static BaseSelfDisplay top() {
        return SelfDisplayHelper.instance == null ? null : SelfDisplayHelper.instance.getTop();
    }

    /** A code read by the scanner at the self checkout: its keys reach the screen the customer is on. */
    static void scan(StartDriver driver, String code) {
        View screen = top();
        for (char c : (code + "\n").toCharArray()) {
            int key = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + (c - '0');
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        driver.settle(1000, 30000);
    }

    /** The texts the customer reads on the second screen, laid out at its size. */
    static List<String> selfTexts() {
        View view = top();
        view.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return CustomerDisplayJobTest.visibleTexts(view);
    }
}
