/*
 * Dispatches one view click to one of nine behaviours, picked by the kind fixed at construction.
 * Kinds 0, 4 and 7 forward the payload to a callback held by the target, and only when that
 * callback is set. Kinds 1 and 2 pass the fragment and an EditText to that fragment's static
 * chooseFile. Kinds 3 and 6 toggle caps on a floating keyboard, then rewrite every letter key's
 * text. Kinds 5 and 8 send a key's name to a preset keyboard. Nothing is kept between clicks
 * except what each case writes into its target.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.fragment.CustomPaySettingInfoFragment;
import com.garsavel.kpos.fragment.UnionPaySettingFragment;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.PresetKeyboardView;

/**
 * Shared click listener for several keyboards and screens. Each kind fixes the types of target and
 * payload, and a mismatch throws ClassCastException on click.
 */
public final class KeyboardClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Only 0 to 8 do anything.
     */
    public final int kind;
    /**
     * Object whose type must match the kind, such as an adapter, fragment or keyboard view.
     */
    public final Object target;
    /**
     * Per-kind argument, such as a bean, an EditText or the caps key view.
     */
    public final Object payload;

    /**
     * Stores the values without checking them, so a wrong pairing shows up only when the view is
     * clicked.
     */
    public KeyboardClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        // There is no default branch, so a kind outside 0 to 8 makes the click do nothing.
        switch (this.kind) {
            case 0: {
                MainItemAdapter adapter = (MainItemAdapter) this.target;
                TabsItemBean item = (TabsItemBean) this.payload;
                // With no callback set, the click is dropped. A set callback must also be a
                // TabItemListener, or the cast throws.
                if (adapter.clickCallback != null) {
                    ((com.garsavel.kpos.fragment.TabItemListener) adapter.clickCallback).onManualGoodsPicked(item);
                }
                break;
            }
            case 1: {
                CustomPaySettingInfoFragment fragment = (CustomPaySettingInfoFragment) this.target;
                EditText editText = (EditText) this.payload;
                // Both file-choosing kinds work the same way, differing only in which fragment's
                // static helper receives the field.
                CustomPaySettingInfoFragment.chooseFile(fragment, editText);
                break;
            }
            case 2: {
                UnionPaySettingFragment fragment = (UnionPaySettingFragment) this.target;
                EditText editText = (EditText) this.payload;
                UnionPaySettingFragment.chooseFile(fragment, editText);
                break;
            }
            case 3: {
                HoverKeyboardView keyboardView = (HoverKeyboardView) this.target;
                View androidView = (View) this.payload;
                // The flag is flipped before the icon and keys are updated, so both show the new
                // state. For example, false becomes true, the selected capital icon is shown and
                // the letters go upper case.
                boolean newIsUpperCase = !keyboardView.isUpperCase;
                keyboardView.isUpperCase = newIsUpperCase;
                ImageView keyImg;
                // The payload may be a container whose first child is the key image, or the image
                // itself. Both paths end with the same icon choice.
                if (androidView instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) androidView;
                    keyImg = (ImageView) viewGroup.getChildAt(0);
                    newIsUpperCase = keyboardView.isUpperCase;
                    keyImg.setImageResource(newIsUpperCase ? R.drawable.v2_ic_capital_selected : R.drawable.v2_ic_capital_default);
                } else {
                    keyImg = (ImageView) androidView;
                    keyImg.setImageResource(newIsUpperCase ? R.drawable.v2_ic_capital_selected : R.drawable.v2_ic_capital_default);
                }
                // Each letter key is rewritten in place: "a" becomes "A" when caps turns on, and
                // back again when it turns off. Entries that are not TextViews are skipped. The
                // case change uses the default locale.
                for (Object child : keyboardView.letterKeyViews) {
                    if (child instanceof TextView) {
                        TextView childKeyText = (TextView) child;
                        String charText = keyboardView.isUpperCase
                                ? childKeyText.getText().toString().toUpperCase()
                                : childKeyText.getText().toString().toLowerCase();
                        childKeyText.setText(charText);
                    }
                }
                break;
            }

            case 4: {
                NestedKeyboardView postKeyboardView = (NestedKeyboardView) this.target;
                int defaultValue;
                NestedKeyboardView.KeyBoardClickListener capsListener;
                KeyBoardInfoBean keyInfo = (KeyBoardInfoBean) this.payload;
                defaultValue = NestedKeyboardView.DEFAULT_VALUE;
                capsListener = postKeyboardView.keyBoardClickListener;
                // A null listener means key presses on this keyboard are ignored.
                if (capsListener != null) {
                    capsListener.onKeyClick(keyInfo);
                }
                break;
            }
            case 5: {
                PresetKeyboardView presetView = (PresetKeyboardView) this.target;
                KeyBoardInfoBean keyData = (KeyBoardInfoBean) this.payload;
                // Only the key's name is passed on; the rest of the bean is not used here.
                presetView.onKeyPressed(keyData.name);
                break;
            }
            case 6: {
                com.garsavel.kpos.view.HoverKeyboardView keyboardView = (com.garsavel.kpos.view.HoverKeyboardView) this.target;
                View androidView = (View) this.payload;
                // Same toggle as kind 3, for the other HoverKeyboardView class, which keeps its
                // flag in capsOn and its keys in letterKeys.
                boolean newCapsOn = !keyboardView.capsOn;
                keyboardView.capsOn = newCapsOn;
                ImageView keyImg;
                if (androidView instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) androidView;
                    keyImg = (ImageView) viewGroup.getChildAt(0);
                    // Only the container path tints the child image, before its resource is set.
                    com.garsavel.kpos.utils.AppUtils.tintImage(keyboardView.getContext(), keyImg, R.color.v2_tint_80ffffff);
                    newCapsOn = keyboardView.capsOn;
                    keyImg.setImageResource(newCapsOn ? R.drawable.v2_ic_capital_selected : R.drawable.v2_ic_capital_default);
                } else {
                    // On this path no tint is applied, and the last resource set is the capital
                    // icon for the new caps state.
                    keyImg = (ImageView) androidView;
                    keyImg.setImageResource(R.drawable.v2_ic_keyboard_delete);
                    keyImg.setImageResource(newCapsOn ? R.drawable.v2_ic_capital_selected : R.drawable.v2_ic_capital_default);
                }
                // The new capsOn decides the case, so the keys match the icon set above.
                for (Object child : keyboardView.letterKeys) {
                    if (child instanceof TextView) {
                        TextView childKeyText = (TextView) child;
                        String charText = keyboardView.capsOn
                                ? childKeyText.getText().toString().toUpperCase()
                                : childKeyText.getText().toString().toLowerCase();
                        childKeyText.setText(charText);
                    }
                }
                break;
            }

            case 7: {
                com.garsavel.kpos.view.NestedKeyboardView postKeyboardView = (com.garsavel.kpos.view.NestedKeyboardView) this.target;
                KeyBoardInfoBean payloadData = (KeyBoardInfoBean) this.payload;
                int keyTypeDefault;
                keyTypeDefault = com.garsavel.kpos.view.NestedKeyboardView.KEY_TYPE_DEFAULT;
                com.garsavel.kpos.view.NestedKeyboardView.KeyClickListener keyListener;
                keyListener = postKeyboardView.keyClickListener;
                // Without a listener the click has no effect.
                if (keyListener != null) {
                    keyListener.onKeyClick(payloadData);
                }
                break;
            }
            case 8: {
                com.garsavel.kpos.view.PresetKeyboardView presetView = (com.garsavel.kpos.view.PresetKeyboardView) this.target;
                KeyBoardInfoBean keyData = (KeyBoardInfoBean) this.payload;
                int styleThreeFive = com.garsavel.kpos.view.PresetKeyboardView.STYLE_THREE_FIVE;
                // The preset keyboard receives only the key name, as in kind 5.
                presetView.onKeyPressed(keyData.name);
                break;
            }
        }
    }
}
