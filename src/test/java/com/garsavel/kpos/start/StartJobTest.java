package com.garsavel.kpos.start;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start job: from the launcher to the login screen; a wrong password is refused with the
 * service's message and the login screen stays; the right one reaches the home screen, which
 * shows the seeded cashier. Through the real screens and the service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartJobTest {

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneReachesTheHomeScreen() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            assertTrue(driver.describe(), driver.onScreen("LoginActivity"));

            driver.logIn("0001", "9999");
            assertTrue(driver.describe(), driver.waitFor(
                    () -> driver.onScreen("LoginActivity") && !driver.popupTexts().isEmpty(), 30000));
            assertTrue(driver.describe(), driver.popupTexts().contains("Wrong password, please try again."));

            driver.logIn("0001", "1234");
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
            driver.settle(2000, 30000);
            // The home screen shows the seeded "Alice Moreau" cut to 8 characters (4 in Chinese).
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(text -> text.contains("Alice Mo")));
            // and the service's preset tabs with the first tab's goods.
            assertTrue(driver.describe(), driver.visibleTexts().containsAll(List.of("Fruit", "Bakery", "Red Apple", "Lemon")));
        } finally {
            driver.finish();
        }
    }
}
