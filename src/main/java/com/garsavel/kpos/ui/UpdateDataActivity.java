/*
 * Full-screen numeric editor that reads a value kind (type), a title, a starting number and a
 * ceiling (titleNumber) from its launching Intent. The user edits the number with the on-screen
 * keyboard or hardware keys. initData picks an AmountFormatter mode and a length limit from
 * keyboardType and type, and onKeyInput feeds each key through that formatter. confirmInput checks
 * the text against type-specific rules, and only when every check passes does it post
 * "return_update_dialog_ok" with the pair [type, text] on the event bus and close. The
 * replaceOnInput flag links these steps: it makes the next key start a fresh value, both on the
 * first key and after any rejected confirmation.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.log.layout.MiscUtils;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import cardui.BaseNfcActivity;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import format.AmountFormatter;

public class UpdateDataActivity extends BaseNfcActivity {

    public LinearLayout backLayout;
    public TextView numberTextView;
    public TextView titleTextView;
    public TextView escTextView;
    public NestedKeyboardView keyboard;
    /**
     * Starting value only; initData overwrites it with the Intent's "keyboardType" extra, which
     * falls back to 2 when the extra is absent.
     */
    public int keyboardType = 5;
    public String type;
    public String title;
    public String number;
    public String titleNumber;
    /**
     * Consulted only when type is "4"; goodsType is consulted only to pick the refusal message for
     * type "6".
     */
    public String payType = "";
    public String goodsType = "";
    public AmountFormatter inputHelper;
    /**
     * Starts true so the first key replaces the pre-filled number rather than appending to it.
     */
    public boolean replaceOnInput = true;

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
        inputHelper=new AmountFormatter(2, 0);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        number = intent.getStringExtra("number");
        titleNumber = intent.getStringExtra("titleNumber");
        keyboardType = intent.getIntExtra("keyboardType", 2);
        payType = intent.getStringExtra("payType");
        goodsType = intent.getStringExtra("goodsType");
        String unit = intent.getStringExtra("unit");

        backLayout = findViewById(R.id.ll_back);
        escTextView = findViewById(R.id.tv_esc);
        numberTextView = findViewById(R.id.number_tv);
        numberTextView.requestFocus();
        numberTextView.setFocusable(true);
        titleTextView = findViewById(R.id.title_tv);
        findViewById(R.id.baifenhao_tv);

        keyboard = findViewById(R.id.nkv_keyboard);
        // Keyboard view clicks go through a ClickDispatcher built with this activity, and the
        // keyboard style follows keyboardType from the Intent.
        keyboard.setOnKeyBoardClickListener(new ClickDispatcher(this, 16));
        keyboard.setKeyboardStyleType(keyboardType);
        // When this flag check holds, the Esc label is shown and the confirm key caption is built
        // from a builder that starts with "Enter\n"; otherwise only the plain OK string is used.
        if (AppUtils.isLFlagZeroOrTwo()) {
            escTextView.setVisibility(View.VISIBLE);
            keyboard.setNumConfirmStr(MiscUtils.appendFormattedInt(R.string.bt_ok,new StringBuilder("Enter\n")));
        } else {
            escTextView.setVisibility(View.GONE);
            keyboard.setNumConfirmStr(AppUtils.getStringRes(R.string.bt_ok));
        }
        // Mode and length limit depend on both extras. keyboardType 3 always uses mode 9 and sets
        // a 4-character limit only for type "2". Any other keyboardType uses mode 1 with an
        // 8-character limit for type "2", and mode 3 with a 10-character limit for every other
        // type.
        if (keyboardType == 3) {
            inputHelper.setMode(9);
            if ("2".equals(type)) {
                numberTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            }
        } else {
            if ("2".equals(type)) {
                inputHelper.setMode(1);
                numberTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            } else {
                inputHelper.setMode(3);
                numberTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            }
        }
        // The Esc key reaches the same exit, because dispatchKeyEvent performs a click on this
        // layout.
        backLayout.setOnClickListener(v -> finishSafely());

        titleTextView.setText(title);
        // Shown as-is; with replaceOnInput still true, the first digit typed wipes it.
        numberTextView.setText(number);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.update_data_activity;
    }


    /**
     * Compared with the parsed text in confirmInput, so any entry that parses to 0 counts as zero.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event is consumed because the method always returns true, so none reach the
        // default handlers. Only key-down events are acted on, after KeyMapper turns each one into
        // a label.
        if (KeyMapper.isKeyDown(event)) {
            String key = KeyMapper.keyToText(event);
            if ("Enter".equalsIgnoreCase(key)) {
                confirmInput();
            } else if ("Esc".equalsIgnoreCase(key)) {
                backLayout.performClick();
            } else {
                onKeyInput(key);
            }
        }
        return true;
    }

    /**
     * Handles one key label. "back" removes the last character shown, and it reads the view rather
     * than currentText, so it works even while replace mode is on. "function" confirms. Any other
     * label is appended by inputHelper to currentText, which is empty in replace mode.
     */
    public final void onKeyInput(String text) {
        String currentText = replaceOnInput ? "" : numberTextView.getText().toString();
        // Cleared before branching, so a backspace or a confirm also ends replace mode; each
        // rejection in confirmInput turns it back on.
        replaceOnInput = false;

        if (text.equalsIgnoreCase("back")) {
            String value = numberTextView.getText().toString();
            if (!TextUtils.isEmpty(value)) {
                numberTextView.setText(value.substring(0, value.length() - 1));
            }
        } else if (TextUtils.equals(text, "function")) {
            confirmInput();
        } else {
            String input = inputHelper.appendKey(text, currentText);
            numberTextView.setText(input);
        }
    }

    public final void confirmInput() {
        // A value that parses to 0 is refused unless type is 41, 43, 44, 45, 5, 6 or 9. For
        // example, type "1" with "0" shows the illegal-input tip, while type "5" with "0" goes on
        // to its ceiling check.
        if (NumberUtils.toDouble(numberTextView.getText().toString()) == DEFAULT_VALUE
                && !type.equals("41")
                && !type.equals("43")
                && !type.equals("44")
                && !type.equals("45")
                && !type.equals("5")
                && !type.equals("6")
                && !type.equals("9")) {
            showTipPopup(0,
                    AppUtils.getStringRes(R.string.tip_update_input_illegal), false);
            // Re-arms replace mode so the next key overwrites the refused value instead of
            // extending it; every refusal below does the same.
            replaceOnInput = true;
            return;
        } else if ((type.equals("41")
                || type.equals("43")
                || type.equals("44")
                || type.equals("45"))
                && TextUtils.isEmpty(numberTextView.getText().toString())) {

            // Types 41, 43, 44 and 45 may be zero but not blank, so an empty field is refused
            // here.
            showTipPopup(0,
                    AppUtils.getStringRes(R.string.tip_update_input_empty), false);
            replaceOnInput = true;
            return;
        }

        // Each type listed in this chain refuses a value greater than titleNumber, and the
        // branches differ only in the tip shown; an equal value passes. For example, with
        // titleNumber "10", "10.5" is refused and "10" is accepted. A type with no branch here,
        // such as "7", has no ceiling.
        if ("1".equals(type)) {
            if (NumberUtils.toDouble(numberTextView.getText().toString()) > NumberUtils.toDouble(titleNumber)) {
                showTipPopup(0,
                        AppUtils.getStringRes(R.string.tip_update_price_too_big), false);
                replaceOnInput = true;
                return;
            }
        } else if ("2".equals(type)) {
            if (NumberUtils.toDouble(numberTextView.getText().toString()) > NumberUtils.toDouble(titleNumber)) {
                showTipPopup(0,
                        AppUtils.getStringRes(R.string.tip_update_count_too_big), false);
                replaceOnInput = true;
                return;
            }
        } else if ("3".equals(type)) {
            if (NumberUtils.toDouble(numberTextView.getText().toString()) > NumberUtils.toDouble(titleNumber)) {
                showTipPopup(0,
                        AppUtils.getStringRes(R.string.tip_update_total_price_too_big), false);
                replaceOnInput = true;
                return;
            }
        } else if ("4".equals(type)) {
            if (NumberUtils.toDouble(numberTextView.getText().toString()) > NumberUtils.toDouble(titleNumber)) {
                showTipPopup(0,
                        AppUtils.getStringRes(R.string.tip_update_total_price), false);
                replaceOnInput = true;
                return;
            }
            // For payType "1" titleNumber is the account balance, which the check above already caps.
            if (!TextUtils.isEmpty(payType)) {
                if ("1".equals(payType)) {
                    if (NumberUtils.toDouble(numberTextView.getText().toString()) > NumberUtils.toDouble(titleNumber)) {
                        showTipPopup(0,
                                AppUtils.getStringRes(R.string.tip_amount_cannot_greater_account_balance), false);
                        replaceOnInput = true;
                        return;
                    }
                }
            }

        } else if ("5".equals(type)) {
            if (NumberUtils.toDouble(numberTextView.getText().toString()) > NumberUtils.toDouble(titleNumber)) {
                showTipPopup(0,
                        AppUtils.getStringRes(R.string.tip_update_count_too_big), false);
                replaceOnInput = true;
                return;
            }
        } else if ("6".equals(type)) {
            if (NumberUtils.toDouble(numberTextView.getText().toString()) > NumberUtils.toDouble(titleNumber)) {
                // goodsType "0" and "1" get different messages; any other goodsType shows no tip,
                // but the value is still refused.
                if (TextUtils.equals("0", goodsType)) {
                    showTipPopup(0,
                            AppUtils.getStringRes(R.string.tip_item_can_be_exchanged_at_most) + titleNumber + AppUtils.getStringRes(R.string.label_pieces_j), false);
                } else if (TextUtils.equals("1", goodsType)) {
                    showTipPopup(0,
                            AppUtils.getStringRes(R.string.tip_item_can_be_given_away_at_most) + titleNumber + AppUtils.getStringRes(R.string.label_pieces_j), false);
                }
                replaceOnInput = true;
                return;
            }
        } else if ("8".equals(type)) {
            if (NumberUtils.toDouble(numberTextView.getText().toString()) > NumberUtils.toDouble(titleNumber)) {
                showTipPopup(0,
                        AppUtils.getStringRes(R.string.tip_update_replace_count_too_big), false);
                replaceOnInput = true;
                return;
            }
        } else if ("9".equals(type)) {
            if (NumberUtils.toDouble(numberTextView.getText().toString()) > NumberUtils.toDouble(titleNumber)) {
                showTipPopup(0,
                        AppUtils.getStringRes(R.string.tip_update_total_price_too_big), false);
                replaceOnInput = true;
                return;
            }
        } else if ("41".equals(type)) {
            if (NumberUtils.toDouble(numberTextView.getText().toString()) > NumberUtils.toDouble(titleNumber)) {
                showTipPopup(0,
                        AppUtils.getStringRes(R.string.tip_update_vip_pay_balance_too_big), false);
                replaceOnInput = true;
                return;
            }

        } else if ("43".equals(type)) {
            if (NumberUtils.toDouble(numberTextView.getText().toString()) > NumberUtils.toDouble(titleNumber)) {
                showTipPopup(0,
                        AppUtils.getStringRes(R.string.tip_update_vip_pay_small_change_too_big), false);
                replaceOnInput = true;
                return;
            }

        } else if ("44".equals(type)) {
            if (NumberUtils.toDouble(numberTextView.getText().toString()) > NumberUtils.toDouble(titleNumber)) {
                showTipPopup(0,
                        AppUtils.getStringRes(R.string.tip_update_vip_pay_integral_too_big), false);
                replaceOnInput = true;
                return;
            }

        } else if ("45".equals(type)) {
            if (NumberUtils.toDouble(numberTextView.getText().toString()) > NumberUtils.toDouble(titleNumber)) {
                showTipPopup(0,
                        AppUtils.getStringRes(R.string.tip_update_vip_pay_coupon_too_big), false);
                replaceOnInput = true;
                return;
            }

        }

        // The event carries the type back with the text so a receiver can tell which field was
        // edited.
        String[] data = new String[2];
        data[0] = type;
        data[1] = numberTextView.getText().toString();
        EventBusHelper.post(new EventBusMessageBean<String[]>("return_update_dialog_ok", data));
        // The screen closes only after the result has been posted.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
