/*
 * Switches the password field between visible and masked text as the show-password checkbox
 * changes.
 */
package com.eltera.freewifi.ui;

import android.text.InputType;
import android.widget.CompoundButton;

 class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final WifiPasswordInputView passwordInputView;

    PasswordVisibilityListener(WifiPasswordInputView view) {
        this.passwordInputView = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            this.passwordInputView.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            this.passwordInputView.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so this puts it back after the last
        // character; for "abc" the selection becomes 3.
        this.passwordInputView.passwordInput.setSelection(this.passwordInputView.passwordInput.getText().length());
    }
}
