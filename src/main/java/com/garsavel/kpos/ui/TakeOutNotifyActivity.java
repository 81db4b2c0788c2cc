/*
 * Asks the user about automatic printing for take-out orders and stores the answer under
 * "auto_print_switch". Cancel stores 0 and calls callback.onShowDialog, OK stores 1 and calls
 * callback.onDismissDialog, and close only finishes. callback is a static field shared with
 * whatever sets it, and it may be null.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.DialogCallback;
import cardui.BaseNfcActivity;

import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;

/**
 * 外卖自动打印开关提示页
 */
public class TakeOutNotifyActivity extends BaseNfcActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Static and set from outside; each use checks for null, because the screen can open without
     * one.
     */
    public static DialogCallback callback;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_take_out_notify;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData3() {

    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        // Close skips the preference write and goes straight to finish; an unknown id returns
        // without finishing.
        if (id != R.id.iv_close) {
            if (id == R.id.tv_cancel) {
                SpUtils.putInt2(0, "auto_print_switch");
                if (callback != null) {
                    callback.onShowDialog();
                }
            } else if (id == R.id.tv_ok) {
                SpUtils.putInt2(1, "auto_print_switch");
                if (callback != null) {
                    callback.onDismissDialog();
                }
            } else {
                return;
            }
        }
        finish();
    }
}
