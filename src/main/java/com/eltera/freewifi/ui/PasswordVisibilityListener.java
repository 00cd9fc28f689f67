package com.eltera.freewifi.ui;

import android.widget.CompoundButton;

 /**
  * Toggles the password field between plain text and masked.
  */
 class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    final WifiPasswordInputView passwordInputView;

    PasswordVisibilityListener(WifiPasswordInputView view) {
        this.passwordInputView = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // 144 is the visible-password variation; 129 is text class plus the password variation
            // (1 + 128).
            this.passwordInputView.passwordInput.setInputType(144);
        } else {
            this.passwordInputView.passwordInput.setInputType(129);
        }
        // Changing the input type moves the cursor, so put it back at the end.
        this.passwordInputView.passwordInput.setSelection(this.passwordInputView.passwordInput.getText().length());
    }
}
