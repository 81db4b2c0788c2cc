/*
 * Saves a ticket template under a user-editable name, either shared or private. initData reads the
 * template bean from the intent, settles templateKind and the radio buttons from it, registers
 * listeners that record the screen bounds of several areas, then loads the template's name.
 * showPrintName splits the loaded name into an editable part and a fixed template part and
 * remembers the editable part as the original. Editing runs through switchEditState: "0" opens the
 * editor and keyboard, "1" keeps the edited text, and any other state restores the original; a
 * touch outside the recorded areas triggers the restore. Commit joins both name parts, sets kind
 * from the share radio and calls saveTicketTemplate; a "200" result posts a refresh event and
 * closes the screen.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.bean.PrintNameBean;
import com.garsavel.kpos.bean.ResetTicketBean;
import com.garsavel.kpos.bean.TicketConfigBean;
import com.garsavel.kpos.bean.TicketTemplateAllBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBean;
import com.garsavel.kpos.bean.ViewLocationBean;
import com.garsavel.kpos.model.TicketTemplateModel;
import com.garsavel.kpos.presenter.TicketTemplatePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;

import cardui.TitleBaseActivity;
import app.ui.window.EventBusHelper;
import app.kpos.view.PrintView;
import auth.StrongNotifyHelper;
import subscriber.PrintNameSubscriber;
import app.text.SimpleTextWatcher;

import rx.Subscription;

public class TicketTemplateSaveActivity extends TitleBaseActivity<TicketTemplatePresenter, TicketTemplateModel> implements PrintView {
    public static final int DEFAULT_TYPE = 0;
    private static final int INSIDE = 2;

    @BindView(R.id.ll_edit_template)
    LinearLayout llEditTemplate;
    @BindView(R.id.ll_template)
    LinearLayout llTemplate;
    @BindView(R.id.tv_template)
    TextView tvTemplate;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.et_template)
    EditText etTemplate;
    @BindView(R.id.iv_template)
    ImageView ivTemplate;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ll_keyboard)
    LinearLayout llKeyboard;
    @BindView(R.id.share_rb)
    RadioButton shareRb;
    @BindView(R.id.private_rb)
    RadioButton privateRb;
    @BindView(R.id.template_rg)
    RadioGroup templateRg;
    @BindView(R.id.tv_template_edit)
    TextView tvTemplateEdit;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_template_type)
    LinearLayout llTemplateType;
    @BindView(R.id.ll_template_name)
    LinearLayout llTemplateName;

    /**
     * Screen-coordinate bounds of the keyboard, type row, name row and bottom bar;
     * updateKeyboardLocation fills keyboardLocation. Each stays null until filled, and
     * isInsideBounds treats null as outside.
     */
    public ViewLocationBean keyboardLocation;
    public ViewLocationBean templateTypeLocation;
    public ViewLocationBean templateNameLocation;
    public ViewLocationBean bottomLocation;
    public TicketTemplateInfoBean mConfigBean;
    /**
     * templateKind is "2" when the share radio is checked and "1" otherwise, matching what commit
     * writes back to the bean.
     */
    public String templateType = "";
    public String templateKind = "";
    /**
     * The editable name as first loaded; switchEditState restores it when editing is abandoned.
     */
    public String mOriginalName;


    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_ticket_template_save;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getString(R.string.label_save_receipt_template);
    }

    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = this.model;
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        // The intent must carry this extra, because bean.type is read straight away with no null
        // check.
        TicketTemplateInfoBean bean = (TicketTemplateInfoBean) intent.getSerializableExtra("ticket_config_bean");
        mConfigBean = bean;
        this.templateType = bean.type;

        // The hover keyboard is bound to the name editor but starts hidden, so it appears only
        // when editing begins.
        hkvKeyboard.bindEditTextArray(new TicketTemplateCallback(this), etTemplate);
        hkvKeyboard.switchPanel(INSIDE);
        llKeyboard.setVisibility(View.GONE);
        hkvKeyboard.hide();

        // Kind "2" stays "2"; any other value, including null, becomes "1". The fixed id on the
        // next line forces "2" regardless of the bean's kind.
        templateKind = TextUtils.equals("2", mConfigBean.kind) ? "2" : "1";
        if (TextUtils.equals("00000000-0000-0000-0000-000000000000", mConfigBean.id)) {
            templateKind = "2";
        }
        // Three cases: shared with kind "2" checks share and shows edit; shared with kind "1"
        // checks private and hides edit; not shared forces kind "1", checks private and hides the
        // share option altogether.
        if (mConfigBean.is_share) {
            if (TextUtils.equals("2", templateKind)) {
                tvEdit.setVisibility(View.VISIBLE);
                shareRb.setChecked(true);
            } else {
                tvEdit.setVisibility(View.GONE);
                privateRb.setChecked(true);
            }
        } else {
            templateKind = "1";
            privateRb.setChecked(true);
            tvEdit.setVisibility(View.GONE);
            shareRb.setVisibility(View.GONE);
        }

        // These listeners record the bounds that dispatchTouchEvent checks to decide whether a
        // touch leaves the editor.
        llTemplateType.getViewTreeObserver().addOnGlobalLayoutListener(new TicketTemplateLayoutListener(this));
        llTemplateName.getViewTreeObserver().addOnGlobalLayoutListener(new TicketTemplateLayoutListener2(this));
        llBottom.getViewTreeObserver().addOnGlobalLayoutListener(new BottomBarLayoutListener(this));
        shareRb.setOnCheckedChangeListener(new TicketTemplateSaveCheckListener(this));
        etTemplate.setOnKeyListener(new EnterKeyListener(0));

        etTemplate.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the cursor at the end after every change. Because setText also triggers
                // this, switchEditState must call selectAll after setText, or the selection would
                // be collapsed to the end.
                etTemplate.setSelection(editable.length());
            }
        });
        // Runs last, because the request uses templateKind as settled above.
        loadPrintName();
    }

    /**
     * 保存票据失败的提示弹窗
     */
    @Override
    public final void showPrintMessage(String printCode, String code, String message) {
        // Code "500" gets a single-button blocking dialog showing the server message; every other
        // code gets only a short tip.
        if (TextUtils.equals("500", code)) {
            NotifyConfigBean bean = new NotifyConfigBean();
            bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            bean.iconResId = R.drawable.v2_ic_notify_error;
            bean.title = AppUtils.getString(R.string.tip_save_fail);
            bean.content = message;
            bean.btCount = 1;
            bean.bt1Str = AppUtils.getString(R.string.bt_understand);
            bean.bt1KeyStr = "Enter";
            StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
        } else {
            showTipPopup(0, message, false);
        }

    }

    /**
     *  获取票据名字
     */
    public final void loadPrintName() {
        TicketTemplatePresenter ticketTemplatePresenter = presenter;
        // The name arrives through PrintNameSubscriber and the presenter's showPrintName path; the
        // subscription joins the presenter's list with its others.
        Subscription subscription = ticketTemplatePresenter.model
                .getPrintName(templateType, templateKind, mConfigBean.id)
                .subscribe(new PrintNameSubscriber(ticketTemplatePresenter, ticketTemplatePresenter.context));
        ticketTemplatePresenter.subscriptions.add(subscription);
    }


    @OnClick({R.id.tv_edit, R.id.commit_tv, R.id.iv_template, R.id.save_cancel_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_edit) {
            switchEditState("0");
            etTemplate.requestFocus();
            // The keyboard is shown only if hidden, so pressing edit while it is open does not
            // toggle it away.
            if (!hkvKeyboard.isKeyboardShowing()) {
                llKeyboard.setVisibility(View.VISIBLE);
                hkvKeyboard.show();
            }
        } else if (id == R.id.commit_tv) {
            // An open editor is committed first, so the empty check below sees the edited name.
            if (llEditTemplate.getVisibility() == View.VISIBLE) {
                switchEditState("1");
            }
            // An empty name stops the save and shows a blocking error dialog instead.
            if (TextUtils.isEmpty(tvTemplateEdit.getText().toString())) {
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                bean.iconResId = R.drawable.v2_ic_notify_error;
                bean.title = AppUtils.getString(R.string.tip_save_fail);
                bean.content = AppUtils.getString(R.string.tip_template_name_cannot_be_empty);
                bean.btCount = 1;
                bean.bt1Str = AppUtils.getString(R.string.bt_understand);
                bean.bt1KeyStr = "Enter";
                StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
                return;
            }
            mConfigBean.kind = shareRb.isChecked() ? "2" : "1";
            // The saved name is the editable part followed by the fixed template text, e.g. "abc"
            // and "xyz" give "abcxyz".
            mConfigBean.name = tvTemplateEdit.getText().toString() + tvTemplate.getText().toString();
            presenter.saveTicketTemplate("200", mConfigBean);
        } else if (id == R.id.iv_template) {
            // Toggles the keyboard and its container together; focus returns to the editor either
            // way.
            if (hkvKeyboard != null) {
                if (hkvKeyboard.isKeyboardShowing()) {
                    llKeyboard.setVisibility(View.GONE);
                    hkvKeyboard.hide();
                } else {
                    llKeyboard.setVisibility(View.VISIBLE);
                    hkvKeyboard.show();
                }
            }
            etTemplate.requestFocus();
        } else if (id == R.id.save_cancel_tv) {
            finishSafely();
        }
    }

    @Override
    public final void showTicketTemplates(TicketTemplateAllBean ticketTemplateAllBean) {
    }

    @Override
    public final void showTicketTemplateList(TicketTemplateAllBean ticketTemplateAllBean) {
    }

    @Override
    public final void showTicketConfig(String message, TicketConfigBean ticketConfigBean) {
        // Only message "200" posts the refresh event and closes the screen; any other message is
        // ignored here.
        if (TextUtils.equals("200", message)) {
            EventBusHelper.post(new EventBusMessageBean<>("refresh_save_ticket_temp_event"));
            finishSafely();
        }
    }

    @Override
    public final void showResetTicket(ResetTicketBean resetTicketBean, boolean isDialog) {
    }


    @Override
    public final void clearTicketTemplates() {
    }

    @Override
    public final void showPrint(PrintBean printBean, int type) {
    }

    @Override
    public final void showPrintName(PrintNameBean printNameBean) {
        // A null bean or null data leaves both name parts and mOriginalName unchanged.
        if (printNameBean != null && printNameBean.data != null) {
            tvTemplateEdit.setText(printNameBean.data.name);
            tvTemplate.setText(printNameBean.data.template);
            mOriginalName = printNameBean.data.name;
        }
    }

    @Override
    public final void showErrorTip(String errorTip) {
        showTipPopup(1, errorTip, false);
    }

    /**
     * 切换编辑状态   点击键盘之外的地方,恢复原来的模板名称
     * @param state 编辑状态
     */
    public final void switchEditState(String state) {
        // State "0" shows the editor and hides the plain name row; every other state does the
        // reverse.
        llTemplate.setVisibility(TextUtils.equals("0", state) ? View.GONE : View.VISIBLE);
        llEditTemplate.setVisibility(TextUtils.equals("0", state) ? View.VISIBLE : View.GONE);
        if (TextUtils.equals("0", state)) {
            llKeyboard.setVisibility(View.VISIBLE);
            // The editor starts from the trimmed current name, fully selected so typing replaces
            // it.
            etTemplate.setText(tvTemplateEdit.getText().toString().trim());
            etTemplate.selectAll();
        } else {
            if (TextUtils.equals("1", state)) {
                // State "1" keeps the edit only when it is not blank; "   " leaves the previous
                // name. Any other state, such as "2" from an outside touch, restores
                // mOriginalName.
                if (!TextUtils.isEmpty(etTemplate.getText().toString().trim())) {
                    tvTemplateEdit.setText(etTemplate.getText().toString().trim());
                }
            } else {
                tvTemplateEdit.setText(mOriginalName);
            }
            // Every non-"0" state hides the keyboard if it is showing.
            if (hkvKeyboard.isKeyboardShowing()) {
                llKeyboard.setVisibility(View.GONE);
                hkvKeyboard.hide();
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Raw coordinates are screen-based, the same space getLocationOnScreen fills the bounds
        // in, so they can be compared directly.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        if (llEditTemplate.getVisibility() == View.VISIBLE) {
            // A touch outside all four areas while editing abandons the edit; the event is still
            // passed to super afterwards.
            if (!isInsideBounds(keyboardLocation, x, y) && !isInsideBounds(templateTypeLocation, x, y) && !isInsideBounds(templateNameLocation, x, y) && !isInsideBounds(bottomLocation, x, y)) {
                switchEditState("2");
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public final boolean isInsideBounds(ViewLocationBean location, int x, int y) {
        if (location == null) {
            return false;
        }
        // Edges count as inside: with left 100 and right 300, x = 300 is inside and x = 301 is
        // not.
        return y >= location.top && y <= location.bottom && x >= location.left && x <= location.right;
    }

    /**
     * Reuses the existing bean once created. For example, a position of (0, 400) with a measured
     * size of 800 by 300 gives left 0, top 400, right 800, bottom 700.
     */
    public static void updateKeyboardLocation(TicketTemplateSaveActivity ticketTemplateSaveActivity) {
        if (ticketTemplateSaveActivity.keyboardLocation == null) {
            ticketTemplateSaveActivity.keyboardLocation = new ViewLocationBean();
        }
        int[] location = new int[2];
        ticketTemplateSaveActivity.llKeyboard.getLocationOnScreen(location);
        ticketTemplateSaveActivity.keyboardLocation.left = location[0];
        ticketTemplateSaveActivity.keyboardLocation.top = location[1];
        ticketTemplateSaveActivity.keyboardLocation.right = ticketTemplateSaveActivity.keyboardLocation.left + ticketTemplateSaveActivity.llKeyboard.getMeasuredWidth();
        ticketTemplateSaveActivity.keyboardLocation.bottom = ticketTemplateSaveActivity.keyboardLocation.top + ticketTemplateSaveActivity.llKeyboard.getMeasuredHeight();
    }

    @Override
    public final void resetPrintView() {
    }
}
