package com.garsavel.kpos.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import kpossrv.KposState;
import kpossrv.MembersRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Find and edit a member: from the home screen's member panel the cashier opens the member search,
 * enters a seeded member's phone number and confirms; the member's name and balance show. Then
 * "Modify information" opens the member's form, the cashier changes the name and saves (F5), and
 * the service holds the new name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class FindMemberJobTest {

    @Test
    public void aMemberFoundByPhoneShowsAndHerNameIsChanged() throws Exception {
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

            // Clara Jensen (V1001), phone 15550100101, balance 50.00 in the seed.
            driver.type(R.id.ibv_search, "15550100101");
            driver.click(R.id.tv_keyboard_confirm);
            assertTrue(driver.describe(), driver.waitFor(
                    () -> driver.visibleTexts().stream().anyMatch(text -> text.contains("Clara Jensen")), 30000));
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.visibleTexts().contains("50.00"));

            driver.click(R.id.tktv_modify_vip_info);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("VipRegisterActivity")
                    && driver.visibleTexts().contains("Clara Jensen"), 30000));
            driver.settle(1000, 30000);
            driver.type(R.id.et_vip_name, "Clara Holm");
            Activity form = driver.top();
            form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F5));
            form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_F5));
            KposState state = driver.server.state();
            assertTrue(driver.describe(), driver.waitFor(
                    () -> MembersRoutes.member(state, "V1001").get("name").getAsString().equals("Clara Holm"), 30000));
            assertEquals("15550100101", MembersRoutes.member(state, "V1001").get("telephone").getAsString());
        } finally {
            driver.finish();
        }
    }
}
