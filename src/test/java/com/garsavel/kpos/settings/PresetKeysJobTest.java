package com.garsavel.kpos.settings;

import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 42, preset keys: the home screen's Bakery tab lacks Butter Croissant. The cashier opens the
 * POS page's preset settings, adds goods, finds Butter Croissant, adds it (it goes to the tab of
 * its class, Bakery) and saves the preset keys. Back on the home screen the Bakery tab shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PresetKeysJobTest {

    @Test
    public void aGoodAddedToATabIsShownOnTheHomeScreensPresetKeys() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);
            row(driver, R.id.rv_preset_tab, "Bakery").performClick();
            driver.see(() -> rowTexts(driver, R.id.rv_preset_item).contains("Baguette"));
            assertFalse(rowTexts(driver, R.id.rv_preset_item).contains("Butter Croissant"));

            openPosPage(driver);
            driver.click(R.id.preset_setting_tv);
            driver.see(() -> driver.onScreen("PresetSettingActivity"));
            driver.settle(1000, 30000);
            driver.click(R.id.tv_add_preset);
            driver.see(() -> driver.onScreen("PresetClsSettingActivity") && rowTexts(driver, R.id.rv_item).contains("Red Apple"));
            driver.settle(1000, 30000);
            // The preset keys' grid: its first cell adds goods to them.
            ((RecyclerView) driver.top().findViewById(R.id.rv_item)).getChildAt(0).performClick();
            driver.see(() -> driver.onScreen("AddPresetItemActivity"));
            driver.settle(1000, 30000);

            driver.type(R.id.search_et, "Butter");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Butter Croissant"));
            driver.click(R.id.add_tv);
            driver.see(() -> driver.visibleTexts().contains("Add success"));
            driver.settle(1000, 30000);
            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("PresetClsSettingActivity"));
            driver.settle(1000, 30000);
            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("PresetSettingActivity"));
            driver.settle(1000, 30000);
            driver.click(R.id.tv_save);
            driver.see(() -> driver.onScreen("SetUpHardwareActivity"));

            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(1000, 30000);
            row(driver, R.id.rv_preset_tab, "Bakery").performClick();
            driver.see(() -> rowTexts(driver, R.id.rv_preset_item).contains("Butter Croissant"));
        } finally {
            driver.finish();
        }
    }

    /** The top-bar menu's settings row, then the settings page list's "POS" row, until the page shows the POS code. */
    private static void openPosPage(StartDriver driver) {
        driver.settings();
        row(driver, R.id.rv_list, "POS").performClick();
        driver.see(() -> {
            TextView code = driver.top().findViewById(R.id.tv_pos_code);
            return code != null && "0008".contentEquals(code.getText());
        });
    }

    /** The row of the list listId that shows text. */
    private static View row(StartDriver driver, int listId, String text) {
        RecyclerView list = driver.top().findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no " + text + " row\n" + driver.describe());
    }

    private static List<String> rowTexts(StartDriver driver, int listId) {
        RecyclerView list = driver.top().findViewById(listId);
        return list == null ? new ArrayList<>() : texts(list);
    }

    private static List<String> texts(View view) {
        List<String> into = new ArrayList<>();
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString().trim());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                into.addAll(texts(group.getChildAt(i)));
            }
        }
        return into;
    }
}
