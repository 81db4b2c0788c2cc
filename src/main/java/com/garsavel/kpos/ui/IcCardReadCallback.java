package com.garsavel.kpos.ui;

import android.text.TextUtils;

import app.text.TextCallback;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

public final class IcCardReadCallback implements TextCallback {
    public final VipSearchActivity activity;

    public IcCardReadCallback(VipSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String text) {
        // The text is selected so the next scan or typing replaces it before the search runs.
        this.activity.searchEditText.setText(text);
        this.activity.searchEditText.selectAll();
        this.activity.searchVip("2");
    }

    @Override
    public void onTextPair(String message, String errorCode) {
        // Message 1 is sent 1 second later for every error except a reader connection failure or
        // errorCode "verifyPwd".
        if (!message.contains(AppUtils.getStringRes(R.string.tip_reader_connection_failed))) {
            if (!TextUtils.equals("verifyPwd", errorCode)) {
                this.activity.readCardHandler.sendEmptyMessageDelayed(1, 1000L);
            }
        }

        // In IC card mode, an IC info request failure only resets the search box and shows no tip.
        // Every other message is shown.
        if (AppUtils.isIcCard(this.activity.readCardBean)) {
            if (message.contains(AppUtils.getStringRes(R.string.tip_failed_to_request_ic_card_info))) {
                this.activity.searchEditText.setText("");
                return;
            }
        }

        this.activity.showErrorTip(message);
    }
}
