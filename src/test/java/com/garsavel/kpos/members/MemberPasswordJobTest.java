package com.garsavel.kpos.members;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import kpossrv.MembersRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Change a member's password: on the member search the cashier finds Maya Lind (V1003, card
 * password 246810), presses "Change password" (F2) and chooses to change it; on the password form
 * the old password and the new one twice are typed and confirmed. The service holds the new
 * password and the member search shows again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberPasswordJobTest {

    @Test
    public void theOldPasswordIsReplacedByTheNewOne() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.findMember("15550100103", "Maya Lind");

            driver.press(KeyEvent.KEYCODE_F2);
            driver.see(() -> driver.onScreen("ChangePwdTypeActivity"));
            driver.click(R.id.ll_update_vip_pwd);
            driver.see(() -> driver.onScreen("VipUpdatePasswordActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_old_pwd, "246810");
            driver.type(R.id.ibv_new_pwd, "135790");
            driver.type(R.id.ibv_confirm_pwd, "135790");
            driver.click(R.id.tk_tv_confirm);

            driver.see(() -> driver.onScreen("VipSearchActivity")
                    && "135790".equals(MembersRoutes.member(driver.server.state(), "V1003").get("password").getAsString()));
        } finally {
            driver.finish();
        }
    }
}
