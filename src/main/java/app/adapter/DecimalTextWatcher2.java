/*
 * Filters a decimal input box as it is typed in: each text change passes the box, its new text and
 * the fixed arguments 2 and 5 to a shared filter that corrects the value before it is shown.
 */
package app.adapter;

import android.widget.EditText;

import app.text.SimpleTextWatcher;

import com.garsavel.kpos.utils.AppUtils;

//****************************************************************
//小数输入框文本变化监视，回显前置纠正
//****************************************************************
public final class DecimalTextWatcher2 extends SimpleTextWatcher
{
    public final EditText editText;

    public DecimalTextWatcher2(final EditText editText)
    {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {
        AppUtils.filterDecimalInput(editText, s, 2, 5);
    }
}
