/*
 * Shows a read-only summary of a member card that was just opened, built from a member detail
 * passed in the launching Intent. It returns to the card-opening screen when the confirm button is
 * tapped or Enter is pressed. launch writes four extras and initData3 reads them back by the same
 * keys, may first start the password-update screen, then fills the fields, password mask, sex
 * selector and member info view.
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

import cardui.TitleBaseActivity;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.UpdateVipPasswordInfo;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.VipInfoView;

import app.ui.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 开会员卡成功页面
 */
public class YSVipOpenCardSuccessActivity extends TitleBaseActivity {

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
	@BindView(R.id.tv_vip_birth)
	TextView tvVipBirth;
	@BindView(R.id.ssw_sex)
	SingleSelectView sswSex;

	@BindView(R.id.tk_tv_confirm)
	TkTextView tkTvConfirm;
	@BindView(R.id.viv_vip_info)
	VipInfoView vivVipInfo;
	@BindView(R.id.ll_vip_psd)
	LinearLayout llVipPsd;
	@BindView(R.id.ll_vip_confirm_psd)
	LinearLayout llVipConfirmPsd;

	/**
	 * Both flags are read from the extras in initData3, independently of each other. hasPassword
	 * fills the masked placeholders, while showPassword toggles the visibility of both password
	 * rows.
	 */
	public boolean hasPassword;
	public boolean showPassword;

	public VipSearchDetail.VipSearchDetailChild vipDetail;


	/**
	 * The extra keys here must match the keys read in initData3 exactly, including the capital W
	 * in showPassWord; vip is stored as a Serializable extra.
	 */
	public static void launch(Context context, VipSearchDetail.VipSearchDetailChild vip, boolean hasPassword, boolean showPassWord, boolean needUpdatePsd) {
		Intent intent = new Intent(context, YSVipOpenCardSuccessActivity.class);
		intent.putExtra("vipBean", vip);
		intent.putExtra("hasPassword", hasPassword);
		intent.putExtra("showPassWord", showPassWord);
		intent.putExtra("needUpdatePsd", needUpdatePsd);
		context.startActivity(intent);
	}


	@Override
	public final void initData3() {
		// Boolean extras missing from the Intent default to false, and a missing detail leaves
		// vipDetail null.
		vipDetail = (VipSearchDetail.VipSearchDetailChild) getIntent().getSerializableExtra("vipBean");
		hasPassword = getIntent().getBooleanExtra("hasPassword", false);
		showPassword = getIntent().getBooleanExtra("showPassWord", false);
		boolean needUpdatePsd = getIntent().getBooleanExtra("needUpdatePsd", false);

		// With no detail the method stops before touching any view, so the screen keeps the
		// layout's defaults and no password update is started.
		if (vipDetail == null) return;
		// The password-update screen is started before the fields are filled, and it receives only
		// the member number, user id and has-password flag.
		if (needUpdatePsd) {
			UpdateVipPasswordInfo info = new UpdateVipPasswordInfo();
            info.vip_no = vipDetail.vip_no;
            info.user_id = vipDetail.user_id;
			info.is_has_pwd = vipDetail.is_has_pwd;
			VipUpdatePasswordActivity.start(this, info);
		}
		tvVipCardNo.setText(vipDetail.card_number);
		tvVipCate.setText(vipDetail.category_name);

		if (hasPassword){
			tvVipPassword.setText("********");
			tvVipConfirmPassword.setText("********");
		}

		llVipPsd.setVisibility(showPassword ? View.VISIBLE : View.GONE);
		llVipConfirmPsd.setVisibility(showPassword ? View.VISIBLE : View.GONE);

		tvVipPhone.setText(vipDetail.telephone);
		tvVipName.setText(vipDetail.name);
		tvVipBirth.setText(vipDetail.birthday);

		List<SelectTagBean> sexList = new ArrayList<>();
		// Tag "1" sits at index 0 and tag "0" at index 1. Each tag's selected flag is true only
		// when the member's sex matches that tag exactly.
		sexList.add(new SelectTagBean("1", TextUtils.equals("1",vipDetail.sex),AppUtils.getStringRes(R.string.label_male)));
		sexList.add(new SelectTagBean("0", TextUtils.equals("0",vipDetail.sex),AppUtils.getStringRes(R.string.label_female)));
		// Spacing between the sex options comes from the R20 dimension, rounded to whole pixels.
		sswSex.addItemDecoration(new DividerItemDecoration(this, 0, Math.round(getResources().getDimension(R.dimen.R20)), 0));
		// The selection below maps sex "0" to index 1 and any other value, including null, to
		// index 0. For example, sex "2" shows the male option selected even though neither tag was
		// flagged as selected.
		sswSex.setData(sexList);
		//选中初始性别
		sswSex.selectItemSilently(TextUtils.equals("0",vipDetail.sex)?1:0);
		//设置为非点击选中的单选框
		sswSex.setClickAndSelect(false);

		//会员信息
		vivVipInfo.hideExpiration = true;
		// hideExpiration is assigned on the line above, before bindDetail, so the flag is already
		// in place when the detail is bound.
		vivVipInfo.bindDetail(vipDetail);
	}

	@Override
	public final boolean dispatchKeyEvent(KeyEvent event) {
		//回车键返回开卡页面
		if (KeyMapper.isKeyDown(event)) {
			// Only the "Enter" text is acted on, and other keys fall through unchanged. After
			// navigating and finishing, the event is still passed to super.
			String keyCode = KeyMapper.keyToText(event);
			switch (keyCode){
				case "Enter":
					navigateTo(YSVipOpenCardActivity.class);
					finish();
					break;
			}

		}

		return super.dispatchKeyEvent(event);
	}


	@Override
	public final int getContentLayoutId() {
		return R.layout.activity_ys_vip_open_card_success;
	}

	@Override
	public final void initViews() {

	}

	@OnClick
	public void onViewClicked(View view) {
		// Only the confirm button is handled. It does the same as the Enter key: opens the
		// card-opening screen and closes this one.
		int i = view.getId();
		if (i == R.id.tk_tv_confirm) {
			navigateTo(YSVipOpenCardActivity.class);
			finish();

		}
	}

	@Override
	public final String getTitleText() {
		return AppUtils.getStringRes(R.string.label_open_member_card);
	}
}
