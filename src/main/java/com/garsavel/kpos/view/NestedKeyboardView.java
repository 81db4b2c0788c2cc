/*
 * A numeric on-screen keyboard whose layout and key set depend on a style number, set from XML or
 * through setKeyboardStyleType. buildKeyboard inflates the layout, collects the key views in
 * layout order, builds a matching list of key descriptions, and pairs the two by position to set
 * labels, the delete icon and click handlers. An optional confirm view reports a separate key
 * through KeyClickListener. Skin changes to the background go through a SkinCompat helper.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ItemClickListener;
import app.adapter.KeyboardClickListener;
import app.log.layout.TextViewUtils;
import app.util.NumberUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.fragment.KeyboardClickHandler;
import com.garsavel.kpos.utils.AppUtils;

import java.util.ArrayList;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class NestedKeyboardView extends FrameLayout implements SkinCompatSupportable {
    public static final int KEY_TYPE_DEFAULT = 0;
    /**
     * Stays null when the view is built with the single-argument constructor, which is why
     * applySkin and setBackgroundResource check for null.
     */
    public SkinCompatBackgroundHelper backgroundHelper;
    /**
     * Holds the key views in order: the number-container rows from top to bottom, each left to
     * right, followed by the extra-view children. This order must match keyInfos.
     */
    public final ArrayList keyViews = new ArrayList();
    public View rootView;
    public LinearLayout numberContainer;
    public ArrayList keyInfos;
    public int keyboardStyle;
    public int keyBackgroundRes;
    public TextView confirmView;
    public KeyClickListener keyClickListener;

    public NestedKeyboardView(Context context) {
        super(context, null);
    }

    public NestedKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundHelper = new SkinCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, NumberUtils.NESTED_KEYBOARD_VIEW);
        // The style is attribute index 2, defaulting to 0; the key background is index 0,
        // defaulting to selector_key_press_key20.
        keyboardStyle = typedArray.getInt(2, 0);
        keyBackgroundRes = typedArray.getResourceId(0, R.drawable.selector_key_press_key20);
        typedArray.getInt(1, 0);
        typedArray.recycle();
        buildKeyboard();
    }

    public final void buildKeyboard() {
        // Clearing the children first lets a style change rebuild the keyboard without stacking
        // layouts.
        removeAllViews();
        rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        numberContainer = rootView.findViewById(R.id.ll_number_container);
        keyViews.clear();
        for (int i = 0; i < numberContainer.getChildCount(); i++) {
            for (int j = 0; j < ((LinearLayout) numberContainer.getChildAt(i)).getChildCount(); j++) {
                ((LinearLayout) numberContainer.getChildAt(i)).getChildAt(j).setBackgroundResource(keyBackgroundRes);
                keyViews.add(((LinearLayout) numberContainer.getChildAt(i)).getChildAt(j));
            }
        }
        ViewGroup extraContainout = rootView.findViewById(R.id.ll_extra_view);
        if (extraContainout != null) {
            for (int i = 0; i < extraContainout.getChildCount(); i++) {
                keyViews.add(extraContainout.getChildAt(i));
            }
        }
        confirmView = rootView.findViewById(R.id.tv_keyboard_confirm);
        if (confirmView != null) {
            // keyClickListener is read at click time, so a listener set after building, or one
            // that outlives a rebuild, still receives the key.
            confirmView.setOnClickListener(view -> {
                if (keyClickListener != null) {
                    // Confirm reports id 12, the name "function" and key code -1.
                    keyClickListener.onKeyClick(new KeyBoardInfoBean(12, "function", -1));
                }
            });
        }
        initKeyInfo();
        // Key infos are paired with key views by index, so for each style the layout must hold no
        // more key views than initKeyInfo supplies, and in the same order.
        for (int i = 0; i < keyViews.size(); i++) {
            KeyBoardInfoBean key = (KeyBoardInfoBean) keyInfos.get(i);
            View keyView = (View) keyViews.get(i);
            // Keys are matched by name: "back" gets the delete icon (on the view itself, or on the
            // first child if the view is a ViewGroup), and every other name becomes the key's
            // text.
            switch (key.name) {
                case "back":
                    if (keyView instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) keyView;
                        ((ImageView) viewGroup.getChildAt(0)).setImageResource(R.drawable.v2_ic_keyboard_delete);
                    } else {
                        ((ImageView) keyView).setImageResource(R.drawable.v2_ic_keyboard_delete);
                    }
                    keyView.setOnClickListener(new KeyboardClickHandler(5, this, key));
                    break;
                case "function":
                    ((TextView) keyView).setText(AppUtils.getStringRes(R.string.bt_ok));
                    keyView.setOnClickListener(new KeyboardClickListener(7, this, key));
                    break;
                default:
                    ((TextView) keyView).setText(key.name);
                    keyView.setOnClickListener(new ItemClickListener(3, this, key));
                    break;
            }
        }

    }

    private void initKeyInfo() {
        int keyboardStyle = this.keyboardStyle;
        // Ids here are positional codes, not key codes; "ABC" and "." both use id 10.
        ArrayList<KeyBoardInfoBean> nums = new ArrayList<>();
        nums.add(new KeyBoardInfoBean(0, "1", KeyEvent.KEYCODE_1));
        nums.add(new KeyBoardInfoBean(1, "2", KeyEvent.KEYCODE_2));
        nums.add(new KeyBoardInfoBean(2, "3", KeyEvent.KEYCODE_3));
        nums.add(new KeyBoardInfoBean(3, "4", KeyEvent.KEYCODE_4));
        nums.add(new KeyBoardInfoBean(4, "5", KeyEvent.KEYCODE_5));
        nums.add(new KeyBoardInfoBean(5, "6", KeyEvent.KEYCODE_6));
        nums.add(new KeyBoardInfoBean(6, "7", KeyEvent.KEYCODE_7));
        nums.add(new KeyBoardInfoBean(7, "8", KeyEvent.KEYCODE_8));
        TextViewUtils.addKey(8, "9", KeyEvent.KEYCODE_9, nums);
        // Style 7 inserts "ABC" between 9 and 0.
        if (keyboardStyle == 7) {
            TextViewUtils.addKey(10, "ABC",
                    -1, nums);
        }
        TextViewUtils.addKey(9, "0", KeyEvent.KEYCODE_0, nums);

        // For example, style 9 passes 1 to 9, 0, ".", back and "-", thirteen keys in all, while
        // style 1 passes 1 to 9, 0 and back, eleven keys.
        if (keyboardStyle == 0 || keyboardStyle == 2 || keyboardStyle == 4 || keyboardStyle == 6 || keyboardStyle == 8 || keyboardStyle == 9 || keyboardStyle == 11) {
            TextViewUtils.addKey(10, ".", KeyEvent.KEYCODE_PERIOD, nums);
        }
        TextViewUtils.addKey(11, "back", KeyEvent.KEYCODE_DEL, nums);
        if (keyboardStyle == 9) {
            TextViewUtils.addKey(12, "-", KeyEvent.KEYCODE_MINUS, nums);
        }
        keyInfos = nums;
    }

    public int getLayoutId() {
        // Styles without a branch, such as 12, fall back to keyboard_common_nested, the same
        // layout as style 0.
        int layoutId = R.layout.keyboard_common_nested;
        if (keyboardStyle == 0) {
            layoutId = R.layout.keyboard_common_nested;
        } else if (keyboardStyle == 1) {
            layoutId = R.layout.keyboard_common_no_point_nested;
        } else if (keyboardStyle == 2) {
            layoutId = R.layout.keyboard_pay_nested;
        } else if (keyboardStyle == 3) {
            layoutId = R.layout.keyboard_pay_no_point_nested;
        } else if (keyboardStyle == 4) {//不带价格的数字键盘小数点
            layoutId = R.layout.keyboard_common_no_price_nested;
        } else if (keyboardStyle == 5) {//不带价格的数字键盘非小数点
            layoutId = R.layout.keyboard_common_no_price_no_point_nested;
        } else if (keyboardStyle == 6) {//会员充值小数点
            layoutId = R.layout.keyboard_vip_charge_nested;
        } else if (keyboardStyle == 7) {//兑换商品
            layoutId = R.layout.keyboard_exchange_goods_nested;
        } else if (keyboardStyle == 8) {//会员录入
            layoutId = R.layout.keyboard_vip_input_nested;
        } else if (keyboardStyle == 10) {//验证码
            layoutId = R.layout.keyboard_verification_code_nested;
        } else if (keyboardStyle == 9) {//输入回填的贡献值,处理输入-的问题
            layoutId = R.layout.keyboard_contribution_nested;
        } else if (keyboardStyle == 11) {//数字小数点键盘
            layoutId = R.layout.keyboard_common_number_dot;
        }
        return layoutId;
    }

    @Override
    public final void applySkin() {
        if (null != backgroundHelper) backgroundHelper.applySkin();
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Keeps the helper in step so that a skin switch reapplies this resource.
        if (null != backgroundHelper) backgroundHelper.onSetBackgroundResource(resId);
    }

    public void setOnKeyBoardClickListener(KeyClickListener keyClickListener) {
        this.keyClickListener = keyClickListener;
    }

    public void setCurrentTextView(TextView currentTextView) {

    }

    public void setKeyboardStyleType(int type) {
        // The rebuild replaces every key view and handler, including the confirm view, so any text
        // set earlier through setNumConfirmStr is not carried over.
        this.keyboardStyle = type;
        buildKeyboard();
    }

    public void setNumConfirmStr(String s) {
        // Layouts without a confirm view ignore the text; otherwise the text is shown even if the
        // layout hides the view.
        if (confirmView != null) {
            confirmView.setText(s);
            confirmView.setVisibility(VISIBLE);
        }
    }

    public interface KeyClickListener {
        void onKeyClick(KeyBoardInfoBean key);
    }
}
