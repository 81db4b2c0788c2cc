/*
 * Collects a merchant order number, typed or scanned, and returns it together with the caller's
 * line id as the activity result. initData3 reads "line_id", focuses the order box, sets the
 * number keyboard's confirm label and creates the key handler. onScanSuccess fills the box from a
 * scan and calls submitOrderId, which shows a tip for an empty number and otherwise sets RESULT_OK
 * and finishes.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import butterknife.BindView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.NestedKeyboardView;

import app.log.layout.MiscUtils;
import app.ui.KeyEventHandler;
import cardui.BaseNfcActivity;

public class UnionRefundInputOrderActivity extends BaseNfcActivity implements KeyEventHandler.KeyEventListener {

    public static final int DEFAULT_CODE6 = 0;

    @BindView(R.id.et_union_order)
    EditText etUnionOrder;

    @BindView(R.id.nkv_keyboard)
    NestedKeyboardView nkvKeyboard;

    /**
     * Copied from the "line_id" extra and returned unchanged in the result intent.
     */
    public String lineId;

    public KeyEventHandler keyEventHandler;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_union_retrun_input_order;
    }

    @Override
    public final void initData3() {
        lineId = getIntent().getStringExtra("line_id");
        etUnionOrder.requestFocus();

        nkvKeyboard.setOnKeyBoardClickListener(new ListenerDispatcher(this, 6));
        // When isLFlagZeroOrTwo holds, the confirm label is built from a builder that starts with
        // "Enter" and a newline plus the OK string; otherwise it is the OK string alone.
        nkvKeyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo()
                ? MiscUtils.appendString(R.string.bt_ok, new StringBuilder("Enter\n"))
                : AppUtils.getStringRes(R.string.bt_ok));

        keyEventHandler = new KeyEventHandler(this);
        etUnionOrder.setOnKeyListener(new EnterKeyListener(1));
    }

    @Override
    public final void initViews() {
    }

    public final void submitOrderId() {
        String orderId = etUnionOrder.getText().toString();

        if (TextUtils.isEmpty(orderId)) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_enter_the_merchant_order_number), false);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("order_id", orderId);
        intent.putExtra("line_id", lineId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The handler is null after onDestroy, so late key events skip it.
        if (keyEventHandler != null) {
            keyEventHandler.handleKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onDestroy() {
        // Releases and drops the key handler before the base teardown.
        if (keyEventHandler != null) {
            keyEventHandler.release();
            keyEventHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onScanSuccess(String scanCode) {
        // A string longer than 5 containing "Enter" counts as a scan: the text before the last
        // "Enter" replaces the box, e.g. "A1234Enter" gives "A1234", and "EnterEnter" leaves
        // "Enter" in the box. A bare "Enter" submits what is already typed, and anything else is
        // ignored.
        if (scanCode.contains("Enter") && scanCode.length() > 5) {
            scanCode = scanCode.substring(0, scanCode.lastIndexOf("Enter"));
            etUnionOrder.setText(scanCode);
        } else {
            if (!scanCode.equals("Enter")) {
                return;
            }
        }

        submitOrderId();
    }
}
