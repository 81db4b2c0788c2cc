package com.garsavel.kpos.settings;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonObject;

import java.util.List;

import kpossrv.CheckoutRoutes;
import kpossrv.SettingsRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 46, payment channels: on the settings' custom pay page the cashier keys in the meal voucher
 * channel's issuer code and secret key and saves. The service holds them, the channel is now a
 * pay way at checkout (F6), a voucher of another issuer is refused there and one of the saved
 * issuer pays the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PaymentChannelsJobTest {

    @Test
    public void aSavedCustomChannelPaysAtCheckoutWithItsIssuer() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.settings();
            StartDriver.cell(driver.top().findViewById(R.id.rv_list), "Custom pay").performClick();
            driver.see(() -> rows(driver) != null && rows(driver).getChildCount() == 2 && rows(driver).isShown());

            // The meal voucher tab: issuer code and secret key, both required.
            ((EditText) rows(driver).getChildAt(0).findViewById(R.id.et_union)).setText("MV77");
            ((EditText) rows(driver).getChildAt(1).findViewById(R.id.et_union)).setText("s3cret");
            ((View) rows(driver).getParent()).findViewById(R.id.tv_save).performClick();
            driver.see(() -> driver.visibleTexts().contains("Save successful"));
            assertEquals("MV77", SettingsRoutes.customPayValues(driver.server.state(), "C1").get("issuer"));
            assertEquals("s3cret", SettingsRoutes.customPayValues(driver.server.state(), "C1").get("secret"));
            driver.settle(1000, 30000);

            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(1000, 30000);
            int ordersBefore = CheckoutRoutes.paidOrders(driver.server.state()).size();
            driver.checkout("6901011", "Butter Croissant", null);
            driver.press(KeyEvent.KEYCODE_F6);
            driver.see(() -> driver.onScreen("AutoPayActivity") && driver.visibleTexts().contains("Meal voucher"));

            // A voucher of another issuer is refused by the channel; nothing is taken.
            driver.type(R.id.ibv_card_num, "GV12345");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity") && driver.visibleTexts().contains("Voucher GV12345 was not issued by MV77."));
            driver.click(R.id.bt1_notify);
            driver.see(() -> driver.onScreen("AutoPayActivity"));
            assertEquals(ordersBefore, CheckoutRoutes.paidOrders(driver.server.state()).size());

            driver.type(R.id.ibv_card_num, "MV7700123");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Pay successful"));
            List<JsonObject> orders = CheckoutRoutes.paidOrders(driver.server.state());
            assertEquals(ordersBefore + 1, orders.size());
            JsonObject pay = orders.get(orders.size() - 1).getAsJsonArray("pays").get(0).getAsJsonObject();
            assertEquals("Meal voucher", pay.get("pay_name").getAsString());
            assertEquals("1.40", pay.get("amount").getAsString());
        } finally {
            driver.finish();
        }
    }

    /** The rows of the custom pay page's current tab (one per value of the channel). */
    static ViewGroup rows(StartDriver driver) {
        return driver.top().findViewById(R.id.ll_content);
    }
}
