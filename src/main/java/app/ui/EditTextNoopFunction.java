package app.ui;

import android.widget.EditText;

import md.m_2;
import xd.l_2;
import yd.j_2;
import yd.k_2;

/**
 * Shared single-argument function. It returns the same constant for any EditText passed in.
 */
public final class EditTextNoopFunction extends k_2 implements l_2 {
    public static final EditTextNoopFunction instance = new EditTextNoopFunction();

    @Override
    public final Object invoke(Object obj) {
        j_2.f((EditText) obj, "it");
        return m_2.a;
    }

    public EditTextNoopFunction() {
        super(1);
    }
}
