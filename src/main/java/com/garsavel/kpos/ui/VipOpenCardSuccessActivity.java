/*
 * Shows the result of opening a member card. It reads the member record and a password flag from
 * the launching intent, then fills the read-only rows and the info panel. The confirm button or
 * the Enter key returns to the card-opening screen. initData3 relies on the annotated views
 * already being bound, since it writes to them directly.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cardui.TitleBaseActivity;
import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.VipInfoView;

public class VipOpenCardSuccessActivity extends TitleBaseActivity{
    @BindView(R.id.tv_vip_card_no)
    TextView tvVipCardNo;
    @BindView(R.id.tv_vip_cate)
    TextView tvVipCate;
    @BindView(R.id.tv_vip_password)
    TextView tvVipPassword;
    @BindView(R.id.tv_vip_confirm_password)
    TextView tvVipConfirmPassword;
    @BindView(R.id.tv_vip_phone)
    TextView tvVipPhone;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.viv_vip_info)
    VipInfoView vivVipInfo;

    /**
     * Member record from the launching intent, shown in the text views and in the info panel; an
     * empty name or telephone on it is overwritten with "--" in place.
     */
    public VipSearchDetail.VipSearchDetailChild vipBean;
    /**
     * Read from the intent and false when the extra is absent; it only decides whether the
     * password rows show a mask.
     */
    public boolean hasPassword;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_vip_open_card_success;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_open_member_card);
    }

    @Override
    public final void initData3() {
        // The intent must carry a VipSearchDetailChild under "vipBean", because the lines below
        // dereference it immediately.
        vipBean = (VipSearchDetail.VipSearchDetailChild) getIntent().getSerializableExtra("vipBean");
        hasPassword = getIntent().getBooleanExtra("hasPassword",false);
        tvVipCardNo.setText(vipBean.vip_no);
        tvVipCate.setText(vipBean.category_name);
        // When true, both password rows show eight asterisks, never the real password; when false,
        // they keep whatever text the layout gives them.
        if (hasPassword){
            tvVipPassword.setText("********");
            tvVipConfirmPassword.setText("********");
        }
        tvVipPhone.setText(vipBean.telephone);
        tvVipName.setText(vipBean.name);
        // Set before bindDetail, so it is already in place when the panel binds.
        vivVipInfo.hideExpiration = true;
        // The placeholders are applied after the plain text views were filled, so only the info
        // panel sees them: a blank name leaves tvVipName empty while bindDetail receives "--".
        if (TextUtils.isEmpty(vipBean.name))
            vipBean.name = "--";
        if (TextUtils.isEmpty(vipBean.telephone))
            vipBean.telephone = "--";
        vivVipInfo.bindDetail(vipBean);
    }

    @Override
    public final void initViews() {

    }
    /**
     * Starts the card-opening screen again and finishes this one, so Back from the new screen does
     * not return here.
     */
    @OnClick({R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_confirm:
                navigateTo(VipOpenCardActivity.class);
                finish();
                break;
        }
    }
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Enter key-down repeats the confirm action, and the event still goes to super afterwards
        // whether or not it matched.
        if (KeyMapper.isKeyDown(event)) {
            switch (KeyMapper.keyToText(event)){
                case "Enter":
                    navigateTo(VipOpenCardActivity.class);
                    finish();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
