package com.garsavel.kpos.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import com.google.gson.JsonObject;

import kpossrv.KposState;
import kpossrv.MembersRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Register a member: from the home screen's member panel the cashier opens the member search and
 * looks up a phone number nobody has; "New member" (F5) opens the registration form, the cashier
 * enters the name and the 11-digit phone and saves (F5). The service holds the new member, and
 * after the notice the member search shows her with her new card number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class RegisterMemberJobTest {

    @Test
    public void aNewMemberIsRegisteredFromTheSearch() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
            driver.settle(2000, 30000);

            driver.click(R.id.ll_no_vip);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("VipSearchActivity"), 30000));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_search, "15550100199");
            driver.click(R.id.tv_keyboard_confirm);
            driver.settle(1000, 30000);

            driver.press(KeyEvent.KEYCODE_F5);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("VipRegisterActivity"), 30000));
            driver.settle(1000, 30000);
            driver.type(R.id.et_vip_name, "Nora Berg");
            driver.type(R.id.et_vip_phone, "15550100199");
            driver.press(KeyEvent.KEYCODE_F5);

            KposState state = driver.server.state();
            assertTrue(driver.describe(), driver.waitFor(() -> MembersRoutes.member(state, "15550100199") != null, 30000));
            JsonObject member = MembersRoutes.member(state, "15550100199");
            assertEquals("Nora Berg", member.get("name").getAsString());
            assertEquals("15550100199", member.get("telephone").getAsString());
            // The "Registered" notice confirms by itself and the search shows the new member.
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("VipSearchActivity")
                    && driver.visibleTexts().stream().anyMatch(text -> text.contains("Nora Berg")), 30000));
            assertTrue(driver.describe(), driver.visibleTexts().contains(member.get("vip_no").getAsString()));
        } finally {
            driver.finish();
        }
    }
}
