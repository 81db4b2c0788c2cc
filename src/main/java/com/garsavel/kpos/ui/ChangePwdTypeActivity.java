/*
 * Offers two choices, updating or resetting a VIP password, picked by touch or by keys. selectType
 * keeps selectedIndex and the look of both rows in step. dispatchKeyEvent moves that index with up
 * and down, and turns Enter into a click on the highlighted row. Every click, real or simulated,
 * reaches onViewClicked, which posts the matching event-bus message and closes the screen.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.DialogTitleView;

import app.ui.window.EventBusHelper;

public class ChangePwdTypeActivity extends BaseNfcActivity {

    @BindView(R.id.ll_update_vip_pwd)
    LinearLayout llUpdateVipPwd;
    @BindView(R.id.tv_update_vip_pwd)
    TextView tvUpdateVipPwd;
    @BindView(R.id.tv_update_vip_pwd_key)
    TextView tvUpdateVipPwdKey;
    @BindView(R.id.ll_reset_vip_pwd)
    LinearLayout llResetVipPwd;
    @BindView(R.id.tv_reset_vip_pwd)
    TextView tvResetVipPwd;
    @BindView(R.id.tv_reset_vip_pwd_key)
    TextView tvResetVipPwdKey;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    /**
     * 0 marks the update row and 1 the reset row; this class never sets any other value.
     */
    public int selectedIndex = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd_type;
    }

    @Override
    public boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData3() {
        // Highlights the update row on open, since selectedIndex starts at 0.
        selectType(selectedIndex);
    }

    @OnClick
    public void onViewClicked(View view) {
        // Stays null only on the default branch, which returns before posting. A click from any
        // other id therefore posts nothing and leaves the screen open.
        EventBusMessageBean eventBusMessageBean = null;
        switch (view.getId()) {
            case R.id.ll_update_vip_pwd:
                eventBusMessageBean = new EventBusMessageBean<>("choose_update_vip_type");
                break;
            case R.id.ll_reset_vip_pwd:
                eventBusMessageBean = new EventBusMessageBean<>("choose_reset_vip_type");
                break;
            default:
                return;
        }
        EventBusHelper.post(eventBusMessageBean);
        finishSafely();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (KeyMapper.isKeyDown(keyEvent)) {
            switch (KeyMapper.keyToText(keyEvent)) {
                case "Enter":
                    (selectedIndex == 0 ? llUpdateVipPwd : llResetVipPwd).performClick();
                    break;
                case "up":
                    // Up and down only move between the two rows and do nothing at either end.
                    if (selectedIndex == 1) selectType(0);
                    break;
                case "down":
                    if (selectedIndex == 0) selectType(1);
                    break;
                case "Esc":
                    finishSafely();
                    break;
            }
        }
        // Every key event, acted on or not, is still passed on to the base class.
        return super.dispatchKeyEvent(keyEvent);
    }

    public void selectType(int index) {
        selectedIndex = index;

        llUpdateVipPwd.setBackgroundResource(index == 0 ? R.drawable.stroke_r12_main_standard_bg_bg_select_color : R.drawable.bg_r12_bg15_middle);
        tvUpdateVipPwd.setSelected(selectedIndex == 0);

        llResetVipPwd.setBackgroundResource(selectedIndex == 1 ? R.drawable.stroke_r12_main_standard_bg_bg_select_color : R.drawable.bg_r12_bg15_middle);
        tvResetVipPwd.setSelected(selectedIndex == 1);

        // When isLFlagZeroOrTwo holds, only the selected row shows its key label, and INVISIBLE
        // keeps the hidden label's space. Otherwise both labels are GONE and take no space.
        if (AppUtils.isLFlagZeroOrTwo()) {
            tvUpdateVipPwdKey.setVisibility(selectedIndex == 0 ? View.VISIBLE : View.INVISIBLE);
            tvResetVipPwdKey.setVisibility(selectedIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        } else {
            tvUpdateVipPwdKey.setVisibility(View.GONE);
            tvResetVipPwdKey.setVisibility(View.GONE);
        }
    }
}
