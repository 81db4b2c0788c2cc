package com.garsavel.kpos.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonObject;

import java.util.List;

import kpossrv.SessionRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 4, supervisor authorization: the signed-in cashier lacks the right to change a password
 * (seed.json "session".rights), so the menu's change-password row opens the authorization screen.
 * A wrong supervisor password is refused with the service's message and the operation does not
 * go on; the supervisor's right password lets it through to the password screen, and the service
 * records who authorized what.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class AuthorizationJobTest {

    @Test
    public void aWrongSupervisorPasswordIsRefusedAndTheRightOneLetsTheOperationGoOn() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            SessionScreens.signIn(driver, "1234");
            SessionScreens.menu(driver, R.id.ll_change_password);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("AuthorizationActivity"), 30000));
            assertTrue(driver.describe(), driver.visibleTexts().contains("Change cashier password"));

            driver.type(R.id.ibv_account, "0002");
            driver.type(R.id.ibv_pwd, "0000");
            driver.click(R.id.tk_tv_confirm);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("CommonStrongNotifyActivity"), 30000));
            assertTrue(driver.describe(), driver.visibleTexts().contains("Wrong password for cashier 0002."));
            SessionScreens.answerNotice(driver, false);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("AuthorizationActivity"), 30000));
            assertTrue(SessionRoutes.authorizations(driver.server.state()).isEmpty());

            driver.type(R.id.ibv_account, "0002");
            driver.type(R.id.ibv_pwd, "5678");
            driver.click(R.id.tk_tv_confirm);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("AccountUpdatePasswordActivity"), 30000));
            List<JsonObject> granted = SessionRoutes.authorizations(driver.server.state());
            assertEquals(1, granted.size());
            assertEquals("0002", granted.get(0).get("user_code").getAsString());
            assertEquals("user_change_password", granted.get(0).get("auth_type").getAsString());
        } finally {
            driver.finish();
        }
    }
}
