package com.garsavel.kpos.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The checkout keeps the pending payment info in the default preferences through PreferenceProperty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencePropertyTest {

    @Test
    public void pendingPayInfoIsKeptInDefaultPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceProperty.initPreferences(app);
        PreferenceProperty<String> payInfo = new PreferenceProperty<>();
        assertEquals("", payInfo.getValue(null, null));
        payInfo.setValue(null, null, "{\"order\":\"1001\"}");
        assertEquals("{\"order\":\"1001\"}", payInfo.getValue(null, null));
        assertEquals("{\"order\":\"1001\"}",
                PreferenceManager.getDefaultSharedPreferences(app).getString("temp_pay_info", null));
    }
}
