/*
 * Connects InterfaceInitActivity's view fields to the inflated layout and routes clicks on the
 * test link, confirm button and back row to its onClick. The constructor finds each view by id,
 * casts it to the field's type and stores it. Views with a click handler are also kept in this
 * object's own fields so unbind can later detach their listeners. unbind clears every field that
 * was set and can run once; a second call throws because the target is already null.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;

import butterknife.internal.Utils;

public class InterfaceInitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  public InterfaceInitActivity target;

  /**
   * Kept only so unbind can remove the listeners attached in the constructor.
   */
  public View tvTestView;
  public View btnKmWelcomeView;
  public View llBackPreView;

  public InterfaceInitActivity_ViewBinding(InterfaceInitActivity target, View view) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id, and castView throws if the view is not
    // of the field's type; the quoted text names the field in that message.
    target.et_ip_address = Utils.castView(Utils.findRequiredView(view, R.id.et_ip_address, "field 'et_ip_address'"), R.id.et_ip_address, "field 'et_ip_address'", EditText.class);
    target.et_ip_port = Utils.castView(Utils.findRequiredView(view, R.id.et_ip_port, "field 'et_ip_port'"), R.id.et_ip_port, "field 'et_ip_port'", EditText.class);
    // The same view is both the field and the click source, so it is stored in both places and
    // gets a debouncing listener that calls the activity's onClick.
    View view1 = Utils.findRequiredView(view, R.id.tv_test, "field 'tv_test' and method 'onClick'");
    target.tv_test = Utils.castView(view1, R.id.tv_test, "field 'tv_test'", TextView.class);
    tvTestView = view1;
    view1.setOnClickListener(new TvTestClickListener(target));
    target.tv_second_pre = Utils.castView(Utils.findRequiredView(view, R.id.tv_second_pre, "field 'tv_second_pre'"), R.id.tv_second_pre, "field 'tv_second_pre'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.btn_km_welcome, "field 'btnKmWelcome' and method 'onClick'");
    target.btnKmWelcome = Utils.castView(view2, R.id.btn_km_welcome, "field 'btnKmWelcome'", TkTextView.class);
    btnKmWelcomeView = view2;
    view2.setOnClickListener(new BtnKmWelcomeClickListener(target));
    View view3 = Utils.findRequiredView(view, R.id.ll_back_pre, "field 'llBackPre' and method 'onClick'");
    target.llBackPre = Utils.castView(view3, R.id.ll_back_pre, "field 'llBackPre'", LinearLayout.class);
    llBackPreView = view3;
    view3.setOnClickListener(new LlBackPreClickListener(target));
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(view, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.tvKeyIp = Utils.castView(Utils.findRequiredView(view, R.id.tv_key_ip, "field 'tvKeyIp'"), R.id.tv_key_ip, "field 'tvKeyIp'", TextView.class);
    target.tvKeyPort = Utils.castView(Utils.findRequiredView(view, R.id.tv_key_port, "field 'tvKeyPort'"), R.id.tv_key_port, "field 'tvKeyPort'", TextView.class);
    target.tvVersionInfo = Utils.castView(Utils.findRequiredView(view, R.id.tv_version_info, "field 'tvVersionInfo'"), R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    // These two fields are plain View, so no cast is needed.
    target.viewLineIp = Utils.findRequiredView(view, R.id.view_line_ip, "field 'viewLineIp'");
    target.viewLinePort = Utils.findRequiredView(view, R.id.view_line_port, "field 'viewLinePort'");
    target.ivKeyIp = Utils.castView(Utils.findRequiredView(view, R.id.iv_key_ip, "field 'ivKeyIp'"), R.id.iv_key_ip, "field 'ivKeyIp'", ImageView.class);
    target.ivKeyPort = Utils.castView(Utils.findRequiredView(view, R.id.iv_key_port, "field 'ivKeyPort'"), R.id.iv_key_port, "field 'ivKeyPort'", ImageView.class);
  }

  @Override
  public void unbind() {
    InterfaceInitActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeat call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_ip_address = null;
    target.et_ip_port = null;
    target.tv_test = null;
    target.tv_second_pre = null;
    target.btnKmWelcome = null;
    target.llBackPre = null;
    target.hkvKeyboard = null;
    target.tvKeyIp = null;
    target.tvKeyPort = null;
    target.tvVersionInfo = null;
    target.viewLineIp = null;
    target.viewLinePort = null;
    target.ivKeyIp = null;
    target.ivKeyPort = null;

    // Removing the listeners drops the views' references to the activity through them.
    tvTestView.setOnClickListener(null);
    tvTestView = null;
    btnKmWelcomeView.setOnClickListener(null);
    btnKmWelcomeView = null;
    llBackPreView.setOnClickListener(null);
    llBackPreView = null;
  }
}
