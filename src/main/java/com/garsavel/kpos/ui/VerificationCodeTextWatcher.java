/*
 * After every change to the verification-code field, keeps the cursor at the end and switches on
 * both the input styling and the verify button.
 */
package com.garsavel.kpos.ui;

import android.text.Editable;

import com.garsavel.kpos.utils.ViewStyleUtils;

import app.text.SimpleTextWatcher;

public final class VerificationCodeTextWatcher extends SimpleTextWatcher {

    public final VerificationCodeActivity verificationCodeActivity;

    public VerificationCodeTextWatcher(VerificationCodeActivity verificationCodeActivity) {
        this.verificationCodeActivity = verificationCodeActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        ViewStyleUtils.moveCursorToEnd(verificationCodeActivity.etVerificationCode);
        // Both calls receive true on every change, including when the text becomes empty.
        verificationCodeActivity.updateInputStyle(true);
        verificationCodeActivity.setVerifyEnabled(true);
    }
}
