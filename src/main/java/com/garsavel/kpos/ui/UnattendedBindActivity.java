/*
 * A screen for binding an unattended store. The user enters a store id and a secret for an
 * unattended type passed in the intent, and the screen sends a bind request. initData3 reads the
 * intent extras, attaches the hover keyboard to both inputs and, when saved branch info matches
 * the type, fills them in. Confirming by button or Enter goes through onConfirmKeyPressed, which
 * checks both inputs and then calls bindUnattended to subscribe to the model's bind call.
 * unattendedBaseResult handles the reply: on success it posts an event carrying the request and
 * closes; otherwise it shows the message.
 */
package com.garsavel.kpos.ui;

import android.graphics.Rect;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.log.layout.MiscUtils;
import app.kpos.view.UnattendedBandCallback;
import cardui.BaseNfcActivity;
import app.ui.window.EventBusHelper;
import app.callback2.SecondarySelfSettingStatusCallback;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqUnattendedBindBean;
import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.bean.UnattendedBandBranchInfo;
import com.garsavel.kpos.bean.UnattendedBandBranchInfoBean;
import com.garsavel.kpos.bean.UnattendedType;
import com.garsavel.kpos.model.SecondarySelfSettingModel;
import com.garsavel.kpos.presenter.SecondarySelfSettingPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.MaskedCharSequence;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import rx.Subscription;

public class UnattendedBindActivity extends BaseNfcActivity<SecondarySelfSettingPresenter, SecondarySelfSettingModel> implements UnattendedBandCallback {

	@BindView(R.id.iv_eye)
	ImageView ivEye;
	@BindView(R.id.tk_tv_cancel)
	TkTextView tkTvCancel;
	@BindView(R.id.tk_tv_confirm)
	TkTextView tkTvConfirm;
	@BindView(R.id.ll_function_k)
	LinearLayout llFunctionK;
	@BindView(R.id.dtv_title)
	DialogTitleView dtvTitle;
	@BindView(R.id.ibv_store_id)
	InputBoxView ibvStoreId;
	@BindView(R.id.ibv_store_key)
	InputBoxView ibvStoreKey;
	@BindView(R.id.hkv_keyboard)
	HoverKeyboardView hkvKeyboard;
	/**
	 * Both values come from intent extras in initData3 and are dereferenced there with no null
	 * check, so the caller must supply both.
	 */
	public UnattendedBandBranchInfo unattendedBandBranchInfo;
	public UnattendedType unattendedType;
	/**
	 * Kept so that the success event in unattendedBaseResult carries the same request that was
	 * sent.
	 */
	public ReqUnattendedBindBean bindRequest;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_unattended_bind;
	}

	public static final int BIND_RESULT_CODE = 0;

	@Override
	public final void initViews() {
		// bindUnattended reaches the model through presenter.model, so this wiring must happen
		// before any confirm.
		presenter.view = this;
		presenter.model = model;
	}

	@Override
	public final void initData3() {
		unattendedType = (UnattendedType) getIntent().getSerializableExtra("unattendedType");
		unattendedBandBranchInfo = (UnattendedBandBranchInfo) getIntent().getSerializableExtra("unattendedBandBranchInfo");
		dtvTitle.setTitle(unattendedType.name);
		// The keyboard is bound to the id box and then the key box, and onConfirmKeyPressed later
		// moves it from the first to the second.
		hkvKeyboard.bindEditTextArray(new UnattendedBindWatcher(this), ibvStoreId.getEditText(), ibvStoreKey.getEditText());
		hkvKeyboard.switchPanel(2);
		ibvStoreId.getEditText().requestFocus();
		// When the L flag is set, the function row is hidden and the on-screen keyboard is shown;
		// otherwise the row is shown and the keyboard is hidden.
		llFunctionK.setVisibility(AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE);
		if (AppUtils.isLFlagSet()) {
			hkvKeyboard.show();
		} else {
			hkvKeyboard.hide();
		}
		// The screen starts with the eye unselected, so the secret is masked from the start.
		ivEye.setSelected(false);
		updatePasswordVisibility();
		ibvStoreKey.getLlInputContainer().setPadding(Math.round(getResources().getDimension(R.dimen.R12)), 0,
				Math.round(getResources().getDimension(R.dimen.R96)), 0);
		// The inputs are prefilled only when the saved branch info belongs to this same type.
		// Focus then goes to the key box with the cursor after the secret, and that step needs the
		// secret to be non-null.
		if (TextUtils.equals(unattendedType.no, unattendedBandBranchInfo.unattended_no)) {
			ibvStoreId.getEditText().setText(unattendedBandBranchInfo.storeKey);
			ibvStoreKey.getEditText().setText(unattendedBandBranchInfo.secret);
			ibvStoreKey.getEditText().requestFocus();
			ibvStoreKey.getEditText().setSelection(unattendedBandBranchInfo.secret.length());
		}
	}

	@Override
	public final void unattendedBaseSaved(BaseBean result) {
	}

	@Override
	public final void unattendedBranchLoaded(UnattendedBandBranchInfoBean body) {
	}
	@Override
	public final void secondarySelfConfigLoaded(SecondarySelfConfigInfoBean body, String tag) {

	}
	@Override
	public final void unattendedBaseResult(BaseBean result) {
		// Code "0" counts as success. Any other code shows the server's message and leaves the
		// screen open so the user can retry.
		if (TextUtils.equals("0", result.getCode())) {
			EventBusHelper.post(new EventBusMessageBean<ReqUnattendedBindBean>("self_unattended_bing_suc", bindRequest));
			finishSafely();
		} else {
			showTipPopup(0, result.getMessage(), false);
		}
	}

	@Override
	public final void showErrorTip(String msg) {
		showTipPopup(0, msg, false);
	}
	/**
	 * This method does no validation of its own, so empty input must be rejected by the caller, as
	 * onConfirmKeyPressed does.
	 */
	public final void bindUnattended(){
		bindRequest = new ReqUnattendedBindBean();
		bindRequest.no = unattendedType.no;
		bindRequest.store_key = MiscUtils.getInputText(ibvStoreId);
		bindRequest.secret = MiscUtils.getInputText(ibvStoreKey);
		// The subscription is registered with presenter.subscriptions rather than held by this
		// activity.
		Subscription subscription = presenter.model.bindUnattended(bindRequest)
				.subscribe(new SecondarySelfSettingStatusCallback(presenter, presenter.context));
		presenter.subscriptions.add(subscription);
	}

	/**
	 * Both fields must be non-empty to send. If the id is filled but the key is empty while the id
	 * field has focus, the keyboard's current field is set to the key field and nothing is sent.
	 */
	public final void onConfirmKeyPressed() {
		String storeId = MiscUtils.getInputText(ibvStoreId);
		String storePwd = MiscUtils.getInputText(ibvStoreKey);
		if (TextUtils.isEmpty(storeId) || TextUtils.isEmpty(storePwd)) {
			// Example: id "123", key empty and focus in the id box moves the keyboard to the key
			// box. An empty id, or focus already in the key box, does nothing at all.
			if (ibvStoreId.getEditText().hasFocus() && !TextUtils.isEmpty(storeId)) {
				hkvKeyboard.setCurrentEditText(ibvStoreKey.getEditText());
			}
		} else {
			bindUnattended();
		}
	}


	/**
	 * 硬件键盘：回车确认，Esc 关闭
	 */
	@Override
	public final boolean dispatchKeyEvent(KeyEvent event) {
		// Only key-down acts, so one press confirms once. The event still goes to super, so the
		// focused view also receives it.
		if (KeyMapper.isKeyDown(event)) {
			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_ENTER:
				case KeyEvent.KEYCODE_NUMPAD_ENTER:
					onConfirmKeyPressed();
					break;
				case KeyEvent.KEYCODE_ESCAPE:
					finishSafely();
					break;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@OnClick({R.id.iv_eye, R.id.tk_tv_cancel, R.id.tk_tv_confirm})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_eye:
				// The selection state is the visibility flag, so toggling it and reapplying the
				// transformation keeps the icon and the text in step.
				ivEye.setSelected(!ivEye.isSelected());
				updatePasswordVisibility();
				break;
			case R.id.tk_tv_cancel:
				finishSafely();
				break;
			case R.id.tk_tv_confirm:
				onConfirmKeyPressed();
				break;
		}
	}

	/**
	 * 更新密码是否可见
	 */
	public final void updatePasswordVisibility() {
		if (ivEye.isSelected()) {
//			将密码展示出来
			ibvStoreKey.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
//			将密码隐藏
			ibvStoreKey.getEditText().setTransformationMethod(new MaskTransformation());
		}
//		光标始终在最后
		ibvStoreKey.getEditText().setSelection(ibvStoreKey.getEditText().getText().length());
	}

	/**
	 * Masks the display by wrapping the text in MaskedCharSequence. The text held by the EditText
	 * is unchanged, so getInputText still reads the real secret.
	 */
	public static final class MaskTransformation implements TransformationMethod {

		@Override
		public final CharSequence getTransformation(CharSequence charSequence, View view) {
			return new MaskedCharSequence(charSequence);
		}

		/**
		 * Focus changes need no handling, because the mask does not depend on focus.
		 */
		@Override
		public final void onFocusChanged(View view, CharSequence charSequence, boolean b, int i, Rect rect) {

		}
	}
}
