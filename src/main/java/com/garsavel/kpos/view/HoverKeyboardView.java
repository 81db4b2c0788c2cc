/*
 * On-screen keyboard that types into whichever bound EditText is current, with number, letter and
 * symbol panels. The constructor reads the layout type and key backgrounds from attributes and
 * inflates the layout that getLayoutId picks. It then walks the panel rows to collect key views in
 * order and pairs each one by index with a KeyBoardInfoBean from DateCalc; bindKey sets its label
 * or icon and its click listener. bindEditTexts and setCurrentEditText choose the target field,
 * and handleKeyInput edits that field's text at the selection. switchPanel shows one panel at a
 * time and reports the choice to the KeypadCallback.
 */
package com.garsavel.kpos.view;

import util.DateCalc;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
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

import app.adapter.HoverClickListener;
import app.text.KeypadCallback;
import app.ui.HoverKeyboardClickListener;
import app.ui.KeyboardClickListener;
import app.ui.KeyboardHideAnimListener;
import app.ui.KeyboardShowAnimListener;
import app.util.NumberUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.fragment.KeyboardClickHandler;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;

import display.ClickHandler;

import java.util.ArrayList;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class HoverKeyboardView extends FrameLayout implements SkinCompatSupportable {

    /**
     * Number keys are every cell of each number row; the letter and symbol lists hold only the
     * first child of each FrameLayout cell.
     */
    public final ArrayList numberKeys = new ArrayList();
    public final ArrayList letterKeys = new ArrayList();
    public final ArrayList symbolKeys = new ArrayList();
    /**
     * Type 10 selects the layout without letter keys; letter and symbol keys are collected only
     * for types below 10.
     */
    public final int NO_ABC_LAYOUT_TYPE = 10;
    /**
     * Read from attribute index 2, default 1; it is assigned before getLayoutId runs in the
     * constructor.
     */
    public final int layoutType;
    public final int keyBackgroundRes;
    public final int confirmBackgroundRes;
    public static final int INITIAL_MODE = 0;
    public final SkinCompatBackgroundHelper backgroundHelper;
    public KeypadCallback keyboardListener;
    public ViewGroup parentView;
    public ArrayList numberKeyInfos;
    public ArrayList letterKeyInfos;
    public ArrayList symbolKeyInfos;
    public EditText currentEditText;
    /**
     * Starts true, so caps keys get the selected icon; bindKey reads it only at bind time.
     */
    public boolean capsOn = true;
    /**
     * In isKeyboardShown, forceShow wins over forceHide, and both win over the real visibility.
     */
    public boolean forceShow;
    public boolean forceHide;
    public LinearLayout numberContainer;
    public LinearLayout letterContainer;
    public LinearLayout symbolContainer;
    public LinearLayout numberRoot;
    public TextView numConfirmView;
    public Animation inAnimation;
    public Animation outAnimation;

    public HoverKeyboardView(Context context) {
        this(context, null);
    }

    public HoverKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundHelper = new SkinCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs, 0);

        // Attribute indexes: 2 is the layout type, 1 the normal key background and 0 the confirm
        // key background.
        TypedArray ta = context.obtainStyledAttributes(attrs, NumberUtils.HOVER_KEYBOARD_VIEW_ATTRS);
        layoutType = ta.getInt(2, 1);
        keyBackgroundRes = ta.getResourceId(1, R.drawable.selector_key_press_key20);
        confirmBackgroundRes = ta.getResourceId(0, R.drawable.v2_bg_r12_1c87ff);
        ta.recycle();

        View.inflate(context, getLayoutId(), this);

        numberRoot = findViewById(R.id.ll_number_root);
        numberContainer = findViewById(R.id.ll_number_container);
        letterContainer = findViewById(R.id.ll_letter_container);
        symbolContainer = findViewById(R.id.ll_symbol_container);
        numberKeys.clear();
        letterKeys.clear();
        symbolKeys.clear();
        // Every cell of each number row becomes a key, whatever its view type.
        for (int i = 0; i < numberContainer.getChildCount(); i++) {
            for (int j = 0; j < ((LinearLayout) numberContainer.getChildAt(i)).getChildCount(); j++) {
                ((LinearLayout) numberContainer.getChildAt(i)).getChildAt(j).setBackgroundResource(keyBackgroundRes);
                numberKeys.add(((LinearLayout) numberContainer.getChildAt(i)).getChildAt(j));
            }
        }

        if (layoutType < NO_ABC_LAYOUT_TYPE) {

            for (int i = 0; i < letterContainer.getChildCount(); i++) {
                for (int j = 0; j < ((LinearLayout) letterContainer.getChildAt(i)).getChildCount(); j++) {
                    // Only FrameLayout cells count as letter keys, and the key is the frame's
                    // first child; cells of other types are skipped.
                    if (((LinearLayout) letterContainer.getChildAt(i)).getChildAt(j) instanceof FrameLayout) {
                        ((FrameLayout) ((LinearLayout) letterContainer.getChildAt(i)).getChildAt(j)).getChildAt(0).setBackgroundResource(keyBackgroundRes);
                        letterKeys.add(((FrameLayout) ((LinearLayout) letterContainer.getChildAt(i)).getChildAt(j)).getChildAt(0));
                    }
                }
            }

            // The last cell of the last letter row gets the confirm background instead of the
            // normal one; it is also the last entry of letterKeys, which setLetterConfirmStr
            // relabels.
            LinearLayout letterLine = (LinearLayout) letterContainer.getChildAt(letterContainer.getChildCount() - 1);
            if (letterLine.getChildAt(letterLine.getChildCount() - 1) instanceof FrameLayout) {
                ((FrameLayout) letterLine.getChildAt(letterLine.getChildCount() - 1)).getChildAt(0).setBackgroundResource(confirmBackgroundRes);
            }

            for (int i = 0; i < symbolContainer.getChildCount(); i++) {
                for (int j = 0; j < ((LinearLayout) symbolContainer.getChildAt(i)).getChildCount(); j++) {
                    if (((LinearLayout) symbolContainer.getChildAt(i)).getChildAt(j) instanceof FrameLayout) {
                        ((FrameLayout) ((LinearLayout) symbolContainer.getChildAt(i)).getChildAt(j)).getChildAt(0).setBackgroundResource(keyBackgroundRes);
                        symbolKeys.add(((FrameLayout) ((LinearLayout) symbolContainer.getChildAt(i)).getChildAt(j)).getChildAt(0));
                    }
                }
            }
            LinearLayout symbolLine = (LinearLayout) symbolContainer.getChildAt(symbolContainer.getChildCount() - 1);
            if (symbolLine.getChildAt(symbolLine.getChildCount() - 1) instanceof FrameLayout) {
                ((FrameLayout) symbolLine.getChildAt(symbolLine.getChildCount() - 1)).getChildAt(0).setBackgroundResource(confirmBackgroundRes);
            }
        }

        // Some layouts have no such view, hence the null check here and in setNumConfirmStr.
        numConfirmView = findViewById(R.id.tv_keyboard_confirm);
        if (numConfirmView != null) {
            numConfirmView.setBackgroundResource(confirmBackgroundRes);
            numConfirmView.setOnClickListener(new KeyboardClickListener(this, 1));
        }

        // Binding is by index, so each info list needs at least as many entries as its key list,
        // or get throws IndexOutOfBoundsException.
        ArrayList infos = DateCalc.getNumberKeyInfos(layoutType);
        numberKeyInfos = infos;
        for (int i = 0; i < numberKeys.size(); i++) {
            bindKey((KeyBoardInfoBean) infos.get(i), (View) numberKeys.get(i));
        }
        ArrayList letterInfos = DateCalc.getLetterKeyInfos();

        letterKeyInfos = letterInfos;
        for (int i = 0; i < letterKeys.size(); i++) {
            bindKey((KeyBoardInfoBean) letterInfos.get(i), (View) letterKeys.get(i));
        }
        ArrayList symbolInfos = DateCalc.getSymbolKeyInfos();
        symbolKeyInfos = symbolInfos;
        for (int i = 0; i < symbolKeys.size(); i++) {
            bindKey((KeyBoardInfoBean) symbolInfos.get(i), (View) symbolKeys.get(i));
        }
        outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_key_out);
        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_key_in);
        outAnimation.setAnimationListener(new KeyboardShowAnimListener(this));
        inAnimation.setAnimationListener(new KeyboardHideAnimListener(this));

    }

    /**
     * Picks the key's look and listener from info.name; each branch casts keyView to the view type
     * that key must have, so a mismatch throws ClassCastException. Back and caps keys may be an
     * ImageView or a group whose first child is one.
     */
    public final void bindKey(KeyBoardInfoBean info, View keyView) {
        TextView textView = null;
        ImageView imageView = null;
        switch (info.name) {
            case "back":
                if (keyView instanceof ViewGroup) {

                    imageView = (ImageView) ((ViewGroup) keyView).getChildAt(0);
                    imageView.setImageResource(R.drawable.v2_ic_keyboard_delete);
                } else {

                    imageView = (ImageView) keyView;
                    imageView.setImageResource(R.drawable.v2_ic_keyboard_delete);
                }
                keyView.setOnClickListener(new HoverKeyboardClickListener(this,info,0));
                break;
            case "123":
                textView = (TextView) keyView;
                textView.setText(info.name);
                keyView.setOnClickListener(new ClickHandler(this, 12));
                break;
            case "#+=":
                textView = (TextView) keyView;
                textView.setText(info.name);
                keyView.setOnClickListener(new KeyboardClickListener(this, 0));
                break;
            case "function":
                textView = (TextView) keyView;
                textView.setText(AppUtils.getStringRes(R.string.bt_ok));
                keyView.setOnClickListener(new HoverClickListener(3, this,info));
                break;
            // The icon reflects capsOn at bind time, and it is tinted only when the key is a
            // group.
            case "caps":
                if (keyView instanceof ViewGroup) {
                    imageView = (ImageView) ((ViewGroup) keyView).getChildAt(0);
                    AppUtils.tintImage(getContext(), imageView, R.color.v2_tint_80ffffff);
                    if (capsOn) {
                        imageView.setImageResource(R.drawable.v2_ic_capital_selected);

                    } else {
                        imageView.setImageResource(R.drawable.v2_ic_capital_default);
                    }
                } else {
                    imageView = (ImageView) keyView;
                    imageView.setImageResource(R.drawable.v2_ic_keyboard_delete);
                    if (capsOn) {
                        imageView.setImageResource(R.drawable.v2_ic_capital_selected);

                    } else {
                        imageView.setImageResource(R.drawable.v2_ic_capital_default);
                    }
                }

                keyView.setOnClickListener(new app.adapter.KeyboardClickListener(6, this, keyView));
                break;
            case "ABC":
                textView = (TextView) keyView;
                textView.setText(info.name);
                // Switches straight to the letter panel, type 1.
                keyView.setOnClickListener(v -> switchPanel(1));
                break;
            case " ":
                textView = (TextView) keyView;
                textView.setText(AppUtils.getStringRes(R.string.bt_blank_space));
                keyView.setOnClickListener(new HoverKeyboardClickListener(this, info,1));
                break;
            // Any other name is a plain character key labelled with the name itself.
            default:
                textView = (TextView) keyView;
                textView.setText(info.name);
                keyView.setOnClickListener(new KeyboardClickHandler(4, this, info));
                break;
        }
    }

    @Override
    public final void applySkin() {
        // The helper is assigned after the superclass constructor returns, so it can still be null
        // in calls made during that constructor.
        if (backgroundHelper != null) {
            backgroundHelper.applySkin();
        }
    }

    /**
     * Needs currentEditText to be set first, through bindEditTexts or setCurrentEditText.
     */
    public final void handleKeyInput(String key) {
        Editable editable = currentEditText.getText();
        int start = currentEditText.getSelectionStart();
        int end = currentEditText.getSelectionEnd();
        // The selection start can exceed the end when it was made backwards, so the two are
        // swapped to give delete and replace an ordered range.
        if(start > end) {
            int temp = start;
            start = end;
            end = temp;
        }
        if (TextUtils.equals("back",key)) {
            if (TextUtils.isEmpty(editable)) {
                return;
            }
            // With no selection, back removes the one character before the cursor and does nothing
            // at position 0; with a selection it removes the selected text.
            if (start == end) {
                if (start <= 0) {
                    return;
                }
                editable.delete(start - 1, start);
            } else {
                editable.delete(start, end);
            }
        } else if (TextUtils.equals("function",key)) {
            if(keyboardListener != null){
                keyboardListener.onBackspace();
            }
            return;
        } else {
            // Replaces the selection, or inserts at the cursor when start equals end: text abc
            // with the cursor at 1 and key x gives axbc.
            editable.replace(start,end,key);
        }
        // Every edit that reaches here puts the cursor at the end, so in the example above it
        // lands at 4, not after the x.
        ViewStyleUtils.moveCursorToEnd(currentEditText);
    }

    public final boolean isKeyboardShown() {
        if (forceShow) {
            return true;
        }
        if (forceHide) {
            return false;
        }
        if (getVisibility() != View.VISIBLE) {
            return false;
        }
        return true;
    }

    /**
     * Replaces each EditText's focus listener so that gaining focus makes it the target. The first
     * one becomes current without getting focus, and no arguments leaves the target unchanged.
     */
    public final void bindEditTexts(KeypadCallback callback, EditText... editTexts) {
        this.keyboardListener = callback;
        for (EditText editText : editTexts) {
            editText.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    setCurrentEditText(editText);
                }
            });
        }
        if (editTexts.length > 0) {
            currentEditText = editTexts[0];
        }
    }

    /**
     * Type 1 shows letters, 2 the number root and 3 symbols; any other value leaves all three
     * hidden, and the callback still receives it.
     */
    public final void switchPanel(int type) {
        this.numberRoot.setVisibility(GONE);
        this.letterContainer.setVisibility(GONE);
        this.symbolContainer.setVisibility(GONE);
        switch (type) {
           case 1:

                this.letterContainer.setVisibility(VISIBLE);

               break;
           case 2:

                this.numberRoot.setVisibility(VISIBLE);
               break;
           case 3:
                this.symbolContainer.setVisibility(VISIBLE);
               break;
       }
        if(keyboardListener != null){
           keyboardListener.onKeyPress(type);
       }
   }

    public EditText getCurrentEditText() {
        return currentEditText;
    }

    public int getLayoutId() {
        // Type 0 selects the login layout, 10 the layout without letters, and any other value the
        // full layout.
        if (layoutType == 0) {
            return R.layout.keyboard_init_login_hover;
        } else if (layoutType == NO_ABC_LAYOUT_TYPE) {
            return R.layout.keyboard_input_no_abc_hover;
        } else {
            return R.layout.keyboard_full_query_hover;
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resid);
        }
    }

    /**
     * Focus is requested before the field is set; for an EditText bound through bindEditTexts this
     * fires its listener, which calls here again with the same field.
     */
    public void setCurrentEditText(EditText editText) {
        editText.requestFocus();
        currentEditText = editText;
    }

    public void setLetterConfirmStr(String str) {

        // letterKeys is empty for types 10 and above, so this does nothing there; otherwise the
        // last key is the confirm key and must be a TextView.
        if (!letterKeys.isEmpty()) {
            ((TextView) letterKeys.get(letterKeys.size() - 1)).setText(str);
        }
    }

    public void setNumConfirmStr(String str) {
        if (numConfirmView != null) {
            this.numConfirmView.setText(str);
        }
    }

    public void setParentView(ViewGroup viewGroup) {
        this.parentView = viewGroup;
    }
}
