package com.garsavel.kpos.ui;

/**
 * The two home screens (ShopCartActivity, new theme; MainActivity, old theme). Lets code that must
 * close them (AppUtils.finishActivities) do so without naming the screen classes.
 */
public interface HomeScreen {

    /** Releases the screen's devices and services and finishes it. */
    void exitApp();
}
