/*
 * Filters UnionSearchActivity's union list by typed text. After each change the cursor moves to
 * the end of the text. Empty text shows the full list and flags the entries whose no is "0". Other
 * text shows only entries whose no contains the keyword in all lowercase or all uppercase, and
 * flags the first of those.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;
import android.text.TextUtils;

import app.text.SimpleTextWatcher;
import com.garsavel.kpos.bean.UnionPayArgsBean;

import java.util.ArrayList;
import java.util.List;

public final class UnionSearchTextWatcher extends SimpleTextWatcher {
    public final UnionSearchActivity activity;

    public UnionSearchTextWatcher(UnionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text = charSequence.toString();
        this.activity.etUnionSearch.setSelection(text.length());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // When the text is empty, the flag is set only on entries whose no is exactly "0" and
        // cleared on all others.
        if (TextUtils.isEmpty(editable.toString())) {
            for (UnionPayArgsBean bean : this.activity.unionList) {
                if (bean.no.equals("0")) {
                    bean.flag = true;
                } else {
                    bean.flag = false;
                }
            }

            this.activity.adapter.updateData(this.activity.unionList);
        } else {
            String keyword = editable.toString();
            if (!TextUtils.isEmpty(keyword)) {
                List<UnionPayArgsBean> list = new ArrayList<>();

                for (UnionPayArgsBean bean : this.activity.unionList) {
                    // A mixed-case keyword such as "aB" matches only a no containing "ab" or "AB".
                    // Entries that do not match keep whatever flag they had before.
                    if (bean.no.contains(keyword.toLowerCase()) || bean.no.contains(keyword.toUpperCase())) {
                        list.add(bean);
                        if (list.size() == 1) {
                            bean.flag = true;
                        } else {
                            bean.flag = false;
                        }
                    }
                }

                // When nothing matches, the adapter keeps the list it showed last.
                if (list.size() > 0) {
                    this.activity.adapter.updateData(list);
                }
            }
        }

    }
}
