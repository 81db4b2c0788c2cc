/*
 * Edits one order's remark (memo) and its list of common remarks through a presenter request whose
 * operate code picks the action. Startup sends "100" to load the current memo and common list.
 * Saving sends "200" with the field text, marked as a common remark when asked, and the
 * delete-remark button sends "300". Replies arrive at remarkSaved, which branches on the echoed
 * code: "100" fills the field and the list, "200" posts a success message and closes, and any
 * other code empties the list. updateButtonStates runs after each local change, so Save is enabled
 * only while the text differs from the loaded memo.
 */
package com.garsavel.kpos.ui;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.KeyboardUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.ReqOrderRemarkBean;
import com.garsavel.kpos.contract.OrderRemarkContract$Model;
import com.garsavel.kpos.model.OrderRemarkModel;
import com.garsavel.kpos.presenter.OrderRemarkPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.TkTextView;

import app.adapter.MultiTypeAdapter3;
import app.base.BasePresenter;
import app.kpos.view.OrderRemarkCallback;
import app.log.layout.TextViewUtils;
import app.ui.window.EventBusHelper;
import auth.StrongNotifyHelper;
import cardui.TitleBaseActivity;
import callback.NotifyCallback;

import java.util.ArrayList;

/**
 * 单据备注
 */
public class OrderRemarkActivity extends TitleBaseActivity<OrderRemarkPresenter, OrderRemarkModel> implements OrderRemarkCallback {

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;

    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.rv_remark)
    RecyclerView rvRemark;

    @BindView(R.id.tk_tv_save)
    TkTextView tkTvSave;

    @BindView(R.id.tk_tv_del)
    TkTextView tkTvDel;

    @BindView(R.id.tv_del_remark)
    TextView tvDelRemark;

    @BindView(R.id.tv_save_to_common)
    TextView tvSaveToCommon;

    @BindView(R.id.tk_tv_system_keyboard)
    TkTextView tkSystemKeyboard;

    public MultiTypeAdapter3 adapter;
    /**
     * The memo as last loaded by operate "100", starting as "". Save compares the field against
     * this value.
     */
    public String originalRemark = "";
    /**
     * Replaced with a fresh bean for every request, so no field carries over from the previous
     * call.
     */
    public ReqOrderRemarkBean reqBean;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_remark;
    }

    @Override
    public String getTitleText() {
        return AppUtils.getStringRes(R.string.label_billing_remarks);
    }

    @Override
    public void initViews() {
        BasePresenter presenter = this.presenter;
        OrderRemarkContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public void initData3() {
        etRemark.requestFocus();
        // The keyboard opens 500 ms after the focus request instead of immediately.
        etRemark.postDelayed(() -> KeyboardUtils.showKeyboard(etRemark), 500);

        reqBean = new ReqOrderRemarkBean();
        reqBean.operate = "100";
        // The initial load. Its reply fills the order id, the memo and the common-remark list in
        // remarkSaved.
        presenter.submitRemark(reqBean);

        etRemark.addTextChangedListener(new RemarkTextWatcher(this));
        titleView.setOperateListener(new OrderRemarkBackAction(this));

        FlexboxLayoutManager manager = new FlexboxLayoutManager(this.activity);
        rvRemark.setLayoutManager(manager);
        adapter = new MultiTypeAdapter3(rvRemark, 3);
        rvRemark.setAdapter(adapter);
        adapter.setOnRVItemClickListener((pos, v, vh) -> {
            // Tapping a common remark copies its memo into the field and selects all of it, so
            // typing replaces it. The buttons are then rechecked against the original remark.
            etRemark.setText(((com.garsavel.kpos.bean.RemarkInfoBean) adapter.getData().get(pos)).memo);
            if (!TextUtils.isEmpty(etRemark.getText().toString())) {
                etRemark.selectAll();
            }
            updateButtonStates();
        });
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_to_common:
                saveRemark(true);
                break;
            case R.id.tv_del_remark:
                reqBean = new ReqOrderRemarkBean();
                // Sends operate "300". Its reply goes through the final branch of remarkSaved,
                // which empties the list.
                reqBean.operate = "300";
                presenter.submitRemark(reqBean);
                break;
            case R.id.tk_tv_save:
                saveRemark(false);
                break;
            case R.id.tk_tv_del:
                // Clears only the local field. Nothing is sent until Save is used.
                etRemark.setText("");
                updateButtonStates();
                break;
            case R.id.tk_tv_system_keyboard: {
                View etRemark = this.etRemark;
                Rect rect = new Rect();
                etRemark.getWindowVisibleDisplayFrame(rect);
                DisplayMetrics displayMetrics = etRemark.getResources().getDisplayMetrics();
                // open the keyboard unless the visible frame already ends well above the field
                if (!(etRemark.getBottom() - rect.bottom > displayMetrics.density * 100.0F)) {
                    KeyboardUtils.showKeyboard(this.etRemark);
                }
                break;
            }
        }
    }

    public void updateButtonStates() {
        // Save is enabled whenever the text differs from the loaded memo, including a cleared
        // field when a memo existed. Retyping the exact original disables it again.
        tkTvSave.setEnabled(!TextUtils.equals(originalRemark, etRemark.getText().toString()));
        tkTvDel.setEnabled(!TextViewUtils.isEmpty(etRemark));
        tvDelRemark.setEnabled(adapter.getItemCount() > 0);
        // The delete-remark button is dimmed to half opacity whenever the common list is empty.
        tvDelRemark.setAlpha(tvDelRemark.isEnabled() ? 1 : 0.5f);
    }

    public void saveRemark(boolean isSaveToCommon) {
        // An empty field triggers a two-button confirmation first. Only the second button, Save,
        // goes on to submit the empty memo; the first button sends nothing.
        if (TextViewUtils.isEmpty(etRemark)) {
            NotifyConfigBean bean = new NotifyConfigBean();
            bean.btCount = 2;
            bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            bean.iconResId = R.drawable.v2_ic_notify_warn;
            bean.title = AppUtils.getStringRes(R.string.label_save_reminder);
            bean.content = AppUtils.getStringRes(R.string.tip_remarks_empty_save);
            bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            bean.bt2Str = AppUtils.getStringRes(R.string.bt_save);
            bean.bt1KeyStr = "Esc";
            bean.bt2KeyStr = "Enter";
            bean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onSecondButtonClick() {
                    // Reads the field again at the moment of the click, so the text submitted is
                    // whatever the field holds then.
                    submitRemark(isSaveToCommon);
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
        } else {
            submitRemark(isSaveToCommon);
        }
    }

    @Override
    public boolean isFullScreenWindow() {
        return AppUtils.isLFlagSet();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            // Key events are matched by the text name that KeyMapper gives them.
            switch (KeyMapper.keyToText(event)) {
                // The shortcuts reuse the click path through performClick: F1 saves while save is
                // enabled, Del or Delete clears, and F2 opens the keyboard. The event still goes on
                // to super.
                case "F1":
                    if (tkTvSave.isEnabled()) {
                        tkTvSave.performClick();
                    }
                    break;
                case "Del":
                case "Delete":
                    tkTvDel.performClick();
                    break;
                case "F2":
                    tkSystemKeyboard.performClick();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void remarkSaved(OrderRemarkBean remarkBean) {
        // The reply echoes the operate code of its request, which selects the branch below.
        if (TextUtils.equals("100", remarkBean.data.operate)) {
            tvOrderId.setText(remarkBean.data.order_id);
            originalRemark = remarkBean.data.memo;
            etRemark.setText(originalRemark);
            if (!TextUtils.isEmpty(originalRemark)) {
                etRemark.selectAll();
            }
            // A null list becomes an empty list, so the adapter and the item count used by
            // updateButtonStates always see a list.
            adapter.updateData(remarkBean.data.list == null ? new ArrayList<>() : remarkBean.data.list);

        } else if (TextUtils.equals("200", remarkBean.data.operate)) {
            // On a successful save, a success message goes out on the event bus before the screen
            // closes. The return skips the button update because the activity is finishing.
            EventBusHelper.post(new EventBusMessageBean<>("main_show_msg_suc", AppUtils.getStringRes(R.string.tip_save_remark_suc)));
            KeyboardUtils.hideKeyboard(etRemark);
            hideKeyboardAndFinish();
            return;

        } else {
            adapter.setData(null);
        }
        updateButtonStates();
    }

    @Override
    public void showErrorTip(String msg) {
        showTipPopup(0, msg, false);
    }

    public void submitRemark(boolean isSaveToCommon) {
        reqBean = new ReqOrderRemarkBean();
        reqBean.operate = "200";
        // The memo is the raw field text, which can be empty once the confirmation above allows
        // it.
        reqBean.memo = etRemark.getText().toString();
        if (isSaveToCommon) {
            // is_usually_memo is set only for save-to-common; otherwise it stays unset on the
            // fresh bean.
            reqBean.is_usually_memo = "1";
        }
        presenter.submitRemark(reqBean);
    }

    public void hideKeyboardAndFinish() {
        // Hides the keyboard before finishing, so the soft keyboard does not stay open over the
        // previous screen.
        KeyboardUtils.hideKeyboard(etRemark);
        finishSafely();
    }
}
