package com.garsavel.kpos.members;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonObject;
import com.welterex.common.commonutils.SpUtils;

import kpossrv.KposState;
import kpossrv.MembersRoutes;
import kpossrv.UsbCardReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Open a card: the shop holds a made card nobody owns yet (V200001). From the workbench's "Open
 * card" the cashier swipes it through the till's card reader and enters a phone nobody has (F5):
 * the form asks for the new member's name and card password. The password confirmed wrongly is
 * refused and the card stays as it was; confirmed rightly (F5) the card opens, and the service
 * holds the phone, the name and the password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi", shadows = UsbCardReader.class)
public class OpenCardJobTest {

    @Test
    public void aSwipedCardOpensWithItsOwnersPhoneNameAndPassword() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            UsbCardReader.attach(driver.app);
            // A magnetic card reader ("Magcard 1"), as the device settings save it.
            SpUtils.saveString("sp_read_card", "{\"currentCardKind\":{\"id\":\"1\",\"isSelect\":true,\"tagName\":\"Magcard\"},"
                    + "\"currentCardType\":{\"id\":\"1\",\"isSelect\":true,\"tagName\":\"Magcard 1\"},"
                    + "\"currentCardArea\":{\"id\":\"1\",\"isSelect\":true,\"tagName\":\"1\"},"
                    + "\"interceptMethods\":[{\"id\":\"1\",\"isSelect\":true,\"tagName\":\"Non-intercept\"}],"
                    + "\"pre_char\":\"\",\"suffix_char\":\"\"}");
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);
            KposState state = driver.server.state();

            driver.workbench("Open card");
            driver.see(() -> driver.onScreen("VipInputActivity"));
            driver.settle(1000, 30000);
            UsbCardReader.swipe("sV200001?");
            driver.see(() -> driver.onScreen("YSVipOpenCardActivity") && driver.visibleTexts().contains("V200001"));
            driver.settle(1000, 30000);
            // A phone nobody has: the form asks for the new member's name and card password.
            driver.type(R.id.et_vip_phone, "15550100177");
            driver.press(KeyEvent.KEYCODE_F5);
            driver.see(() -> driver.top().findViewById(R.id.ibv_vip_password).isShown());
            driver.type(R.id.ibv_vip_name, "Iris Vale");
            driver.type(R.id.ibv_vip_password, "112233");

            // The password confirmed wrongly: refused, and the card stays as it was.
            driver.type(R.id.ibv_vip_confirm_password, "112234");
            driver.press(KeyEvent.KEYCODE_F5);
            driver.see(() -> driver.top().findViewById(R.id.tv_vip_confirm_password_error).isShown());
            assertEquals("", MembersRoutes.member(state, "V200001").get("telephone").getAsString());

            driver.type(R.id.ibv_vip_confirm_password, "112233");
            driver.press(KeyEvent.KEYCODE_F5);
            driver.see(() -> driver.onScreen("YSVipOpenCardSuccessActivity"));
            JsonObject card = MembersRoutes.member(state, "V200001");
            assertEquals("15550100177", card.get("telephone").getAsString());
            assertEquals("Iris Vale", card.get("name").getAsString());
            assertEquals("112233", card.get("password").getAsString());
        } finally {
            driver.finish();
        }
    }
}
