/*
 * Copies each text change of one header/footer EditText into its HeaderFooterBean's content, so
 * the bean keeps the text as typed.
 */
package com.garsavel.kpos.fragment;

import app.text.SimpleTextWatcher;

import com.garsavel.kpos.bean.TicketHeaderFooterBean;

public final class HeaderTextWatcher extends SimpleTextWatcher {
    public final TicketHeaderFooterBean.HeaderFooterBean bean;

    public HeaderTextWatcher(TicketHeaderFooterBean.HeaderFooterBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        bean.content = s.toString();
    }
}
