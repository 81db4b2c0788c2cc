/*
 * Shows a keyword search screen with a hover keyboard; start() passes the search type and hint
 * through the Intent, and initData also reads an optional "text" extra to preselect. A non-empty
 * keyword is posted on the event bus under "common_keyword_search" and the screen closes, with
 * nothing returned through the Intent. Enter submits, while Esc or the back row closes without
 * posting.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import app.text.KeypadAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cardui.BaseNfcActivity;

import app.base.BaseActivity;
import app.log.layout.MiscUtils;
import app.ui.window.EventBusHelper;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;

import skin.support.content.res.SkinCompatResources;

public class CommonSearchActivity extends BaseNfcActivity implements View.OnClickListener {

    @BindView(R.id.rl_goods_click)
    RelativeLayout rl_goods_click;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.iv_key_code_show)
    ImageView iv_key_code_show;

    /**
     * code_text travels as the "type" extra and hint as "hint_text"; start never sets the "text"
     * extra that initData reads.
     */
    public static void start(BaseActivity activity, String code_text, String hint) {
        Intent intent = new Intent(activity, CommonSearchActivity.class);
        intent.putExtra("type", code_text);
        intent.putExtra("hint_text", hint);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search;
    }

    @Override
    public void initViews() {

    }

    public static final int INITIAL_CODE = 0;

    @BindView(R.id.ll_set_up_back)
    LinearLayout ll_set_up_back;

    @BindView(R.id.iv_goods_code_del)
    ImageView iv_goods_code_del;

    @BindView(R.id.esc_tv)
    TextView esc_tv;

    @BindView(R.id.tv_goods_code_key)
    TextView tv_goods_code_key;

    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    @Override
    public void initData() {
        ll_set_up_back.setOnClickListener(this);
        iv_goods_code_del.setOnClickListener(this);
        et_search.addTextChangedListener(new CommonSearchTextWatcher(this));
        et_search.setOnKeyListener(new NoopKeyListener(1));
        // The adapter's hooks: onBackspace submits, onKeyPress sets the confirm labels of all
        // three panels to the search label, and clearInput sets iv_key_code_show's selected state
        // from whether the keyboard is showing.
        hkvKeyboard.bindEditTextArray(new KeypadAdapter() {
            @Override
            public void onBackspace() {
                submitSearch();
            }

            @Override
            public void onKeyPress(int type) {
                hkvKeyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendFormattedInt(R.string.label_search, new StringBuilder("Enter\n")) : AppUtils.getStringRes(R.string.label_search));
                hkvKeyboard.setLetterConfirmStr(AppUtils.getStringRes(R.string.label_search));
                hkvKeyboard.setSymbolConfirmStr(AppUtils.getStringRes(R.string.label_search));
            }

            @Override
            public void clearInput() {
                iv_key_code_show.setSelected(hkvKeyboard.isKeyboardShowing());
            }
        }, et_search);
        hkvKeyboard.switchPanel(2);
        iv_key_code_show.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);
        // Only the numeric panel's label is set up front, and its form depends on
        // isLFlagZeroOrTwo; the letter and symbol labels follow on the first onKeyPress.
        hkvKeyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendFormattedInt(R.string.label_search, new StringBuilder("Enter\n")) : AppUtils.getStringRes(R.string.label_search));
        // The keyboard toggle icon is visible exactly when the hover keyboard starts shown.
        if (AppUtils.isLFlagSet()) hkvKeyboard.show();
        else hkvKeyboard.hide();
        et_search.requestFocus();
        if (AppUtils.isLFlagZeroOrTwo())
            esc_tv.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("hint_text")))
            et_search.setHint(intent.getStringExtra("hint_text"));
        // Preset text is fully selected and highlighted with the skin color, so typing replaces
        // it.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("text"))) {
            et_search.setText(intent.getStringExtra("text"));
            et_search.requestFocus();
            et_search.setSelection(0, et_search.getText().toString().length());
            et_search.setHighlightColor(SkinCompatResources.getColor(CommonSearchActivity.this, R.color.v2_text_high_15ffffff));
        }
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("type"))) {

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            // Hardware keys are compared by the text KeyMapper gives them, ignoring case, so Enter
            // submits and Esc closes without posting; the event still goes on to super.
            String keyText = KeyMapper.keyToText(event);
            if ("Enter".equalsIgnoreCase(keyText)) {
                submitSearch();
            } else if ("Esc".equalsIgnoreCase(keyText)) {
                finish();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public final void submitSearch() {
        String content = et_search.getText().toString();
        // An empty field does nothing: no event is posted and the screen stays open.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The keyword leaves this screen only through this event, identified by the
        // "common_keyword_search" tag.
        EventBusHelper.post(new EventBusMessageBean<String>("common_keyword_search", content));
        finishSafely();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_set_up_back:
                finishSafely();
                break;

            // Clearing the field leaves the screen open and posts nothing.
            case R.id.iv_goods_code_del:
            case R.id.tv_goods_code_key:
                et_search.setText("");
                break;

            default:
                break;
        }

    }
}
