/*
 * Callback that receives the entered password and whether the user chose to share it.
 */
package com.eltera.freewifi.ui;

public interface PasswordSubmitListener {
    void onSubmit(String password, boolean share);
}
