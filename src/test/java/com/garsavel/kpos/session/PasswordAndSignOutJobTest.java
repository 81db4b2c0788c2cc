package com.garsavel.kpos.session;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 3, change password and sign out: the cashier changes her password (after the supervisor's
 * authorization), signs out through the top-bar menu, and at the next sign-in the old password
 * is refused and the new one accepted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PasswordAndSignOutJobTest {

    @Test
    public void theNewPasswordTakesEffectAtTheNextSignIn() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            SessionScreens.signIn(driver, "1234");
            SessionScreens.menu(driver, R.id.ll_change_password);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("AuthorizationActivity"), 30000));
            driver.type(R.id.ibv_account, "0002");
            driver.type(R.id.ibv_pwd, "5678");
            driver.click(R.id.tk_tv_confirm);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("AccountUpdatePasswordActivity"), 30000));

            driver.type(R.id.old_pwd_et, "1234");
            driver.type(R.id.new_pwd_et, "4321");
            driver.type(R.id.confirm_pwd_et, "4321");
            driver.press(KeyEvent.KEYCODE_ENTER);
            SessionScreens.answerNotice(driver, false);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));

            SessionScreens.menu(driver, R.id.ll_identity_logout);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("LoginActivity"), 30000));
            driver.logIn("0001", "1234");
            assertTrue(driver.describe(), driver.waitFor(
                    () -> driver.onScreen("LoginActivity") && !driver.popupTexts().isEmpty(), 30000));
            assertTrue(driver.describe(), driver.popupTexts().contains("Wrong password, please try again."));
            driver.logIn("0001", "4321");
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
        } finally {
            driver.finish();
        }
    }
}
