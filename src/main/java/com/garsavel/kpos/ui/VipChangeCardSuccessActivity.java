/*
 * Shows the result of a member card change: the old and new card numbers and, if one was passed,
 * the member's details, all read from the launching Intent. The confirm button and the Enter key
 * both open the card change screen again and close this one. Esc only closes this screen.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cardui.TitleBaseActivity;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.VipInfoView;

public class VipChangeCardSuccessActivity extends TitleBaseActivity {
    @BindView(R.id.tv_old_card_label)TextView tvOldCardLabel;
    @BindView(R.id.tv_old_card)TextView tvOldCard;
    @BindView(R.id.tv_new_card_label)TextView tvNewCardLabel;
    @BindView(R.id.tv_new_card)TextView tvNewCard;
    @BindView(R.id.viv_vip_info)VipInfoView vivVipInfo;
    @BindView(R.id.tk_tv_confirm)TkTextView tkTvConfirm;
    public VipSearchDetail.VipSearchDetailChild vipInfo;
    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_vip_change_card_success;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_change_card);
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData3() {
        ViewStyleUtils.setLeftGravity(tvOldCardLabel);
        ViewStyleUtils.setLeftGravity(tvNewCardLabel);

        // The detail extra is optional. An absent extra gives null, the cast passes null through,
        // and the info view is then left unbound. An extra of another type would throw
        // ClassCastException here.
        vipInfo = (VipSearchDetail.VipSearchDetailChild) getIntent().getSerializableExtra("vipInfoBean");
        String oldCard = getIntent().getStringExtra("old_vip_no");
        String newCard = getIntent().getStringExtra("new_vip_no");

        tvOldCard.setText(oldCard);
        tvNewCard.setText(newCard);
        if(vipInfo != null){
            vivVipInfo.bindDetail(vipInfo);
        }
    }

    /**
     * The binding class also attaches a click listener to this view, built from the activity, so
     * this is the confirm button's click entry point.
     */
    @OnClick(R.id.tk_tv_confirm)
    public void onViewClicked(View view){
        // This id check limits the action to the confirm view, even though the method takes any
        // view.
        if(view.getId() == R.id.tk_tv_confirm){
            navigateTo(VipChangeCardActivity.class);
            finish();
        }
    }

    /**
     * Runs the same open-then-finish step as the confirm button, so the keyboard and touch paths
     * reach the same place.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // 回车进入换卡页面，退出键关闭当前页面
        if (KeyMapper.isKeyDown(event)) {
            String keyName = KeyMapper.keyToText(event);
            // Key names are compared without case, so "enter" and "ENTER" both match. A null name
            // matches neither branch.
            if ("Enter".equalsIgnoreCase(keyName)) {
                navigateTo(VipChangeCardActivity.class);
                finish();
            } else if ("Esc".equalsIgnoreCase(keyName)) {
                finish();
            }
        }
        // 仍然调用父类方法确保正常的按键处理
        return super.dispatchKeyEvent(event);
    }
}
