/*
 * Edits one value of a good, as described by an UpdateGoodInfoBean. launch puts the bean into a
 * static map under its uuKey and passes only the key in the Intent, and getLayoutId reads the bean
 * back into currentBean, which initData3 then uses to fill the views and wire the keyboard.
 * Confirming, by button or Enter, runs submitInput. It rejects zero unless canSubmitZero is set
 * and rejects values above max_value; otherwise it hands the text to the bean's callback and
 * closes unless isConfirmNotBack is set. A "close_update_good_info" event closes every open
 * instance, or only the one whose key matches.
 */
package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.UpdateGoodInfoBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import app.log.layout.MiscUtils;
import app.util.NumberUtils;
import cardui.BaseNfcActivity;
import org.greenrobot.eventbus.Subscribe;
import format.AmountFormatter;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改商品信息
 */
public class UpdateGoodInfoActivity extends BaseNfcActivity {

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_update_name_l)
    TextView tvUpdateNameL;
    @BindView(R.id.tv_good_value)
    TextView tvGoodValue;
    @BindView(R.id.tv_update_name_r)
    TextView tvUpdateNameR;
    @BindView(R.id.ibv_input)
    InputBoxView ibvInput;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;

    /**
     * Shared by all instances and keyed by uuKey; a second launch with the same key replaces the
     * earlier bean, so a screen that reads the key afterwards gets the newer one.
     */
    public static final HashMap<String, UpdateGoodInfoBean> beanCache = new HashMap<>();
    /**
     * This screen's own bean, so a second screen launched while this one is open leaves it alone.
     */
    public UpdateGoodInfoBean currentBean;

    /**
     * Built in initData3 with 9 when the bean is an integer value and 2 otherwise.
     */
    public AmountFormatter inputFormatter;

    public static void launch(final Context context,
                              final UpdateGoodInfoBean bean) {
        beanCache.put(bean.uuKey, bean);
        Intent intent = new Intent(context, UpdateGoodInfoActivity.class);
        intent.putExtra("uu_key", bean.uuKey);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        // If the key is absent from the cache (the process was ended in the background) this is
        // null, and initData3 closes the screen.
        currentBean = beanCache.get(getIntent().getStringExtra("uu_key"));
        return R.layout.activity_update_good_info;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData3() {
        if (currentBean == null) {
            finishSafely();
            return;
        }
        inputFormatter = new AmountFormatter(currentBean.isInteger ? 9 : 2);
        tvGoodName.setText(currentBean.name);
        // TextUtils.isEmpty treats null and "" alike, so with max_value "" and org_value "5" the
        // label shows "5"; once max_value is set, it wins.
        tvGoodValue.setText(TextUtils.isEmpty(currentBean.max_value)
                ? currentBean.org_value
                : currentBean.max_value);
        // The input starts with the original value; focus plus selectAll below let the first
        // keystroke replace it.
        ibvInput.getEditText().setText(currentBean.org_value);
        dtvTitle.setTitle(currentBean.title_name);
        tvUpdateNameL.setText(currentBean.sub_title_l);
        tvUpdateNameR.setText(currentBean.sub_title_r);
        ibvInput.setInputBoxOperateListener(new GoodInfoInputListener(this));
        hkvKeyboard.bindEditTextArray(new UpdateGoodInfoListener(this), ibvInput.getEditText());
        hkvKeyboard.switchPanel(2);
        ibvInput.getEditText().requestFocus();
        ibvInput.getEditText().selectAll();
        // When AppUtils.isLFlagSet() is true, the function row is hidden and the hover keyboard
        // shown; otherwise it is the reverse.
        llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
        if (AppUtils.isLFlagSet()) hkvKeyboard.show();
        else hkvKeyboard.hide();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events act, so one press submits or cancels once; the event is passed to
        // super afterwards either way.
        if (KeyMapper.isKeyDown(event)) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                case KeyEvent.KEYCODE_ENTER:
                    submitInput();
                    break;
                case KeyEvent.KEYCODE_ESCAPE:
                case KeyEvent.KEYCODE_BACK:
                    // Going through performClick sends Back and Escape down the same debounced
                    // listener path as tapping cancel.
                    tkTvCancel.performClick();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        // Any id other than the two buttons is ignored.
        switch (view.getId()) {
            case R.id.tk_tv_cancel:
                finishSafely();
                break;
            case R.id.tk_tv_confirm:
                submitInput();
                break;
        }
    }

    /**
     * Both checks run before anything is submitted, and the zero check comes first, so only one
     * tip shows. For example, "0" with canSubmitZero false gives the correct-data tip. "12"
     * against max_value "10" compares greater and gives tip_max1, sub_title_l, tip_max2 and "10"
     * joined. With max_value empty there is no upper bound.
     */
    public final void submitInput() {
        String contentNeedsTips = null;
        if (NumberUtils.compare(ibvInput.getEditText().getText().toString(), "0") == 0 && !currentBean.canSubmitZero) {
            ibvInput.showError();
            contentNeedsTips = AppUtils.getString(R.string.tip_enter_the_correct_data);
        } else if (!TextUtils.isEmpty(currentBean.max_value) && NumberUtils.compare(MiscUtils.getInputText(ibvInput), currentBean.max_value) > 0) {
            ibvInput.showError();
            contentNeedsTips = AppUtils.getString(R.string.tip_max1) + currentBean.sub_title_l + AppUtils.getString(R.string.tip_max2) + currentBean.max_value;
        }
        // On a rejected value the screen stays open with the tip; the callback is optional and
        // receives the raw input text.
        if (null != contentNeedsTips) {
            showTipPopup(0, contentNeedsTips, false);
        } else {
            if (null != currentBean.updateGoodCallBack) {
                currentBean.updateGoodCallBack.onMessage(ibvInput.getEditText().getText().toString());
            }
            // With isConfirmNotBack true the screen stays open after a successful submit, so it
            // can submit again.
            if (!currentBean.isConfirmNotBack) {
                finishSafely();
            }
        }
    }

    /**
     * Handled on the main thread; null data closes every open instance, while non-null data closes
     * only the one whose uuKey equals its string form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean busMessageBean) {
        switch (busMessageBean.getType()) {
            case "close_update_good_info":
                if (busMessageBean.getData() == null || TextUtils.equals(
                        currentBean.uuKey, busMessageBean.getData().toString()))
                    finishSafely();
                break;
        }
    }
}
