/*
 * On-screen keyboard with a letter panel and a number panel that edits whichever EditText is
 * current. rebuildKeys inflates the layout chosen by keyboardStyleType, collects the key views row
 * by row, and binds each view to the entry at the same position in a fixed key table, so layout
 * order and table order must match. Key presses reach onKeyPressed, which edits the field's text
 * or selection, switches panels or calls the KeypadCallback. showKeyboard and hideKeyboard start
 * the in and out animations, on parentView when it is set, and the two lock flags override both
 * the animations and isShowing.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.fragment.KeyboardClickHandler;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;

import app.ui.PresetHideAnimListener;
import app.ui.PresetShowAnimListener;
import app.adapter.ItemClickListener;
import app.adapter.KeyboardClickListener;
import app.text.KeypadCallback;

import java.util.ArrayList;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class PresetKeyboardView extends FrameLayout implements SkinCompatSupportable {


	public static final int STYLE_THREE_FIVE = 0;

	/**
	 * Key views in layout order, refilled by each rebuildKeys; view i pairs with entry i of
	 * letterKeys or numberKeys.
	 */
	public final ArrayList letterViews = new ArrayList();
	public final ArrayList numberViews = new ArrayList();
	public final boolean enabled;

	/**
	 * Style value for the seven layout, alongside STYLE_THREE_FIVE.
	 */
	public final int sevenKeyStyle = 1;
	public final SkinCompatBackgroundHelper backgroundHelper;
	public EditText currentEditText;
	public Animation hideAnimation;
	public KeypadCallback keyboardListener;
	public LinearLayout letterRoot, numberRoot;
	public Animation showAnimation;
	/**
	 * When set, hideKeyboard does nothing, and isShowing reports false unless lockedShown is also
	 * set.
	 */
	public boolean lockedHidden;
	/**
	 * When set, showKeyboard does nothing and isShowing reports true, overriding lockedHidden.
	 */
	public boolean lockedShown;
	public View keyboardRoot;
	public ViewGroup parentView;
	public ArrayList letterKeys;
	public ArrayList numberKeys;

	public int keyboardStyleType;

	public PresetKeyboardView(Context context) {
		this(context, null);
	}

	public PresetKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		enabled = true;
		backgroundHelper = new SkinCompatBackgroundHelper(this);
		backgroundHelper.loadFromAttributes(attrs, 0);

		TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.PresetKeyboardView);
		// Styleable index 0 picks the layout; getLayoutId maps unknown values to the three-five
		// layout.
		keyboardStyleType = styles.getInt(0, 0);
		styles.recycle();
		rebuildKeys();
	}

	public final void rebuildKeys() {
		// Removes the previous key views so that a rebuild after a style change does not stack two
		// keyboards.
		removeAllViews();
		keyboardRoot = LayoutInflater.from(getContext()).inflate(getLayoutId(),
				this);
		letterRoot = (LinearLayout) keyboardRoot
				.findViewById(R.id.ll_letter_root);
		numberRoot = (LinearLayout) keyboardRoot
				.findViewById(R.id.ll_number_root);
		letterViews.clear();
		numberViews.clear();
		// Each child of the root is treated as a row LinearLayout and each of its children as one
		// key, read top to bottom and left to right.
		for (int i = 0; i < letterRoot.getChildCount(); i++) {
			for (int j = 0; j < ((LinearLayout) letterRoot.getChildAt(i))
					.getChildCount(); j++) {
				letterViews.add(((LinearLayout) letterRoot.getChildAt(i))
						.getChildAt(j));
			}
		}
		for (int k = 0; k < numberRoot.getChildCount(); k++) {
			for (int i = 0; i < ((LinearLayout) numberRoot.getChildAt(k))
					.getChildCount(); i++) {
				numberViews.add(((LinearLayout) numberRoot.getChildAt(k))
						.getChildAt(i));
			}
		}
		// Entries with code -1 (123, ABC, function) and the back entry carry special names that
		// onKeyPressed and bindKey compare against.
		letterKeys = new ArrayList<KeyBoardInfoBean>() {
			{
				add(new KeyBoardInfoBean(0, "Q", KeyEvent.KEYCODE_Q));
				add(new KeyBoardInfoBean(1, "W", KeyEvent.KEYCODE_W));
				add(new KeyBoardInfoBean(2, "E", KeyEvent.KEYCODE_E));
				add(new KeyBoardInfoBean(3, "R", KeyEvent.KEYCODE_R));
				add(new KeyBoardInfoBean(4, "T", KeyEvent.KEYCODE_T));
				add(new KeyBoardInfoBean(5, "Y", KeyEvent.KEYCODE_Y));
				add(new KeyBoardInfoBean(6, "U", KeyEvent.KEYCODE_U));
				add(new KeyBoardInfoBean(7, "I", KeyEvent.KEYCODE_I));
				add(new KeyBoardInfoBean(8, "O", KeyEvent.KEYCODE_O));
				add(new KeyBoardInfoBean(9, "P", KeyEvent.KEYCODE_P));
				add(new KeyBoardInfoBean(10, "A", KeyEvent.KEYCODE_A));
				add(new KeyBoardInfoBean(11, "S", KeyEvent.KEYCODE_S));
				add(new KeyBoardInfoBean(12, "D", KeyEvent.KEYCODE_D));
				add(new KeyBoardInfoBean(13, "F", KeyEvent.KEYCODE_F));
				add(new KeyBoardInfoBean(14, "G", KeyEvent.KEYCODE_G));
				add(new KeyBoardInfoBean(15, "H", KeyEvent.KEYCODE_H));
				add(new KeyBoardInfoBean(16, "J", KeyEvent.KEYCODE_J));
				add(new KeyBoardInfoBean(17, "K", KeyEvent.KEYCODE_K));
				add(new KeyBoardInfoBean(18, "L", KeyEvent.KEYCODE_L));
				add(new KeyBoardInfoBean(19, "back", KeyEvent.KEYCODE_DEL));
				add(new KeyBoardInfoBean(20, "123", -1));
				add(new KeyBoardInfoBean(21, "Z", KeyEvent.KEYCODE_Z));
				add(new KeyBoardInfoBean(22, "X", KeyEvent.KEYCODE_X));
				add(new KeyBoardInfoBean(23, "C", KeyEvent.KEYCODE_C));
				add(new KeyBoardInfoBean(24, "V", KeyEvent.KEYCODE_V));
				add(new KeyBoardInfoBean(25, "B", KeyEvent.KEYCODE_B));
				add(new KeyBoardInfoBean(26, "N", KeyEvent.KEYCODE_N));
				add(new KeyBoardInfoBean(27, "M", KeyEvent.KEYCODE_M));
				add(new KeyBoardInfoBean(28, "function", -1));
			}
		};
		numberKeys = new ArrayList<KeyBoardInfoBean>() {
			{
				add(new KeyBoardInfoBean(0, "1", KeyEvent.KEYCODE_1));
				add(new KeyBoardInfoBean(1, "2", KeyEvent.KEYCODE_2));
				add(new KeyBoardInfoBean(2, "3", KeyEvent.KEYCODE_3));
				add(new KeyBoardInfoBean(3, "4", KeyEvent.KEYCODE_4));
				add(new KeyBoardInfoBean(4, "back", KeyEvent.KEYCODE_DEL));
				add(new KeyBoardInfoBean(5, "5", KeyEvent.KEYCODE_5));
				add(new KeyBoardInfoBean(6, "6", KeyEvent.KEYCODE_6));
				add(new KeyBoardInfoBean(7, "7", KeyEvent.KEYCODE_7));
				add(new KeyBoardInfoBean(8, "8", KeyEvent.KEYCODE_8));
				add(new KeyBoardInfoBean(9, "9", KeyEvent.KEYCODE_9));
				add(new KeyBoardInfoBean(10, "ABC", -1));
				add(new KeyBoardInfoBean(11, "0", KeyEvent.KEYCODE_0));
				add(new KeyBoardInfoBean(12, "function", -1));
			}
		};
		// Loops over the views, not the table. A layout with more than 29 letter keys or 13 number
		// keys throws IndexOutOfBoundsException, while fewer keys leave the trailing entries
		// unused.
		for (int i = 0; i < letterViews.size(); i++) {
			bindKey((KeyBoardInfoBean) letterKeys.get(i), (View) letterViews.get(i));
		}
		for (int i = 0; i < numberViews.size(); i++) {
			bindKey((KeyBoardInfoBean) numberKeys.get(i), (View) numberViews.get(i));
		}
		hideAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.anim_key_out);
		showAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.anim_key_in);
		// New animation listeners are attached on every rebuild.
		hideAnimation.setAnimationListener(new PresetHideAnimListener(this));
		showAnimation.setAnimationListener(new PresetShowAnimListener(this));
	}

	public final void bindKey(KeyBoardInfoBean keyBoardInfoBean, View key) {
		// Only back and function get special bindings; 123, ABC and the plain keys fall through to
		// a text label showing their name.
		switch (keyBoardInfoBean.name) {
			// back shows an icon, so its view in the layout must be an ImageView.
			case "back":
				((ImageView) key).setImageResource(R.drawable.v2_ic_keyboard_delete);
				key.setOnClickListener(new KeyboardClickHandler(6, this,
						keyBoardInfoBean));
				return;
			// function is labelled with the OK string, so its view must be a TextView.
			case "function":
				((TextView) key).setText(AppUtils.getStringRes(R.string.bt_ok));
				key.setOnClickListener(new KeyboardClickListener(8, this,
						keyBoardInfoBean));
				return;
		}
		((TextView) key).setText(keyBoardInfoBean.name);
		key.setOnClickListener(
				new ItemClickListener(4, this, keyBoardInfoBean));
	}

	@Override
	public final void applySkin() {
		if (backgroundHelper != null) {
			backgroundHelper.applySkin();
		}
	}

	public final void onKeyPressed(String key) {
		// currentEditText must already be set through bindEditTexts or setCurrentEditText before
		// any key reaches this method.
		Editable editable = currentEditText.getText();
		int start = currentEditText.getSelectionStart();
		int end = currentEditText.getSelectionEnd();
		// A selection can run backwards, so the bounds are put in order before the delete or
		// replace.
		if (start > end) {
			int temp = start;
			start = end;
			end = temp;
		}
		if (TextUtils.equals("back", key)) { // 回 删
			if ((!TextUtils.isEmpty(editable))) {
				// With a bare cursor, the character before it is removed; for example, cursor 3 in
				// abcd leaves abd. At position 0 there is nothing to delete, so the method
				// returns. A selection is removed as a whole.
				if (start == end) {
					if (start > 0) { // 删除一个
						editable.delete(start - 1, start);
					} else {
						return;
					}
				} else {
					editable.delete(start, end);
				}
				ViewStyleUtils.moveCursorToEnd(currentEditText);
			}
		} else if (TextUtils.equals("ABC", key)) {
			// Panel switching only happens once a callback is bound, although the switch itself
			// does not use the callback.
			if (keyboardListener == null) {
				return;
			}
			switchPanel(1);
		} else if (TextUtils.equals("123", key)) {
			if (keyboardListener == null) {
				return;
			}
			switchPanel(2);
		} else if (TextUtils.equals("function", key)) {
			if (keyboardListener != null) {
				keyboardListener.onBackspace();
			}
		} else {
			// Any other name replaces the selection or is inserted at the cursor; for example, X
			// at cursor 2 in abc gives abXc.
			editable.replace(start, end, key);
		}
	}

	/**
	 * lockedShown skips the animation. It runs only while the view is GONE and not
	 * lockedHidden, on parentView when one is set.
	 */
	public final void showKeyboard() {
		if (lockedShown) {
			return;
		}
		if (!lockedHidden && getVisibility() == View.GONE) {
			if (parentView != null) {
				parentView.startAnimation(showAnimation);
			} else {
				startAnimation(showAnimation);
			}
		}
	}

	public final boolean isShowing() {
		// lockedShown takes priority over lockedHidden; with neither set, the actual visibility
		// decides.
		return lockedShown ? true
				: lockedHidden ? false : (getVisibility() == View.VISIBLE);
	}

	public final void bindEditTexts(KeypadCallback keypadCallback,
			EditText... editTexts) {
		keyboardListener = keypadCallback;
		// Each field gets a focus listener tied to this keyboard. The first field becomes current,
		// and an empty list keeps the previous one.
		for (EditText editText : editTexts) {
			editText.setOnFocusChangeListener(
					new app.focus.PresetFocusListener(this, editText, 1));
		}
		if (editTexts.length > 0) {
			currentEditText = editTexts[0];
		}
	}

	/**
	 * lockedHidden skips the animation. It runs only while the view is VISIBLE and not lockedShown.
	 */
	public final void hideKeyboard() {
		if (lockedHidden) {
			return;
		}
		if ((!lockedShown) && getVisibility() == View.VISIBLE) {
			if (parentView != null) {
				parentView.startAnimation(hideAnimation);
			} else {
				startAnimation(hideAnimation);
			}
		}
	}

	public int getLayoutId() {
		// 0 and any unknown value give the three-five layout; 1 gives the seven layout.
		if (keyboardStyleType == STYLE_THREE_FIVE) {
			return R.layout.keyboard_three_five_preset;
		} else if (keyboardStyleType == sevenKeyStyle) {
			return R.layout.keyboard_seven_preset;
		}
		return R.layout.keyboard_three_five_preset;
	}

	public final void switchPanel(int panelType) {
		// Both panels are hidden first, so a value other than 1 or 2 leaves neither panel visible.
		letterRoot.setVisibility(GONE);
		numberRoot.setVisibility(GONE);
		switch (panelType) {
			case 1:
				letterRoot.setVisibility(VISIBLE);
				break;
			case 2:
				numberRoot.setVisibility(VISIBLE);
				break;
		}
	}

	@Override
	public void setBackgroundResource(int resId) {
		super.setBackgroundResource(resId);

		if (backgroundHelper != null) {
			backgroundHelper.onSetBackgroundResource(resId);
		}
	}

	public void setCurrentEditText(EditText currentEditText) {
		currentEditText.requestFocus();
		this.currentEditText = currentEditText;
	}

	public void setKeyboardStyleType(int keyboardStyle) {
		keyboardStyleType = keyboardStyle;
		// Rebuilding inflates new key views, so panel visibility returns to the layout's default;
		// the bound field and callback are kept.
		rebuildKeys();
	}

	public void setParentView(ViewGroup parentView) {
		this.parentView = parentView;
	}
}
