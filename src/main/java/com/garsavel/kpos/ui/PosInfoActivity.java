/*
 * Shows the terminal's registration and server details and lets the operator re-initialise the
 * device or upload today's log. initData reads the saved registration JSON, and updatePosInfo
 * turns it into a request sent through the presenter's model. showSystemAbout then fills the
 * labels and re-masks the server address. A sticky EventBus event re-runs the same request when
 * the server name changes. Taps and hardware keys both end in onClick, and the mask state lives in
 * serviceVersionVisible, which only setServiceVersionVisible changes.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import api.AppConfig;
import app.base.BasePresenter;
import app.kpos.view.SystemAboutView;
import app.log.layout.TextViewUtils;
import app.callback2.AboutCallback;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.RegisterPosInfoBean;
import com.garsavel.kpos.bean.ReqPosInfoBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.SystemAboutBean;
import com.garsavel.kpos.model.AboutModel;
import com.garsavel.kpos.presenter.AboutPresenter;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.TkTextView;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class PosInfoActivity extends BaseNfcActivity<AboutPresenter, AboutModel> implements SystemAboutView {

  @BindView(R.id.iv_service_version)
  ImageView ivServiceVersion;
  @BindView(R.id.tv_service_version)
  TextView tvServiceVersion;
  @BindView(R.id.tk_tv_init)
  TkTextView tkTvInit;
  @BindView(R.id.tk_tv_upload)
  TkTextView tkTvUpload;
  @BindView(R.id.tv_merchant)
  TextView tvMerchant;
  @BindView(R.id.tv_shop)
  TextView tvShop;
  @BindView(R.id.tv_pos)
  TextView tvPos;
  @BindView(R.id.tv_service_version2)
  TextView tvServiceVersion2;
  @BindView(R.id.tv_version)
  TextView tvVersion;
  @BindView(R.id.ll_service_version)
  ViewGroup llServiceVersion;
  @BindView(R.id.view_service_version)
  View viewServiceVersion;
  @BindView(R.id.logo_img)
  ImageView logo_img;
  @BindView(R.id.ll_show_service_version)
  ViewGroup llShowServiceVersion;
  @BindView(R.id.tv_service_version_key)
  TextView tvServiceVersionKey;
  /**
   * True while the address:port text is shown unmasked; showSystemAbout resets it to false on
   * every refresh.
   */
  public boolean serviceVersionVisible = false;

  @Override public final int getLayoutId() {
    return R.layout.activity_pos_info;
  }

  @Override public final boolean isEventBusEnabled() {
    return true;
  }

  @Override public final void initData() {
    // GONE rather than INVISIBLE, so the label takes no space when AppUtils.isLFlagZeroOrTwo() is
    // false.
    tvServiceVersionKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
    logo_img.setImageResource(AppThemeUtils.getLogoRes());
    String registerPosInfo = SpUtils.getStringValue("sp_register_pos_info");
    RegisterPosInfoBean registerPosInfoBean = (RegisterPosInfoBean) JsonUtils.fromJson(registerPosInfo, RegisterPosInfoBean.class);
    // A null bean is allowed: updatePosInfo then sends a request with every field left at its
    // default.
    updatePosInfo(registerPosInfoBean);
  }

  /**
   * Called from initData with the stored registration and from onMessageEvent with an updated one;
   * each call starts a new request.
   */
  public final void updatePosInfo(RegisterPosInfoBean registerPosInfoBean) {
    ReqPosInfoBean reqPosInfoBean = new ReqPosInfoBean();
    if (registerPosInfoBean != null) {
      reqPosInfoBean.scene = "1";
      reqPosInfoBean.server_type = registerPosInfoBean.serverType;
      // For serverType "1" the address is sent empty; any other type, null included since
      // TextUtils.equals handles null, sends serverAddress.
      reqPosInfoBean.server_name = TextUtils.equals("1", reqPosInfoBean.server_type) ? "" : registerPosInfoBean.serverAddress;
      reqPosInfoBean.pos_code = registerPosInfoBean.posCode;
      reqPosInfoBean.store_house_no = registerPosInfoBean.storeHouseNo;
      reqPosInfoBean.erp_no = registerPosInfoBean.erpNo;
      reqPosInfoBean.company_no = registerPosInfoBean.companyNo;
      reqPosInfoBean.branch_no = registerPosInfoBean.storeNo;
      // The mirror of the server_name rule: only type "1" sends shopAdminId, so "1" gives an empty
      // server_name and a filled shop_admin_id, and "2" gives the reverse.
      reqPosInfoBean.shop_admin_id = TextUtils.equals("1", registerPosInfoBean.serverType) ? registerPosInfoBean.shopAdminId : "";
    }
    // The subscription goes into the presenter's subscriptions so it is tracked alongside the
    // presenter's other requests.
    AboutPresenter aboutPresenter = presenter;
    // The result reaches showSystemAbout through AboutCallback.
    Subscription subscription = aboutPresenter.model.getSystemAbout(reqPosInfoBean)
        .subscribe(new AboutCallback(aboutPresenter, aboutPresenter.context));
    aboutPresenter.subscriptions.add(subscription);
  }

  @Override public final void initViews() {
    // updatePosInfo reads presenter.model, so a request needs this assignment to have run first.
    BasePresenter basePresenter = presenter;
    basePresenter.view = this;
    basePresenter.model = model;
  }

  /**
   * Reached both from the ViewBinding's debouncing listeners and from performClick calls in
   * dispatchKeyEvent.
   */
  @OnClick({
      R.id.ll_service_version, R.id.ll_show_service_version, R.id.tk_tv_init, R.id.tk_tv_upload
  }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_service_version:
        // The row opens InterfaceInitActivity only while it is visible, which showSystemAbout
        // allows only when a server name is present.
        if (llServiceVersion.getVisibility() == View.VISIBLE) {
          Intent intent = new Intent(activity, InterfaceInitActivity.class);
          intent.putExtra("", "1");
          activity.startActivity(intent);
        }
        break;
      case R.id.ll_show_service_version:
        // Checks llServiceVersion rather than the clicked view, so the F1 shortcut cannot unmask
        // the address while the server row is hidden.
        if (llServiceVersion.getVisibility() == View.VISIBLE) {
          setServiceVersionVisible(!serviceVersionVisible);
        }
        break;
      //初始化
      case R.id.tk_tv_init:
        AuthConfigBean authConfigBean = new AuthConfigBean();
        authConfigBean.type = "settings";
        authConfigBean.auth_name = AppUtils.getStringRes(R.string.label_set_authorization);
        authConfigBean.jumpType = "1";
        // Nothing on this screen changes until authorization succeeds; only then is the cached
        // registration cleared, StartInitActivity opened and this screen closed.
        authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
          @Override public final void onSuccess(RespAuthBean bean) {
            AppConfig.registerPosInfo = null;
            Intent intent = new Intent(PosInfoActivity.this.activity, StartInitActivity.class);
            intent.putExtra("", "1");
            PosInfoActivity.this.activity.startActivity(intent);
            PosInfoActivity.this.finishSafely();
          }
        };
        AuthorizationActivity.start(activity, authConfigBean);
        break;
      //上传日志
      case R.id.tk_tv_upload:
        File todayLogFile = LogUtils2.getTodayLogFile();
        // With no log file for today the tap does nothing and shows no tip.
        if (todayLogFile != null) {
          presenter.loadAbout(todayLogFile.getAbsolutePath());
        }
        break;
    }
  }

  /**
   * Errors passed here leave the screen unchanged.
   */
  @Override public final void showErrorTip(String msg) {

  }

  @Override public final void showAboutResult(BaseBean bean) {
    // A code of "0" shows the fixed success tip; any other code shows the message carried in the
    // response.
    if (TextUtils.equals("0", bean.getCode())) {
      showTipPopup(1, AppUtils.getStringRes(R.string.tip_log_upload_succeeds), false);
    } else {
      showTipPopup(0, bean.getMessage(), false);
    }
  }

  @Override public final void showSystemAbout(SystemAboutBean systemAboutBean) {
    SystemAboutBean.SystemAboutChildBean data = systemAboutBean.data;
    // A response without data leaves every label as it was.
    if (data != null) {
      TextViewUtils.appendAndSetText(new StringBuilder().append(data.company_no).append("/"), data.company_name, tvMerchant);
      TextViewUtils.appendAndSetText(new StringBuilder().append(data.branch_no).append("/"), data.branch_name, tvShop);
      tvPos.setText(data.mac_no);
      // This address:port label is the one setServiceVersionVisible masks.
      TextViewUtils.appendAndSetText(new StringBuilder().append(data.server_addr).append(":"), data.server_port, tvServiceVersion);
      tvServiceVersion2.setText("(" + data.erp_version + ")");
      // Built as front(env+serve), e.g. "2.1", "T", "3" gives "2.1(T3)"; a null field prints as
      // the text null.
      tvVersion.setText(data.front_version + "(" + data.env + data.serve_version + ")");
      // TextUtils.isEmpty treats null and "" alike; hiding the row also disables both service-row
      // actions in onClick.
      if (TextUtils.isEmpty(data.server_name)) {
        llServiceVersion.setVisibility(View.GONE);
        viewServiceVersion.setVisibility(View.GONE);
      } else {
        llServiceVersion.setVisibility(View.VISIBLE);
        viewServiceVersion.setVisibility(View.VISIBLE);
      }
      // Each refresh masks the address again, even if the operator had unmasked it.
      setServiceVersionVisible(false);
    }
  }

  /**
   * Returns true for every event, so unlisted keys, key-up events and the system back handling are
   * all consumed. ESC and BACK close the screen through finishSafely instead.
   */
  @Override public final boolean dispatchKeyEvent(KeyEvent event) {
    if (KeyMapper.isKeyDown(event)) {
      if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
        // performClick goes through the bound debouncing listener into onClick, so key presses get
        // the same guards as taps.
        tkTvUpload.performClick();
      } else if (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        finishSafely();
      } else if (event.getKeyCode() == KeyEvent.KEYCODE_F1) {
        llShowServiceVersion.performClick();
      } else if (event.getKeyCode() == KeyEvent.KEYCODE_F5) {
        tkTvInit.performClick();
      }
    }
    return true;
  }

  /**
   * The icon, the transformation and the flag are set together so they never disagree; a null
   * transformation shows the raw text.
   */
  public final void setServiceVersionVisible(boolean show) {
    if (show) {
      ivServiceVersion.setImageResource(R.drawable.ic_eye_open);
      tvServiceVersion.setTransformationMethod(null);
      serviceVersionVisible = true;
    } else {
      ivServiceVersion.setImageResource(R.drawable.ic_eye_close);
      serviceVersionVisible = false;
      tvServiceVersion.setTransformationMethod(new PasswordMaskTransformation());
    }
  }

  /**
   * Sticky delivery means an update posted before this screen registered still arrives; MAIN
   * delivers it on the UI thread. Other event types, and data that is not a RegisterPosInfoBean,
   * are ignored.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) public void onMessageEvent(EventBusMessageBean event) {
    switch (event.getType()) {
      //更新服务地址
      case "event_update_server_name":
        Object data = event.getData();
        if (data instanceof RegisterPosInfoBean) {
          updatePosInfo((RegisterPosInfoBean) data);
        }
        break;
    }
  }
}
