/*
 * Click listener whose onClick is empty, so taps on its view have no effect.
 */
package com.garsavel.kpos.ui;

import android.view.View;

/**
 * 实现View.onClick方法 空点击事件
 */
public final class TestClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }

}
