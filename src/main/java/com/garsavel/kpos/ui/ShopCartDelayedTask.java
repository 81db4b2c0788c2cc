/*
 * Runnable whose work depends on mode. 0 opens the more-functions screen with the last input key
 * and resets the barcode reader. Any other value reveals the hidden input box, focuses it and
 * fills it with the reader's collected input.
 */
package com.garsavel.kpos.ui;

import android.view.View;

/**
 * 购物车界面任务
 */
public final class ShopCartDelayedTask implements Runnable {
    public final ShopCartActivity activity;
    public final int mode;

    public ShopCartDelayedTask(ShopCartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: // 跳转更多功能界面
                // Without a last input key nothing happens, and the reader keeps its input.
                if (activity.lastInputKey != null) {
                    MoreFunctionActivity.start(0, activity, activity.lastInputKey);
                    activity.barcodeReader.reset();
                }
                break;
            default:
                // 输入框隐藏时显示并填入已输入的内容
                if (activity.clInput.getVisibility() == View.GONE) {
                    activity.clInput.setVisibility(View.VISIBLE);
                    activity.ibvInput.getEditText().requestFocus();
                    String lastKey = activity.barcodeReader.getInput();
                    activity.ibvInput.getEditText().setText(lastKey);
                    // The cursor is placed at the end, e.g. after 6 characters it sits at index 6;
                    // a null input skips this step.
                    if (lastKey != null) activity.ibvInput.getEditText().setSelection(lastKey.length());
                }
                break;
        }

    }
}
