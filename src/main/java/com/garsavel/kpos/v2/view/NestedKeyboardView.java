/*
 * Builds an on-screen numeric keyboard whose layout and keys depend on keyboardStyle.
 * buildKeyboard inflates the layout for the style, collects key views row by row, builds a list of
 * KeyBoardInfoBean entries and binds each view to the entry at the same index. Each key's click
 * listener is chosen by the entry's name. The close key reports an Esc bean to the registered
 * KeyBoardClickListener, and changing the style rebuilds the whole keyboard. Backgrounds go
 * through a skin helper so skin changes reapply them.
 */
package com.garsavel.kpos.v2.view;

import app.log.layout.TextViewUtils;
import app.log.layout.MiscUtils;


import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.utils.AppUtils;

import java.util.ArrayList;

import display.ClickHandler;

import app.adapter.KeyboardClickListener;
import app.adapter.ItemClickListener;
import app.adapter.HoverClickListener;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class NestedKeyboardView extends FrameLayout implements SkinCompatSupportable {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Chooses both the inflated layout and which extra keys are added to keyList.
     */
    public int keyboardStyle;
    public KeyBoardClickListener keyBoardClickListener;
    /**
     * Key views in layout order, first the number rows and then the extra row. The list is cleared
     * and refilled on every build.
     */
    public final ArrayList keyViews = new ArrayList();

    public SkinCompatBackgroundHelper backgroundHelper;
    public TextView confirmTextView;
    public View contentView;
    public LinearLayout numberContainer;
    /**
     * Parallel to keyViews: the entry at index i belongs to the view at index i.
     */
    public ArrayList keyList;

    public NestedKeyboardView(Context context) {
        // This constructor creates neither the skin helper nor the keys. The keyboard appears only
        // after setKeyboardStyleType or buildKeyboard.
        super(context, null);
    }

    public NestedKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.backgroundHelper = new SkinCompatBackgroundHelper(this);
        this.backgroundHelper.loadFromAttributes(attrs, 0);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NestedKeyboardView);
        // An unset attribute gives 0, the common layout with a "." key.
        this.keyboardStyle = array.getInt(2, 0);
        array.getInt(1, 0);
        array.recycle();
        this.buildKeyboard();
    }

    public final void buildKeyboard() {
        // Clearing first keeps a rebuild from stacking a second layout on top of the old one.
        this.removeAllViews();
        this.contentView = View.inflate(this.getContext(), getLayoutId(), this);
        numberContainer = this.contentView.findViewById(R.id.ll_number_container);
        keyViews.clear();
        // Every child of the number container is cast to LinearLayout, so each row in the layout
        // must be one.
        for (int i = 0; i < this.numberContainer.getChildCount(); i++) {
            for (int j = 0; j < ((LinearLayout) this.numberContainer.getChildAt(i)).getChildCount(); j++) {
                keyViews.add(((LinearLayout) this.numberContainer.getChildAt(i)).getChildAt(j));
            }
        }
        // The extra row is optional. When it exists, its children are appended after all number
        // keys.
        ViewGroup ll_extra_view = contentView.findViewById(R.id.ll_extra_view);
        if (ll_extra_view != null) {
            for (int k = 0; k < ll_extra_view.getChildCount(); k++) {
                keyViews.add(ll_extra_view.getChildAt(k));
            }
        }
        TextView tv_keyboard_close = contentView.findViewById(R.id.tv_keyboard_close);
        if (tv_keyboard_close != null) {
            // The close key bypasses keyList and sends an Esc bean with id 13 straight to the
            // listener, if one is set.
            tv_keyboard_close.setOnClickListener(view -> {
                if (keyBoardClickListener != null) {
                    keyBoardClickListener.onKeyClick(new KeyBoardInfoBean(13, "Esc", KeyEvent.KEYCODE_ESCAPE));
                }
            });
        }
        this.confirmTextView = contentView.findViewById(R.id.tv_keyboard_confirm);
        if (this.confirmTextView != null) {
            // When isLFlagZeroOrTwo is true, the label is built on an "Enter" line. Otherwise it
            // is the plain OK string.
            this.confirmTextView.setText(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendFormattedInt(R.string.bt_ok, new StringBuilder("Enter\n")) : AppUtils.getStringRes(R.string.bt_ok));
            this.confirmTextView.setOnClickListener(new ClickHandler(this, 9));
        }
        int style = this.keyboardStyle;
        ArrayList list = new ArrayList();
        list.add(new KeyBoardInfoBean(0, "1", KeyEvent.KEYCODE_1));
        list.add(new KeyBoardInfoBean(1, "2", KeyEvent.KEYCODE_2));
        list.add(new KeyBoardInfoBean(2, "3", KeyEvent.KEYCODE_3));
        list.add(new KeyBoardInfoBean(3, "4", KeyEvent.KEYCODE_4));
        list.add(new KeyBoardInfoBean(4, "5", KeyEvent.KEYCODE_5));
        list.add(new KeyBoardInfoBean(5, "6", KeyEvent.KEYCODE_6));
        list.add(new KeyBoardInfoBean(6, "7", KeyEvent.KEYCODE_7));
        list.add(new KeyBoardInfoBean(7, "8", KeyEvent.KEYCODE_8));
        TextViewUtils.addKeyBoardInfo(8, "9", KeyEvent.KEYCODE_9, list);
        // Style 1 adds "ABC" with key code -1, and the listed styles add ".". Styles such as 5, 7
        // or 10 add neither, so "0" follows "9" directly.
        if (style == 1) {
            TextViewUtils.addKeyBoardInfo(10, "ABC", -1, list);
        }
        if (style == 0 || style == 2 || style == 3 || style == 4 || style == 6 || style == 8 || style == 9 || style == 11) {
            TextViewUtils.addKeyBoardInfo(10, ".", KeyEvent.KEYCODE_PERIOD, list);
        }
        list.add(new KeyBoardInfoBean(9, "0", KeyEvent.KEYCODE_0));
        TextViewUtils.addKeyBoardInfo(11, "back", KeyEvent.KEYCODE_DEL, list);
        // Only style 9 gets a minus key after "back".
        if (style == 9) {
            TextViewUtils.addKeyBoardInfo(12, "-", KeyEvent.KEYCODE_MINUS, list);
        }
        keyList = list;
        // Views and entries are paired by index, and the loop runs over keyViews. The layout must
        // hold no more key views than keyList has entries; any extra entries stay unbound.
        for (int i = 0; i < keyViews.size(); i++) {
            KeyBoardInfoBean bean = (KeyBoardInfoBean) keyList.get(i);
            View viewVar = (View) keyViews.get(i);
            switch (bean.name) {
                case "function":
                    ((TextView) viewVar).setText(AppUtils.getStringRes(R.string.bt_ok));
                    viewVar.setOnClickListener(new ItemClickListener(1, this, bean));
                    break;
                case "back":
                    // The back key may be an ImageView itself or a group whose first child is the
                    // ImageView.
                    ImageView imageView = (viewVar instanceof ViewGroup) ? (ImageView) ((ViewGroup) viewVar).getChildAt(0) : (ImageView) viewVar;
                    imageView.setImageResource(R.drawable.v2_ic_keyboard_delete);
                    viewVar.setOnClickListener(new KeyboardClickListener(4, this, bean));
                    break;
                // Any other entry shows its name as the key label.
                default:
                    ((TextView) viewVar).setText(bean.name);
                    viewVar.setOnClickListener(new HoverClickListener(2, this, bean));
            }
        }
    }

    /**
     * Styles 0, 4 to 8, 10 and any unknown value fall back to the common nested layout.
     */
    public int getLayoutId() {
        if (this.keyboardStyle == 0) {
            return R.layout.v2_keyboard_common_nested;
        } else if (this.keyboardStyle == 1) {
            return R.layout.v2_keyboard_abc_nested;
        } else if (this.keyboardStyle == 2) {
            return R.layout.v2_keyboard_point_number_noclose_view;
        } else if (this.keyboardStyle == 3) {
            return R.layout.v2_keyboard_point_number_noclose_view2;
        }    else if (this.keyboardStyle == 9) {
            return R.layout.v2_keyboard_contribution_nested;
        } else if (this.keyboardStyle == 11) {
            return R.layout.v2_keyboard_common_number_dot;
        } else {
            return R.layout.v2_keyboard_common_nested;
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // The helper is null with the one-argument constructor and while the superclass
        // constructor runs.
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    public void setCurrentTextView(TextView textView) {
    }

    /**
     * Rebuilds views and keyList. The click listener field is untouched, so it stays registered.
     */
    public void setKeyboardStyleType(int keyboardStyle) {
        this.keyboardStyle = keyboardStyle;
        this.buildKeyboard();
    }

    public void setNumConfirmStr(String confirmStr) {
        // Does nothing before a build has found the confirm view. Otherwise it also makes the view
        // visible.
        if (this.confirmTextView != null) {
            this.confirmTextView.setText(confirmStr);
            this.confirmTextView.setVisibility(VISIBLE);
        }
    }

    public void setOnKeyBoardClickListener(KeyBoardClickListener keyBoardClickListener) {
        this.keyBoardClickListener = keyBoardClickListener;
    }

    @Override
    public final void applySkin() {
        if (this.backgroundHelper != null) {
            this.backgroundHelper.applySkin();
        }
    }

    public interface KeyBoardClickListener {
        void onKeyClick(KeyBoardInfoBean bean);
    }
}
