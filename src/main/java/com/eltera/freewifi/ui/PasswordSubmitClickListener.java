/*
 * Handles the password view's connect button. When a submit listener is registered, it hides the
 * soft keyboard and passes the typed text and the share checkbox's state to it. With no listener
 * the click does nothing. The text is sent as typed, even when empty.
 */
package com.eltera.freewifi.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PasswordSubmitClickListener implements View.OnClickListener {

    final WifiPasswordInputView passwordInputView;

    PasswordSubmitClickListener(WifiPasswordInputView view) {
        this.passwordInputView = view;
    }

    @Override
    public void onClick(View view) {
        if (this.passwordInputView.submitListener != null) {
            ((InputMethodManager) this.passwordInputView.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.passwordInputView.passwordInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            this.passwordInputView.submitListener.onSubmit(this.passwordInputView.passwordInput.getText().toString(), this.passwordInputView.sharePasswordCheck.isChecked());
        }
    }
}
