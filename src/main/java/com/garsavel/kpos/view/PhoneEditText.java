/*
 * Phone number input that shows the digits in groups of 3, 4 and 4 separated by spaces, and
 * reports the number with all whitespace removed. onTextChanged first passes the stripped text to
 * the PhoneTextChangeListener. It then rebuilds the text with spaces only at indices 3 and 8, and
 * if the result differs, it replaces the text and places the cursor. The skin helpers track
 * background, compound drawable and text appearance changes so that applySkin can reapply them.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import app.ui.NoSpaceNewlineFilter;
import skin.support.widget.SkinCompatTextHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class PhoneEditText extends EditText implements TextWatcher,
		SkinCompatSupportable {

	public SkinCompatBackgroundHelper backgroundHelper;

	public PhoneTextChangeListener textChangeListener;

	public SkinCompatTextHelper textHelper;

	public PhoneEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor creates the skin helpers; the other constructors leave them null,
		// which is why every helper call checks for null.
		backgroundHelper = new SkinCompatBackgroundHelper(this);
		backgroundHelper.loadFromAttributes(attrs, 0);
		textHelper = new SkinCompatTextHelper(this);
		textHelper.loadFromAttributes(attrs, 0);
		initFilters();
	}

	public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initFilters();
	}

	public PhoneEditText(Context context) {
		super(context);
		initFilters();
	}

	public final void initFilters() {
		// 13 characters hold eleven digits plus the two separator spaces.
		InputFilter[] filters = { new InputFilter.LengthFilter(13),
				new NoSpaceNewlineFilter() };
		setFilters(filters);
	}

	@Override
	public final void setCompoundDrawablesRelativeWithIntrinsicBounds(
			int left, int top,
			int right, int bottom) {
		super.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right,
				bottom);

		if (textHelper != null) {
			textHelper.onSetCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom);
		}
	}

	@Override
	public final void setCompoundDrawablesWithIntrinsicBounds(int left,
			int top, int right,
			int bottom) {
		super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

		if (textHelper != null) {
			textHelper.onSetCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
		}
	}

	@Override
	public final void applySkin() {
		if (backgroundHelper != null) {
			backgroundHelper.applySkin();
		}
	}

	@Override
	public void setBackgroundResource(int resId) {
		super.setBackgroundResource(resId);

		if (backgroundHelper != null) {
			backgroundHelper.onSetBackgroundResource(resId);
		}
	}

	@Override
	public final void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Runs before reformatting and runs again when the setText below re-enters this method, so
		// a listener can receive the same number twice in a row.
		if (textChangeListener != null) {
			String tempText = getPhoneText();
			getPhoneText().length();
			textChangeListener.onPhoneTextChanged(tempText);
		}
		if (text == null || text.length() == 0) {
			return;
		}
		// Reformat as "xxx xxxx xxxx", keeping spaces only at positions 3 and 8
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			// A space already at index 3 or 8 is kept; a space anywhere else is dropped.
			if (i != 3 && i != 8 && text.charAt(i) == ' ') {
				continue;
			} else {
				sb.append(text.charAt(i));
				// Example: appending the 4 of 1234 gives a builder of 1234, so a space is inserted
				// before the 4, giving 123 4. The ninth character is handled the same way, giving
				// 123 4567 8.
				if ((sb.length() == 4 || sb.length() == 9)
						&& sb.charAt(sb.length() - 1) != ' ') {
					sb.insert(sb.length() - 1, ' ');
				}
			}
		}
		// Rewrites only when the text changed. The setText call re-enters this method, which then
		// finds the text already formatted and stops.
		if (!sb.toString().equals(text.toString())) {
			// Typing the 4 of 1234 gives start 3 and lengthBefore 0, and sb has a space at index
			// 3, so s becomes 5, just after 123 4. On a delete, s steps back instead.
			int s = start + 1;
			if (sb.charAt(start) == ' ') {
				if (lengthBefore == 0) {
					s++;
				} else {
					s--;
				}
			} else {
				if (lengthBefore == 1) {
					s--;
				}
			}
			setText(sb.toString());
			try {
				// If setting the selection throws, the exception is printed and the reformatted
				// text stays.
				setSelection(s);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public void setOnPhoneEditTextChangeListener(
			PhoneTextChangeListener textChangeListener) {
		this.textChangeListener = textChangeListener;
	}

	@Override
	public void setTextAppearance(int resId) {
		// Routes through the two-argument form so the text helper also sees the change.
		setTextAppearance(getContext(), resId);
	}

	@Override
	public final void setTextAppearance(Context context, int resId) {
		super.setTextAppearance(context, resId);

		if (textHelper != null) {
			textHelper.onSetTextAppearance(context, resId);
		}
	}

	@Override
	public void setTextCursorDrawable(int textCursorDrawable) {
		super.setTextCursorDrawable(textCursorDrawable);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void afterTextChanged(Editable s) {

	}

	public String getPhoneText() {
		String phone = getText().toString();
		String resultPhone = "";
		if (phone != null) {
			// \s* also matches the empty string, so find() succeeds on any text and replaceAll
			// strips every whitespace run; an empty field gives an empty string.
			Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
			Matcher matcher = pattern.matcher(phone);
			if (matcher.find()) {
				resultPhone = matcher.replaceAll("");
			}
		}
		return resultPhone;
	}

	public interface PhoneTextChangeListener {
		void onPhoneTextChanged(String text);
	}

	public int getTextColorResId() {
		// Returns 0 when this instance has no text helper.
		return textHelper != null ? textHelper.getTextColorResId() : 0;
	}
}
