/*
 * Screen for saving a shortcut-key template under a name made of an editable prefix and a fixed
 * suffix, either shared or private. initData splits the incoming template name into the editable
 * part tvTemplateEdit and the fixed part tvTemplate, or builds a default name from the cached
 * login user, and remembers the editable part in savedTemplateName. The tv_edit click starts
 * editing with the on-screen HoverKeyboardView; commit, a touch outside the recorded regions, or
 * the cancel mode of setEditMode ends it. Commit joins both parts into the template name, turns
 * the template into JSON and sends it through the presenter's model. baseSaved then posts a save
 * event and closes the screen, or shows the failure.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import api.AppConfig;
import app.base.BasePresenter;
import app.kpos.view.ShortcutKeyCallback;
import app.text.SimpleTextWatcher;
import app.ui.window.EventBusHelper;
import auth.StrongNotifyHelper;
import cardui.TitleBaseActivity;
import app.callback2.ShortcutKeyUpdateCallback;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.SaveShortcutMessageBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.ShortcutKeyTemplateBean;
import com.garsavel.kpos.bean.ShortcutKeyTemplateDeleteBean;
import com.garsavel.kpos.bean.ViewLocationBean;
import com.garsavel.kpos.contract.ShortcutKeyContract$Model;
import com.garsavel.kpos.model.ShortcutKeyModel;
import com.garsavel.kpos.presenter.ShortcurtKeyPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;

import rx.Subscription;

public class ShortcutKeySaveActivity extends TitleBaseActivity<ShortcurtKeyPresenter, ShortcutKeyModel> implements
    ShortcutKeyCallback {
  /**
   * Flag passed to showTipPopup when a save returns a code other than "0" or "500".
   */
  public static final int DEFAULT_FLAG = 0;

  @BindView(R.id.rl_root) RelativeLayout rlRoot;
  @BindView(R.id.ll_template_type) LinearLayout llTemplateType;
  @BindView(R.id.share_rb) RadioButton shareRb;
  @BindView(R.id.private_rb) RadioButton privateRb;
  @BindView(R.id.ll_template_name) LinearLayout llTemplateName;
  @BindView(R.id.ll_template) LinearLayout llTemplate;
  @BindView(R.id.tv_template_edit) TextView tvTemplateEdit;
  @BindView(R.id.tv_template) TextView tvTemplate;
  @BindView(R.id.tv_edit) TextView tvEdit;
  @BindView(R.id.ll_edit_template) LinearLayout llEditTemplate;
  @BindView(R.id.et_template) EditText etTemplate;
  @BindView(R.id.iv_template) ImageView ivTemplate;
  @BindView(R.id.ll_bottom) LinearLayout llBottom;
  @BindView(R.id.hkv_keyboard) HoverKeyboardView hkvKeyboard;
  @BindView(R.id.ll_keyboard) ViewGroup llKeyboard;

  public String savedTemplateName;
  /**
   * Template read from the intent extra "shortcut_key_bean"; commit overwrites its name with the
   * joined name, and baseSaved reports that name.
   */
  public ShortcutKeyBean.DataDTO shortcutKeyData;

  /**
   * Screen bounds of regions where a touch does not cancel editing; each stays null until it is
   * recorded, and isTouchInside treats null as outside.
   */
  public ViewLocationBean templateTypeLocation;
  public ViewLocationBean templateNameLocation;
  public ViewLocationBean bottomLocation;
  public ViewLocationBean keyboardLocation;

  /**
   * Points the presenter at this activity as its view and at the injected model, so
   * presenter.model is set before a commit uses it.
   */
  @Override public final void initViews() {
    BasePresenter basePresenter = presenter;
    ShortcutKeyContract$Model shortcutKeyModel = model;
    basePresenter.view = this;
    basePresenter.model = shortcutKeyModel;
  }

  @Override public final void initData() {
    shortcutKeyData = (ShortcutKeyBean.DataDTO) getIntent().getSerializableExtra("shortcut_key_bean");

    shareRb.setChecked(true);
    // Binds the custom keyboard to etTemplate and starts with both the keyboard and its container
    // hidden; the edit and icon clicks show them again.
    hkvKeyboard.bindEditTextArray(new ShortcutKeyListener(this),etTemplate);
    hkvKeyboard.switchPanel(2);
    llKeyboard.setVisibility(View.GONE);
    hkvKeyboard.hide();
    String templateSuffix = "_";

    // A name containing an underscore is split at its first underscore, and the underscore stays
    // with the fixed part: "A01_Store" gives "A01" to edit and "_Store" as the suffix.
    if (shortcutKeyData.getName().contains(templateSuffix)){

      int splitIndex = shortcutKeyData.getName().indexOf(templateSuffix);
      tvTemplateEdit.setText(shortcutKeyData.getName().substring(0,splitIndex));
      tvTemplate.setText(shortcutKeyData.getName().substring(splitIndex));
    }else {
      // Without an underscore, the default name uses the cached user's pos_id as the editable
      // part, and "_" plus branch_code plus fixed text as the suffix.
      ACache aCache = ACache.get(this);
      String ApiUrl = AppConfig.baseUrl;
      LoginBean.UserBean data = ((LoginBean) aCache.getAsObject("LoginBean", LoginBean.class)).data.user;
      String branch_code = data.branch_code;
      String pos_id = data.pos_id;

      tvTemplateEdit.setText(pos_id);
      tvTemplate.setText(templateSuffix + branch_code + "\u95e8\u5e97\u6a21\u677f");

    }
    // Snapshot of the editable part that setEditMode restores when an edit is cancelled; commit
    // does not update it.
    savedTemplateName = tvTemplateEdit.getText().toString();

    shareRb.setOnCheckedChangeListener(new ShortcutKeyCheckListener(this));

    etTemplate.setOnKeyListener(new NoopKeyListener(2));

    // Moves the cursor to the end after every change to the text.
    etTemplate.addTextChangedListener(new SimpleTextWatcher(){
      @Override public final void afterTextChanged(Editable s) {
        etTemplate.setSelection(s.length());
      }
    });

    // The three layout listeners cover the template type, name and bottom regions, whose bounds
    // the touch check in dispatchTouchEvent compares against.
    llTemplateType.getViewTreeObserver().addOnGlobalLayoutListener(new ShortcutKeyLayoutListener(this));
    llTemplateName.getViewTreeObserver().addOnGlobalLayoutListener(new TemplateNameLayoutListener(this));
    llBottom.getViewTreeObserver().addOnGlobalLayoutListener(new BottomLayoutListener(this));
  }

  /**
   * While the edit row is visible, a touch whose raw screen point lies outside all four regions
   * discards the edit through mode "2" and hides the keyboard; the event is still passed on
   * afterwards. Example: if the name region spans top 100 to bottom 200, a touch at y 250 that
   * misses the other regions cancels the edit.
   */
  @Override public final boolean dispatchTouchEvent(MotionEvent ev) {
    int eventX = (int)ev.getRawX();
    int eventY = (int)ev.getRawY();
    if (llEditTemplate.getVisibility() == View.VISIBLE
        && !isTouchInside(templateTypeLocation, eventX, eventY)
        && !isTouchInside(templateNameLocation, eventX, eventY)
        && !isTouchInside(bottomLocation, eventX, eventY)
        && !isTouchInside(keyboardLocation, eventX, eventY)) {
      setEditMode("2");
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Handles the four clickable views by id; the debouncing listeners set in the view binding also
   * call this method.
   */
  @OnClick({R.id.tv_edit,R.id.commit_tv,R.id.save_cancel_tv,R.id.iv_template})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_edit:
        setEditMode("0");
        etTemplate.requestFocus();
        if (!hkvKeyboard.isKeyboardShowing()) {
          llKeyboard.setVisibility(View.VISIBLE);
          hkvKeyboard.show();
        }
        break;
      case R.id.save_cancel_tv:
        finish();
        break;
      case R.id.commit_tv:

        // An open edit is first taken over in trimmed form, so a name of only spaces becomes empty
        // and fails the check below.
        if (llEditTemplate.getVisibility() == View.VISIBLE) {
          setEditMode("1");
        }

        // An empty editable part shows a blocking warning with one button and returns without
        // sending a request.
        if (TextUtils.isEmpty(tvTemplateEdit.getText().toString())){
          NotifyConfigBean strongDialog = new NotifyConfigBean();
          strongDialog.layoutResId = R.layout.v2_activity_default_strong_notify_single;
          strongDialog.iconResId = R.drawable.v2_ic_notify_warn;
          strongDialog.title = AppUtils.getString(R.string.tip_save_fail);
          strongDialog.content = AppUtils.getString(R.string.tip_template_name_cannot_be_empty);
          strongDialog.btCount = 1;
          strongDialog.bt1Str = AppUtils.getString(R.string.bt_ok);
          strongDialog.bt1KeyStr = "Esc";
          StrongNotifyHelper.getInstance().showStrongNotify(this, strongDialog);
          return;
        }
        // The stored name is the editable part followed by the fixed suffix, e.g. "A01" and
        // "_Store" give "A01_Store".
        shortcutKeyData.setName(tvTemplateEdit.getText().toString() + tvTemplate.getText().toString());
        String shortcutKey = JsonUtils.toJson(shortcutKeyData);
        ShortcurtKeyPresenter shortcutKeyPresenter = presenter;
        // Sharing flag for the request: "1" when the share radio button is checked, "0" otherwise.
        String shared = shareRb.isChecked() ? "1" : "0";
        Subscription subscription = shortcutKeyPresenter.model
            .updateShortcutKeyTemplate(AppConfig.token, shared, shortcutKey)
            .subscribe(new ShortcutKeyUpdateCallback(shortcutKeyPresenter, shortcutKeyPresenter.context));
        // Registered with the presenter's subscriptions so the request is tracked with its other
        // subscriptions.
        shortcutKeyPresenter.subscriptions.add(subscription);
        break;
      case R.id.iv_template:   // 点击弹出键盘
        // Shows or hides the keyboard and its container together, then focuses the input so the
        // keys go to etTemplate.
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
        break;
    }
  }

  /**
   * Switches between showing and editing the template name.
   *
   * @param mode "0" starts editing, "1" takes over the edited name, anything else restores the saved name
   */
  public final void setEditMode(String mode) {
    // Only mode "0" shows the edit row; every other mode shows the read-only row.
    llTemplate.setVisibility(TextUtils.equals("0",mode) ? View.GONE : View.VISIBLE);
    llEditTemplate.setVisibility(TextUtils.equals("0",mode) ? View.VISIBLE : View.GONE);
    if (TextUtils.equals("0",mode)) {
      // setText moves the cursor to the end through the text watcher, so selectAll has to come
      // after it to leave the whole name selected.
      etTemplate.setText(tvTemplateEdit.getText().toString().trim());
      etTemplate.selectAll();
    } else if (TextUtils.equals("1",mode)) {
      tvTemplateEdit.setText(etTemplate.getText().toString().trim());
      // Hides the keyboard only if it is showing, which keeps the container and the keyboard in
      // the same visibility state.
      if (hkvKeyboard.isKeyboardShowing()) {
        llKeyboard.setVisibility(View.GONE);
        hkvKeyboard.hide();
      }
    } else {
      tvTemplateEdit.setText(savedTemplateName);
      if (hkvKeyboard.isKeyboardShowing()) {
        llKeyboard.setVisibility(View.GONE);
        hkvKeyboard.hide();
      }
    }
  }

  @Override public final int getContentLayoutId() {
    return R.layout.activity_shortcut_key_save;
  }

  @Override public final String getTitleText() {
    return AppUtils.getString(R.string.label_save_template);
  }

  @Override public final void shortcutKeyAdded(ShortcutKeyBean baseBean) {

  }

  @Override public final void templateDeleted(ShortcutKeyTemplateDeleteBean baseBean) {

  }

  @Override public final void templateLoaded(ShortcutKeyTemplateBean baseBean) {

  }

  @Override public final void templateReset() {

  }

  @Override public final void shortcutKeyUpdated(ShortcutKeyBean baseBean) {

  }

  /**
   * Code "0" posts a "save_shortcut_key" event carrying the sharing flag and the joined name, then
   * closes the screen. Code "500" shows the server message in a blocking dialog. Any other code,
   * including null, shows the message as a tip popup.
   */
  @Override public final void baseSaved(BaseBean baseBean) {
    if ("0".equals(baseBean.getCode())) {
      EventBusHelper.post(new EventBusMessageBean<>("save_shortcut_key",
          new SaveShortcutMessageBean(shareRb.isChecked(), shortcutKeyData.getName())));
      finish();
    } else if (TextUtils.equals("500",baseBean.getCode())) {
      NotifyConfigBean strongDialog = new NotifyConfigBean();
      strongDialog.layoutResId = R.layout.v2_activity_default_strong_notify_single;
      strongDialog.iconResId = R.drawable.v2_ic_notify_warn;
      strongDialog.title = AppUtils.getString(R.string.tip_save_fail);
      strongDialog.content = baseBean.getMessage();
      strongDialog.btCount = 1;
      strongDialog.bt1Str = AppUtils.getString(R.string.bt_ok);
      strongDialog.bt1KeyStr = "Esc";
      StrongNotifyHelper.getInstance().showStrongNotify(this, strongDialog);
    } else {
      showTipPopup(DEFAULT_FLAG,baseBean.getMessage(),false);
    }
  }

  @Override public final void showErrorTip(String errorMsg) {

  }

  @Override public final void baseResult(BaseBean baseBean) {

  }

  /**
   * Bounds are inclusive on all sides, and a null location never contains the point, so only
   * regions that have been recorded can keep the edit open.
   */
  public final boolean isTouchInside(ViewLocationBean location, int x, int y) {
    if (location == null) {
      return false;
    }
    return y >= location.top && y <= location.bottom && x >= location.left && x <= location.right;
  }
}
