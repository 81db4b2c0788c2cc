/*
 * Text callback for VipSearchActivity: received text fills the search box, is fully selected and
 * triggers searchVip("2"). A message pair shows only the message, as an error tip.
 */
package com.garsavel.kpos.ui;

import app.text.TextCallback;

/**
 * 会员搜索输入回调
 *
 * 实现 {@link TextCallback} 接口：
 * - onText(String)：将文本填入搜索框，选中全部文字，并触发搜索
 * - onTextPair(String, String)：展示错误提示
 */
public final class VipSearchListener2 implements TextCallback {

    public final VipSearchActivity activity;

    public VipSearchListener2(VipSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String s) {
        activity.searchEditText.setText(s);
        activity.searchEditText.selectAll();
        activity.searchVip("2");
    }

    @Override
    public void onTextPair(String message, String tag) {
        // The tag argument is not used.
        activity.showErrorTip(message);
    }
}
