package com.garsavel.kpos.devices;

import static org.junit.Assert.assertEquals;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.welterex.common.commonutils.SpUtils;

import kpossrv.UsbCardReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A member card read by the card reader: the till has a magnetic card reader ("Magcard 1") on its
 * USB port, set up in the device settings; with the member search open, a member's card swiped
 * through it (its track framed "s...?" by this reader) becomes the search, and the member shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi", shadows = UsbCardReader.class)
public class CardReaderJobTest {

    @Test
    public void aCardSwipedAtTheMemberSearchFindsItsMember() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            UsbCardReader.attach(driver.app);
            // The card reader as the device settings save it: magnetic card, reader "Magcard 1",
            // area 1, no prefix or suffix cut.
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

            driver.click(R.id.ll_no_vip);
            driver.see(() -> driver.onScreen("VipSearchActivity"));
            driver.settle(1000, 30000);

            // Clara Jensen's card, V1001 (phone 15550100101, balance 50.00 in the seed).
            UsbCardReader.swipe("sV1001?");
            driver.see(() -> driver.visibleTexts().stream().anyMatch(text -> text.contains("Clara Jensen")));
            driver.settle(1000, 30000);
            assertEquals(driver.describe(), "V1001",
                    ((InputBoxView) driver.top().findViewById(R.id.ibv_search)).getEditText().getText().toString());
            driver.see(() -> driver.visibleTexts().contains("50.00"));

            // Cut set to "keep the middle" without prefix "XX" and suffix "Z": a card shorter than
            // both is searched as it is, and the reader goes on reading the next card.
            SpUtils.saveString("sp_read_card", "{\"currentCardKind\":{\"id\":\"1\",\"isSelect\":true,\"tagName\":\"Magcard\"},"
                    + "\"currentCardType\":{\"id\":\"1\",\"isSelect\":true,\"tagName\":\"Magcard 1\"},"
                    + "\"currentCardArea\":{\"id\":\"1\",\"isSelect\":true,\"tagName\":\"1\"},"
                    + "\"interceptMethods\":[{\"id\":\"3\",\"isSelect\":true,\"tagName\":\"Keep middle\"}],"
                    + "\"pre_char\":\"XX\",\"suffix_char\":\"Z\"}");
            UsbCardReader.swipe("s9?");
            driver.settle(2000, 30000);
            // Daniel Ruiz's card, V1002, framed by the prefix and the suffix.
            UsbCardReader.swipe("sXXV1002Z?");
            driver.see(() -> driver.visibleTexts().stream().anyMatch(text -> text.contains("Daniel Ruiz")));
            assertEquals(driver.describe(), "V1002",
                    ((InputBoxView) driver.top().findViewById(R.id.ibv_search)).getEditText().getText().toString());
        } finally {
            driver.finish();
        }
    }
}
