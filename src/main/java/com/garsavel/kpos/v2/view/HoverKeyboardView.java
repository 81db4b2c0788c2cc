/*
 * Draws an on-screen keyboard in a layout chosen by keyboardType, binds each key view to a key
 * bean, and writes key presses into whichever EditText is current. rebuildKeys inflates the layout
 * and collects key views from the number, letter and symbol containers in row order. It then pairs
 * them index by index with the bean lists from DateCalc, so each list's order has to match the
 * layout, and letters and symbols are collected only when keyboardType is below 10. switchPanel
 * shows one panel at a time. The bind methods store the callback and track focus so the focused
 * field receives input, while show and hide toggle visibility and ask the callback to clear input.
 */
package com.garsavel.kpos.v2.view;

import app.log.layout.MiscUtils;

import util.DateCalc;

import app.util.NumberUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.ArrayList;

import app.text.KeypadCallback;

import app.adapter.KeyboardClickListener;
import app.adapter.ClickDispatcher;
import app.adapter.HoverClickListener;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class HoverKeyboardView extends FrameLayout implements SkinCompatSupportable {
    /**
     * Key views in the order rebuildKeys found them; index k pairs with index k of the bean list
     * for the same panel.
     */
    public final ArrayList numberKeyViews = new ArrayList<>();
    public final ArrayList letterKeyViews = new ArrayList<>();
    public final ArrayList symbolKeyViews = new ArrayList<>();

    public View rootView;
    public LinearLayout numberRoot;
    public LinearLayout numberContainer;
    public LinearLayout letterContainer;
    public LinearLayout symbolContainer;

    // 数据
    public ArrayList numberKeyBeans;
    public ArrayList letterKeyBeans;
    public ArrayList symbolKeyBeans;
    /**
     * Target of every inputKey call; while null, inputKey does nothing.
     */
    public EditText currentEditText;

    /**
     * Read only when a caps key is bound, to pick its icon; nothing in this class changes it.
     */
    public boolean isUpperCase = true;
    public KeypadCallback keyboardListener;
    public TextView confirmView;

    public static final int defaultMode = 0;
    /**
     * Picks the layout in getLayoutId and the number bean set; values below 10 also wire the
     * letter and symbol panels. The XML default is 10.
     */
    public int keyboardType;
    public final int keyPressBackground;
    public final int keyBackground;

    public final SkinCompatBackgroundHelper backgroundHelper;


    public HoverKeyboardView(Context context) {
        this(context, null);
    }

    public HoverKeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        backgroundHelper = new SkinCompatBackgroundHelper(this);
        // Reads the background attribute so applySkin can reload it after a skin change.
        backgroundHelper.loadFromAttributes(attributeSet, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, NumberUtils.hoverKeyboardView);
        // Defaults are type 10, the pressed-key selector and the rounded standard background.
        keyboardType = typedArray.getInt(2, 10);
        keyPressBackground = typedArray.getResourceId(1, R.drawable.selector_key_press_key20);
        keyBackground = typedArray.getResourceId(0, R.drawable.bg_r12_main_standard);
        typedArray.recycle();
        // Runs last because it needs keyboardType and both background ids.
        rebuildKeys();
    }

    public final void rebuildKeys() {
        // Clears the old children so a type change does not stack layouts; inflating with this as
        // root attaches the new layout, and rootView is this view itself.
        removeAllViews();
        rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        numberRoot = rootView.findViewById(R.id.ll_number_root);
        numberContainer = rootView.findViewById(R.id.ll_number_container);
        letterContainer = rootView.findViewById(R.id.ll_letter_container);
        symbolContainer = rootView.findViewById(R.id.ll_symbol_container);

        // Cleared because rebuildKeys runs again on every setKeyboardType.
        numberKeyViews.clear();
        letterKeyViews.clear();
        symbolKeyViews.clear();

        // Every child of every number row is a key, so rows of 3, 3 and 4 keys give 10 views in
        // row-major order.
        for(int i = 0; i < numberContainer.getChildCount(); i++) {
            for(int j = 0; j < ((LinearLayout) (numberContainer.getChildAt(i))).getChildCount(); j++) {
                ((LinearLayout) (numberContainer.getChildAt(i))).getChildAt(j).setBackgroundResource(keyPressBackground);
                numberKeyViews.add(((LinearLayout) (numberContainer.getChildAt(i))).getChildAt(j));
            }
        }

        // For types 10 and above the letter and symbol key lists stay empty.
        if(keyboardType < 10){
            for(int i = 0; i < letterContainer.getChildCount(); i++) {
                for(int j = 0; j < ((LinearLayout) letterContainer.getChildAt(i)).getChildCount(); j++) {
                    // Only FrameLayout cells count as keys, and the key is the cell's first child;
                    // other children are skipped.
                    if(((LinearLayout) letterContainer.getChildAt(i)).getChildAt(j) instanceof FrameLayout){
                        ((FrameLayout) ((LinearLayout) letterContainer.getChildAt(i)).getChildAt(j)).getChildAt(0).setBackgroundResource(keyPressBackground);
                        letterKeyViews.add(((FrameLayout) ((LinearLayout) letterContainer.getChildAt(i)).getChildAt(j)).getChildAt(0));
                    }
                }
            }
            // The last cell of the last row gets the plain key background instead of the press
            // selector. It stays in letterKeyViews as the last entry, which setLetterConfirmStr
            // and setConfirmEnable treat as the confirm key; the symbol panel does the same below.
            LinearLayout lastLetterCol = (LinearLayout) letterContainer.getChildAt(letterContainer.getChildCount()-1);
            if(lastLetterCol.getChildAt(lastLetterCol.getChildCount()-1) instanceof FrameLayout){
                ((FrameLayout) lastLetterCol .getChildAt(lastLetterCol.getChildCount()-1)).getChildAt(0).setBackgroundResource(keyBackground);
            }

            for(int i = 0; i < symbolContainer.getChildCount(); i++) {
                for(int j = 0; j < ((LinearLayout) symbolContainer.getChildAt(i)).getChildCount(); j++) {
                    if(((LinearLayout) symbolContainer.getChildAt(i)).getChildAt(j) instanceof FrameLayout){
                        ((FrameLayout) ((LinearLayout) symbolContainer.getChildAt(i)).getChildAt(j)).getChildAt(0).setBackgroundResource(keyPressBackground);
                        symbolKeyViews.add(((FrameLayout) ((LinearLayout) symbolContainer.getChildAt(i)).getChildAt(j)).getChildAt(0));
                    }
                }
            }
            LinearLayout lastSymbolCol = (LinearLayout) symbolContainer.getChildAt(symbolContainer.getChildCount()-1);
            if(lastSymbolCol.getChildAt(lastSymbolCol.getChildCount()-1) instanceof FrameLayout){
                ((FrameLayout) lastSymbolCol.getChildAt(lastSymbolCol.getChildCount()-1)).getChildAt(0).setBackgroundResource(keyBackground);
            }
        }
        // Close and confirm views are looked up with null checks because not every layout has
        // them.
        TextView keyCloseView = rootView.findViewById(R.id.tv_keyboard_close);
        if(keyCloseView != null){
            keyCloseView.setOnClickListener(view -> hide());
        }

        confirmView = rootView.findViewById(R.id.tv_keyboard_confirm);
        if(confirmView != null) {
            confirmView.setBackgroundResource(keyBackground);
            // When isLFlagZeroOrTwo() is true, the label is built by MiscUtils.appendFormattedInt
            // from an "Enter\n" prefix and the OK string; otherwise it is the OK string alone.
            confirmView.setText(
                    AppUtils.isLFlagZeroOrTwo()
                            ? MiscUtils.appendFormattedInt(R.string.bt_ok, new StringBuilder("Enter\n")) :
                            AppUtils.getStringRes(R.string.bt_ok)
            );
            // Confirm goes through inputKey with "function", which inserts nothing and only
            // notifies the callback.
            confirmView.setOnClickListener(view -> inputKey("function"));
        }
        // Beans are fetched after the views are collected so each panel can be paired by index
        // below.
        numberKeyBeans = DateCalc.getNumberKeys(keyboardType);
        letterKeyBeans = DateCalc.getLetterKeys();
        symbolKeyBeans = DateCalc.getSymbolKeys();

        // Each bean list needs at least as many entries as its panel has views, or get throws
        // IndexOutOfBoundsException; extra beans are ignored.
        for (int k = 0; k < numberKeyViews.size(); k++) {
            bindKey((KeyBoardInfoBean) numberKeyBeans.get(k), (View) numberKeyViews.get(k));
        }
        for (int k = 0; k < letterKeyViews.size(); k++) {
            bindKey((KeyBoardInfoBean) letterKeyBeans.get(k), (View) letterKeyViews.get(k));
        }
        for (int k = 0; k < symbolKeyViews.size(); k++) {
            bindKey((KeyBoardInfoBean) symbolKeyBeans.get(k), (View) symbolKeyViews.get(k));
        }
        
    }

    @Override
    public final void applySkin() {
        // Only the container background is reskinned; key backgrounds set in rebuildKeys stay as
        // they are.
        if (this.backgroundHelper != null) {
            this.backgroundHelper.applySkin();
        }
    }

    // 1 字母，2 数字，3 符号
    public final void switchPanel(int mode) {
        // The Enter label appears only on the number panel with the flag set; every other mode
        // gets the plain OK text.
        if (confirmView != null) {
            confirmView.setText(mode == 2 && AppUtils.isLFlagZeroOrTwo() ?
                    MiscUtils.appendFormattedInt(R.string.bt_ok, new StringBuilder("Enter\n")) :
                    AppUtils.getStringRes(R.string.bt_ok));
        }
        if (keyboardListener != null) {
            // The callback hears the mode before the panels change.
            keyboardListener.onKeyPress(mode);
        }
        // All panels are hidden first, so an unknown mode leaves none visible.
        numberRoot.setVisibility(GONE);
        letterContainer.setVisibility(GONE);
        symbolContainer.setVisibility(GONE);
        switch (mode) {
            case 1:
                letterContainer.setVisibility(VISIBLE);
                break;
            case 2:
                numberRoot.setVisibility(VISIBLE);
                break;
            case 3:
                symbolContainer.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Types 10, 3, 11, 12 and 4 have their own layouts; any other value uses the full query
     * layout.
     */
    public int getLayoutId() {
        if(keyboardType == 10){
            return R.layout.v2_keyboard_point_input_hover;
        }else if(keyboardType ==3){
            return R.layout.v2_keyboard_full_query_hover_close;
        }else if(keyboardType == 11) {
            return R.layout.v2_keyboard_point_input_settle_hover;
        }else if(keyboardType == 12){
            return R.layout.v2_keyboard_no_item_price_hover;
        }else if(keyboardType == 4){
            return R.layout.v2_keyboard_full_invoice;
        }else {
            return R.layout.v2_keyboard_full_query_hover;
        }
    }
    /**
     * Rebuilds every key view, so confirm text and enabled states set earlier are lost, while
     * currentEditText and the callback are kept.
     */
    public final void setKeyboardType(int type) {
        keyboardType = type;
        rebuildKeys();
    }

    /**
     * Chooses the label, icon and click handler from the bean name; control names are matched
     * first, and any other name is a character key.
     */
    public final void bindKey(KeyBoardInfoBean keyBoardInfoBean, final View keyView) {
        switch (keyBoardInfoBean.name) {
            case "123":
                ((TextView) keyView).setText(keyBoardInfoBean.name);
                keyView.setOnClickListener(view -> switchPanel(2));
                break;
            case "ABC":
                ((TextView) keyView).setText(keyBoardInfoBean.name);
                keyView.setOnClickListener(view -> switchPanel(1));
                break;
            case "back":
                // Back and caps key views may be the image itself or a group whose first child is
                // the image.
                if (keyView instanceof ViewGroup) {
                    ImageView imageView = (ImageView) ((ViewGroup) keyView).getChildAt(0);
                    imageView.setImageResource(R.drawable.v2_ic_keyboard_delete);
                } else {
                    ((ImageView) keyView).setImageResource(R.drawable.v2_ic_keyboard_delete);
                }
                keyView.setOnClickListener(view -> inputKey(keyBoardInfoBean.name));
                break;
            case "caps":
                if (keyView instanceof ViewGroup) {
                    ImageView imageView = (ImageView) ((ViewGroup) keyView).getChildAt(0);
                    // The icon reflects isUpperCase at bind time.
                    imageView.setImageResource(isUpperCase ? R.drawable.v2_ic_capital_selected : R.drawable.v2_ic_capital_default);
                } else {
                    ((ImageView) keyView).setImageResource(isUpperCase ? R.drawable.v2_ic_capital_selected : R.drawable.v2_ic_capital_default);
                }
                keyView.setOnClickListener(new KeyboardClickListener(3, this, keyView));
                break;
            case "function":
                ((TextView) keyView).setText(AppUtils.getStringRes(R.string.bt_ok));
                keyView.setOnClickListener(new HoverClickListener(1, this, keyBoardInfoBean));
                break;
            case " ":
                ((TextView) keyView).setText(AppUtils.getStringRes(R.string.bt_blank_space));
                keyView.setOnClickListener(view -> inputKey(keyBoardInfoBean.name));
                break;
            case "#+=":
                ((TextView) keyView).setText(keyBoardInfoBean.name);
                keyView.setOnClickListener(new ClickDispatcher(this, 9));
                break;
            default:
                ((TextView) keyView).setText(keyBoardInfoBean.name);
                keyView.setOnClickListener(new KeyboardClickHandler(2, this, keyBoardInfoBean));
                break;
        }
    }

    /**
     * Replaces the selection with the key text, or deletes for "back".
     */
    public final void inputKey(String name) {
        if (currentEditText == null) {
            return;
        }
        Editable editable = currentEditText.getText();
        // Selection ends can come in either order, so they are swapped to keep start <= end; for
        // example 5 and 2 become 2 and 5.
        int start = currentEditText.getSelectionStart();
        int end = currentEditText.getSelectionEnd();

        // 交换 start 和 end 的位置
        if (start > end) {
            int temp = start;
            start = end;
            end = temp;
        }

        if (TextUtils.equals("back", name)) {
            if (TextUtils.isEmpty(editable)) {
                return;
            }
            // With no selection, back removes one char before the cursor and does nothing at
            // position 0; "abc" with the cursor at 2 becomes "ac".
            if (start == end) {
                if (start <= 0) {
                    return;
                }
                editable.delete(start - 1, start);
            } else {
                // A selection is deleted as a whole.
                editable.delete(start, end);
            }
        } else if (TextUtils.equals("function", name)) {
            if (keyboardListener != null) {
                keyboardListener.onBackspace();
            }
            return;
        } else {
            // Typing over a selection replaces it; with start == end this is a plain insert at the
            // cursor.
            editable.replace(start, end, name);
        }
        // Reached after back and character input, but not after "function" or an early return.
        ViewStyleUtils.moveCursorToEnd(currentEditText);
    }

    /**
     * Both show and hide ask the callback to clear input.
     */
    public final void show() {
        setVisibility(View.VISIBLE);
        if (keyboardListener != null) {
            keyboardListener.clearInput();
        }
    }

    public final void hide() {
        setVisibility(View.GONE);
        if (keyboardListener != null) {
            keyboardListener.clearInput();
        }
    }

    public final boolean isKeyboardShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Focus on any listed field makes it current; until a focus change happens, the first field is
     * current.
     */
    public final void bindEditTextArray(KeypadCallback listener, EditText... editTextList) {
        setHoverKeyBoardListener(listener);
        for (EditText editText : editTextList) {
            editText.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    setCurrentEditText(editText);
                }
            });
        }
        if (editTextList.length > 0) {
            currentEditText = editTextList[0];
        }
    }

    public final void bindEditTexts(KeypadCallback listener, ArrayList editTextList) {
        setHoverKeyBoardListener(listener);
        // The callback is stored even when the list is null.
        if (editTextList == null) {
            return;
        }
        // Unchecked cast, so every element has to be an EditText; unlike bindEditTextArray, the
        // last field becomes current.
        for (EditText editText : (ArrayList<EditText>) editTextList) {
            editText.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    setCurrentEditText(editText);
                }
            });
        }
        if (editTextList.size() > 0) {
            currentEditText = (EditText) editTextList.get(editTextList.size() - 1);
        }
    }

    public EditText getCurrentEditText() {
        return currentEditText;
    }

    public void setCurrentEditText(EditText currentEditText) {
        if (currentEditText != null) {
            // requestFocus may fire the bind methods' focus listener, which calls this again with
            // the same field.
            currentEditText.requestFocus();
        }
        this.currentEditText = currentEditText;
    }

    public void setNumConfirmStr(String str) {
        if (confirmView != null) {
            confirmView.setText(str);
        }
    }

    public void setLetterConfirmStr(String str) {
        // The last letter and symbol keys act as confirm keys and take the confirm text; the cast
        // needs them to be TextViews.
        if (!letterKeyViews.isEmpty()) {
            ((TextView) letterKeyViews.get(letterKeyViews.size() - 1)).setText(str);
        }
    }

    public void setSymbolConfirmStr(String str) {
        if (!symbolKeyViews.isEmpty()) {
            ((TextView) symbolKeyViews.get(symbolKeyViews.size() - 1)).setText(str);
        }
    }

    /**
     * Sets the text on the confirm view and on the last key of the letter and symbol panels.
     */
    public void setConfirmStr(String str) {
        setNumConfirmStr(str);
        setLetterConfirmStr(str);
        setSymbolConfirmStr(str);
    }

    public boolean getConfirmEnable() {
        if (confirmView != null) {
            return confirmView.isEnabled();
        }
        return false;
    }

    /**
     * Only the confirm view is dimmed; the panel confirm keys are just enabled or disabled.
     * getConfirmEnable reads the confirm view alone and gives false when the layout has none.
     */
    public void setConfirmEnable(boolean enable) {
        if (confirmView != null) {
            confirmView.setAlpha(enable ? 1.0f : 0.5f);
            confirmView.setEnabled(enable);
        }
        if (!letterKeyViews.isEmpty()) {
            ((View) letterKeyViews.get(letterKeyViews.size() - 1)).setEnabled(enable);
        }
        if (!symbolKeyViews.isEmpty()) {
            ((View) symbolKeyViews.get(symbolKeyViews.size() - 1)).setEnabled(enable);
        }
    }

    public void setHoverKeyBoardListener(KeypadCallback listener) {
        keyboardListener = listener;
    }

    @Override
    public void setBackgroundResource(int backgroundRes) {
        // Tells the skin helper the new resource so a later applySkin reloads it.
        super.setBackgroundResource(backgroundRes);
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onSetBackgroundResource(backgroundRes);
        }

    }
}
