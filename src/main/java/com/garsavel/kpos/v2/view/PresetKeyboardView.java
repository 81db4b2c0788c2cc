/*
 * Provides an on-screen keyboard with a letter page and a number page inside one layout, chosen by
 * keyboardStyleType. rebuildKeys inflates that layout, gathers the key views row by row and pairs
 * each by index with a KeyBoardInfoBean, whose name decides the label and click listener in
 * bindKey. onKeyPressed applies a key name to currentEditText, which setCurrentEditText must set
 * first, or switches pages. show and hide animate this view or parentView, gated by the forced
 * flags and the current visibility.
 */
package com.garsavel.kpos.v2.view;

import app.log.layout.TextViewUtils;

import app.util.NumberUtils;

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

import anim.EnterKeyListener;
import anim.KeyInAnimationListener;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.fragment.KeyboardClickHandler;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;

import java.util.ArrayList;

import app.text.KeypadCallback;

import app.adapter.KeyboardClickListener;
import app.adapter.ItemClickListener;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class PresetKeyboardView extends FrameLayout implements SkinCompatSupportable {
    /**
     * Style 0, and any value other than preset6Style, selects the 3_5 layout in getLayoutId.
     */
    public static final int DEFAULT_STYLE = 0;
    public final boolean defaultVisible = true;
    /**
     * Style value 1 selects the preset_6 layout.
     */
    public final int preset6Style = 1;
    public final SkinCompatBackgroundHelper backgroundHelper = new SkinCompatBackgroundHelper(this);
    /**
     * Letter key beans; entry i is bound to letterViews entry i, so both lists must follow the
     * same order.
     */
    public ArrayList letterKeys;
    public final ArrayList letterViews = new ArrayList();
    /**
     * Both animations are loaded again on every rebuild, each with a listener that is given this
     * view.
     */
    public Animation hideAnimation;
    public View rootView; // 布局视图根节点
    public LinearLayout letterRoot; // 字母键盘根节点
    public LinearLayout numberRoot; // 数字键盘根节点
    public LinearLayout numberFirstRow; // 数字键盘第一行
    public LinearLayout numberSecondRow; // 数字键盘第二行
    public LinearLayout numberThirdRow; // 数字键盘第三行
    public ArrayList numberKeys; // 数字键盘的 KeyBoardInfoBean 集合
    public final ArrayList numberViews = new ArrayList(); // 数字键盘的 View 集合
    public KeypadCallback keyboardListener; // 键盘回调
    public ViewGroup parentView; // 父容器
    public boolean forceShown; // 是否强制显示
    public boolean forceHidden; // 是否强制隐藏
    public Animation showAnimation;
    public int keyboardStyleType; // 键盘样式类型
    public EditText currentEditText; // 当前选中的 EditText

    public PresetKeyboardView(Context ctx) {
        this(ctx, null);
    }

    public PresetKeyboardView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        backgroundHelper.loadFromAttributes(attrs, 0);
        // Attribute index 0 holds the style, and DEFAULT_STYLE applies when it is absent; it is
        // read before rebuildKeys, which needs it to pick the layout.
        TypedArray must = ctx.obtainStyledAttributes(attrs, NumberUtils.PresetKeyboardView);
        keyboardStyleType = must.getInt(0, DEFAULT_STYLE);
        must.recycle();
        rebuildKeys();
    }

    public final void rebuildKeys() {
        // Clearing first lets setKeyboardStyleType rebuild without stacking a second layout; with
        // a root given, inflate attaches the layout to this view and returns this view, so
        // rootView is this.
        removeAllViews();
        rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        letterRoot = rootView.findViewById(R.id.ll_letter_root);
        numberRoot = rootView.findViewById(R.id.ll_number_root);
        numberFirstRow = rootView.findViewById(R.id.ll_number_first);
        numberSecondRow = rootView.findViewById(R.id.ll_number_second);
        numberThirdRow = rootView.findViewById(R.id.ll_number_third);
        letterViews.clear();
        numberViews.clear();
        // Every row child of letterRoot must be a LinearLayout; keys are collected left to right,
        // top row first, matching the bean indices below.
        for (int row = 0; row < letterRoot.getChildCount(); row++) {
            for (int col = 0; col < ((LinearLayout) letterRoot.getChildAt(row)).getChildCount(); col++) {
                letterViews.add(((LinearLayout) letterRoot.getChildAt(row)).getChildAt(col));
            }
        }
        for (int i = 0; i < numberFirstRow.getChildCount(); i++) {
            numberViews.add(numberFirstRow.getChildAt(i));
        }
        for (int i = 0; i < numberSecondRow.getChildCount(); i++) {
            numberViews.add(numberSecondRow.getChildAt(i));
        }
        for (int i = 0; i < numberThirdRow.getChildCount(); i++) {
            numberViews.add(numberThirdRow.getChildAt(i));
        }
        // The confirm view is appended last, after the three number rows.
        numberViews.add(rootView.findViewById(R.id.tv_number_confirm));
        // 字母键盘: 名称与对应的 KeyEvent 键码
        ArrayList letterKeyList = new ArrayList();
        // In these add calls the first argument equals the bean's position in the list, which is
        // also the index of the view it is bound to.
        letterKeyList.add(new KeyBoardInfoBean(0, "Q", KeyEvent.KEYCODE_Q));
        letterKeyList.add(new KeyBoardInfoBean(1, "W", KeyEvent.KEYCODE_W));
        letterKeyList.add(new KeyBoardInfoBean(2, "E", KeyEvent.KEYCODE_E));
        letterKeyList.add(new KeyBoardInfoBean(3, "R", KeyEvent.KEYCODE_R));
        letterKeyList.add(new KeyBoardInfoBean(4, "T", KeyEvent.KEYCODE_T));
        letterKeyList.add(new KeyBoardInfoBean(5, "Y", KeyEvent.KEYCODE_Y));
        letterKeyList.add(new KeyBoardInfoBean(6, "U", KeyEvent.KEYCODE_U));
        letterKeyList.add(new KeyBoardInfoBean(7, "I", KeyEvent.KEYCODE_I));
        letterKeyList.add(new KeyBoardInfoBean(8, "O", KeyEvent.KEYCODE_O));
        letterKeyList.add(new KeyBoardInfoBean(9, "P", KeyEvent.KEYCODE_P));
        letterKeyList.add(new KeyBoardInfoBean(10, "A", KeyEvent.KEYCODE_A));
        letterKeyList.add(new KeyBoardInfoBean(11, "S", KeyEvent.KEYCODE_S));
        letterKeyList.add(new KeyBoardInfoBean(12, "D", KeyEvent.KEYCODE_D));
        letterKeyList.add(new KeyBoardInfoBean(13, "F", KeyEvent.KEYCODE_F));
        letterKeyList.add(new KeyBoardInfoBean(14, "G", KeyEvent.KEYCODE_G));
        letterKeyList.add(new KeyBoardInfoBean(15, "H", KeyEvent.KEYCODE_H));
        letterKeyList.add(new KeyBoardInfoBean(16, "J", KeyEvent.KEYCODE_J));
        letterKeyList.add(new KeyBoardInfoBean(17, "K", KeyEvent.KEYCODE_K));
        letterKeyList.add(new KeyBoardInfoBean(18, "L", KeyEvent.KEYCODE_L));
        letterKeyList.add(new KeyBoardInfoBean(19, "back", KeyEvent.KEYCODE_DEL));
        letterKeyList.add(new KeyBoardInfoBean(20, "Z", KeyEvent.KEYCODE_Z));
        letterKeyList.add(new KeyBoardInfoBean(21, "X", KeyEvent.KEYCODE_X));
        letterKeyList.add(new KeyBoardInfoBean(22, "C", KeyEvent.KEYCODE_C));
        letterKeyList.add(new KeyBoardInfoBean(23, "V", KeyEvent.KEYCODE_V));
        letterKeyList.add(new KeyBoardInfoBean(24, "B", KeyEvent.KEYCODE_B));
        letterKeyList.add(new KeyBoardInfoBean(25, "N", KeyEvent.KEYCODE_N));
        letterKeyList.add(new KeyBoardInfoBean(26, "M", KeyEvent.KEYCODE_M));
        // Key code -1 marks keys that are handled by name: "123" makes onKeyPressed show the
        // number page.
        letterKeyList.add(new KeyBoardInfoBean(27, "123", -1));
        TextViewUtils.addKeyInfo(28, "function", -1, letterKeyList);
        letterKeys = letterKeyList;
        // 数字键盘: 名称与对应的 KeyEvent 键码
        ArrayList numberKeyList = new ArrayList();
        // In list order the beans are 1, 2, 3, ., back, 4, 5, 6, 0, 7, 8, 9, ABC, and the number
        // rows' views must come in that same order.
        numberKeyList.add(new KeyBoardInfoBean(0, "1", KeyEvent.KEYCODE_1));
        numberKeyList.add(new KeyBoardInfoBean(1, "2", KeyEvent.KEYCODE_2));
        numberKeyList.add(new KeyBoardInfoBean(2, "3", KeyEvent.KEYCODE_3));
        numberKeyList.add(new KeyBoardInfoBean(3, ".", KeyEvent.KEYCODE_PERIOD));
        numberKeyList.add(new KeyBoardInfoBean(4, "back", KeyEvent.KEYCODE_DEL));
        numberKeyList.add(new KeyBoardInfoBean(5, "4", KeyEvent.KEYCODE_4));
        numberKeyList.add(new KeyBoardInfoBean(6, "5", KeyEvent.KEYCODE_5));
        numberKeyList.add(new KeyBoardInfoBean(7, "6", KeyEvent.KEYCODE_6));
        numberKeyList.add(new KeyBoardInfoBean(8, "0", KeyEvent.KEYCODE_0));
        numberKeyList.add(new KeyBoardInfoBean(9, "7", KeyEvent.KEYCODE_7));
        numberKeyList.add(new KeyBoardInfoBean(10, "8", KeyEvent.KEYCODE_8));
        numberKeyList.add(new KeyBoardInfoBean(11, "9", KeyEvent.KEYCODE_9));
        // "ABC" returns to the letter page through switchPage(1).
        numberKeyList.add(new KeyBoardInfoBean(12, "ABC", -1));
        TextViewUtils.addKeyInfo(19, "function", -1, numberKeyList);
        numberKeys = numberKeyList;
        // Binding runs over the view lists, so a layout with more key views than beans makes
        // get(i) throw IndexOutOfBoundsException, while extra beans stay unbound.
        for (int i = 0; i < letterViews.size(); i++) {
            bindKey((KeyBoardInfoBean) letterKeys.get(i), (View) letterViews.get(i));
        }
        for (int i = 0; i < numberViews.size(); i++) {
            bindKey((KeyBoardInfoBean) numberKeys.get(i), (View) numberViews.get(i));
        }
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_key_out);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_key_in);
        hideAnimation.setAnimationListener(new EnterKeyListener(this));
        showAnimation.setAnimationListener(new KeyInAnimationListener(this));
    }

    /**
     * Labels one key view and attaches a listener built from a type number, this keyboard and the
     * bean; a "back" view must be an ImageView and every other view a TextView, or the casts throw
     * ClassCastException.
     */
    public final void bindKey(KeyBoardInfoBean keyBoardInfoBean, View view) {
        View.OnClickListener keyboardClickListener;
        String keyName = keyBoardInfoBean.name;
        // A string switch compares with equals, so a null name would throw NullPointerException.
        switch (keyName) {
            case "back":
                ((ImageView) view).setImageResource(R.drawable.v2_ic_keyboard_delete);
                keyboardClickListener = new KeyboardClickHandler(3, this, keyBoardInfoBean);
                break;
            case "function":
                ((TextView) view).setText(AppUtils.getStringRes(R.string.bt_ok));
                // The function key is labelled with the bt_ok string rather than its bean name.
                keyboardClickListener = new KeyboardClickListener(5, this, keyBoardInfoBean);
                break;
            default:
                ((TextView) view).setText(keyBoardInfoBean.name);
                keyboardClickListener = new ItemClickListener(2, this, keyBoardInfoBean);
                break;
        }
        view.setOnClickListener(keyboardClickListener);
    }

    @Override
    public final void applySkin() {
        if (backgroundHelper != null) {
            backgroundHelper.applySkin();
        }
    }

    /**
     * Applies one key name to currentEditText, which must be non-null because its text is read
     * first.
     */
    public final void onKeyPressed(String key) {
        Editable text = currentEditText.getText();
        int selectionStart = currentEditText.getSelectionStart();
        int selectionEnd = currentEditText.getSelectionEnd();
        // The selection ends are ordered so that start <= end, e.g. a backward selection 5..2
        // becomes 2..5.
        if (selectionStart > selectionEnd) {
            int i = selectionEnd;
            selectionEnd = selectionStart;
            selectionStart = i;
        }
        if (!TextUtils.equals("back", key)) {
            // Page keys act only while keyboardListener is set; otherwise they do nothing.
            if (TextUtils.equals("ABC", key)) {
                if (keyboardListener == null) {
                    return;
                }
                switchPage(1);
                return;
            }
            if (TextUtils.equals("123", key)) {
                if (keyboardListener == null) {
                    return;
                }
                switchPage(2);
                return;
            } else if (TextUtils.equals("function", key)) {
                // The function key does not edit text; it only calls onBackspace on
                // keyboardListener, if one is set.
                if (keyboardListener != null) {
                    keyboardListener.onBackspace();
                    return;
                }
                return;
            } else {
                // Any other name replaces the selection, e.g. "7" over 2..4 turns "abcdef" into
                // "ab7ef"; with no selection it inserts at the caret.
                text.replace(selectionStart, selectionEnd, key);
                return;
            }
        }
        // Only "back" reaches here, and empty text leaves nothing to delete.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A caret at 3 in "abcdef" removes "c", giving "abdef"; a caret at 0 removes nothing; a
        // selection is removed whole.
        if (selectionStart == selectionEnd) {
            if (selectionStart <= 0) {
                return;
            } else {
                text.delete(selectionStart - 1, selectionStart);
            }
        } else {
            text.delete(selectionStart, selectionEnd);
        }
        // Only deletions move the cursor to the end; insertions never reach this call.
        ViewStyleUtils.moveCursorToEnd(currentEditText);
    }

    public final void show() {
        // The forced flags suppress the animation, and it only starts while the view is GONE (8).
        if (forceShown || forceHidden || getVisibility() != View.GONE) {
            return;
        }
        if (parentView != null) {
            parentView.startAnimation(showAnimation);
        } else {
            startAnimation(showAnimation);
        }
    }

    /**
     * forceShown wins over forceHidden; with neither set, the real visibility decides.
     */
    public final boolean isShowing() {
        if (forceShown) {
            return true;
        }
        return forceHidden ? false : getVisibility() == View.VISIBLE;
    }

    public final void hide() {
        // Runs only while the view is VISIBLE (0) and neither forced flag is set.
        if (forceHidden || forceShown || getVisibility() != View.VISIBLE) {
            return;
        }
        if (parentView != null) {
            parentView.startAnimation(hideAnimation);
        } else {
            startAnimation(hideAnimation);
        }
    }

    /**
     * Opens the keyboard on its letter page, for typing a preset search.
     */
    public final void showSearch() {
        // The page switch happens even when show() returns early because of a forced flag or the
        // current visibility.
        switchPage(1);
        show();
    }

    /**
     * Drops the typed search and closes the keyboard, as when another tab is picked.
     */
    public final void reset() {
        if (currentEditText != null) {
            // Skipped when no EditText was set; hide() still runs.
            currentEditText.setText("");
        }
        hide();
    }

    /**
     * Both pages are hidden first; 1 shows letters, 2 shows numbers, and any other value leaves
     * both GONE.
     */
    public final void switchPage(int i) {
        letterRoot.setVisibility(View.GONE);
        numberRoot.setVisibility(View.GONE);
        if (i == 1) {
            letterRoot.setVisibility(View.VISIBLE);
        } else {
            if (i != 2) {
                return;
            }
            numberRoot.setVisibility(View.VISIBLE);
        }
    }

    public int getLayoutId() {
        if (keyboardStyleType == 0) {
            return R.layout.v2_keyboard_preset_3_5;
        }
        return keyboardStyleType == preset6Style ? R.layout.v2_keyboard_preset_6 : R.layout.v2_keyboard_preset_3_5;
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // backgroundHelper is assigned only after the superclass constructor returns, so an
        // override reached during that constructor would see it null; both skin methods check for
        // this.
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    /**
     * editText must be non-null; it gets focus before it becomes the target of onKeyPressed.
     */
    public void setCurrentEditText(EditText editText) {
        editText.requestFocus();
        currentEditText = editText;
    }

    /**
     * Rebuilds the whole layout at once, so new views and listeners replace the old ones, while
     * currentEditText and the force flags are kept.
     */
    public void setKeyboardStyleType(int style) {
        keyboardStyleType = style;
        rebuildKeys();
    }

    public void setParentView(ViewGroup viewGroup) {
        // When set, show and hide animate this parent instead of the keyboard itself.
        parentView = viewGroup; // 设置父容器
    }
}
