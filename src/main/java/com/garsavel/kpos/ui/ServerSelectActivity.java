/*
 * Lets the user choose where POS setup goes next. The rl_hander_connet row opens
 * InterfaceInitActivity, the rl_auto_connet row opens MerchantInitActivity and ll_server_pre
 * returns to StartInitActivity, and each choice closes this screen. initData3 preselects a row
 * from the saved ERP type and shows Esc/F5/F12 hints only when AppUtils.isLFlagZeroOrTwo holds.
 * dispatchKeyEvent turns those keys into clicks on the same rows, so keys and taps share one path
 * through onClick.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;

public class ServerSelectActivity extends cardui.BaseNfcActivity {
    @BindView(R.id.rl_hander_connet)
    RelativeLayout rlHanderConnet;
    @BindView(R.id.rl_auto_connet)
    RelativeLayout rlAutoConnet;
    @BindView(R.id.tv_server_pre)
    TextView tvServerPre;
    @BindView(R.id.ll_server_pre)
    LinearLayout llServerPre;
    @BindView(R.id.tv_server_f5)
    TextView tvServerF5;
    @BindView(R.id.tv_server_f12)
    TextView tvServerF12;

    @Override
    public final boolean shouldCreateHelper() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_server_select;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData3() {
        String erpType = api.AppConfig.registerPosInfo.erpType;
        tvServerF5.setText("F5");
        tvServerF12.setText("F12");
        // The key hints are shown only when isLFlagZeroOrTwo holds, but dispatchKeyEvent handles
        // Esc, F5 and F12 whatever the flag says.
        if (AppUtils.isLFlagZeroOrTwo()) {
            tvServerF5.setVisibility(View.VISIBLE);
            tvServerF12.setVisibility(View.VISIBLE);
        } else {
            tvServerF5.setVisibility(View.GONE);
            tvServerF12.setVisibility(View.GONE);
        }
        tvServerPre.setText((AppUtils.isLFlagZeroOrTwo() ? "Esc " : "") + AppUtils.getStringRes(R.string.bt_back));
        // YU_SHANG selects the rl_hander_connet row and YUN_HUAN selects the auto row. Any other
        // value, or null (equals on the literal is null-safe), leaves both rows as the layout set
        // them.
        if ("YU_SHANG".equals(erpType)) {
            rlHanderConnet.setSelected(true);
            rlAutoConnet.setSelected(false);
        } else if ("YUN_HUAN".equals(erpType)) {
            rlHanderConnet.setSelected(false);
            rlAutoConnet.setSelected(true);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Because the method always returns true, every key event is consumed here. No key, mapped
        // or not, reaches the views or the activity's default handling.
        if (KeyMapper.isKeyDown(event)) {
            String textFromKeyCode = KeyMapper.keyToText(event);
            if ("Esc".equals(textFromKeyCode)) {
                // performClick goes through the listeners attached by the view binding, so a key
                // press behaves exactly like a tap.
                llServerPre.performClick();
            } else if ("F5".equals(textFromKeyCode)) {
                rlHanderConnet.performClick();
            } else if ("F12".equals(textFromKeyCode)) {
                rlAutoConnet.performClick();
            }
        }
        return true;
    }

    @OnClick({
        R.id.rl_hander_connet,
        R.id.rl_auto_connet,
        R.id.ll_server_pre,
        R.id.tv_version_info,
    })
    public void onClick(View view) {
        // tv_version_info is also bound to this method but matches no branch, so clazz stays null
        // and that click does nothing.
        int id = view.getId();
        Class clazz = null;
        if (id == R.id.rl_hander_connet) {
            rlHanderConnet.setSelected(true);
            rlAutoConnet.setSelected(false);
            clazz = InterfaceInitActivity.class;
        } else if (id == R.id.rl_auto_connet) {
            rlHanderConnet.setSelected(false);
            rlAutoConnet.setSelected(true);
            clazz = MerchantInitActivity.class;
        } else if (id == R.id.ll_server_pre) {
            clazz = StartInitActivity.class;
        }
        if (null != clazz) {
            // Calling finish right after navigating takes this screen off the back stack, so Back
            // from the next screen does not return here.
            navigateTo(clazz);
            finish();
        }
    }

}
