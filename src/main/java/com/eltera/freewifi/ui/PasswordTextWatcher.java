/*
 * Runs the check on every edit through afterTextChanged and reads the view's securityType each
 * time, so a type change applies from the next keystroke; the other two callbacks are empty.
 */
package com.eltera.freewifi.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the connect button only while the typed text can be a key of the network's security:
 * WEP 5 or 13 characters or 10, 26 or 58 hex digits, PSK 8 to 64 characters, otherwise any text.
 */
class PasswordTextWatcher implements TextWatcher {

    final WifiPasswordInputView passwordInputView;

    PasswordTextWatcher(WifiPasswordInputView view) {
        this.passwordInputView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String password = s.toString();
        int length = password.length();
        boolean valid;
        if (this.passwordInputView.securityType == 1) {
            // Only lengths 10, 26 and 58 need hex: "12345" passes as any 5 characters, while the
            // 10-character "12345ZZZZZ" fails the pattern and is neither 5 nor 13 long, so the
            // button stays off.
            valid = length == 5 || length == 13
                    || ((length == 10 || length == 26 || length == 58) && password.matches("[0-9A-Fa-f]*"));
        } else if (this.passwordInputView.securityType == 2) {
            valid = length >= 8 && length <= 64;
        } else {
            // Empty text keeps the button disabled for any other type.
            valid = length > 0;
        }
        this.passwordInputView.connectButton.setEnabled(valid);
    }
}
