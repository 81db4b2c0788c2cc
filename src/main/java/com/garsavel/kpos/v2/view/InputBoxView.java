/*
 * Builds a composite input box: an edit field with an optional left icon, left and right captions,
 * a clear icon, and either a rounded border or an underline. The constructor reads the styled
 * attributes, fills background defaults by style, inflates the border layout for style 0 or the
 * line layout otherwise, and wires the clear click and a text watcher. refreshState recomputes
 * backgrounds, caption visibility and the clear icon from the enabled flag, focus and current
 * text. The background setters call it, but setEnabled and setCanClear do not. The view observes
 * its owner's lifecycle so the operate listener is dropped on destroy.
 */
package com.garsavel.kpos.v2.view;


import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.view.ThousandsEditText;

import androidx.lifecycle.LifecycleOwner;

import app.text.ViewListener;
import app.text.ThousandsInputCallback;

import watcher.InputTextWatcher;

import app.adapter.MultiTouchListener;

import skin.support.content.res.SkinCompatResources;

public class InputBoxView extends FrameLayout implements View.OnClickListener, LifecycleObserver {

    /**
     * Resource id meaning none. getResourceId returns 0 when the attribute is absent, so a leftSrc
     * equal to this hides the left icon.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ViewGroup container;
    public ImageView clearView;
    public ThousandsEditText editText;
    public TextView leftTextView;
    public ImageView leftIcon;
    public TextView rightTextView;

    public View line;
    /**
     * Set once from XML. setLeftText changes only the view, not this field, so refreshState still
     * decides left caption visibility from the XML value.
     */
    public final CharSequence leftText;
    public CharSequence rightText;
    /**
     * Color resource ids, not color values. They are resolved through SkinCompatResources each
     * time they are applied.
     */
    public final int rightTextColor;
    public final int textColor;
    public boolean canClear;
    public boolean encrypted;
    /**
     * When true and the field has focus, the right caption goes GONE and the left caption goes
     * INVISIBLE, which keeps its space in the layout.
     */
    public boolean hideOnFocus = true;
    /**
     * Drawable or color resource ids. Style 0 applies them to the container, style 1 applies them
     * to the underline view.
     */
    public int focusBg;
    public int normalBg;
    /**
     * Sizes in px. The edit field uses filledTextSize when it holds text and emptyTextSize when it
     * is empty.
     */
    public float filledTextSize;
    public float emptyTextSize;
    public float rightTextSize;
    /**
     * 0 selects the border layout and 1 the line layout. Any other value inflates the line layout,
     * but refreshState and showError then change neither background.
     */
    public final int style;

    public ThousandsInputCallback operateListener;
    public ViewListener editTextClickListener;

    public InputBoxView(Context context) {
        this(context, null);
    }

    public InputBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The numeric indices are positions in R.styleable.InputBoxView, so reordering that
        // array changes which attribute each call reads.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.InputBoxView);
        CharSequence hint = array.getText(4);
        encrypted = array.getBoolean(7, false);
        canClear = array.getBoolean(2, true);
        int leftSrc = array.getResourceId(6, 0);
        focusBg = array.getResourceId(0, 0);
        normalBg = array.getResourceId(1, 0);
        style = array.getInt(9, 0);
        CharSequence editType = array.getText(3);
        leftText = array.getText(12);
        rightText = array.getText(13);
        filledTextSize = array.getDimension(15, context.getResources().getDimension(R.dimen.R40));
        rightTextSize = array.getDimension(16, context.getResources().getDimension(R.dimen.R30));
        rightTextColor = array.getResourceId(11, R.color.v2_text_60ffffff);
        textColor = array.getResourceId(10, R.color.v2_text_80ffffff_31353c_ffffff_333333);
        hideOnFocus = array.getBoolean(14, true);
        emptyTextSize = array.getDimension(5, context.getResources().getDimension(R.dimen.R32));
        boolean supportThousands = array.getBoolean(17, false);
        boolean supportInputDotNumber = array.getBoolean(18, false);
        // Passed as the multiplier argument of setLineSpacing, with zero added spacing.
        float lineSpacingExtra = array.getFloat(8, 0.9f);
        // Sizes are rounded to whole pixels only at runtime. For example 40.5 becomes 41.0, while
        // the layout preview keeps the raw values.
        if (!this.isInEditMode()) {
            this.filledTextSize = Math.round(this.filledTextSize);
            this.rightTextSize = Math.round(this.rightTextSize);
            this.emptyTextSize = Math.round(this.emptyTextSize);
        }
        // Defaults apply only when the attribute is unset. For style 1, normalBg defaults to a
        // color resource rather than a drawable, and other styles keep 0.
        if (this.focusBg == 0) {
            if (this.style == 0) {
                this.focusBg = R.drawable.v2_stroke_r12_1c87ff;
            } else if (this.style == 1) {
                this.focusBg = R.drawable.bg_main_standard;
            }
        }
        if (this.normalBg == 0) {
            if (this.style == 0) {
                this.normalBg = R.drawable.v2_stroke_r12_20ffffff;
            } else if (this.style == 1) {
                this.normalBg = R.color.v2_bg_20ffffff_e3e4e8;
            }
        }
        // Every attribute read happens above this call, because the TypedArray must not be used
        // after recycle.
        array.recycle();
        // The observer is registered only for a LifecycleOwner context. Otherwise pageDestroy
        // never runs and the listener stays set.
        if (context instanceof LifecycleOwner) {
            this.setLifecycle(((LifecycleOwner) context).getLifecycle());
        }
        // The layout is attached to this view. Some ids may be missing from one of the two
        // layouts, which is why later code checks the found views for null.
        View contentView = View.inflate(this.getContext(), (this.style == 0) ? R.layout.v2_view_input_box_border : R.layout.v2_view_input_box_line, this);
        this.leftIcon = contentView.findViewById(R.id.iv_input_left_icon);
        this.editText = contentView.findViewById(R.id.et_input_content);
        this.clearView = contentView.findViewById(R.id.iv_input_clear);
        this.line = contentView.findViewById(R.id.v_input_line);
        this.container = contentView.findViewById(R.id.ll_input_container);
        this.leftTextView = contentView.findViewById(R.id.tv_input_left_text);
        this.rightTextView = contentView.findViewById(R.id.tv_input_right_text);
        if (this.clearView != null) {
            this.clearView.setOnClickListener(this);
        }
        if (this.editText != null) {
            ViewStyleUtils.setEnterKeyListener(this.editText);
            this.editText.addTextChangedListener(new InputTextWatcher(this));
        }
        // The preview branch resolves colors without the skin library, shows the clear icon
        // whenever canClear is set regardless of focus or text, and applies normalBg directly
        // instead of calling refreshState.
        if (this.isInEditMode()) {
            this.setHint(hint);
            this.leftTextView.setText(this.leftText);
            this.rightTextView.setTextSize(this.rightTextSize);
            this.rightTextView.setTextColor(this.getResources().getColor(this.rightTextColor));
            this.rightTextView.setText(this.rightText);
            if (leftSrc != DEFAULT_VALUE) {
                this.leftIcon.setImageResource(leftSrc);
            }
            this.leftIcon.setVisibility(leftSrc != DEFAULT_VALUE ? View.VISIBLE : View.GONE);
            // The size is chosen by whether the field already has text. An empty field gets
            // emptyTextSize (default R32) and a filled one gets filledTextSize (default R40).
            this.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, !TextUtils.isEmpty(this.editText.getText()) ? this.filledTextSize : this.emptyTextSize);
            ViewStyleUtils.setScaledTextSize(this.editText, this.editText.getTextSize());
            setEncrypt(this.encrypted);
            this.clearView.setVisibility(this.canClear ? View.VISIBLE : View.GONE);
            setInputBackgroundResource(this.normalBg);
        } else {
            this.setHint(hint);
            this.setLeftText(this.leftText);
            this.setRightText(this.rightText);
            this.editText.setLineSpacing(0, lineSpacingExtra);
            if (this.leftIcon != null) {
                if (leftSrc != DEFAULT_VALUE) {
                    this.leftIcon.setImageResource(leftSrc);
                }
                // The icon is hidden when there is no resource, or when the left text is non-empty
                // and isLFlagZeroOrTwo is true. In that case the caption and the icon are never
                // shown together.
                this.leftIcon.setVisibility((leftSrc == DEFAULT_VALUE || ((! TextUtils.isEmpty(this.leftText)) && AppUtils.isLFlagZeroOrTwo())) ? View.GONE : View.VISIBLE);
            }
            if (this.editText != null) {
                this.editText.thousandsEnabled = supportThousands;
                this.editText.decimalMode = supportInputDotNumber;
                this.editText.setTextColor(SkinCompatResources.getColorStateList(this.getContext(), this.textColor));
                this.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, !TextUtils.isEmpty(this.editText.getText()) ? this.filledTextSize : this.emptyTextSize);
                ViewStyleUtils.setScaledTextSize(this.editText, this.editText.getTextSize());
                // A non-empty editType limits accepted characters to the ones it lists. A null or
                // empty value keeps the field's default key listener.
                if (!TextUtils.isEmpty(editType)) {
                    this.editText.setKeyListener(DigitsKeyListener.getInstance(editType.toString()));
                }
                setEncrypt(encrypted);
            }
            // Sets the initial background, caption visibility and clear icon, so the box is styled
            // before any focus change.
            this.refreshState();
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Only the clear icon reacts, and only while the box is enabled. The listener's clear runs
        // before the text is emptied, so the field still holds its old text during that call.
        if (id == R.id.iv_input_clear && this.isEnabled()) {
            if (this.operateListener != null) {
                this.operateListener.clear();
            }
            if (editText != null) {
                editText.setText("");
            }
        }
    }

    /**
     * Unlike setLeftText, this stores the text, so refreshState uses it. The caption shows only
     * for non-empty text when isLFlagZeroOrTwo is true, and refreshState may hide it again on
     * focus.
     */
    public void setRightText(CharSequence rightText) {
        if (this.rightTextView != null) {
            this.rightText = rightText;
            this.rightTextView.setTextSize(this.rightTextSize);
            this.rightTextView.setTextColor(SkinCompatResources.getColorStateList(this.getContext(), this.rightTextColor));
            this.rightTextView.setText(rightText);
            this.rightTextView.setVisibility((! TextUtils.isEmpty(rightText) && AppUtils.isLFlagZeroOrTwo()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs on the owner's ON_DESTROY and drops the operate listener. The view itself stays
     * registered as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void pageDestroy() {
        if (this.operateListener != null) {
            this.operateListener = null;
        }
    }

    /**
     * Focusing and selecting all the text means the next keystroke replaces it. The red styling
     * stays until something calls refreshState.
     */
    public final void showError() {
        this.editText.requestFocus();
        this.editText.selectAll();
        if (this.style == 0) {
            this.container.setBackgroundResource(R.drawable.stroke_r12_universal_ff5454);
            this.editText.setTextColor(this.getResources().getColor(R.color.universal_ff5454));
            this.line.setVisibility(GONE);
        } else if (this.style == 1) {
            this.line.setVisibility(VISIBLE);
            this.container.setBackground(null);
            this.editText.setTextColor(this.getResources().getColor(R.color.universal_ff5454));
            this.line.setBackgroundColor(this.getResources().getColor(R.color.universal_ff5454));
        }
    }

    public final void refreshState() {
        // A disabled box only gets the forbid background and returns early. Text color, captions
        // and the clear icon keep their last state.
        if (! this.isEnabled()) {
            container.setBackgroundResource(R.drawable.stroke_r12_border_line2_20_forbid);
            return;
        }
        if (this.editText == null) {
            return;
        }
        this.editText.setTextColor(SkinCompatResources.getColorStateList(this.getContext(), this.textColor));
        // The right caption checks focus on the edit field. The left caption uses this frame's
        // hasFocus, which is true when any child has focus.
        boolean hasFocus = this.editText.hasFocus();
        if (this.rightTextView != null) {
            if (! TextUtils.isEmpty(this.rightText) && AppUtils.isLFlagZeroOrTwo()) {
                this.rightTextView.setVisibility((hideOnFocus && hasFocus) ? View.GONE : View.VISIBLE);
            } else {
                this.rightTextView.setVisibility(View.GONE);
            }
        }
        if (this.leftTextView != null) {
            if (! TextUtils.isEmpty(this.leftText) && AppUtils.isLFlagZeroOrTwo()) {
                this.leftTextView.setVisibility((hideOnFocus && this.hasFocus()) ? INVISIBLE : VISIBLE);
            } else {
                this.leftTextView.setVisibility(View.GONE);
            }
        }
        if (this.style == 0) {
            this.container.setBackgroundResource(hasFocus ? focusBg : normalBg);
            this.line.setVisibility(GONE);
        } else if (this.style == 1) {
            this.line.setVisibility(VISIBLE);
            this.container.setBackground(null);
            this.line.setBackgroundResource(hasFocus ? focusBg : normalBg);
        }
        String input = this.editText.getText().toString();
        // The clear icon needs all three conditions: canClear, non-empty text, and focus. For
        // example, a focused field holding "12" shows it, and the same field after losing focus
        // hides it.
        this.clearView.setVisibility(this.canClear && !input.isEmpty() && hasFocus ? View.VISIBLE : View.GONE);
    }

    public ImageView getClearView() {
        return clearView;
    }

    public ThousandsEditText getEditText() {
        return editText;
    }

    public ViewGroup getLlInputContainer() {
        return container;
    }

    /**
     * Takes effect at the next refreshState, since this does not refresh.
     */
    public void setCanClear(boolean canClear) {
        this.canClear = canClear;
    }

    /**
     * A touch listener is installed only for a non-null listener. Passing null afterwards leaves
     * the earlier touch listener on the field.
     */
    public void setEditTextClickListener(ViewListener listener) {
        this.editTextClickListener = listener;
        if (this.editTextClickListener != null) {
            editText.setOnTouchListener(new MultiTouchListener(this, 3));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (this.editText != null) {
            this.editText.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypted = encrypt;
        if (this.editText == null) {
            return;
        }
        // A fresh MaskTransformation is set on each call, and null shows plain text again.
        this.editText.setTransformationMethod(encrypt ? new MaskTransformation() : null);
    }

    public void setFocusBg(int focusBg) {
        this.focusBg = focusBg;
        this.refreshState();
    }

    public void setHint(CharSequence hint) {
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    public void setInputBackgroundResource(int resourceId) {
        if (container != null) {
            container.setBackgroundResource(resourceId);
        }
    }

    public void setInputBoxOperateListener(ThousandsInputCallback operateListener) {
        this.operateListener = operateListener;
    }

    public void setInputType(int type) {
        if (editText != null) {
            editText.setInputType(type);
        }
    }

    public void setLeftText(CharSequence text) {
        if (leftTextView != null) {
            leftTextView.setText(text);
            leftTextView.setVisibility((! TextUtils.isEmpty(text) && AppUtils.isLFlagZeroOrTwo()) ? VISIBLE : GONE);
        }
    }

    /**
     * A String argument selects this overload, which sets the text but leaves visibility as it
     * was.
     */
    public void setLeftText(String s) {
        if (leftTextView != null) {
            leftTextView.setText(s);
        }
    }

    /**
     * The lifecycle must be non-null. The constructor calls this automatically only when the
     * context is a LifecycleOwner.
     */
    public void setLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void setMaxLength(int maxLength) {
        if (this.editText != null) {
            // Replaces every existing input filter with a single length filter.
            editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }
    }

    public void setNormalBg(int normalBg) {
        this.normalBg = normalBg;
        this.refreshState();
    }
}
